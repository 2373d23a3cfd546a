/*
 * Fills three lists: usual cities in a four-column grid from UsualCityAsyGet, provinces on the
 * left from AllProvinceAsyGet, and the cities of the tapped province on the right from
 * AllCityAsyGet. The two inner adapters read the shared provinces and citys lists directly, so
 * every change to those lists is followed by a notify call. Tapping a province marks it, records
 * provinceName and cityPid, empties and shows the city list and starts the city request. Tapping
 * any city ends in backCity, which sets the result and finishes.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.UsuallyCityRvAdapter;
import com.lc.card.conn.AllCityAsyGet;
import com.lc.card.conn.AllProvinceAsyGet;
import com.lc.card.conn.UsualCityAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker of the look-world screen: the usual cities on top, and every city by province below.
 * A tap returns "provinceName" and "cityName" with RESULT_OK; a usual city has no province, so its
 * provinceName is empty.
 */
public class LookWorldChooseCityActivity extends BaseActivity {
    private LinearLayout backLl;
    private TextView titleTv;
    private RecyclerView usuallyCityRv;
    private RecyclerView leftChooseProvinceRv;
    private RecyclerView rightChooseCityRv;

    private UsuallyCityRvAdapter usuallyCityRvAdapter;
    private ProvinceRvAdapter provinceRvAdapter;
    private CityRvAdapter cityRvAdapter;
    /**
     * Backing lists of ProvinceRvAdapter and CityRvAdapter. They are only cleared and refilled in
     * place, never replaced, so the adapters keep seeing the same objects.
     */
    private List<AllProvinceAsyGet.ProvinceInfo.DataBean> provinces = new ArrayList<>();
    private List<AllCityAsyGet.AllCityInfo.DataBean> citys = new ArrayList<>();
    /**
     * Name of the tapped province, sent back with any city picked from the right list.
     */
    private String provinceName = "";
    /**
     * Id of the province whose cities were last requested; replies for any other id are ignored.
     */
    private String cityPid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_world_choose_city);
    }

    @Override
    public void findView() {
        backLl = findViewById(R.id.back_ll);
        titleTv = findViewById(R.id.title_tv);
        usuallyCityRv = findViewById(R.id.usually_city_rv);
        leftChooseProvinceRv = findViewById(R.id.left_choose_province_rv);
        rightChooseCityRv = findViewById(R.id.right_choose_city_rv);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.choose_city);
        usuallyCityRvAdapter = new UsuallyCityRvAdapter(context);
        usuallyCityRv.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        usuallyCityRv.setAdapter(usuallyCityRvAdapter);
        provinceRvAdapter = new ProvinceRvAdapter();
        cityRvAdapter = new CityRvAdapter();
        leftChooseProvinceRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        leftChooseProvinceRv.setAdapter(provinceRvAdapter);
        rightChooseCityRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rightChooseCityRv.setAdapter(cityRvAdapter);
        // Cities show once a province is picked.
        rightChooseCityRv.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        new UsualCityAsyGet(new AsyCallBack<UsualCityAsyGet.UsualCityInfo>() {
            @Override
            public void onSuccess(String toast, int type, UsualCityAsyGet.UsualCityInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // Only success is handled here; unlike the province request, no toast is shown on
                // failure.
                usuallyCityRvAdapter.setDataBeans(info.getData());
            }
        }).execute(false);
        // Provinces load independently of the usual cities, so the two replies can arrive in
        // either order.
        new AllProvinceAsyGet(new AsyCallBack<AllProvinceAsyGet.ProvinceInfo>() {
            @Override
            public void onSuccess(String toast, int type, AllProvinceAsyGet.ProvinceInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // Clearing before refilling keeps a repeated answer from doubling the provinces; a
                // null data array leaves the list empty.
                provinces.clear();
                if (info.getData() != null) {
                    provinces.addAll(info.getData());
                }
                provinceRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // The server's message is shown as a toast.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        }).execute(true);
    }

    @Override
    public void bindEvent() {
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        usuallyCityRvAdapter.setClickCallBack(new ClickCallBack<UsualCityAsyGet.UsualCityInfo.DataBean>() {
            @Override
            public void onClick(UsualCityAsyGet.UsualCityInfo.DataBean dataBean) {
                // Usual cities carry no province, hence the empty name.
                backCity("", dataBean.getName());
            }
        });
    }

    /**
     * Puts both names into the result, then finishes; setResult must come first for the caller to
     * see it.
     */
    private void backCity(String provinceName, String cityName) {
        Intent intent = new Intent();
        intent.putExtra("provinceName", provinceName);
        intent.putExtra("cityName", cityName);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getCitys(final String pid) {
        // Recorded before the request so the reply can be checked against the latest tap.
        cityPid = pid;
        new AllCityAsyGet(new AsyCallBack<AllCityAsyGet.AllCityInfo>() {
            @Override
            public void onSuccess(String toast, int type, AllCityAsyGet.AllCityInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // For example, tap province A, then B before A's reply arrives. cityPid now holds
                // B's id, so A's late reply returns here and the list keeps B's cities.
                // TextUtils.equals also treats two nulls as equal.
                if (!TextUtils.equals(pid, cityPid)) {
                    return;
                }
                citys.clear();
                if (info.getData() != null) {
                    citys.addAll(info.getData());
                }
                cityRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // A failed city request shows the message, and the list stays empty from the tap.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        }).setPid(pid).execute(false);
    }

    /**
     * Provinces, one selected at a time; picking one loads its cities.
     */
    class ProvinceRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated from item_choose_area and passed through the screen-scaling helper
            // before being wrapped.
            return new AreaHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_choose_area, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            AreaHolder areaHolder = (AreaHolder) holder;
            final AllProvinceAsyGet.ProvinceInfo.DataBean bean = provinces.get(position);
            areaHolder.areaTv.setText(bean.getName());
            // The selected flag lives on the province bean, so the highlight survives scrolling
            // and rebinding.
            areaHolder.areaTv.setTextColor(getResources().getColor(bean.isSelected() ? R.color.title_right_text_bg : R.color.black));
            areaHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag first keeps at most one province marked.
                    for (AllProvinceAsyGet.ProvinceInfo.DataBean dataBean : provinces) {
                        dataBean.setSelected(false);
                    }
                    bean.setSelected(true);
                    provinceName = bean.getName();
                    // Old cities are removed at once so they can't be tapped under the new
                    // province's name while its request runs.
                    citys.clear();
                    cityRvAdapter.notifyDataSetChanged();
                    rightChooseCityRv.setVisibility(View.VISIBLE);
                    getCitys(bean.getId());
                    // Rebinds every province so the old highlight turns black and the new one
                    // coloured.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return provinces.size();
        }
    }

    /**
     * Cities of the picked province; a tap returns it.
     */
    class CityRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AreaHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_choose_area, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            AreaHolder areaHolder = (AreaHolder) holder;
            final AllCityAsyGet.AllCityInfo.DataBean bean = citys.get(position);
            areaHolder.areaTv.setText(bean.getName());
            areaHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // provinceName is always the province whose cities are shown, since the list
                    // is emptied on each province tap and stale replies are dropped.
                    backCity(provinceName, bean.getName());
                }
            });
        }

        @Override
        public int getItemCount() {
            return citys.size();
        }
    }

    /**
     * Row holder shared by both adapters; it only needs the row's area_tv text view.
     */
    static class AreaHolder extends RecyclerView.ViewHolder {
        TextView areaTv;

        public AreaHolder(View itemView) {
            super(itemView);
            areaTv = itemView.findViewById(R.id.area_tv);
        }
    }
}
