/*
 * Offers two actions: one opens EditCardDetailsActivity to add a card, capped at 10 cards, and the
 * other opens MarketBookListActivity. Each onResume fetches the member's cards with OkHttp, and
 * the reply is parsed on the UI thread to store the array length in cardCount, which onViewClicked
 * reads. Until a fetch succeeds, cardCount keeps its previous value, starting at 0, so a failed or
 * pending request leaves adding allowed.
 */
package com.lc.card.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.ui.activity.EditCardDetailsActivity;
import com.lc.card.ui.activity.MarketBookListActivity;
import com.lc.card.util.Util;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.util.UtilToast;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateCardFragment extends AppV4Fragment {

    @BindView(R.id.paper_card_iv)
    ImageView paperCardIv;
    @BindView(R.id.look_guide_tv)
    TextView lookGuideTv;
    Unbinder unbinder;

    /**
     * Number of cards in the last successful fetch. It is written on the UI thread and compared
     * against 10 when the add image is tapped.
     */
    public int cardCount = 0;

    /**
     * Raw body of the latest reply. It is written on OkHttp's callback thread and parsed inside
     * the Runnable posted to the UI thread.
     */
    private String res = "";


    @Override
    protected int layoutId() {
        return R.layout.fragment_create_card;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume keeps cardCount current after returning from another screen.
        getAllCardInfo();
    }

    @OnClick({R.id.paper_card_iv, R.id.look_guide_tv})
    public void onViewClicked(View view) {
        // Taps that Util.fastClick rejects are ignored entirely.
        if (Util.fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.paper_card_iv:

                // With a cardCount of 9 the editor opens; at 10 or more a toast is shown instead.
                if (cardCount<10){

                    startActivity(new Intent(getContext(), EditCardDetailsActivity.class)
                            .putExtra("id", "")
                            .putExtra("type", "1")
                            .putExtra("add", "1"));
                }else {
                    UtilToast.show("\u5df2\u6dfb\u52a010\u5f20\uff0c\u4e0d\u80fd\u6dfb\u52a0\u66f4\u591a\u540d\u7247");
                }
                break;
            case R.id.look_guide_tv:
                //\u6a21\u677f

                    startActivity(new Intent(getContext(), MarketBookListActivity.class)
                            .putExtra("typeId", BaseApplication.basePreferences.getUserMenuId()));
                break;
            default:
        }
    }

    //\u83b7\u53d6\u6240\u6709\u672c\u4eba\u540d\u7247\u4fe1\u606f
    private void getAllCardInfo() {

        // Requests every card of the current member with flag=0 and updates cardCount
        // asynchronously. Each call builds a new client with 60-second connect, write and read
        // timeouts.
        final String url = "http://api.example/card/getCardInfo.action?memberId=" + BaseApplication.basePreferences.getUserId() + "&flag=0";

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on OkHttp's background thread, before the work moves to
                // the UI thread for parsing.
                res = response.body().string();

                Activity activity = CreateCardFragment.this.getActivity();
                // A fragment that was detached while the request was in flight has no activity, so
                // the result is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // Only a reply with success true changes cardCount; for example, a
                            // data array of 3 items sets it to 3. Malformed JSON is caught and
                            // leaves the count unchanged.
                            if (jsonObject.optBoolean("success")) {

                                JSONArray jsonArray = jsonObject.optJSONArray("data");
                                  cardCount = jsonArray.length();

                                Log.e("\u83b7\u53d6\u672c\u4eba\u6240\u6709\u540d\u7247\u4fe1\u606f      ", res);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });

    }
}
