/*
 * Runs the payment step for six kinds of purchase, chosen by the "from" intent extra: a circle red
 * packet, paying for another user, a love-ambassador upgrade, and a reward, vote post or
 * red-packet post in the look-world feed. initView reads that purchase's details from the intent,
 * and initData shows the price, loads the balance and whether a payment password exists, and
 * registers PayResultReceiver. Each click on a payment row records the chosen method in payType,
 * and the pay button hands it to pay(), which sends the server request that matches "from". Alipay
 * runs on a worker thread and reports back through mHandler, while WeChat Pay reports later as a
 * broadcast to the receiver; both paths ask the server to confirm the order before the page closes
 * with a result. Balance and voucher payments close straight from the server reply in the branches
 * that handle them.
 */
package com.lc.card.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.bean.OrderNoWithSignBean;
import com.lc.card.bean.VoteBean;
import com.lc.card.conn.BecameLoveAsyPost;
import com.lc.card.conn.CheckPayPasswordAsyGet;
import com.lc.card.conn.CheckPayResultAsyPost;
import com.lc.card.conn.HumanQuanSendRedPacketAsyPost;
import com.lc.card.conn.LookWorldRewardAsyPost;
import com.lc.card.conn.MyBalanceAsyGet;
import com.lc.card.conn.OpenOtherUserAsyPost;
import com.lc.card.conn.PublishLookWorldAsyPost;
import com.lc.card.conn.QuestionByIdAsyGet;
import com.lc.card.conn.VoucherDetailAsyGet;
import com.lc.card.util.PayResult;
import com.lc.card.util.Util;
import com.lc.card.view.SetLoginPasswordDialog;
import com.lc.card.view.keybroud.PayPasswordView;
import com.lc.card.view.keybroud.dialog.KeyBoardDialog;
import com.lc.card.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;

/**
 * findView must bind every view before initView, initData and bindEvent touch them; all other
 * state lives in plain fields shared by the click handler, the network callbacks and the receiver.
 */
public class ChoosePayTypeActivity extends BaseActivity {

    @BindView(R.id.choose_weixin_iv)
    ImageView chooseWeixinIv;
    @BindView(R.id.choose_ali_iv)
    ImageView chooseAliIv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    /**
     * money, num and msg are copied from the intent and forwarded unchanged to the red-packet
     * requests; bianmaNum is the voucher code sent with a pay-for-others order; bianmaKeyong is
     * the count of usable vouchers as text, filled only when the voucher lookup succeeds.
     */
    private String money, num, msg, bianmaNum = "", bianmaKeyong = "";
    /**
     * Payment method code used by every branch of pay(): "1" Alipay, "2" WeChat Pay (the starting
     * value), "3" balance, "4" voucher picked from the list, "5" voucher code typed by hand.
     */
    private String payType = "2";
    /**
     * Amount shown on screen and checked against the balance; it comes from the intent, or is
     * fixed at "100" for paying for others and "1000" for the ambassador upgrade.
     */
    private String price = "";
    @BindView(R.id.wei_xin_pay_ll)
    LinearLayout weiXinPayLl;
    @BindView(R.id.a_li_pay_ll)
    LinearLayout aLiPayLl;
    /**
     * Selects the purchase flow; the intent must carry it, because initView, onViewClicked, pay()
     * and the Alipay callback all call from.equals on it.
     */
    private String from = "";
    /**
     * Forwarded to the look-world publish requests as the city and the friend limit; both stay ""
     * for flows that don't read them from the intent.
     */
    private String cityId = "", friend = "";

    /**
     * The what value that marks an Alipay result message, so handleMessage can tell it apart from
     * any other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Password keypad for balance payments; it is created on each pay tap and set back to null
     * when the user cancels.
     */
    private KeyBoardDialog keyboard;
    @BindView(R.id.balance_pay_ll)
    LinearLayout balancePayLl;
    @BindView(R.id.balance_tv)
    TextView balanceTv;
    @BindView(R.id.choose_balance_iv)
    ImageView chooseBalanceIv;
    @BindView(R.id.balance_pay_daijinquan_ll)
    LinearLayout daijinquanLL;
    @BindView(R.id.balance_daijinquan_tv)
    TextView daijinquanTv;
    @BindView(R.id.balance_daijinquan_money_tv)
    TextView daijinquanMoneyTv;
    @BindView(R.id.balance_pay_daijinquan_bianma_iv)
    ImageView daijinquanBianmaIv;
    @BindView(R.id.balance_pay_daijinquan_bianma_ev)
    EditText daijinquanBianmaEV;
    @BindView(R.id.balance_pay_daijinquan_bianma_ll)
    LinearLayout daijinquanBianmaLL;
    /**
     * Registered in initData and unregistered in onDestroy, so it only receives results while this
     * page exists.
     */
    private PayResultReceiver payResultReceiver;
    /**
     * Phone number of the user being paid for, read only in the pay-for-others flow and sent with
     * OpenOtherUserAsyPost.
     */
    private String phoneNumber;
    /**
     * Created when a balance payment is attempted without a payment password; onActivityResult
     * later passes the picked country code into it.
     */
    private SetLoginPasswordDialog payPassDialog;
    /**
     * Stays false until the server check returns, so a balance payment tapped before then opens
     * the set-password dialog rather than the keypad.
     */
    private boolean payPassword;//是否设置过支付密码
    /**
     * Id of the post being rewarded, sent as the dynamic id in the reward request.
     */
    private String dynamicId;
    /**
     * Images for a vote post; pay() only sends the request when it holds 2, 3 or 4 items, reading
     * the file and fileB of each one.
     */
    private ArrayList<VoteBean> voteBeans;
    private String eggJson;
    private String content;


    /**
     * Current balance from MyBalanceAsyGet. It stays 0 until that call succeeds, so a balance
     * payment tapped earlier is refused as insufficient whenever the price is above zero.
     */
    private double count = 0;
    /**
     * Security question for the user, loaded in onCreate and passed to the set-password dialog; it
     * is "" if that call has not returned or has failed.
     */
    private String question = "";

