/*
 * Walks three levels with three lists on one screen: provinces from AllProvinceAsyGet, cities of
 * the picked province from AllCityAsyGet, and districts of the picked city from a raw OkHttp GET
 * parsed by hand. Each pick stores its name and id, clears the levels below, changes the title to
 * ask for the next level and starts the next request. Replies are checked against the stored id,
 * so a late answer for an earlier pick is dropped. Only the district tap ends the screen, putting
 * all three names and the district id into the result.
 */
package com.lc.card.ui.activity;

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

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.conn.AllCityAsyGet;
import com.lc.card.conn.AllProvinceAsyGet;
import com.lc.card.conn.Conn;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Address picker of the personal center: province, then city, then district. Picking a district
 * returns "provinceName", "cityName", "countyName" and the district's "countyId" with RESULT_OK.
 */
public class PersonalChooseCityActivity extends BaseActivity {
    private LinearLayout backLl;
    private TextView titleTv;
    private RecyclerView leftChooseProvinceRv;
    private RecyclerView rightChooseCityRv;
    private RecyclerView chooseCountyRv;

    private ProvinceRvAdapter provinceRvAdapter;
    private CityRvAdapter cityRvAdapter;
    private CountyRvAdapter countyRvAdapter;
    /**
     * Backing lists read directly by the three inner adapters; each change is followed by a notify
     * on the matching adapter.
     */
    private List<AllProvinceAsyGet.ProvinceInfo.DataBean> provinces = new ArrayList<>();
    private List<AllCityAsyGet.AllCityInfo.DataBean> citys = new ArrayList<>();
    /**
     * Districts of the picked city, each {"id", "name"}.
     */
    private List<JSONObject> countys = new ArrayList<>();
    /**
     * Name and id of the current province and city. The ids are what replies are matched against,
     * and the names go into the result. Empty strings mean nothing is picked at that level.
     */
    private String provinceName = "";
    private String provinceId = "";
    private String cityName = "";
    private String cityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_choose_city);
    }

    @Override
    public void findView() {
        backLl = findViewById(R.id.back_ll);
        titleTv = findViewById(R.id.title_tv);
        leftChooseProvinceRv = findViewById(R.id.left_choose_province_rv);
        rightChooseCityRv = findViewById(R.id.right_choose_city_rv);
        chooseCountyRv = findViewById(R.id.choose_county_rv);
    }

    @Override
    public void initView() {
        // The title names the level to pick next and changes on each tap.
        titleTv.setText("选择省");
        provinceRvAdapter = new ProvinceRvAdapter();
        cityRvAdapter = new CityRvAdapter();
        countyRvAdapter = new CountyRvAdapter();
        leftChooseProvinceRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        leftChooseProvinceRv.setAdapter(provinceRvAdapter);
        rightChooseCityRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rightChooseCityRv.setAdapter(cityRvAdapter);
        chooseCountyRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        chooseCountyRv.setAdapter(countyRvAdapter);
    }

    @Override
    public void initData() {
        new AllProvinceAsyGet(new AsyCallBack<AllProvinceAsyGet.ProvinceInfo>() {
            @Override
            public void onSuccess(String toast, int type, AllProvinceAsyGet.ProvinceInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // Cleared first so a repeated reply doesn't double the list; null data leaves it
                // empty.
                provinces.clear();
                if (info.getData() != null) {
                    provinces.addAll(info.getData());
                }
                provinceRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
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
    }

    /**
     * Stores no id itself; the province tap sets provinceId before calling it, so the reply passes
     * the check below.
     */
    private void getCitys(final String pid) {
        new AllCityAsyGet(new AsyCallBack<AllCityAsyGet.AllCityInfo>() {
            @Override
            public void onSuccess(String toast, int type, AllCityAsyGet.AllCityInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // An answer for a province no longer picked is dropped.
                if (!pid.equals(provinceId)) {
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
                // A failed city request shows the server's message, and the city list stays empty
                // from the tap.
                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
            }
        }).setPid(pid).execute(false);
    }

    /**
     * Districts of a city, from the regions list of the server ("pid" is the city id).
     */
    private void getCountys(final String pid) {
        // A fresh client is built for each call, with 60-second connect, write and read timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .build();
        // Conn.getAllRegions names the path, and the city id is sent as the pid query parameter.
        Request request = new Request.Builder()
                .url("http://www.cardserver.example/" + Conn.getAllRegions + "?pid=" + pid)
                .get()
                .build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only printed; the district list stays empty and no toast is
                // shown.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's worker thread, then everything that touches fields
                // or views moves to the main thread.
                final String res = response.body().string();
                // Comparing with cityId and changing countys both happen on the main thread, where
                // taps also change them, so the check sees the latest pick.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An answer for a city no longer picked is dropped.
                        if (!pid.equals(cityId)) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // A reply whose success flag is false or missing shows its message and
                            // leaves the already emptied list unchanged.
                            if (!jsonObject.optBoolean("success")) {
                                Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            countys.clear();
                            // A missing data array gives an empty district list; each entry is
                            // kept as its raw JSON object.
                            JSONArray data = jsonObject.optJSONArray("data");
                            if (data != null) {
                                for (int i = 0; i < data.length(); i++) {
                                    countys.add(data.getJSONObject(i));
                                }
                            }
                            countyRvAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            // Malformed JSON is printed, and no notify follows.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Left list; a tap here resets both lower levels.
     */
    class ProvinceRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows pass through the screen-scaling helper before wrapping, the same as in the
            // other two adapters.
            return new AreaHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_choose_area, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            AreaHolder areaHolder = (AreaHolder) holder;
            final AllProvinceAsyGet.ProvinceInfo.DataBean bean = provinces.get(position);
            areaHolder.areaTv.setText(bean.getName());
            // The province bean's own selected flag drives the highlight.
            areaHolder.areaTv.setTextColor(getResources().getColor(bean.isSelected() ? R.color.title_right_text_bg : R.color.black));
            areaHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every flag is cleared first, so only the tapped province is marked.
                    for (AllProvinceAsyGet.ProvinceInfo.DataBean dataBean : provinces) {
                        dataBean.setSelected(false);
                    }
                    bean.setSelected(true);
                    provinceName = bean.getName();
                    // provinceId is set before getCitys runs, so its reply passes the check there.
                    provinceId = bean.getId();
                    // A new province empties the lower levels until its cities arrive.
                    cityName = "";
                    // Clearing cityId also makes any pending district reply fail its check. For
                    // example, a reply for city 12 that arrives after the province change sees an
                    // empty cityId and is dropped.
                    cityId = "";
                    citys.clear();
                    countys.clear();
                    cityRvAdapter.notifyDataSetChanged();
                    countyRvAdapter.notifyDataSetChanged();
                    titleTv.setText("选择市");
                    getCitys(bean.getId());
                    // Rebinds the provinces to move the highlight.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return provinces.size();
        }
    }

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
            // Cities have no selected flag, so the highlight compares each id with cityId instead.
            areaHolder.areaTv.setTextColor(getResources().getColor(cityId.equals(bean.getId()) ? R.color.title_right_text_bg : R.color.black));
            areaHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cityName = bean.getName();
                    // cityId is set before getCountys so its reply passes the check on the main
                    // thread.
                    cityId = bean.getId();
                    // Districts of the previous city go at once, before the new request starts.
                    countys.clear();
                    countyRvAdapter.notifyDataSetChanged();
                    titleTv.setText("选择区");
                    getCountys(cityId);
                    // Rebinds the cities to move the highlight to the tapped one.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return citys.size();
        }
    }

    /**
     * Last level: a tap here ends the screen.
     */
    class CountyRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AreaHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_choose_area, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            AreaHolder areaHolder = (AreaHolder) holder;
            // Entries are raw JSON objects, and optString gives an empty string for a missing key.
            final JSONObject county = countys.get(position);
            areaHolder.areaTv.setText(county.optString("name"));
            areaHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("provinceName", provinceName);
                    intent.putExtra("cityName", cityName);
                    intent.putExtra("countyName", county.optString("name"));
                    intent.putExtra("countyId", county.optString("id"));
                    // setResult comes before finish so the caller receives the four extras.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return countys.size();
        }
    }

    /**
     * Holder for the rows of all three adapters, which share one item layout.
     */
    static class AreaHolder extends RecyclerView.ViewHolder {
        TextView areaTv;

        public AreaHolder(View itemView) {
            super(itemView);
            areaTv = itemView.findViewById(R.id.area_tv);
        }
    }
}
