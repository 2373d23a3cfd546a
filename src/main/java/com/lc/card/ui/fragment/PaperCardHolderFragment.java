/*
 * Shows how many paper cards the member keeps and opens the paper card holder when the image or
 * the holder row is tapped. The count is fetched on every onResume, so coming back from the holder
 * refreshes it. The reply is read on OkHttp's thread and checked with org.json on the UI thread.
 * Its data object is then mapped with fastjson to OtherCardCountBean. ButterKnife binds the fields
 * in onCreateView, and the unbind in onDestroyView clears them.
 */
package com.lc.card.ui.fragment;

import android.os.Bundle;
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

import com.alibaba.fastjson.JSON;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.bean.busbean.OtherCardCountBean;
import com.lc.card.ui.activity.PapersCardHolderActivity;
import com.zcx.helper.fragment.AppV4Fragment;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First page of the card screen: the paper card holder with the number of paper cards the member
 * keeps. Both the image and the holder row open the paper card holder.
 */
public class PaperCardHolderFragment extends AppV4Fragment {
    @BindView(R.id.paper_card_iv)
    ImageView paperCardIv;
    @BindView(R.id.paper_card_count_tv)
    TextView paperCardCountTv;
    @BindView(R.id.rlytCardHolder)
    RelativeLayout rlytCardHolder;

    /**
     * Released in onDestroyView, where unbinding sets the bound view fields back to null.
     */
    Unbinder unbinder;
    /**
     * Reply body, handed from the network thread to the UI-thread runnable.
     */
    private String res = "";

    @Override
    protected int layoutId() {
        return R.layout.fragment_paper_card_holder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        getPaperCardNum();
    }

    /**
     * The count comes from the same "other cards" count as the card holder page, whose data also
     * carries paperCardCount.
     */
    public void getPaperCardNum() {
        // Builds a new client per call, with 60-second connect, write and read timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url("http://www.cardservice.example/card/getOtherCardsCount.action?memberId=" + BaseApplication.basePreferences.getUserId())
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged, and the count keeps its previous text.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full on the network thread before switching threads.
                res = response.body().string();
                // Without an activity the fragment is detached and has nothing to post the update
                // to.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may be gone by the time the answer arrives.
                        if (paperCardCountTv == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // A reply without a true success flag or without data leaves the count
                            // unchanged.
                            if (jsonObject.optBoolean("success") && jsonObject.optJSONObject("data") != null) {
                                OtherCardCountBean bean = JSON.parseObject(jsonObject.optJSONObject("data").toString(), OtherCardCountBean.class);
                                // For example, paperCardCount 3 shows as "3张".
                                paperCardCountTv.setText(bean.getPaperCardCount() + "张");
                            }
                        } catch (JSONException e) {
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

    /**
     * Both ids fall through to one startVerifyActivity call with PapersCardHolderActivity.
     */
    @OnClick({R.id.paper_card_iv, R.id.rlytCardHolder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paper_card_iv:
            case R.id.rlytCardHolder:
                startVerifyActivity(PapersCardHolderActivity.class);
                break;
        }
    }
}
