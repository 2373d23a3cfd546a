/*
 * Nearby-card exchange screen. It reads the user's coordinates and own card id from the launching
 * Intent and pages through nearby cards from FindNearCardAsyPost into a three-column grid. The
 * user can save single cards or mark cards as ignored, then save all the rest in one request.
 * getNearCard is the single loading path for the first load, pull-to-refresh and load-more, and it
 * shares page, keyID and dataBeans with the click handlers. keyID returned by the server is sent
 * back on later page requests and on the save-all request.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lc.card.adapter.recyclerview.CardExchangeRvAdapter;
import com.lc.card.bean.BaseBean;
import com.lc.card.conn.FindNearCardAsyPost;
import com.lc.card.conn.StoreAllCardAsyPost;
import com.lc.card.conn.StoreCardAsyPost;
import com.lc.card.view.progress.RoundProcessDialog;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片互换
 */
public class CardExchangeActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.card_exchange_rv)
    LRecyclerView mCardExchangeRv;
    @BindView(R.id.one_key_to_save_tv)
    TextView mOneKeyToSaveTv;
    /**
     * Coordinates and the user's own card id come from the launching Intent in initView and are
     * sent unchanged with every nearby-card request.
     */
    private String latitude;
    private String longitude;
    private String cardId;
    private GridLayoutManager gridLayoutManager;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private CardExchangeRvAdapter exchangeRvAdapter;
    /**
     * Server-issued key, empty until a response carries a non-null one. From then on it goes with
     * page requests and the save-all request.
     */
    private String keyID = "";
    /**
     * Page of the last request. It is reset to 1 on refresh, incremented before a load-more and
     * decremented again if that load fails.
     */
    private int page = 1;
    private RoundProcessDialog dialog;
    /**
     * Backing list given to the adapter; the positions passed to shoucang and hulue index into it.
     */
    private List<FindNearCardAsyPost.NearCardInfo.DataBean> dataBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_exchange);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTitleTv.setText(R.string.card_exchange);

        Intent intent = getIntent();
        latitude = intent.getStringExtra("latitude");
        longitude = intent.getStringExtra("longitude");
        cardId = intent.getStringExtra("card_id");
    }

    @Override
    public void initData() {

        gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        exchangeRvAdapter = new CardExchangeRvAdapter(context);

        mCardExchangeRv.setLayoutManager(gridLayoutManager);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(exchangeRvAdapter);
        mCardExchangeRv.setAdapter(lRecyclerViewAdapter);

        // The progress dialog is shown only before the first load, but onEnd dismisses it after
        // every request, refreshes and load-mores included.
        dialog = new RoundProcessDialog(context, "正在为您搜索附近人");
        dialog.show();
        getNearCard(page, false, keyID, true);
    }

    @Override
    public void bindEvent() {
        mCardExchangeRv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getNearCard(page, false, keyID,false);
            }
        });

        mCardExchangeRv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getNearCard(++page, true, keyID,false);
            }
        });
    }

    /**
     * Saves the card at position to the user's holder. A card whose store flag is already 1 is
     * skipped without any request. On success the flag is flipped and the grid redrawn, so a card
     * at 0 becomes 1.
     */
    public void shoucang(final int position) {
        if (dataBeans.get(position).getStore() == 1) {
            return;
        }

        new StoreCardAsyPost(new AsyCallBack<BaseBean>() {
            @Override
            public void onSuccess(String toast, int type, BaseBean baseBean) throws Exception {
                super.onSuccess(toast, type, baseBean);

                if (dataBeans.get(position).getStore() == 1) {
                    dataBeans.get(position).setStore(0);
                } else {
                    dataBeans.get(position).setStore(1);
                }

                exchangeRvAdapter.notifyDataSetChanged();
                Toast.makeText(CardExchangeActivity.this, toast, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                Toast.makeText(CardExchangeActivity.this, toast, Toast.LENGTH_SHORT).show();
            }
        }).setCardId(dataBeans.get(position).getCardId())
                .setMemberId(BaseApplication.basePreferences.getUserId())
                .setMyCardId(cardId).execute(false);
    }

    /**
     * Toggles the ignore mark of the card at position locally only; no request is made. The
     * save-all button reads this mark later when it builds its ignore list.
     */
    public void hulue(int position) {
        if (dataBeans.get(position).isNeglect()) {
            dataBeans.get(position).setNeglect(false);
        } else {
            dataBeans.get(position).setNeglect(true);
        }

        exchangeRvAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.back_ll, R.id.one_key_to_save_tv})
    public void onViewClicked(View view) {
        // Clicks are dropped whenever fastClick() returns true.
        if (fastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.one_key_to_save_tv:
                String ignoreCardIds = "";

                // With no cards loaded, a toast is shown and no request is sent.
                if (dataBeans == null || dataBeans.isEmpty()) {
                    UtilToast.show("当前暂无可收藏名片");
                    return;
                }

                // Joins the ids of ignored cards, each followed by a comma. For example, ignored
                // ids 5 and 9 give "5,9,", and the trailing comma is cut below to leave "5,9".
                // With nothing ignored the string stays empty and is sent as is.
                for (FindNearCardAsyPost.NearCardInfo.DataBean dataBean : dataBeans) {
                    if (dataBean.isNeglect()) {
                        ignoreCardIds = ignoreCardIds + dataBean.getCardId() + ",";
                    }
                }

                if (!ignoreCardIds.isEmpty()) {
                    ignoreCardIds = ignoreCardIds.substring(0, ignoreCardIds.length() - 1);
                }

                // On success the user is sent on to PersonalCardHolderTwoActivity and this screen
                // closes. On failure only the server's message is shown.
                new StoreAllCardAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int type, BaseBean baseBean) throws Exception {
                        super.onSuccess(toast, type, baseBean);

                        Toast.makeText(CardExchangeActivity.this, toast, Toast.LENGTH_SHORT).show();
                        startVerifyActivity(PersonalCardHolderTwoActivity.class);
                        finish();
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        Toast.makeText(CardExchangeActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setMemberId(BaseApplication.basePreferences.getUserId())
                        .setKeyId(keyID)
                        .setMyCardId(cardId)
                        .setIgnoreCardId(ignoreCardIds).execute(true);
                break;
        }
    }

    /**
     * Requests one page of nearby cards. With isLoadMore false the list is replaced and the
     * refresh indicator ended. With true the page is appended, so after pages 1 and 2 the list
     * holds both in order.
     */
    private void getNearCard(final int pageNum, final boolean isLoadMore, String keyId, boolean showDialog) {
        new FindNearCardAsyPost(new AsyCallBack<FindNearCardAsyPost.NearCardInfo>() {
            @Override
            public void onSuccess(String toast, int type, FindNearCardAsyPost.NearCardInfo nearCardInfo) throws Exception {
                super.onSuccess(toast, type, nearCardInfo);

                if (isLoadMore) {
                    dataBeans.addAll(nearCardInfo.getData());
                } else {
                    dataBeans.clear();
                    dataBeans.addAll(nearCardInfo.getData());
                    mCardExchangeRv.refreshComplete(1);
                }

                exchangeRvAdapter.setDataBeans(dataBeans);

                // A response without a key keeps the previous value.
                if (nearCardInfo.getKeyId() != null) {
                    keyID = nearCardInfo.getKeyId();
                }

                // more == 0 marks the list as having no further pages; any other value clears that
                // mark again.
                if (nearCardInfo.getMore() == 0) {
                    mCardExchangeRv.setNoMore(true);
                } else {
                    mCardExchangeRv.setNoMore(false);
                }

                // The save-all button becomes clickable with the red background as soon as any
                // card in the page just loaded has store 0.
                for (FindNearCardAsyPost.NearCardInfo.DataBean dataBean : nearCardInfo.getData()) {
                    if (dataBean.getStore() == 0) {
                        mOneKeyToSaveTv.setClickable(true);
                        mOneKeyToSaveTv.setBackgroundResource(R.drawable.main_red_color_button_bg_shape);
                    }
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Undoes the pre-increment from onLoadMore, so the same page is requested on the
                // next load-more.
                if (isLoadMore) {
                    page--;
                }
                Toast.makeText(CardExchangeActivity.this, toast, Toast.LENGTH_SHORT).show();
                // Ends the refresh indicator after any failure, whether the request was a refresh
                // or a load-more.
                mCardExchangeRv.refreshComplete(1);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                dialog.dismiss();
            }
        }).setPage(pageNum + "")
                .setKeyId(keyID)
                .setLatitude(latitude)
                .setLongitude(longitude)
                .setCardId(cardId).execute(false);
    }
}
