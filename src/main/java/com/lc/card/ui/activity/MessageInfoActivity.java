/*
 * Shows the full text of one message passed in through the launching Intent's extras, under a
 * fixed title, with a back row that closes the screen.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.zcx.helper.bound.BoundView;

public class MessageInfoActivity extends BaseActivity {
    @BoundView(R.id.message_info)
    TextView message_info;
    @BoundView(value = R.id.back_ll)
    LinearLayout backLl;
    @BoundView(value = R.id.title_tv)
    TextView titleTv;
    public String title = "";
    public String time = "";
    public String info = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_info);
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        info = getIntent().getStringExtra("info");
        titleTv.setText("详情");
        // Six leading spaces indent the first line of the message body like a paragraph.
        message_info.setText("      " + info);
        // The back listener is attached here in onCreate, which is why bindEvent is left empty.
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void findView() {

    }

    @Override
    public void bindEvent() {

    }
}
