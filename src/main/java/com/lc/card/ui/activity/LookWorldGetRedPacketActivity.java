/*
 * Reads the opened packet and the post text from the intent in initData and fills the header and
 * the taker list from them. The message line is decided before the packet is checked, so the post
 * text shows even when no packet arrived. Without a packet, the header keeps its layout values and
 * the list stays as set up in initView. The title's right button opens the red packet record
 * screen.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.LookWorldRedPacketListRvAdapter;
import com.lc.card.bean.GetRedPackageBean;
import com.lc.card.view.MRecyclerView;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;

/**
 * Result of opening a red packet (from the look-world feed or a chat message): the sender, the
 * amount this user got, the packet's message and everyone who has taken a share. The opened
 * packet arrives as the Parcelable "data" inside the "bundle" extra; "msg" is the post's text and
 * is absent for chat packets.
 */
public class LookWorldGetRedPacketActivity extends BaseActivity {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.red_icon_riv)
    RoundCornerImageView redIconRiv;
    @BindView(R.id.red_packet_name_tv)
    TextView redPacketNameTv;
    @BindView(R.id.red_packet_status_tv)
    TextView redPacketStatusTv;
    @BindView(R.id.red_packet_get_status_tv)
    TextView redPacketGetStatusTv;
    @BindView(R.id.red_packet_msg_tv)
    TextView txtMsg;
    @BindView(R.id.red_packet_details_rv)
    MRecyclerView redPacketDetailsRv;

    /**
     * Lists the people in the packet's person list.
     */
    private LookWorldRedPacketListRvAdapter rvAdapter;
    private GetRedPackageBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_world_get_red_packet);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText("红包详情");
        titleRightTv.setText(R.string.red_packet_record);
        rvAdapter = new LookWorldRedPacketListRvAdapter(context);
        redPacketDetailsRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        redPacketDetailsRv.setAdapter(rvAdapter);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // getParcelable yields null when the bundle has no data entry, which the check below
            // handles.
            dataBean = bundle.getParcelable("data");
        }
        String msg = getIntent().getStringExtra("msg");
        // A missing or empty msg hides the line, as happens for chat packets.
        if (msg != null && !msg.isEmpty()) {
            txtMsg.setVisibility(View.VISIBLE);
            txtMsg.setText(msg);
        } else {
            txtMsg.setVisibility(View.GONE);
        }
        if (dataBean == null) {
            return;
        }
        GlideLoader.getInstance().get(dataBean.getFile(), redIconRiv);
        // The sender's name followed by a fixed suffix.
        redPacketNameTv.setText(dataBean.getName() + "的红包");
        // The amount follows a yuan sign as getMoney returns it, without formatting.
        redPacketStatusTv.setText("￥" + dataBean.getMoney());
        // A null person list counts as 0 taken; three takers give a count of 3.
        int count = dataBean.getPerson() != null ? dataBean.getPerson().size() : 0;
        redPacketGetStatusTv.setText("已领取" + count + "个");
        rvAdapter.setPersonBeans(dataBean.getPerson());
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.back_ll, R.id.title_right_tv})
    public void onViewClicked(View view) {
        // A fast repeat tap is ignored, so the record screen can't be opened twice.
        if (fastClick())
            return;
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_tv:
                startVerifyActivity(RedPacketRecordActivity.class);
                break;
        }
    }
}