    /**
     * Built with the no-argument constructor on the main thread, so the Alipay worker thread can
     * post its result here and the toast, server check and finish run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The message object is the raw string returned by PayTask.pay, and PayResult
                    // splits it so the status code can be read.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 向服务端查询支付结果
                        new CheckPayResultAsyPost(new AsyCallBack<CheckPayResultAsyPost.CheckPayResultInfo>() {
                            @Override
                            public void onSuccess(String toast, int what, Object o, CheckPayResultAsyPost.CheckPayResultInfo info) throws Exception {
                                super.onSuccess(toast, what, o, info);
                                // The flow chosen in initView decides the result; only the circle
                                // red packet returns data to the caller, the red bag id from the
                                // confirmation.
                                if (from.equals(Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE)) {
                                    //人圈发红包
                                    setResults(RESULT_OK, new Intent().putExtra("redId", info.getRedBagId()));
                                } else if (from.equals(Util.PAY_FOR_OTHERS)) {
                                    //代人付款
                                    setResults(RESULT_OK, null);
                                } else if (from.equals(Util.BECOME_LOVE_AMBASSADOR)) {
                                    //成为爱心大使
                                    Toast.makeText(context, "开通成功", Toast.LENGTH_SHORT).show();
                                    // A null intent makes setResults set RESULT_OK and finish the
                                    // page.
                                    setResults(RESULT_OK, null);
                                } else if (from.equals(Util.FROM_LOOK_WORLD_STRIKE)) {
                                    //看世界打赏
                                    Toast.makeText(context, "打赏成功", Toast.LENGTH_SHORT).show();
                                    setResults(RESULT_OK, null);
                                } else if (from.equals(Util.FROM_LOOK_WORLD_VOTE)) {
                                    //看世界(投票)
                                    Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                                    setResults(RESULT_OK, null);
                                } else if (from.equals(Util.FROM_LOOK_WORLD_RED_PACKAGE)) {
                                    //看世界(发红包)
                                    Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                                    setResults(RESULT_OK, null);
                                }
                            }

                            @Override
                            public void onFail(String toast, int what) throws Exception {
                                super.onFail(toast, what);
                                // If the server check fails, the page stays open and shows the
                                // server's message.
                                UtilToast.show(toast);
                            }
                        }).setOrderNo(msg.getData().getString("orderId")).execute(true);
                    }
                    // Any other Alipay status drops through silently and leaves the page open, so
                    // the user can pick a method and try again.
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getQuestion runs here once, so the security question is usually loaded before a balance
        // payment needs the set-password dialog.
        setContentView(R.layout.activity_choose_pay_type);
        getQuestion();
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.pay_type);
        // Read before the branch below because each flow reads different extras; a flow that
        // matches no branch leaves price as "".
        from = getIntent().getStringExtra("from");
        if (from.equals(Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE)) {
            money = getIntent().getStringExtra("money");
            num = getIntent().getStringExtra("num");
            msg = getIntent().getStringExtra("msg");
            price = getIntent().getStringExtra("price");
        } else if (from.equals(Util.PAY_FOR_OTHERS)) {
            phoneNumber = getIntent().getStringExtra("number");
            // The voucher-list row and the voucher-code row are shown only for paying for others,
            // the one flow whose request carries a voucher code.
            daijinquanLL.setVisibility(View.VISIBLE);
            daijinquanBianmaLL.setVisibility(View.VISIBLE);
            // Fixed amount for this flow; onActivityResult shows "-100" against it once a voucher
            // is picked.
            price = "100";
            //查看代金券余额
            new VoucherDetailAsyGet(new AsyCallBack<VoucherDetailAsyGet.Info>() {
                @Override
                public void onSuccess(String toast, int what, VoucherDetailAsyGet.Info info) throws Exception {
                    super.onSuccess(toast, what, info);
                    // Saved as text for the check in onViewClicked; for example, getCount1() of 3
                    // gives "3", and the label then reads "3张可用".
                    bianmaKeyong = info.getCount1() + "";
                    if (info.getCount1() > 0) {
                        daijinquanTv.setVisibility(View.VISIBLE);
                        daijinquanTv.setText(info.getCount1() + "张可用");
                    }
                }

                @Override
                public void onFail(String toast, int what) throws Exception {
                    super.onFail(toast, what);
                    Toast.makeText(ChoosePayTypeActivity.this, toast, Toast.LENGTH_SHORT).show();
                }
            }).setMemberId(BaseApplication.basePreferences.getUserId()).setFlag("1").setPage("1").execute(true);
        } else if (from.equals(Util.BECOME_LOVE_AMBASSADOR)) {
            price = "1000";
        } else if (from.equals(Util.FROM_LOOK_WORLD_STRIKE)) {
            price = getIntent().getStringExtra("price");
            dynamicId = getIntent().getStringExtra("id");
        } else if (from.equals(Util.FROM_LOOK_WORLD_VOTE)) {
            // Parcelable list of the vote images; its size picks one of the three request shapes
            // in pay().
            voteBeans = getIntent().getParcelableArrayListExtra("images");
            eggJson = getIntent().getStringExtra("eggJson");
            content = getIntent().getStringExtra("content");
            cityId = getIntent().getStringExtra("cityId");
            friend = getIntent().getStringExtra("friend");
            price = getIntent().getStringExtra("price");
        } else if (from.equals(Util.FROM_LOOK_WORLD_RED_PACKAGE)) {
            price = getIntent().getStringExtra("price");
            money = getIntent().getStringExtra("money");
            cityId = getIntent().getStringExtra("cityId");
            num = getIntent().getStringExtra("num");
            friend = getIntent().getStringExtra("friend");
            msg = getIntent().getStringExtra("msg");
        }
    }

    @Override
    public void initData() {
        // For example, a price of "100" shows "100元" above and "确认支付 (100元)" on the button; a
        // missing price extra shows "null元".
        priceTv.setText(price + "元");
        payTv.setText("确认支付 (" + price + "元)");
        //查询余额
        new MyBalanceAsyGet(new AsyCallBack<MyBalanceAsyGet.BalanceInfo>() {
            @Override
            public void onSuccess(String toast, int what, MyBalanceAsyGet.BalanceInfo info) throws Exception {
                super.onSuccess(toast, what, info);
                count = info.getData();
                balanceTv.setText("(当前余额" + info.getData() + "元)");
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
        //是否设置支付密码
        new CheckPayPasswordAsyGet(new AsyCallBack<CheckPayPasswordAsyGet.CheckPayPasswordInfo>() {
            @Override
            public void onSuccess(String toast, int what, CheckPayPasswordAsyGet.CheckPayPasswordInfo info) throws Exception {
                super.onSuccess(toast, what, info);
                payPassword = info.isData();
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                payPassword = false;
                Toast.makeText(ChoosePayTypeActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
        //注册广播
        payResultReceiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE);
        filter.addAction(Util.FROM_LOOK_WORLD_RED_PACKAGE);
        filter.addAction(Util.FROM_LOOK_WORLD_STRIKE);
        filter.addAction(Util.FROM_LOOK_WORLD_VOTE);
        filter.addAction(Util.BECOME_LOVE_AMBASSADOR);
        filter.addAction(Util.PAY_FOR_OTHERS);
        registerReceiver(payResultReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in initData.
        unregisterReceiver(payResultReceiver);
    }

    @Override
    public void bindEvent() {
        // Leaving the code field selects the typed-code method and clears any voucher picked from
        // the list, even if the field is empty; the pay button then refuses an empty code.
        daijinquanBianmaEV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    chooseWeixinIv.setImageResource(R.mipmap.pay_unchoose);
                    chooseAliIv.setImageResource(R.mipmap.pay_unchoose);
                    chooseBalanceIv.setImageResource(R.mipmap.pay_unchoose);
                    daijinquanBianmaIv.setImageResource(R.mipmap.pay_choose);
                    payType = "5";
                    bianmaNum = "";
                }
            }
        });
        // Typing into the code field switches the method to typed code, so a voucher picked from
        // the list and a typed code are never both active.
        daijinquanBianmaEV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length check matters because every other method row calls setText(""), and
                // without it that reset would switch the method back to typed code. Deleting the
                // code entirely leaves the method unchanged.
                if (s.toString().length() > 0) {
                    chooseWeixinIv.setImageResource(R.mipmap.pay_unchoose);
                    chooseAliIv.setImageResource(R.mipmap.pay_unchoose);
                    chooseBalanceIv.setImageResource(R.mipmap.pay_unchoose);
                    daijinquanBianmaIv.setImageResource(R.mipmap.pay_choose);
                    payType = "5";
                    bianmaNum = "";
                    daijinquanMoneyTv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //获取安全问题
    private void getQuestion() {
        // The user id is read from stored preferences, and the answer only fills question, which
        // the set-password dialog later shows.
        new QuestionByIdAsyGet(BaseApplication.basePreferences.getUserId(),
                new AsyCallBack<QuestionByIdAsyGet.QuestionByIdAsyGetDataBean>() {
                    @Override
                    public void onSuccess(String toast, int what, QuestionByIdAsyGet.QuestionByIdAsyGetDataBean questionByIdAsyGetDataBean) throws Exception {
                        super.onSuccess(toast, what, questionByIdAsyGetDataBean);
                        question = questionByIdAsyGetDataBean.getQuestion();
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        super.onFail(toast, what);
                    }
                }).execute(true);
    }


    @OnClick({R.id.back_ll, R.id.wei_xin_pay_ll, R.id.a_li_pay_ll, R.id.pay_tv, R.id.balance_pay_ll, R.id.balance_pay_daijinquan_ll, R.id.balance_pay_daijinquan_bianma_ll})
    public void onViewClicked(View view) {
        // Returns early when fastClick() reports true, so double taps can't fire two payments or
        // open two dialogs.
        if (fastClick()) return;
        switch (view.getId()) {
            case R.id.back_ll:
                // Only the circle red-packet flow reports RESULT_OK on back, and the others close
                // with the default result.
                if (from.equals(Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE)) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.wei_xin_pay_ll:
                // Choosing a method resets every icon and clears any voucher state, so a later pay
                // request never carries a leftover voucher code.
                chooseWeixinIv.setImageResource(R.mipmap.pay_choose);
                chooseAliIv.setImageResource(R.mipmap.pay_unchoose);
                chooseBalanceIv.setImageResource(R.mipmap.pay_unchoose);
                daijinquanBianmaIv.setImageResource(R.mipmap.pay_unchoose);
                payType = "2";
                bianmaNum = "";
                daijinquanBianmaEV.setText("");
                daijinquanMoneyTv.setText("");
                break;
            case R.id.a_li_pay_ll:
                chooseWeixinIv.setImageResource(R.mipmap.pay_unchoose);
                chooseAliIv.setImageResource(R.mipmap.pay_choose);
                chooseBalanceIv.setImageResource(R.mipmap.pay_unchoose);
                daijinquanBianmaIv.setImageResource(R.mipmap.pay_unchoose);
                payType = "1";
                bianmaNum = "";
                daijinquanBianmaEV.setText("");
                daijinquanMoneyTv.setText("");
                break;
            case R.id.pay_tv:
                // Balance and voucher methods are checked here before pay() runs; Alipay and
                // WeChat go straight to pay() with an empty password.
                if (payType.equals("3")) {
                    // For example, with count 80.5 and a price of "100" that Util.objectToInt
                    // turns into 100, 80.5 < 100 holds, so the toast shows and nothing is sent.
                    if (count < Util.objectToInt(price)) {
                        UtilToast.show("您的余额不足，无法支付");
                        return;
                    } else {
                        // With a password set, the keypad collects it and its confirm callback
                        // calls pay(password); otherwise the user must first create one in the
                        // dialog.
                        if (payPassword) {
                            keyboard = new KeyBoardDialog(this, getDecorViewDialog());
                            keyboard.show();
                        } else {
                            payPassDialog = new SetLoginPasswordDialog(context, R.style.MyDialog,
                                    "1", question, "ChoosePayTypeActivity");
                            payPassDialog.show();

                        }
                    }
                } else if (payType.equals("4")) {
                    // bianmaNum is only filled by onActivityResult after a voucher is picked from
                    // the list, so an empty value means none was picked.
                    if (bianmaNum.isEmpty()) {
                        UtilToast.show("请选择一张代金券");
                        return;
                    }
                    pay("");
                } else if (payType.equals("5")) {
                    // The typed code is only moved into bianmaNum inside pay(), so this check
                    // reads the field itself.
                    if (daijinquanBianmaEV.getText().toString().isEmpty()) {
                        UtilToast.show("请输入代金券编码");
                        return;
                    }
                    pay("");
                } else {
                    pay("");
                }
                break;
            // Balance selection also clears the code field; its text watcher ignores the empty
            // text, so payType stays "3".
            case R.id.balance_pay_ll:
                chooseWeixinIv.setImageResource(R.mipmap.pay_unchoose);
                chooseAliIv.setImageResource(R.mipmap.pay_unchoose);
                chooseBalanceIv.setImageResource(R.mipmap.pay_choose);
                daijinquanBianmaIv.setImageResource(R.mipmap.pay_unchoose);
                payType = "3";
                bianmaNum = "";
                daijinquanBianmaEV.setText("");
                daijinquanMoneyTv.setText("");
                break;
            case R.id.balance_pay_daijinquan_ll:
                // Opens the voucher list only when the earlier lookup found usable vouchers;
                // request code 10 is the one onActivityResult checks for the chosen code.
                if (Util.objectToInt(bianmaKeyong) > 0) {
                    chooseWeixinIv.setImageResource(R.mipmap.pay_unchoose);
                    chooseAliIv.setImageResource(R.mipmap.pay_unchoose);
                    chooseBalanceIv.setImageResource(R.mipmap.pay_unchoose);
                    daijinquanBianmaIv.setImageResource(R.mipmap.pay_unchoose);
                    // payType becomes "4" before a voucher is chosen, so a pay tap after leaving
                    // the list without a choice hits the "请选择一张代金券" check.
                    payType = "4";
                    bianmaNum = "";
                    daijinquanBianmaEV.setText("");
                    Intent intent = new Intent(this, ChooseBalanceListActivity.class);
                    startActivityForResult(intent, 10);
                } else {
                    UtilToast.show("当前暂无可用的代金券");
                }
                break;
            // Tapping the code row selects the typed-code method without touching the field, so
            // any code already typed is kept.
            case R.id.balance_pay_daijinquan_bianma_ll:
                chooseWeixinIv.setImageResource(R.mipmap.pay_unchoose);
                chooseAliIv.setImageResource(R.mipmap.pay_unchoose);
                chooseBalanceIv.setImageResource(R.mipmap.pay_unchoose);
                daijinquanBianmaIv.setImageResource(R.mipmap.pay_choose);
                payType = "5";
                bianmaNum = "";
                daijinquanMoneyTv.setText("");
                break;
        }
    }

    /**
     * Marks the payment password as set, so the next balance payment opens the keypad instead of
     * the set-password dialog.
     */
    public void setPayPassword() {
        payPassword = true;
    }

