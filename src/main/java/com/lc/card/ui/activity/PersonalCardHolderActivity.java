/*
 * Shows the stored user's card holder as a vertical list of groups, with sticky group headers and
 * a side letter index. Each onResume rebuilds the sticky decoration, shows a progress dialog and
 * requests the short card list. The success callback turns the star list and the A–Z and other
 * lists into CardHolderBean groups in cardHolderBeans, then gives them to the adapter and to the
 * SlideView index. onEnd dismisses the dialog. The header listener, the adapter and onTouch all
 * read cardHolderBeans by index, so the group order in that list is both the display order and the
 * index order.
 */
package com.lc.card.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gavin.com.library.PowerfulStickyDecoration;
import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;
import com.lc.card.BaseActivity;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.CardHolderLinearRvAdapter;
import com.lc.card.bean.CardHolderBean;
import com.lc.card.bean.CardHolderContentBean;
import com.lc.card.conn.CardTypeAsyGet;
import com.lc.card.conn.ShortCardNumberAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.util.DensityUtil;
import com.lc.card.util.Util;
import com.lc.card.view.SlideView;
import com.lc.card.view.progress.ProcessCardDialog;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人名片夹列表
 */
public class PersonalCardHolderActivity extends BaseActivity implements SlideView.OnTouchLetterListener {

