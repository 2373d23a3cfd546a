/*
 * Drives a password-reset screen where the user enters a phone number, picks a security question
 * from a dropdown list, answers it and types a new password twice. initView fetches the question
 * list into the shared questions list, and initData makes this activity the click listener for
 * nine views, so their taps all go through onClick's switch. Tapping the question field or its
 * arrow calls initPopWindow, whose QuestionRvAdapter reads that same list and reports the picked
 * item back to set the shown text and questionId. The commit button checks the inputs in order,
 * then posts the reset with that questionId and finishes with result code 100 on success.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.bean.BaseBean;
import com.lc.card.conn.AllQuestionAsyGet;
import com.lc.card.conn.GetProtocolAsyGet;
import com.lc.card.conn.PasswordRestAsyPost;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.util.Util;
import com.lc.card.view.EmojiEditText;
import com.lc.card.view.GoodsDetailsPopWindow;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class ForgetPassMiBaoActivity extends BaseActivity implements View.OnClickListener {

    //返回图标
    @BoundView(R.id.forget_pass_mibao_img_back)
    ImageView imgBack;
    //手机号输入框
    @BoundView(R.id.forget_pass_mibao_edt_phone)
    EditText edtPhone;
    //清除手机号按钮
    @BoundView(R.id.forget_pass_mibao_llyt_clear)
    LinearLayout llytClear;
    //密保问题选择框
    @BoundView(R.id.forget_pass_mibao_edt_miabo)
    TextView txtMiBao;
    //密保问题向下箭头
    @BoundView(R.id.forget_pass_mibao_img_mibao)
    ImageView imgMiBao;
    //密保问题向上箭头
    @BoundView(R.id.forget_pass_mibao_img_mibao_top)
    ImageView imgMiBaoTop;
    @BoundView(R.id.forget_pass_mibao_llyt_line)
    LinearLayout llytLine;
    //密保答案输入框
    @BoundView(R.id.forget_pass_mibao_edt_mibao_info)
    EditText edtMiBaoInfo;
    //密码输入框
    @BoundView(R.id.forget_pass_mibao_edt_pass)
    EmojiEditText edtPass;
    //密码可见（可点击按钮）
    @BoundView(R.id.forget_pass_mibao_llyt_pass_look)
    LinearLayout llytPassLook;
    //密码可见（切换效果图标）
    @BoundView(R.id.forget_pass_mibao_img_pass_look)
    ImageView imgPassLook;
    //再次输入密码可见（可点击按钮）
    @BoundView(R.id.forget_pass_mibao_llyt_pass_look_again)
    LinearLayout llytPassLookAgain;
    //再次输入密码可见（切换效果图标）
    @BoundView(R.id.forget_pass_mibao_img_pass_look_again)
    ImageView imgPassLookAgain;
    //再次输入密码框
    @BoundView(R.id.forget_pass_mibao_edt_pass_again)
    EmojiEditText edtPassAgain;
    //去登陆
    @BoundView(R.id.forget_pass_mibao_txt_mima)
    TextView txtMiMa;
    //提交按钮
    @BoundView(R.id.forget_pass_mibao_btn_commit)
    Button btnCommit;

    @BoundView(R.id.forget_pass_mibao_txt_rule)
    TextView txtRule;

    /**
     * True while the first password shows as plain text; it starts false, so the first tap on
     * llytPassLook reveals it.
     */
    private boolean isShow = false;
    /**
     * Same toggle state for the repeat password field, kept apart from isShow.
     */
    private boolean isShowTwo = false;

    /**
     * Rebuilt each time initPopWindow runs, and it holds this activity's questions list object
     * rather than a copy.
     */
    private QuestionRvAdapter rvAdapter;

    /**
     * Filled by getQuestionData and read by the adapter; its size decides whether a tap opens the
     * list at once or after a refetch.
     */
    private List<AllQuestionAsyGet.AllQuestionInfo.DataBean> questions;

    /**
     * Set from the picked question's id in the popup callback and sent with the reset request; it
     * stays empty until a question is picked.
     */
    private String questionId = "";

    /**
     * Runs the delayed popup after a refetch; its pending tasks are cleared before each new delay
     * and in onDestroy.
     */
    private Handler popHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_mibao);

    }

    @Override
    public void initView() {
        Util.setEditTextInputChat(edtPass);

        // Created before getQuestionData runs, so the success callback and the size checks in
        // onClick never see a null list.
        questions = new ArrayList<>();

        //用户协议
        String part = "<font color='#7f7f7f'>登录代表你已同意</font>";
        String user = "<font color='#b50005'>《联盟名片》用户协议、隐私政策</font>";
        // Html.fromHtml turns the two font-tagged parts into one styled text with a grey part and
        // a red part.
        txtRule.setText(Html.fromHtml(part + user));

        // If this first fetch fails or returns nothing, the list stays empty and a later question
        // tap starts another fetch.
        getQuestionData();
    }

    @Override
    public void initData() {
        // imgMiBaoTop gets no listener here, so only the views set below reach onClick.
        imgBack.setOnClickListener(this);
        llytClear.setOnClickListener(this);
        txtMiBao.setOnClickListener(this);
        imgMiBao.setOnClickListener(this);
        llytPassLook.setOnClickListener(this);
        llytPassLookAgain.setOnClickListener(this);
        txtMiMa.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        txtRule.setOnClickListener(this);
    }

    /**
     * 获取问题列表
     */
    public void getQuestionData() {
        // Clears the list first. Every successful response replaces whatever is already in the
        // list.
        new AllQuestionAsyGet(new AsyCallBack<AllQuestionAsyGet.AllQuestionInfo>() {
            @Override
            public void onSuccess(String toast, int what, AllQuestionAsyGet.AllQuestionInfo allQuestionInfo) throws Exception {
                super.onSuccess(toast, what, allQuestionInfo);
                if (allQuestionInfo != null) {
                    // The list is replaced only when a non-null result arrives, and it is replaced
                    // in place, so an adapter holding this same list object reads the new items.
                    questions.clear();
                    questions.addAll(allQuestionInfo.getData());
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                // On failure the list keeps its earlier contents and the server's message is
                // shown.
                UtilToast.show(toast);
            }
        }).execute(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The checks run in order and stop at the first failure with its own toast, so one tap
            // shows at most one message.
            case R.id.forget_pass_mibao_btn_commit:
                if (edtPhone.getText().toString().isEmpty()) {
                    UtilToast.show("手机号不能为空");
                    return;
                }
                // Together with the next check this accepts 6 to 18 characters: an 11-digit number
                // passes, 5 characters fail here and 19 fail below.
                if (edtPhone.length() < 6) {
                    UtilToast.show("手机号不正确");
                    return;
                }
                if (edtPhone.length() >= 19) {
                    UtilToast.show("手机号不正确");
                    return;
                }
                // Only the shown question text is checked here; questionId itself is not tested.
                if (txtMiBao.getText().toString().isEmpty()) {
                    UtilToast.show("请选择密保问题");
                    return;
                }
                if (edtMiBaoInfo.getText().toString().isEmpty()) {
                    UtilToast.show("密保答案不能为空");
                    return;
                }
                if (edtPass.getText().toString().isEmpty()) {
                    UtilToast.show("新密码不能为空");
                    return;
                }
                // Same 6 to 18 character range as the phone number, with a separate message for
                // each bound.
                if (edtPass.length() < 6) {
                    UtilToast.show("密码长度不能少于六位");
                    return;
                }
                if (edtPass.length() >= 19) {
                    UtilToast.show("密码长度不能大于18位");
                    return;
                }
                if (edtPassAgain.getText().toString().isEmpty()) {
                    UtilToast.show("请再次输入新密码");
                    return;
                }
                // The two passwords are compared as exact strings, so a trailing space in one
                // field makes them differ.
                if(!edtPass.getText().toString().equals(edtPassAgain.getText().toString())){
                    UtilToast.show("两次输入的密码不一致");
                    return;
                }
                // The builder chain fills the request from the current field texts and questionId,
                // with flag "1" and empty code, time and hash values, then runs it.
                new PasswordRestAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int what, BaseBean baseBean) throws Exception {
                        super.onSuccess(toast, what, baseBean);

                        // The result is set only in this success path, so the caller gets code 100
                        // only after the server accepted the reset.
                        setResult(100, new Intent());
                        ForgetPassMiBaoActivity.this.finish();
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        super.onFail(toast, what);
                        UtilToast.show(toast);
                    }
                }).setUserName(edtPhone.getText().toString()).setAnwser(edtMiBaoInfo.getText().toString()).setPassword(edtPass.getText().toString()).setQuestionId(questionId).setFlag("1").setCode("").setCurrentTime("").setHashCode("").execute(true);

                break;
            case R.id.forget_pass_mibao_edt_miabo:
                // An empty list means no fetch has filled it yet, so a new fetch starts and the
                // popup waits 3000 ms for it.
                if (questions.size() == 0) {
                    //如果一开始是空的数据，重新请求一次数据
                    getQuestionData();
                    // Clearing pending tasks first means repeated taps during the wait open one
                    // popup, not one per tap.
                    popHandler.removeCallbacksAndMessages(null);
                    // The delayed task opens the popup whatever the fetch result, so it shows an
                    // empty list if no data came in within 3 seconds.
                    popHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imgMiBao.setVisibility(View.GONE);
                            imgMiBaoTop.setVisibility(View.VISIBLE);
                            initPopWindow(v);
                        }
                    }, 3000);
                    // Returning here skips the immediate popup below, which would otherwise open a
                    // second list.
                    return;
                }
                imgMiBao.setVisibility(View.GONE);
                imgMiBaoTop.setVisibility(View.VISIBLE);
                initPopWindow(v);
                break;
            // Same flow as tapping the question text, for the down arrow.
            case R.id.forget_pass_mibao_img_mibao:
                if (questions.size() == 0) {
                    //如果一开始是空的数据，重新请求一次数据
                    getQuestionData();
                    popHandler.removeCallbacksAndMessages(null);
                    popHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imgMiBao.setVisibility(View.GONE);
                            imgMiBaoTop.setVisibility(View.VISIBLE);
                            initPopWindow(v);
                        }
                    }, 3000);
                    return;
                }
                imgMiBao.setVisibility(View.GONE);
                imgMiBaoTop.setVisibility(View.VISIBLE);
                initPopWindow(v);
                break;
            case R.id.forget_pass_mibao_img_back:
                //返回
                this.finish();
                break;
            case R.id.forget_pass_mibao_llyt_clear:
                edtPhone.setText("");
                break;
            case R.id.forget_pass_mibao_llyt_pass_look:

                // Each tap flips isShow and swaps the input type: TEXT plus the PASSWORD variation
                // masks the characters, plain TEXT shows them, and the icon follows.
                if (isShow) {
                    //闭眼 隐藏
                    isShow = false;
                    imgPassLook.setBackgroundResource(R.mipmap.icon_login_new_nosee);
                    //输入内容不可见
                    edtPass.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    //睁眼开
                    isShow = true;
                    imgPassLook.setBackgroundResource(R.mipmap.icon_login_new_see);
                    //输入内容可见
                    edtPass.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                break;
            case R.id.forget_pass_mibao_llyt_pass_look_again:
                // Same toggle for the repeat field using isShowTwo, so each field's visibility
                // changes on its own.
                if (isShowTwo) {
                    //闭眼 隐藏
                    isShowTwo = false;
                    imgPassLookAgain.setBackgroundResource(R.mipmap.icon_login_new_nosee);
                    //输入内容不可见
                    edtPassAgain.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    //睁眼开
                    isShowTwo = true;
                    imgPassLookAgain.setBackgroundResource(R.mipmap.icon_login_new_see);
                    //输入内容可见
                    edtPassAgain.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case R.id.forget_pass_mibao_txt_mima:
                //去登陆
                this.finish();

                break;
            case R.id.forget_pass_mibao_txt_rule:
                // Fetches the agreement on every tap and opens it in CommonWebActivity as HTML,
                // passing info.data as the url extra.
                new GetProtocolAsyGet(new AsyCallBack<GetProtocolAsyGet.Info>() {

                    @Override
                    public void onSuccess(String toast, int what, GetProtocolAsyGet.Info info) throws Exception {
                        super.onSuccess(toast, what, info);
                        Intent intent = new Intent();
                        intent.setClass(ForgetPassMiBaoActivity.this, CommonWebActivity.class);
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("type", "html");
                        intent.putExtra("url", info.data);
                        startActivity(intent);
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        // A failure shows nothing, so the tap then has no visible effect.
                        super.onFail(toast, what);

                    }
                }).execute();
                break;
        }
    }


    //弹出密保问题列表
    private void initPopWindow(View vv) {
        //加载布局
        GoodsDetailsPopWindow morePopWindow = new GoodsDetailsPopWindow(this, R.layout.forget_password_question_list_pop);
        // The popup hangs just below llytLine; the tapped view passed in is not used for
        // placement.
        morePopWindow.showAsDropDown(llytLine, 0, 0);
        // The window dims to alpha 0.5 while the popup shows; the dismiss listener sets it back to
        // 1 and restores the down arrow, so any dismissal undoes both.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        //当PopuWindow出现的时候activity界面半透明
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //当PopuWindow消失的时候,半透明效果取消
        morePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1f;
                imgMiBao.setVisibility(View.VISIBLE);
                imgMiBaoTop.setVisibility(View.GONE);
                getWindow().setAttributes(params);
            }
        });

        RecyclerView rv = (RecyclerView) morePopWindow.getContentView().findViewById(R.id.question_rv);

        // A fresh adapter is made for each popup, backed by the activity's questions list.
        rvAdapter = new QuestionRvAdapter(questions);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(rvAdapter);
        // Picking an item shows its text in txtMiBao, keeps its id for the reset request and
        // closes the popup, which also runs the dismiss listener.
        rvAdapter.setCallBack(new ClickCallBack<AllQuestionAsyGet.AllQuestionInfo.DataBean>() {
            @Override
            public void onClick(AllQuestionAsyGet.AllQuestionInfo.DataBean dataBean) {

                //记录选中的问题
                txtMiBao.setText(dataBean.getIssues());
                questionId = dataBean.getId();
                //更改箭头方向
                imgMiBao.setVisibility(View.VISIBLE);
                imgMiBaoTop.setVisibility(View.GONE);
                morePopWindow.dismiss();
            }
        });
    }

    /**
     * Shows the questions as text rows; taps go to the callback given through setCallBack, and
     * with no callback set, taps do nothing.
     */
    public class QuestionRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<AllQuestionAsyGet.AllQuestionInfo.DataBean> questions;

        private ClickCallBack<AllQuestionAsyGet.AllQuestionInfo.DataBean> callBack;

        public QuestionRvAdapter(List<AllQuestionAsyGet.AllQuestionInfo.DataBean> questions) {
            this.questions = questions;
        }

        public void setCallBack(ClickCallBack<AllQuestionAsyGet.AllQuestionInfo.DataBean> callBack) {
            this.callBack = callBack;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            // The inflated row goes through the screen scaling helper before it is wrapped in a
            // holder.
            View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(
                    (ViewGroup) LayoutInflater.from(ForgetPassMiBaoActivity.this).inflate(R.layout.item_question, viewGroup, false));

            return new QuestionHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only QuestionHolder rows are filled, which is the only type onCreateViewHolder
            // makes.
            if (holder instanceof QuestionHolder) {
                QuestionHolder questionHolder = (QuestionHolder) holder;

                questionHolder.questionTv.setText(questions.get(position).getIssues());

                // The listener reads questions at the position bound here, so a tap reports the
                // item at that index.
                questionHolder.questionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack != null) {
                            callBack.onClick(questions.get(position));
                        }
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return questions != null ? questions.size() : 0;
        }

        class QuestionHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.question_tv)
            TextView questionTv;

            public QuestionHolder(View view) {
                super(view);
                // Binds questionTv from the row view, which must happen before onBindViewHolder
                // sets its text.
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed popup so it cannot open after the screen is destroyed.
        popHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void findView() {

    }


}
