/*
 * Shows one story as a RecyclerView list: the story's content blocks first, then one statistics
 * row with comment, praise and view counts, then the comments. getItemCount and getItemViewType
 * derive that layout from two lists and the showAllComment flag. onBindViewHolder uses the same
 * index arithmetic to map each row back to a content or comment bean. Taps on a comment or on the
 * statistics row post praise, unpraise or delete requests, with the request class chosen by the
 * story type string. On success they edit the shared lists and counters, then call
 * notifyDataSetChanged. Writing a comment is handed to the caller through upLoadCommentCallBack.
 */
package com.lc.card.adapter.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.bean.BaseBean;
import com.lc.card.bean.StoryCommentBean;
import com.lc.card.bean.StoryContentBean;
import com.lc.card.conn.AddBrandCommentPraiseAsyPost;
import com.lc.card.conn.BrandStoryDelCommentAsyPost;
import com.lc.card.conn.BrandStoryPraiseAsyPost;
import com.lc.card.conn.BusinessGroupAddPraiseAsyPost;
import com.lc.card.conn.BusinessGroupCommentDelPraiseAsyPost;
import com.lc.card.conn.BusinessGroupDelCommentAsyPost;
import com.lc.card.conn.BusinessGroupPraiseAsyPost;
import com.lc.card.conn.CancelStoryPraiseAsyPost;
import com.lc.card.conn.DelBrandStoryCommentAsyPost;
import com.lc.card.conn.DeleteCommentAsyPost;
import com.lc.card.conn.PraiseStoryAsyPost;
import com.lc.card.conn.StoryPraiseAsyPost;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.inter.Listener;
import com.lc.card.ui.activity.AccessListActivity;
import com.lc.card.view.LikeViewForStory;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Row order: positions 0 to n-1 are content beans, where n = storyContentBeans.size(). Position n
 * is the statistics header, and position n+1+i shows comment i. Example: with 3 content beans,
 * position 3 is the header and position 5 shows storyCommentBeans.get(1).
 */
