/*
 * Shows a swipeable stack of member cards fetched from the server and, when a card is dismissed
 * with type 2, asks the server to store that member against the card passed in. Filter values
 * arrive as intent extras in initView, are kept in the activity's String fields, and are sent by
 * getData from initData, so initView must run before initData, and findView must run before both
 * because they use the bound views. Swipe events go from the StackCardsView listener into the
 * adapter, and the adapter's callback then updates the remaining-card count here. The title's
 * filter button opens a filter screen whose result replaces the stored filter fields.
 */
package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beyondsw.lib.widget.StackCardsView;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.CardAdapter;
import com.lc.card.bean.BaseBean;
import com.lc.card.conn.ShakeFriendAsyPost;
import com.lc.card.conn.StoreFriendByShakeAsyPost;
import com.lc.card.view.CardItem;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class ShakeFriendChooseActivity extends BaseActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.stack_card_view)
    StackCardsView cardView;

    private CardAdapter cardAdapter;

    @BindView(R.id.close_iv)
    ImageView closeIv;

    @BindView(R.id.card_count_tv)
    TextView cardCountTv;

    /**
     * Card id from the "cardId" extra; it is sent as cardId2 when a friend is stored, while the
     * dismissed card's own id goes as cardId1.
     */
    private String id;
    /**
     * Filter values that getData sends to the server; initView overwrites these "" defaults with
     * the extras, and getStringExtra gives null for any extra the caller did not put.
     */
    private String name = "";
    private String cityId = "";
    private String provinceId = "";
    private String tradeId = "";
    private String sex = "";
    private String postId = "";

    /**
     * Display texts handed to the filter screen; profession, job and name are compared with a
     * literal in onViewClicked, so they must be non-null when that branch runs.
     */
    private String profession = "";
    private String job = "";
    private String province = "";
    private String city = "";
    @BindView(R.id.rlytRoot)
    RelativeLayout rlytRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake_friend_choose);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        titleRightTv.setText(R.string.filter);
        // The filter entry starts hidden, so the title_right_tv branch of onViewClicked can only
        // be reached once the view is made visible.
        titleRightTv.setVisibility(View.GONE);

        id = getIntent().getStringExtra("cardId");
        name = getIntent().getStringExtra("name");
        postId = getIntent().getStringExtra("jobId");
        tradeId = getIntent().getStringExtra("professionId");
        profession = getIntent().getStringExtra("profession");
        job = getIntent().getStringExtra("job");
        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        provinceId = getIntent().getStringExtra("provinceId");
        cityId = getIntent().getStringExtra("cityId");
        sex = getIntent().getStringExtra("sex");

        // The adapter is created here because both initData's request and bindEvent's listeners
        // use it.
        cardAdapter = new CardAdapter();
        cardView.setAdapter(cardAdapter);
    }

    @Override
    public void initData() {
        // Passes the filters read in initView to the request builder exactly as they were read,
        // including any empty or null values.
        getData(postId, provinceId, cityId, sex, tradeId, name);
    }

    @Override
    public void bindEvent() {
        cardView.addOnCardSwipedListener(new StackCardsView.OnCardSwipedListener() {
            @Override
            public void onCardDismiss(int currItem) {
                // Each card the stack dismisses is passed to the adapter's remove, with 0 and the
                // dismissed position as its arguments.
                cardAdapter.remove(0, currItem);
            }

            @Override
            public void onCardScrolled(View itemView, float score, int currItem) {

            }
        });

        // Called for each swiped card that the adapter reports; id is that card's id, and type
        // decides whether a store request is sent.
        cardAdapter.setSwipeCardCallBack(new CardAdapter.OnSwipeCardCallBack() {
            @Override
            public void onSwipeCardDisMiss(String id, int type) {
                // Only type 2 posts a store request, but every type still refreshes the count
                // below.
                if (type == 2) {
                    // Stores the dismissed card (cardId1) against this activity's card (cardId2)
                    // for the logged-in member; the callback's id parameter shadows the field,
                    // which is why the field is reached through ShakeFriendChooseActivity.this.id.
                    new StoreFriendByShakeAsyPost(
                            new AsyCallBack<BaseBean>() {

                                @Override
                                public void onSuccess(String toast, int type, BaseBean sh) throws Exception {
                                    super.onSuccess(toast, type, sh);

                                    // On success the server's message is shown; on failure nothing
                                    // is shown.
                                    Toast.makeText(ShakeFriendChooseActivity.this, toast, Toast.LENGTH_SHORT).show();

                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);

                                }

                            }).setMemberId(BaseApplication.basePreferences.getUserId()).setCardId1(id)
                            .setCardId2(ShakeFriendChooseActivity.this.id).execute(false);
                }

                // 剩余卡片
                cardCountTv.setText(cardAdapter.getCount() + "");

                // When no cards are left, the whole root layout is hidden instead of showing an
                // empty stack.
                if (cardAdapter.getCount() == 0) {
                    rlytRoot.setVisibility(View.INVISIBLE);
                }
            }
        });

        // No other setResult appears in this class, so the caller always gets RESULT_CANCELED from
        // this screen.
        setResult(RESULT_CANCELED);
    }

    public void finishes() {
        finish();
    }

    @OnClick({R.id.back_ll, R.id.close_iv, R.id.title_right_tv})
    public void onViewClicked(View view) {
        // Ignores the click when fastClick() returns true.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.close_iv:
                finish();
                break;
            case R.id.title_right_tv: // 筛选
                Intent intent = new Intent(context, ShakeFriendFilterActivity.class);
                // A stored value of "无限制" is sent as an empty string for profession, job and name;
                // the other filters are forwarded as stored.
                intent.putExtra("profession", profession.equals("无限制") ? "" : profession);
                intent.putExtra("job", job.equals("无限制") ? "" : job);
                intent.putExtra("name", name.equals("无限制") ? "" : name);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("sex", sex);
                intent.putExtra("provinceId", provinceId);
                intent.putExtra("cityId", cityId);
                intent.putExtra("sex", sex);
                // The filter screen's reply comes back through onActivityResult under the
                // CONDITION request code.
                startActivityForResult(intent, CONDITION);
                break;
        }
    }

    /**
     * Requests cards that match the given filters for the logged-in member and, on success, wraps
     * each returned DataBean in a CardItem view and adds it to the adapter.
     */
    private void getData(String postId, String provinceId, String cityId, String sex, String tradeId, String name) {
        new ShakeFriendAsyPost(new AsyCallBack<ShakeFriendAsyPost.ShakeFriendInfo>() {
            @Override
            public void onSuccess(String toast, int type, ShakeFriendAsyPost.ShakeFriendInfo sh) throws Exception {
                super.onSuccess(toast, type, sh);
                List<CardItem> itemList = new ArrayList<>();
                for (ShakeFriendAsyPost.ShakeFriendInfo.DataBean dataBean : sh.getData()) {
                    CardItem cardItem = new CardItem(context);
                    cardItem.setDataBean(dataBean);
                    itemList.add(cardItem);
                }

                // 页面上是否有卡片
                if (itemList.size() == 0) { // 没卡片了
                    closeIv.setVisibility(View.INVISIBLE); // 关闭按钮不允许再按
                } else { // 有卡片
                    closeIv.setVisibility(View.VISIBLE); // 关闭按钮可用
                }

                // After the items are appended, the count label is set to the number of cards in
                // this batch.
                cardAdapter.appendItems(itemList);

                // 剩余卡片
                cardCountTv.setText(itemList.size() + "");
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                // A failed request leaves the stack and the count as they were.
                super.onFail(toast, type);


            }
        }).setMemberId(BaseApplication.basePreferences.getUserId()).setCityId(cityId)
                .setPostId(postId).setProvinceId(provinceId)
                .setSex(sex).setTradeId(tradeId)
                .setName(name).execute(false);
    }

    /**
     * Request code that links startActivityForResult in onViewClicked to the check in
     * onActivityResult.
     */
    private int CONDITION = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for CONDITION that carries data updates the filters, and the name
        // filter is not taken from that result.
        if (resultCode == RESULT_OK && requestCode == CONDITION && data != null) {
            postId = data.getStringExtra("jobId");
            tradeId = data.getStringExtra("professionId");

            profession = data.getStringExtra("profession");
            job = data.getStringExtra("job");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            provinceId = data.getStringExtra("provinceId");
            cityId = data.getStringExtra("cityId");
            sex = data.getStringExtra("sex");
        }

    }


}
