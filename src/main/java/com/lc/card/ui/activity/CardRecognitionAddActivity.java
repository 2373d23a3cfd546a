/*
 * Shows an editable form of business-card fields and submits it as a card save request. onCreate
 * fills the form from one of two sources. When the intent action equals PapersCardHolderActivity's
 * class name, it walks a serialized list of item/value rows from a scan. Otherwise it reads one
 * string extra per field plus "backName". The EmojiEditText fields must already be bound by
 * findView when onCreate writes to them. Tapping the right title text calls getPaperCard, which
 * reads the edited text back out of the views rather than from the string fields, and closes the
 * screen on success.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.bean.BaseBean;
import com.lc.card.bean.PaperCardScanModel;
import com.lc.card.conn.EditPaperCardAsyPost;
import com.lc.card.view.EmojiEditText;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.List;

public class CardRecognitionAddActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.card_reco_add_edt_name)
    EmojiEditText edtName;
    @BindView(R.id.card_reco_add_edt_note)
    EmojiEditText edtNote;
    @BindView(R.id.card_reco_add_edt_post)
    EmojiEditText edtPost;
    @BindView(R.id.card_reco_add_edt_cellphone)
    EmojiEditText edtCellphone;
    @BindView(R.id.card_reco_add_edt_company)
    EmojiEditText edtCompany;
    @BindView(R.id.card_reco_add_edt_address)
    EmojiEditText edtAddress;
    @BindView(R.id.card_reco_add_edt_phone)
    EmojiEditText edtPhone;
    @BindView(R.id.card_reco_add_edt_chuanzhen)
    EmojiEditText edtChuanzhen;
    @BindView(R.id.card_reco_add_edt_email)
    EmojiEditText edtEmail;
    @BindView(R.id.card_reco_add_edt_web)
    EmojiEditText edtWeb;
    @BindView(R.id.card_reco_add_edt_mail)
    EmojiEditText edtMail;

    /**
     * Scan rows, filled only on the scan path; each row's item label decides which string field
     * receives its value.
     */
    private List<PaperCardScanModel.ResultListBean.DataBean> list;
    /**
     * The field strings start as "" so that any label missing from the scan list shows as empty
     * text. On the extras path they are overwritten directly, and getStringExtra gives null for an
     * extra that was not supplied.
     */
    private String name = "";//姓名
    private String post = "";//职位
    private String cellphone = "";//手机
    private String company = "";//公司
    private String address = "";//地址
    private String phone = "";//电话
    private String chuanzhen = "";//传真
    private String email = "";//邮箱
    private String web = "";//网址
    private String mail = "";//邮编

    /**
     * Passed unchanged to the save request; "" means the caller gave no card id.
     */
    private String cardId = "";
    /**
     * Set only on the extras path; it fills the note field and is submitted as the note.
     */
    private String backName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recognition_add);

        // cardId stays "" unless a non-empty extra is given.
        if (getIntent().getStringExtra("cardId") != null && !getIntent().getStringExtra("cardId").equals("")) {
            cardId = getIntent().getStringExtra("cardId");
        }

        // The action string chooses the data source, so a caller must set an action on the intent.
        // Only PapersCardHolderActivity's class name selects the scan-list path; any other action
        // reads the individual extras.
        if (getIntent().getAction().equals(PapersCardHolderActivity.class.getName())) {
            list = (List<PaperCardScanModel.ResultListBean.DataBean>) getIntent().getSerializableExtra("list");
            // Each row's label is compared against ten fixed labels, and a row whose label matches
            // none is ignored. If a label repeats, the later row wins: rows [姓名=A, 职位=X, 姓名=B]
            // leave name as B and post as X.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getItem().equals("姓名")) {
                    name = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("职位")) {
                    post = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("手机")) {
                    cellphone = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("公司")) {
                    company = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("电话")) {
                    phone = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("传真")) {
                    chuanzhen = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("邮箱")) {
                    email = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("网址")) {
                    web = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("邮编")) {
                    mail = list.get(i).getValue();
                } else if (list.get(i).getItem().equals("地址")) {
                    address = list.get(i).getValue();
                }
            }
        } else {
            // Extras path: every field, including backName, comes from a same-named extra.
            name = getIntent().getStringExtra("name");
            post = getIntent().getStringExtra("post");
            cellphone = getIntent().getStringExtra("cellphone");
            company = getIntent().getStringExtra("company");
            address = getIntent().getStringExtra("address");
            phone = getIntent().getStringExtra("phone");
            chuanzhen = getIntent().getStringExtra("chuanzhen");
            email = getIntent().getStringExtra("email");
            web = getIntent().getStringExtra("web");
            mail = getIntent().getStringExtra("mail");
            backName = getIntent().getStringExtra("backName");
        }

        // The views show the collected values. The note view gets backName, which stays "" on the
        // scan path.
        edtName.setText(name);
        edtPost.setText(post);
        edtCellphone.setText(cellphone);
        edtCompany.setText(company);
        edtAddress.setText(address);
        edtPhone.setText(phone);
        edtChuanzhen.setText(chuanzhen);
        edtEmail.setText(email);
        edtWeb.setText(web);
        edtMail.setText(mail);
        edtNote.setText(backName);


    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText("添加名片");
        titleRightTv.setText("提交");
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.back_ll, R.id.title_right_tv})
    public void onViewClicked(View view) {
        // Returns early without acting when fastClick() reports true.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_tv:
                //提交接口
                getPaperCard();
                break;
            default:
                break;
        }
    }

    /**
     * The request is built from the current view text, so the user's edits are what gets sent, and
     * memberId comes from the stored user id. Only name, note, both phone views, company, post,
     * address and cardId are set on the request. On success the server's message is toasted and
     * the screen closes; on failure the message is toasted and the form stays open for another
     * try.
     */
    public void getPaperCard() {
        new EditPaperCardAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int what, Object o, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, what, o, baseBean);
                UtilToast.show(toast);
                finish();
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                UtilToast.show(toast);
            }
        }).setName(edtName.getText().toString())
                .setMemberId(BaseApplication.basePreferences.getUserId())
                .setBakName(edtNote.getText().toString())
                .setPhone1(edtCellphone.getText().toString())
                .setPhone2(edtPhone.getText().toString())
                .setCompany(edtCompany.getText().toString())
                .setPost(edtPost.getText().toString())
                .setAddress(edtAddress.getText().toString())
                .setCardId(cardId)
                .execute(true);
    }
}