    //去选择国家区号
    public void getQuHao() {
        Intent intent = new Intent(context, ChooseCountryActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code 100 and the result code 1000 must match before the extras are
        // read, and payPassDialog must already exist by then.
        if (100 == requestCode && 1000 == resultCode) {
            if (null != data) {
                String zonghao = data.getStringExtra("guohao");
                String zonghaoName = data.getStringExtra("guohaoname");
                payPassDialog.setGuoHao(zonghao, zonghaoName);
            }
        }
        // Request code 10 pairs with the voucher list opened in onViewClicked; the chosen code
        // becomes bianmaNum and the "-100" label shows the deduction.
        if (10 == requestCode && RESULT_OK == resultCode) {
            if (null != data) {
                bianmaNum = data.getStringExtra("bianmaNum");
                daijinquanMoneyTv.setText("-100");
            }
        }
    }

    /**
     * Builds the keypad content around the current price; the entered password goes straight into
     * pay(), which forwards it with the request.
     */
    private View getDecorViewDialog() {
        PayPasswordView payPasswordView = PayPasswordView.getInstance(
                price, this, new PayPasswordView.OnPayListener() {

                    @Override
                    public void onSurePay(String password) {
                        pay(password);
                    }

                    @Override
                    public void onCancelPay() {
                        // Clearing the field after dismiss lets the next pay tap build a fresh
                        // keypad.
                        keyboard.dismiss();
                        keyboard = null;
                    }

                    @Override
                    public void onForgetPass() {
                        // Forgetting the password only writes a log line; no recovery screen opens
                        // from here.
                        Log.d("ChoosePayTypeActivity", "hjhjk");
                    }

                });
        return payPasswordView.getView();
    }

    /**
     * 支付方法
     */
    private void pay(String password) {
        if (from.equals(Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE)) {
            //人圈发红包
            new HumanQuanSendRedPacketAsyPost(new AsyCallBack<HumanQuanSendRedPacketAsyPost.SendRedPacketQuanInfo>() {
                @Override
                public void onSuccess(String toast, int what, HumanQuanSendRedPacketAsyPost.SendRedPacketQuanInfo info) throws Exception {
                    super.onSuccess(toast, what, info);
                    if (payType.equals("1")) {
                        //支付宝
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // PayTask.pay blocks until the Alipay flow ends, so it runs on
                                // this worker thread and its result goes to mHandler with the
                                // order number in the bundle for the server check.
                                PayTask alipay = new PayTask((Activity) context);
                                String result = alipay.pay(info.getOrderNoWithSign().toString(), true);
                                Message msg = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", info.getOrderNo());
                                msg.what = SDK_PAY_FLAG;
                                msg.setData(bundle);
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        new Thread(payRunnable).start();
                    } else if (payType.equals("2")) {
                        //微信支付
                        OrderNoWithSignBean orderNoWithSignBean = JSON.parseObject(info.getOrderNoWithSign().toString(), OrderNoWithSignBean.class);
                        IWXAPI api = WXAPIFactory.createWXAPI(context, orderNoWithSignBean.getAppid(), false);
                        api.registerApp(orderNoWithSignBean.getAppid());
                        PayReq request = new PayReq();
                        request.appId = orderNoWithSignBean.getAppid();
                        request.partnerId = orderNoWithSignBean.getPartnerid();
                        request.prepayId = orderNoWithSignBean.getPrepayid();
                        request.nonceStr = orderNoWithSignBean.getNoncestr();
                        request.timeStamp = orderNoWithSignBean.getTimestamp() + "";
                        // The WeChat SDK expects this fixed package value for app payments; the
                        // other fields come from the server-signed order.
                        request.packageValue = "Sign=WXPay";
                        request.sign = orderNoWithSignBean.getSign();
                        api.sendReq(request);
                        //设置微信支付回调参数
                        WXEntryActivity.setParams(info.getOrderNo(), Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE);
                    } else {
                        // Balance or voucher payment is already done on the server; the red bag id
                        // goes back to the caller, and finish waits 500 ms after the toast.
                        UtilToast.show(toast);
                        setResult(RESULT_OK, new Intent().putExtra("redId", info.getRedBagId()));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                }

                @Override
                public void onFail(String toast, int what) throws Exception {
                    super.onFail(toast, what);
                    Toast.makeText(ChoosePayTypeActivity.this, toast, Toast.LENGTH_SHORT).show();
                }
            }).setMemberId(BaseApplication.basePreferences.getUserId()).setMoney(money).setNum(num).setMsg(msg).setPassword(password)
                    .setPayType(payType)
                    .execute(true);
        } else if (from.equals(Util.FROM_LOOK_WORLD_RED_PACKAGE)) {
            //看世界发红包
            new PublishLookWorldAsyPost(new AsyCallBack<PublishLookWorldAsyPost.PublishLookWorldInfo>() {
                @Override
                public void onSuccess(String toast, int what, PublishLookWorldAsyPost.PublishLookWorldInfo info) throws Exception {
                    super.onSuccess(toast, what, info);
                    if (payType.equals("1")) {
                        //支付宝
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask((Activity) context);
                                String result = alipay.pay(info.getOrderNoWithSign().toString(), true);
                                Message msg = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", info.getOrderNo());
                                msg.what = SDK_PAY_FLAG;
                                msg.setData(bundle);
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        new Thread(payRunnable).start();
                    } else if (payType.equals("2")) {
                        //微信支付
                        OrderNoWithSignBean orderNoWithSignBean = JSON.parseObject(info.getOrderNoWithSign().toString(), OrderNoWithSignBean.class);
                        IWXAPI api = WXAPIFactory.createWXAPI(context, orderNoWithSignBean.getAppid(), false);
                        api.registerApp(orderNoWithSignBean.getAppid());
                        PayReq request = new PayReq();
                        request.appId = orderNoWithSignBean.getAppid();
                        request.partnerId = orderNoWithSignBean.getPartnerid();
                        request.prepayId = orderNoWithSignBean.getPrepayid();
                        request.nonceStr = orderNoWithSignBean.getNoncestr();
                        request.timeStamp = orderNoWithSignBean.getTimestamp() + "";
                        request.packageValue = "Sign=WXPay";
                        request.sign = orderNoWithSignBean.getSign();
                        api.sendReq(request);
                        //设置微信支付回调参数
                        WXEntryActivity.setParams(info.getOrderNo(), Util.FROM_LOOK_WORLD_RED_PACKAGE);
                    } else if (payType.equals("3")) {
                        UtilToast.show(toast);
                        setResult(RESULT_OK);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                }

                @Override
                public void onFail(String toast, int what) throws Exception {
                    super.onFail(toast, what);
                    // A failed request only shows the server's message and leaves the chosen
                    // method in place for another try.
                    UtilToast.show(toast);
                }
            }).setMemberId(BaseApplication.basePreferences.getUserId()).setCityId(cityId)
                    .setType("3").setMoney(money)
                    .setBagCount(num)
                    .setMsg(msg)
                    .setPassword(password)
                    .setFriendLimit(friend)
                    .setPayType(payType)
                    .execute(true);
        } else if (from.equals(Util.FROM_LOOK_WORLD_STRIKE)) {
            //看世界打赏
            new LookWorldRewardAsyPost(new AsyCallBack<LookWorldRewardAsyPost.RewardInfo>() {
                @Override
                public void onSuccess(String toast, int what, Object o, LookWorldRewardAsyPost.RewardInfo info) throws Exception {
                    super.onSuccess(toast, what, o, info);
                    if (payType.equals("1")) {
                        //支付宝
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask((Activity) context);
                                String result = alipay.pay(info.getOrderNoWithSign().toString(), true);
                                Message msg = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", info.getOrderNo());
                                msg.what = SDK_PAY_FLAG;
                                msg.setData(bundle);
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        new Thread(payRunnable).start();
                    } else if (payType.equals("2")) {
                        //微信支付
                        OrderNoWithSignBean orderNoWithSignBean = JSON.parseObject(info.getOrderNoWithSign().toString(), OrderNoWithSignBean.class);
                        IWXAPI api = WXAPIFactory.createWXAPI(context, orderNoWithSignBean.getAppid(), false);
                        api.registerApp(orderNoWithSignBean.getAppid());
                        PayReq request = new PayReq();
                        request.appId = orderNoWithSignBean.getAppid();
                        request.partnerId = orderNoWithSignBean.getPartnerid();
                        request.prepayId = orderNoWithSignBean.getPrepayid();
                        request.nonceStr = orderNoWithSignBean.getNoncestr();
                        request.timeStamp = orderNoWithSignBean.getTimestamp() + "";
                        request.packageValue = "Sign=WXPay";
                        request.sign = orderNoWithSignBean.getSign();
                        api.sendReq(request);
                        //设置微信支付回调参数
                        WXEntryActivity.setParams(info.getOrderNo(), Util.FROM_LOOK_WORLD_STRIKE);
                    } else if (payType.equals("3")) {
                        UtilToast.show(toast);
                        setResult(RESULT_OK);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                }

                @Override
                public void onFail(String toast, int what) throws Exception {
                    super.onFail(toast, what);
                    Toast.makeText(ChoosePayTypeActivity.this, toast, Toast.LENGTH_SHORT).show();
                }
            })
                    .setDynamicId(dynamicId)
                    .setMemberId(BaseApplication.basePreferences.getUserId()).setMoney(price).setPassword(password)
                    .setPayType(payType)
                    .execute(true);
        } else if (from.equals(Util.FROM_LOOK_WORLD_VOTE)) {
            //看世界(投票)
            if (voteBeans.size() == 2) {
                new PublishLookWorldAsyPost(new AsyCallBack<PublishLookWorldAsyPost.PublishLookWorldInfo>() {
                    @Override
                    public void onSuccess(String toast, int what, Object o, PublishLookWorldAsyPost.PublishLookWorldInfo info) throws Exception {
                        super.onSuccess(toast, what, o, info);
                        if (payType.equals("1")) {
                            //支付宝
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask((Activity) context);
                                    String result = alipay.pay(info.getOrderNoWithSign().toString(), true);
                                    Message msg = new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", info.getOrderNo());
                                    msg.what = SDK_PAY_FLAG;
                                    msg.setData(bundle);
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            new Thread(payRunnable).start();
                        } else if (payType.equals("2")) {
                            //微信支付
                            OrderNoWithSignBean orderNoWithSignBean = JSON.parseObject(info.getOrderNoWithSign().toString(), OrderNoWithSignBean.class);
                            IWXAPI api = WXAPIFactory.createWXAPI(context, orderNoWithSignBean.getAppid(), false);
                            api.registerApp(orderNoWithSignBean.getAppid());
                            PayReq request = new PayReq();
                            request.appId = orderNoWithSignBean.getAppid();
                            request.partnerId = orderNoWithSignBean.getPartnerid();
                            request.prepayId = orderNoWithSignBean.getPrepayid();
                            request.nonceStr = orderNoWithSignBean.getNoncestr();
                            request.timeStamp = orderNoWithSignBean.getTimestamp() + "";
                            request.packageValue = "Sign=WXPay";
                            request.sign = orderNoWithSignBean.getSign();
                            api.sendReq(request);
                            //设置微信支付回调参数
                            WXEntryActivity.setParams(info.getOrderNo(), Util.FROM_LOOK_WORLD_VOTE);
                        } else if (payType.equals("3")) {
                            UtilToast.show(toast);
                            setResult(RESULT_OK);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        super.onFail(toast, what);
                        Toast.makeText(ChoosePayTypeActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setType("5").setFriendLimit(friend)
                        .setEggJson(eggJson)
                        .setCityId(cityId)
                        .setMemberId(BaseApplication.basePreferences.getUserId())
                        .setPassword(password)
                        .setPayType(payType)
                        .setFile1(voteBeans.get(0).getFile() != null ? voteBeans.get(0).getFile() : "")
                        .setFile1B(voteBeans.get(0).getFileB() != null ? voteBeans.get(0).getFileB() : "")
                        .setFile2(voteBeans.get(1).getFile() != null ? voteBeans.get(1).getFile() : "")
                        .setFile2B(voteBeans.get(1).getFileB() != null ? voteBeans.get(1).getFileB() : "")
                        .setContent(content)
                        .execute(true);
            } else if (voteBeans.size() == 3) {
                // Three images: the same request as the two-image branch plus the third file pair.
                new PublishLookWorldAsyPost(new AsyCallBack<PublishLookWorldAsyPost.PublishLookWorldInfo>() {
                    @Override
                    public void onSuccess(String toast, int what, Object o, PublishLookWorldAsyPost.PublishLookWorldInfo info) throws Exception {
                        super.onSuccess(toast, what, o, info);
                        if (payType.equals("1")) {
                            //支付宝
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask((Activity) context);
                                    String result = alipay.pay(info.getOrderNoWithSign().toString(), true);
                                    Message msg = new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", info.getOrderNo());
                                    msg.what = SDK_PAY_FLAG;
                                    msg.setData(bundle);
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            new Thread(payRunnable).start();
                        } else if (payType.equals("2")) {
                            //微信支付
                            OrderNoWithSignBean orderNoWithSignBean = JSON.parseObject(info.getOrderNoWithSign().toString(), OrderNoWithSignBean.class);
                            IWXAPI api = WXAPIFactory.createWXAPI(context, orderNoWithSignBean.getAppid(), false);
                            api.registerApp(orderNoWithSignBean.getAppid());
                            PayReq request = new PayReq();
                            request.appId = orderNoWithSignBean.getAppid();
                            request.partnerId = orderNoWithSignBean.getPartnerid();
                            request.prepayId = orderNoWithSignBean.getPrepayid();
                            request.nonceStr = orderNoWithSignBean.getNoncestr();
                            request.timeStamp = orderNoWithSignBean.getTimestamp() + "";
                            request.packageValue = "Sign=WXPay";
                            request.sign = orderNoWithSignBean.getSign();
                            api.sendReq(request);
                            //设置微信支付回调参数
                            WXEntryActivity.setParams(info.getOrderNo(), Util.FROM_LOOK_WORLD_VOTE);
                        } else if (payType.equals("3")) {
                            UtilToast.show(toast);
                            setResult(RESULT_OK);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        super.onFail(toast, what);
                        Toast.makeText(ChoosePayTypeActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setType("5").setFriendLimit(friend)
                        .setEggJson(eggJson)
                        .setCityId(cityId)
                        .setMemberId(BaseApplication.basePreferences.getUserId())
                        .setPassword(password)
                        .setPayType(payType)
                        .setFile1(voteBeans.get(0).getFile() != null ? voteBeans.get(0).getFile() : "")
                        .setFile1B(voteBeans.get(0).getFileB() != null ? voteBeans.get(0).getFileB() : "")
                        .setFile2(voteBeans.get(1).getFile() != null ? voteBeans.get(1).getFile() : "")
                        .setFile2B(voteBeans.get(1).getFileB() != null ? voteBeans.get(1).getFileB() : "")
                        .setFile3(voteBeans.get(2).getFile() != null ? voteBeans.get(2).getFile() : "")
                        .setFile3B(voteBeans.get(2).getFileB() != null ? voteBeans.get(2).getFileB() : "")
                        .setContent(content)
                        .execute(true);
            } else if (voteBeans.size() == 4) {
                // Four images: the same request plus the third and fourth file pairs.
                new PublishLookWorldAsyPost(new AsyCallBack<PublishLookWorldAsyPost.PublishLookWorldInfo>() {
                    @Override
                    public void onSuccess(String toast, int what, Object o, PublishLookWorldAsyPost.PublishLookWorldInfo info) throws Exception {
                        super.onSuccess(toast, what, o, info);
                        if (payType.equals("1")) {
                            //支付宝
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask((Activity) context);
                                    String result = alipay.pay(info.getOrderNoWithSign().toString(), true);
                                    Message msg = new Message();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", info.getOrderNo());
                                    msg.what = SDK_PAY_FLAG;
                                    msg.setData(bundle);
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            new Thread(payRunnable).start();
                        } else if (payType.equals("2")) {
                            //微信支付
                            OrderNoWithSignBean orderNoWithSignBean = JSON.parseObject(info.getOrderNoWithSign().toString(), OrderNoWithSignBean.class);
                            IWXAPI api = WXAPIFactory.createWXAPI(context, orderNoWithSignBean.getAppid(), false);
                            api.registerApp(orderNoWithSignBean.getAppid());
                            PayReq request = new PayReq();
                            request.appId = orderNoWithSignBean.getAppid();
                            request.partnerId = orderNoWithSignBean.getPartnerid();
                            request.prepayId = orderNoWithSignBean.getPrepayid();
                            request.nonceStr = orderNoWithSignBean.getNoncestr();
                            request.timeStamp = orderNoWithSignBean.getTimestamp() + "";
                            request.packageValue = "Sign=WXPay";
                            request.sign = orderNoWithSignBean.getSign();
                            api.sendReq(request);
                            //设置微信支付回调参数
                            WXEntryActivity.setParams(info.getOrderNo(), Util.FROM_LOOK_WORLD_VOTE);
                        } else if (payType.equals("3")) {
                            UtilToast.show(toast);
                            setResult(RESULT_OK);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        super.onFail(toast, what);
                        Toast.makeText(ChoosePayTypeActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setType("5").setFriendLimit(friend)
                        .setEggJson(eggJson)
                        .setCityId(cityId)
                        .setMemberId(BaseApplication.basePreferences.getUserId())
                        .setPassword(password)
                        .setPayType(payType)
                        .setFile1(voteBeans.get(0).getFile() != null ? voteBeans.get(0).getFile() : "")
                        .setFile1B(voteBeans.get(0).getFileB() != null ? voteBeans.get(0).getFileB() : "")
                        .setFile2(voteBeans.get(1).getFile() != null ? voteBeans.get(1).getFile() : "")
                        .setFile2B(voteBeans.get(1).getFileB() != null ? voteBeans.get(1).getFileB() : "")
                        .setFile3(voteBeans.get(2).getFile() != null ? voteBeans.get(2).getFile() : "")
                        .setFile3B(voteBeans.get(2).getFileB() != null ? voteBeans.get(2).getFileB() : "")
                        .setFile4(voteBeans.get(3).getFile() != null ? voteBeans.get(3).getFile() : "")
                        .setFile4B(voteBeans.get(3).getFileB() != null ? voteBeans.get(3).getFileB() : "")
                        .setContent(content)
                        .execute(true);
            }
        } else if (from.equals(Util.PAY_FOR_OTHERS)) {
            //代人付款
            if (payType.equals("5")) {
                payType = "4";
                bianmaNum = daijinquanBianmaEV.getText().toString();
            }
            // Pay for others: sends the phone number, the method and any voucher code; balance and
            // voucher replies share the else branch below.
            new OpenOtherUserAsyPost(new AsyCallBack<OpenOtherUserAsyPost.OpenOtherInfo>() {
                @Override
                public void onSuccess(String toast, int what, Object o, OpenOtherUserAsyPost.OpenOtherInfo info) throws Exception {
                    super.onSuccess(toast, what, o, info);
                    if (payType.equals("1")) {
                        //支付宝
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask((Activity) context);
                                String result = alipay.pay(info.getOrderNoWithSign().toString(), true);
                                Message msg = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", info.getOrderNo());
                                msg.what = SDK_PAY_FLAG;
                                msg.setData(bundle);
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        new Thread(payRunnable).start();
                    } else if (payType.equals("2")) {
                        //微信支付
                        OrderNoWithSignBean orderNoWithSignBean = JSON.parseObject(info.getOrderNoWithSign().toString(), OrderNoWithSignBean.class);
                        IWXAPI api = WXAPIFactory.createWXAPI(context, orderNoWithSignBean.getAppid(), false);
                        api.registerApp(orderNoWithSignBean.getAppid());
                        PayReq request = new PayReq();
                        request.appId = orderNoWithSignBean.getAppid();
                        request.partnerId = orderNoWithSignBean.getPartnerid();
                        request.prepayId = orderNoWithSignBean.getPrepayid();
                        request.nonceStr = orderNoWithSignBean.getNoncestr();
                        request.timeStamp = orderNoWithSignBean.getTimestamp() + "";
                        request.packageValue = "Sign=WXPay";
                        request.sign = orderNoWithSignBean.getSign();
                        api.sendReq(request);
                        //设置微信支付回调参数
                        WXEntryActivity.setParams(info.getOrderNo(), Util.PAY_FOR_OTHERS);
                    } else {
                        // Covers balance and both voucher methods, which the server settles
                        // without a third-party app.
                        UtilToast.show(toast);
                        setResult(RESULT_OK);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                }

                @Override
                public void onFail(String toast, int what) throws Exception {
                    super.onFail(toast, what);
                    Toast.makeText(ChoosePayTypeActivity.this, toast, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onEnd(String toast, int what) throws Exception {
                    super.onEnd(toast, what);
                    if (payType.equals("5")) {
                        payType = "5";
                        bianmaNum = "";
                    }
                }
            }).setMemberId(BaseApplication.basePreferences.getUserId()).setPhoneNum(phoneNumber).setPassword(password).setPayType(payType)
                    .setVoucherCode(bianmaNum).execute(true);
        } else if (from.equals(Util.BECOME_LOVE_AMBASSADOR)) {
            //成为爱心大使
            new BecameLoveAsyPost(new AsyCallBack<BecameLoveAsyPost.BecameLoveInfo>() {
                @Override
                public void onSuccess(String toast, int what, Object o, BecameLoveAsyPost.BecameLoveInfo info) throws Exception {
                    super.onSuccess(toast, what, o, info);
                    if (payType.equals("1")) {
                        //支付宝
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask((Activity) context);
                                String result = alipay.pay(info.getOrderNoWithSign().toString(), true);
                                Message msg = new Message();
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", info.getOrderNo());
                                msg.what = SDK_PAY_FLAG;
                                msg.setData(bundle);
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        new Thread(payRunnable).start();
                    } else if (payType.equals("2")) {
                        //微信支付
                        OrderNoWithSignBean orderNoWithSignBean = JSON.parseObject(info.getOrderNoWithSign().toString(), OrderNoWithSignBean.class);
                        IWXAPI api = WXAPIFactory.createWXAPI(context, orderNoWithSignBean.getAppid(), false);
                        api.registerApp(orderNoWithSignBean.getAppid());
                        PayReq request = new PayReq();
                        request.appId = orderNoWithSignBean.getAppid();
                        request.partnerId = orderNoWithSignBean.getPartnerid();
                        request.prepayId = orderNoWithSignBean.getPrepayid();
                        request.nonceStr = orderNoWithSignBean.getNoncestr();
                        request.timeStamp = orderNoWithSignBean.getTimestamp() + "";
                        request.packageValue = "Sign=WXPay";
                        request.sign = orderNoWithSignBean.getSign();
                        api.sendReq(request);
                        //设置微信支付回调参数
                        WXEntryActivity.setParams(info.getOrderNo(), Util.BECOME_LOVE_AMBASSADOR);
                    } else {
                        // Covers every method other than Alipay and WeChat, closing the page 500
                        // ms after the server's message.
                        UtilToast.show(toast);
                        setResult(RESULT_OK);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                }

                @Override
                public void onFail(String toast, int what) throws Exception {
                    super.onFail(toast, what);
                    Toast.makeText(ChoosePayTypeActivity.this, toast, Toast.LENGTH_SHORT).show();

                }
            }).setPayType(payType).setMemberId(BaseApplication.basePreferences.getUserId()).setPassword(password).execute(true);
        }
    }

    /**
     * With a null intent the result is RESULT_OK and finish runs at once. With an intent, the
     * given code and intent are set and finish runs from the runnable posted 500 ms later.
     */
    private void setResults(int resultOk, final Intent intent) {
        if (intent == null) {
            setResult(RESULT_OK);
            finish();
        } else {
            setResult(resultOk, intent);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 500);
    }

    /**
     * Receives the WeChat payment outcome under the action of the flow that started it, and
     * confirms the order with the server before closing.
     */
    public class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            String orderId = intent.getStringExtra("orderId");
            // A "no" extra makes the page close with RESULT_OK at once, without a server check.
            if (intent.getStringExtra("no") != null) {
                setResults(RESULT_OK, null);
                return;
            }
            // The order number comes from the broadcast, not from any field of this page, so the
            // check also works after the page was rebuilt.
            new CheckPayResultAsyPost(new AsyCallBack<CheckPayResultAsyPost.CheckPayResultInfo>() {
                @Override
                public void onSuccess(String toast, int what, Object o, CheckPayResultAsyPost.CheckPayResultInfo info) throws Exception {
                    super.onSuccess(toast, what, o, info);
                    // The broadcast's action, not the from field, picks the result; the circle red
                    // packet again returns the red bag id.
                    if (intent.getAction().equals(Util.FROM_HUMAN_CIRCLE_SEND_RED_PACKAGE)) {
                        //人圈发红包
                        ChoosePayTypeActivity.this.setResults(RESULT_OK, new Intent().putExtra("redId", info.getRedBagId()));
                    } else if (intent.getAction().equals(Util.BECOME_LOVE_AMBASSADOR)) {
                        //成为爱心大使
                        ChoosePayTypeActivity.this.setResults(RESULT_OK, null);
                    } else if (intent.getAction().equals(Util.PAY_FOR_OTHERS)) {
                        //代人付款
                        Toast.makeText(context, "开通成功", Toast.LENGTH_SHORT).show();
                        ChoosePayTypeActivity.this.setResults(RESULT_OK, null);
                    } else if (intent.getAction().equals(Util.FROM_LOOK_WORLD_STRIKE)) {
                        //看世界打赏
                        Toast.makeText(context, "打赏成功", Toast.LENGTH_SHORT).show();
                        ChoosePayTypeActivity.this.setResults(RESULT_OK, null);
                    } else if (intent.getAction().equals(Util.FROM_LOOK_WORLD_VOTE)) {
                        //看世界(投票)
                        Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                        ChoosePayTypeActivity.this.setResults(RESULT_OK, null);
                    } else if (intent.getAction().equals(Util.FROM_LOOK_WORLD_RED_PACKAGE)) {
                        //看世界(发红包)
                        Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                        ChoosePayTypeActivity.this.setResults(RESULT_OK, null);
                    }
                }

                @Override
                public void onFail(String toast, int what) throws Exception {
                    // A failed check shows nothing and leaves the page open.
                    super.onFail(toast, what);
                }
            }).setOrderNo(orderId).execute(true);
        }
    }
}
