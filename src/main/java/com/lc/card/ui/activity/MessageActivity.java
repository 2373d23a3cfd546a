/*
 * Shows a two-row message summary, one row for allied messages and one for system messages, each
 * with an unread badge, a time and a latest-text line. Each time the screen resumes, it requests
 * the summary for the stored user id and fills both rows from the reply. Tapping a row opens that
 * row's list screen, and the back row closes the activity.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.MsgInfoAsyGet;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;

public class MessageActivity extends BaseActivity{
    @BoundView(value = R.id.message_lianmeng_bg)
    LinearLayout LianmengBgl;
    @BoundView(value = R.id.message_smg_bg)
    LinearLayout smgBgs;
    @BoundView(value = R.id.message_lianmeng_info_txt)
    TextView infoTxtl;
    @BoundView(value = R.id.message_smg_info_txt)
    TextView infoTxts;
    @BoundView(value = R.id.message_lianmeng_time_txt)
    TextView timeTxtl;
    @BoundView(value = R.id.message_smg_time_txt)
    TextView timeTxts;
    @BoundView(value = R.id.message_lianmeng_count_txt)
    TextView countTxtl;
    @BoundView(value = R.id.message_smg_count_txt)
    TextView countTxts;
    @BoundView(R.id.back_ll)
    LinearLayout backLl;
    @BoundView(R.id.title_tv)
    TextView titleTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }

    @Override
    public void initView() {
        titleTv.setText("消息");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume instead of once in onCreate re-reads the counts each time the
        // activity returns to the foreground, including after coming back from either list screen.
        getMsgInfo();
    }

    public void getMsgInfo(){
        new MsgInfoAsyGet(new AsyCallBack<MsgInfoAsyGet.MsgInfoInfo>() {
            @Override
            public void onSuccess(String toast, int what, MsgInfoAsyGet.MsgInfoInfo info) throws Exception {
                super.onSuccess(toast, what, info);
                // Badge rule: a count above 0 shows the badge, and a count above 99 is capped as
                // 99+ (150 shows 99+, 7 shows 7). A count of 0 or less hides the badge with
                // INVISIBLE, which keeps its layout space so the row does not shift.
                if(info.getAllied_num() > 0){
                    countTxtl.setVisibility(View.VISIBLE);
                    if (info.getAllied_num() > 99){
                        countTxtl.setText("99+");
                    }else{
                        // Concatenating with an empty string turns the int into text. Passing the
                        // int alone to setText would make Android treat it as a string resource
                        // id.
                        countTxtl.setText("" + info.getAllied_num());
                    }
                }else{
                    countTxtl.setVisibility(View.INVISIBLE);
                }
                timeTxtl.setText(info.getAllied_datetime());
                infoTxtl.setText(info.getAllied_info());
                // Applies the same badge rule as above to the system count.
                if(info.getSys_num() > 0){
                    countTxts.setVisibility(View.VISIBLE);
                    if (info.getSys_num() > 99){
                        countTxts.setText("99+");
                    }else{
                        countTxts.setText("" + info.getSys_num());
                    }
                }else{
                    countTxts.setVisibility(View.INVISIBLE);
                }
                timeTxts.setText(info.getSys_datetime());
                infoTxts.setText(info.getSys_info());
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .execute(true);
    }

    @Override
    public void initData() {

    }

    @Override
    public void findView() {

    }

    @Override
    public void bindEvent() {
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LianmengBgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVerifyActivity(AllianceMessageActivity.class);
            }
        });
        smgBgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVerifyActivity(SystemMessageListActivity.class);
            }
        });
    }
}
