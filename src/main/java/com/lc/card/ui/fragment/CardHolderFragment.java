/*
 * Shows a preview of the member's card holder: a five-column grid of card images and a count of
 * cards from other people. Each onResume refreshes both. The grid is filled through TenCardAsyGet,
 * which hands its data to the adapter. The count comes from a direct OkHttp GET whose response is
 * parsed on the UI thread. Tapping the image or the surrounding layout opens
 * PersonalCardHolderTwoActivity through startVerifyActivity. View fields are bound in onCreateView
 * and released in onDestroyView, so late network callbacks check for a missing view or activity
 * before touching them.
 */
package com.lc.card.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.CardHolderFragmentRvAdapter;
import com.lc.card.conn.TenCardAsyGet;
import com.lc.card.ui.activity.PersonalCardHolderTwoActivity;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CardHolderFragment extends AppV4Fragment {
    @BindView(R.id.card_holder_iv)
    ImageView cardHolderIv;
    @BindView(R.id.card_holder_rv)
    RecyclerView cardHolderRv;

    Unbinder unbinder;
    private GridLayoutManager gridLayoutManager;
    private CardHolderFragmentRvAdapter rvAdapter;
    @BindView(R.id.card_holder_count_tv)
    TextView cardHolderCountTv;
    @BindView(R.id.rlytCardHolder)
    RelativeLayout rlytCardHolder;
    /**
     * Holds the raw body of the last count response; it is written on OkHttp's callback thread and
     * read in the UI runnable posted right after.
     */
    private String res="";

    @Override
    protected int layoutId() {
        return R.layout.fragment_card_holder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // Vertical scrolling is switched off, so the grid cannot be scrolled on its own.
        gridLayoutManager = new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvAdapter = new CardHolderFragmentRvAdapter(getContext());
        cardHolderRv.setLayoutManager(gridLayoutManager);

        cardHolderRv.setAdapter(rvAdapter);



        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from another screen refreshes the grid
        // and the count.
        getTenCard();
        getOtherCardNum();
    }

    public  void getOtherCardNum() {
        // A new client is built on every call, with 60-second connect, write and read timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)//超时或者加长
                .writeTimeout(60L,TimeUnit.SECONDS)
                .readTimeout(60L,TimeUnit.SECONDS)
                .build();
        //创建一个请求对象
        Request request = new Request.Builder()
                .url("http://www.cardservice.example/card/getOtherCardsCount.action?memberId="+BaseApplication.basePreferences.getUserId())
                .get()
                .build();

//发送请求获取响应
        Call call=okHttpClient.newCall(request);
//回调 回调方法在子线程中执行，需要转到主线程进行UI操作
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {


                 // The body is read in full on the background thread before switching threads.
                 res=response.body().string();

                android.app.Activity activity = getActivity();
                // getActivity() is null once the fragment is detached, and in that case the result
                // is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // The binding nulls this field in onDestroyView, so a response that
                            // arrives after the view is gone is ignored.
                            if (cardHolderCountTv == null) {
                                return;
                            }
                            JSONObject jsonObject=new JSONObject(res);
                            // Only a response with success true updates the label, which shows the
                            // cardCount value with a unit suffix appended.
                            if (jsonObject.optBoolean("success")){
                                JSONObject jsonObject1=jsonObject.optJSONObject("data");

                                    cardHolderCountTv.setText(jsonObject1.optString("cardCount")+"张");


                                    Log.e("获取某会员拥有的其他人的名片的数量      ",res);

                            }

                        } catch (JSONException e) {
                            // A malformed body leaves the previous count on screen.
                            e.printStackTrace();
                        }
                    }
                });

                }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void getTenCard() {
        new TenCardAsyGet(new AsyCallBack<TenCardAsyGet.TenCardInfo>() {
            @Override
            public void onSuccess(String toast, int type, Object o, TenCardAsyGet.TenCardInfo info) throws Exception {
                super.onSuccess(toast, type, o, info);
                rvAdapter.setUrls(info.getData());
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                // On failure only the base callback runs, so the grid keeps whatever it showed
                // before.
                super.onFail(toast, type);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .execute(false);
    }

    @OnClick({R.id.card_holder_iv,R.id.rlytCardHolder})
    public void onViewClicked(View view) {
        // Both targets open the same screen.
        switch (view.getId()) {
            case R.id.card_holder_iv:
                startVerifyActivity(PersonalCardHolderTwoActivity.class);
                break;
            case R.id.rlytCardHolder:
                startVerifyActivity(PersonalCardHolderTwoActivity.class);
                break;
        }
    }
}
