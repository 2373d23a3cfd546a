/*
 * Hosts three client lists in a ViewPager fed by ClientFragmentAdapter with the member id from the
 * intent, and keeps three tab labels in step with the visible page. A tap on a tab scrolls the
 * pager, and the page listener then marks that tab selected and the other two not. Swipes and taps
 * therefore highlight the same way.
 */
package com.lc.card.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.adapter.fragment.ClientFragmentAdapter;

/**
 * Clients of the member in the "id" extra, in three tabs: paid, unpaid and all (ClientFragment's
 * positions 0, 1 and 2).
 */
public class ClientActivity extends BaseActivity {
    private LinearLayout backLl;
    private TextView titleTv;
    private TextView clientPaidTv;
    private TextView clientUnpaidTv;
    private TextView clientAllTv;
    private ViewPager clientVp;
    private ClientFragmentAdapter fragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client);
    }

    @Override
    public void findView() {
        backLl = findViewById(R.id.back_ll);
        titleTv = findViewById(R.id.title_tv);
        clientPaidTv = findViewById(R.id.client_paid_tv);
        clientUnpaidTv = findViewById(R.id.client_unpaid_tv);
        clientAllTv = findViewById(R.id.client_all_tv);
        clientVp = findViewById(R.id.client_vp);
    }

    @Override
    public void initView() {
        titleTv.setText("我的客户");
        // The id extra goes straight to the adapter; a missing extra passes null.
        fragmentAdapter = new ClientFragmentAdapter(getSupportFragmentManager(), getIntent().getStringExtra("id"));
        clientVp.setAdapter(fragmentAdapter);
        // A limit of 2 around the current page covers all three pages from any position, so no
        // page is rebuilt when switching tabs.
        clientVp.setOffscreenPageLimit(2);
        // The page listener is only added in bindEvent and only reacts to page changes, so the
        // first tab's highlight is set here.
        clientPaidTv.setSelected(true);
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
        clientPaidTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The true flag animates the scroll; the highlight is updated by onPageSelected,
                // not here.
                clientVp.setCurrentItem(0, true);
            }
        });
        clientUnpaidTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clientVp.setCurrentItem(1, true);
            }
        });
        clientAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clientVp.setCurrentItem(2, true);
            }
        });
        clientVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Exactly one label ends up selected for each position from 0 to 2.
                clientPaidTv.setSelected(position == 0);
                clientUnpaidTv.setSelected(position == 1);
                clientAllTv.setSelected(position == 2);
            }
        });
    }
}
