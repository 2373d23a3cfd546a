/*
 * Shows the signed-in user's share-bonus balance and a paged list of bonus records, filtered by a
 * start and an end date, and lets the user pay out part of the balance. getLeftData fetches one
 * page, rebuilds or extends leftModel, and hands that same list to LeftAdapter. Pull-to-refresh,
 * the search button and a successful payout all reset page to 1, while load-more advances it.
 * startTime opens a three-wheel date picker; its wheels share the year, month and day lists and
 * the years/mounths/datas strings, and its confirm button writes the chosen date into the view
 * that type names. zhuanzhang opens an amount dialog, checks the amount against yue, the balance
 * from the last fetch, and posts it.
 */
package com.lc.card.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.DoTaxAsyPost;
import com.lc.card.conn.ShareBagDetailAsyGet;
import com.lc.card.util.Util;
import com.lc.card.view.GoodsDetailsPopWindow;
import com.lc.card.view.RoundCornerImageView;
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

public class ShareRedActivity extends BaseActivity {
    @BoundView(R.id.share_red_img_pic)
    ImageView imgPic;
    @BoundView(R.id.share_red_search_tv)
    TextView txtSearch;
    @BoundView(R.id.share_red_btn_zhuanzhang)
    Button btnZhuanZhang;
    @BoundView(R.id.share_red_start_time_tv)
    TextView txtStartTime;
    @BoundView(R.id.share_red_end_time_tv)
    TextView txtEndTime;
    @BoundView(R.id.share_red_llyt_bg)
    LinearLayout llytBg;
    @BoundView(R.id.title_right_tv)
    TextView txtRight;
    @BoundView(R.id.title_back_llyt)
    LinearLayout llytBack;
    @BoundView(R.id.share_red_lrvs)
    LRecyclerView lRecyclerView;
    @BoundView(R.id.share_red_txt_money)
    TextView txtMoney;
    @BoundView(R.id.share_red_txt_all_money)
    TextView txtAllMoney;
    @BoundView(R.id.title_tv)
    TextView txtTitle;

