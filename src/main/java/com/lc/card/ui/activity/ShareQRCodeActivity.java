/*
 * Shows a QR code image with a head image and a name, either for the logged-in member or for a
 * card passed in. A non-empty "id" extra selects the member's own QR code and stored profile;
 * otherwise the card's QR code, picture, name, company and post come from the extras. findView
 * does nothing, because the fields carry BoundView annotations instead.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.zcx.helper.bound.BoundView;

public class ShareQRCodeActivity extends BaseActivity {

    @BoundView(R.id.erweimafenxiang)
    ImageView erweimafenxiang;
    @BoundView(R.id.back_iv)
    ImageView backIv;
    @BoundView(R.id.back_ll)
    LinearLayout backLl;
    @BoundView(R.id.title_tv)
    TextView titleTv;
    @BoundView(R.id.txtCardName)
    TextView txtCardName;
    @BoundView(R.id.txtCompany)
    TextView txtCompany;
    @BoundView(R.id.txtPosition)
    TextView txtPosition;
    @BoundView(R.id.share_iv)
    ImageView share_iv;
    String pic = "";
    String id = "", cardId = "",flag="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_qrcode);

    }

    @Override
    public void initView() {
        titleTv.setText("二维码分享");
        // Any non-empty "id" extra selects this branch, and its value is not used anywhere else.
        if (getIntent().getStringExtra("id") != null && !getIntent().getStringExtra("id").isEmpty()) {
            Glide.with(context).load(BaseApplication.basePreferences.getUserHeadFile()).into(share_iv);
            // The QR image is requested by URL, with the stored user id as memberId.
            Glide.with(context).load("http://www.card-service.example/member/getQrCode.action?memberId=" + BaseApplication.basePreferences.getUserId()).into(erweimafenxiang);
            txtCardName.setText(BaseApplication.basePreferences.getUserName());
        } else {
            // flag stays "" when the extra is absent, and it is still placed in the URL.
            if (getIntent().getStringExtra("flag")!=null){
                flag=getIntent().getStringExtra("flag");
            }
            // Without a "cardId" extra, no QR image is loaded.
            if (getIntent().getStringExtra("cardId") != null) {
                cardId = getIntent().getStringExtra("cardId");
                Glide.with(context).load("http://www.card-service.example/card/getCardQrCode.action?memberId=" + BaseApplication.basePreferences.getUserId()
                        + "&flag="+flag+"&cardId=" + cardId).into(erweimafenxiang);
            }

            if (getIntent().getStringExtra("pic") != null) {
                Glide.with(context).load(getIntent().getStringExtra("pic")).into(share_iv);

            }
            // These texts are set even when the extras are null, which leaves the text views
            // empty.
            txtCardName.setText(getIntent().getStringExtra("name"));
            txtCompany.setText(getIntent().getStringExtra("company"));
            txtPosition.setText(getIntent().getStringExtra("post"));

        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void findView() {

    }
}
