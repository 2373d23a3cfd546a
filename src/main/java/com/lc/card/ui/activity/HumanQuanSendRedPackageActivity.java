/*
 * Lets the user send a red packet from their balance: it loads and shows the available balance,
 * checks the entered total, then hands payment off to ChoosePayTypeActivity. Views are bound by
 * ButterKnife in findView, and initView, the balance callback and the click handler all use those
 * fields, so binding has to happen first. A successful payment result comes back through
 * onActivityResult and is forwarded to this activity's caller before finishing. Pressing back also
 * returns RESULT_OK.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.MyBalanceAsyGet;
import com.lc.card.util.Util;
import com.lc.card.view.EmojiEditText;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class HumanQuanSendRedPackageActivity extends BaseActivity {

    /**
     * Request code 10 identifies the payment screen's result in onActivityResult.
     */
    private int REQUEST_PAY = 10;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.publish_red_packet_total_edt)
    EditText publishRedPacketTotalEdt;
    @BindView(R.id.publish_red_packet_note_edt)
    EmojiEditText publishRedPacketNoteEdt;
    @BindView(R.id.publish_red_packet_balance_tv)
    TextView publishRedPacketBalanceTv;
    @BindView(R.id.publish_red_packet_tv)
    TextView publishRedPacketTv;

    /**
     * Holds the balance from the latest successful query and stays 0 until one arrives.
     */
    private double money = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_human_quan_send_red_package);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.send_red_packets);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData() {
        // The balance request carries the stored user id. On success the value is kept in money
        // and shown with a black label and a red amount, so a balance of 12.5 shows the label
        // followed by 12.5元. On failure only the base handling runs, and the balance text keeps
        // whatever it showed before.
        MyBalanceAsyGet myBalanceAsyGet = new MyBalanceAsyGet(new AsyCallBack<MyBalanceAsyGet.BalanceInfo>() {
            @Override
            public void onSuccess(String toast, int what, MyBalanceAsyGet.BalanceInfo info) throws Exception {
                super.onSuccess(toast, what, info);
                money = info.getData();
                publishRedPacketBalanceTv.setText(Html.fromHtml("<font color=#000000>可用余额:   </font><font color=#c23a3f>" + info.getData() + "元</font>"));
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
            }
        });
        myBalanceAsyGet.setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
    }

    @OnClick({R.id.back_ll, R.id.publish_red_packet_tv})
    public void onViewClicked(View view) {
        // Returns when fastClick() reports a repeated tap, on top of the debouncing the binding
        // already installs.
        if (fastClick()) return;
        switch (view.getId()) {
            case R.id.back_ll:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.publish_red_packet_tv:
                if (publishRedPacketTotalEdt.getText().toString().isEmpty()) {
                    UtilToast.show("红包金额不能为空");
                    return;
                }


                // Util.objectToInt converts the text, and a result of 0 or less, such as for "0",
                // is rejected with a toast.
                if (Util.objectToInt(publishRedPacketTotalEdt.getText().toString()) <= 0) {
                    UtilToast.show("红包金额必须大于0元");
                    return;
                }

                // Both price and money carry the entered total as typed, e.g. "20", with num fixed
                // at "1" and the note text as msg; the from tag tells the payment screen which
                // flow started it.
                Intent intent = new Intent(context, ChoosePayTypeActivity.class);
                intent.putExtra("price", publishRedPacketTotalEdt.getText().toString());
                intent.putExtra("from", Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE);
                intent.putExtra("money",publishRedPacketTotalEdt.getText().toString());
                intent.putExtra("num","1");
                intent.putExtra("msg",publishRedPacketNoteEdt.getText().toString());
                startActivityForResult(intent, REQUEST_PAY);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the payment screen closes this one and passes its data upward; a
        // cancelled payment leaves the form open for another try.
        if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
