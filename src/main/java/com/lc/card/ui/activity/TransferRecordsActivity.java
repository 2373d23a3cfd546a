/*
 * Shows a paged list of a member's transfer records filtered by a start and end date, with a
 * three-wheel popup for choosing each date. initData sets up the list and loads page 1. Refresh,
 * search and both date labels reset the shared page counter to 1, while load-more advances it.
 * getLeftData sends the member id, both labels' text and the page, then replaces or extends
 * leftModel, which the adapter reads directly. startTime rebuilds the option lists, tracks the
 * choice in years, mounths and datas, and on confirm writes it into the label named by type.
 */
package com.lc.card.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.TaxDetailAsyGet;
import com.lc.card.util.Util;
import com.lc.card.view.GoodsDetailsPopWindow;
import com.lc.card.view.wheel.ArrayWheelAdapter;
import com.lc.card.view.wheel.OnWheelChangedListener;
import com.lc.card.view.wheel.WheelView;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TransferRecordsActivity extends BaseActivity {
    @BoundView(R.id.transfer_records_lrvs)
    LRecyclerView lRecyclerView;
    @BoundView(R.id.transfer_records_search_tv)
    TextView txtSearch;
    @BoundView(R.id.transfer_records_start_time_tv)
    TextView txtStartTime;
    @BoundView(R.id.transfer_records_end_time_tv)
    TextView txtEndTime;
    @BoundView(R.id.activity_toolbar_txt_title)
    TextView txtTitle;
    @BoundView(R.id.activity_toolbar_llyt_back)
    LinearLayout llytBack;
    @BoundView(R.id.transfer_records_llyt_bg)
    LinearLayout llytBg;

    private LinearLayoutManager linearLayoutManager;
    private LeftAdapter leftRvAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * One list shared with the adapter: setDataBeans stores this same instance, so clearing or
     * appending here changes what the adapter shows once it is notified.
     */
    private List<TaxDetailAsyGet.Info.DataBean> leftModel;
    /**
     * Picker option lists are fields so the wheel listeners can rebuild them in place; each holds
     * decimal strings, e.g. mounthList holds "1" through "12".
     */
    private List yeatList;
    private List mounthList;
    private List data28List;
    private List data29List;
    private List data30List;
    private List data31List;
    /**
     * Today's date, captured in initView; startTime starts every picker from it and derives the
     * initial wheel positions from it.
     */
    private int year=0;
    private int mount=0;
    private int day=0;
    /**
     * Current picker selection as unpadded strings, e.g. "3" rather than "03"; these become the
     * label text on confirm.
     */
    private String years = "";
    private String mounths = "";
    private String datas = "";
    /**
     * Either "start" or "end", set by the clicked label before startTime runs; it picks the popup
     * title and which label receives the date.
     */
    private String type="";
    /**
     * Day-count key of the month on the day wheel: "31", "30" or "28", where "28" stands for all
     * of February and the day listener re-tests for leap years to choose 28 or 29 days.
     */
    private String typess="";
    /**
     * 1-based page number sent with each request; shared by refresh, search, load-more and the
     * date labels.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_records);
    }

    @Override
    public void findView() {

    }

    @Override
    public void initView() {
        txtTitle.setText("转 账 记 录");
        leftModel = new ArrayList<>();
        yeatList = new ArrayList();
        mounthList = new ArrayList();
        data28List = new ArrayList();
        data29List= new ArrayList();
        data30List= new ArrayList();
        data31List= new ArrayList();
        // Calendar.MONTH is zero-based, hence the +1; e.g. March gives 2, stored as 3.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        mount = calendar.get(Calendar.MONTH) + 1;
        day=calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void initData() {
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        lRecyclerView.setLayoutManager(linearLayoutManager);
        leftRvAdapter = new LeftAdapter(context);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(leftRvAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);
        // The first load is not a load-more, so it replaces the list and uses page 1.
        getLeftData(false);
    }

    @Override
    public void bindEvent() {
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getLeftData(false);
            }
        });

        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; an empty result or a failure steps it
                // back, so the next load-more asks for the same page again.
                page++;
                getLeftData(true);
            }
        });

        txtStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a date resets paging but does not reload; the new range takes effect on
                // the next search or refresh.
                type = "start";
                page = 1;
                startTime();
            }
        });
        txtEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "end";
                page = 1;
                startTime();
            }
        });
        txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search reads the date labels' current text, so whatever the pickers last wrote
                // becomes the filter.
                page = 1;
                getLeftData(false);
            }
        });
        llytBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds and runs one request for the current page; isLoadMore decides whether results are
     * appended or replace the list, and whether page is rolled back on an empty or failed result.
     */
    public void getLeftData(final boolean isLoadMore) {
        // Start and end come straight from the labels' displayed text, e.g. "2024-3-7" after a
        // pick, with no reformatting.
        new TaxDetailAsyGet(new AsyCallBack<TaxDetailAsyGet.Info>(){
            @Override
            public void onSuccess(String toast, int type, TaxDetailAsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                if (isLoadMore) {
                    // An empty or missing page during load-more means nothing new arrived, so page
                    // steps back and the list stays as it was.
                    if (info.getData()!=null&&!info.getData().isEmpty()){
                        leftModel.addAll(info.getData());
                    }else {
                        page--;
                    }
                } else {
                    // For a first load, refresh or search the old rows are dropped even when the
                    // response carries no data, leaving an empty list.
                    leftModel.clear();
                    if (info.getData()!=null&&!info.getData().isEmpty()){
                        leftModel.addAll(info.getData());
                    }
                }
                // The same leftModel instance is passed each time, so this mainly triggers
                // notifyDataSetChanged over the full list.
                leftRvAdapter.setDataBeans(leftModel);
                // A more value of 0 turns off further load-more; any other value turns it back on,
                // e.g. after a refresh that follows an exhausted list.
                if (info.getMore() == 0) {
                    lRecyclerView.setNoMore(true);
                } else {
                    lRecyclerView.setNoMore(false);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // A failed first load leaves page as it is, since it was not advanced.
                if (isLoadMore) {
                    page--;
                }
                UtilToast.show(toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                // Completing the list's refresh state here rather than in onSuccess or onFail
                // stops the indicator from a single place.
                lRecyclerView.refreshComplete(1);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).setStart(txtStartTime.getText().toString())
                .setEnd(txtEndTime.getText().toString()).setPage(""+page).setFlag("4").execute(false);


    }

    /**
     * Adapter over the list handed to setDataBeans; it keeps no copy, so its contents follow
     * leftModel.
     */
    class LeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private List<TaxDetailAsyGet.Info.DataBean> dataBeans;


        public LeftAdapter(Context context) {
            this.context = context;
        }

        public void setDataBeans(List<TaxDetailAsyGet.Info.DataBean> dataBeans) {
            this.dataBeans = dataBeans;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated against the parent but not attached, then passed through the
            // screen-scaling helper before the holder wraps it.
            ViewGroup itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_transfer_records, parent, false);
            View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(itemView);
            LeftHolder holder = new LeftHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof LeftHolder) {
                LeftHolder leftHolder = (LeftHolder) holder;
                // Each row shows the record's date and its money2 value with a currency sign
                // prefixed.
                leftHolder.txtTime.setText(dataBeans.get(position).getDate());
                leftHolder.txtMoney.setText("￥"+dataBeans.get(position).getMoney2());
            }
        }

        @Override
        public int getItemCount() {
            // A null list, before the first response arrives, yields zero rows rather than a
            // crash.
            return dataBeans != null ? dataBeans.size() : 0;
        }

        public class LeftHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_transfer_records_txt_time)
            TextView txtTime;
            @BindView(R.id.item_transfer_records_txt_money)
            TextView txtMoney;


            public LeftHolder(View itemView) {
                super(itemView);
                // ButterKnife fills txtTime and txtMoney here through the generated binding; both
                // ids are required.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Opens the date-picker popup for whichever label set type; the wheels always start from
     * today's date, not from the label's current text.
     */
    public void startTime(){
        final GoodsDetailsPopWindow morePopWindow = new GoodsDetailsPopWindow(TransferRecordsActivity.this, R.layout.dialog_time_pickers);
        morePopWindow.showAtLocation(llytBg, Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        // The activity window is dimmed to half opacity while the popup shows; the dismiss
        // listener restores full opacity, which covers both confirm and cancel since each
        // dismisses.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                WindowManager.LayoutParams params2 = getWindow().getAttributes();
                params2.alpha = 1f;
                getWindow().setAttributes(params2);
            }
        });

        TextView txt_title = (TextView) morePopWindow.getContentView().findViewById(R.id.time_title);
        final WheelView wheelYear = (WheelView) morePopWindow.getContentView().findViewById(R.id.time_year);
        final WheelView wheelMounth = (WheelView) morePopWindow.getContentView().findViewById(R.id.time_mounth);
        final WheelView wheelData = (WheelView) morePopWindow.getContentView().findViewById(R.id.time_data);
        if ("start".equals(type)) {
            txt_title.setText("选择起始时间");
        } else {
            txt_title.setText("选择结束时间");
        }

        // The option lists are fields reused across openings and edited by the listeners, so they
        // are emptied and refilled before each showing.
        yeatList.clear();
        mounthList.clear();
        data28List.clear();
        data29List.clear();
        data30List.clear();
        data31List.clear();
       // Years 1988 to 2400 inclusive, 413 entries; a year's wheel index is the year minus 1988,
       // e.g. 2024 is index 36.
       for (int i=1988;i<=2400;i++){
           yeatList.add(""+i);
       }
        for (int i=1;i<=12;i++){
            mounthList.add(""+i);
        }
        for (int i=1;i<=28;i++){
            data28List.add(""+i);
        }
        for (int i=1;i<=29;i++){
            data29List.add(""+i);
        }
        for (int i=1;i<=30;i++){
            data30List.add(""+i);
        }
        for (int i=1;i<=31;i++){
            data31List.add(""+i);
        }
        // The selection starts at today, so confirming without scrolling writes today's date.
        years=""+year;
        mounths=""+mount;
        datas=""+day;


        wheelYear.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, yeatList));
        wheelMounth.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, mounthList));
        // Picks the day list by month: 31-day months, then 30-day months, then February by the
        // Gregorian leap rule, e.g. 2024 (divisible by 4, not by 100) gets 29 days and 2100
        // (divisible by 100, not by 400) gets 28.
        if ("1".equals(mounths)||"3".equals(mounths)||"5".equals(mounths)||
                "7".equals(mounths)||"8".equals(mounths)||"10".equals(mounths)||"12".equals(mounths)){
            typess="31";
            wheelData.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, data31List));
        }else if ("4".equals(mounths)||"6".equals(mounths)||"9".equals(mounths)||"11".equals(mounths)){
            typess="30";
            wheelData.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, data30List));
        }else if ("2".equals(mounths)){
            typess="28";
            if (Util.objectToInt(years)%4==0&&Util.objectToInt(years)%100!=0||Util.objectToInt(years)%400==0){
                wheelData.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, data29List));
            }else {
                wheelData.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, data28List));
            }
        }
        wheelYear.setVisibleItems(5);
        wheelMounth.setVisibleItems(5);
        wheelData.setVisibleItems(5);
        // Each list starts at its first valid value, so the indexes are year minus 1988, month
        // minus 1 and day minus 1.
        wheelYear.setCurrentItem(year-1988);
        wheelMounth.setCurrentItem(mount-1);
        wheelData.setCurrentItem(day-1);
        wheelYear.addChangingListener(new OnWheelChangedListener() {//滚轮监听
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (wheel == wheelYear) {
                    // A year change swaps the day adapter because February's length depends on the
                    // year, then resets the month and day wheels to their first item.
                    years = yeatList.get(newValue).toString();
                    mounthList.clear();
                    data28List.clear();
                    data29List.clear();
                    data30List.clear();
                    data31List.clear();
                    if (Util.objectToInt(years)==year){
                        for (int i=1;i<=12;i++){
                            mounthList.add(""+i);
                        }
                        for (int i=1;i<=28;i++){
                            data28List.add(""+i);
                        }
                        for (int i=1;i<=29;i++){
                            data29List.add(""+i);
                        }
                        for (int i=1;i<=30;i++){
                            data30List.add(""+i);
                        }
                        for (int i=1;i<=31;i++){
                            data31List.add(""+i);
                        }
                    }else {
                        for (int i=1;i<=12;i++){
                            mounthList.add(""+i);
                        }
                        for (int i=1;i<=28;i++){
                            data28List.add(""+i);
                        }
                        for (int i=1;i<=29;i++){
                            data29List.add(""+i);
                        }
                        for (int i=1;i<=30;i++){
                            data30List.add(""+i);
                        }
                        for (int i=1;i<=31;i++){
                            data31List.add(""+i);
                        }
                        // For a year other than the current one, the month and day strings restart
                        // at "1", matching the wheels' reset to item 0 below.
                        mounths="1";
                        datas="1";
                    }

                    wheelMounth.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, mounthList));
                    if ("1".equals(mounths)||"3".equals(mounths)||"5".equals(mounths)||
                            "7".equals(mounths)||"8".equals(mounths)||"10".equals(mounths)||"12".equals(mounths)){
                        typess="31";
                        wheelData.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, data31List));
                    }else if ("4".equals(mounths)||"6".equals(mounths)||"9".equals(mounths)||"11".equals(mounths)){
                        typess="30";
                        wheelData.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, data30List));
                    }else if ("2".equals(mounths)){
                        typess="28";
                        if (Util.objectToInt(years)%4==0&&Util.objectToInt(years)%100!=0||Util.objectToInt(years)%400==0){
                            wheelData.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, data29List));
                        }else {
                            wheelData.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, data28List));
                        }
                    }
                    wheelMounth.setCurrentItem(0);
                    wheelData.setCurrentItem(0);
                }
            }
        });
        wheelMounth.addChangingListener(new OnWheelChangedListener() {//滚轮监听
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    // A month change rebuilds the day lists and reselects the day adapter, since
                    // the month decides whether 28, 29, 30 or 31 days are offered.
                    mounths = mounthList.get(newValue).toString();
                    data28List.clear();
                    data29List.clear();
                    data30List.clear();
                    data31List.clear();
                    if (Util.objectToInt(years)==year&&Util.objectToInt(mounths)==mount){
                        for (int i=1;i<=28;i++){
                            data28List.add(""+i);
                        }
                        for (int i=1;i<=29;i++){
                            data29List.add(""+i);
                        }
                        for (int i=1;i<=30;i++){
                            data30List.add(""+i);
                        }
                        for (int i=1;i<=31;i++){
                            data31List.add(""+i);
                        }
                    }else {
                        for (int i=1;i<=28;i++){
                            data28List.add(""+i);
                        }
                        for (int i=1;i<=29;i++){
                            data29List.add(""+i);
                        }
                        for (int i=1;i<=30;i++){
                            data30List.add(""+i);
                        }
                        for (int i=1;i<=31;i++){
                            data31List.add(""+i);
                        }
                        // Outside the current year and month the day string restarts at "1",
                        // matching the day wheel's reset to item 0 below.
                        datas="1";
                    }

                    if ("1".equals(mounths)||"3".equals(mounths)||"5".equals(mounths)||
                            "7".equals(mounths)||"8".equals(mounths)||"10".equals(mounths)||"12".equals(mounths)){
                        typess="31";
                        wheelData.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, data31List));
                    }else if ("4".equals(mounths)||"6".equals(mounths)||"9".equals(mounths)||"11".equals(mounths)){
                        typess="30";
                        wheelData.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, data30List));
                    }else if ("2".equals(mounths)){
                        typess="28";
                        if (Util.objectToInt(years)%4==0&&Util.objectToInt(years)%100!=0||Util.objectToInt(years)%400==0){
                            wheelData.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, data29List));
                        }else {
                            wheelData.setViewAdapter(new ArrayWheelAdapter(TransferRecordsActivity.this, data28List));
                        }
                    }

                    wheelData.setCurrentItem(0);
            }
        });
        wheelData.addChangingListener(new OnWheelChangedListener() {//滚轮监听
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The index is read against the list the day wheel currently shows, chosen by
                // typess and, for February, by the leap test again; e.g. index 28 in a leap-year
                // February returns "29".
                if ("31".equals(typess)){
                    datas = data31List.get(newValue).toString();
                }else if ("30".equals(typess)){
                    datas = data30List.get(newValue).toString();
                }else if ("28".equals(typess)){
                    if (Util.objectToInt(years)%4==0&&Util.objectToInt(years)%100!=0||Util.objectToInt(years)%400==0){
                        datas = data29List.get(newValue).toString();
                    }else {
                        datas = data28List.get(newValue).toString();
                    }
                }

            }
        });
        morePopWindow.getContentView().findViewById(R.id.time_picker_txt_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any part still empty falls back to today's value before the label is written.
                if (years.isEmpty()) {
                    years=""+year;
                }
                if (mounths.isEmpty()) {
                    mounths=""+mount;
                }
                if (datas.isEmpty()) {
                    datas=""+day;
                }
                if ("start".equals(type)) {
                    // The label gets an unpadded year-month-day string, e.g. "2024-3-7", shown in
                    // gray; the list is not reloaded here.
                    txtStartTime.setText(years+"-"+mounths+"-"+datas);
                    txtStartTime.setTextColor(getResources().getColor(R.color.colorGrayText));
                } else {
                    txtEndTime.setText(years+"-"+mounths+"-"+datas);
                    txtEndTime.setTextColor(getResources().getColor(R.color.colorGrayText));

                }
                morePopWindow.dismiss();
            }
        });
        morePopWindow.getContentView().findViewById(R.id.time_picker_txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopWindow.dismiss();

            }
        });

    }


}
