/*
 * Shows one alliance circle entry whose title, server query and destination all depend on the
 * "pos" argument. newInstance stores pos, and onCreateView reads it into position, sets the title
 * and installs the tap handler. A tap runs getCheckStatus, which picks a path from position and
 * sends a GET with the member id through OkHttp. The reply is parsed back on the UI thread, and
 * openPage picks the activity from the same position. The network callbacks share position and res
 * with the rest of the fragment.
 */
package com.lc.card.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.Conn;
import com.lc.card.ui.activity.AllianceBrandListActivity;
import com.lc.card.ui.activity.AllianceBusinessGroupActivity;
import com.lc.card.ui.activity.CelebrityLogiciansActivity;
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
 * One page of the alliance circle: "pos" 0 is the brand alliance, 1 the business groups and 2 the
 * celebrity logicians. A tap asks the server for the member's application state on that page
 * (0 none, 1 under review, 2 passed, 3 refused, with the share picture once passed) and opens the
 * page's screen with it as "checkStatus" and "sharePic".
 */
public class AllianceCircleStateFragment extends AppV4Fragment {
    /**
     * State of the member's brand and business group applications, beside the celebrity state
     * check of Conn.
     */
    private static final String GET_BRAND_CHECK = "business/checkStatus.action";
    private static final String GET_BUSINESS_GROUP_CHECK = "firm/checkStatus.action";

    private LinearLayout stateLl;
    private TextView stateTitleTv;
    /**
     * Holds 0, 1 or 2, taken from "pos". Any other value gets no title but still queries and opens
     * like 2, because both getCheckStatus and openPage fall to their else branch.
     */
    private int position = 0;
    /**
     * Body of the latest reply, stored here so the UI-thread runnable can read it.
     */
    private String res = "";

    @Override
    protected int layoutId() {
        return R.layout.fragment_alliance_circle_state;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        stateLl = view.findViewById(R.id.alliance_state_ll);
        stateTitleTv = view.findViewById(R.id.alliance_state_title_tv);
        // Falls back to 0 (brand) if the arguments lack "pos". The arguments themselves are
        // present when the fragment is built through newInstance.
        position = getArguments().getInt("pos", 0);
        switch (position) {
            case 0:
                stateTitleTv.setText(R.string.alliance_brand);
                break;
            case 1:
                stateTitleTv.setText(R.string.alliance_business_group);
                break;
            case 2:
                stateTitleTv.setText(R.string.celebrity_logicians);
                break;
        }
        // Each tap starts its own request and, on success, opens its own page.
        stateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckStatus();
            }
        });
        return view;
    }

    /**
     * Puts pos into the arguments, so the value survives the system recreating the fragment.
     */
    public static AllianceCircleStateFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        AllianceCircleStateFragment fragment = new AllianceCircleStateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * For example, position 1 asks firm/checkStatus.action with the user's memberId. A success
     * reply with data {checkStatus "2", sharePic ...} then opens AllianceBusinessGroupActivity
     * with those two extras.
     */
    private void getCheckStatus() {
        String path;
        if (position == 0) {
            path = GET_BRAND_CHECK;
        } else if (position == 1) {
            path = GET_BUSINESS_GROUP_CHECK;
        } else {
            path = Conn.GET_FAMOUS_CHECK;
        }
        // Builds a new client for every call, with 60-second connect, write and read timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url("http://www.cardserver.example/" + path + "?memberId=" + BaseApplication.basePreferences.getUserId())
                .get()
                .build();
        // enqueue runs both callbacks on an OkHttp background thread, which is why each posts to
        // the UI thread before showing a toast or starting a screen.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // The fragment may already be detached when the request fails. With no activity
                // there is nowhere to show the toast.
                final android.app.Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body, so it is done here on the background thread
                // rather than in the runnable.
                res = response.body().string();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            JSONObject data = jsonObject.optJSONObject("data");
                            // Only a true success flag with a data object opens a page. A missing
                            // checkStatus counts as "0" and a missing sharePic as an empty string.
                            // Any other reply shows the server's message.
                            if (jsonObject.optBoolean("success") && data != null) {
                                openPage(data.optString("checkStatus", "0"), data.optString("sharePic"));
                            } else {
                                Toast.makeText(getContext(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only logged, and the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Covers a fragment that was detached between the reply and this runnable.
     */
    private void openPage(String checkStatus, String sharePic) {
        if (getContext() == null) {
            return;
        }
        Intent intent;
        if (position == 0) {
            intent = new Intent(getContext(), AllianceBrandListActivity.class);
        } else if (position == 1) {
            intent = new Intent(getContext(), AllianceBusinessGroupActivity.class);
        } else {
            intent = new Intent(getContext(), CelebrityLogiciansActivity.class);
        }
        // Both values are put as strings, so the opened screen reads them as string extras.
        intent.putExtra("checkStatus", checkStatus);
        intent.putExtra("sharePic", sharePic);
        startActivity(intent);
    }
}
