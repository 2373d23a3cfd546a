/*
 * Lets the user enter a shipping address (name, phone, region, street detail and an optional note)
 * and save it for the current user. When the launch intent's "type" extra is "1", initView loads
 * the saved address through RecInfoAsyGet and fills the form. The region comes from
 * PersonalChooseCityActivity, started with request code 105. countyId is shared by the load, the
 * region picker and the save, and it is the value sent as the region. Every exit sets result code
 * 10: a successful save adds a "type" extra of "1", while the back button and the back key send an
 * empty intent.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.RecInfoAsyGet;
import com.lc.card.conn.SaveRecInfoGet;
import com.lc.card.view.EmojiEditText;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

public class PersonalCenterAddressActivity extends BaseActivity  {


    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.address_edt_name)
    EmojiEditText edtName;       //姓名
    @BindView(R.id.address_edt_phone)
    EmojiEditText edtPhone;        //手机号
    @BindView(R.id.address_txt_address)
    TextView txtAddress;        //省市区
    @BindView(R.id.address_edt_info)
    EmojiEditText edtInfo;       //详细地址
    @BindView(R.id.address_edt_content)
    EmojiEditText edtContent;       //备注
    @BindView(R.id.address_btn_add)
    Button btnAddress;        //保存


    /**
     * Copied from the launch intent in initView. It is null when the caller passed no such extra,
     * and "1".equals handles that without a crash.
     */
    public String type = "";
    /**
     * Stays empty until either the load or the region picker sets it. The save sends whatever
     * value it holds at that moment.
     */
    public String countyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_address);
    }

    @Override
    public void initView() {
        titleTv.setText("收 货 地 址");
        type = getIntent().getStringExtra("type");

        if ("1".equals(type)) {
            getData();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    /**
     * The back key ends the screen the same way as the back button, with result 10 and no extras.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(10, new Intent());
            finish();
        }
        return false;
    }

    @OnClick({R.id.back_ll, R.id.address_btn_add, R.id.address_txt_address})
    public void onViewClicked(View view) {
        // When BaseActivity's fastClick reports true, the click is ignored for every button.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                setResult(10, new Intent());
                finish();
                break;

            case R.id.address_txt_address:              //选择省市区

                startActivityForResult(new Intent(context, PersonalChooseCityActivity.class), 105);
                break;

            case R.id.address_btn_add:

                // The checks run in order and only the first empty field gets a toast. For
                // example, with both name and phone empty, only the name prompt shows. The note
                // field is never checked.
                if (edtName.getText().toString().isEmpty()) {
                    UtilToast.show("请输入收货人姓名");
                } else if (edtPhone.getText().toString().isEmpty()) {
                    UtilToast.show("请输入收货人电话");
                } else if (txtAddress.getText().toString().isEmpty()) {
                    UtilToast.show("请选择省市区");
                } else if (edtInfo.getText().toString().isEmpty()) {
                    UtilToast.show("请输入详细地址");
                } else {
                    saveAddress();
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so backing out of the picker leaves the region and countyId
        // as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 105:
                    countyId = data.getStringExtra("countyId");

                    // The display text appends fixed suffixes after the province and city names.
                    // For example, names A, B and C give "A省B市C".
                    txtAddress.setText(data.getStringExtra("provinceName") + "省"
                            + data.getStringExtra("cityName") + "市"
                            + data.getStringExtra("countyName"));
                    break;
            }
        }
    }

    public void saveAddress() {

        // The arguments go in this order: user id, phone, name, countyId, detail and note. The
        // text values are read from the fields at the moment of the click.
        new SaveRecInfoGet(BaseApplication.basePreferences.getUserId(),edtPhone.getText().toString(),
                edtName.getText().toString(),countyId,edtInfo.getText().toString(),
                edtContent.getText().toString(),new AsyCallBack<SaveRecInfoGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, SaveRecInfoGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);
                UtilToast.show(toast);
                Intent intent = new Intent();
                // The "type" extra of "1" is the only thing that sets a saved result apart from a
                // plain back, which also returns 10.
                intent.putExtra("type", "1");
                setResult(10, intent);

                finish();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).execute(true);
    }

    public void getData() {
        new RecInfoAsyGet(new AsyCallBack<RecInfoAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int type, RecInfoAsyGet.Info info) throws Exception {
                super.onSuccess(toast, type, info);

                // The county id is taken from the loaded record, so saving without picking a new
                // region resends the stored county.
                countyId = info.getCity3_id();
                edtName.setText(info.getName());
                edtPhone.setText(info.getPhone());
                // The three region names are joined directly, with no suffixes, unlike the
                // picker's format.
                txtAddress.setText(info.getCity1_name()+info.getCity2_name()+info.getCity3_name());
                edtInfo.setText(info.getHome());
                edtContent.setText(info.getMemo());
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
    }

}
