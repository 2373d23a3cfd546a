/*
 * A transfer screen that shows the available balance passed in the intent and lets the user enter
 * an amount with at most two decimal places. The layout listener treats the keyboard as open or
 * closed. When the keyboard closes after being open and the amount is positive,
 * CalculateTaxAsyPost fills the deduction (kouTxt) and net (daoTxt) texts. The commit button
 * checks the amount and sends DoTaxAsyPost with the typed amount and those two texts. The title's
 * right side opens TransferAccountsInfoActivity, and the rule text loads HTML into
 * CommonWebActivity. typess and the commit button's visibility link keyboard state, calculation
 * and submission.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.CalculateTaxAsyPost;
import com.lc.card.conn.DoTaxAsyPost;
import com.lc.card.conn.TaxRuleAsyGet;
import com.lc.card.util.Util;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class TransferAccountsActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_ll)
    LinearLayout titleRightLl;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.transfer_accounts_money_txt)
    TextView moneyTxt;
    @BindView(R.id.transfer_accounts_money_edt)
    EditText moneyEdt;
    @BindView(R.id.transfer_accounts_kou_txt)
    TextView kouTxt;
    @BindView(R.id.transfer_accounts_dao_txt)
    TextView daoTxt;
    @BindView(R.id.transfer_accounts_commit_btn)
    Button commitBtn;
    @BindView(R.id.transfer_accounts_rule_txt)
    TextView ruleTxt;
    /**
     * Balance string from the intent extra "money". It is shown with a currency sign and is the
     * upper limit checked on commit.
     */
    private String money = "";
    /**
     * Passed unchanged to the calculation, the submission and TransferAccountsInfoActivity.
     */
    private String flag = "";
    /**
     * Set while the keyboard is up and cleared when a tax calculation starts, so each keyboard close
     * starts at most one calculation.
     */
    private boolean typess = false;
    /**
     * Maximum number of digits allowed after the decimal point.
     */
    private int DEFAULT_DECIMAL_NUMBER = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_accounts);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        money = getIntent().getStringExtra("money");
        flag = getIntent().getStringExtra("flag");
    }

    @Override
    public void initData() {

        titleTv.setText("转  账");
        titleRightTv.setText("转账明细");

        moneyTxt.setText("￥" + money);
        moneyEdt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //返回null表示接受输入的字符,返回空字符串表示不接受输入的字符
                String dValue = dest.toString();
                // Worked example: with dest "12.3" the point is at index 2. Typing at the end
                // gives dend 4, and 4 - 2 = 2 < 3, so the input is accepted. At dend 5, 5 - 2 = 3
                // >= 3, so it is rejected. The check uses only the insert position, so edits
                // before the point (for example dend 1) still pass.
                if (dValue.contains(".") && dend - dValue.indexOf(".") >= DEFAULT_DECIMAL_NUMBER + 1) {//.后面限制输入 2 位
                    return "";
                }
                return null;
            }
        }});

    }

    @Override
    public void bindEvent() {

        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleRightLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, TransferAccountsInfoActivity.class)
                                .putExtra("flag", flag)
                );
            }
        });

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both checks compare parsed values: the amount must be above 0 and no more than
                // the balance from the intent.
                if (Util.objectToDouble(moneyEdt.getText().toString()) <= 0) {
                    UtilToast.show("转账金额不能为0");
                } else if (Util.objectToDouble(moneyEdt.getText().toString()) > Util.objectToDouble(money)) {
                    UtilToast.show("转账金额大于可用余额");
                } else {
                    // The second and third amounts are taken from kouTxt and daoTxt. The button is
                    // hidden while the keyboard is up and shown again only by a successful
                    // calculation, so these texts come from the last completed calculation.
                    new DoTaxAsyPost(new AsyCallBack<DoTaxAsyPost.Info>() {

                        @Override
                        public void onSuccess(String toast, int type, DoTaxAsyPost.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            UtilToast.show(toast);
                            finish();
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            // On failure the screen stays open, so the user can try again.
                            UtilToast.show(toast);
                        }
                    })
                            .setMemberId(BaseApplication.basePreferences.getUserId())
                            .setMoney1(moneyEdt.getText().toString())
                            .setMoney2(kouTxt.getText().toString())
                            .setMoney3(daoTxt.getText().toString())
                            .setFlag(flag)
                            .execute(true);
                }

            }
        });

        ruleTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TaxRuleAsyGet(new AsyCallBack<TaxRuleAsyGet.Info>() {
                    @Override
                    public void onSuccess(String toast, int type, TaxRuleAsyGet.Info info) throws Exception {
                        super.onSuccess(toast, type, info);
                        // The web screen opens only when a non-null result arrives, with info.data
                        // passed as an HTML url; onFail does nothing else.
                        if (info != null) {
                            startActivity(new Intent(context, CommonWebActivity.class)
                                    .putExtra("title", "计税规则")
                                    .putExtra("type", "html")
                                    .putExtra("url", info.data));
                        }
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                    }
                }).execute(true);
            }
        });

        // Runs on every layout pass of the view tree, not just on keyboard changes. The typess
        // flag keeps these repeated calls from starting repeated calculations.
        moneyEdt.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                moneyEdt.getWindowVisibleDisplayFrame(r);

                int screenHeight = moneyEdt.getRootView().getHeight();
                // Example: a root height of 1920 and a visible frame bottom of 1100 give 820,
                // which is above the threshold, so the keyboard counts as up. The threshold is in
                // raw pixels, not dp.
                int heightDifference = screenHeight - r.bottom;

                if (heightDifference > 200) {//键盘被拉起
                    // Hiding the button while the amount can still change means it cannot be used
                    // until a new calculation succeeds.
                    commitBtn.setVisibility(View.INVISIBLE);
                    typess = true;
                } else if (!moneyEdt.getText().toString().isEmpty() && Util.objectToDouble(moneyEdt.getText().toString()) > 0 && typess) {//键盘没有被拉起
                    // Cleared before the request, so layout passes that happen while it is in
                    // flight do not send it again.
                    typess = false;
                    new CalculateTaxAsyPost(new AsyCallBack<CalculateTaxAsyPost.Info>() {

                        @Override
                        public void onSuccess(String toast, int type, CalculateTaxAsyPost.Info info) throws Exception {
                            super.onSuccess(toast, type, info);
                            // These two texts are what the commit button later sends as the second
                            // and third amounts.
                            kouTxt.setText(Util.getDoubleNum(info.getTax()) + "");
                            daoTxt.setText(Util.getDoubleNum(info.getMoney()) + "");
                            commitBtn.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFail(String toast, int type) throws Exception {
                            super.onFail(toast, type);
                            // On failure the commit button stays hidden; the user has to open and
                            // close the keyboard again to retry.
                            UtilToast.show(toast);
                        }

                        @Override
                        public void onEnd(String toast, int type) throws Exception {
                            super.onEnd(toast, type);

                            // Also cleared in onEnd, so later layout passes do not send the
                            // request again until the keyboard reopens.
                            typess = false;
                        }
                    }).setMemberId(BaseApplication.basePreferences.getUserId())
                            .setMoney(moneyEdt.getText().toString()).setFlag(flag).execute(true);
                }
            }
        });
    }

}
