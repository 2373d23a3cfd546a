/*
 * Shows a list of companies matching a search keyword, fetched from a company-search web service.
 * The keyword comes from the launching intent, and views are bound before `initView` sets up the
 * pull-to-refresh list and makes the first request. `post()` runs an asynchronous GET. Its
 * callback rebuilds the shared `list` from the JSON `items` array, then switches to the UI thread
 * to refresh the adapter and stop the refresh indicator. Pull-to-refresh calls `post()` again with
 * the same keyword.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.EnterpriseListAdapter;
import com.lc.card.bean.EnterpriseListBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnterpriseListActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.rcylList)
    LRecyclerView rcylList;

    private EnterpriseListAdapter enterpriseListAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Backing data for the adapter; created in `initView` and cleared and refilled by the network
     * callback on every successful response.
     */
    private List<EnterpriseListBean.ResultBean.ItemsBean> list;
    /**
     * Read from the intent in `findView`; it stays null if the extra is absent, and
     * `String.valueOf` then sends the text "null" as the search word.
     */
    private String keyword = "";
    /**
     * Holds the raw body of the most recent response, kept only for logging.
     */
    private String res = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_list);
    }

    @Override
    public void findView() {
        // Must run before any view field is touched, since every `@BindView` field is null until
        // this call.
        ButterKnife.bind(this);
        titleTv.setText("企业列表");
        keyword = getIntent().getStringExtra("keyword");
        // A view holds a single click listener, so this replaces the debounced one the binding
        // installed for `back_ll`; both end in `finish()`.
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
            // Needs `findView` to have run first, because `rcylList` is bound there, and `list`
            // must exist before `post()` because the callback clears and adds to it.
            list = new ArrayList<>();
            rcylList.setLayoutManager(new LinearLayoutManager(this));
            enterpriseListAdapter = new EnterpriseListAdapter(this);
            lRecyclerViewAdapter = new LRecyclerViewAdapter(enterpriseListAdapter);
            enterpriseListAdapter.setList(list);
            rcylList.setAdapter(lRecyclerViewAdapter);
            // Only one page of results is requested, so loading more at the bottom is turned off.
            rcylList.setLoadMoreEnabled(false);
            // Shows the refresh indicator for the first load that `post()` starts; the indicator
            // is ended in either callback through `refreshComplete`.
            rcylList.refresh();
            post();
    }

    @Override
    public void initData() {
            // Each pull-down repeats the same query with the unchanged keyword; results replace
            // the list rather than append to it.
            rcylList.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    post();
                }
            });
    }

    @Override
    public void bindEvent() {

    }

    public void post(){
            // A new client is built on every call, with 10 s to connect and 20 s each for reads
            // and writes.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            final Map map = new HashMap();
            map.put("Authorization", "YOUR_TIANYANCHA_TOKEN");
            // the keyword is encoded as a query parameter so characters like '&' or '#' stay part of it
            HttpUrl url = HttpUrl.parse("https://open.api.tianyancha.com/services/v4/open/searchV2")
                    .newBuilder()
                    .addQueryParameter("word", String.valueOf(keyword))
                    .build();
            Request request = new Request.Builder()
                    .headers(Headers.of(map))
                    .url(url)
                    .get()
                    .build();
            // `enqueue` runs the callbacks on an OkHttp worker thread, which is why every view
            // update below goes through `runOnUiThread`.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rcylList.refreshComplete(10);
                            Toast.makeText(EnterpriseListActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body can be read only once, so it is kept in `res` and parsed from
                    // there.
                    res = response.body().string();
                    Log.e("-获取企业基本信息", res);
                    try {
                        JSONObject json = new JSONObject(res);
                        String state = json.optString("error_code");
                        // Only `error_code` "0" replaces the list; any other code leaves the
                        // previous items in place, but the UI step below still runs and ends the
                        // refresh.
                        if (state.equals("0")) {
                            JSONObject rs = json.optJSONObject("result");
                            list.clear();
                            JSONArray jsonArray = rs.optJSONArray("items");
                            // A missing or empty `items` array leaves the list cleared, so the
                            // screen shows no rows.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jb = jsonArray.optJSONObject(i);
                                    EnterpriseListBean.ResultBean.ItemsBean itemsBean = new EnterpriseListBean.ResultBean.ItemsBean();
                                    itemsBean.setId(jb.optString("id"));
                                    // Highlight tags from the service are stripped from names,
                                    // e.g. "Acme <em>Tech</em> Ltd" becomes "Acme Tech Ltd".
                                    itemsBean.setName(jb.optString("name").replaceAll("<em>","").replaceAll("</em>",""));
                                    list.add(itemsBean);
                                }
                            }
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                enterpriseListAdapter.setList(list);
                                // Setting the wrapper adapter again makes the recycler view rebind
                                // all rows from the refreshed data.
                                rcylList.setAdapter(lRecyclerViewAdapter);
                                rcylList.refreshComplete(10);
                            }
                        });
                    } catch (JSONException e) {
                        // Parse errors are only printed; this branch has no UI step.
                        e.printStackTrace();
                    }
                }
            });
    }

    /**
     * Called by the generated binding's debounced listener on `back_ll`.
     */
    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }
}
