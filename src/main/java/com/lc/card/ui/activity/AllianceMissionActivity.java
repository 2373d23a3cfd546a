/*
 * Shows a pager of mission cards with left and right arrows. findView binds the layout's views,
 * and initView sets the title, the arrow visibility tracking and a replacement scroller. initData
 * starts the request, and its success callback builds the adapter and fills the pager. The back
 * button and the arrows go through onViewClicked, and the arrows move the pager one page at a
 * time.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.adapter.fragment.AllianceMissionFragmentAdapter;
import com.lc.card.conn.AllMissionAsyGet;
import com.lc.card.view.FixedSpeedScroller;
import com.lc.card.view.UltraDepthScaleTransformer;
import com.zcx.helper.http.AsyCallBack;

import java.lang.reflect.Field;

import ss.com.bannerslider.Slider;

public class AllianceMissionActivity extends BaseActivity {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.mission_card_vp)
    ViewPager missionCardVp;
    @BindView(R.id.card_ll)
    RelativeLayout cardLl;
    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.right_iv)
    ImageView rightIv;

    /**
     * Created only in the request's success callback and null until then; the scroll listener
     * reads its count.
     */
    private AllianceMissionFragmentAdapter missionFragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alliance_mission);
    }

    @Override
    public void findView() {
        // initView uses the bound fields, so this binding has to be done before it runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText(R.string.alliance_mission);
        missionCardVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost page visible while scrolling. The left arrow is hidden
                // at 0 and the right one at the last page; otherwise each arrow is shown.
                leftIv.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // With 3 missions getCount() - 1 is 2, so the right arrow hides at position 2.
                // With an empty list it is -1, so the arrow stays hidden at every position.
                rightIv.setVisibility(position >= missionFragmentAdapter.getCount() - 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Swaps ViewPager's private mScroller for a FixedSpeedScroller with an accelerating
        // interpolator and a 200 duration. If the reflection fails, the pager keeps its own
        // scroller.
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(missionCardVp.getContext(),new AccelerateInterpolator());
            mScroller.set(missionCardVp,scroller);
            scroller.setmDuration(200);
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initData() {
        getMissionData();
    }

    @OnClick({R.id.back_ll, R.id.left_iv, R.id.right_iv})
    public void onViewClicked(View view) {
        if (fastClick())
            return;
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.left_iv:
                // ViewPager clamps out-of-range items, so a tap at either end leaves the pager on
                // the edge page.
                missionCardVp.setCurrentItem(missionCardVp.getCurrentItem() - 1);
                break;
            case R.id.right_iv:
                missionCardVp.setCurrentItem(missionCardVp.getCurrentItem() + 1);
                break;
        }
    }

    private void getMissionData() {
        AllMissionAsyGet allMissionAsyGet = new AllMissionAsyGet(new AsyCallBack<AllMissionAsyGet.AllMissionInfo>() {
            @Override
            public void onSuccess(String toast, int type, AllMissionAsyGet.AllMissionInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // The adapter field is assigned before setAdapter, so the scroll listener can read
                // its count once the pager starts moving.
                missionFragmentAdapter = new AllianceMissionFragmentAdapter(getSupportFragmentManager());
                missionCardVp.setAdapter(missionFragmentAdapter);
                missionFragmentAdapter.setDataBeans(info.getData());
                missionCardVp.setPageTransformer(false, new UltraDepthScaleTransformer());
                // Keeps up to three pages on each side of the current one attached, so the scale
                // transformer has neighbouring cards to draw.
                missionCardVp.setOffscreenPageLimit(3);
                // Only the right arrow is forced visible here; with null or empty data it keeps
                // the visibility it had before.
                if (info.getData() != null && info.getData().size() > 0) {
                    rightIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        // onFail only calls the base handler, so a failed request leaves the pager without an
        // adapter.
        allMissionAsyGet.execute(false);
    }
}
