/*
 * Shows the parts of a story as a RecyclerView list, picking a row layout and holder from each
 * item's type code. The caller supplies the list with setStoryContentBeans, which triggers a full
 * redraw. onCreateViewHolder inflates and screen-scales a layout for each type. onBindViewHolder
 * fills the holder and marks the selected item with a visible edit icon and an editable
 * background. Taps on a row go to the click callback and taps on its edit icon go to the edit
 * callback, both with the row's position; the typess string fixed at construction decides which
 * pair of image URLs image and diary rows read.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.lc.card.R;
import com.lc.card.bean.StoryContentBean;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

/**
 * Typed on the base ViewHolder so that one adapter can hand back any of the ten holder classes
 * defined below, one per type code.
 */
public class EditMyStoryRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Inflates every row layout and serves as the Glide context for image and diary rows; video
     * thumbnails use the player's own context instead.
     */
    private Context context;
    /**
     * Held by reference, not copied, so the caller's later edits reach this list at once but show
     * only after a notify call. While it is null getItemCount reports 0, so no row is created or
     * bound.
     */
    private ArrayList<StoryContentBean> storyContentBeans;
    /**
     * Gets the row's position when the row itself is tapped; while it is null, row taps do
     * nothing.
     */
    private ClickCallBack<Integer> clickCallBack;
    /**
     * Gets the row's position when the row's edit icon is tapped; while it is null, icon taps do
     * nothing.
     */
    private ClickCallBack<Integer> clickEditCallBack;
    /**
     * Read only when binding image and diary rows. A value of "5" or "6" makes them use
     * getImage800 and getImage1200. Any other value, null included, makes them use getImage and
     * getImageB; null is allowed because equals is called on the literal.
     */
    private String typess;

    /**
     * Type codes as StoryContentBean.getType returns them, each mapped to one layout and holder.
     * They are compared with == in the if chains of both onCreateViewHolder and onBindViewHolder,
     * so a new code needs a branch in each. Since these fields are not final, they cannot serve as
     * case labels in a switch.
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
    private static int HEAD = 10;

    /**
     * The item list starts out null and must be supplied through setStoryContentBeans; typess has
     * no setter, so it stays fixed for this adapter.
     */
    public EditMyStoryRvAdapter(Context context,String typess) {
        this.context = context;
        this.typess = typess;
    }

    public void setClickCallBack(ClickCallBack<Integer> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    public void setClickEditCallBack(ClickCallBack<Integer> clickEditCallBack) {
        this.clickEditCallBack = clickEditCallBack;
    }

    public void setStoryContentBeans(ArrayList<StoryContentBean> storyContentBeans) {
        this.storyContentBeans = storyContentBeans;
        // Rebinds every visible row, which also refreshes the positions captured by their tap
        // listeners.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TEXT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_story_text, parent, false);
            ViewGroup viewGroup = (ViewGroup) view;
            // The holder wraps the view that loadViewGroup returns, not the one just inflated, so
            // the id lookups run on that returned view.
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
            return new EditStoryTextHolder(view);
        } else if (viewType == IMAGE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_story_image, parent, false);
            ViewGroup viewGroup = (ViewGroup) view;
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
            return new EditStoryImageHolder(view);
        } else if (viewType == VIDEO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_story_video, parent, false);
            ViewGroup viewGroup = (ViewGroup) view;
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
            return new EditStoryVideoHolder(view);
        } else if (viewType == DIARY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_story_diary, parent, false);
            ViewGroup viewGroup = (ViewGroup) view;
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
            return new EditStoryDiaryHolder(view);
        } else if (viewType == LINE_ONE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_story_under_line_one, parent, false);
            ViewGroup viewGroup = (ViewGroup) view;
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
            return new EditStoryUnderLineOneHolder(view);
        } else if (viewType == LINE_TWO) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_story_under_line_two, parent, false);
            ViewGroup viewGroup = (ViewGroup) view;
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
            return new EditStoryUnderLineTwoHolder(view);
        } else if (viewType == LINE_THREE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_story_under_line_three, parent, false);
            ViewGroup viewGroup = (ViewGroup) view;
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
            return new EditStoryUnderLineThreeHolder(view);
        } else if (viewType == LINE_FOUR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_story_under_line_four, parent, false);
            ViewGroup viewGroup = (ViewGroup) view;
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
            return new EditStoryUnderLineFourHolder(view);
        } else if (viewType == LINE_FIVE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_story_under_line_five, parent, false);
            ViewGroup viewGroup = (ViewGroup) view;
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
            return new EditStoryUnderLineFiveHolder(view);
        } else if (viewType == HEAD) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_edit_story_head, parent, false);
            ViewGroup viewGroup = (ViewGroup) view;
            view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
            return new EditStoryEditHeadHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == TEXT) {
            if (holder instanceof EditStoryTextHolder) {
                EditStoryTextHolder textHolder = (EditStoryTextHolder) holder;
                // Both outcomes set visibility and background explicitly, because a recycled
                // holder keeps whatever the previous item left on it. For a selected item the icon
                // appears and the text view gets the editable shape.
                if (storyContentBeans.get(position).isSelected()) {
                    textHolder.editIv.setVisibility(View.VISIBLE);
                    textHolder.textContentTv.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
                } else {
                    textHolder.editIv.setVisibility(View.GONE);
                    textHolder.textContentTv.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
                }
                // position is the final parameter captured at bind time, so the callback receives
                // the position from this row's last bind, which notifyDataSetChanged refreshes.
                textHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickCallBack != null) {
                            clickCallBack.onClick(position);
                        }
                    }
                });
                // The edit icon has its own listener and reports to clickEditCallBack instead of
                // clickCallBack.
                textHolder.editIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickEditCallBack != null) {
                            clickEditCallBack.onClick(position);
                        }
                    }
                });
                StoryContentBean storyContentBean = storyContentBeans.get(position);
                textHolder.textContentTv.setText(storyContentBean.getText());
                // Picks the value given to loadViewSize from the font style code: "0" or an empty
                // string gives 45, "1" gives 41, "2" gives 47 and "3" gives 50. Null or any other
                // code sets nothing, so the view keeps the size it had, possibly from an earlier
                // item on this holder.
                if(storyContentBean.getFontStyle() != null) {//字体大小设置
                    if ("0".equals(storyContentBean.getFontStyle()) || storyContentBean.getFontStyle().isEmpty()) {
                        ScaleScreenHelperFactory.getInstance().loadViewSize(textHolder.textContentTv, 45);
                    }
                    if ("1".equals(storyContentBean.getFontStyle())) {
                        ScaleScreenHelperFactory.getInstance().loadViewSize(textHolder.textContentTv, 41);
                    }
                    if ("2".equals(storyContentBean.getFontStyle())) {
                        ScaleScreenHelperFactory.getInstance().loadViewSize(textHolder.textContentTv, 47);
                    }
                    if ("3".equals(storyContentBean.getFontStyle())) {
                        ScaleScreenHelperFactory.getInstance().loadViewSize(textHolder.textContentTv, 50);
                    }
                }
                // Same scheme for the typeface: "0" or empty selects normal, "1" bold and "2"
                // italic, each from the default family through defaultFromStyle. Null or any other
                // code leaves the previous typeface in place.
                if(storyContentBean.getTextStyle() != null) {//字体样式设置
                    if ("0".equals(storyContentBean.getTextStyle()) || storyContentBean.getTextStyle().isEmpty()) {
                        textHolder.textContentTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                    if ("1".equals(storyContentBean.getTextStyle())) {
                        textHolder.textContentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    if ("2".equals(storyContentBean.getTextStyle())) {
                        textHolder.textContentTv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                    }
                }
            }
        } else if (getItemViewType(position) == IMAGE) {
            if (holder instanceof EditStoryImageHolder) {
                EditStoryImageHolder imageHolder = (EditStoryImageHolder) holder;
                // The selection background goes on the image's outer layout, storyImageBgLl, not
                // on the picture itself.
                if (storyContentBeans.get(position).isSelected()) {
                    imageHolder.editIv.setVisibility(View.VISIBLE);
                    imageHolder.storyImageBgLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
                } else {
                    imageHolder.editIv.setVisibility(View.GONE);
                    imageHolder.storyImageBgLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
                }
                imageHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickCallBack != null) {
                            clickCallBack.onClick(position);
                        }
                    }
                });
                imageHolder.editIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickEditCallBack != null) {
                            clickEditCallBack.onClick(position);
                        }
                    }
                });
                StoryContentBean storyContentBean = storyContentBeans.get(position);
                // The larger URL wins whenever it is set. For example, with both set the 1200 one
                // loads, and with only the 800 one set the 800 one loads. With both empty nothing
                // loads and the image view is hidden. The getters must not return
                // null, because isEmpty is called on them.
                imageHolder.storyImageIv.setVisibility(View.VISIBLE);
                // The other pair, getImage and getImageB, goes through the same three-way choice
                // below, with imageB taking the place of the 1200 URL. For example, only image set
                // loads image, and both set loads imageB.
                if("5".equals(typess) || "6".equals(typess)) {
                    if(!storyContentBean.getImage800().isEmpty() && !storyContentBean.getImage1200().isEmpty()) {
                        Glide.with(context).load(storyContentBean.getImage1200()).into(imageHolder.storyImageIv);
                    }else if(!storyContentBean.getImage800().isEmpty() && storyContentBean.getImage1200().isEmpty()){
                        Glide.with(context).load(storyContentBean.getImage800()).into(imageHolder.storyImageIv);
                    }else if(storyContentBean.getImage800().isEmpty() && !storyContentBean.getImage1200().isEmpty()){
                        Glide.with(context).load(storyContentBean.getImage1200()).into(imageHolder.storyImageIv);
                    }else {
                        // This is the only path that hides the picture. Because visibility was
                        // reset to VISIBLE just before, a holder hidden for an earlier item shows
                        // again once it is bound to an item that has a URL.
                        imageHolder.storyImageIv.setVisibility(View.GONE);
                    }
                }else {
                    if(!storyContentBean.getImage().isEmpty() && !storyContentBean.getImageB().isEmpty()) {
                        Glide.with(context).load(storyContentBean.getImageB()).into(imageHolder.storyImageIv);
                    }else if(!storyContentBean.getImage().isEmpty() && storyContentBean.getImageB().isEmpty()){
                        Glide.with(context).load(storyContentBean.getImage()).into(imageHolder.storyImageIv);
                    }else if(storyContentBean.getImage().isEmpty() && !storyContentBean.getImageB().isEmpty()){
                        Glide.with(context).load(storyContentBean.getImageB()).into(imageHolder.storyImageIv);
                    }else {
                        imageHolder.storyImageIv.setVisibility(View.GONE);
                    }
                }
            }
        } else if (getItemViewType(position) == VIDEO) {
            if (holder instanceof EditStoryVideoHolder) {
                EditStoryVideoHolder videoHolder = (EditStoryVideoHolder) holder;
                // For video rows the selection background goes on storyVideoLl, the layout around
                // the player.
                if (storyContentBeans.get(position).isSelected()) {
                    videoHolder.editIv.setVisibility(View.VISIBLE);
                    videoHolder.storyVideoLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
                } else {
                    videoHolder.editIv.setVisibility(View.GONE);
                    videoHolder.storyVideoLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
                }
                videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickCallBack != null) {
                            clickCallBack.onClick(position);
                        }
                    }
                });
                videoHolder.editIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickEditCallBack != null) {
                            clickEditCallBack.onClick(position);
                        }
                    }
                });
                StoryContentBean storyContentBean = storyContentBeans.get(position);
                // Hands the player the item's video URL with an empty title on each bind.
                videoHolder.storyJzPlayer.setUp(storyContentBean.getVideo(), "", 1);
                // The thumbnail URL comes from getFisrtPicture and is loaded with the player's own
                // context into the player's thumbImageView.
                Glide.with(videoHolder.storyJzPlayer.getContext()).load(storyContentBean.getFisrtPicture()).into(videoHolder.storyJzPlayer.thumbImageView);
            }
        } else if (getItemViewType(position) == DIARY) {
            if (holder instanceof EditStoryDiaryHolder) {
                EditStoryDiaryHolder diaryHolder = (EditStoryDiaryHolder) holder;
                // For diary rows the selection background is on storyDiaryBgLl, the diary's outer
                // layout.
                if (storyContentBeans.get(position).isSelected()) {
                    diaryHolder.editIv.setVisibility(View.VISIBLE);
                    diaryHolder.storyDiaryBgLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
                } else {
                    diaryHolder.editIv.setVisibility(View.GONE);
                    diaryHolder.storyDiaryBgLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
                }
                diaryHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickCallBack != null) {
                            clickCallBack.onClick(position);
                        }
                    }
                });
                diaryHolder.editIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickEditCallBack != null) {
                            clickEditCallBack.onClick(position);
                        }
                    }
                });
                StoryContentBean storyContentBean = storyContentBeans.get(position);
                // Title and text are set on every bind, so a recycled holder does not keep an
                // earlier item's strings.
                diaryHolder.storyDiaryTitleTv.setText(storyContentBean.getTitle());
                diaryHolder.storyDiaryContentTv.setText(storyContentBean.getText());
                // Same URL choice as the image row, but this view is not reset to VISIBLE first.
                // Instead each loading branch sets VISIBLE itself and the empty case sets GONE.
                if("5".equals(typess) || "6".equals(typess)) {
                    if (!storyContentBean.getImage800().isEmpty() && !storyContentBean.getImage1200().isEmpty()) {
                        Glide.with(context).load(storyContentBean.getImage1200()).into(diaryHolder.storyDiaryImageIv);
                        diaryHolder.storyDiaryImageIv.setVisibility(View.VISIBLE);
                    } else if (!storyContentBean.getImage800().isEmpty() && storyContentBean.getImage1200().isEmpty()) {
                        Glide.with(context).load(storyContentBean.getImage800()).into(diaryHolder.storyDiaryImageIv);
                        diaryHolder.storyDiaryImageIv.setVisibility(View.VISIBLE);
                    } else if (storyContentBean.getImage800().isEmpty() && !storyContentBean.getImage1200().isEmpty()) {
                        Glide.with(context).load(storyContentBean.getImage1200()).into(diaryHolder.storyDiaryImageIv);
                        diaryHolder.storyDiaryImageIv.setVisibility(View.VISIBLE);
                    } else {
                        diaryHolder.storyDiaryImageIv.setVisibility(View.GONE);
                    }
                }else {
                    if (!storyContentBean.getImage().isEmpty() && !storyContentBean.getImageB().isEmpty()) {
                        Glide.with(context).load(storyContentBean.getImageB()).into(diaryHolder.storyDiaryImageIv);
                        diaryHolder.storyDiaryImageIv.setVisibility(View.VISIBLE);
                    } else if (!storyContentBean.getImage().isEmpty() && storyContentBean.getImageB().isEmpty()) {
                        Glide.with(context).load(storyContentBean.getImage()).into(diaryHolder.storyDiaryImageIv);
                        diaryHolder.storyDiaryImageIv.setVisibility(View.VISIBLE);
                    } else if (storyContentBean.getImage().isEmpty() && !storyContentBean.getImageB().isEmpty()) {
                        Glide.with(context).load(storyContentBean.getImageB()).into(diaryHolder.storyDiaryImageIv);
                        diaryHolder.storyDiaryImageIv.setVisibility(View.VISIBLE);
                    } else {
                        diaryHolder.storyDiaryImageIv.setVisibility(View.GONE);
                    }
                }
                // The date shows only when getShowDate is exactly "1", and then holds getDatetime.
                // Any other value hides the date view and leaves its old text.
                if(storyContentBean.getShowDate().equals("1")) {
                    diaryHolder.storyDiaryDateTv.setVisibility(View.VISIBLE);
                    diaryHolder.storyDiaryDateTv.setText(storyContentBean.getDatetime());
                }else {
                    diaryHolder.storyDiaryDateTv.setVisibility(View.GONE);
                }
            }
        } else if (getItemViewType(position) == HEAD) {
            // The head row ignores isSelected and fills none of its three bound views here; it
            // only gets the two tap listeners, so its look comes from its layout alone.
            if (holder instanceof EditStoryEditHeadHolder) {
                EditStoryEditHeadHolder headHolder = (EditStoryEditHeadHolder) holder;
                headHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickCallBack != null) {
                            clickCallBack.onClick(position);
                        }
                    }
                });
                // Head rows also bind editIv through the base holder, so this listener is
                // attached, although this branch never changes the icon's visibility.
                headHolder.editIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickEditCallBack != null) {
                            clickEditCallBack.onClick(position);
                        }
                    }
                });
                StoryContentBean storyContentBean = storyContentBeans.get(position);
            }
        } else if (getItemViewType(position) == LINE_ONE) {
            // The five line rows all bind the same way: selection state on their own background
            // layout plus the two listeners, with no content taken from the item.
            if (holder instanceof EditStoryUnderLineOneHolder) {
                EditStoryUnderLineOneHolder lineOneHolder = (EditStoryUnderLineOneHolder) holder;
                if (storyContentBeans.get(position).isSelected()) {
                    lineOneHolder.editIv.setVisibility(View.VISIBLE);
                    lineOneHolder.underLineOneLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
                } else {
                    lineOneHolder.editIv.setVisibility(View.GONE);
                    lineOneHolder.underLineOneLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
                }

                lineOneHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickCallBack != null) {
                            clickCallBack.onClick(position);
                        }
                    }
                });
                lineOneHolder.editIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickEditCallBack != null) {
                            clickEditCallBack.onClick(position);
                        }
                    }
                });
                StoryContentBean storyContentBean = storyContentBeans.get(position);

            }
        } else if (getItemViewType(position) == LINE_TWO) {
            if (holder instanceof EditStoryUnderLineTwoHolder) {
                EditStoryUnderLineTwoHolder lineTwoHolder = (EditStoryUnderLineTwoHolder) holder;
                if (storyContentBeans.get(position).isSelected()) {
                    lineTwoHolder.editIv.setVisibility(View.VISIBLE);
                    lineTwoHolder.underLineTwoLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
                } else {
                    lineTwoHolder.editIv.setVisibility(View.GONE);
                    lineTwoHolder.underLineTwoLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
                }

                lineTwoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickCallBack != null) {
                            clickCallBack.onClick(position);
                        }
                    }
                });
                lineTwoHolder.editIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickEditCallBack != null) {
                            clickEditCallBack.onClick(position);
                        }
                    }
                });
                StoryContentBean storyContentBean = storyContentBeans.get(position);

            }
        } else if (getItemViewType(position) == LINE_THREE) {
            if (holder instanceof EditStoryUnderLineThreeHolder) {
                EditStoryUnderLineThreeHolder lineThreeHolder = (EditStoryUnderLineThreeHolder) holder;
                if (storyContentBeans.get(position).isSelected()) {
                    lineThreeHolder.editIv.setVisibility(View.VISIBLE);
                    lineThreeHolder.underLineThreeLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
                } else {
                    lineThreeHolder.editIv.setVisibility(View.GONE);
                    lineThreeHolder.underLineThreeLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
                }

                lineThreeHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickCallBack != null) {
                            clickCallBack.onClick(position);
                        }
                    }
                });
                lineThreeHolder.editIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickEditCallBack != null) {
                            clickEditCallBack.onClick(position);
                        }
                    }
                });
                StoryContentBean storyContentBean = storyContentBeans.get(position);

            }
        } else if (getItemViewType(position) == LINE_FOUR) {
            if (holder instanceof EditStoryUnderLineFourHolder) {
                EditStoryUnderLineFourHolder lineFourHolder = (EditStoryUnderLineFourHolder) holder;
                if (storyContentBeans.get(position).isSelected()) {
                    lineFourHolder.editIv.setVisibility(View.VISIBLE);
                    lineFourHolder.underLineFourLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
                } else {
                    lineFourHolder.editIv.setVisibility(View.GONE);
                    lineFourHolder.underLineFourLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
                }

                lineFourHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickCallBack != null) {
                            clickCallBack.onClick(position);
                        }
                    }
                });
                lineFourHolder.editIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickEditCallBack != null) {
                            clickEditCallBack.onClick(position);
                        }
                    }
                });
                StoryContentBean storyContentBean = storyContentBeans.get(position);

            }
        } else if (getItemViewType(position) == LINE_FIVE) {
            if (holder instanceof EditStoryUnderLineFiveHolder) {
                EditStoryUnderLineFiveHolder lineFiveHolder = (EditStoryUnderLineFiveHolder) holder;
                if (storyContentBeans.get(position).isSelected()) {
                    lineFiveHolder.editIv.setVisibility(View.VISIBLE);
                    lineFiveHolder.underLineFiveLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
                } else {
                    lineFiveHolder.editIv.setVisibility(View.GONE);
                    lineFiveHolder.underLineFiveLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
                }

                lineFiveHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickCallBack != null) {
                            clickCallBack.onClick(position);
                        }
                    }
                });
                lineFiveHolder.editIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (clickEditCallBack != null) {
                            clickEditCallBack.onClick(position);
                        }
                    }
                });
                StoryContentBean storyContentBean = storyContentBeans.get(position);

            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts a null list as empty, which keeps getItemViewType and onBindViewHolder from
        // running before setStoryContentBeans.
        return storyContentBeans != null ? storyContentBeans.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Hands back the item's type code as is; onCreateViewHolder builds a holder only for codes
        // equal to one of the constants above.
        return storyContentBeans.get(position).getType();
    }

