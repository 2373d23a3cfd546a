/*
 * Shows the user's vouchers in three swipeable tabs (unused, used and expired) and fetches a count
 * for each tab to show in its header label. Butter Knife binds the views in findView(), initView()
 * builds the pager and its fragments, initData() requests the counts, and bindEvent() wires the
 * header taps and the back button. Tab indexes 0, 1 and 2 must mean the same thing in the fragment
 * list, the header click handlers and the page-change switch, because all three address tabs by
 * position alone.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.conn.VoucherDetailAsyGet;
import com.lc.card.ui.fragment.CouponFailFragment;
import com.lc.card.ui.fragment.CouponUnusedFragment;
import com.lc.card.ui.fragment.CouponUsedFragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class BalanceListActivity extends BaseActivity {


    @BindView(R.id.balance_list_txt_no_use)
    TextView txtNoUse;
    @BindView(R.id.balance_list_txt_use)
    TextView txtUse;
    @BindView(R.id.balance_list_txt_fail)
    TextView txtFail;
    @BindView(R.id.balance_list_info_txt)
    TextView txtInfo;
    @BindView(R.id.balance_list_viewpager)
    ViewPager viewpager;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;

    /**
     * Holds the pager pages in tab order: 0 unused, 1 used, 2 expired. The adapter reads this list
     * directly, so it must be filled before the adapter is set.
     */
    private List<Fragment> fragmentList;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before findView() binds to it, since the bindings search the
        // window's views.
        setContentView(R.layout.activity_balance_list);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleTv.setText("我 的 代 金 券");
        initMain();
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void bindEvent() {
        txtNoUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a header moves the pager, which then fires onPageSelected to recolour
                // the labels. The hint label is set here too; it is shown only on the unused tab.
                viewpager.setCurrentItem(0);
                txtInfo.setVisibility(View.VISIBLE);
            }
        });
        txtUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(1);
                txtInfo.setVisibility(View.GONE);
            }
        });
        txtFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(2);
                txtInfo.setVisibility(View.GONE);
            }
        });
        backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 查询代金券数量
     */
    public void getData() {
        // One request fetches all three counts. The member id comes from stored preferences, and
        // flag and page are sent as the fixed string "1"; results arrive in the callback below.
        new VoucherDetailAsyGet(new AsyCallBack<VoucherDetailAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int what, VoucherDetailAsyGet.Info info) throws Exception {
                super.onSuccess(toast, what, info);
                // Each count is wrapped in full-width parentheses after the tab name; for example,
                // count1 of 3 gives the unused label followed by （3）.
                txtNoUse.setText("未使用（" + info.getCount1() + "）");
                txtUse.setText("已使用（" + info.getCount2() + "）");
                txtFail.setText("已过期（" + info.getCount3() + "）");
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                // On failure the server-supplied message is shown as a toast, and the labels keep
                // their layout text.
                UtilToast.show(toast);
            }

        }).setMemberId(BaseApplication.basePreferences.getUserId()).setFlag("1")
                .setPage("1")
                .execute(true);
    }

    public void initMain() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new CouponUnusedFragment());  //未使用代金券
        fragmentList.add(new CouponUsedFragment());    //已使用代金券
        fragmentList.add(new CouponFailFragment());    //过期代金券

        ViewpagerAdapter viewpagerAdapter = new ViewpagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(viewpagerAdapter);
        // Page 0 is already current and the listener is attached afterwards, so the initial
        // highlight comes from the layout rather than from the switch below.
        viewpager.setCurrentItem(0);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                // Highlights the selected tab's label and greys the other two; the hint label is
                // visible only for position 0. A position outside 0–2 leaves the labels unchanged.
                switch (arg0) {
                    case 0:
                        txtNoUse.setTextColor(getResources().getColor(R.color.title_right_text_bg));
                        txtUse.setTextColor(getResources().getColor(R.color.colorGrayText));
                        txtFail.setTextColor(getResources().getColor(R.color.colorGrayText));
                        txtInfo.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        txtNoUse.setTextColor(getResources().getColor(R.color.colorGrayText));
                        txtUse.setTextColor(getResources().getColor(R.color.title_right_text_bg));
                        txtFail.setTextColor(getResources().getColor(R.color.colorGrayText));
                        txtInfo.setVisibility(View.GONE);
                        break;
                    case 2:
                        txtNoUse.setTextColor(getResources().getColor(R.color.colorGrayText));
                        txtUse.setTextColor(getResources().getColor(R.color.colorGrayText));
                        txtFail.setTextColor(getResources().getColor(R.color.title_right_text_bg));
                        txtInfo.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

        });

    }

    /**
     * Serves the prebuilt fragments from fragmentList. getCount() returns its size, 3, so
     * positions 0 to 2 are the only ones the pager requests.
     */
    class ViewpagerAdapter extends FragmentPagerAdapter {

        public ViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }


    }
}
