/*
 * Screen for entering a paper card's details and saving them with EditPaperCardAsyPost.
 * ButterKnife binds the views in findView(), and initView() sets the title bar text. Tapping the
 * right title text checks four required fields, then builds the request from every input field and
 * the stored user id. The back row finishes the activity, and onViewClicked(View) handles both
 * taps through one switch on the view id.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.bean.BaseBean;
import com.lc.card.conn.EditPaperCardAsyPost;
import com.lc.card.view.EmojiEditText;
import com.zcx.helper.http.AsyCallBack;

public class EditPaperCardActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.paper_edit_name_edt)
    EmojiEditText paperEditNameEdt;
    @BindView(R.id.paper_edit_note_edt)
    EmojiEditText paperEditNoteEdt;
    @BindView(R.id.paper_edit_phone_edt)
    EditText paperEditPhoneEdt;
    @BindView(R.id.paper_edit_company_edt)
    EmojiEditText paperEditCompanyEdt;
    @BindView(R.id.paper_edit_job_edt)
    EmojiEditText paperEditJobEdt;
    @BindView(R.id.paper_edit_address_tv)
    TextView paperEditAddressTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_paper_card);
        // Keeps the soft keyboard hidden when the window first appears, so no input field opens it
        // until the user taps one.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void findView() {
        // Binding goes through EditPaperCardActivity_ViewBinding with the decor view as root.
        // setContentView in onCreate must already have run, or the required-view lookups throw.
        ButterKnife.bind(this);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        titleTv.setText(R.string.edit);
        titleRightTv.setText(R.string.save);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.back_ll, R.id.title_right_tv})
    public void onViewClicked(View view) {
        // fastClick() comes from BaseActivity; when it returns true the tap is dropped before any
        // id is checked.
        if (fastClick())
            return;
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_tv:
                // Required fields are checked in the order name, phone, company, job. The first
                // empty one shows a toast and its break leaves the switch, so no request is sent.
                // Example: name "A" with an empty phone shows only the phone toast, even if
                // company and job are also empty. Note and address may be empty, and text of only
                // spaces passes the isEmpty check.
                if (paperEditNameEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    break;
                } else if (paperEditPhoneEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "电话号码不能为空", Toast.LENGTH_SHORT).show();
                    break;
                } else if (paperEditCompanyEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "公司名称不能为空", Toast.LENGTH_SHORT).show();
                    break;
                } else if (paperEditJobEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "职位不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Name, note, phone, company, job and address are sent as typed, and the member id
                // comes from the preferences held on BaseApplication. Both callbacks only defer to
                // AsyCallBack, so the screen stays open after a save.
                new EditPaperCardAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int type, Object object, BaseBean data) throws Exception {
                        super.onSuccess(toast, type, object, data);
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                    }
                }).setName(paperEditNameEdt.getText().toString())
                        .setMemberId(BaseApplication.basePreferences.getUserId())
                        .setBakName(paperEditNoteEdt.getText().toString())
                        .setPhone1(paperEditPhoneEdt.getText().toString())
                        .setCompany(paperEditCompanyEdt.getText().toString())
                        .setPost(paperEditJobEdt.getText().toString())
                        .setAddress(paperEditAddressTv.getText().toString())
                        .execute(true);
                break;
        }
    }

    @OnClick(R.id.address_ll)
    public void onViewClicked() {
    }
}
