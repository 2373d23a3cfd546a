/*
 * Shows the signed-in member's card groups as tabs over a ViewPager. initData builds the pager
 * adapter over the shared dataBeans list and then requests the card types. On success, a local
 * first entry with an empty id is placed ahead of the server's types. The adapter is then
 * attached, the tabs are linked to the pager, and each tab gets a custom text view whose selected
 * state and bold typeface follow the current selection. A receiver for the "GET_TAB" action is
 * registered in initView and unregistered in onDestroy.
 */
package com.lc.card.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lc.card.adapter.fragment.CardSettingGroupAdapter;
import com.lc.card.conn.CardTypeAsyGet;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class CardSettingGroupActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;

    private GetTabReceiver receiver;


    @BindView(R.id.card_setting_tab)
    TabLayout cardSettingTab;
    @BindView(R.id.card_setting_vp)
    ViewPager cardSettingVp;

    private TabHolder tabHolder;

    /**
     * Shared with cardSettingGroupAdapter, which is built over this same list instance, so entries
     * added in getTab reach the pager once notifyDataSetChanged runs.
     */
    private List<CardTypeAsyGet.CardTypeInfo.DataBean> dataBeans = new ArrayList<>();

    private CardSettingGroupAdapter cardSettingGroupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_setting_group);
    }

    /**
     * Nests the parcelable inside a Bundle stored under the extra "bundle", so a reader must fetch
     * that Bundle first and then look up "typeInfo" in it.
     */
    public static void toCardSettingGroupActivity(Context context, CardTypeAsyGet.CardTypeInfo typeInfo){
        Intent intent = new Intent(context,CardSettingGroupActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("typeInfo",typeInfo);
        intent.putExtra("bundle",bundle);
        context.startActivity(intent);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Relies on findView having already bound titleTv.
        titleTv.setText(R.string.card_setting);

        receiver = new GetTabReceiver();
        IntentFilter filter = new IntentFilter("GET_TAB");
        // The filter matches only intents whose action is exactly "GET_TAB"; the registration must
        // be paired with the unregisterReceiver call in onDestroy.
        registerReceiver(receiver, filter);

    }

    @Override
    public void initData() {
        // Created before getTab so that the success callback can notify and attach it.
        cardSettingGroupAdapter = new CardSettingGroupAdapter(getSupportFragmentManager(), dataBeans);
        getTab(true);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration made in initView.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Receives the "GET_TAB" broadcasts registered in initView; its onReceive takes no action.
     */
    public class GetTabReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * Expects setupWithViewPager to have already created one tab per entry in dataBeans, because
     * getTabAt(i) is used without a null check. Only index 0 is styled as selected here, since the
     * pager opens on its first page. The tabHolder field is left pointing at the last tab
     * processed.
     */
    private void initTab() {
        for (int i = 0; i < dataBeans.size(); i++) {
            TabLayout.Tab tabTemp = cardSettingTab.getTabAt(i);
            tabTemp.setCustomView(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_card_setting_group_tab, null)));
            tabHolder = new TabHolder(tabTemp.getCustomView());
            // The tab label comes from the entry's type text, not from the adapter's page title.
            tabHolder.textView.setText(dataBeans.get(i).getType());
            if (i == 0) {
                tabHolder.textView.setSelected(true);
                tabHolder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
    }

    /**
     * Holds the tab_tv label inside a tab's custom view, so the label can be styled on selection.
     */
    public class TabHolder {
        TextView textView;

        public TabHolder(View view) {
            textView = view.findViewById(R.id.tab_tv);
        }
    }

    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }


    private void getTab(boolean showProgress) {
        // Requests the card types for the member id stored in preferences; showProgress is passed
        // through to execute.
        new CardTypeAsyGet(new AsyCallBack<CardTypeAsyGet.CardTypeInfo>() {
            @Override
            public void onSuccess(String toast, int what, CardTypeAsyGet.CardTypeInfo info) throws Exception {
                super.onSuccess(toast, what, info);

                // The local entry has an empty id and always sits at index 0, ahead of every
                // server type.
                CardTypeAsyGet.CardTypeInfo.DataBean dataBean = new CardTypeAsyGet.CardTypeInfo.DataBean();
                dataBean.setType("默认");
                dataBean.setId("");
                dataBeans.add(dataBean);
                // Appends without clearing dataBeans, so the list is filled once by the single
                // getTab call in initData.
                dataBeans.addAll(info.getData());
                cardSettingGroupAdapter.notifyDataSetChanged();
                cardSettingVp.setAdapter(cardSettingGroupAdapter);
                // The count excludes the local entry: with 3 server types there are 4 fixed tabs,
                // while with 4 server types there are 5 tabs and the row scrolls.
                if (info.getData().size() < 4) {
                    cardSettingTab.setTabMode(TabLayout.MODE_FIXED);
                } else {
                    cardSettingTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                // Must run before initTab, because linking to the pager is what creates the tabs
                // that initTab customises.
                cardSettingTab.setupWithViewPager(cardSettingVp);

                initTab();
                // Added after initTab, so the initial styling of tab 0 does not pass through this
                // listener.
                cardSettingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        tabHolder = new TabHolder(tab.getCustomView());
                        tabHolder.textView.setSelected(true);
                        tabHolder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        tabHolder = new TabHolder(tab.getCustomView());
                        tabHolder.textView.setSelected(false);
                        tabHolder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);

                // Shows the failure text supplied by the request callback.
                Toast.makeText(CardSettingGroupActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(showProgress);

    }


}