public class MyStoryRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are view type ids. Content rows take their view type straight from
     * StoryContentBean.getType(), so 0, 1 and 3 to 9 must match the type numbers the beans carry.
     * getItemViewType assigns 10 and 11 by position, so no bean type may use those values or its
     * row would bind as a header or comment.
     */
    private static int TEXT = 0;
    private static int IMAGE = 1;
    private static int VIDEO = 3;
    private static int DIARY = 4;
    private static int LINE_ONE = 5;
    private static int LINE_TWO = 6;
    private static int LINE_THREE = 7;
    private static int LINE_FOUR = 8;
    private static int LINE_FIVE = 9;
    private static int COMMENT_STATISTICS = 10;
    private static int COMMENT = 11;
    private static int NONE = 12;
    private Context context;
    private List<StoryContentBean> storyContentBeans;
    /**
     * This list is edited in place. A successful delete removes from it, and a praise toggle
     * changes a bean's flag and praise list, so the caller sees those changes in its own list.
     */
    private List<StoryCommentBean> storyCommentBeans;
    /**
     * Receives the typed comment text from the bottom popup. The adapter never posts the comment
     * itself, so without this callback Send only closes the popup.
     */
    private ClickCallBack<String> upLoadCommentCallBack;
    /**
     * Called with an empty string when the "more" label on a comment row is tapped, before the
     * adapter expands the list.
     */
    private ClickCallBack<String> clickMoreCommentCallBack;
    /**
     * Called with an empty string after a delete request succeeds and the comment has already been
     * removed from storyCommentBeans.
     */
    private ClickCallBack<String> delCommentSuccessCallBack;
    private Listener playVideoListener;
    private Listener videoCompleteListener;
    /**
     * Sent as the business, firm or story id in the story praise requests, and passed to
     * AccessListActivity. An empty value hides the whole statistics bar. It must not be null,
     * because bind calls isEmpty on it.
     */
    private String storyId;
    /**
     * Compared with "5" and "6" to pick the image fields and the request class for every praise,
     * unpraise and delete. Compared with "2" to refuse comments. Any other value takes the default
     * branches.
     */
    private String type;
    /**
     * When false, getItemCount caps the comment section at the header plus two comments. Tapping
     * the "more" label sets it to true.
     */
    private boolean showAllComment = false;
    /**
     * Total comment count from setCommentStates. It is shown in the header and in the "more"
     * label, independent of how many comment beans are loaded.
     */
    private int commentCount = 0;
    /**
     * Story praise count. It is incremented locally after each successful story praise.
     */
    private int parseCount = 0;//点赞
    private int readCount = 0;
    /**
     * Only the exact string "0" blocks the comment popup; any other value lets it open. Story type
     * "2" blocks it regardless of this field.
     */
    private String canComment = "0";//是否能评论
    /**
     * Compared with the logged-in user id from BaseApplication.basePreferences. Only a match shows
     * the view count and lets the access-list button open.
     */
    private String ownerId = "";//创建人
    /**
     * 0 shows the story as not yet praised by this user, and any other value shows it as praised.
     * It is set by setStoryCommentBeans or setisPriesdf, and set to 1 after a successful story
     * praise.
     */
    int isPriesdf=0;//是否点过赞
    /**
     * Both lists start null, so until the setters run getItemCount returns 1 and that single row
     * is the statistics header.
     */
    public MyStoryRvAdapter(Context context, String storyId, String type) {
        this.context = context;
        this.storyId = storyId;
        this.type = type;
    }

    public void setUpLoadCommentCallBack(ClickCallBack<String> callBack) {
        upLoadCommentCallBack = callBack;
    }

    public void setClickMoreCommentCallBack(ClickCallBack<String> callBack) {
        this.clickMoreCommentCallBack = callBack;
    }

    public void setDelCommentSuccessCallBack(ClickCallBack<String> callBack) {
        this.delCommentSuccessCallBack = callBack;
    }

    /**
     * Keeps the caller's list itself, not a copy, and rebinds every row. Later edits to that list
     * show up at the next notify.
     */
    public void setStoryContentBeans(List<StoryContentBean> storyContentBeans) {
        this.storyContentBeans = storyContentBeans;
        notifyDataSetChanged();
    }

    /**
     * This setter does not notify. Call it before setCommentStates or another notifying setter so
     * the header binds with the right owner check.
     */
    public void setOwnerId(String number) {
        this.ownerId = number;
    }

    /**
     * Sets all four header values and rebinds once. commentNumber also supplies the total shown in
     * the "more" label.
     */
    public void setCommentStates(int commentNumber, int parseNumber, int readNumber, String canComment) {
        this.commentCount = commentNumber;
        this.parseCount = parseNumber;
        this.readCount = readNumber;
        this.canComment = canComment;
        notifyDataSetChanged();
    }

    /**
     * Includes increments made locally after successful story praises, so a caller can read the
     * updated count without reloading.
     */
    public int getParseCount() {
        return parseCount;
    }

    public String getCanComment() {
        return canComment;
    }

    /**
     * Replaces the comment list and the story-praised flag together and rebinds. Because
     * getItemCount depends on the list, this also changes the row count.
     */
    public void setStoryCommentBeans(List<StoryCommentBean> storyCommentBeans,int isPriesdf) {
        this.storyCommentBeans = storyCommentBeans;
        this.isPriesdf=isPriesdf;
        notifyDataSetChanged();
    }
    /**
     * Unlike the other data setters this does not call notifyDataSetChanged. The header keeps its
     * old icon until something else rebinds.
     */
    public void setisPriesdf( int isPriesdf) {
        this.isPriesdf=isPriesdf;
    }
    /**
     * Passing false after an expand collapses the list back to the header plus at most two
     * comments.
     */
    public void setShowAllComment(boolean showAllComment) {
        this.showAllComment = showAllComment;
        notifyDataSetChanged();
    }

    public void setPlayVideoListener(Listener playVideoListener) {
        this.playVideoListener = playVideoListener;
    }

    public void setVideoCompleteListener(Listener videoCompleteListener) {
        this.videoCompleteListener = videoCompleteListener;
    }

    /**
     * Each branch inflates one layout without attaching it to parent and wraps it in the matching
     * holder, whose constructor binds the fields. The inflated root is cast to ViewGroup for
     * loadViewGroup, so every row layout's root must be a ViewGroup or the cast throws.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TEXT) {
            // The scaling helper processes the whole row before the holder is built, so the holder
            // binds to views that have already been scaled.
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)
                    LayoutInflater.from(context).inflate(R.layout.item_my_story_text, parent, false));
            StoryTextHolder holder = new StoryTextHolder(view);
            return holder;
        } else if (viewType == IMAGE) {
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)
                    LayoutInflater.from(context).inflate(R.layout.item_my_story_image, parent, false));
            StoryImageHolder holder = new StoryImageHolder(view);
            return holder;
        } else if (viewType == VIDEO) {
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)
                    LayoutInflater.from(context).inflate(R.layout.item_my_story_video, parent, false));
            StoryVideoHolder holder = new StoryVideoHolder(view);
            return holder;
        } else if (viewType == DIARY) {
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)
                    LayoutInflater.from(context).inflate(R.layout.item_my_story_diary, parent, false));
            StoryDiaryHolder holder = new StoryDiaryHolder(view);
            return holder;
        } else if (viewType == LINE_ONE) {
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)
                    LayoutInflater.from(context).inflate(R.layout.item_my_story_under_line_one, parent, false));
            StoryUnderLineOneHolder holder = new StoryUnderLineOneHolder(view);
            return holder;
        } else if (viewType == LINE_TWO) {
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)
                    LayoutInflater.from(context).inflate(R.layout.item_my_story_under_line_two, parent, false));
            StoryUnderLineTwoHolder holder = new StoryUnderLineTwoHolder(view);
            return holder;
        } else if (viewType == LINE_THREE) {
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)
                    LayoutInflater.from(context).inflate(R.layout.item_my_story_under_line_three, parent, false));
            StoryUnderLineThreeHolder holder = new StoryUnderLineThreeHolder(view);
            return holder;
        } else if (viewType == LINE_FOUR) {
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)
                    LayoutInflater.from(context).inflate(R.layout.item_my_story_under_line_four, parent, false));
            StoryUnderLineFourHolder holder = new StoryUnderLineFourHolder(view);
            return holder;
        } else if (viewType == LINE_FIVE) {
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)
                    LayoutInflater.from(context).inflate(R.layout.item_my_story_under_line_five, parent, false));
            StoryUnderLineFiveHolder holder = new StoryUnderLineFiveHolder(view);
            return holder;
        } else if (viewType == COMMENT_STATISTICS) {
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)
                    LayoutInflater.from(context).inflate(R.layout.item_my_story_comment_statistics, parent, false));
            StoryCommentStatisticsHolder holder = new StoryCommentStatisticsHolder(view);
            return holder;
        } else if (viewType == COMMENT) {
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup)
                    LayoutInflater.from(context).inflate(R.layout.item_my_story_comment, parent, false));
            StoryCommentHolder holder = new StoryCommentHolder(view);
            return holder;
        }
        return null;
    }

    /**
     * Dispatches on getItemViewType(position), not on the holder's class. Content rows read
     * storyContentBeans.get(position), and comment rows read index position - n - 1, where n is
     * the content count. Every listener set here captures position and the beans as they were at
     * bind time.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TEXT) {
            // Guard on the holder class: if a holder of another class ever arrives for this
            // position, the row is left unbound instead of throwing ClassCastException.
            if (holder instanceof StoryTextHolder) {
                StoryTextHolder textHolder = (StoryTextHolder) holder;
                // The edit icon is hidden and the read-only background set on every text bind, so
                // a recycled view never keeps edit styling from elsewhere.
                textHolder.storyEditIv.setVisibility(View.GONE);
                textHolder.itemStoryContentTv.setBackgroundResource(R.drawable.my_story_no_edit_shape);
                StoryContentBean bean = storyContentBeans.get(position);
                textHolder.itemStoryContentTv.setText(bean.getText());
                // Font style "0" or empty passes 45 to loadViewSize, "1" passes 41, "2" passes 47
                // and "3" passes 50. Null or any other value skips all four, leaving whatever size
                // the recycled view last had.
                if (bean.getFontStyle() != null) {
                    if ("0".equals(bean.getFontStyle()) || bean.getFontStyle().isEmpty()) {
                        ScaleScreenHelperFactory.getInstance().loadViewSize(textHolder.itemStoryContentTv, 45);
                    }
                    if ("1".equals(bean.getFontStyle())) {
                        ScaleScreenHelperFactory.getInstance().loadViewSize(textHolder.itemStoryContentTv, 41);
                    }
                    if ("2".equals(bean.getFontStyle())) {
                        ScaleScreenHelperFactory.getInstance().loadViewSize(textHolder.itemStoryContentTv, 47);
                    }
                    if ("3".equals(bean.getFontStyle())) {
                        ScaleScreenHelperFactory.getInstance().loadViewSize(textHolder.itemStoryContentTv, 50);
                    }
                }
                // Text style "0" or empty gives NORMAL, "1" gives BOLD and "2" gives ITALIC. As
                // with the font style, other values keep the previous typeface.
                if (bean.getTextStyle() != null) {
                    if ("0".equals(bean.getTextStyle()) || bean.getTextStyle().isEmpty()) {
                        textHolder.itemStoryContentTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    if ("1".equals(bean.getTextStyle())) {
                        textHolder.itemStoryContentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    if ("2".equals(bean.getTextStyle())) {
                        textHolder.itemStoryContentTv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                    }
                }
            }
        } else if (getItemViewType(position) == IMAGE) {
            if (holder instanceof StoryImageHolder) {
                StoryImageHolder imageHolder = (StoryImageHolder) holder;
                StoryContentBean bean = storyContentBeans.get(position);
                imageHolder.storyEditIv.setVisibility(View.GONE);
                // Story types "5" and "6" read image800 and image1200; every other type reads
                // image and imageB. The first field is used whenever it is non-empty, and the
                // second only when the first is empty, so the first two branches load the same
                // URL. If both are empty nothing is loaded and the ImageView keeps a recycled
                // row's image.
                if ("5".equals(type) || "6".equals(type)) {
                    if (!bean.getImage800().isEmpty() && !bean.getImage1200().isEmpty()) {
                        Glide.with(context).load(bean.getImage800()).into(imageHolder.storyImageIv);
                    } else if (!bean.getImage800().isEmpty() && bean.getImage1200().isEmpty()) {
                        Glide.with(context).load(bean.getImage800()).into(imageHolder.storyImageIv);
                    } else if (bean.getImage800().isEmpty() && !bean.getImage1200().isEmpty()) {
                        Glide.with(context).load(bean.getImage1200()).into(imageHolder.storyImageIv);
                    }
                } else {
                    if (!bean.getImage().isEmpty() && !bean.getImageB().isEmpty()) {
                        Glide.with(context).load(bean.getImage()).into(imageHolder.storyImageIv);
                    } else if (!bean.getImage().isEmpty() && bean.getImageB().isEmpty()) {
                        Glide.with(context).load(bean.getImage()).into(imageHolder.storyImageIv);
                    } else if (bean.getImage().isEmpty() && !bean.getImageB().isEmpty()) {
                        Glide.with(context).load(bean.getImageB()).into(imageHolder.storyImageIv);
                    }
                }

            }
        } else if (getItemViewType(position) == VIDEO) {
            if (holder instanceof StoryVideoHolder) {
                StoryVideoHolder videoHolder = (StoryVideoHolder) holder;
                StoryContentBean bean = storyContentBeans.get(position);
                videoHolder.storyVideoLl.setBackgroundResource(R.drawable.my_story_no_edit_shape);
                // Passes the bean's video URL, an empty string and 1 to setUp. The thumbnail comes
                // from the bean's first-picture URL, loaded with the player's own context.
                videoHolder.storyJzPlayer.setUp(bean.getVideo(), "", 1);
                Glide.with(videoHolder.storyJzPlayer.getContext())
                        .load(bean.getFisrtPicture())
                        .into(videoHolder.storyJzPlayer.thumbImageView);
            }
        } else if (getItemViewType(position) == DIARY) {
            if (holder instanceof StoryDiaryHolder) {
                StoryDiaryHolder diaryHolder = (StoryDiaryHolder) holder;
                diaryHolder.storyEditIv.setVisibility(View.GONE);
                diaryHolder.diaryBgLl.setBackgroundResource(R.drawable.my_story_no_edit_shape);
                StoryContentBean bean = storyContentBeans.get(position);
                diaryHolder.storyDiaryContentTv.setText(bean.getText());
                diaryHolder.storyDiaryTitleTv.setText(bean.getTitle());
                diaryHolder.storyDiaryDateTv.setText(bean.getDatetime());
                // Only showDate "0" hides the date. Any other value, including null, shows it.
                if ("0".equals(bean.getShowDate())) {
                    diaryHolder.storyDiaryDateTv.setVisibility(View.GONE);
                } else {
                    diaryHolder.storyDiaryDateTv.setVisibility(View.VISIBLE);
                }
                // Same image choice as the image row: image800 then image1200 for types "5" and
                // "6", image then imageB otherwise. Nothing is loaded when both are empty.
                if ("5".equals(type) || "6".equals(type)) {
                    if (!bean.getImage800().isEmpty() && !bean.getImage1200().isEmpty()) {
                        Glide.with(context).load(bean.getImage800()).into(diaryHolder.storyDiaryImageIv);
                    } else if (!bean.getImage800().isEmpty() && bean.getImage1200().isEmpty()) {
                        Glide.with(context).load(bean.getImage800()).into(diaryHolder.storyDiaryImageIv);
                    } else if (bean.getImage800().isEmpty() && !bean.getImage1200().isEmpty()) {
                        Glide.with(context).load(bean.getImage1200()).into(diaryHolder.storyDiaryImageIv);
                    }
                } else {
                    if (!bean.getImage().isEmpty() && !bean.getImageB().isEmpty()) {
                        Glide.with(context).load(bean.getImage()).into(diaryHolder.storyDiaryImageIv);
                    } else if (!bean.getImage().isEmpty() && bean.getImageB().isEmpty()) {
                        Glide.with(context).load(bean.getImage()).into(diaryHolder.storyDiaryImageIv);
                    } else if (bean.getImage().isEmpty() && !bean.getImageB().isEmpty()) {
                        Glide.with(context).load(bean.getImageB()).into(diaryHolder.storyDiaryImageIv);
                    }
                }

            }
        } else if (getItemViewType(position) == COMMENT) {
            if (holder instanceof StoryCommentHolder) {
                StoryCommentHolder commentHolder = (StoryCommentHolder) holder;
                // The "more" label shows only while the list is collapsed, and only on the second
                // comment row at position n+2. Example: with 4 content beans, position 5 (the
                // first comment) hides it, and position 6 shows it with the total from
                // commentCount.
                if (showAllComment) {
                    commentHolder.commentMoreTv.setVisibility(View.GONE);
                } else {
                    if (position == (storyContentBeans.size() + 1)) {
                        commentHolder.commentMoreTv.setVisibility(View.GONE);
                    } else {
                        commentHolder.commentMoreTv.setVisibility(View.VISIBLE);
                        commentHolder.commentMoreTv.setText("共 " + commentCount + "条留言");
                    }
                }
                // Expanding happens in the adapter: setting showAllComment and notifying makes
                // getItemCount include every loaded comment. The caller's callback runs first.
                commentHolder.commentMoreTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickMoreCommentCallBack != null) {
                            clickMoreCommentCallBack.onClick("");
                        }
                        showAllComment = true;
                        notifyDataSetChanged();
                    }
                });
                if (storyCommentBeans.size() > 0) {
                    // Maps the row to its comment: index = position - n - 1. Example: with 3
                    // content beans, position 4 gives comment 0. A null praise list is replaced by
                    // a new empty list, and the praise callbacks below add to this same list
                    // object and store it back in the bean.
                    StoryCommentBean commentBean = storyCommentBeans.get(position - storyContentBeans.size() - 1);
                    List<StoryCommentBean.PraiseCommentBean> praiseCommentBeans = commentBean.getPraiseComment() != null
                            ? commentBean.getPraiseComment() : new ArrayList<>();

                    commentHolder.storyCommentPraiseLikesView.setList(praiseCommentBeans);
                    commentHolder.storyCommentPraiseLikesView.notifyDataSetChanged();

                    commentHolder.storyCommentContentTv.setText(commentBean.getInfo());
                    commentHolder.storyCommentNameTv.setText(commentBean.getPersonName());
                    // A null or empty avatar URL clears the image, so a recycled row does not go
                    // on showing the previous comment's avatar.
                    if (commentBean.getPersonUrl() != null && !commentBean.getPersonUrl().isEmpty()) {
                        Glide.with(context).load(commentBean.getPersonUrl()).into(commentHolder.storyCommentHeadIv);
                    } else {
                        commentHolder.storyCommentHeadIv.setImageDrawable(null);
                    }
                    commentHolder.storyCommentTimeTv.setText(commentBean.getDateTime());
                    // getRemove 0 hides the delete label; any other value shows it.
                    if (commentBean.getRemove() == 0) {
                        commentHolder.storyCommentDelTv.setVisibility(View.GONE);
                    } else {
                        commentHolder.storyCommentDelTv.setVisibility(View.VISIBLE);
                    }
                    if (commentBean.getIsPraise() == 0) {
                        commentHolder.storyCommentZanIv.setImageResource(R.mipmap.unpraise);
                    } else {
                        commentHolder.storyCommentZanIv.setImageResource(R.mipmap.praised);
                    }
                    // praiseCommentBeans cannot be null here because the null case was replaced by
                    // an empty list above. Only the size check decides, so the likes view shows
                    // when at least one praise exists.
                    if (praiseCommentBeans != null) {
                        if (praiseCommentBeans.size() > 0) {
                            commentHolder.storyCommentPraiseLikesView.setVisibility(View.VISIBLE);
                        } else {
                            commentHolder.storyCommentPraiseLikesView.setVisibility(View.GONE);
                        }
                    } else {
                        commentHolder.storyCommentPraiseLikesView.setVisibility(View.GONE);
                    }

                    commentHolder.storyCommentZanIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The branch reads getIsPraise at tap time, not at bind time, so a tap
                            // after a success takes the opposite branch. Types "6" and "5" use
                            // their own request classes and every other type uses the common story
                            // one. All three send the logged-in user id and the comment id.
                            if (commentBean.getIsPraise() == 0) {//未点赞
                                if (type.equals("6")) {//品牌故事评论点赞
                                    new AddBrandCommentPraiseAsyPost(new AsyCallBack<BaseBean>() {
                                        @Override
                                        public void onSuccess(String toast, int type, BaseBean t) throws Exception {
                                            super.onSuccess(toast, type, t);
                                            UtilToast.show(toast);
                                            // On success the row is updated locally without
                                            // reloading. The user is appended to the praise list,
                                            // the bean is flagged with setIsPraise(1) and the list
                                            // is stored back, then a full rebind redraws the row
                                            // from the bean.
                                            StoryCommentBean.PraiseCommentBean praiseCommentBean = new StoryCommentBean.PraiseCommentBean();
                                            praiseCommentBean.setPraiseId(BaseApplication.basePreferences.getUserId());
                                            praiseCommentBean.setPraiseName(BaseApplication.basePreferences.getUserName());
                                            storyCommentBeans.get(position - storyContentBeans.size() - 1).setIsPraise(1);//已赞
                                            praiseCommentBeans.add(praiseCommentBean);
                                            storyCommentBeans.get(position - storyContentBeans.size() - 1).setPraiseComment(praiseCommentBeans);
                                            //此处要将集合中对应的bean改变，更新
                                            commentHolder.storyCommentZanIv.setImageResource(R.mipmap.praised);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }
                                    }).setMemberId(BaseApplication.basePreferences.getUserId())
                                            .setCommentId(commentBean.getId())
                                            .execute(true);
                                } else if (type.equals("5")) {//企业故事评论点赞
                                    new BusinessGroupAddPraiseAsyPost(new AsyCallBack<BaseBean>() {
                                        @Override
                                        public void onSuccess(String toast, int type, BaseBean t) throws Exception {
                                            super.onSuccess(toast, type, t);
                                            UtilToast.show(toast);
                                            StoryCommentBean.PraiseCommentBean praiseCommentBean = new StoryCommentBean.PraiseCommentBean();
                                            praiseCommentBean.setPraiseId(BaseApplication.basePreferences.getUserId());
                                            praiseCommentBean.setPraiseName(BaseApplication.basePreferences.getUserName());
                                            storyCommentBeans.get(position - storyContentBeans.size() - 1).setIsPraise(1);//已赞
                                            praiseCommentBeans.add(praiseCommentBean);
                                            storyCommentBeans.get(position - storyContentBeans.size() - 1).setPraiseComment(praiseCommentBeans);
                                            //此处要将集合中对应的bean改变，更新
                                            commentHolder.storyCommentZanIv.setImageResource(R.mipmap.praised);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }
                                    }).setMemberId(BaseApplication.basePreferences.getUserId())
                                            .setCommentId(commentBean.getId())
                                            .execute(true);
                                } else {//普通评论点赞
                                    // Any story type other than "5" or "6" lands here, including
                                    // "2".
                                    new StoryPraiseAsyPost(new AsyCallBack<BaseBean>() {
                                        @Override
                                        public void onSuccess(String toast, int type, BaseBean t) throws Exception {
                                            super.onSuccess(toast, type, t);
                                            UtilToast.show(toast);
                                            StoryCommentBean.PraiseCommentBean praiseCommentBean = new StoryCommentBean.PraiseCommentBean();
                                            praiseCommentBean.setPraiseId(BaseApplication.basePreferences.getUserId());
                                            praiseCommentBean.setPraiseName(BaseApplication.basePreferences.getUserName());
                                            storyCommentBeans.get(position - storyContentBeans.size() - 1).setIsPraise(1);//已赞
                                            praiseCommentBeans.add(praiseCommentBean);
                                            storyCommentBeans.get(position - storyContentBeans.size() - 1).setPraiseComment(praiseCommentBeans);
                                            //此处要将集合中对应的bean改变，更新
                                            commentHolder.storyCommentZanIv.setImageResource(R.mipmap.praised);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }
                                    }).setMemberId(BaseApplication.basePreferences.getUserId())
                                            .setCommentId(commentBean.getId())
                                            .execute(true);
                                }
                            } else {//已点赞
                                // Unpraise success removes every praise entry whose id equals the
                                // logged-in user id, not just the first. It then sets the bean's
                                // flag to 0 and rebinds. equals is called on the user id, so that
                                // id must not be null.
                                if (type.equals("6")) {//品牌故事取消评论点赞
                                    new DelBrandStoryCommentAsyPost(new AsyCallBack<BaseBean>() {
                                        @Override
                                        public void onSuccess(String toast, int type, BaseBean t) throws Exception {
                                            super.onSuccess(toast, type, t);
                                            //删除已点赞的数据
                                            Iterator<StoryCommentBean.PraiseCommentBean> iterator = praiseCommentBeans.iterator();
                                            // Removal goes through the iterator, because removing
                                            // from the list inside a for-each loop would throw
                                            // ConcurrentModificationException.
                                            UtilToast.show(toast);
                                            while (iterator.hasNext()) {
                                                StoryCommentBean.PraiseCommentBean ppCmtBean = iterator.next();
                                                if (BaseApplication.basePreferences.getUserId().equals(ppCmtBean.getPraiseId())) {
                                                    iterator.remove();
                                                }
                                            }
                                            storyCommentBeans.get(position - storyContentBeans.size() - 1).setIsPraise(0);//未赞
                                            commentHolder.storyCommentZanIv.setImageResource(R.mipmap.unpraise);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }
                                    }).setCommentId(commentBean.getId())
                                            .setMemberId(BaseApplication.basePreferences.getUserId()).execute(true);
                                } else if (type.equals("5")) {//企业故事取消评论点赞
                                    new BusinessGroupCommentDelPraiseAsyPost(new AsyCallBack<BaseBean>() {
                                        @Override
                                        public void onSuccess(String toast, int type, BaseBean t) throws Exception {
                                            super.onSuccess(toast, type, t);
                                            UtilToast.show(toast);
                                            //删除已点赞的数据
                                            Iterator<StoryCommentBean.PraiseCommentBean> iterator = praiseCommentBeans.iterator();
                                            while (iterator.hasNext()) {
                                                StoryCommentBean.PraiseCommentBean ppCmtBean = iterator.next();
                                                if (BaseApplication.basePreferences.getUserId().equals(ppCmtBean.getPraiseId())) {
                                                    iterator.remove();
                                                }
                                            }
                                            storyCommentBeans.get(position - storyContentBeans.size() - 1).setIsPraise(0);//未赞
                                            commentHolder.storyCommentZanIv.setImageResource(R.mipmap.unpraise);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }
                                    }).setMemberId(BaseApplication.basePreferences.getUserId())
                                            .setCommentId(commentBean.getId())
                                            .execute(true);
                                } else {//普通的评论取消点赞
                                    new CancelStoryPraiseAsyPost(new AsyCallBack<BaseBean>() {
                                        @Override
                                        public void onSuccess(String toast, int type, BaseBean t) throws Exception {
                                            super.onSuccess(toast, type, t);
                                            UtilToast.show(toast);
                                            //删除已点赞的数据
                                            Iterator<StoryCommentBean.PraiseCommentBean> iterator = praiseCommentBeans.iterator();
                                            while (iterator.hasNext()) {
                                                StoryCommentBean.PraiseCommentBean ppCmtBean = iterator.next();
                                                if (BaseApplication.basePreferences.getUserId().equals(ppCmtBean.getPraiseId())) {
                                                    iterator.remove();
                                                }
                                            }

                                            storyCommentBeans.get(position - storyContentBeans.size() - 1).setIsPraise(0);//未赞
                                            commentHolder.storyCommentZanIv.setImageResource(R.mipmap.unpraise);
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        public void onFail(String toast, int type) throws Exception {
                                            super.onFail(toast, type);
                                            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                        }
                                    }).setCommentId(commentBean.getId())
                                            .setMemberId(BaseApplication.basePreferences.getUserId())
                                            .execute(true);
                                }
                            }
                        }
                    });
                    // Delete reads the comment id at tap time and posts by story type. On success
                    // it removes that index from storyCommentBeans, calls
                    // delCommentSuccessCallBack and rebinds, which shrinks getItemCount.
                    // commentCount is left as it was, so the header and "more" label keep the old
                    // total until setCommentStates runs.
                    commentHolder.storyCommentDelTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (type.equals("6")) {//品牌故事删除评论
                                new BrandStoryDelCommentAsyPost(new AsyCallBack<BaseBean>() {
                                    @Override
                                    public void onSuccess(String toast, int type, BaseBean t) throws Exception {
                                        super.onSuccess(toast, type, t);
                                        // remove(int) shifts later comments down by one, and the
                                        // rebind that follows recomputes every row from the
                                        // shorter list.
                                        storyCommentBeans.remove(position - storyContentBeans.size() - 1);
                                        if (delCommentSuccessCallBack != null) {
                                            delCommentSuccessCallBack.onClick("");
                                        }
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(String toast, int type) throws Exception {
                                        // A failed delete only runs the base callback. No toast is
                                        // shown here and the list is unchanged.
                                        super.onFail(toast, type);
                                    }
                                }).setCommentId(storyCommentBeans.get(position - storyContentBeans.size() - 1).getId())
                                        .setMemberId(BaseApplication.basePreferences.getUserId())
                                        .execute(true);
                            } else if (type.equals("5")) {
                                new BusinessGroupDelCommentAsyPost(new AsyCallBack<BaseBean>() {
                                    @Override
                                    public void onSuccess(String toast, int type, BaseBean t) throws Exception {
                                        super.onSuccess(toast, type, t);
                                        storyCommentBeans.remove(position - storyContentBeans.size() - 1);
                                        if (delCommentSuccessCallBack != null) {
                                            delCommentSuccessCallBack.onClick("");
                                        }
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(String toast, int type) throws Exception {
                                        super.onFail(toast, type);
                                    }
                                }).setCommentId(storyCommentBeans.get(position - storyContentBeans.size() - 1).getId())
                                        .setMemberId(BaseApplication.basePreferences.getUserId())
                                        .execute(true);
                            } else {
                                new DeleteCommentAsyPost(new AsyCallBack<BaseBean>() {
                                    @Override
                                    public void onSuccess(String toast, int type, BaseBean t) throws Exception {
                                        super.onSuccess(toast, type, t);
                                        storyCommentBeans.remove(position - storyContentBeans.size() - 1);
                                        if (delCommentSuccessCallBack != null) {
                                            delCommentSuccessCallBack.onClick("");
                                        }
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onFail(String toast, int type) throws Exception {
                                        super.onFail(toast, type);
                                    }
                                }).setMemberId(BaseApplication.basePreferences.getUserId())
                                        .setCommentId(storyCommentBeans.get(position - storyContentBeans.size() - 1).getId())
                                        .execute(true);
                            }
                        }
                    });
                } else {
                    commentHolder.itemView.setVisibility(View.GONE);
                }
            }
        } else if (getItemViewType(position) == COMMENT_STATISTICS) {
            final StoryCommentStatisticsHolder statisticsHolder = (StoryCommentStatisticsHolder) holder;
            // The counts, the praise state and all three click handlers are set only when storyId
            // is non-empty. Otherwise the whole bar is hidden and no listeners are attached.
            if (holder instanceof StoryCommentStatisticsHolder&&!storyId.isEmpty()) {
                statisticsHolder.mStoryZanLlyt.setVisibility(View.VISIBLE);
                statisticsHolder.mStoryCommentCountTv.setText(commentCount + "");
                statisticsHolder.mStoryZanCountTv.setText(parseCount + "");
                statisticsHolder.mStoryLookedCountTv.setText(readCount + "");
            // isPriesdf 0 shows the unpraised icon and a gray count; any other value shows the
            // praised icon and the title_bg colour.
            if(isPriesdf==0) {//依据请求时判断是否已经点过赞
                statisticsHolder.mStoryZanCountIv.setBackgroundResource(R.mipmap.story_zan_no);
                statisticsHolder.mStoryZanCountTv.setTextColor(context.getResources().getColor(R.color.colorGrayText));
            }else {
                statisticsHolder.mStoryZanCountIv.setBackgroundResource(R.mipmap.story_zan);
                statisticsHolder.mStoryZanCountTv.setTextColor(context.getResources().getColor(R.color.title_bg));
            }
                // Owner check: the view count is visible only when ownerId equals the logged-in
                // user id. The same test guards the access-list button below.
                if (ownerId.equals(BaseApplication.basePreferences.getUserId())) {//主人
                    statisticsHolder.mStoryLookedCountTv.setVisibility(View.VISIBLE);
                } else {
                    statisticsHolder.mStoryLookedCountTv.setVisibility(View.GONE);
                }
                statisticsHolder.mStoryCommentCountTvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ownerId.equals(BaseApplication.basePreferences.getUserId())) {
                            // Opens AccessListActivity with type "2" and this storyId. Non-owners
                            // get a refusal toast instead.
                            context.startActivity(new Intent(context, AccessListActivity.class).putExtra("type", "2").putExtra("storyId", storyId));
                        } else {
                            UtilToast.show("您无此权限");
                        }
                    }
                });
                statisticsHolder.mStoryZanLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Story praise: type "6" sends storyId as the business id, "5" sends it as
                        // the firm id, and other types send it as the story id. The third request
                        // runs with execute(false); the first two use execute(true).
                        if (type.equals("6")) {//品牌故事点赞
                            new BrandStoryPraiseAsyPost(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean t) throws Exception {
                                    super.onSuccess(toast, type, t);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                    // parseCount++ is a post-increment, so the text set here shows
                                    // the old count, and the notifyDataSetChanged below rebinds
                                    // the header from the new value. Example: parseCount 7 sets
                                    // the text to "7" and the field to 8, then the rebind shows 8
                                    // and the praised icon because isPriesdf is now 1.
                                    statisticsHolder.mStoryZanCountTv.setText((parseCount++) + "");
                                    isPriesdf=1;
                                    statisticsHolder.mStoryZanCountIv.setBackgroundResource(R.mipmap.story_zan);
                                    statisticsHolder.mStoryZanCountTv.setTextColor(context.getResources().getColor(R.color.title_bg));
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setMemberId(BaseApplication.basePreferences.getUserId())
                                    .setBusinessId(storyId)
                                    .execute(true);
                        } else if (type.equals("5")) {//企业故事点赞
                            new BusinessGroupPraiseAsyPost(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean t) throws Exception {
                                    super.onSuccess(toast, type, t);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                    statisticsHolder.mStoryZanCountTv.setText((parseCount++) + "");
                                    isPriesdf=1;
                                    statisticsHolder.mStoryZanCountIv.setBackgroundResource(R.mipmap.story_zan);
                                    statisticsHolder.mStoryZanCountTv.setTextColor(context.getResources().getColor(R.color.title_bg));
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setFirmId(storyId)
                                    .setMemberId(BaseApplication.basePreferences.getUserId())
                                    .execute(true);
                        } else {//普通故事点赞
                            new PraiseStoryAsyPost(new AsyCallBack<BaseBean>() {
                                @Override
                                public void onSuccess(String toast, int type, BaseBean t) throws Exception {
                                    super.onSuccess(toast, type, t);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                    statisticsHolder.mStoryZanCountTv.setText((parseCount++) + "");
                                    isPriesdf=1;
                                    statisticsHolder.mStoryZanCountIv.setBackgroundResource(R.mipmap.story_zan);
                                    statisticsHolder.mStoryZanCountTv.setTextColor(context.getResources().getColor(R.color.title_bg));
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onFail(String toast, int type) throws Exception {
                                    super.onFail(toast, type);
                                    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                                }
                            }).setStoryId(storyId).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
                        }
                    }
                });
                // Comment entry: story type "2", or canComment "0", shows the same refusal toast.
                // Otherwise a bottom PopupWindow with an EditText opens, and the keyboard is shown
                // shortly after.
                statisticsHolder.mStoryCommentLl.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onClick(final View v) {
                        // 弹出底部输入框，输入要评论的内容
                        if (type.equals("2")) {
                                UtilToast.show("当前故事不可以评论");
                            }else {
                            if(canComment.equals("0")){
                                UtilToast.show("当前故事不可以评论");
                            }else {
                                // Inflated with a null parent, so the root's layout params from
                                // XML are not applied. The popup's size comes from the PopupWindow
                                // constructor instead.
                                View view = LayoutInflater.from(context).inflate(R.layout.layout_edit_comment, null);
                                View view2 = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
                                // The popup is full width and wraps its height, anchored to the
                                // bottom of the tapped view's window. It must be focusable for the
                                // EditText to take keyboard input. Outside touches dismiss it,
                                // which runs the dismiss listener below.
                                final PopupWindow mWindow = new PopupWindow(view2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                mWindow.setFocusable(true);
                                mWindow.setOutsideTouchable(true);
                                mWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
                                // setSoftInputMode keeps a single value, so this call replaces the
                                // INPUT_METHOD_NEEDED set just above, and ADJUST_RESIZE is the
                                // mode in effect.
                                mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                mWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                                final EditText editText = view2.findViewById(R.id.edt_01);
                                editText.setFocusable(true);
                                View sendView = view2.findViewById(R.id.tv_01);
                                sendView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Only an exactly empty string is refused; whitespace-only
                                        // text is passed on.
                                        if (editText.getText().toString().isEmpty()) {
                                            Toast.makeText(context, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        String content = editText.getText().toString();
                                        // The text goes to the caller. The popup then closes, and
                                        // its dismiss listener clears the field.
                                        if (upLoadCommentCallBack != null) {
                                            upLoadCommentCallBack.onClick(content);
                                        }
                                        mWindow.dismiss();

                                    }
                                });
                                mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                                    @Override
                                    public void onDismiss() {
                                        // Runs on every dismiss, whether from Send or an outside
                                        // touch. It hides the keyboard using the EditText's window
                                        // token and empties the field.
                                        hideShowKeyBoard(editText, false);
                                        editText.setText("");
                                    }
                                });
                                // The keyboard is toggled 200 ms after showAtLocation, on the
                                // Timer's own thread. Each tap creates a new Timer, which ends
                                // itself after the task runs.
                                final Timer timer = new Timer();
                                timer.schedule(new TimerTask() {

                                    @Override
                                    public void run() {
                                        hideShowKeyBoard(v, true);
                                        timer.cancel();
                                    }

                                }, 200);

                            }
                        }
                    }
                });
            } else {
                statisticsHolder.mStoryZanLlyt.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == LINE_ONE) {
            // Underline rows carry no bean data. Binding only sets the read-only background and
            // hides the edit icon, and the next four types do the same with their own holders.
            if (holder instanceof StoryUnderLineOneHolder) {
                StoryUnderLineOneHolder lineOneHolder = (StoryUnderLineOneHolder) holder;
                lineOneHolder.underLineOneLl.setBackgroundResource(R.drawable.my_story_no_edit_shape);
                lineOneHolder.storyEditIv.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == LINE_TWO) {
            if (holder instanceof StoryUnderLineTwoHolder) {
                StoryUnderLineTwoHolder lineTwoHolder = (StoryUnderLineTwoHolder) holder;
                lineTwoHolder.underLineTwoLl.setBackgroundResource(R.drawable.my_story_no_edit_shape);
                lineTwoHolder.storyEditIv.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == LINE_THREE) {
            if (holder instanceof StoryUnderLineThreeHolder) {
                StoryUnderLineThreeHolder lineThreeHolder = (StoryUnderLineThreeHolder) holder;
                lineThreeHolder.underLineThreeLl.setBackgroundResource(R.drawable.my_story_no_edit_shape);
                lineThreeHolder.storyEditIv.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == LINE_FOUR) {
            if (holder instanceof StoryUnderLineFourHolder) {
                StoryUnderLineFourHolder lineFourHolder = (StoryUnderLineFourHolder) holder;
                lineFourHolder.underLineFourLl.setBackgroundResource(R.drawable.my_story_no_edit_shape);
                lineFourHolder.storyEditIv.setVisibility(View.GONE);
            }
        } else if (getItemViewType(position) == LINE_FIVE) {
            if (holder instanceof StoryUnderLineFiveHolder) {
                StoryUnderLineFiveHolder lineFiveHolder = (StoryUnderLineFiveHolder) holder;
                lineFiveHolder.underLineFiveLl.setBackgroundResource(R.drawable.my_story_no_edit_shape);
                lineFiveHolder.storyEditIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Expanded: content count + 1 header + every comment. Collapsed: content count + header + at
     * most two comments. Examples with 4 content beans: 5 comments give 7 rows collapsed and 10
     * expanded; 1 comment gives 6 either way; null comments give 5, the header alone.
     */
    @Override
    public int getItemCount() {
        if (showAllComment) {
            return (storyContentBeans != null ? storyContentBeans.size() : 0) + (storyCommentBeans != null ? (1 + storyCommentBeans.size()) : 1);
        } else {
            int storyCommentSize;
            if (storyCommentBeans != null) {
                // More than two comments collapse to 3 rows: the header plus the first two
                // comments.
                if (storyCommentBeans.size() > 2) {
                    storyCommentSize = 3;
                } else {
                    storyCommentSize = 1 + storyCommentBeans.size();
                }
            } else {
                storyCommentSize = 1;
            }
            return (storyContentBeans != null ? storyContentBeans.size() : 0) + storyCommentSize;
        }
    }

    /**
     * Positions below n return the bean's own type number. Past the content, position n is the
     * header and later positions are comments, but only while the comment list has entries. With a
     * null or empty comment list, or a null content list, every such position reports
     * COMMENT_STATISTICS.
     */
    @Override
    public int getItemViewType(int position) {
        if (storyContentBeans != null) {
            if (storyContentBeans.size() > 0) {
                if (position <= storyContentBeans.size() - 1) {
                    return storyContentBeans.get(position).getType();
                } else {
                    if (storyCommentBeans != null) {
                        if (storyCommentBeans.size() > 0) {
                            if (position == storyContentBeans.size()) {
                                return COMMENT_STATISTICS;//评论信息头部
                            }
                            return COMMENT;
                        } else {
                            return COMMENT_STATISTICS;
                        }
                    } else {
                        return COMMENT_STATISTICS;
                    }

                }
            } else {
                // Empty content list: n is 0, so position 0 is the header and comments start at
                // position 1.
                if (storyCommentBeans != null) {
                    if (storyCommentBeans.size() > 0) {
                        if (position == storyContentBeans.size()) {
                            return COMMENT_STATISTICS;//评论信息头部
                        }
                        return COMMENT;
                    } else {
                        return COMMENT_STATISTICS;
                    }
                } else {
                    return COMMENT_STATISTICS;
                }
            }

        } else {
            return COMMENT_STATISTICS;
        }


    }
    //------------------------键盘----------------------

    private void hideShowKeyBoard(View v, boolean show) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Holder for a text block. ButterKnife.bind fills the annotated fields through
     * MyStoryRvAdapter$StoryTextHolder_ViewBinding. The returned Unbinder is not kept, so the
     * fields stay set for the holder's lifetime.
     */
    static class StoryTextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_story_content_tv)
        TextView itemStoryContentTv;
        @BindView(R.id.story_edit_iv)
        ImageView storyEditIv;


        public StoryTextHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for an image block. The adapter fills storyImageIv with Glide and hides storyEditIv
     * on each bind.
     */
    static class StoryImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.story_image_iv)
        ImageView storyImageIv;
        @BindView(R.id.story_edit_iv)
        ImageView storyEditIv;

        @BindView(R.id.story_image_bg_ll)
        LinearLayout storyImageLl;

        public StoryImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a video block. Its player is re-set with the bean's URL and thumbnail each time
     * the row binds.
     */
    static class StoryVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.story_jz_player)
        JzvdStd storyJzPlayer;

        @BindView(R.id.story_video_ll)
        LinearLayout storyVideoLl;
        @BindView(R.id.story_edit_iv)
        ImageView storyEditIv;

        public StoryVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a diary block: title, optional date, image and text, plus the hidden edit icon
     * and the background layout.
     */
    static class StoryDiaryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.story_diary_title_tv)
        TextView storyDiaryTitleTv;
        @BindView(R.id.story_diary_date_tv)
        TextView storyDiaryDateTv;
        @BindView(R.id.story_diary_image_iv)
        ImageView storyDiaryImageIv;
        @BindView(R.id.story_diary_content_tv)
        TextView storyDiaryContentTv;
        @BindView(R.id.story_edit_iv)
        ImageView storyEditIv;

        @BindView(R.id.story_diary_bg_ll)
        LinearLayout diaryBgLl;

        public StoryDiaryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder shared in shape by the five underline types. Only the background layout and the edit
     * icon are bound.
     */
    static class StoryUnderLineOneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.under_line_one_bg_ll)
        LinearLayout underLineOneLl;
        @BindView(R.id.story_edit_iv)
        ImageView storyEditIv;

        public StoryUnderLineOneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class StoryUnderLineTwoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.under_line_two_bg_ll)
        LinearLayout underLineTwoLl;
        @BindView(R.id.story_edit_iv)
        ImageView storyEditIv;

        public StoryUnderLineTwoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class StoryUnderLineThreeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.under_line_three_bg_ll)
        LinearLayout underLineThreeLl;
        @BindView(R.id.story_edit_iv)
        ImageView storyEditIv;

        public StoryUnderLineThreeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class StoryUnderLineFourHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.under_line_four_bg_ll)
        LinearLayout underLineFourLl;
        @BindView(R.id.story_edit_iv)
        ImageView storyEditIv;

        public StoryUnderLineFourHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class StoryUnderLineFiveHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.under_line_five_bg_ll)
        LinearLayout underLineFiveLl;
        @BindView(R.id.story_edit_iv)
        ImageView storyEditIv;

        public StoryUnderLineFiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the statistics header. The adapter hides mStoryZanLlyt to hide the whole bar when
     * storyId is empty.
     */
    static class StoryCommentStatisticsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.story_zan_count_iv)
        ImageView mStoryZanCountIv;
        @BindView(R.id.story_zan_count_tv)
        TextView mStoryZanCountTv;
        @BindView(R.id.story_zan_llyt)
        LinearLayout mStoryZanLlyt;
        @BindView(R.id.story_zan_ll)
        LinearLayout mStoryZanLl;
        @BindView(R.id.story_looked_count_tv)
        TextView mStoryLookedCountTv;
        @BindView(R.id.story_looked_ll)
        LinearLayout mStoryLookedLl;
        @BindView(R.id.story_comment_count_tv)
        TextView mStoryCommentCountTv;

        @BindView(R.id.story_comment_ll)
        LinearLayout mStoryCommentLl;
        /**
         * Bound to story_looked_count_tv_btn and used as the owner-only button that opens the
         * access list, not as a comment count.
         */
        @BindView(R.id.story_looked_count_tv_btn)
        TextView mStoryCommentCountTvBtn;

        public StoryCommentStatisticsHolder(View itemView) {
            super(itemView);//参数是要加载的布局
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one comment row. Its listeners are set again on every bind, replacing those of
     * the comment the recycled view showed before.
     */
    static class StoryCommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.story_comment_head_iv)
        RoundCornerImageView storyCommentHeadIv;
        @BindView(R.id.story_comment_name_tv)
        TextView storyCommentNameTv;
        @BindView(R.id.story_comment_content_tv)
        TextView storyCommentContentTv;
        @BindView(R.id.story_comment_time_tv)
        TextView storyCommentTimeTv;
        @BindView(R.id.story_comment_del_tv)
        TextView storyCommentDelTv;
        @BindView(R.id.story_comment_zan_iv)
        ImageView storyCommentZanIv;
        @BindView(R.id.story_comment_praise_likes_view)
        LikeViewForStory storyCommentPraiseLikesView;
        @BindView(R.id.story_comment_more_tv)
        TextView commentMoreTv;

        public StoryCommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
