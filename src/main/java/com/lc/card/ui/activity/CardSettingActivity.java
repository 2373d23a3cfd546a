/*
 * Manages the user's card categories in a four-column grid and lets one be picked for a card.
 * initData builds the adapter and loads the categories, with a local "默认" entry placed first.
 * bindEvent then wires choose and delete callbacks on that adapter, so it depends on initData
 * having run first. Choosing sends a set-type request for the card id from the intent and returns
 * the chosen name and id as the activity result. Deleting reloads the whole list, while adding
 * appends the new category locally; both send a "GET_TAB" broadcast. The title-right text toggles
 * the adapter's edit mode.
 */
package com.lc.card.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.lc.card.adapter.recyclerview.CardSettingRvAdapter;
import com.lc.card.bean.BaseBean;
import com.lc.card.conn.AddCardTypeAsyPost;
import com.lc.card.conn.CardTypeAsyGet;
import com.lc.card.conn.DeleteCardTypeAsyPost;
import com.lc.card.conn.SetCardTypeAsyPost;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.view.EmojiEditText;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

public class CardSettingActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout mTitleBgRl;
    @BindView(R.id.search_content_edt)
    EmojiEditText mSearchContentEdt;
    @BindView(R.id.add_iv)
    ImageView mAddIv;
    @BindView(R.id.search_ll)
    LinearLayout mSearchLl;
    @BindView(R.id.card_setting_rv)
    RecyclerView mCardSettingRv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    private GridLayoutManager mGridLayoutManager;
    private CardSettingRvAdapter rvAdapter;
    /**
     * Mirrors the edit mode last passed to the adapter; it starts false and flips on each
     * title-right tap.
     */
    private boolean editable = false;
    /**
     * Backs the grid. After a load, index 0 is the local default entry, and the delete callback's
     * position indexes straight into this list.
     */
    private List<CardTypeAsyGet.CardTypeInfo.DataBean> dataBeans = new ArrayList<>();

    /**
     * Intent extra key under which callers pass the card id.
     */
    public static String CARD_ID = "card_id";

    /**
     * Read in initView; it is null if the extra was not supplied, and it is sent as the card id
     * when a category is chosen.
     */
    private String card_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_setting);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTitleTv.setText(R.string.card_setting);
        titleRightTv.setText(R.string.edit);

        card_id = getIntent().getStringExtra(CARD_ID);
    }

    @Override
    public void initData() {
        // Four spans; orientation 1 is vertical, and the last argument keeps the layout
        // unreversed.
        mGridLayoutManager = new GridLayoutManager(context, 4, 1, false);
        rvAdapter = new CardSettingRvAdapter(context);

        mCardSettingRv.setLayoutManager(mGridLayoutManager);
        mCardSettingRv.setAdapter(rvAdapter);

        getType();
    }

    private void getType() {
        // The list is cleared before the request. On failure it stays empty and the adapter is not
        // handed the list again.
        dataBeans.clear();
        new CardTypeAsyGet(new AsyCallBack<CardTypeAsyGet.CardTypeInfo>() {
            @Override
            public void onSuccess(String toast, int what, CardTypeAsyGet.CardTypeInfo cardTypeInfo) throws Exception {
                super.onSuccess(toast, what, cardTypeInfo);
                // The default entry is added locally with id "", so choosing it sends a type id of
                // "" and returns "" as the result id.
                CardTypeAsyGet.CardTypeInfo.DataBean dataBean = new CardTypeAsyGet.CardTypeInfo.DataBean();
                dataBean.setType("默认");
                dataBean.setId("");
                dataBeans.add(dataBean);
                // Server categories follow the default entry; for example, two server types give
                // the list [默认, t1, t2].
                dataBeans.addAll(cardTypeInfo.getData());
                rvAdapter.setDataBeans(dataBeans);
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
    }

    @Override
    public void bindEvent() {
        // Choosing a category first saves it for card_id; only on success is RESULT_OK returned
        // with extras "name" and "id" and the screen closed.
        rvAdapter.setChooseCallBack(new ClickCallBack<CardTypeAsyGet.CardTypeInfo.DataBean>() {
            @Override
            public void onClick(CardTypeAsyGet.CardTypeInfo.DataBean dataBean) {
                new SetCardTypeAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int what, BaseBean baseBean) throws Exception {
                        super.onSuccess(toast, what, baseBean);
                        Toast.makeText(CardSettingActivity.this, toast, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("name", dataBean.getType());
                        intent.putExtra("id", dataBean.getId());
                        CardSettingActivity.this.setResult(Activity.RESULT_OK, intent);
                        CardSettingActivity.this.finish();
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        super.onFail(toast, what);
                        Toast.makeText(CardSettingActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setCardId(card_id).setMemberId(BaseApplication.basePreferences.getUserId()).setTypeId(dataBean.getId()).execute(true);
            }
        });

        // The integer is a position in dataBeans, and its id becomes the type id to delete.
        rvAdapter.setDeleteCallBack(new ClickCallBack<Integer>() {
            @Override
            public void onClick(Integer integer) {
                new DeleteCardTypeAsyPost(new AsyCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(String toast, int what, BaseBean baseBean) throws Exception {
                        super.onSuccess(toast, what, baseBean);
                        Toast.makeText(CardSettingActivity.this, toast, Toast.LENGTH_SHORT).show();
                        // A full reload rebuilds the list with the default entry first, so later
                        // delete positions line up with the grid again.
                        getType();
                        // Any receiver registered for "GET_TAB" is told that the category set
                        // changed.
                        sendBroadcast(new Intent("GET_TAB"));
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        super.onFail(toast, what);
                        Toast.makeText(CardSettingActivity.this, toast, Toast.LENGTH_SHORT).show();
                    }
                }).setTypeId(dataBeans.get(integer).getId()).setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
            }
        });
    }

    @OnClick({R.id.back_ll, R.id.add_iv, R.id.title_right_tv})
    public void onViewClicked(View view) {
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.add_iv:
                // Only exactly empty text is rejected; whitespace-only text passes this check and
                // is sent.
                if (mSearchContentEdt.getText().toString().isEmpty()) {
                    Toast.makeText(context, "添加分类不可为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rejects an exact match of the default label, which exists only locally and could
                // otherwise appear twice.
                if (mSearchContentEdt.getText().toString().equals("默认")) {
                    Toast.makeText(context, "默认分类已存在", Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success the new category is appended locally instead of reloading, and the
                // adapter is told to redraw. The input box is then cleared.
                new AddCardTypeAsyPost(new AsyCallBack<AddCardTypeAsyPost.AddCardInfo>() {
                    @Override
                    public void onSuccess(String toast, int what, Object o, AddCardTypeAsyPost.AddCardInfo addCardInfo) throws Exception {
                        super.onSuccess(toast, what, o, addCardInfo);
                        CardTypeAsyGet.CardTypeInfo.DataBean dataBean = new CardTypeAsyGet.CardTypeInfo.DataBean();
                        dataBean.setType(addCardInfo.getData().getType());
                        dataBean.setId(addCardInfo.getData().getTypeId());
                        dataBeans.add(dataBean);
                        rvAdapter.notifyDataSetChanged();
                        Toast.makeText(CardSettingActivity.this, toast, Toast.LENGTH_SHORT).show();
                        sendBroadcast(new Intent("GET_TAB"));
                        mSearchContentEdt.setText("");
                    }

                    @Override
                    public void onFail(String toast, int what) throws Exception {
                        super.onFail(toast, what);
                        UtilToast.show(toast);
                    }
                }).setMemberId(BaseApplication.basePreferences.getUserId()).setType(mSearchContentEdt.getText().toString()).execute(true);
                break;
            case R.id.title_right_tv:
                // Toggle: from false the text becomes 完成 and editable becomes true; the next tap
                // restores 编辑 and false. Either way the new state is pushed to the adapter.
                if (editable) {
                    titleRightTv.setText("编辑");
                    editable = false;
                } else {
                    titleRightTv.setText("完成");
                    editable = true;
                }
                rvAdapter.setEditable(editable);
                break;
            default:
                break;
        }
    }
}
