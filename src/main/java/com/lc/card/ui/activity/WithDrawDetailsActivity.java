/*
 * Shows the breakdown of a withdrawal and submits it on request. The amount arrives as the intent
 * extra "money", and initView stores it. getWithDrawDetails sends that amount with the user id and
 * fills in the bank card, fee and resulting amount from the response. A tap on withDrawTv posts
 * the same amount as the withdrawal. The screen closes after a successful submission or on the
 * back control.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.bean.BaseBean;
import com.lc.card.conn.RequestWithDrawAsyPost;
import com.lc.card.conn.WithDrawDetailsAsyGet;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

/**
 * 提现详情
 */

public class WithDrawDetailsActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.to_account_card_tv)
    TextView toAccountCardTv;
    @BindView(R.id.with_draw_money_tv)
    TextView withDrawMoneyTv;
    @BindView(R.id.pay_channel_tv)
    TextView payChannelTv;
    @BindView(R.id.pay_channel_calculate_tv)
    TextView payChannelCalculateTv;
    @BindView(R.id.last_to_account_tv)
    TextView lastToAccountTv;
    @BindView(R.id.with_draw_tv)
    TextView withDrawTv;

    /**
     * Read from the intent in initView, and both requests and the displayed texts use it as a
     * string. initView must therefore run before initData, or the details request sends an empty
     * amount.
     */
    private String money = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_details);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText("");
        money = getIntent().getStringExtra("money");
    }

    @Override
    public void initData() {
        getWithDrawDetails();
    }

    @Override
    public void bindEvent() {
        withDrawTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button before the request blocks a second submission while one is
                // in flight. Only the failure path turns it back on, because success closes the
                // screen.
                withDrawTv.setEnabled(false);
                new RequestWithDrawAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int type, BaseBean bean) throws Exception {
                        super.onSuccess(toast, type, bean);
                        Toast.makeText(WithDrawDetailsActivity.this, toast, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        UtilToast.show(toast);
                        withDrawTv.setEnabled(true);
                    }
                }).setMemberId(BaseApplication.basePreferences.getUserId()).setNum(money).execute(false);
            }
        });
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Every text view on the screen is filled only inside the success callback below.
     */
    private void getWithDrawDetails() {
        new WithDrawDetailsAsyGet(new AsyCallBack<WithDrawDetailsAsyGet.WithDrawDetailsInfo>() {
            @Override
            public void onSuccess(String toast, int type, WithDrawDetailsAsyGet.WithDrawDetailsInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // Shows the bank name and the last four characters of the account number. For
                // example, "...12345678" becomes "(5678)". The &#160; entities are non-breaking
                // spaces, which HTML does not collapse as it does ordinary spaces.
                toAccountCardTv.setText(Html.fromHtml("<font color='#676767'>到账银行卡  </font><font color='#25689e'>&#160;&#160;&#160;&#160;" + info.getData().getBank() + "(" + info.getData().getAccountNum().substring(info.getData().getAccountNum().length() - 4, info.getData().getAccountNum().length()) + ")</font>"));
                withDrawMoneyTv.setText(money + "元");
                // num2 is shown with a leading minus sign and num3 as a plain amount, both with
                // the yuan suffix.
                payChannelTv.setText("-" + info.getData().getNum2() + "元");
                lastToAccountTv.setText(info.getData().getNum3() + "元");
                // The formula text is assembled from the local amount and the server's num2 rather
                // than computed here: money "100" with num2 "0.90" shows "(100*0.009=0.90)".
                payChannelCalculateTv.setText("(" + money + "*0.009=" + info.getData().getNum2() + ")");
            }

            // A failed details request shows no message, and the views keep whatever text the
            // layout gave them.
            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setNum(money)
                .execute();
    }
}
