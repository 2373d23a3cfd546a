/*
 * Shows a mixed feed of posts in a RecyclerView and picks one of six row layouts from each
 * LookWorldBean's type code. getItemViewType turns the bean's code into a view type,
 * onCreateViewHolder inflates the matching layout into a LookWorldBaseHolder subclass, and
 * onBindViewHolder fills the row and attaches listeners that capture the bean and the bound
 * position. Likes, comments, votes, rewards and deletions go through async request classes; on
 * success the adapter edits the bean in place and calls notifyDataSetChanged so every row redraws
 * from that state. The list must be supplied through setLookWorldBeanList before any row binds.
 * Video rows can save their file through the inner load_video task, which shares the adapter's
 * progress dialog.
 */
package com.lc.card.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.bean.BaseBean;
import com.lc.card.bean.GetRedPackageBean;
import com.lc.card.bean.LookWorldBean;
import com.lc.card.bean.VoteBean;
import com.lc.card.bean.VoteMoneyBean;
import com.lc.card.conn.LookWorldAddCommentAsyPost;
import com.lc.card.conn.LookWorldPraiseAsyGet;
import com.lc.card.conn.LookWorldRedPackageAsyPost;
import com.lc.card.conn.LookWorldUnPraiseAsyGet;
import com.lc.card.conn.RemoveDynamicAsyGet;
import com.lc.card.conn.VoteAsyPost;
import com.lc.card.inter.CallBack;
import com.lc.card.inter.CallGuanBack;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.lc.card.ui.activity.ImageShowerListActivity;
import com.lc.card.ui.activity.LookAroundTheContentInfoActivity;
import com.lc.card.ui.activity.LookWorldGetRedPacketActivity;
import com.lc.card.ui.activity.LookWorldPersonalHomePageActivity;
import com.lc.card.ui.activity.RewardOtherActivity;
import com.lc.card.view.ConfirmDiaLog;
import com.lc.card.view.EmojiEditText;
import com.lc.card.view.LikesView;
import com.lc.card.view.PopWindow;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One adapter serves every kind of feed row. It keeps no per-row state of its own: likes,
 * comments, flags and vote counts live in the LookWorldBean objects, so each rebind reads them
 * back from the beans. That is why each successful request both edits the bean and calls
 * notifyDataSetChanged.
 */
