/*
 * Lets the user pick a province, and optionally a city in it, then hands the choice back to the
 * caller as an activity result. The province list loads from the network into provinces. Tapping a
 * province marks it as the only selected one, records its id and name, and requests its cities
 * into citys for the right-hand list. Tapping a city returns the city and province together, while
 * the title confirm text returns the province with empty city fields. Both adapters read the
 * activity's lists directly, and provinceId is shared by the confirm handler, the city loader and
 * both click handlers.
 */
package com.lc.card.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.conn.SeniorAllCityAsyGet;
import com.lc.card.conn.SeniorAllProvinceAsyGet;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class DataReportChooseCityActivity extends BaseActivity {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.left_choose_province_rv)
    RecyclerView leftChooseProvinceRv;
    @BindView(R.id.right_choose_city_rv)
    RecyclerView rightChooseCityRv;


    private LinearLayoutManager leftManager;
    private LinearLayoutManager rightmanager;
    private LeftProvinceRvAdapter leftProvinceRvAdapter;
    private RightCityRvAdapter rightCityRvAdapter;
    /**
     * Member id taken from the launching intent and sent with both the province and the city
     * requests.
     */
    private String id;

    private List<SeniorAllProvinceAsyGet.SeniorProvinceInfo.DataBean> provinces = new ArrayList<>();
    private List<SeniorAllCityAsyGet.SeniorAllCityInfo.DataBean> citys = new ArrayList<>();
    /**
     * An empty value means no province is selected: confirm refuses to finish while it is empty,
     * and getCitys compares each reply against it.
     */
    private String provinceId = "";
    private String provinceName = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_data_report_choose_city);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText("选择省");
        titleRightTv.setText(R.string.confirm);
        id = getIntent().getStringExtra("id");
        // The city list stays hidden until a province is first chosen.
        rightChooseCityRv.setVisibility(View.GONE);
        // The adapters must exist before initData runs, because the province callback notifies
        // leftProvinceRvAdapter.
        leftProvinceRvAdapter = new LeftProvinceRvAdapter();
        rightCityRvAdapter = new RightCityRvAdapter();
        leftManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rightmanager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        leftChooseProvinceRv.setLayoutManager(leftManager);
        leftChooseProvinceRv.setAdapter(leftProvinceRvAdapter);
        rightChooseCityRv.setLayoutManager(rightmanager);
        rightChooseCityRv.setAdapter(rightCityRvAdapter);

    }

    @Override
    public void initData() {
        getProvince();
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.back_ll, R.id.title_right_tv})
    public void onViewClicked(View view) {
        if (fastClick()) return;
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_tv:
                // A province is required here but a city is optional, so an empty provinceId only
                // shows a toast and keeps the screen open.
                if (provinceId.isEmpty()) {
                    Toast.makeText(context, "至少选择一个省", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent();
                // The city extras are sent empty so this result carries the same four keys as a
                // result from a city tap.
                intent.putExtra("cityId", "");
                intent.putExtra("cityName", "");
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("provinceName", provinceName);

                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    private void getProvince() {
        new SeniorAllProvinceAsyGet(new AsyCallBack<SeniorAllProvinceAsyGet.SeniorProvinceInfo>() {
            @Override
            public void onSuccess(String toast, int what, SeniorAllProvinceAsyGet.SeniorProvinceInfo info) throws Exception {
                super.onSuccess(toast, what, info);
                // Appends rather than replaces, so provinces grows by the reply's items on each
                // successful call.
                provinces.addAll(info.getData());
                leftProvinceRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                // Unlike the city request, a failed province load shows no toast here, and the
                // left list stays empty.
                super.onFail(toast, what);
            }
        }).setMemberId(id).execute(false);
    }

    private void getCitys(final String pid) {
        new SeniorAllCityAsyGet(new AsyCallBack<SeniorAllCityAsyGet.SeniorAllCityInfo>() {
            @Override
            public void onSuccess(String toast, int what, SeniorAllCityAsyGet.SeniorAllCityInfo info) throws Exception {
                super.onSuccess(toast, what, info);
                // Only the answer for the currently selected province fills the list, replacing
                // whatever it showed before.
                if (!pid.equals(provinceId)) return;
                citys.clear();
                citys.addAll(info.getData());
                rightCityRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                Toast.makeText(DataReportChooseCityActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(id).setPid(pid).execute(false);
    }


    /**
     * Shows the provinces and drives selection: at most one bean carries the selected flag, and
     * only its row uses the highlight colour.
     */
    public class LeftProvinceRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new AreaHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_choose_area, viewGroup, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AreaHolder) {
                AreaHolder areaHolder = (AreaHolder) holder;
                areaHolder.areaTv.setText(provinces.get(position).getName());
                // Both branches set a colour because a recycled row would otherwise keep the
                // colour of the row it last showed.
                if(provinces.get(position).isSelected()){
                    areaHolder.areaTv.setTextColor(getResources().getColor(R.color.title_right_text_bg));
                }else{
                    areaHolder.areaTv.setTextColor(getResources().getColor(R.color.black));
                }
                areaHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The city list is emptied at once, before any new reply arrives, so the
                        // old province's cities never show beside a new selection.
                        citys.clear();
                        rightCityRvAdapter.notifyDataSetChanged();
                        // Tapping the selected province deselects it. Tapping any other first
                        // clears every flag, so only one stays selected.
                        if (provinces.get(position).isSelected()) {
                            provinces.get(position).setSelected(false);
                            titleRightTv.setClickable(false);
                            // With provinceId reset, confirm shows its toast, and any late city
                            // reply fails the pid check in getCitys.
                            provinceId = "";
                            titleTv.setText("选择省");
                        } else {
                            for (SeniorAllProvinceAsyGet.SeniorProvinceInfo.DataBean bean:provinces) {
                                bean.setSelected(false);
                            }
                            provinces.get(position).setSelected(true);
                            titleRightTv.setClickable(true);
                            provinceId = provinces.get(position).getId();
                            provinceName = provinces.get(position).getName();
                            rightChooseCityRv.setVisibility(View.VISIBLE);
                            // The request is sent after provinceId is updated, so its own reply
                            // passes the pid check.
                            getCitys(provinceId);
                            titleTv.setText("选择市");
                        }
                        // Every row is redrawn because the previously selected row must lose its
                        // highlight as well.
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return provinces != null ? provinces.size() : 0;
        }
    }

    /**
     * Lists the cities of the selected province. Tapping one returns both the city and the
     * province and closes the screen.
     */
    public class RightCityRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new AreaHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_choose_area, viewGroup, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AreaHolder) {
                AreaHolder areaHolder = (AreaHolder) holder;
                areaHolder.areaTv.setText(citys.get(position).getName());
                areaHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("cityId", citys.get(position).getId());
                        intent.putExtra("cityName", citys.get(position).getName());
                        intent.putExtra("provinceId", provinceId);
                        intent.putExtra("provinceName", provinceName);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return citys != null ? citys.size() : 0;
        }
    }

    /**
     * Row holder used by both lists. Its one text view is bound by ButterKnife in the constructor.
     */
    static class AreaHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.area_tv)
        TextView areaTv;

        public AreaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }
}
