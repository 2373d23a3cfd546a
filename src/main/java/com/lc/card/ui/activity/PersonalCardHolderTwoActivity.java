/*
 * Shows the cards stored for the member id kept in preferences as a three-column, paged grid, with
 * an index list beside it that filters the grid. getNumData fills the index once at creation.
 * onResume and index taps reset page to 1 and call getCardData, which replaces the grid contents,
 * while load-more raises page and appends. The shared name and page fields carry the current
 * filter and page between these calls, and each response maps name back to the header title. A
 * header row added in initData opens search, and the title-right button fetches card types and
 * opens group settings.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.CardHoldeGridRvAdapter;
import com.lc.card.adapter.recyclerview.CardHoldeNumAdapter;
import com.lc.card.conn.CardHolderTwoAsyGet;
import com.lc.card.conn.CardHolderTwoNumAsyGet;
import com.lc.card.conn.CardTypeAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.util.Util;
import com.lc.card.view.NoScrollListView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片夹2
 */
public class PersonalCardHolderTwoActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right_tv)
    TextView mTitleRightTv;
    @BindView(R.id.card_holder_rv_card)
    LRecyclerView mCardHolderCardRv;
    @BindView(R.id.card_holder_rv_num)
    NoScrollListView lst;

    /**
     * Not bound by annotation; addHeader looks them up in the inflated header rather than the
     * activity layout.
     */
    TextView mSearchContentEdt;
    TextView mSearchTv;

    private GridLayoutManager gridLayoutManager;
    private CardHoldeGridRvAdapter cardGridRvAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * The same list object is shared with the grid adapter and is mutated in place by getCardData.
     */
    private List<CardHolderTwoAsyGet.Info.DataBean> cardHolderBeans;
    private CardHoldeNumAdapter cardHoldeNumAdapter;
    private List<String> numList;
    /**
     * Current server filter: "" for all, "star", "other", or an index entry sent as is.
     */
    private String name = "";
    /**
     * One-based page of the last request. Load-more raises it before asking, and an empty or
     * failed result lowers it again; for example, an empty page 2 puts it back to 1, so the next
     * load-more retries page 2.
     */
    private int page = 1;
    /**
     * Header label for the active filter. It is set in addHeader, so responses handled in
     * getCardData rely on the header already existing.
     */
    private TextView itemTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_card_holder_two);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Both lists exist before getNumData runs, because its callback appends to numList.
        cardHolderBeans = new ArrayList<>();
        numList = new ArrayList<>();
        getNumData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, keeping the filter held in name, with the
        // loading dialog shown and the results replacing the grid.
        page = 1;
        getCardData(name, page, false, true);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTitleTv.setText(R.string.card_holder);
        mTitleRightTv.setText(R.string.classify);

        lst.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void initData() {
        // Three columns, vertical, not reversed.
        gridLayoutManager = new GridLayoutManager(context, 3, OrientationHelper.VERTICAL, false);
        mCardHolderCardRv.setLayoutManager(gridLayoutManager);
        cardGridRvAdapter = new CardHoldeGridRvAdapter(context, cardHolderBeans);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(cardGridRvAdapter);
        mCardHolderCardRv.setAdapter(lRecyclerViewAdapter);
        mCardHolderCardRv.setNestedScrollingEnabled(true);
        // Load-more starts off; getCardData turns it on only when a response reports more equal to
        // 1.
        mCardHolderCardRv.setLoadMoreEnabled(false);
        // addHeader uses lRecyclerViewAdapter, so it has to run after the adapter is created.
        addHeader();
    }

    @Override
    public void bindEvent() {
        mCardHolderCardRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only ends the indicator and does not fetch again.
                mCardHolderCardRv.refreshComplete(1);
            }
        });
        mCardHolderCardRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; getCardData steps it back on an empty or
                // failed result.
                page += 1;
                getCardData(name, page, true, false);
            }
        });


        cardGridRvAdapter.setClickCallBack(new ClickCallBack<CardHolderTwoAsyGet.Info.DataBean>() {
            @Override
            public void onClick(CardHolderTwoAsyGet.Info.DataBean dataBean) {
                // Opens the card view with the fixed arguments "3" and "true" plus fields of the
                // tapped card.
                BrowseCardActivity.cardInfoActivity2(context, "3", dataBean.getId(), dataBean.getBName(), dataBean.getIsStart()
                        , dataBean.getType(), dataBean.getPath(), dataBean.getCompany(), dataBean.getPost(), "true");
            }

        });

        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the tapped index entry to the server filter: "全部" to "", "☆" to "star", "#"
                // to "other", and any other entry as it stands. Every choice restarts at page 1
                // and replaces the grid.
                page = 1;
                if (numList.get(position).equals("全部")) {
                    name = "";
                    getCardData(name, page, false, true);
                } else if (numList.get(position).equals("☆")) {
                    name = "star";
                    getCardData(name, page, false, true);
                } else if (numList.get(position).equals("#")) {
                    name = "other";
                    getCardData(name, page, false, true);
                } else {
                    name = numList.get(position);
                    getCardData(name, page, false, true);
                }
            }
        });
    }

    public void addHeader() {
        // Inflated against the list for layout params but not attached, since the header adapter
        // adds it below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_card_holder_two, mCardHolderCardRv, false);
        // The view returned by the scaling helper is the one added and searched from here on.
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        lRecyclerViewAdapter.addHeaderView(view);
        itemTitle = (TextView) view.findViewById(R.id.item_card_holder_two_txt_title);
        mSearchContentEdt = (TextView) view.findViewById(R.id.search_content_edt);
        mSearchTv = (TextView) view.findViewById(R.id.search_tv);
        itemTitle.setText("全部");
        // The search field and the search button both open the same search screen, tagged with the
        // personal card holder source.
        mSearchContentEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, HumanCircleSearchActivity.class).putExtra("from", Util.FROM_PERSONAL_CARD_HOLDER));
            }
        });
        mSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, HumanCircleSearchActivity.class).putExtra("from", Util.FROM_PERSONAL_CARD_HOLDER));
            }
        });
    }

    /**
     * count is the page number sent, isLoadMore chooses append or replace, and isLoadDialog goes
     * to execute. The callbacks use the name parameter, not the field, so they reflect the filter
     * that was actually requested.
     */
    public void getCardData(final String name, int count, final boolean isLoadMore, boolean isLoadDialog) {
        new CardHolderTwoAsyGet(new AsyCallBack<CardHolderTwoAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int what, CardHolderTwoAsyGet.Info info) throws Exception {
                super.onSuccess(toast, what, info);
                // Reverses the mapping made by the index click handler, so "star" shows "☆" and
                // "other" shows "#".
                if (name.equals("")) {
                    itemTitle.setText("全部");
                } else if (name.equals("star")) {
                    itemTitle.setText("☆");
                } else if (name.equals("other")) {
                    itemTitle.setText("#");
                } else {
                    itemTitle.setText(name);
                }

                if (isLoadMore) {
                    // An empty append result means no further data, so page returns to the last
                    // page that was loaded.
                    if (info.getData() == null || info.getData().isEmpty()) {
                        page -= 1;
                    } else {
                        cardHolderBeans.addAll(info.getData());
                        // Under the "star" filter, every held card gets isStart set to 1, not only
                        // the newly added ones.
                        for (int i = 0; i < cardHolderBeans.size(); i++) {
                            if ("star".equals(name)) {
                                cardHolderBeans.get(i).setIsStart(1);
                            }
                        }
                    }
                } else {
                    // A non-append result always clears the list first, so a null or empty
                    // response empties the grid.
                    cardHolderBeans.clear();
                    if (info.getData() != null && !info.getData().isEmpty()) {
                        cardHolderBeans.addAll(info.getData());
                    }
                }

                cardGridRvAdapter.setDataBeans(cardHolderBeans);
                // A value of 1 for more enables load-more; any other value disables it.
                if (info.getMore() == 1) {
                    mCardHolderCardRv.setLoadMoreEnabled(true);
                } else {
                    mCardHolderCardRv.setLoadMoreEnabled(false);
                }
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                UtilToast.show(toast);
                // Only load-more requests moved page forward before the request, so only they undo
                // it.
                if (isLoadMore) {
                    page -= 1;
                }
            }

            @Override
            public void onEnd(String toast, int what) throws Exception {
                super.onEnd(toast, what);
                // Ends any pull-to-refresh indicator once the request finishes.
                mCardHolderCardRv.refreshComplete(1);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).setName(name).setPage(count + "").execute(isLoadDialog);
    }

    /**
     * Fetches the index entries and builds the index list adapter from them. It is called only
     * from onCreate, so numList is filled once.
     */
    public void getNumData() {
        new CardHolderTwoNumAsyGet(new AsyCallBack<CardHolderTwoNumAsyGet.Info>() {
            @Override
            public void onSuccess(String toast, int what, CardHolderTwoNumAsyGet.Info info) throws Exception {
                super.onSuccess(toast, what, info);

                // An empty string is placed first, ahead of the server entries.
                numList.add("");
                if (info.getData() != null && !info.getData().isEmpty()) {
                    numList.addAll(info.getData());
                }

                cardHoldeNumAdapter = new CardHoldeNumAdapter(PersonalCardHolderTwoActivity.this, numList);
                lst.setAdapter(cardHoldeNumAdapter);
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
                UtilToast.show(toast);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
    }


    @OnClick({R.id.back_ll, R.id.title_right_tv})
    public void onViewClicked(View view) {
        // fastClick drops rapid repeat taps on both buttons.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_tv:
                // Card types are fetched on each tap, without the loading dialog, and the result
                // is handed straight to the group settings screen.
                new CardTypeAsyGet(new AsyCallBack<CardTypeAsyGet.CardTypeInfo>() {
                    @Override
                    public void onSuccess(String toast, int what, CardTypeAsyGet.CardTypeInfo info) throws Exception {
                        super.onSuccess(toast, what, info);
                        CardSettingGroupActivity.toCardSettingGroupActivity(context, info);
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        super.onFail(toast, what);
                        UtilToast.show(toast);
                    }
                }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
                break;
        }
    }
}