public class LookAroundWorldRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType. They are not the bean's type codes: a bean of
     * type 2 shows as LOOK_WORLD_VIDEO (5), and a bean of type 4 shows as LOOK_WORLD_BUSINESS_CARD
     * (2). A new kind of post needs a code here plus a branch in getItemViewType,
     * onCreateViewHolder and onBindViewHolder.
     */
    private static int LOOK_WORLD_IMAGE = 1;
    /**
     * Text rows. This is also the view type for any bean type code outside 0 to 5, so unknown
     * posts still bind as plain text.
     */
    private static int LOOK_WORLD_TEXT = 0;
    /**
     * Business-card rows, chosen for bean type 4. They add a card block that opens
     * BrowseCardActivity.
     */
    private static int LOOK_WORLD_BUSINESS_CARD = 2;
    /**
     * Red-packet rows, chosen for bean type 3. Their body text comes from getMsg instead of
     * getContent.
     */
    private static int LOOK_WORLD_RED_PACKET = 3;
    /**
     * Vote rows, chosen for bean type 5. They hold a nested two-column grid of up to four options.
     */
    private static int LOOK_WORLD_VOTE = 4;
    /**
     * Video rows, chosen for bean type 2. They hold a JzvdStd player and a long-press download
     * prompt.
     */
    private static int LOOK_WORLD_VIDEO = 5;

    /**
     * Used to inflate rows, read colours, start activities, show toasts and dialogs, and fetch the
     * clipboard and input-method services. When a delete empties the list, the delete flow also
     * casts it to LookWorldPersonalHomePageActivity.
     */
    private Context context;
    /**
     * Holds the caller's own list object, not a copy. Removing a deleted post here also changes
     * the list the host passed in. Stays null until setLookWorldBeanList is called.
     */
    private List<LookWorldBean> lookWorldBeanList;
    /**
     * Receives the poster's person id when a row's avatar or name is tapped. It may stay null, and
     * every use checks for that first.
     */
    private ClickCallBack<String> clickNameCallBack;
    /**
     * Receives follow taps as three strings: the person id, the current attention value and the
     * row position. It may stay null; taps are then ignored.
     */
    private CallGuanBack<String> clickGuanCallBack;
    /**
     * Holds the download prompt most recently created by a video row's long press. Its confirm and
     * cancel handlers dismiss whatever dialog this field refers to when they run.
     */
    private ConfirmDiaLog confirmDiaLog;
    /**
     * Created anew on each confirmed download, then shown and dismissed by load_video. It must be
     * assigned before the task is executed.
     */
    private ProgressDialog progressDialog;

    /**
     * Only stores the context. Until a list is set, getItemCount reports 0, so no row is created
     * or bound.
     */
    public LookAroundWorldRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole data set and redraws every row. Passing null empties the view, because
     * getItemCount counts a null list as zero rows.
     */
    public void setLookWorldBeanList(List<LookWorldBean> lookWorldBeanList) {
        // Only the reference is stored, so adds or removals the caller makes later show up at the
        // next notify call.
        this.lookWorldBeanList = lookWorldBeanList;
        notifyDataSetChanged();
    }

    /**
     * The row listeners read this field at tap time, not at bind time. A callback set after the
     * rows were bound still receives their taps.
     */
    public void setClickNameCallBack(ClickCallBack<String> clickNameCallBack) {
        this.clickNameCallBack = clickNameCallBack;
    }

    /**
     * Read at tap time like the name callback. Without it, follow taps do nothing at all, because
     * the adapter never changes attention itself.
     */
    public void setClickGuanCallBack(CallGuanBack<String> clickGuanCallBack) {
        this.clickGuanCallBack = clickGuanCallBack;
    }

    /**
     * Builds the holder for one of the six view types. Each layout is inflated against parent
     * without attaching to it, passed through ScaleScreenHelperFactory's loadViewGroup, and
     * wrapped in the holder whose ButterKnife bindings match that layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOOK_WORLD_BUSINESS_CARD) {
            // The cast to ViewGroup requires each row layout's root element to be a ViewGroup; a
            // plain View root would throw ClassCastException here.
            return new LookWorldCardHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_look_world_business_card, parent, false)));
        } else if (viewType == LOOK_WORLD_RED_PACKET) {
            return new LookWorldRedPacketHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_look_world_red_packet, parent, false)));
        } else if (viewType == LOOK_WORLD_VOTE) {
            return new LookWorldVoteHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_look_world_vote, parent, false)));
        } else if (viewType == LOOK_WORLD_VIDEO) {
            return new LookWorldVideoHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_look_world_video, parent, false)));
        } else if (viewType == LOOK_WORLD_TEXT) {
            return new LookWorldTextHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_look_world_text, parent, false)));
        } else if (viewType == LOOK_WORLD_IMAGE) {
            return new LookWorldImageHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_look_world_image, parent, false)));
        }
        // Only reached for a view type outside the six constants. getItemViewType never returns
        // such a value, because its last branch falls back to LOOK_WORLD_TEXT.
        return null;
    }

    /**
     * Fills one row and attaches its listeners. The branch comes from getItemViewType(position),
     * and each branch checks the holder's class before casting. Listeners capture this call's
     * position and bean, so a tap acts on the row as it was last bound; the notifyDataSetChanged
     * after each change rebinds all rows and refreshes those captures.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Business-card branch. It sets up the social block, content text, delete, card block,
        // like, comment, reward and follow. The other five branches repeat this wiring with small
        // differences.
        if (getItemViewType(position) == LOOK_WORLD_BUSINESS_CARD) {
            if (holder instanceof LookWorldCardHolder) {
                // The bean is read once and captured by every listener below. Calls such as
                // setPraise_flag change this same object, so the next rebind shows the change.
                LookWorldBean lookWorldBean = lookWorldBeanList.get(position);
                LookWorldCardHolder cardHolder = (LookWorldCardHolder) holder;

                // Both lists are used without null checks, so getPraise and getComment must return
                // lists, possibly empty, for every bean.
                List<LookWorldBean.PraiseBean> praiseBeans = lookWorldBean.getPraise();
                List<LookWorldBean.CommentBean> commentBeans = lookWorldBean.getComment();
                // The likes view is shown only when at least one like exists. For example, 3 likes
                // shows it and 0 likes hides it.
                if (praiseBeans.size() > 0) {
                    cardHolder.likesView.setVisibility(View.VISIBLE);
                } else {
                    cardHolder.likesView.setVisibility(View.GONE);
                }

                // The nested comment list is hidden when there are no comments, so an empty
                // RecyclerView takes no space.
                if (commentBeans.size() > 0) {
                    cardHolder.commentRv.setVisibility(View.VISIBLE);
                } else {
                    cardHolder.commentRv.setVisibility(View.GONE);
                }
                // The divider between likes and comments needs both parts. For example, 1 like and
                // 2 comments shows it, while 1 like and 0 comments does not.
                if (commentBeans.size() > 0 && praiseBeans.size() > 0) {
                    cardHolder.commentLineView.setVisibility(View.VISIBLE);
                } else {
                    cardHolder.commentLineView.setVisibility(View.GONE);
                }
                // Either a like or a comment is enough to show commentIv and comment_bg. For
                // example, 0 likes and 1 comment shows both. With neither, this branch sets only
                // commentIv to GONE.
                if (commentBeans.size() > 0 || praiseBeans.size() > 0) {
                    cardHolder.commentIv.setVisibility(View.VISIBLE);
                    cardHolder.comment_bg.setVisibility(View.VISIBLE);
                    cardHolder.commentIv.setVisibility(View.VISIBLE);
                } else {
                    cardHolder.commentIv.setVisibility(View.GONE);
                }
                // The likes view gets this post's list and redraws on every bind, because a
                // recycled holder may still show another post's names.
                cardHolder.likesView.setList(praiseBeans);
                cardHolder.likesView.notifyDataSetChanged();
                // The comments sit inside the outer list, so this manager refuses vertical
                // scrolling and the outer RecyclerView handles all scrolling. A new manager is
                // created on each bind.
                cardHolder.commentRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                // Content over 200 characters shows as one line on a color_eb background; 200
                // characters or fewer shows up to 15 lines on white. For example, 250 characters
                // gives a single grey line and 120 characters wraps normally. Each case resets
                // every property, so a recycled view does not keep the other style.
                if (lookWorldBean.getContent() != null && !lookWorldBean.getContent().isEmpty()) {
                    cardHolder.mLookWorldItemContentTv.setText(lookWorldBean.getContent());
                    cardHolder.mLookWorldItemContentTv.setVisibility(View.VISIBLE);
                    if (lookWorldBean.getContent().length() > 200) {
                        cardHolder.mLookWorldItemContentTv.setClickable(true);
                        cardHolder.mLookWorldItemContentTv.setBackgroundColor(context.getResources().getColor(R.color.color_eb));
                        cardHolder.mLookWorldItemContentTv.setSingleLine(true);
                        cardHolder.mLookWorldItemContentTv.setTextColor(context.getResources().getColor(R.color.black));
                    } else {
                        cardHolder.mLookWorldItemContentTv.setSingleLine(false);
                        cardHolder.mLookWorldItemContentTv.setClickable(false);
                        cardHolder.mLookWorldItemContentTv.setBackgroundColor(context.getResources().getColor(R.color.white));
                        cardHolder.mLookWorldItemContentTv.setMaxLines(15);
                        cardHolder.mLookWorldItemContentTv.setTextColor(context.getResources().getColor(R.color.black));
                    }
                } else {
                    // Clearing the text as well as hiding the view keeps a recycled holder from
                    // holding on to the previous post's text.
                    cardHolder.mLookWorldItemContentTv.setText("");
                    cardHolder.mLookWorldItemContentTv.setVisibility(View.GONE);
                }

                // Tapping the content opens LookAroundTheContentInfoActivity with the full text
                // under the key info, so a post cut to one line can be read in full.
                cardHolder.mLookWorldItemContentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, LookAroundTheContentInfoActivity.class);
                        intent.putExtra("info", lookWorldBean.getContent());
                        context.startActivity(intent);
                    }
                });

                // The delete control appears only when the post's person id equals the logged-in
                // user id from BaseApplication.basePreferences. equals is called on getPersonId,
                // so that value must not be null.
                if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                    cardHolder.txtDelete.setVisibility(View.VISIBLE);
                } else {
                    cardHolder.txtDelete.setVisibility(View.GONE);
                }
                // A delete first asks for confirmation. Only the confirm path sends the request;
                // cancel just closes the dialog.
                cardHolder.txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap builds a new dialog, and its callbacks close it on confirm
                        // success, confirm failure and cancel.
                        final ConfirmDiaLog dialog = new ConfirmDiaLog(context, R.style.MyDialog, 10);
                        dialog.setCallBack(new CallBack<String>() {
                            @Override
                            public void onClickConfirm(String data) {
                                // Sends the logged-in user id and the post id. The request is
                                // started with the no-argument execute, unlike the other requests
                                // in this adapter.
                                new RemoveDynamicAsyGet(BaseApplication.basePreferences.getUserId(), lookWorldBean.getId(), new AsyCallBack<BaseBean>() {
                                    @Override
                                    public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                        super.onSuccess(toast, type, info);
                                        // The server's toast text is shown before the local list
                                        // changes.
                                        UtilToast.show(toast);

                                        dialog.dismiss();
                                        // Removes the entry at the position captured when this row
                                        // was last bound, then redraws every row. If the list is
                                        // now empty, getData is called on the context cast to
                                        // LookWorldPersonalHomePageActivity.
                                        lookWorldBeanList.remove(position);
                                        notifyDataSetChanged();
                                        if (lookWorldBeanList.size() <= 0) {
                                            ((LookWorldPersonalHomePageActivity) context).getData(1, false, true);
                                        }
                                    }

                                    // On failure the server message is shown and the dialog
                                    // closes. The list and the row are left unchanged.
                                    @Override
                                    public void onFail(String toast, int type) throws Exception {
                                        super.onFail(toast, type);
                                        UtilToast.show(toast);
                                        dialog.dismiss();
                                    }
                                }).execute();
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                // Each bind creates a new comment adapter. The delete callback attached to it
                // further down edits commentBeans and refreshes only this nested list.
                LookWorldCommentRvAdapter commentRvAdapter = new LookWorldCommentRvAdapter(context);
                cardHolder.commentRv.setAdapter(commentRvAdapter);
                commentRvAdapter.setCommentBeans(commentBeans);
                // Card rows read the nested CardBean directly. getCard must not be null for type-4
                // posts, or the getters below throw.
                LookWorldBean.CardBean cardBean = lookWorldBean.getCard();
                cardHolder.mLookWorldCardNameTv.setText(cardBean.getName());
                cardHolder.mLookWorldCardCompanyTv.setText(cardBean.getCompany());
                cardHolder.mLookWorldCardJobTv.setText(cardBean.getPost());
                // GlideLoader loads the card image and the poster's avatar from their URLs into
                // the two image views.
                GlideLoader.getInstance().get(cardBean.getFile(), cardHolder.mLookWorldItemCardIv);
                GlideLoader.getInstance().get(lookWorldBean.getPersonFile(), cardHolder.mLookWorldItemHeadIconIv);
                cardHolder.mLookWorldItemNameTv.setText(lookWorldBean.getPersonName());
                cardHolder.mLookWorldItemAddressTv.setText(lookWorldBean.getCity());
                // The received and given reward amounts follow fixed labels with a yuan sign. The
                // values are joined as they come, so 12.5 shows as ￥12.5.
                cardHolder.mAwardInTv.setText("受赏￥" + lookWorldBean.getShouShang());
                cardHolder.mAwardOutTv.setText("赏出￥" + lookWorldBean.getShangChu());
                cardHolder.mLookWorldItemTimeTv.setText(lookWorldBean.getDatetime());
                // Only 0 shows the unpraised icon; any other praise_flag value shows the praised
                // icon.
                if (lookWorldBean.getPraise_flag() == 0) {
                    cardHolder.lookWorldPraiseIv.setImageResource(R.mipmap.unpraise);
                } else {
                    cardHolder.lookWorldPraiseIv.setImageResource(R.mipmap.praised);
                }
                // Tapping the card passes "1" when getOwn() is 1 and "3" otherwise, along with the
                // card id, image, company and post. The empty strings and the 0 are always passed
                // unchanged.
                cardHolder.llytCardRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lookWorldBean.getOwn() == 1) {
                            BrowseCardActivity.cardInfoActivity(context, "1", cardBean.getId(), "",
                                    0, "", cardBean.getFile(),
                                    cardBean.getCompany(), cardBean.getPost());
                        } else {
                            BrowseCardActivity.cardInfoActivity(context, "3", cardBean.getId(), "",
                                    0, "", cardBean.getFile(),
                                    cardBean.getCompany(), cardBean.getPost());
                        }
                    }
                });
                // The like button reads praise_flag at tap time, not at bind time. After a
                // successful like the flag is 1, so the next tap sends an unlike.
                cardHolder.lookWorldPraiseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lookWorldBean.getPraise_flag() == 0) {
                            // Like request for this post and user. On success a PraiseBean for the
                            // current user is appended, the icon and flag switch, and the full
                            // rebind updates visibility. On failure only a toast is shown and
                            // nothing local changes.
                            new LookWorldPraiseAsyGet(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    LookWorldBean.PraiseBean praiseBean = new LookWorldBean.PraiseBean();
                                    praiseBean.setId(BaseApplication.basePreferences.getUserId());
                                    praiseBean.setName(BaseApplication.basePreferences.getUserName());
                                    // Appends to the list obtained from getPraise at bind time.
                                    // The rebind triggered below then shows the new name.
                                    praiseBeans.add(praiseBean);
                                    cardHolder.likesView.setList(praiseBeans);
                                    cardHolder.likesView.notifyDataSetChanged();
                                    cardHolder.lookWorldPraiseIv.setImageResource(R.mipmap.praised);
                                    // The flag is set before notifyDataSetChanged, so the rebind
                                    // draws the praised icon and the next tap sends an unlike.
                                    lookWorldBean.setPraise_flag(1);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    // The toast shows the failure text passed to onFail. The flag
                                    // stays unchanged, so the next tap tries the like again.
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setDynamicId(lookWorldBean.getId())
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .execute(false);
                        } else {
                            // Unlike request with the same post and user ids. On success the
                            // user's likes are removed locally and the flag goes back to 0.
                            new LookWorldUnPraiseAsyGet(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    // Removes every like carrying the current user's id. It uses
                                    // Iterator.remove, because removing through the list during
                                    // iteration throws ConcurrentModificationException. For
                                    // example, likes by ids 7, 12 and 7 with user 7 leave only 12.
                                    for (Iterator<LookWorldBean.PraiseBean> it = praiseBeans.iterator(); it.hasNext(); ) {
                                        LookWorldBean.PraiseBean bean = it.next();
                                        if (bean.getId().equals(BaseApplication.basePreferences.getUserId())) {
                                            it.remove();
                                        }
                                    }
                                    // Visibility is set directly here as well as by the rebind, so
                                    // the likes view disappears as soon as the last like is
                                    // removed.
                                    if (praiseBeans.size() > 0) {
                                        cardHolder.likesView.setVisibility(View.VISIBLE);
                                    } else {
                                        cardHolder.likesView.setVisibility(View.GONE);
                                    }
                                    lookWorldBean.setPraise_flag(0);
                                    cardHolder.likesView.setList(praiseBeans);
                                    cardHolder.likesView.notifyDataSetChanged();
                                    cardHolder.lookWorldPraiseIv.setImageResource(R.mipmap.unpraise);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setDynamicId(lookWorldBean.getId())
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .execute(false);
                        }
                    }
                });

                // Opens the comment editor as a popup. Each tap builds a new popup, wires its
                // controls, and asks for the keyboard after a short delay.
                cardHolder.lookWorldCommentIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ADJUST_RESIZE lets the popup window shrink when the keyboard opens, so
                        // the input stays visible. The popup is placed at the bottom of the tapped
                        // view's window.
                        final PopWindow commentPop = new PopWindow(context, R.layout.layout_edit_comment);
                        commentPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        commentPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                        // Looks up the popup's controls by id: edt_01 is the input, tv_01 sends,
                        // txt_02 pastes, and txt_03 hides the two paste controls.
                        EmojiEditText editText = commentPop.getContentView().findViewById(R.id.edt_01);
                        TextView button01 = commentPop.getContentView().findViewById(R.id.tv_01);
                        final TextView button02 = commentPop.getContentView().findViewById(R.id.txt_02);
                        final TextView button03 = commentPop.getContentView().findViewById(R.id.txt_03);
                        // hideShowKeyBoard(true) toggles the keyboard, so tapping the input while
                        // the keyboard is open may close it.
                        editText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideShowKeyBoard(editText, true);
                            }
                        });
                        // A long press shows the paste controls instead of the default
                        // text-selection actions. Returning true consumes the event.
                        editText.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                button02.setVisibility(View.VISIBLE);
                                button03.setVisibility(View.VISIBLE);
                                return true;
                            }
                        });

                        // Hides both paste controls without touching the input text.
                        button03.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                button02.setVisibility(View.GONE);
                                button03.setVisibility(View.GONE);
                            }
                        });

                        // Paste puts the first clipboard item's text into the input and replaces
                        // what was typed. A missing or empty clip leaves the input unchanged. Both
                        // controls hide afterwards either way.
                        button02.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData primary = clipboardManager.getPrimaryClip();
                                if (primary != null && primary.getItemCount() > 0) {
                                    CharSequence copyData = primary.getItemAt(0).getText();
                                    editText.setText(copyData);
                                    clipboardManager.setText(copyData);
                                }
                                button02.setVisibility(View.GONE);
                                button03.setVisibility(View.GONE);
                            }
                        });
                        // Send handler. It checks the input, sends it with the post and user ids,
                        // and adds the new comment locally on success.
                        button01.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only a completely empty input is refused with a toast. Text made
                                // only of spaces passes this check and is sent.
                                if (editText.getText().toString().isEmpty()) {
                                    Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The text is read once into content before the request
                                    // starts. The new CommentBean then holds exactly what was
                                    // sent, even though closing the popup later clears the field.
                                    final String content = editText.getText().toString();
                                    new LookWorldAddCommentAsyPost(new AsyCallBack<LookWorldAddCommentAsyPost.AddCommentInfo>() {
                                        @Override
                                        public void onSuccess(String toast, int type, LookWorldAddCommentAsyPost.AddCommentInfo info) throws Exception {
                                            super.onSuccess(toast, type, info);
                                            // The comment is built locally from the response's
                                            // comment id and the user's stored name, with remove
                                            // set to 1. It is appended, so the comment appears
                                            // without reloading the post.
                                            LookWorldBean.CommentBean commentBean = new LookWorldBean.CommentBean();
                                            commentBean.setRemove(1);
                                            commentBean.setInfo(content);
                                            commentBean.setId(info.getCommentId());
                                            commentBean.setName(BaseApplication.basePreferences.getUserName());
                                            commentBeans.add(commentBean);
                                            // Rebinding all rows recreates this row's comment
                                            // adapter from the updated list and updates the
                                            // visibility of the comment list and divider.
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }

                                        // The popup is dismissed in onEnd, not in onSuccess or
                                        // onFail. Dismissing triggers the listener below, which
                                        // hides the keyboard and clears the input.
                                        @Override
                                        public void onEnd(String toast, int type) throws Exception {
                                            super.onEnd(toast, type);
                                            commentPop.dismiss();
                                        }
                                    }).setDynamicId(lookWorldBean.getId())
                                            .setInfo(content)
                                            .setMemberId(BaseApplication.basePreferences.getUserId())
                                            .execute(false);
                                }
                            }
                        });
                        // Each way of closing the popup hides the keyboard for the input's window
                        // and empties the input, so the next popup starts blank.
                        commentPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                hideShowKeyBoard(editText, false);
                                editText.setText("");
                            }
                        });
                        // This waits 200 ms so the popup is on screen before the keyboard is
                        // requested. TimerTask.run executes on the Timer's own background thread,
                        // not the main thread, and every tap creates a new Timer, which ends
                        // itself after the task runs.
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // hideShowKeyBoard ignores its view argument when the flag is
                                // true, so passing the tapped icon instead of the input has the
                                // same effect.
                                hideShowKeyBoard(v, true);
                                timer.cancel();
                            }
                        }, 200L);
                    }
                });

                // Reward button. It opens the reward screen for other people's posts only.
                cardHolder.rewardIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rewarding your own post is refused with a toast. Otherwise
                        // RewardOtherActivity opens with the post id, not the person id, under the
                        // key id.
                        if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                            UtilToast.show("不能给自己打赏哟");
                        } else {
                            Intent intent = new Intent(context, RewardOtherActivity.class);
                            intent.putExtra("id", lookWorldBean.getId());
                            context.startActivity(intent);
                        }
                    }
                });
                // Called by the nested comment adapter with a comment id. Every comment with that
                // id is removed, and the nested list gets the shortened list. For example,
                // deleting the only comment on a post with no likes hides comment_bg and
                // commentIv.
                commentRvAdapter.setDelCommentCallBack(new ClickCallBack<String>() {
                    @Override
                    public void onClick(String id) {
                        // The loop does not stop at the first match, so duplicate ids are all
                        // removed. It uses the iterator's remove so the loop can continue after
                        // each deletion.
                        for (Iterator<LookWorldBean.CommentBean> it = commentBeans.iterator(); it.hasNext(); ) {
                            LookWorldBean.CommentBean bean = it.next();
                            if (bean.getId().equals(id)) {
                                it.remove();
                            }
                        }
                        commentRvAdapter.setCommentBeans(commentBeans);
                        if (commentBeans.size() > 0 || praiseBeans.size() > 0) {
                            cardHolder.comment_bg.setVisibility(View.VISIBLE);
                            cardHolder.commentIv.setVisibility(View.VISIBLE);
                        } else {
                            cardHolder.comment_bg.setVisibility(View.GONE);
                            cardHolder.commentIv.setVisibility(View.GONE);
                        }
                    }
                });
                // The avatar and the name both report the poster's person id, so the host can open
                // a profile from either.
                cardHolder.mLookWorldItemHeadIconIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickNameCallBack != null) {
                            clickNameCallBack.onClick(lookWorldBean.getPersonId());
                        }
                    }
                });
                cardHolder.mLookWorldItemNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickNameCallBack != null) {
                            clickNameCallBack.onClick(lookWorldBean.getPersonId());
                        }
                    }
                });

                // INVISIBLE rather than GONE keeps the follow control's space, so the header lays
                // out the same for your own posts and other people's.
                if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                    cardHolder.mLookWorldFollowTv.setVisibility(View.INVISIBLE);
                } else {
                    cardHolder.mLookWorldFollowTv.setVisibility(View.VISIBLE);
                }
                // Attention 0 shows the follow label; any other value shows the unfollow label.
                if (lookWorldBean.getAttention() == 0) {
                    cardHolder.mLookWorldFollowTv.setText("+ 关注");
                } else {
                    cardHolder.mLookWorldFollowTv.setText("取消关注");
                }
                // The adapter never changes attention itself. The host receives the person id, the
                // attention value and the position as strings, for example "42", "0" and "5". The
                // label only changes once the bean's attention changes and the row is rebound.
                cardHolder.mLookWorldFollowTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickGuanCallBack != null) {
                            clickGuanCallBack.onClickConfirm(lookWorldBean.getPersonId(), lookWorldBean.getAttention() + "", position + "");
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == LOOK_WORLD_RED_PACKET) {
            // Red-packet branch. It uses the same social block, delete, like, comment, reward and
            // follow wiring as the card row. The differences are the text source and the packet
            // button.
            if (holder instanceof LookWorldRedPacketHolder) {
                LookWorldBean lookWorldBean = lookWorldBeanList.get(position);
                LookWorldRedPacketHolder redPacketHolder = (LookWorldRedPacketHolder) holder;

                // Like the card row, these lists must not be null; both are read for counts right
                // away.
                List<LookWorldBean.PraiseBean> praiseBeans = lookWorldBean.getPraise();
                List<LookWorldBean.CommentBean> commentBeans = lookWorldBean.getComment();
                // The body text comes from getMsg, not getContent, and has no length rule. A null
                // or empty message hides the view, and in that case the old text is not cleared.
                if (lookWorldBean.getMsg() != null && !lookWorldBean.getMsg().isEmpty()) {
                    redPacketHolder.mLookWorldItemContentTv.setText(lookWorldBean.getMsg());
                    redPacketHolder.mLookWorldItemContentTv.setVisibility(View.VISIBLE);
                } else {
                    redPacketHolder.mLookWorldItemContentTv.setVisibility(View.GONE);
                }
                // Same count rules as the card row. For example, 0 likes and 4 comments hides the
                // likes view and divider but shows the comment list.
                if (praiseBeans.size() > 0) {
                    redPacketHolder.likesView.setVisibility(View.VISIBLE);
                } else {
                    redPacketHolder.likesView.setVisibility(View.GONE);
                }

                if (commentBeans.size() > 0) {
                    redPacketHolder.commentRv.setVisibility(View.VISIBLE);
                } else {
                    redPacketHolder.commentRv.setVisibility(View.GONE);
                }
                // The divider appears only when both lists have entries, so 2 likes and 1 comment
                // shows it.
                if (commentBeans.size() > 0 && praiseBeans.size() > 0) {
                    redPacketHolder.commentLineView.setVisibility(View.VISIBLE);
                } else {
                    redPacketHolder.commentLineView.setVisibility(View.GONE);
                }
                // Any like or comment shows comment_bg and commentIv. With none, only commentIv is
                // hidden, as in every branch.
                if (commentBeans.size() > 0 || praiseBeans.size() > 0) {
                    redPacketHolder.commentIv.setVisibility(View.VISIBLE);
                    redPacketHolder.comment_bg.setVisibility(View.VISIBLE);
                    redPacketHolder.commentIv.setVisibility(View.VISIBLE);
                } else {
                    redPacketHolder.commentIv.setVisibility(View.GONE);
                }
                redPacketHolder.likesView.setList(praiseBeans);
                redPacketHolder.likesView.notifyDataSetChanged();
                // This nested list does not scroll itself; vertical drags go to the outer feed.
                redPacketHolder.commentRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });

                // A new comment adapter is created on each bind and given this post's comments, so
                // a recycled holder never shows another post's comments.
                LookWorldCommentRvAdapter commentRvAdapter = new LookWorldCommentRvAdapter(context);
                redPacketHolder.commentRv.setAdapter(commentRvAdapter);
                commentRvAdapter.setCommentBeans(commentBeans);

                // The tap opens the detail screen with getContent, while the view above shows
                // getMsg, so the two texts can differ on this row.
                redPacketHolder.mLookWorldItemContentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, LookAroundTheContentInfoActivity.class);
                        intent.putExtra("info", lookWorldBean.getContent());
                        context.startActivity(intent);
                    }
                });

                // Only the poster sees the delete control, using the same person-id comparison as
                // the card row.
                if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                    redPacketHolder.txtDelete.setVisibility(View.VISIBLE);
                } else {
                    redPacketHolder.txtDelete.setVisibility(View.GONE);
                }
                redPacketHolder.txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new confirmation dialog is created per tap; the request below is sent
                        // only from its confirm callback.
                        final ConfirmDiaLog dialog = new ConfirmDiaLog(context, R.style.MyDialog, 10);
                        dialog.setCallBack(new CallBack<String>() {
                            @Override
                            public void onClickConfirm(String data) {
                                new RemoveDynamicAsyGet(BaseApplication.basePreferences.getUserId(), lookWorldBean.getId(), new AsyCallBack<BaseBean>() {
                                    @Override
                                    public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                        super.onSuccess(toast, type, info);
                                        UtilToast.show(toast);

                                        dialog.dismiss();
                                        // Removes the entry at the captured position and redraws
                                        // everything. An empty list again triggers getData on the
                                        // host activity.
                                        lookWorldBeanList.remove(position);
                                        notifyDataSetChanged();
                                        if (lookWorldBeanList.size() <= 0) {
                                            ((LookWorldPersonalHomePageActivity) context).getData(1, false, true);
                                        }
                                    }

                                    @Override
                                    public void onFail(String toast, int type) throws Exception {
                                        super.onFail(toast, type);
                                        UtilToast.show(toast);
                                        dialog.dismiss();
                                    }
                                }).execute();
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });

                // The header shows avatar, name, city, the two reward amounts and the time, all
                // read from the bean on each bind.
                GlideLoader.getInstance().get(lookWorldBean.getPersonFile(), redPacketHolder.mLookWorldItemHeadIconIv);
                redPacketHolder.mLookWorldItemNameTv.setText(lookWorldBean.getPersonName());
                redPacketHolder.mLookWorldItemAddressTv.setText(lookWorldBean.getCity());
                redPacketHolder.mAwardInTv.setText("受赏￥" + lookWorldBean.getShouShang());
                redPacketHolder.mAwardOutTv.setText("赏出￥" + lookWorldBean.getShangChu());
                redPacketHolder.mLookWorldItemTimeTv.setText(lookWorldBean.getDatetime());
                // Tapping the packet sends LookWorldRedPackageAsyPost with the user id and the bag
                // id from getRedbag. This is the only request in the adapter run with
                // execute(true).
                redPacketHolder.redPacketIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new LookWorldRedPackageAsyPost(new AsyCallBack<GetRedPackageBean>() {
                            @Override
                            public void onSuccess(String toast, int type, GetRedPackageBean info) throws Exception {
                                super.onSuccess(toast, type, info);
                                // On success the returned data goes in a Bundle as a Parcelable
                                // named data. The Bundle is added under bundle, with the message
                                // as msg, and the claim screen is started.
                                Intent intent = new Intent(context, LookWorldGetRedPacketActivity.class);
                                Bundle b = new Bundle();
                                b.putParcelable("data", info.getData());
                                intent.putExtra("msg", lookWorldBean.getMsg());
                                intent.putExtra("bundle", b);
                                context.startActivity(intent);
                            }

                            // A failed claim shows a toast and does not open the claim screen.
                            @Override
                            public void onFail(String toast, int type) throws Exception {
                                super.onFail(toast, type);
                                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                            }
                        }).setMemberId(BaseApplication.basePreferences.getUserId())
                                .setBagId(lookWorldBean.getRedbag())
                                .execute(true);
                    }
                });
                // Icon chosen from praise_flag: 0 is unpraised, anything else is praised.
                if (lookWorldBean.getPraise_flag() == 0) {
                    redPacketHolder.lookWorldPraiseIv.setImageResource(R.mipmap.unpraise);
                } else {
                    redPacketHolder.lookWorldPraiseIv.setImageResource(R.mipmap.praised);
                }
                // Same like toggle as the card row: the flag read at tap time picks the like or
                // unlike request.
                redPacketHolder.lookWorldPraiseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lookWorldBean.getPraise_flag() == 0) {
                            // A successful like appends the current user, switches the icon and
                            // sets the flag to 1 before the rebind.
                            new LookWorldPraiseAsyGet(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    LookWorldBean.PraiseBean praiseBean = new LookWorldBean.PraiseBean();
                                    praiseBean.setId(BaseApplication.basePreferences.getUserId());
                                    praiseBean.setName(BaseApplication.basePreferences.getUserName());
                                    praiseBeans.add(praiseBean);
                                    redPacketHolder.likesView.setList(praiseBeans);
                                    redPacketHolder.likesView.notifyDataSetChanged();
                                    redPacketHolder.lookWorldPraiseIv.setImageResource(R.mipmap.praised);
                                    lookWorldBean.setPraise_flag(1);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setDynamicId(lookWorldBean.getId())
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .execute(false);
                        } else {
                            // A successful unlike removes the user's entries, sets the flag to 0
                            // and hides the likes view when none are left.
                            new LookWorldUnPraiseAsyGet(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    // For example, with likes by ids 3 and 9 and user 9, only 3
                                    // remains; with only the user's like, the list becomes empty
                                    // and the likes view hides.
                                    for (Iterator<LookWorldBean.PraiseBean> it = praiseBeans.iterator(); it.hasNext(); ) {
                                        LookWorldBean.PraiseBean bean = it.next();
                                        if (bean.getId().equals(BaseApplication.basePreferences.getUserId())) {
                                            it.remove();
                                        }
                                    }
                                    if (praiseBeans.size() > 0) {
                                        redPacketHolder.likesView.setVisibility(View.VISIBLE);
                                    } else {
                                        redPacketHolder.likesView.setVisibility(View.GONE);
                                    }
                                    lookWorldBean.setPraise_flag(0);
                                    redPacketHolder.likesView.setList(praiseBeans);
                                    redPacketHolder.likesView.notifyDataSetChanged();
                                    redPacketHolder.lookWorldPraiseIv.setImageResource(R.mipmap.unpraise);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setDynamicId(lookWorldBean.getId())
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .execute(false);
                        }
                    }
                });
                // Comment popup for red-packet rows. @SuppressLint turns off the WrongConstant
                // lint check for this handler only; the steps are the same as in the card row.
                redPacketHolder.lookWorldCommentIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void onClick(View v) {
                        // Each tap builds a new popup, so controls and listeners never carry over
                        // between taps.
                        final PopWindow commentPop = new PopWindow(context, R.layout.layout_edit_comment);
                        commentPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        commentPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                        EmojiEditText editText = commentPop.getContentView().findViewById(R.id.edt_01);
                        TextView button01 = commentPop.getContentView().findViewById(R.id.tv_01);
                        final TextView button02 = commentPop.getContentView().findViewById(R.id.txt_02);
                        final TextView button03 = commentPop.getContentView().findViewById(R.id.txt_03);
                        editText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideShowKeyBoard(editText, true);
                            }
                        });
                        // The long press consumes the event, so the input's own selection actions
                        // do not appear.
                        editText.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                button02.setVisibility(View.VISIBLE);
                                button03.setVisibility(View.VISIBLE);
                                return true;
                            }
                        });

                        button03.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                button02.setVisibility(View.GONE);
                                button03.setVisibility(View.GONE);
                            }
                        });

                        // Only the first clip item is used; a clip holding several items still
                        // pastes a single text.
                        button02.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData primary = clipboardManager.getPrimaryClip();
                                if (primary != null && primary.getItemCount() > 0) {
                                    CharSequence copyData = primary.getItemAt(0).getText();
                                    editText.setText(copyData);
                                    clipboardManager.setText(copyData);
                                }
                                button02.setVisibility(View.GONE);
                                button03.setVisibility(View.GONE);
                            }
                        });

                        // Sends non-empty text. A successful send appends a local CommentBean
                        // carrying the server's comment id.
                        button01.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (editText.getText().toString().isEmpty()) {
                                    Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    final String content = editText.getText().toString();
                                    // onEnd closes the popup after the request. The dismiss
                                    // listener then clears the input and hides the keyboard.
                                    new LookWorldAddCommentAsyPost(new AsyCallBack<LookWorldAddCommentAsyPost.AddCommentInfo>() {
                                        @Override
                                        public void onSuccess(String toast, int type, LookWorldAddCommentAsyPost.AddCommentInfo info) throws Exception {
                                            super.onSuccess(toast, type, info);
                                            LookWorldBean.CommentBean commentBean = new LookWorldBean.CommentBean();
                                            commentBean.setRemove(1);
                                            commentBean.setInfo(content);
                                            commentBean.setId(info.getCommentId());
                                            commentBean.setName(BaseApplication.basePreferences.getUserName());
                                            commentBeans.add(commentBean);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onEnd(String toast, int type) throws Exception {
                                            super.onEnd(toast, type);
                                            commentPop.dismiss();
                                        }
                                    }).setDynamicId(lookWorldBean.getId())
                                            .setInfo(content)
                                            .setMemberId(BaseApplication.basePreferences.getUserId())
                                            .execute(false);
                                }
                            }
                        });
                        // Closing by any means clears the field, so text from a failed send is not
                        // kept.
                        commentPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                hideShowKeyBoard(editText, false);
                                editText.setText("");
                            }
                        });
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                hideShowKeyBoard(v, true);
                                timer.cancel();
                            }
                        }, 200L);
                    }
                });
                // Your own post gets a toast instead of the reward screen; other posts pass their
                // post id to RewardOtherActivity.
                redPacketHolder.rewardIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                            UtilToast.show("不能给自己打赏哟");
                        } else {
                            Intent intent = new Intent(context, RewardOtherActivity.class);
                            intent.putExtra("id", lookWorldBean.getId());
                            context.startActivity(intent);
                        }

                    }
                });
                // Removes deleted comments by id and updates only the nested adapter and the two
                // comment-area views. The outer adapter is not notified.
                commentRvAdapter.setDelCommentCallBack(new ClickCallBack<String>() {
                    @Override
                    public void onClick(String id) {
                        for (Iterator<LookWorldBean.CommentBean> it = commentBeans.iterator(); it.hasNext(); ) {
                            LookWorldBean.CommentBean bean = it.next();
                            if (bean.getId().equals(id)) {
                                it.remove();
                            }
                        }
                        commentRvAdapter.setCommentBeans(commentBeans);
                        // For example, after removing the last comment on a post with one like,
                        // comment_bg and commentIv stay visible because the like remains.
                        if (commentBeans.size() > 0 || praiseBeans.size() > 0) {
                            redPacketHolder.comment_bg.setVisibility(View.VISIBLE);
                            redPacketHolder.commentIv.setVisibility(View.VISIBLE);
                        } else {
                            redPacketHolder.comment_bg.setVisibility(View.GONE);
                            redPacketHolder.commentIv.setVisibility(View.GONE);
                        }
                    }
                });
                // Avatar taps report the poster's person id, if a name callback is set.
                redPacketHolder.mLookWorldItemHeadIconIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickNameCallBack != null) {
                            clickNameCallBack.onClick(lookWorldBean.getPersonId());
                        }
                    }
                });
                // Name taps report the same person id as the avatar.
                redPacketHolder.mLookWorldItemNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickNameCallBack != null) {
                            clickNameCallBack.onClick(lookWorldBean.getPersonId());
                        }
                    }
                });

                // Your own posts keep the follow control's space but hide it.
                if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                    redPacketHolder.mLookWorldFollowTv.setVisibility(View.INVISIBLE);
                } else {
                    redPacketHolder.mLookWorldFollowTv.setVisibility(View.VISIBLE);
                }
                if (lookWorldBean.getAttention() == 0) {
                    redPacketHolder.mLookWorldFollowTv.setText("+ 关注");
                } else {
                    redPacketHolder.mLookWorldFollowTv.setText("取消关注");
                }
                // The host receives the attention value as it was last set on the bean, turned
                // into a string.
                redPacketHolder.mLookWorldFollowTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickGuanCallBack != null) {
                            clickGuanCallBack.onClickConfirm(lookWorldBean.getPersonId(), lookWorldBean.getAttention() + "", position + "");
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == LOOK_WORLD_VOTE) {
            // Vote branch. Along with the shared wiring, it builds a list of up to four options
            // from the bean's file slots and wires voting and image taps on a nested grid.
            if (holder instanceof LookWorldVoteHolder) {
                LookWorldBean lookWorldBean = lookWorldBeanList.get(position);
                LookWorldVoteHolder voteHolder = (LookWorldVoteHolder) holder;

                // The like and comment lists drive the same visibility rules as the other rows.
                List<LookWorldBean.PraiseBean> praiseBeans = lookWorldBean.getPraise();
                List<LookWorldBean.CommentBean> commentBeans = lookWorldBean.getComment();

                // Like count decides whether the likes view shows.
                if (praiseBeans.size() > 0) {
                    voteHolder.likesView.setVisibility(View.VISIBLE);
                } else {
                    voteHolder.likesView.setVisibility(View.GONE);
                }

                if (commentBeans.size() > 0) {
                    voteHolder.commentRv.setVisibility(View.VISIBLE);
                } else {
                    voteHolder.commentRv.setVisibility(View.GONE);
                }
                // The divider needs at least one like and one comment.
                if (commentBeans.size() > 0 && praiseBeans.size() > 0) {
                    voteHolder.commentLineView.setVisibility(View.VISIBLE);
                } else {
                    voteHolder.commentLineView.setVisibility(View.GONE);
                }
                // For example, 0 likes and 0 comments hides commentIv. comment_bg is set only in
                // the visible case.
                if (commentBeans.size() > 0 || praiseBeans.size() > 0) {
                    voteHolder.commentIv.setVisibility(View.VISIBLE);
                    voteHolder.comment_bg.setVisibility(View.VISIBLE);
                    voteHolder.commentIv.setVisibility(View.VISIBLE);
                } else {
                    voteHolder.commentIv.setVisibility(View.GONE);
                }
                voteHolder.likesView.setList(praiseBeans);
                voteHolder.likesView.notifyDataSetChanged();
                // The comment list does not scroll on its own, so the feed scrolls as one.
                voteHolder.commentRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // Comments are bound through a new nested adapter, whose delete callback is set
                // further down.
                LookWorldCommentRvAdapter commentRvAdapter = new LookWorldCommentRvAdapter(context);
                voteHolder.commentRv.setAdapter(commentRvAdapter);
                commentRvAdapter.setCommentBeans(commentBeans);
                // Options are laid out two per row and, like the comment list, do not scroll on
                // their own. For example, three options fill one row and half of a second.
                GridLayoutManager manager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };

                // Same 200-character rule as the card row. For example, 201 characters is cut to
                // one grey line that opens the full text when tapped.
                if (lookWorldBean.getContent() != null && !lookWorldBean.getContent().isEmpty()) {
                    voteHolder.mLookWorldItemContentTv.setText(lookWorldBean.getContent());
                    voteHolder.mLookWorldItemContentTv.setVisibility(View.VISIBLE);
                    if (lookWorldBean.getContent().length() > 200) {
                        voteHolder.mLookWorldItemContentTv.setClickable(true);
                        voteHolder.mLookWorldItemContentTv.setBackgroundColor(context.getResources().getColor(R.color.color_eb));
                        voteHolder.mLookWorldItemContentTv.setSingleLine(true);
                        voteHolder.mLookWorldItemContentTv.setTextColor(context.getResources().getColor(R.color.black));
                    } else {
                        voteHolder.mLookWorldItemContentTv.setSingleLine(false);
                        voteHolder.mLookWorldItemContentTv.setClickable(false);
                        voteHolder.mLookWorldItemContentTv.setBackgroundColor(context.getResources().getColor(R.color.white));
                        voteHolder.mLookWorldItemContentTv.setMaxLines(15);
                        voteHolder.mLookWorldItemContentTv.setTextColor(context.getResources().getColor(R.color.black));
                    }
                } else {
                    voteHolder.mLookWorldItemContentTv.setText("");
                    voteHolder.mLookWorldItemContentTv.setVisibility(View.GONE);
                }
                // Opens the detail screen with the full content under info.
                voteHolder.mLookWorldItemContentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, LookAroundTheContentInfoActivity.class);
                        intent.putExtra("info", lookWorldBean.getContent());
                        context.startActivity(intent);
                    }
                });

                // Delete is shown only when the poster's id matches the logged-in user id.
                if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                    voteHolder.txtDelete.setVisibility(View.VISIBLE);
                } else {
                    voteHolder.txtDelete.setVisibility(View.GONE);
                }
                // The confirmation dialog comes before RemoveDynamicAsyGet; cancelling sends
                // nothing.
                voteHolder.txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ConfirmDiaLog dialog = new ConfirmDiaLog(context, R.style.MyDialog, 10);
                        dialog.setCallBack(new CallBack<String>() {
                            @Override
                            public void onClickConfirm(String data) {
                                new RemoveDynamicAsyGet(BaseApplication.basePreferences.getUserId(), lookWorldBean.getId(), new AsyCallBack<BaseBean>() {
                                    @Override
                                    public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                        super.onSuccess(toast, type, info);
                                        UtilToast.show(toast);

                                        dialog.dismiss();
                                        // The captured position picks the entry to remove, then
                                        // all rows redraw. An emptied list calls getData on the
                                        // host activity.
                                        lookWorldBeanList.remove(position);
                                        notifyDataSetChanged();
                                        if (lookWorldBeanList.size() <= 0) {
                                            ((LookWorldPersonalHomePageActivity) context).getData(1, false, true);
                                        }
                                    }

                                    @Override
                                    public void onFail(String toast, int type) throws Exception {
                                        super.onFail(toast, type);
                                        UtilToast.show(toast);
                                        dialog.dismiss();
                                    }
                                }).execute();
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });


                // Builds the options from the four file slots in order and skips any slot whose
                // file is null or empty. For example, file1 and file2 set, file3 empty and file4
                // set gives three options: list indexes 0, 1 and 2 hold slots 1, 2 and 4, each
                // with its B file and vote count.
                List<VoteBean> voteBeans = new ArrayList<>();
                // A skipped slot reaches continue before add, so it leaves no placeholder; at most
                // four options result.
                for (int i = 0; i < 4; i++) {
                    VoteBean voteBean = new VoteBean();
                    if (i == 0) {
                        if (lookWorldBean.getFile1() != null && !lookWorldBean.getFile1().isEmpty()) {
                            voteBean.setFile(lookWorldBean.getFile1());
                            voteBean.setFileB(lookWorldBean.getFile1B());
                            voteBean.setVoteCount(lookWorldBean.getSum1());
                        } else {
                            continue;
                        }
                    } else if (i == 1) {
                        if (lookWorldBean.getFile2() != null && !lookWorldBean.getFile2().isEmpty()) {
                            voteBean.setFile(lookWorldBean.getFile2());
                            voteBean.setFileB(lookWorldBean.getFile2B());
                            voteBean.setVoteCount(lookWorldBean.getSum2());
                        } else {
                            continue;
                        }
                    } else if (i == 2) {
                        if (lookWorldBean.getFile3() != null && !lookWorldBean.getFile3().isEmpty()) {
                            voteBean.setFile(lookWorldBean.getFile3());
                            voteBean.setFileB(lookWorldBean.getFile3B());
                            voteBean.setVoteCount(lookWorldBean.getSum3());
                        } else {
                            continue;
                        }
                    } else {
                        if (lookWorldBean.getFile4() != null && !lookWorldBean.getFile4().isEmpty()) {
                            voteBean.setFile(lookWorldBean.getFile4());
                            voteBean.setFileB(lookWorldBean.getFile4B());
                            voteBean.setVoteCount(lookWorldBean.getSum4());
                        } else {
                            continue;
                        }
                    }
                    // Reached only for slots that have a file, so every added VoteBean has its
                    // file, B file and count set.
                    voteBeans.add(voteBean);
                }
                // The vote adapter receives the post's vote limit when it is created. The grid
                // manager is attached before the adapter.
                final LookWorldVoteRvAdapter voteRvAdapter = new LookWorldVoteRvAdapter(context, lookWorldBean.getVote_limit());
                voteHolder.voteRv.setLayoutManager(manager);
                voteHolder.voteRv.setAdapter(voteRvAdapter);

                // Vote taps are wired only when getOwn() is 0. The poster's own vote rows get no
                // vote callback.
                if (lookWorldBean.getOwn() == 0) {
                    voteRvAdapter.setVoteCallBack(new ClickCallBack<Integer>() {
                        @Override
                        public void onClick(Integer num) {
                            // num is the option number the vote adapter reports, and it is sent as
                            // a string. On success the local count at list index num - 1 goes up
                            // by one, the list is handed back, and the row is marked voted. For
                            // example, num 2 with 7 votes at index 1 becomes 8.
                            new VoteAsyPost(new AsyCallBack<VoteMoneyBean>() {
                                @Override
                                public void onSuccess(String toast, int type, final VoteMoneyBean info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    int voteCount = voteBeans.get(num - 1).getVoteCount() + 1;
                                    voteBeans.get(num - 1).setVoteCount(voteCount);
                                    voteRvAdapter.setVoteBeans(voteBeans);
                                    voteRvAdapter.setVoted(true);
                                    // A positive money value shows a prize toast with the amount;
                                    // 0 or less shows the server's message instead.
                                    if (info.getMoney() > 0) {
                                        Toast.makeText(context, "恭喜您中得彩蛋" + info.getMoney() + "元", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                    }
                                }

                                // A failed vote only shows a toast. Counts and the voted state
                                // stay unchanged.
                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setNum(num + "")
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .setDynamicId(lookWorldBean.getId())
                                    .execute(false);
                        }
                    });
                }
                // Image taps map position 0 to 3 directly onto file1 to file4 and open the viewer
                // with a single URL. The parameter named position hides the adapter position
                // inside this method.
                voteRvAdapter.setVoteImageCallBack(new ClickCallBack<Integer>() {
                    @Override
                    public void onClick(Integer position) {
                        Intent intent = new Intent();
                        intent.setClass(context, ImageShowerListActivity.class);
                        ArrayList<CharSequence> stringArrayList = new ArrayList<>();
                        // An empty slot opens the viewer with an empty list instead of being
                        // skipped.
                        if (position == 0) {
                            if (!lookWorldBean.getFile1().isEmpty()) {
                                stringArrayList.add(lookWorldBean.getFile1());
                            }
                        } else if (position == 1) {
                            if (!lookWorldBean.getFile2().isEmpty()) {
                                stringArrayList.add(lookWorldBean.getFile2());
                            }
                        } else if (position == 2) {
                            if (!lookWorldBean.getFile3().isEmpty()) {
                                stringArrayList.add(lookWorldBean.getFile3());
                            }
                        } else if (position == 3) {
                            if (!lookWorldBean.getFile4().isEmpty()) {
                                stringArrayList.add(lookWorldBean.getFile4());
                            }
                        }
                        // The viewer receives the list as photoList, the string url under type,
                        // and the index "0" as a string under the key indext.
                        intent.putCharSequenceArrayListExtra("photoList", stringArrayList);
                        intent.putExtra("type", "url");
                        intent.putExtra("indext", "0");
                        context.startActivity(intent);
                    }
                });
                // Options are set after both callbacks, followed by the voted and own flags.
                // vote_flag 1 marks the row as already voted, and any own value other than 0 marks
                // it as the poster's.
                voteRvAdapter.setVoteBeans(voteBeans);
                // The voted state is set on every bind, so a recycled holder cannot keep another
                // post's voted state.
                if (lookWorldBean.getVote_flag() == 1) {
                    voteRvAdapter.setVoted(true);
                } else {
                    voteRvAdapter.setVoted(false);
                }
                if (lookWorldBean.getOwn() == 0) {
                    voteRvAdapter.setIsOwn(false);
                } else {
                    voteRvAdapter.setIsOwn(true);
                }
                // Header fields come from the bean the same way in every branch.
                GlideLoader.getInstance().get(lookWorldBean.getPersonFile(), voteHolder.mLookWorldItemHeadIconIv);
                voteHolder.mLookWorldItemNameTv.setText(lookWorldBean.getPersonName());
                voteHolder.mLookWorldItemAddressTv.setText(lookWorldBean.getCity());
                voteHolder.mAwardInTv.setText("受赏￥" + lookWorldBean.getShouShang());
                voteHolder.mAwardOutTv.setText("赏出￥" + lookWorldBean.getShangChu());
                voteHolder.mLookWorldItemTimeTv.setText(lookWorldBean.getDatetime());

                // Only praise_flag 0 gives the unpraised icon.
                if (lookWorldBean.getPraise_flag() == 0) {
                    voteHolder.lookWorldPraiseIv.setImageResource(R.mipmap.unpraise);
                } else {
                    voteHolder.lookWorldPraiseIv.setImageResource(R.mipmap.praised);
                }
                // The flag read at tap time decides between the like and the unlike request.
                voteHolder.lookWorldPraiseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lookWorldBean.getPraise_flag() == 0) {
                            // On success the current user is appended to the likes and the flag is
                            // set to 1, then all rows redraw.
                            new LookWorldPraiseAsyGet(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    LookWorldBean.PraiseBean praiseBean = new LookWorldBean.PraiseBean();
                                    praiseBean.setId(BaseApplication.basePreferences.getUserId());
                                    praiseBean.setName(BaseApplication.basePreferences.getUserName());
                                    praiseBeans.add(praiseBean);
                                    voteHolder.likesView.setList(praiseBeans);
                                    voteHolder.likesView.notifyDataSetChanged();
                                    voteHolder.lookWorldPraiseIv.setImageResource(R.mipmap.praised);
                                    lookWorldBean.setPraise_flag(1);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setDynamicId(lookWorldBean.getId())
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .execute(false);
                        } else {
                            // On success every like with the user's id is removed and the flag
                            // goes back to 0.
                            new LookWorldUnPraiseAsyGet(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    // Iterator removal lets the loop keep going after each match,
                                    // so duplicate entries for the user are all removed.
                                    for (Iterator<LookWorldBean.PraiseBean> it = praiseBeans.iterator(); it.hasNext(); ) {
                                        LookWorldBean.PraiseBean bean = it.next();
                                        if (bean.getId().equals(BaseApplication.basePreferences.getUserId())) {
                                            it.remove();
                                        }
                                    }
                                    if (praiseBeans.size() > 0) {
                                        voteHolder.likesView.setVisibility(View.VISIBLE);
                                    } else {
                                        voteHolder.likesView.setVisibility(View.GONE);
                                    }
                                    lookWorldBean.setPraise_flag(0);
                                    voteHolder.likesView.setList(praiseBeans);
                                    voteHolder.likesView.notifyDataSetChanged();
                                    voteHolder.lookWorldPraiseIv.setImageResource(R.mipmap.unpraise);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setDynamicId(lookWorldBean.getId())
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .execute(false);
                        }
                    }
                });
                // Comment popup for vote rows, built fresh on each tap with the same controls and
                // send flow as the card row.
                voteHolder.lookWorldCommentIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void onClick(View v) {
                        final PopWindow commentPop = new PopWindow(context, R.layout.layout_edit_comment);
                        commentPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        commentPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                        // The input is an EmojiEditText found inside the popup's own content view,
                        // not in the row.
                        EmojiEditText editText = commentPop.getContentView().findViewById(R.id.edt_01);
                        TextView button01 = commentPop.getContentView().findViewById(R.id.tv_01);
                        final TextView button02 = commentPop.getContentView().findViewById(R.id.txt_02);
                        final TextView button03 = commentPop.getContentView().findViewById(R.id.txt_03);
                        editText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideShowKeyBoard(editText, true);
                            }
                        });
                        editText.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                button02.setVisibility(View.VISIBLE);
                                button03.setVisibility(View.VISIBLE);
                                return true;
                            }
                        });

                        button03.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                button02.setVisibility(View.GONE);
                                button03.setVisibility(View.GONE);
                            }
                        });

                        // Pasting overwrites the input with the first clip's text, then hides both
                        // paste controls.
                        button02.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData primary = clipboardManager.getPrimaryClip();
                                if (primary != null && primary.getItemCount() > 0) {
                                    CharSequence copyData = primary.getItemAt(0).getText();
                                    editText.setText(copyData);
                                    clipboardManager.setText(copyData);
                                }
                                button02.setVisibility(View.GONE);
                                button03.setVisibility(View.GONE);
                            }
                        });

                        button01.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty input is refused; otherwise the text is sent with the post
                                // and user ids.
                                if (editText.getText().toString().isEmpty()) {
                                    Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    final String content = editText.getText().toString();
                                    new LookWorldAddCommentAsyPost(new AsyCallBack<LookWorldAddCommentAsyPost.AddCommentInfo>() {
                                        @Override
                                        public void onSuccess(String toast, int type, LookWorldAddCommentAsyPost.AddCommentInfo info) throws Exception {
                                            // The new comment uses the id returned by the server,
                                            // so deleting it later through the nested adapter
                                            // matches the right entry.
                                            super.onSuccess(toast, type, info);
                                            LookWorldBean.CommentBean commentBean = new LookWorldBean.CommentBean();
                                            commentBean.setRemove(1);
                                            commentBean.setInfo(content);
                                            commentBean.setId(info.getCommentId());
                                            commentBean.setName(BaseApplication.basePreferences.getUserName());
                                            commentBeans.add(commentBean);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onEnd(String toast, int type) throws Exception {
                                            super.onEnd(toast, type);
                                            commentPop.dismiss();
                                        }
                                    }).setDynamicId(lookWorldBean.getId())
                                            .setInfo(content)
                                            .setMemberId(BaseApplication.basePreferences.getUserId())
                                            .execute(false);
                                }
                            }
                        });
                        // Clearing on dismiss means text from a failed send is lost when the popup
                        // closes.
                        commentPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                hideShowKeyBoard(editText, false);
                                editText.setText("");
                            }
                        });
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                hideShowKeyBoard(v, true);
                                timer.cancel();
                            }
                        }, 200L);
                    }
                });
                // No reward screen for your own post; other posts open RewardOtherActivity with
                // the post id.
                voteHolder.rewardIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                            UtilToast.show("不能给自己打赏哟");
                        } else {
                            Intent intent = new Intent(context, RewardOtherActivity.class);
                            intent.putExtra("id", lookWorldBean.getId());
                            context.startActivity(intent);
                        }

                    }
                });
                // Deletes matching comments from the list and refreshes the nested adapter. The
                // comment area hides once there are neither comments nor likes.
                commentRvAdapter.setDelCommentCallBack(new ClickCallBack<String>() {
                    @Override
                    public void onClick(String id) {
                        for (Iterator<LookWorldBean.CommentBean> it = commentBeans.iterator(); it.hasNext(); ) {
                            LookWorldBean.CommentBean bean = it.next();
                            if (bean.getId().equals(id)) {
                                it.remove();
                            }
                        }
                        commentRvAdapter.setCommentBeans(commentBeans);
                        if (commentBeans.size() > 0 || praiseBeans.size() > 0) {
                            voteHolder.comment_bg.setVisibility(View.VISIBLE);
                            voteHolder.commentIv.setVisibility(View.VISIBLE);
                        } else {
                            voteHolder.comment_bg.setVisibility(View.GONE);
                            voteHolder.commentIv.setVisibility(View.GONE);
                        }
                    }
                });

                // Both header taps forward the person id to the host if a callback is set.
                voteHolder.mLookWorldItemHeadIconIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickNameCallBack != null) {
                            clickNameCallBack.onClick(lookWorldBean.getPersonId());
                        }
                    }
                });
                voteHolder.mLookWorldItemNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickNameCallBack != null) {
                            clickNameCallBack.onClick(lookWorldBean.getPersonId());
                        }
                    }
                });

                // Your own posts hide the follow control but keep its space.
                if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                    voteHolder.mLookWorldFollowTv.setVisibility(View.INVISIBLE);
                } else {
                    voteHolder.mLookWorldFollowTv.setVisibility(View.VISIBLE);
                }
                if (lookWorldBean.getAttention() == 0) {
                    voteHolder.mLookWorldFollowTv.setText("+ 关注");
                } else {
                    voteHolder.mLookWorldFollowTv.setText("取消关注");
                }
                // Follow taps forward the person id, attention and position as strings.
                voteHolder.mLookWorldFollowTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickGuanCallBack != null) {
                            clickGuanCallBack.onClickConfirm(lookWorldBean.getPersonId(), lookWorldBean.getAttention() + "", position + "");
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == LOOK_WORLD_TEXT) {
            // Text branch. It has the shared wiring with no media. Content, delete and the delete
            // listener are bound before the likes view here, and this order changes nothing in the
            // result.
            if (holder instanceof LookWorldTextHolder) {
                LookWorldBean lookWorldBean = lookWorldBeanList.get(position);
                LookWorldTextHolder textHolder = (LookWorldTextHolder) holder;

                // Comment and like lists are read once and used by the visibility rules and the
                // listeners.
                List<LookWorldBean.PraiseBean> praiseBeans = lookWorldBean.getPraise();
                List<LookWorldBean.CommentBean> commentBeans = lookWorldBean.getComment();
                // For example, 5 likes shows the likes view; 0 likes hides it.
                if (praiseBeans.size() > 0) {
                    textHolder.likesView.setVisibility(View.VISIBLE);
                } else {
                    textHolder.likesView.setVisibility(View.GONE);
                }

                if (commentBeans.size() > 0) {
                    textHolder.commentRv.setVisibility(View.VISIBLE);
                } else {
                    textHolder.commentRv.setVisibility(View.GONE);
                }
                // Shows the divider only when both parts have entries.
                if (commentBeans.size() > 0 && praiseBeans.size() > 0) {
                    textHolder.commentLineView.setVisibility(View.VISIBLE);
                } else {
                    textHolder.commentLineView.setVisibility(View.GONE);
                }
                // Either part shows the comment area; with neither part, commentIv is hidden.
                if (commentBeans.size() > 0 || praiseBeans.size() > 0) {
                    textHolder.commentIv.setVisibility(View.VISIBLE);
                    textHolder.comment_bg.setVisibility(View.VISIBLE);
                    textHolder.commentIv.setVisibility(View.VISIBLE);
                } else {
                    textHolder.commentIv.setVisibility(View.GONE);
                }

                // A 300-character post becomes a single grey line; an 80-character post wraps on
                // white, up to 15 lines.
                if (lookWorldBean.getContent() != null && !lookWorldBean.getContent().isEmpty()) {
                    textHolder.mLookWorldItemContentTv.setText(lookWorldBean.getContent());
                    textHolder.mLookWorldItemContentTv.setVisibility(View.VISIBLE);
                    if (lookWorldBean.getContent().length() > 200) {
                        textHolder.mLookWorldItemContentTv.setClickable(true);
                        textHolder.mLookWorldItemContentTv.setBackgroundColor(context.getResources().getColor(R.color.color_eb));
                        textHolder.mLookWorldItemContentTv.setSingleLine(true);
                        textHolder.mLookWorldItemContentTv.setTextColor(context.getResources().getColor(R.color.black));
                    } else {
                        textHolder.mLookWorldItemContentTv.setSingleLine(false);
                        textHolder.mLookWorldItemContentTv.setClickable(false);
                        textHolder.mLookWorldItemContentTv.setBackgroundColor(context.getResources().getColor(R.color.white));
                        textHolder.mLookWorldItemContentTv.setMaxLines(15);
                        textHolder.mLookWorldItemContentTv.setTextColor(context.getResources().getColor(R.color.black));
                    }
                } else {
                    textHolder.mLookWorldItemContentTv.setText("");
                    textHolder.mLookWorldItemContentTv.setVisibility(View.GONE);
                }
                // Tapping the content opens the full text in LookAroundTheContentInfoActivity.
                textHolder.mLookWorldItemContentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, LookAroundTheContentInfoActivity.class);
                        intent.putExtra("info", lookWorldBean.getContent());
                        context.startActivity(intent);
                    }
                });

                // Delete is shown only to the poster.
                if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                    textHolder.txtDelete.setVisibility(View.VISIBLE);
                } else {
                    textHolder.txtDelete.setVisibility(View.GONE);
                }
                // Delete goes through a confirmation dialog and then RemoveDynamicAsyGet.
                textHolder.txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ConfirmDiaLog dialog = new ConfirmDiaLog(context, R.style.MyDialog, 10);
                        dialog.setCallBack(new CallBack<String>() {
                            @Override
                            public void onClickConfirm(String data) {
                                new RemoveDynamicAsyGet(BaseApplication.basePreferences.getUserId(), lookWorldBean.getId(), new AsyCallBack<BaseBean>() {
                                    @Override
                                    public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                        super.onSuccess(toast, type, info);
                                        UtilToast.show(toast);

                                        dialog.dismiss();
                                        // Removal uses the position captured when the row was
                                        // bound, followed by a full redraw.
                                        lookWorldBeanList.remove(position);
                                        notifyDataSetChanged();
                                        if (lookWorldBeanList.size() <= 0) {
                                            ((LookWorldPersonalHomePageActivity) context).getData(1, false, true);
                                        }
                                    }

                                    @Override
                                    public void onFail(String toast, int type) throws Exception {
                                        super.onFail(toast, type);
                                        UtilToast.show(toast);
                                        dialog.dismiss();
                                    }
                                }).execute();
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                // The likes view receives this post's list and redraws.
                textHolder.likesView.setList(praiseBeans);
                textHolder.likesView.notifyDataSetChanged();
                // The nested comment list does not scroll vertically.
                textHolder.commentRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // A new comment adapter is created per bind.
                LookWorldCommentRvAdapter commentRvAdapter = new LookWorldCommentRvAdapter(context);
                textHolder.commentRv.setAdapter(commentRvAdapter);
                commentRvAdapter.setCommentBeans(commentBeans);

                // Avatar, name, city, reward amounts and time come straight from the bean.
                GlideLoader.getInstance().get(lookWorldBean.getPersonFile(), textHolder.mLookWorldItemHeadIconIv);
                textHolder.mLookWorldItemNameTv.setText(lookWorldBean.getPersonName());
                textHolder.mLookWorldItemAddressTv.setText(lookWorldBean.getCity());
                textHolder.mAwardInTv.setText("受赏￥" + lookWorldBean.getShouShang());
                textHolder.mAwardOutTv.setText("赏出￥" + lookWorldBean.getShangChu());
                textHolder.mLookWorldItemTimeTv.setText(lookWorldBean.getDatetime());

                // Praise icon from the flag: 0 is unpraised, anything else is praised.
                if (lookWorldBean.getPraise_flag() == 0) {
                    textHolder.lookWorldPraiseIv.setImageResource(R.mipmap.unpraise);
                } else {
                    textHolder.lookWorldPraiseIv.setImageResource(R.mipmap.praised);
                }
                // Like or unlike is chosen from the flag at tap time.
                textHolder.lookWorldPraiseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lookWorldBean.getPraise_flag() == 0) {
                            // A successful like appends a PraiseBean with the user's stored id and
                            // name.
                            new LookWorldPraiseAsyGet(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    LookWorldBean.PraiseBean praiseBean = new LookWorldBean.PraiseBean();
                                    praiseBean.setId(BaseApplication.basePreferences.getUserId());
                                    praiseBean.setName(BaseApplication.basePreferences.getUserName());
                                    praiseBeans.add(praiseBean);
                                    textHolder.likesView.setList(praiseBeans);
                                    textHolder.likesView.notifyDataSetChanged();
                                    textHolder.lookWorldPraiseIv.setImageResource(R.mipmap.praised);
                                    lookWorldBean.setPraise_flag(1);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setDynamicId(lookWorldBean.getId())
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .execute(false);
                        } else {
                            // A successful unlike resets the flag to 0 and drops the user's
                            // entries.
                            new LookWorldUnPraiseAsyGet(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    // For example, likes by ids 4, 4 and 8 with user 4 leave only
                                    // 8.
                                    for (Iterator<LookWorldBean.PraiseBean> it = praiseBeans.iterator(); it.hasNext(); ) {
                                        LookWorldBean.PraiseBean bean = it.next();
                                        if (bean.getId().equals(BaseApplication.basePreferences.getUserId())) {
                                            it.remove();
                                        }
                                    }
                                    if (praiseBeans.size() > 0) {
                                        textHolder.likesView.setVisibility(View.VISIBLE);
                                    } else {
                                        textHolder.likesView.setVisibility(View.GONE);
                                    }
                                    lookWorldBean.setPraise_flag(0);
                                    textHolder.likesView.setList(praiseBeans);
                                    textHolder.likesView.notifyDataSetChanged();
                                    textHolder.lookWorldPraiseIv.setImageResource(R.mipmap.unpraise);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setDynamicId(lookWorldBean.getId())
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .execute(false);
                        }
                    }
                });
                // Comment popup for text rows, with the same flow as the card row.
                textHolder.lookWorldCommentIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void onClick(View v) {
                        // A new popup is built per tap; ADJUST_RESIZE keeps the input above the
                        // keyboard.
                        final PopWindow commentPop = new PopWindow(context, R.layout.layout_edit_comment);
                        commentPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        commentPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                        EmojiEditText editText = commentPop.getContentView().findViewById(R.id.edt_01);
                        TextView button01 = commentPop.getContentView().findViewById(R.id.tv_01);
                        final TextView button02 = commentPop.getContentView().findViewById(R.id.txt_02);
                        final TextView button03 = commentPop.getContentView().findViewById(R.id.txt_03);
                        editText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideShowKeyBoard(editText, true);
                            }
                        });
                        // The long press reveals the paste and hide controls and consumes the
                        // event.
                        editText.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                button02.setVisibility(View.VISIBLE);
                                button03.setVisibility(View.VISIBLE);
                                return true;
                            }
                        });

                        button03.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                button02.setVisibility(View.GONE);
                                button03.setVisibility(View.GONE);
                            }
                        });

                        button02.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData primary = clipboardManager.getPrimaryClip();
                                if (primary != null && primary.getItemCount() > 0) {
                                    CharSequence copyData = primary.getItemAt(0).getText();
                                    editText.setText(copyData);
                                    clipboardManager.setText(copyData);
                                }
                                button02.setVisibility(View.GONE);
                                button03.setVisibility(View.GONE);
                            }
                        });

                        button01.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty text is refused; anything else is captured into content
                                // and sent.
                                if (editText.getText().toString().isEmpty()) {
                                    Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    final String content = editText.getText().toString();
                                    new LookWorldAddCommentAsyPost(new AsyCallBack<LookWorldAddCommentAsyPost.AddCommentInfo>() {
                                        @Override
                                        public void onSuccess(String toast, int type, LookWorldAddCommentAsyPost.AddCommentInfo info) throws Exception {
                                            // On success the comment is appended locally with
                                            // remove set to 1 and the returned id.
                                            super.onSuccess(toast, type, info);
                                            LookWorldBean.CommentBean commentBean = new LookWorldBean.CommentBean();
                                            commentBean.setRemove(1);
                                            commentBean.setInfo(content);
                                            commentBean.setId(info.getCommentId());
                                            commentBean.setName(BaseApplication.basePreferences.getUserName());
                                            commentBeans.add(commentBean);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onEnd(String toast, int type) throws Exception {
                                            super.onEnd(toast, type);
                                            commentPop.dismiss();
                                        }
                                    }).setDynamicId(lookWorldBean.getId())
                                            .setInfo(content)
                                            .setMemberId(BaseApplication.basePreferences.getUserId())
                                            .execute(false);
                                }
                            }
                        });
                        // Closing the popup hides the keyboard and clears the input.
                        commentPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                hideShowKeyBoard(editText, false);
                                editText.setText("");
                            }
                        });
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                hideShowKeyBoard(v, true);
                                timer.cancel();
                            }
                        }, 200L);
                    }
                });
                // Reward opens only for other people's posts, keyed by the post id.
                textHolder.rewardIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                            UtilToast.show("不能给自己打赏哟");
                        } else {
                            Intent intent = new Intent(context, RewardOtherActivity.class);
                            intent.putExtra("id", lookWorldBean.getId());
                            context.startActivity(intent);
                        }
                    }
                });
                // The comment delete callback updates the list, the nested adapter and the
                // comment-area visibility.
                commentRvAdapter.setDelCommentCallBack(new ClickCallBack<String>() {
                    @Override
                    public void onClick(String id) {
                        for (Iterator<LookWorldBean.CommentBean> it = commentBeans.iterator(); it.hasNext(); ) {
                            LookWorldBean.CommentBean bean = it.next();
                            if (bean.getId().equals(id)) {
                                it.remove();
                            }
                        }
                        commentRvAdapter.setCommentBeans(commentBeans);
                        if (commentBeans.size() > 0 || praiseBeans.size() > 0) {
                            textHolder.comment_bg.setVisibility(View.VISIBLE);
                            textHolder.commentIv.setVisibility(View.VISIBLE);
                        } else {
                            textHolder.comment_bg.setVisibility(View.GONE);
                            textHolder.commentIv.setVisibility(View.GONE);
                        }
                    }
                });

                // Avatar taps forward the person id.
                textHolder.mLookWorldItemHeadIconIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickNameCallBack != null) {
                            clickNameCallBack.onClick(lookWorldBean.getPersonId());
                        }
                    }
                });
                // Name taps forward the same person id.
                textHolder.mLookWorldItemNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickNameCallBack != null) {
                            clickNameCallBack.onClick(lookWorldBean.getPersonId());
                        }
                    }
                });

                // The follow control is hidden for your own posts but keeps its space.
                if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                    textHolder.mLookWorldFollowTv.setVisibility(View.INVISIBLE);
                } else {
                    textHolder.mLookWorldFollowTv.setVisibility(View.VISIBLE);
                }
                if (lookWorldBean.getAttention() == 0) {
                    textHolder.mLookWorldFollowTv.setText("+ 关注");
                } else {
                    textHolder.mLookWorldFollowTv.setText("取消关注");
                }
                // Follow taps forward the person id, attention and position strings to the host.
                textHolder.mLookWorldFollowTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickGuanCallBack != null) {
                            clickGuanCallBack.onClickConfirm(lookWorldBean.getPersonId(), lookWorldBean.getAttention() + "", position + "");
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == LOOK_WORLD_IMAGE) {
            // Image branch. It has the shared wiring plus one image that opens in the viewer.
            if (holder instanceof LookWorldImageHolder) {
                LookWorldBean lookWorldBean = lookWorldBeanList.get(position);
                LookWorldImageHolder imageHolder = (LookWorldImageHolder) holder;

                // Like and comment lists drive visibility and the listeners as in the other rows.
                List<LookWorldBean.PraiseBean> praiseBeans = lookWorldBean.getPraise();
                List<LookWorldBean.CommentBean> commentBeans = lookWorldBean.getComment();
                if (praiseBeans.size() > 0) {
                    imageHolder.likesView.setVisibility(View.VISIBLE);
                } else {
                    imageHolder.likesView.setVisibility(View.GONE);
                }

                if (commentBeans.size() > 0) {
                    imageHolder.commentRv.setVisibility(View.VISIBLE);
                } else {
                    imageHolder.commentRv.setVisibility(View.GONE);
                }
                // For example, 2 likes and 2 comments shows the divider; 2 likes and 0 comments
                // hides it.
                if (commentBeans.size() > 0 && praiseBeans.size() > 0) {
                    imageHolder.commentLineView.setVisibility(View.VISIBLE);
                } else {
                    imageHolder.commentLineView.setVisibility(View.GONE);
                }
                // Any like or comment shows comment_bg and commentIv.
                if (commentBeans.size() > 0 || praiseBeans.size() > 0) {
                    imageHolder.commentIv.setVisibility(View.VISIBLE);
                    imageHolder.comment_bg.setVisibility(View.VISIBLE);
                    imageHolder.commentIv.setVisibility(View.VISIBLE);
                } else {
                    imageHolder.commentIv.setVisibility(View.GONE);
                }

                // Same 200-character rule: longer text is one line on grey, shorter text wraps on
                // white.
                if (lookWorldBean.getContent() != null && !lookWorldBean.getContent().isEmpty()) {
                    imageHolder.mLookWorldItemContentTv.setText(lookWorldBean.getContent());
                    imageHolder.mLookWorldItemContentTv.setVisibility(View.VISIBLE);
                    if (lookWorldBean.getContent().length() > 200) {
                        imageHolder.mLookWorldItemContentTv.setClickable(true);
                        imageHolder.mLookWorldItemContentTv.setBackgroundColor(context.getResources().getColor(R.color.color_eb));
                        imageHolder.mLookWorldItemContentTv.setSingleLine(true);
                        imageHolder.mLookWorldItemContentTv.setTextColor(context.getResources().getColor(R.color.black));
                    } else {
                        imageHolder.mLookWorldItemContentTv.setSingleLine(false);
                        imageHolder.mLookWorldItemContentTv.setClickable(false);
                        imageHolder.mLookWorldItemContentTv.setBackgroundColor(context.getResources().getColor(R.color.white));
                        imageHolder.mLookWorldItemContentTv.setMaxLines(15);
                        imageHolder.mLookWorldItemContentTv.setTextColor(context.getResources().getColor(R.color.black));
                    }
                } else {
                    imageHolder.mLookWorldItemContentTv.setText("");
                    imageHolder.mLookWorldItemContentTv.setVisibility(View.GONE);
                }
                // Here the delete visibility is set before the content listener; the order does
                // not affect the result.
                if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                    imageHolder.txtDelete.setVisibility(View.VISIBLE);
                } else {
                    imageHolder.txtDelete.setVisibility(View.GONE);
                }

                // The content tap opens the full text under info.
                imageHolder.mLookWorldItemContentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, LookAroundTheContentInfoActivity.class);
                        intent.putExtra("info", lookWorldBean.getContent());
                        context.startActivity(intent);
                    }
                });

                // Delete asks first, then removes the post on the server and locally.
                imageHolder.txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ConfirmDiaLog dialog = new ConfirmDiaLog(context, R.style.MyDialog, 10);
                        dialog.setCallBack(new CallBack<String>() {
                            @Override
                            public void onClickConfirm(String data) {
                                new RemoveDynamicAsyGet(BaseApplication.basePreferences.getUserId(), lookWorldBean.getId(), new AsyCallBack<BaseBean>() {
                                    @Override
                                    public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                        super.onSuccess(toast, type, info);
                                        UtilToast.show(toast);

                                        dialog.dismiss();
                                        // Removes the captured position, redraws, and reloads
                                        // through the host activity once the list is empty.
                                        lookWorldBeanList.remove(position);
                                        notifyDataSetChanged();
                                        if (lookWorldBeanList.size() <= 0) {
                                            ((LookWorldPersonalHomePageActivity) context).getData(1, false, true);
                                        }
                                    }

                                    @Override
                                    public void onFail(String toast, int type) throws Exception {
                                        super.onFail(toast, type);
                                        UtilToast.show(toast);
                                        dialog.dismiss();
                                    }
                                }).execute();
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                // An image post has a single image: getFile is loaded into the row and is also the
                // only URL the viewer opens.
                GlideLoader.getInstance().get(lookWorldBean.getFile(), imageHolder.lookWorldImageIv);
                imageHolder.lookWorldImageIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, ImageShowerListActivity.class);
                        ArrayList<CharSequence> stringArrayList = new ArrayList<>();
                        // An empty file opens the viewer with an empty list. isEmpty is called on
                        // getFile, so that value must not be null.
                        if (!lookWorldBean.getFile().isEmpty()) {
                            stringArrayList.add(lookWorldBean.getFile());
                        }
                        // Extras use the same keys as the vote viewer: photoList, type url and
                        // index "0" under indext.
                        intent.putCharSequenceArrayListExtra("photoList", stringArrayList);
                        intent.putExtra("type", "url");
                        intent.putExtra("indext", "0");
                        context.startActivity(intent);
                    }
                });
                // The likes view is refreshed with this post's likes on each bind.
                imageHolder.likesView.setList(praiseBeans);
                imageHolder.likesView.notifyDataSetChanged();
                imageHolder.commentRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // A new comment adapter is created per bind so recycled rows do not show stale
                // comments.
                LookWorldCommentRvAdapter commentRvAdapter = new LookWorldCommentRvAdapter(context);
                imageHolder.commentRv.setAdapter(commentRvAdapter);
                commentRvAdapter.setCommentBeans(commentBeans);

                GlideLoader.getInstance().get(lookWorldBean.getPersonFile(), imageHolder.mLookWorldItemHeadIconIv);
                imageHolder.mLookWorldItemNameTv.setText(lookWorldBean.getPersonName());
                imageHolder.mLookWorldItemAddressTv.setText(lookWorldBean.getCity());
                imageHolder.mAwardInTv.setText("受赏￥" + lookWorldBean.getShouShang());
                imageHolder.mAwardOutTv.setText("赏出￥" + lookWorldBean.getShangChu());
                imageHolder.mLookWorldItemTimeTv.setText(lookWorldBean.getDatetime());

                // Praise icon from the flag.
                if (lookWorldBean.getPraise_flag() == 0) {
                    imageHolder.lookWorldPraiseIv.setImageResource(R.mipmap.unpraise);
                } else {
                    imageHolder.lookWorldPraiseIv.setImageResource(R.mipmap.praised);
                }
                // Like or unlike follows the flag at tap time.
                imageHolder.lookWorldPraiseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lookWorldBean.getPraise_flag() == 0) {
                            new LookWorldPraiseAsyGet(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    // A successful like adds the user locally and sets the flag to
                                    // 1.
                                    LookWorldBean.PraiseBean praiseBean = new LookWorldBean.PraiseBean();
                                    praiseBean.setId(BaseApplication.basePreferences.getUserId());
                                    praiseBean.setName(BaseApplication.basePreferences.getUserName());
                                    praiseBeans.add(praiseBean);
                                    imageHolder.likesView.setList(praiseBeans);
                                    imageHolder.likesView.notifyDataSetChanged();
                                    imageHolder.lookWorldPraiseIv.setImageResource(R.mipmap.praised);
                                    lookWorldBean.setPraise_flag(1);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setDynamicId(lookWorldBean.getId())
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .execute(false);
                        } else {
                            // A successful unlike removes the user locally and sets the flag to 0.
                            new LookWorldUnPraiseAsyGet(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    for (Iterator<LookWorldBean.PraiseBean> it = praiseBeans.iterator(); it.hasNext(); ) {
                                        LookWorldBean.PraiseBean bean = it.next();
                                        if (bean.getId().equals(BaseApplication.basePreferences.getUserId())) {
                                            it.remove();
                                        }
                                    }
                                    if (praiseBeans.size() > 0) {
                                        imageHolder.likesView.setVisibility(View.VISIBLE);
                                    } else {
                                        imageHolder.likesView.setVisibility(View.GONE);
                                    }
                                    lookWorldBean.setPraise_flag(0);
                                    imageHolder.likesView.setList(praiseBeans);
                                    imageHolder.likesView.notifyDataSetChanged();
                                    imageHolder.lookWorldPraiseIv.setImageResource(R.mipmap.unpraise);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setDynamicId(lookWorldBean.getId())
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .execute(false);
                        }
                    }
                });
                // Comment popup for image rows, with the same send, paste and dismiss behaviour as
                // the card row.
                imageHolder.lookWorldCommentIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void onClick(View v) {
                        final PopWindow commentPop = new PopWindow(context, R.layout.layout_edit_comment);
                        commentPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        commentPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                        EmojiEditText editText = commentPop.getContentView().findViewById(R.id.edt_01);
                        TextView button01 = commentPop.getContentView().findViewById(R.id.tv_01);
                        final TextView button02 = commentPop.getContentView().findViewById(R.id.txt_02);
                        final TextView button03 = commentPop.getContentView().findViewById(R.id.txt_03);
                        editText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideShowKeyBoard(editText, true);
                            }
                        });
                        editText.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                button02.setVisibility(View.VISIBLE);
                                button03.setVisibility(View.VISIBLE);
                                return true;
                            }
                        });

                        button03.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                button02.setVisibility(View.GONE);
                                button03.setVisibility(View.GONE);
                            }
                        });

                        button02.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData primary = clipboardManager.getPrimaryClip();
                                if (primary != null && primary.getItemCount() > 0) {
                                    CharSequence copyData = primary.getItemAt(0).getText();
                                    editText.setText(copyData);
                                    clipboardManager.setText(copyData);
                                }
                                button02.setVisibility(View.GONE);
                                button03.setVisibility(View.GONE);
                            }
                        });

                        button01.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty input is refused with a toast.
                                if (editText.getText().toString().isEmpty()) {
                                    Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    final String content = editText.getText().toString();
                                    new LookWorldAddCommentAsyPost(new AsyCallBack<LookWorldAddCommentAsyPost.AddCommentInfo>() {
                                        @Override
                                        public void onSuccess(String toast, int type, LookWorldAddCommentAsyPost.AddCommentInfo info) throws Exception {
                                            // A successful send appends the comment and redraws
                                            // the feed.
                                            super.onSuccess(toast, type, info);
                                            LookWorldBean.CommentBean commentBean = new LookWorldBean.CommentBean();
                                            commentBean.setRemove(1);
                                            commentBean.setInfo(content);
                                            commentBean.setId(info.getCommentId());
                                            commentBean.setName(BaseApplication.basePreferences.getUserName());
                                            commentBeans.add(commentBean);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onEnd(String toast, int type) throws Exception {
                                            super.onEnd(toast, type);
                                            commentPop.dismiss();
                                        }
                                    }).setDynamicId(lookWorldBean.getId())
                                            .setInfo(content)
                                            .setMemberId(BaseApplication.basePreferences.getUserId())
                                            .execute(false);
                                }
                            }
                        });
                        // The dismiss listener clears the input and hides the keyboard.
                        commentPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                hideShowKeyBoard(editText, false);
                                editText.setText("");
                            }
                        });
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                hideShowKeyBoard(v, true);
                                timer.cancel();
                            }
                        }, 200L);
                    }
                });
                // No reward for your own post; others open RewardOtherActivity with the post id.
                imageHolder.rewardIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                            UtilToast.show("不能给自己打赏哟");
                        } else {
                            Intent intent = new Intent(context, RewardOtherActivity.class);
                            intent.putExtra("id", lookWorldBean.getId());
                            context.startActivity(intent);
                        }
                    }
                });
                // Removes comments matching the id and updates the comment-area views.
                commentRvAdapter.setDelCommentCallBack(new ClickCallBack<String>() {
                    @Override
                    public void onClick(String id) {
                        for (Iterator<LookWorldBean.CommentBean> it = commentBeans.iterator(); it.hasNext(); ) {
                            LookWorldBean.CommentBean bean = it.next();
                            if (bean.getId().equals(id)) {
                                it.remove();
                            }
                        }
                        commentRvAdapter.setCommentBeans(commentBeans);
                        if (commentBeans.size() > 0 || praiseBeans.size() > 0) {
                            imageHolder.comment_bg.setVisibility(View.VISIBLE);
                            imageHolder.commentIv.setVisibility(View.VISIBLE);
                        } else {
                            imageHolder.comment_bg.setVisibility(View.GONE);
                            imageHolder.commentIv.setVisibility(View.GONE);
                        }
                    }
                });

                // Avatar taps forward the person id.
                imageHolder.mLookWorldItemHeadIconIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickNameCallBack != null) {
                            clickNameCallBack.onClick(lookWorldBean.getPersonId());
                        }
                    }
                });
                imageHolder.mLookWorldItemNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickNameCallBack != null) {
                            clickNameCallBack.onClick(lookWorldBean.getPersonId());
                        }
                    }
                });

                // The follow control is INVISIBLE on your own posts.
                if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                    imageHolder.mLookWorldFollowTv.setVisibility(View.INVISIBLE);
                } else {
                    imageHolder.mLookWorldFollowTv.setVisibility(View.VISIBLE);
                }
                if (lookWorldBean.getAttention() == 0) {
                    imageHolder.mLookWorldFollowTv.setText("+ 关注");
                } else {
                    imageHolder.mLookWorldFollowTv.setText("取消关注");
                }
                // Follow taps hand the person id, attention and position to the host as strings.
                imageHolder.mLookWorldFollowTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickGuanCallBack != null) {
                            clickGuanCallBack.onClickConfirm(lookWorldBean.getPersonId(), lookWorldBean.getAttention() + "", position + "");
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == LOOK_WORLD_VIDEO) {
            // Video branch. Along with the shared wiring, it sets up the JzvdStd player and a
            // long-press download on the thumbnail.
            if (holder instanceof LookWorldVideoHolder) {

                // Declared final because the download callback reads it.
                final LookWorldBean lookWorldBean = lookWorldBeanList.get(position);
                LookWorldVideoHolder videoHolder = (LookWorldVideoHolder) holder;

                // Like and comment lists feed the same visibility rules as the other rows.
                List<LookWorldBean.PraiseBean> praiseBeans = lookWorldBean.getPraise();
                List<LookWorldBean.CommentBean> commentBeans = lookWorldBean.getComment();
                if (praiseBeans.size() > 0) {
                    videoHolder.likesView.setVisibility(View.VISIBLE);
                } else {
                    videoHolder.likesView.setVisibility(View.GONE);
                }

                if (commentBeans.size() > 0) {
                    videoHolder.commentRv.setVisibility(View.VISIBLE);
                } else {
                    videoHolder.commentRv.setVisibility(View.GONE);
                }
                // The divider needs at least one like and at least one comment.
                if (commentBeans.size() > 0 && praiseBeans.size() > 0) {
                    videoHolder.commentLineView.setVisibility(View.VISIBLE);
                } else {
                    videoHolder.commentLineView.setVisibility(View.GONE);
                }
                // Either part shows the comment area; with neither, commentIv is hidden.
                if (commentBeans.size() > 0 || praiseBeans.size() > 0) {
                    videoHolder.commentIv.setVisibility(View.VISIBLE);
                    videoHolder.comment_bg.setVisibility(View.VISIBLE);
                    videoHolder.commentIv.setVisibility(View.VISIBLE);
                } else {
                    videoHolder.commentIv.setVisibility(View.GONE);
                }

                // Same 200-character content rule as the other text-bearing rows.
                if (lookWorldBean.getContent() != null && !lookWorldBean.getContent().isEmpty()) {
                    videoHolder.mLookWorldItemContentTv.setText(lookWorldBean.getContent());
                    videoHolder.mLookWorldItemContentTv.setVisibility(View.VISIBLE);
                    if (lookWorldBean.getContent().length() > 200) {
                        videoHolder.mLookWorldItemContentTv.setClickable(true);
                        videoHolder.mLookWorldItemContentTv.setBackgroundColor(context.getResources().getColor(R.color.color_eb));
                        videoHolder.mLookWorldItemContentTv.setSingleLine(true);
                        videoHolder.mLookWorldItemContentTv.setTextColor(context.getResources().getColor(R.color.black));
                    } else {
                        videoHolder.mLookWorldItemContentTv.setSingleLine(false);
                        videoHolder.mLookWorldItemContentTv.setClickable(false);
                        videoHolder.mLookWorldItemContentTv.setBackgroundColor(context.getResources().getColor(R.color.white));
                        videoHolder.mLookWorldItemContentTv.setMaxLines(15);
                        videoHolder.mLookWorldItemContentTv.setTextColor(context.getResources().getColor(R.color.black));
                    }
                } else {
                    videoHolder.mLookWorldItemContentTv.setText("");
                    videoHolder.mLookWorldItemContentTv.setVisibility(View.GONE);
                }

                // Delete is shown only on the logged-in user's own posts.
                if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                    videoHolder.txtDelete.setVisibility(View.VISIBLE);
                } else {
                    videoHolder.txtDelete.setVisibility(View.GONE);
                }
                // Delete asks for confirmation first, then sends RemoveDynamicAsyGet.
                videoHolder.txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ConfirmDiaLog dialog = new ConfirmDiaLog(context, R.style.MyDialog, 10);
                        dialog.setCallBack(new CallBack<String>() {
                            @Override
                            public void onClickConfirm(String data) {
                                new RemoveDynamicAsyGet(BaseApplication.basePreferences.getUserId(), lookWorldBean.getId(), new AsyCallBack<BaseBean>() {
                                    @Override
                                    public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                        super.onSuccess(toast, type, info);
                                        UtilToast.show(toast);

                                        dialog.dismiss();
                                        // Removes the captured position, redraws, and reloads
                                        // through the host activity if the list is empty.
                                        lookWorldBeanList.remove(position);
                                        notifyDataSetChanged();
                                        if (lookWorldBeanList.size() <= 0) {
                                            ((LookWorldPersonalHomePageActivity) context).getData(1, false, true);
                                        }
                                    }

                                    @Override
                                    public void onFail(String toast, int type) throws Exception {
                                        super.onFail(toast, type);
                                        UtilToast.show(toast);
                                        dialog.dismiss();
                                    }
                                }).execute();
                            }

                            @Override
                            public void onCancel() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });

                // The player receives the file URL with an empty title and 0 as its third
                // argument. The thumbnail comes from getFirstPicture, not from a frame of the
                // video.
                videoHolder.jzVideoPlayer.setUp(lookWorldBean.getFile(), "", 0);
                GlideLoader.getInstance().get(lookWorldBean.getFirstPicture(), videoHolder.jzVideoPlayer.thumbImageView);
                // Long-pressing the thumbnail offers to save the video. Returning true consumes
                // the press, so no click follows it.
                videoHolder.jzVideoPlayer.thumbImageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The dialog is stored in the confirmDiaLog field and shown before its
                        // callback is attached. The handlers dismiss through the field, so they
                        // close whichever prompt the field holds at that moment.
                        confirmDiaLog = new ConfirmDiaLog(context, R.style.MyDialog, 6, "是否下载视频？");
                        confirmDiaLog.show();
                        confirmDiaLog.setCallBack(new CallBack<String>() {
                            @Override
                            public void onClickConfirm(String data) {
                                // The file name is the part after the last slash. For example,
                                // .../media/clip.mp4 gives clip.mp4, so the saved file is
                                // VID_clip.mp4.mp4. A URL with no slash uses the whole string,
                                // because lastIndexOf returns -1 and substring then starts at 0.
                                String vname = lookWorldBean.getFile().substring(lookWorldBean.getFile().lastIndexOf("/") + 1);

                                String vname_1 = "VID_" + vname;

                                // same path load_video writes to
                                File file = new File(Environment.getExternalStorageDirectory() + "/com.lc.card/" + vname_1 + ".mp4");

                                // Only whether the file exists decides here; an existing file of
                                // any size counts as already saved.
                                if (file.exists()) {
                                    UtilToast.show("本视频已下载");
                                } else {
                                    // A new non-cancellable progress dialog is assigned before
                                    // execute, because load_video's onPreExecute shows whatever
                                    // dialog this field holds.
                                    progressDialog = new ProgressDialog(context);
                                    progressDialog.setMessage("下载保存中...");
                                    progressDialog.setCancelable(false);
                                    // A new task object is created on each confirm, because an
                                    // AsyncTask instance can only be executed once.
                                    load_video load_video = new load_video();
                                    load_video.execute(lookWorldBean.getFile());
                                }
                                // The prompt closes right after the download starts or the
                                // duplicate toast appears; the progress dialog then covers the
                                // screen.
                                confirmDiaLog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                confirmDiaLog.dismiss();
                            }
                        });
                        return true;
                    }
                });

                // The likes view receives this post's list and redraws.
                videoHolder.likesView.setList(praiseBeans);
                videoHolder.likesView.notifyDataSetChanged();
                // The comment list is kept from scrolling on its own.
                videoHolder.commentRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                // A new nested comment adapter is created per bind.
                LookWorldCommentRvAdapter commentRvAdapter = new LookWorldCommentRvAdapter(context);
                videoHolder.commentRv.setAdapter(commentRvAdapter);
                commentRvAdapter.setCommentBeans(commentBeans);

                // Header fields come from the bean on each bind.
                GlideLoader.getInstance().get(lookWorldBean.getPersonFile(), videoHolder.mLookWorldItemHeadIconIv);
                videoHolder.mLookWorldItemNameTv.setText(lookWorldBean.getPersonName());
                videoHolder.mLookWorldItemAddressTv.setText(lookWorldBean.getCity());
                videoHolder.mAwardInTv.setText("受赏￥" + lookWorldBean.getShouShang());
                videoHolder.mAwardOutTv.setText("赏出￥" + lookWorldBean.getShangChu());
                videoHolder.mLookWorldItemTimeTv.setText(lookWorldBean.getDatetime());

                // Praise icon from the flag: 0 is unpraised.
                if (lookWorldBean.getPraise_flag() == 0) {
                    videoHolder.lookWorldPraiseIv.setImageResource(R.mipmap.unpraise);
                } else {
                    videoHolder.lookWorldPraiseIv.setImageResource(R.mipmap.praised);
                }
                // The flag read at tap time picks the like or unlike request.
                videoHolder.lookWorldPraiseIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lookWorldBean.getPraise_flag() == 0) {
                            new LookWorldPraiseAsyGet(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    // On like success the user is appended, the icon switches and
                                    // the flag becomes 1.
                                    LookWorldBean.PraiseBean praiseBean = new LookWorldBean.PraiseBean();
                                    praiseBean.setId(BaseApplication.basePreferences.getUserId());
                                    praiseBean.setName(BaseApplication.basePreferences.getUserName());
                                    praiseBeans.add(praiseBean);
                                    videoHolder.likesView.setList(praiseBeans);
                                    videoHolder.likesView.notifyDataSetChanged();
                                    videoHolder.lookWorldPraiseIv.setImageResource(R.mipmap.praised);
                                    lookWorldBean.setPraise_flag(1);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setDynamicId(lookWorldBean.getId())
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .execute(false);
                        } else {
                            new LookWorldUnPraiseAsyGet(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean info) throws Exception {
                                    super.onSuccess(toast, type, info);
                                    // On unlike success every entry with the user's id is removed.
                                    for (Iterator<LookWorldBean.PraiseBean> it = praiseBeans.iterator(); it.hasNext(); ) {
                                        LookWorldBean.PraiseBean bean = it.next();
                                        if (bean.getId().equals(BaseApplication.basePreferences.getUserId())) {
                                            it.remove();
                                        }
                                    }
                                    // The likes view hides right away when no likes remain.
                                    if (praiseBeans.size() > 0) {
                                        videoHolder.likesView.setVisibility(View.VISIBLE);
                                    } else {
                                        videoHolder.likesView.setVisibility(View.GONE);
                                    }
                                    lookWorldBean.setPraise_flag(0);
                                    videoHolder.likesView.setList(praiseBeans);
                                    videoHolder.likesView.notifyDataSetChanged();
                                    videoHolder.lookWorldPraiseIv.setImageResource(R.mipmap.unpraise);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setDynamicId(lookWorldBean.getId())
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .execute(false);
                        }
                    }
                });
                // Comment popup for video rows, built per tap like the others.
                videoHolder.lookWorldCommentIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressLint("WrongConstant")
                    public void onClick(View v) {
                        final PopWindow commentPop = new PopWindow(context, R.layout.layout_edit_comment);
                        commentPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        commentPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                        EmojiEditText editText = commentPop.getContentView().findViewById(R.id.edt_01);
                        TextView button01 = commentPop.getContentView().findViewById(R.id.tv_01);
                        final TextView button02 = commentPop.getContentView().findViewById(R.id.txt_02);
                        final TextView button03 = commentPop.getContentView().findViewById(R.id.txt_03);
                        editText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideShowKeyBoard(editText, true);
                            }
                        });
                        // The long press shows the paste and hide controls.
                        editText.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                button02.setVisibility(View.VISIBLE);
                                button03.setVisibility(View.VISIBLE);
                                return true;
                            }
                        });

                        button03.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                button02.setVisibility(View.GONE);
                                button03.setVisibility(View.GONE);
                            }
                        });

                        button02.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData primary = clipboardManager.getPrimaryClip();
                                if (primary != null && primary.getItemCount() > 0) {
                                    CharSequence copyData = primary.getItemAt(0).getText();
                                    editText.setText(copyData);
                                    clipboardManager.setText(copyData);
                                }
                                button02.setVisibility(View.GONE);
                                button03.setVisibility(View.GONE);
                            }
                        });

                        button01.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty input is refused; otherwise the text is captured and sent.
                                if (editText.getText().toString().isEmpty()) {
                                    Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                                } else {
                                    final String content = editText.getText().toString();
                                    new LookWorldAddCommentAsyPost(new AsyCallBack<LookWorldAddCommentAsyPost.AddCommentInfo>() {
                                        @Override
                                        public void onSuccess(String toast, int type, LookWorldAddCommentAsyPost.AddCommentInfo info) throws Exception {
                                            super.onSuccess(toast, type, info);
                                            // The local comment takes the returned id, remove set
                                            // to 1, the sent text and the user's name.
                                            LookWorldBean.CommentBean commentBean = new LookWorldBean.CommentBean();
                                            commentBean.setRemove(1);
                                            commentBean.setInfo(content);
                                            commentBean.setId(info.getCommentId());
                                            commentBean.setName(BaseApplication.basePreferences.getUserName());
                                            commentBeans.add(commentBean);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }

                                        // The popup closes in onEnd after the request.
                                        @Override
                                        public void onEnd(String toast, int type) throws Exception {
                                            super.onEnd(toast, type);
                                            commentPop.dismiss();
                                        }
                                    }).setDynamicId(lookWorldBean.getId())
                                            .setInfo(content)
                                            .setMemberId(BaseApplication.basePreferences.getUserId())
                                            .execute(false);
                                }
                            }
                        });
                        // Closing the popup clears the input and hides the keyboard.
                        commentPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                hideShowKeyBoard(editText, false);
                                editText.setText("");
                            }
                        });
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                hideShowKeyBoard(v, true);
                                timer.cancel();
                            }
                        }, 200L);
                    }
                });
                // Reward is refused for your own post and otherwise opens with the post id.
                videoHolder.rewardIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                            UtilToast.show("不能给自己打赏哟");
                        } else {
                            Intent intent = new Intent(context, RewardOtherActivity.class);
                            intent.putExtra("id", lookWorldBean.getId());
                            context.startActivity(intent);
                        }
                    }
                });
                // The comment delete callback removes by id and updates the comment-area
                // visibility.
                commentRvAdapter.setDelCommentCallBack(new ClickCallBack<String>() {
                    @Override
                    public void onClick(String id) {
                        for (Iterator<LookWorldBean.CommentBean> it = commentBeans.iterator(); it.hasNext(); ) {
                            LookWorldBean.CommentBean bean = it.next();
                            if (bean.getId().equals(id)) {
                                it.remove();
                            }
                        }
                        commentRvAdapter.setCommentBeans(commentBeans);
                        if (commentBeans.size() > 0 || praiseBeans.size() > 0) {
                            videoHolder.comment_bg.setVisibility(View.VISIBLE);
                            videoHolder.commentIv.setVisibility(View.VISIBLE);
                        } else {
                            videoHolder.comment_bg.setVisibility(View.GONE);
                            videoHolder.commentIv.setVisibility(View.GONE);
                        }
                    }
                });

                // Avatar taps report the person id.
                videoHolder.mLookWorldItemHeadIconIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickNameCallBack != null) {
                            clickNameCallBack.onClick(lookWorldBean.getPersonId());
                        }
                    }
                });
                // Name taps report the same id.
                videoHolder.mLookWorldItemNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickNameCallBack != null) {
                            clickNameCallBack.onClick(lookWorldBean.getPersonId());
                        }
                    }
                });

                // The follow control is hidden but still takes space on your own posts.
                if (lookWorldBean.getPersonId().equals(BaseApplication.basePreferences.getUserId())) {
                    videoHolder.mLookWorldFollowTv.setVisibility(View.INVISIBLE);
                } else {
                    videoHolder.mLookWorldFollowTv.setVisibility(View.VISIBLE);
                }
                if (lookWorldBean.getAttention() == 0) {
                    videoHolder.mLookWorldFollowTv.setText("+ 关注");
                } else {
                    videoHolder.mLookWorldFollowTv.setText("取消关注");
                }
                // Follow taps forward the person id, attention and position strings.
                videoHolder.mLookWorldFollowTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickGuanCallBack != null) {
                            clickGuanCallBack.onClickConfirm(lookWorldBean.getPersonId(), lookWorldBean.getAttention() + "", position + "");
                        }
                    }
                });
            }
        }
    }

    /**
     * A null list counts as zero rows, so the RecyclerView can be attached before data arrives.
     */
    @Override
    public int getItemCount() {
        return lookWorldBeanList != null ? lookWorldBeanList.size() : 0;
    }

    /**
     * Maps the bean's type code to a view type: 0 is text, 1 image, 2 video, 3 red packet, 4 card
     * and 5 vote. For example, type 4 returns LOOK_WORLD_BUSINESS_CARD (2), and an unknown code
     * such as 9 returns LOOK_WORLD_TEXT.
     */
    @Override
    public int getItemViewType(int position) {
        // Each test calls get(position) again. The answer depends only on getType, so the repeated
        // reads agree.
        if (lookWorldBeanList.get(position).getType() == 0) {
            return LOOK_WORLD_TEXT;
        } else if (lookWorldBeanList.get(position).getType() == 1) {
            return LOOK_WORLD_IMAGE;
        } else if (lookWorldBeanList.get(position).getType() == 2) {
            return LOOK_WORLD_VIDEO;
        } else if (lookWorldBeanList.get(position).getType() == 3) {
            return LOOK_WORLD_RED_PACKET;
        } else if (lookWorldBeanList.get(position).getType() == 4) {
            return LOOK_WORLD_BUSINESS_CARD;
        } else if (lookWorldBeanList.get(position).getType() == 5) {
            return LOOK_WORLD_VOTE;
        } else {
            // Codes outside 0 to 5 bind as text rows, which need only the base holder's views.
            return LOOK_WORLD_TEXT;
        }
    }

    /**
     * With flag true it calls toggleSoftInput with SHOW_IMPLICIT, which flips the keyboard's state
     * and does not use v. With flag false it hides the keyboard for v's window using
     * HIDE_NOT_ALWAYS, so v must be attached to a window for its token to be valid.
     */
    private void hideShowKeyBoard(View v, boolean flag) {
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (flag) {
            imm.toggleSoftInput(0, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Views shared by every row layout. ButterKnife's required bindings fail if an id is missing,
     * so all six layouts must contain each of these ids.
     */
    static class LookWorldBaseHolder extends RecyclerView.ViewHolder {
        /**
         * Delete control. Visibility is set on each bind from the person-id check.
         */
        @BindView(R.id.txtDelete)
        TextView txtDelete;
        @BindView(R.id.look_world_item_head_icon_iv)
        RoundCornerImageView mLookWorldItemHeadIconIv;
        @BindView(R.id.look_world_item_name_tv)
        TextView mLookWorldItemNameTv;
        @BindView(R.id.look_world_item_address_tv)
        TextView mLookWorldItemAddressTv;
        @BindView(R.id.look_world_follow_tv)
        TextView mLookWorldFollowTv;
        /**
         * Post text. Its style is reset on each bind by the 200-character rule, except in
         * red-packet rows.
         */
        @BindView(R.id.look_world_item_content_tv)
        TextView mLookWorldItemContentTv;
        @BindView(R.id.award_in_tv)
        TextView mAwardInTv;
        @BindView(R.id.award_out_tv)
        TextView mAwardOutTv;
        @BindView(R.id.look_world_item_time_tv)
        TextView mLookWorldItemTimeTv;
        @BindView(R.id.look_world_praise_iv)
        ImageView lookWorldPraiseIv;
        @BindView(R.id.look_world_comment_iv)
        ImageView lookWorldCommentIv;
        @BindView(R.id.look_world_reward_iv)
        ImageView rewardIv;
        /**
         * Nested comment list. It gets a new non-scrolling manager and a new adapter on each bind.
         */
        @BindView(R.id.comment_rv)
        RecyclerView commentRv;
        /**
         * Likes view. It is given the post's PraiseBean list and told to redraw on each bind.
         */
        @BindView(R.id.likes_view)
        LikesView likesView;
        /**
         * Divider shown only when a post has both likes and comments.
         */
        @BindView(R.id.line_view)
        View commentLineView;
        /**
         * Comment area background. It is shown whenever a post has likes or comments.
         */
        @BindView(R.id.comment_bg)
        LinearLayout comment_bg;
        @BindView(R.id.comment_iv)
        ImageView commentIv;

        /**
         * Binds the shared views for every subclass through ButterKnife.
         */
        public LookWorldBaseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for video rows. It adds the player field to the shared views.
     */
    static class LookWorldVideoHolder extends LookWorldBaseHolder {
        /**
         * The player receives the video URL and its thumbnailImageView receives the first picture
         * on each bind.
         */
        @BindView(R.id.look_world_jz_player)
        JzvdStd jzVideoPlayer;

        public LookWorldVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for image rows. It adds the single image view.
     */
    static class LookWorldImageHolder extends LookWorldBaseHolder {
        @BindView(R.id.look_world_image_iv)
        ImageView lookWorldImageIv;

        public LookWorldImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for text rows. It has no views beyond the shared set, so no further binding is
     * needed.
     */
    static class LookWorldTextHolder extends LookWorldBaseHolder {
        public LookWorldTextHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Holder for vote rows. It adds the nested option grid.
     */
    static class LookWorldVoteHolder extends LookWorldBaseHolder {
        @BindView(R.id.look_world_vote_rv)
        RecyclerView voteRv;

        public LookWorldVoteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for red-packet rows. It adds the packet image that starts a claim.
     */
    static class LookWorldRedPacketHolder extends LookWorldBaseHolder {
        @BindView(R.id.look_world_red_packet_iv)
        ImageView redPacketIv;

        public LookWorldRedPacketHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for business-card rows. It adds the card block and its image, name, company and job
     * fields.
     */
    static class LookWorldCardHolder extends LookWorldBaseHolder {
        /**
         * The card block's root. Tapping it opens BrowseCardActivity.
         */
        @BindView(R.id.llytCardRoot)
        LinearLayout llytCardRoot;
        @BindView(R.id.look_world_item_card_iv)
        ImageView mLookWorldItemCardIv;
        @BindView(R.id.look_world_card_name_tv)
        TextView mLookWorldCardNameTv;
        @BindView(R.id.look_world_card_company_tv)
        TextView mLookWorldCardCompanyTv;
        @BindView(R.id.look_world_card_job_tv)
        TextView mLookWorldCardJobTv;

        public LookWorldCardHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Downloads each given video URL into the app folder on external storage as VID_<name>.mp4
    class load_video extends AsyncTask<
                String, Integer, Void> {

            /**
             * Starts false and only ever becomes true. One failed URL out of several still makes
             * the final toast report failure.
             */
            private boolean failed;

            /**
             * Runs on the main thread before the background work. progressDialog must not be null
             * at this point.
             */
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }


            @Override
            protected Void doInBackground(String... sUrl) {
                // Each URL is handled on its own. An exception deletes that URL's partial file, marks
                // the task failed and is logged, and the loop moves on to the next URL.
                for (int i = 0; i < sUrl.length; i++) {

                    // Declared outside the try so the catch can delete a partly written file. It
                    // stays null if the failure happens before the target path is built.
                    File file = null;
                    try {
                        // A URL that cannot be parsed throws here and is handled by the catch like
                        // any other failure.
                        URL url = new URL(sUrl[i]);
                        URLConnection connection = url.openConnection();
                        connection.connect();
                        connection.getContentLength();
                        // The bytes are read from a separate url.openStream() call through a
                        // 2048-byte buffer; the connection opened above only runs connect and
                        // getContentLength.
                        InputStream input = new BufferedInputStream(url.openStream(), 2048);

                        // Creates the target folder on external storage if it is not yet a
                        // directory. If creation fails, opening the output file throws and the
                        // catch marks the task failed.
                        File myDir = new File(Environment.getExternalStorageDirectory() + "/com.lc.card");

                        if (!myDir.isDirectory()) {
                            System.out.println("not exist!");
                            // create it
                            myDir.mkdirs();
                        }
                        // Uses the same naming rule as the existence check in the video row, so a
                        // later long press finds this file.
                        String vname = sUrl[i].substring(sUrl[i].lastIndexOf("/") + 1);
                        String vname_1 = "VID_" + vname;
                        // Output stream to write file
                        file = new File(Environment.getExternalStorageDirectory().toString() + "/com.lc.card/" + vname_1 + ".mp4");
                        // Opening the stream creates the file or empties an existing one.
                        OutputStream output = new FileOutputStream(file);

                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream. A read can return fewer than 1024 bytes, so only the first count
                        // bytes of each chunk are written.
                        byte data[] = new byte[1024];

                        int count;
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }

                        // flushing output
                        output.flush();

                        // closing streams
                        output.close();
                        // Both streams are closed only after the copy has finished.
                        input.close();
                    }

                    catch (Exception e) {
                        // Only the partial file is removed; the folder stays.
                        if (file != null) {
                            file.delete();
                        }
                        failed = true;
                        // Logs the exception's message under the tag "Error: ".
                        Log.e("Error: ", e.getMessage());
                    }

                }
                // Nothing is returned; the outcome is carried by failed.
                return null;
            }

            /**
             * Runs on the main thread after doInBackground, so dialog and toast calls are allowed
             * here.
             */
            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // The dialog is dismissed after every URL has been processed; a failed download
                // is then reported.
                progressDialog.dismiss();
                // No success message is shown; only a failure produces a toast.
                if (failed) {
                    UtilToast.show("下载失败");
                }
            }

        }

    }
