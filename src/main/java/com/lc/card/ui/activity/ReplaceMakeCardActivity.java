/*
 * Shows the user's cards in a ViewPager with arrow buttons and a remaining-count label, and opens
 * the card editor from the title bar. onResume reloads the card list each time the activity
 * becomes visible. From that list it rebuilds the pager adapter, the page transformer, the
 * scroller speed and the slider. The page listener set in bindEvent then keeps the arrows and the
 * count label in step with the current page. Both onResume and the add action query CardInfoAsyGet
 * with flag 1 for the stored user id, and the add action uses only the number of returned cards.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.fragment.MainSliderAdapter;
import com.lc.card.adapter.fragment.ReplaceMakeCardFragmentAdapter;
import com.lc.card.conn.CardInfoAsyGet;
import com.lc.card.service.PicassoImageLoadingService;
import com.lc.card.view.FixedSpeedScroller;
import com.lc.card.view.UltraDepthScaleTransformer;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import ss.com.bannerslider.Slider;

public class ReplaceMakeCardActivity extends BaseActivity {


    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.main_card_vp)
    ViewPager mainCardVp;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.replace_make_card_txt)
    TextView replace_make_card_txt;
    /**
     * Starts empty in onCreate and is replaced by the list from each successful load. The page
     * listener indexes it by page number.
     */
    private ArrayList<CardInfoAsyGet.CardInfo.DataBean> dataBeans;
    /**
     * Null until the first successful load. moveToNext checks for that, and onFail reinstalls
     * whatever adapter the last success built.
     */
    private ReplaceMakeCardFragmentAdapter fragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_make_card);
        dataBeans = new ArrayList<>();
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Emptied before each request. The success callback replaces the list only when the
        // response carries data.
        dataBeans.clear();
        new CardInfoAsyGet(new AsyCallBack<CardInfoAsyGet.CardInfo>() {
            @Override
            public void onSuccess(String toast, int what, Object rawData, CardInfoAsyGet.CardInfo data) throws Exception {
                super.onSuccess(toast, what, rawData, data);
                if (data.getData() != null) {
                    dataBeans = (ArrayList<CardInfoAsyGet.CardInfo.DataBean>) data.getData();
                }

                // The label shows the first card's count, so a first card with count 3 gives
                // "剩余3次". With no cards the label becomes INVISIBLE, which still keeps its space
                // in the layout.
                if (dataBeans != null && dataBeans.size() > 0) {
                    replace_make_card_txt.setVisibility(View.VISIBLE);
                    replace_make_card_txt.setText("剩余" + dataBeans.get(0).getCount() + "次");
                } else {
                    replace_make_card_txt.setVisibility(View.INVISIBLE);
                }

                // A fresh adapter is built on each load so that it reflects the new list, and its
                // page count is the list size.
                fragmentAdapter = new ReplaceMakeCardFragmentAdapter(getSupportFragmentManager(), dataBeans, dataBeans.size());
                mainCardVp.setAdapter(fragmentAdapter);
                mainCardVp.setPageTransformer(false, new UltraDepthScaleTransformer());
                // Keeps up to three pages on each side of the current one alive, so neighbouring
                // cards are already laid out for the depth-scale transform.
                mainCardVp.setOffscreenPageLimit(3);
                // The pager starts on page 0, where there is nothing to the left.
                leftIv.setVisibility(View.INVISIBLE);
                try {
                    // Swap the pager's scroller to control the page switch speed
                    Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                    mScroller.setAccessible(true);
                    FixedSpeedScroller scroller = new FixedSpeedScroller(mainCardVp.getContext(),
                            new AccelerateInterpolator());
                    // The replacement scroller is put into the pager's private field and then
                    // given a 200 ms duration. If the reflection throws, the exception is
                    // swallowed and the pager keeps its own scroller.
                    mScroller.set(mainCardVp, scroller);
                    scroller.setmDuration(200);
                } catch (Exception e) {
                }

                slider.init(new PicassoImageLoadingService(ReplaceMakeCardActivity.this));
                // The slider gets one slide per card, the same count as the pager's pages.
                slider.setAdapter(new MainSliderAdapter(dataBeans.size()));
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                // Keeps the pager on the adapter from the last successful load, if there was one.
                mainCardVp.setAdapter(fragmentAdapter);
            }

        }).setMemberId(BaseApplication.basePreferences.getUserId()).setFlag("1").execute(true);
    }

    @Override
    public void initView() {
        titleTv.setText("代 做 名 片");
        titleRightTv.setText(R.string.add_card);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindEvent() {
        mainCardVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // An arrow is hidden at its end of the pager and shown again on any other page.
                if (i == 0) {
                    ReplaceMakeCardActivity.this.findViewById(R.id.left_iv).setVisibility(View.GONE);
                    ReplaceMakeCardActivity.this.findViewById(R.id.right_iv).setVisibility(View.VISIBLE);
                } else if (i == fragmentAdapter.getCount() - 1) {
                    ReplaceMakeCardActivity.this.findViewById(R.id.right_iv).setVisibility(View.GONE);
                    ReplaceMakeCardActivity.this.findViewById(R.id.left_iv).setVisibility(View.VISIBLE);
                } else {
                    ReplaceMakeCardActivity.this.findViewById(R.id.left_iv).setVisibility(View.VISIBLE);
                    ReplaceMakeCardActivity.this.findViewById(R.id.right_iv).setVisibility(View.VISIBLE);
                }
                // Updates the label to the selected card's count. For example, selecting page 2
                // shows the count of the third card in dataBeans.
                if (dataBeans != null && dataBeans.size() > 0) {
                    replace_make_card_txt.setText("剩余" + dataBeans.get(i).getCount() + "次");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.back_ll, R.id.left_iv, R.id.right_iv, R.id.title_right_tv})
    public void onViewClicked(View view) {
        //不连续点击
        if (fastClick()) {
            return;
        }
        // Arrow clicks move one page with animation. The page listener then fixes the arrows and
        // the label for the new page.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.left_iv:
                moveToLast();
                break;
            case R.id.right_iv:
                moveToNext();
                break;
            case R.id.title_right_tv:
                getCount();
                break;
        }
    }

    public void moveToLast() {
        // Stops on the first page instead of asking for page -1.
        if (mainCardVp.getCurrentItem() == 0) {
            return;
        }
        mainCardVp.setCurrentItem(mainCardVp.getCurrentItem() - 1, true);
    }

    public void moveToNext() {
        // Does nothing before a load has built an adapter, or when the pager is already on the
        // last page.
        if (fragmentAdapter == null || mainCardVp.getCurrentItem() == fragmentAdapter.getCount() - 1) {
            return;
        }
        mainCardVp.setCurrentItem(mainCardVp.getCurrentItem() + 1, true);
    }

    /**
     * Card count from the last add check. Only getCount writes it.
     */
    int num = 0;

    public void getCount() {
        new CardInfoAsyGet(new AsyCallBack<CardInfoAsyGet.CardInfo>() {
            @Override
            public void onSuccess(String toast, int what, Object rawData, CardInfoAsyGet.CardInfo data) throws Exception {
                super.onSuccess(toast, what, rawData, data);
                // A null list counts as zero cards. With 9 cards the editor opens; with 10 the
                // limit toast is shown instead.
                num = data.getData() == null ? 0 : data.getData().size();
                if (num < 10) {
                    // Opens the editor in add mode with an empty id, type "2" and request code 10.
                    // When the editor closes, onResume reloads the card list.
                    Intent intent = new Intent(context, EditCardDetailsActivity.class);
                    intent.putExtra("id", "");
                    intent.putExtra("type", "2");
                    intent.putExtra("add", "1");
                    startActivityForResult(intent, 10);
                } else {
                    UtilToast.show("已添加10张，不能添加更多名片");
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);

            }

        }).setMemberId(BaseApplication.basePreferences.getUserId()).setFlag("1").execute(true);
    }
}