    @BindView(R.id.back_iv)
    ImageView mBackIv;
    @BindView(R.id.back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right_tv)
    TextView mTitleRightTv;
    @BindView(R.id.search_content_edt)
    TextView mSearchContentEdt;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.card_holder_rv)
    RecyclerView mCardHolderRv;
    @BindView(R.id.slide_view)
    SlideView mSlideView;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.search_ll)
    LinearLayout search_ll;
    /**
     * Created once in initData and set on the RecyclerView again by every setView call; onTouch
     * also uses it to jump to a group.
     */
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Created in initData and must exist before bindEvent sets its click callback and before
     * setView attaches it.
     */
    private CardHolderLinearRvAdapter mLinearRvAdapter;
    /**
     * Groups in display order: the star group "*" first when present, then each non-empty letter
     * A–Z, then "#". It is cleared and refilled on every load, and the header listener and onTouch
     * index into it.
     */
    private List<CardHolderBean> cardHolderBeans = new ArrayList<>();//解析后的list
    /**
     * Kept so the next setView can remove it before adding a new one; otherwise each resume would
     * stack another set of headers.
     */
    private PowerfulStickyDecoration decoration;//吸顶
    /**
     * Built in initData and passed to every decoration that setView builds, so setView depends on
     * initData having run.
     */
    private PowerGroupListener listener;//吸顶listener
    /**
     * Overwritten with the tapped item's group only when that group is non-empty; otherwise it
     * keeps its previous value.
     */
    private String letter = "";
    /**
     * Replaced on each resume, and the old one is dismissed first so only one is ever shown. The
     * request's onEnd dismisses the current one.
     */
    private ProcessCardDialog processCardDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id looked up by the binding class is required, so this layout must contain all of
        // them or binding throws.
        setContentView(R.layout.activity_personal_card_holder);
        //默认隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void findView() {
        // Assigns the @BindView fields and wires the three @OnClick views; all view fields are
        // null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTitleTv.setText(R.string.card_holder);
        mTitleRightTv.setText(R.string.classify);
        //知道哪个控件被点击了(提示框)
        mSlideView.setPromptBox(centerTv);
    }

    /**
     * Only builds the header listener, layout manager and adapter. No data is loaded here; loading
     * starts in onResume.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void initData() {
        //吸顶listener
        listener = new PowerGroupListener() {
            // Builds a fresh header view each call. It uses the position handed in by the
            // decoration as an index into cardHolderBeans and shows the star icon for "*" and the
            // group text for anything else.
            @Override
            public View getGroupView(int position) {
                // A position past the group count gets null; for example, with 3 groups, position
                // 5 returns null instead of throwing.
                if (cardHolderBeans.size() > position) {
                    //获取作为标头的view
                    View view = LayoutInflater.from(context).inflate(R.layout.view_decoration, null, false);
                    ImageView imageView = view.findViewById(R.id.decoration_iv);
                    TextView textView = view.findViewById(R.id.decoration_tv);
                    // Every group built in this class has a non-null name ("*", a letter or "#"),
                    // so equals is called on it directly.
                    if (cardHolderBeans.get(position).getGroup().equals("*")) {
                        textView.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.mipmap.start_icon);
                    } else {
                        imageView.setVisibility(View.GONE);
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(cardHolderBeans.get(position).getGroup());
                    }
                    return view;
                } else {
                    return null;
                }
            }

            @Override
            public String getGroupName(int position) {
                // Same bounds rule as getGroupView: the group name when the index is in range,
                // null when it is past the end.
                if (cardHolderBeans.size() > position) {
                    return cardHolderBeans.get(position).getGroup();
                } else {
                    return null;
                }

            }
        };
        //个人名片夹列表(布局管理器)
        mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        //个人名片夹列表(适配器)
        mLinearRvAdapter = new CardHolderLinearRvAdapter(context);

    }

    /**
     * Reloads on every resume, so changes made in the card view or settings screens show when the
     * user returns. setView runs first, then the dialog is shown, and initContent last.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setView();
        // Dismissing the earlier dialog before replacing it keeps a quick pause and resume from
        // leaving an orphaned dialog on screen.
        if (processCardDialog != null)
            processCardDialog.dismiss();
        processCardDialog = new ProcessCardDialog(this);
        processCardDialog.show();
        initContent();
    }

    /**
     * Needs listener, mLinearLayoutManager and mLinearRvAdapter from initData. It re-sets the
     * layout manager and adapter each time and swaps in a newly built decoration.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void setView() {
        //移除上次添加的吸顶，避免重复叠加
        if (decoration != null) {
            // Removing the old decoration first means only one set of sticky headers is drawn
            // after repeated resumes.
            mCardHolderRv.removeItemDecoration(decoration);
        }
        //吸顶
        decoration = PowerfulStickyDecoration.Builder
                //第一步
                .init(listener)
                //分组栏高度
                .setGroupHeight(DensityUtil.dip2px(context, 22))
                //分组背景色
                .setGroupBackground(getResources().getColor(R.color.white))
                //隔离条颜色
                .setDivideColor(getResources().getColor(R.color.white))
                //隔离条高度
                .setDivideHeight(DensityUtil.dip2px(context, 1))
                //是否应用缓存，缓存用户列表组中的信息
                .setCacheEnable(true)
                //强引用
                .setStrongReference(true)
                //分组点击监听
                .setOnClickListener(new OnGroupClickListener() {
                    // Empty handler, so tapping a sticky header does nothing.
                    @Override
                    public void onClick(int adapterPos, int position) {
                    }
                })
                //渲染
                .build();
        //设置RecyclerView的布局管理器(垂直)
        mCardHolderRv.setLayoutManager(mLinearLayoutManager);
        //设置吸顶
        mCardHolderRv.addItemDecoration(decoration);
        //设置RecyclerView适配器
        mCardHolderRv.setAdapter(mLinearRvAdapter);
        //解析后的bean(数据填充)
        mLinearRvAdapter.setTestBeanList(cardHolderBeans);
        // Registers this activity so letters touched on the side index reach onTouch.
        mSlideView.setListener(this);
    }

    @Override
    public void bindEvent() {
        //点击搜索框
        mSearchContentEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "from" extra lets the search screen know it was opened from the card holder;
                // search_tv in onViewClicked sends the same extra.
                startActivity(new Intent(context, HumanCircleSearchActivity.class)
                        .putExtra("from", Util.FROM_PERSONAL_CARD_HOLDER));
            }
        });
        //点击其中一个名片条目(跳转到查看名片页面)
        mLinearRvAdapter.setClickCallBack(new ClickCallBack<CardHolderContentBean>() {
            @Override
            public void onClick(CardHolderContentBean cardHolderContentBean) {
                if (cardHolderContentBean.getGroup() != null && !cardHolderContentBean.getGroup().isEmpty()) {
                    letter = cardHolderContentBean.getGroup();
                }
                // Opens the card view with the tapped entry's fields and the fixed "3" and "true"
                // arguments as written.
                BrowseCardActivity.cardInfoActivity2(context, "3",
                        cardHolderContentBean.getId(),
                        cardHolderContentBean.getbName(),
                        cardHolderContentBean.getIsStar(),
                        cardHolderContentBean.getType(),
                        cardHolderContentBean.getPath(),
                        cardHolderContentBean.getCompany(),
                        cardHolderContentBean.getPost(),
                        "true");
            }
        });
        //上滑隐藏搜索栏，下滑显示
        mCardHolderRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses a 10-pixel threshold per scroll event: dy 15 hides the bar, dy -15 shows
                // it, and anything from -10 to 10 leaves it as it is, so small movements don't
                // toggle it.
                if (dy > 10) {
                    search_ll.setVisibility(View.GONE);
                } else if (dy < -10) {
                    search_ll.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.back_ll, R.id.title_right_tv, R.id.search_tv})
    public void onViewClicked(View view) {
        // When fastClick() reports true, the tap is dropped before any branch runs.
        if (fastClick()) {
            return;
        }
        switch (view.getId()) {
            //返回
            case R.id.back_ll:
                finish();
                break;
            //分类
            case R.id.title_right_tv:
                // Card types are fetched first. The group settings screen opens only on success,
                // with the returned info; on failure the server's message is shown as a toast.
                new CardTypeAsyGet(new AsyCallBack<CardTypeAsyGet.CardTypeInfo>() {
                    @Override
                    public void onSuccess(String toast, int type, CardTypeAsyGet.CardTypeInfo info) throws Exception {
                        super.onSuccess(toast, type, info);
                        CardSettingGroupActivity.toCardSettingGroupActivity(context, info);
                    }

                    @Override
                    public void onFail(String toast, int type) throws Exception {
                        super.onFail(toast, type);
                        UtilToast.show(toast);
                    }
                }).setMemberId(BaseApplication.basePreferences.getUserId())
                        .execute(false);
                break;
            //搜索框
            case R.id.search_tv:
                startActivity(new Intent(context, HumanCircleSearchActivity.class)
                        .putExtra("from", Util.FROM_PERSONAL_CARD_HOLDER));
                break;
        }
    }


    /**
     * 接口:短名片列表
     */
    private void initContent() {
        // Empties the list before the request is sent. onSuccess clears it again, so the rebuild
        // starts empty even if the list changed while the request was running.
        cardHolderBeans.clear();
        new ShortCardNumberAsyGet(new AsyCallBack<ShortCardNumberAsyGet.ShortCardNumberInfo>() {
            @Override
            public void onSuccess(String toast, int type, ShortCardNumberAsyGet.ShortCardNumberInfo info) throws Exception {
                super.onSuccess(toast, type, info);
                // Rebuilds from scratch, so groups from an earlier load never remain.
                cardHolderBeans.clear();
                ShortCardNumberAsyGet.ShortCardNumberInfo.DataBean dataBean = info.getData();
                // With no data, the side index is hidden and no groups are built.
                if (dataBean == null) {
                    mSlideView.setVisibility(View.GONE);
                } else {
                    mSlideView.setVisibility(View.VISIBLE);
                    // i runs from 0 to 27. 0 is the star list, 1–26 are the A–Z lists and 27 is
                    // the other list, so there are at most 28 groups, in that order.
                    for (int i = 0; i < 28; i++) {
                        //星标联系人
                        if (i == 0) {
                            // The star group is added whenever the star list is non-null, even an
                            // empty one. Letter groups, by contrast, need at least one entry in
                            // parseNumbers.
                            if (dataBean.getStar() != null) {
                                CardHolderBean cardHolderBean = new CardHolderBean();
                                //创建对象
                                List<CardHolderContentBean> cardHolderContentBeans = new ArrayList<>();
                                for (ShortCardNumberAsyGet.ShortCardNumberInfo.DataBean.StarBean number : dataBean.getStar()) {
                                    CardHolderContentBean cardHolderContentBean = new CardHolderContentBean();
                                    cardHolderContentBean.setName(number.getName());
                                    cardHolderContentBean.setbName(number.getBName());
                                    cardHolderContentBean.setId(number.getId());
                                    cardHolderContentBean.setCompany(number.getCompany());
                                    cardHolderContentBean.setMyCompany(number.getMyCompany());
                                    cardHolderContentBean.setPost(number.getPost());
                                    cardHolderContentBean.setPath(number.getPath());
                                    cardHolderContentBean.setType(number.getType());
                                    // Star entries get isStar 1 and group "*", which getGroupView
                                    // turns into the star icon.
                                    cardHolderContentBean.setIsStar(1);
                                    cardHolderContentBean.setGroup("*");
                                    cardHolderContentBeans.add(cardHolderContentBean);
                                }
                                //给组取个名
                                cardHolderBean.setGroup("*");
                                //给组里的条目对象设置
                                cardHolderBean.setCardHolderContentBeans(cardHolderContentBeans);
                                //把组对象添加到总的集合里
                                cardHolderBeans.add(cardHolderBean);
                            }
                        }
                        //其他联系人
                        else if (i == 1) {
                            parseNumbers(dataBean.getA(), i);
                        } else if (i == 2) {
                            parseNumbers(dataBean.getB(), i);
                        } else if (i == 3) {
                            parseNumbers(dataBean.getC(), i);
                        } else if (i == 4) {
                            parseNumbers(dataBean.getD(), i);
                        } else if (i == 5) {
                            parseNumbers(dataBean.getE(), i);
                        } else if (i == 6) {
                            parseNumbers(dataBean.getF(), i);
                        } else if (i == 7) {
                            parseNumbers(dataBean.getG(), i);
                        } else if (i == 8) {
                            parseNumbers(dataBean.getH(), i);
                        } else if (i == 9) {
                            parseNumbers(dataBean.getI(), i);
                        } else if (i == 10) {
                            parseNumbers(dataBean.getJ(), i);
                        } else if (i == 11) {
                            parseNumbers(dataBean.getK(), i);
                        } else if (i == 12) {
                            parseNumbers(dataBean.getL(), i);
                        } else if (i == 13) {
                            parseNumbers(dataBean.getM(), i);
                        } else if (i == 14) {
                            parseNumbers(dataBean.getN(), i);
                        } else if (i == 15) {
                            parseNumbers(dataBean.getO(), i);
                        } else if (i == 16) {
                            parseNumbers(dataBean.getP(), i);
                        } else if (i == 17) {
                            parseNumbers(dataBean.getQ(), i);
                        } else if (i == 18) {
                            parseNumbers(dataBean.getR(), i);
                        } else if (i == 19) {
                            parseNumbers(dataBean.getS(), i);
                        } else if (i == 20) {
                            parseNumbers(dataBean.getT(), i);
                        } else if (i == 21) {
                            parseNumbers(dataBean.getU(), i);
                        } else if (i == 22) {
                            parseNumbers(dataBean.getV(), i);
                        } else if (i == 23) {
                            parseNumbers(dataBean.getW(), i);
                        } else if (i == 24) {
                            parseNumbers(dataBean.getX(), i);
                        } else if (i == 25) {
                            parseNumbers(dataBean.getY(), i);
                        } else if (i == 26) {
                            parseNumbers(dataBean.getZ(), i);
                        } else if (i == 27) {
                            parseNumbers(dataBean.getOther(), i);
                        }
                    }
                    //添加右侧索引
                    String[] group = new String[cardHolderBeans.size()];
                    for (int j = 0; j < cardHolderBeans.size(); j++) {
                        group[j] = cardHolderBeans.get(j).getGroup();
                    }
                    mSlideView.setMark(group);
                    //解析后的bean(数据填充)
                    mLinearRvAdapter.setTestBeanList(cardHolderBeans);
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                UtilToast.show(toast);
            }

            @Override
            public void onEnd(String toast, int type) throws Exception {
                super.onEnd(toast, type);
                if (processCardDialog != null)
                    processCardDialog.dismiss();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setName("")
                .execute(false);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * A null or empty list adds nothing. Otherwise it appends one group whose name, and every
     * entry's group, is the label for i: 1→"A", 2→"B" … 26→"Z", 27→"#". Callers here pass only
     * 1–27.
     */
    private void parseNumbers(List<ShortCardNumberAsyGet.ShortCardNumberInfo.DataBean.NumberBean> numbers, int i) {
        if (numbers != null && numbers.size() > 0) {
            CardHolderBean cardHolderBean = new CardHolderBean();
            //创建对象
            List<CardHolderContentBean> cardHolderContentBeans = new ArrayList<>();
            for (ShortCardNumberAsyGet.ShortCardNumberInfo.DataBean.NumberBean number : numbers) {
                CardHolderContentBean cardHolderContentBean = new CardHolderContentBean();
                cardHolderContentBean.setName(number.getName());
                cardHolderContentBean.setbName(number.getBName());
                cardHolderContentBean.setId(number.getId());
                cardHolderContentBean.setCompany(number.getCompany());
                cardHolderContentBean.setMyCompany(number.getMyCompany());
                cardHolderContentBean.setPost(number.getPost());
                cardHolderContentBean.setType(number.getType());
                cardHolderContentBean.setPath(number.getPath());
                // Entries from letter lists get isStar 0; only the star list sets 1.
                cardHolderContentBean.setIsStar(0);
                //给组里的条目对象设置
                if (i == 1) {
                    cardHolderContentBean.setGroup("A");
                } else if (i == 2) {
                    cardHolderContentBean.setGroup("B");
                } else if (i == 3) {
                    cardHolderContentBean.setGroup("C");
                } else if (i == 4) {
                    cardHolderContentBean.setGroup("D");
                } else if (i == 5) {
                    cardHolderContentBean.setGroup("E");
                } else if (i == 6) {
                    cardHolderContentBean.setGroup("F");
                } else if (i == 7) {
                    cardHolderContentBean.setGroup("G");
                } else if (i == 8) {
                    cardHolderContentBean.setGroup("H");
                } else if (i == 9) {
                    cardHolderContentBean.setGroup("I");
                } else if (i == 10) {
                    cardHolderContentBean.setGroup("J");
                } else if (i == 11) {
                    cardHolderContentBean.setGroup("K");
                } else if (i == 12) {
                    cardHolderContentBean.setGroup("L");
                } else if (i == 13) {
                    cardHolderContentBean.setGroup("M");
                } else if (i == 14) {
                    cardHolderContentBean.setGroup("N");
                } else if (i == 15) {
                    cardHolderContentBean.setGroup("O");
                } else if (i == 16) {
                    cardHolderContentBean.setGroup("P");
                } else if (i == 17) {
                    cardHolderContentBean.setGroup("Q");
                } else if (i == 18) {
                    cardHolderContentBean.setGroup("R");
                } else if (i == 19) {
                    cardHolderContentBean.setGroup("S");
                } else if (i == 20) {
                    cardHolderContentBean.setGroup("T");
                } else if (i == 21) {
                    cardHolderContentBean.setGroup("U");
                } else if (i == 22) {
                    cardHolderContentBean.setGroup("V");
                } else if (i == 23) {
                    cardHolderContentBean.setGroup("W");
                } else if (i == 24) {
                    cardHolderContentBean.setGroup("X");
                } else if (i == 25) {
                    cardHolderContentBean.setGroup("Y");
                } else if (i == 26) {
                    cardHolderContentBean.setGroup("Z");
                } else if (i == 27) {
                    cardHolderContentBean.setGroup("#");
                }
                cardHolderContentBeans.add(cardHolderContentBean);
            }
            //给组取个名
            if (i == 1) {
                cardHolderBean.setGroup("A");
            } else if (i == 2) {
                cardHolderBean.setGroup("B");
            } else if (i == 3) {
                cardHolderBean.setGroup("C");
            } else if (i == 4) {
                cardHolderBean.setGroup("D");
            } else if (i == 5) {
                cardHolderBean.setGroup("E");
            } else if (i == 6) {
                cardHolderBean.setGroup("F");
            } else if (i == 7) {
                cardHolderBean.setGroup("G");
            } else if (i == 8) {
                cardHolderBean.setGroup("H");
            } else if (i == 9) {
                cardHolderBean.setGroup("I");
            } else if (i == 10) {
                cardHolderBean.setGroup("J");
            } else if (i == 11) {
                cardHolderBean.setGroup("K");
            } else if (i == 12) {
                cardHolderBean.setGroup("L");
            } else if (i == 13) {
                cardHolderBean.setGroup("M");
            } else if (i == 14) {
                cardHolderBean.setGroup("N");
            } else if (i == 15) {
                cardHolderBean.setGroup("O");
            } else if (i == 16) {
                cardHolderBean.setGroup("P");
            } else if (i == 17) {
                cardHolderBean.setGroup("Q");
            } else if (i == 18) {
                cardHolderBean.setGroup("R");
            } else if (i == 19) {
                cardHolderBean.setGroup("S");
            } else if (i == 20) {
                cardHolderBean.setGroup("T");
            } else if (i == 21) {
                cardHolderBean.setGroup("U");
            } else if (i == 22) {
                cardHolderBean.setGroup("V");
            } else if (i == 23) {
                cardHolderBean.setGroup("W");
            } else if (i == 24) {
                cardHolderBean.setGroup("X");
            } else if (i == 25) {
                cardHolderBean.setGroup("Y");
            } else if (i == 26) {
                cardHolderBean.setGroup("Z");
            } else if (i == 27) {
                cardHolderBean.setGroup("#");
            }
            //给组里的条目对象设置
            cardHolderBean.setCardHolderContentBeans(cardHolderContentBeans);
            //把组对象添加到总的集合里
            cardHolderBeans.add(cardHolderBean);
        }
    }

    /**
     * Scans the groups for a name equal to the touched mark and scrolls that index to the top. No
     * match leaves the scroll where it is. Group names are unique here, so at most one scroll
     * happens.
     */
    @Override
    public void onTouch(String s) {
        for (int i = 0; i < cardHolderBeans.size(); i++) {
            if (s.equals(cardHolderBeans.get(i).getGroup())) {
                mLinearLayoutManager.scrollToPositionWithOffset(i, 0);
            }
        }
    }
}