//视图
    static class EditStoryTextHolder extends EditStoryBaseHolder {
        /**
         * Shows the item's text; its size and typeface are the ones onBindViewHolder adjusts.
         */
        @BindView(R.id.item_story_content_tv)
        TextView textContentTv;

        public EditStoryTextHolder(View view) {
            super(view);
            // Fills textContentTv and, through the binding's superclass, the inherited editIv from
            // the row view.
            ButterKnife.bind(this, view);
        }
    }

    static class EditStoryImageHolder extends EditStoryBaseHolder {
        /**
         * Carries the selection background for image rows.
         */
        @BindView(R.id.story_image_bg_ll)
        LinearLayout storyImageBgLl;
        /**
         * onBindViewHolder loads the picture here, or hides this view when the item has no URL.
         */
        @BindView(R.id.story_image_iv)
        ImageView storyImageIv;

        public EditStoryImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class EditStoryVideoHolder extends EditStoryBaseHolder {
        @BindView(R.id.story_jz_player)
        JzvdStd storyJzPlayer;
        @BindView(R.id.story_video_ll)
        LinearLayout storyVideoLl;
        /**
         * Bound from the same story_edit_iv id as the inherited editIv, so both fields point at
         * one icon; onBindViewHolder uses only editIv.
         */
        @BindView(R.id.story_edit_iv)
        ImageView storyEditIv;

        public EditStoryVideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class EditStoryDiaryHolder extends EditStoryBaseHolder {

        /**
         * Title and content always get the item's strings, while the date and image may be hidden
         * per item; storyDiaryBgLl takes the selection background.
         */
        @BindView(R.id.story_diary_title_tv)
        TextView storyDiaryTitleTv;
        @BindView(R.id.story_diary_date_tv)
        TextView storyDiaryDateTv;
        @BindView(R.id.story_diary_image_iv)
        ImageView storyDiaryImageIv;
        @BindView(R.id.story_diary_content_tv)
        TextView storyDiaryContentTv;
        @BindView(R.id.story_diary_bg_ll)
        LinearLayout storyDiaryBgLl;

        public EditStoryDiaryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class EditStoryUnderLineOneHolder extends EditStoryBaseHolder {
        /**
         * Takes the selection background for this line row; it is the only view this holder adds
         * to the base one.
         */
        @BindView(R.id.under_line_one_bg_ll)
        LinearLayout underLineOneLl;

        public EditStoryUnderLineOneHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class EditStoryUnderLineTwoHolder extends EditStoryBaseHolder {
        /**
         * The layout onBindViewHolder switches between the editable and normal backgrounds for
         * this line row.
         */
        @BindView(R.id.under_line_two_bg_ll)
        LinearLayout underLineTwoLl;

        public EditStoryUnderLineTwoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class EditStoryUnderLineThreeHolder extends EditStoryBaseHolder {
        /**
         * Receives the editable background when the item is selected and the normal one otherwise.
         */
        @BindView(R.id.under_line_three_bg_ll)
        LinearLayout underLineThreeLl;

        public EditStoryUnderLineThreeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class EditStoryUnderLineFourHolder extends EditStoryBaseHolder {
        /**
         * This line row's background layout, the only view of its own that onBindViewHolder
         * touches.
         */
        @BindView(R.id.under_line_four_bg_ll)
        LinearLayout underLineFourLl;

        public EditStoryUnderLineFourHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class EditStoryUnderLineFiveHolder extends EditStoryBaseHolder {
        /**
         * Switched between the editable and normal backgrounds according to the item's isSelected.
         */
        @BindView(R.id.under_line_five_bg_ll)
        LinearLayout underLineFiveLl;

        public EditStoryUnderLineFiveHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class EditStoryEditHeadHolder extends EditStoryBaseHolder {
        /**
         * None of the head holder's three views is written by onBindViewHolder.
         */
        @BindView(R.id.edit_story_head_bg_iv)
        ImageView editStoryHeadBgIv;
        @BindView(R.id.edit_story_head_tv)
        TextView editStoryHeadTv;
        @BindView(R.id.story_head_edit_bg_iv)
        ImageView storyHeadEditBgIv;

        public EditStoryEditHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every holder extends this one, so every row layout must contain an ImageView with the
     * story_edit_iv id or binding fails when the holder is built.
     */
    static class EditStoryBaseHolder extends RecyclerView.ViewHolder {
        /**
         * The edit icon that onBindViewHolder shows only for the selected item and wires to
         * clickEditCallBack.
         */
        @BindView(R.id.story_edit_iv)
        ImageView editIv;

        public EditStoryBaseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