    /**
     * Rows currently shown. The adapter holds this same list object, so changes made here appear
     * once setDataBeans notifies it.
     */
    private List<ShareBagDetailAsyGet.Info.DataBean> leftModel;
    private LeftAdapter leftRvAdapter;
    private LinearLayoutManager linearLayoutManager;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Year entries 1988 to 2400 as strings, so a year's wheel index is the year minus 1988.
     */
    private List yeatList;
    private List mounthList;
    /**
     * Day lists for months of 28, 29, 30 and 31 days. The day wheel shows one of them, chosen by
     * month and leap year.
     */
    private List data28List;
    private List data29List;
    private List data30List;
    private List data31List;
    /**
     * Today's date, read once in initView. mount is 1-based, unlike Calendar.MONTH.
     */
    private int year=0;
    private int mount=0;
    private int day=0;
    /**
     * Picker selection as strings. It is reset to today each time the picker opens and joined as
     * year-month-day on confirm.
     */
    private String  years="";
    private String  mounths="";
    private String  datas="";
    /**
     * Set to start or end by the date view that opened the picker. Any value other than start
     * commits to the end date.
     */
    private String type="";
    /**
     * Which day list the day wheel shows: 31, 30, or 28 for February. For February in a leap year
     * the 29-day list is actually used.
     */
    private String typess="";
    /**
     * Balance from the last successful fetch, as text. zhuanzhang rejects amounts above it.
     */
    private String yue="";
    /**
     * 1-based page to request next. Load-more raises it before fetching and lowers it again when
     * the fetch fails or returns nothing.
     */
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_share_red);
    }

    @Override
    public void findView() {

    }

    @Override
    public void initView() {
        txtTitle.setText("分享红包");
        txtRight.setText("明细");
        txtRight.setBackgroundResource(R.color.transparent);
        // The avatar loads only when a head file path is stored; otherwise imgPic is left as it
        // is.
        if(!BaseApplication.basePreferences.getUserHeadFile().isEmpty()) {
            Glide.with(this).load(BaseApplication.basePreferences.getUserHeadFile()).into(imgPic);
        }

        yeatList=new ArrayList();
        mounthList=new ArrayList();
        data28List=new ArrayList();
        data29List=new ArrayList();
        data30List=new ArrayList();
        data31List=new ArrayList();
        // Today's date is captured once here, so the picker's defaults stay at the date the screen
        // was set up.
        Calendar c = Calendar.getInstance();
        year=c.get(Calendar.YEAR);
        mount=c.get(Calendar.MONTH)+1;
        day=c.get(Calendar.DAY_OF_MONTH);



    }

    @Override
    public void initData() {

        leftModel = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        lRecyclerView.setLayoutManager(linearLayoutManager);
        leftRvAdapter = new LeftAdapter(context);
        // The list view gets a wrapper around LeftAdapter rather than the adapter itself. Data
        // changes still go through leftRvAdapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(leftRvAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);

        // Loads page 1 as a fresh load, filtered by whatever the two date views show at this
        // moment.
        getLeftData(false);

    }

    @Override
    public void bindEvent() {
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh replaces the list, starting again from page 1.
                page = 1;
                getLeftData(false);
            }
        });
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is raised before the request. getLeftData lowers it again on failure or on
                // an empty page, so the next load-more asks for the same page number.
                page = page + 1;
                getLeftData(true);
            }
        });

        txtStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only records which view to fill and resets page. The list is fetched again when
                // the search button is pressed, not when a date is picked.
                type="start";
                page=1;
                startTime();
            }
        });

        txtEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type="end";
                page=1;
                startTime();
            }
        });

        txtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page=1;
                getLeftData(false);

            }
        });

        btnZhuanZhang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhuanzhang();
            }
        });
        txtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ShareRedActivity.this,TransferRecordsActivity.class));
            }
        });
        llytBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Fetches one page for the current user, filtered by the raw text of the start and end views.
     * With isLoadMore false the list is cleared and replaced; with true the page is appended.
     * Example: on page 2 a load-more sets page to 3, and if the reply has no data, page drops back
     * to 2.
     */
    public void getLeftData(final boolean isLoadMore) {
        new ShareBagDetailAsyGet(new AsyCallBack<ShareBagDetailAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int what, Object rawData, ShareBagDetailAsyGet.Info info) throws Exception {
                super.onSuccess(toast, what, rawData, info);

                // Balance and total are taken from every reply, including load-more pages, so they
                // stay current.
                yue=""+info.getRemain();
                txtMoney.setText("￥"+info.getRemain());
                txtAllMoney.setText("￥"+info.getAll());
                if (isLoadMore) {
                    if (info.getData() != null && !info.getData().isEmpty()) {
                        leftModel.addAll(info.getData());
                    } else {
                        page = page - 1;
                    }
                } else {
                    // A fresh load clears first, so an empty reply leaves an empty list rather
                    // than the old rows.
                    leftModel.clear();
                    if (info.getData() != null && !info.getData().isEmpty()) {
                        leftModel.addAll(info.getData());
                    }
                }

                // Passes the same list object every time; this call is what triggers the redraw.
                leftRvAdapter.setDataBeans(leftModel);

                // A more value of 0 stops further load-more; any other value turns it back on.
                if(info.getMore()==0){
                    lRecyclerView.setNoMore(true);
                }else{
                    lRecyclerView.setNoMore(false);
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                UtilToast.show(toast);
                // Only load-more rolls page back. A failed refresh keeps page at 1 and leaves the
                // old rows in place.
                if (isLoadMore) {
                    page = page - 1;
                }
            }

            @Override
            public void onEnd(String toast, int what) throws Exception {
                super.onEnd(toast, what);
                // The refresh or load-more indicator is ended from the end callback, not from the
                // success or failure callback.
                lRecyclerView.refreshComplete(10);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setStart(txtStartTime.getText().toString())
                .setEnd(txtEndTime.getText().toString())
                .setPage(page+"").execute(false);
    }

    /**
     * Opens the date picker over a dimmed window, with the wheels starting at today. The year
     * index is year minus 1988, the month index is month minus 1 and the day index is day minus 1;
     * for example, 15 March 2024 selects 36, 2 and 14. Changing the year or month rebuilds the
     * lists and moves the lower wheels back to their first entry.
     */
    public void startTime(){
        final GoodsDetailsPopWindow morePopWindow=new GoodsDetailsPopWindow(ShareRedActivity.this,
                R.layout.dialog_time_pickers);
        morePopWindow.showAtLocation(llytBg, Gravity.CENTER,0,0);
        final WindowManager.LayoutParams lp =ShareRedActivity.this.getWindow().getAttributes();
        // Dims the activity behind the popup. The dismiss listener below sets alpha back to 1.
        lp.alpha =0.5f;
        getWindow().setAttributes(lp);
        morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss(){
                WindowManager.LayoutParams lp =ShareRedActivity.this.getWindow().getAttributes();
                lp.alpha =1f;
                getWindow().setAttributes(lp);
            }
        });

        TextView  timeTitle=(TextView)morePopWindow.getContentView().findViewById(R.id.time_title);
        final WheelView wheelYear=(WheelView)morePopWindow.getContentView().findViewById(R.id.time_year);
        final WheelView wheelMounth=(WheelView)morePopWindow.getContentView().findViewById(R.id.time_mounth);
        final WheelView wheelData=(WheelView)morePopWindow.getContentView().findViewById(R.id.time_data);
        if("start".equals(type)){
            timeTitle.setText("选择起始时间");
        }else{
            timeTitle.setText("选择结束时间");
        }
        // The shared lists last between openings, so they are emptied before refilling; otherwise
        // they would fill up with duplicates.
        yeatList.clear();
        mounthList.clear();
        data28List.clear();
        data29List.clear();
        data30List.clear();
        data31List.clear();
        for(int i=1988;i<=2400;i++){
            yeatList.add(i+"");
        }
        for(int i=1;i<=12;i++){
            mounthList.add(i+"");
        }
        for(int i=1;i<=28;i++){
            data28List.add(i+"");
        }
        for(int i=1;i<=29;i++){
            data29List.add(i+"");
        }
        for(int i=1;i<=30;i++){
            data30List.add(i+"");
        }
        for(int i=1;i<=31;i++){
            data31List.add(i+"");
        }
        // Selection is reset to today so that an earlier cancelled pick does not carry into this
        // one.
        years=year+"";
        mounths=mount+"";
        datas=day+"";

        wheelYear.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,yeatList));
        wheelMounth.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,mounthList));
        // The day list follows the month: 31 days, 30 days, or for February 29 in leap years and
        // 28 otherwise.
        if("1".equals(mounths)||"3".equals(mounths)||"5".equals(mounths)||"7".equals(mounths)
                ||"8".equals(mounths)||"10".equals(mounths)||"12".equals(mounths)){
            typess="31";
            wheelData.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,data31List));

        }else if("4".equals(mounths)||"6".equals(mounths)||"9".equals(mounths)||"11".equals(mounths)){
            typess="30";
            wheelData.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,data30List));

        }else if("2".equals(mounths)){
            typess="28";
            // Gregorian rule: a year is leap if it divides by 4 but not by 100, or if it divides
            // by 400. For example, 2024 and 2000 are leap years and 2100 is not.
            if ((Util.objectToInt(years)%4==0 && Util.objectToInt(years)%100!=0) || (Util.objectToInt(years)%400==0)){
                wheelData.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,data29List));
            } else {
                wheelData.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,data28List));
            }
        }
        wheelYear.setVisibleItems(5);
        wheelMounth.setVisibleItems(5);
        wheelData.setVisibleItems(5);
        // The current year must lie within 1988 to 2400 for this index to match an entry in
        // yeatList.
        wheelYear.setCurrentItem(year-1988);
        wheelMounth.setCurrentItem(mount-1);
        wheelData.setCurrentItem(day-1);


        wheelYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (wheel == wheelYear) {
                    // Reads the new year from its list index, then rebuilds the month and day
                    // lists from scratch.
                    years=yeatList.get(newValue).toString();
                    mounthList.clear();
                    data28List.clear();
                    data29List.clear();
                    data30List.clear();
                    data31List.clear();
                    if(Util.objectToInt(years)==year){
                        for(int i=1;i<=12;i++){
                            mounthList.add(i+"");
                        }
                        for(int i=1;i<=28;i++){
                            data28List.add(i+"");
                        }
                        for(int i=1;i<=29;i++){
                            data29List.add(i+"");
                        }
                        for(int i=1;i<=30;i++){
                            data30List.add(i+"");
                        }
                        for(int i=1;i<=31;i++){
                            data31List.add(i+"");
                        }
                    }else{
                        for(int i=1;i<=12;i++){
                            mounthList.add(i+"");
                        }
                        for(int i=1;i<=28;i++){
                            data28List.add(i+"");
                        }
                        for(int i=1;i<=29;i++){
                            data29List.add(i+"");
                        }
                        for(int i=1;i<=30;i++){
                            data30List.add(i+"");
                        }
                        for(int i=1;i<=31;i++){
                            data31List.add(i+"");
                        }
                        // For a year other than the current one, the month and day selection fall
                        // back to 1, matching the first-entry positions set below.
                        mounths="1";
                        datas="1";
                    }
                    // A new adapter is set because the list contents were replaced. The day
                    // adapter is chosen again from mounths.
                    wheelMounth.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,mounthList));
                    if("1".equals(mounths)||"3".equals(mounths)||"5".equals(mounths)||"7".equals(mounths)
                            ||"8".equals(mounths)||"10".equals(mounths)||"12".equals(mounths)){
                        typess="31";
                        wheelData.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,data31List));

                    }else if("4".equals(mounths)||"6".equals(mounths)||"9".equals(mounths)||"11".equals(mounths)){
                        typess="30";
                        wheelData.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,data30List));

                    }else if("2".equals(mounths)){
                        typess="28";
                        if ((Util.objectToInt(years)%4==0 && Util.objectToInt(years)%100!=0) || (Util.objectToInt(years)%400==0)){
                            wheelData.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,data29List));
                        } else {
                            wheelData.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,data28List));
                        }
                    }
                    // Both lower wheels return to their first entry after a year change.
                    wheelMounth.setCurrentItem(0);
                    wheelData.setCurrentItem(0);

                }
            }
        });


        wheelMounth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // The month string comes from the wheel index; for example, index 1 gives 2 for
                // February.
                mounths=mounthList.get(newValue).toString();
                data28List.clear();
                data29List.clear();
                data30List.clear();
                data31List.clear();
                if(Util.objectToInt(years)==year && Util.objectToInt(mounths)==mount){
                    for(int i=1;i<=28;i++){
                        data28List.add(i+"");
                    }
                    for(int i=1;i<=29;i++){
                        data29List.add(i+"");
                    }
                    for(int i=1;i<=30;i++){
                        data30List.add(i+"");
                    }
                    for(int i=1;i<=31;i++){
                        data31List.add(i+"");
                    }
                }else{
                    for(int i=1;i<=28;i++){
                        data28List.add(i+"");
                    }
                    for(int i=1;i<=29;i++){
                        data29List.add(i+"");
                    }
                    for(int i=1;i<=30;i++){
                        data30List.add(i+"");
                    }
                    for(int i=1;i<=31;i++){
                        data31List.add(i+"");
                    }
                    // Outside the current month, datas falls back to 1 to match the day wheel
                    // being reset to index 0.
                    datas="1";
                }
                if("1".equals(mounths)||"3".equals(mounths)||"5".equals(mounths)||"7".equals(mounths)
                        ||"8".equals(mounths)||"10".equals(mounths)||"12".equals(mounths)){
                    typess="31";
                    wheelData.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,data31List));

                }else if("4".equals(mounths)||"6".equals(mounths)||"9".equals(mounths)||"11".equals(mounths)){
                    typess="30";
                    wheelData.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,data30List));

                }else if("2".equals(mounths)){
                    typess="28";
                    if ((Util.objectToInt(years)%4==0 && Util.objectToInt(years)%100!=0) || (Util.objectToInt(years)%400==0)){
                        wheelData.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,data29List));
                    } else {
                        wheelData.setViewAdapter(new ArrayWheelAdapter<String>(ShareRedActivity.this,data28List));
                    }
                }
                // The day wheel goes back to its first entry whenever the month changes.
                wheelData.setCurrentItem(0);

            }
        });





        wheelData.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // Reads the day from whichever list the day wheel currently shows. It uses typess
                // and, for February, the leap-year test to choose between the 29- and 28-entry
                // lists.
                if("31".equals(typess)){
                    datas=data31List.get(newValue).toString();
                }else if("30".equals(typess)){
                    datas=data30List.get(newValue).toString();
                }else if("28".equals(typess)){
                    if ((Util.objectToInt(years)%4==0 && Util.objectToInt(years)%100!=0) || (Util.objectToInt(years)%400==0)){
                        datas=data29List.get(newValue).toString();
                    } else {
                        datas=data28List.get(newValue).toString();
                    }
                }
            }
        });
        // 取消
        morePopWindow.getContentView().findViewById(R.id.time_picker_txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopWindow.dismiss();
            }
        });
        morePopWindow.getContentView().findViewById(R.id.time_picker_txt_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any part still empty falls back to today's value.
                if(years.isEmpty()){
                    years=year+"";
                }
                if(mounths.isEmpty()){
                    mounths=mount+"";
                }
                if(datas.isEmpty()){
                    datas=day+"";
                }
                // Writes an unpadded year-month-day string, for example 2024-3-5, which
                // getLeftData later sends as the filter. The gray color marks the view as filled.
                if("start".equals(type)){
                    txtStartTime.setText(years+"-"+mounths+"-"+datas);
                    txtStartTime.setTextColor(getResources().getColor(R.color.colorGrayText));
                }else{
                    txtEndTime.setText(years+"-"+mounths+"-"+datas);
                    txtEndTime.setTextColor(getResources().getColor(R.color.colorGrayText));
                }
                morePopWindow.dismiss();
            }
        });
    }

    /**
     * Opens the payout dialog over a dimmed window. Confirm checks, in order, that the amount is
     * present, positive and not above yue. On the first failing check it shows a toast and keeps
     * the dialog open; a passing amount is posted with the current user id.
     */
    public void zhuanzhang(){
        final GoodsDetailsPopWindow morePopWindow=new GoodsDetailsPopWindow(ShareRedActivity.this,
                R.layout.dialog_zhuangzhang);
        morePopWindow.showAtLocation(llytBg, Gravity.CENTER,0,0);
        final WindowManager.LayoutParams lp =ShareRedActivity.this.getWindow().getAttributes();
        lp.alpha =0.5f;
        getWindow().setAttributes(lp);
        morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss(){
                WindowManager.LayoutParams lp =ShareRedActivity.this.getWindow().getAttributes();
                lp.alpha =1f;
                getWindow().setAttributes(lp);
            }
        });

        final  EditText editText=(EditText)morePopWindow.getContentView().findViewById(R.id.dialog_zhuangzhang_edt_money);
        morePopWindow.getContentView().findViewById(R.id.dialog_zhuangzhang_txt_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(editText.getText().toString().isEmpty()){
                    UtilToast.show("请输入金额");
                    return;
                }

                if(Util.objectToDouble(editText.getText().toString())<=0){
                    UtilToast.show("提现金额须大于0");
                    return;
                }
                // Compares against yue, which is the balance from the last fetch and not any
                // change made since.
                if(Util.objectToDouble(editText.getText().toString())>Util.objectToDouble(yue)){
                    UtilToast.show("提现金额不能大于余额");
                    return;
                }
                // Posts the entered amount as both money1 and money3, with money2 fixed at 0 and
                // flag 4. The dialog is closed from onEnd.
                new DoTaxAsyPost(new AsyCallBack<DoTaxAsyPost.Info>() {
                    @Override
                    public void onSuccess(String toast, int what, DoTaxAsyPost.Info info) throws Exception {
                        super.onSuccess(toast, what, info);
                        // After a payout the list reloads from page 1 so the balance and records
                        // refresh.
                        page=1;
                        getLeftData(false);
                        UtilToast.show(toast);
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        super.onFail(toast, what);
                        UtilToast.show(toast);
                    }

                    @Override
                    public void onEnd(String toast, int what) throws Exception {
                        super.onEnd(toast, what);
                        morePopWindow.dismiss();
                    }
                }).setMemberId(BaseApplication.basePreferences.getUserId())
                        .setMoney1(editText.getText().toString())
                        .setMoney2("0")
                        .setMoney3(editText.getText().toString())
                        .setFlag("4").execute(true);
            }
        });
        // 取消
        morePopWindow.getContentView().findViewById(R.id.dialog_zhuangzhang_txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopWindow.dismiss();
            }
        });
    }

    /**
     * Draws rows from the list passed to setDataBeans; until that call it reports zero items.
     */
    class LeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private List<ShareBagDetailAsyGet.Info.DataBean> dataBeans;

        public LeftAdapter(Context context) {
            this.context = context;
        }

        /**
         * Keeps the given list by reference and redraws every row.
         */
        public void setDataBeans(List<ShareBagDetailAsyGet.Info.DataBean> dataBeans) {
            this.dataBeans = dataBeans;
            this.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The inflated row is passed through the scale helper before it is wrapped in a
            // holder.
            View viewGroup1 = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_share_red_list, viewGroup, false));
            return new LeftHolder(viewGroup1);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // onCreateViewHolder only creates LeftHolder, so this check passes for every row. The
            // last two texts are the same for every record.
            if (viewHolder instanceof LeftHolder) {
                ((LeftHolder) viewHolder).myPerformanceNameTv.setText(dataBeans.get(i).getName());
                // An empty url shows the default people icon. isEmpty is called directly on the
                // value, so getUrl must not return null.
                if(!dataBeans.get(i).getUrl().isEmpty()){
                    Glide.with(context).load(dataBeans.get(i).getUrl()).into(((LeftHolder) viewHolder).myPerformanceListRIv);
                }else{
                    Glide.with(context).load(R.mipmap.icon_defult_people).into(((LeftHolder) viewHolder).myPerformanceListRIv);
                }

                ((LeftHolder) viewHolder).myPerformancePriceTv.setText("￥" + dataBeans.get(i).getMoney());
                ((LeftHolder) viewHolder).myPerformanceDataTv.setText(dataBeans.get(i).getDateTime());
                ((LeftHolder) viewHolder).myPerformanceStateTv.setText("获得分享红包奖励");
                ((LeftHolder) viewHolder).my_performance_info_addition_tv.setText("购买了1张联盟名片");
            }
        }

        @Override
        public int getItemCount() {
            return dataBeans != null ? dataBeans.size() : 0;
        }

        /**
         * Row holder whose fields are filled by ButterKnife.bind in its constructor; they must not
         * be read before that.
         */
        public class LeftHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.item_share_red_list_rIv)
            RoundCornerImageView myPerformanceListRIv;
            @BindView(R.id.item_share_red_list_name_tv)
            TextView myPerformanceNameTv;
            @BindView(R.id.item_share_red_list_info_addition_tv)
            TextView my_performance_info_addition_tv;
            @BindView(R.id.item_share_red_list_price_tv)
            TextView myPerformancePriceTv;
            @BindView(R.id.item_share_red_list_state_tv)
            TextView myPerformanceStateTv;
            @BindView(R.id.item_share_red_list_data_tv)
            TextView myPerformanceDataTv;

            public LeftHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
