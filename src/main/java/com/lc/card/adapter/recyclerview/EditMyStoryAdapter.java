/*
 * Turns a list of StoryContentBean items into rows for an AdapterView, one layout per item type:
 * text, image, video, diary, five divider-line styles and a head row. getView branches on the
 * bean's type, inflates that type's layout, passes it through
 * ScaleScreenHelperFactory.loadViewGroup, then fills it from the bean. Each row shows an edit icon
 * and a highlighted background when the bean reports isSelected(), except the head row, which
 * ignores selection. Taps are routed to two callbacks that the owner sets: one for the row and one
 * for the edit icon, both given the row position. The typess string passed at construction decides
 * which pair of image URLs the image and diary rows read.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.lc.card.R;
import com.lc.card.bean.StoryContentBean;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.bound.BoundView;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class EditMyStoryAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * The list is kept by reference as passed in, not copied, so changes the caller makes to it
     * appear on the next getView; after such changes the caller still needs to call
     * notifyDataSetChanged or setStoryContentBeans.
     */
    private ArrayList<StoryContentBean> storyContentBeans;
    private Context mContext;

    /**
     * Receives the position of a tapped row. It is read inside each click listener at tap time, so
     * it may be set before or after the rows are built; while it is null, row taps do nothing.
     */
    private ClickCallBack<Integer> clickCallBack;
    /**
     * Receives the position when a row's edit icon (story_edit_iv) is tapped. Because the icon has
     * its own click listener, a tap on it is handled there and does not also reach the row
     * listener.
     */
    private ClickCallBack<Integer> clickEditCallBack;

    /**
     * Values compared with StoryContentBean.getType() to choose a layout. HEAD is 10 and the
     * content types are TEXT 0, IMAGE 1, VIDEO 3 and DIARY 4. No constant is 2, so a bean of type
     * 2 matches no branch in getView.
     */
    private int HEAD = 10;
    private int TEXT = 0;
    private int IMAGE = 1;
    private int VIDEO = 3;
    private int DIARY = 4;

    /**
     * Type values 5 to 9 select the five divider-line layouts. These rows carry no bean data
     * beyond the selection state and the click handling.
     */
    private int LINE_ONE = 5;
    private int LINE_TWO = 6;
    private int LINE_THREE = 7;
    private int LINE_FOUR = 8;
    private int LINE_FIVE = 9;

    /**
     * Chooses the image URL pair for image and diary rows. When it equals "5" or "6", the
     * getImage800/getImage1200 pair is used; any other value, null included, uses the
     * getImage/getImageB pair.
     */
    private String typess;

    /**
     * Keeps the context for inflation and Glide, the list and the typess selector; nothing is
     * drawn until the AdapterView calls getView.
     */
    public EditMyStoryAdapter(Context context, ArrayList<StoryContentBean> datas,String typess) {
        this.mContext = context;
        this.typess = typess;
        this.storyContentBeans = datas;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Replaces the row-tap callback; rows already on screen pick up the new value on their next
     * tap, because the listeners read the field rather than a copy.
     */
    public void setClickCallBack(ClickCallBack<Integer> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }

    /**
     * Replaces the edit-icon callback, with the same late binding as the row callback.
     */
    public void setClickEditCallBack(ClickCallBack<Integer> clickEditCallBack) {
        this.clickEditCallBack = clickEditCallBack;
    }

    /**
     * Swaps in a new list, possibly null, and asks the AdapterView to redraw, so every visible row
     * is rebuilt from the new data.
     */
    public void setStoryContentBeans(ArrayList<StoryContentBean> storyContentBeans) {
        this.storyContentBeans = storyContentBeans;
        notifyDataSetChanged();
    }

    /**
     * A null list reports zero rows. The AdapterView then calls neither getItem nor getView, which
     * both index the list directly.
     */
    @Override
    public int getCount() {
        return storyContentBeans == null ? 0 : storyContentBeans.size();
    }

    /**
     * Returns the bean itself, so a caller that changes it must still refresh the adapter to see
     * the change drawn.
     */
    @Override
    public Object getItem(int position) {
        return storyContentBeans.get(position);
    }

    /**
     * The id is the position, so ids follow list order and change when items are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds a new row view on every call from the bean's type and does not reuse convertView. The
     * selection highlight, the listeners and the content are therefore set fresh each time, and
     * nothing from an earlier row can leak in. If the type matches no branch, for example 2 or 11,
     * the method returns convertView exactly as the AdapterView passed it.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // One holder variable per row type; only the one for the matching branch is assigned, and
        // it is used only while that row is filled.
        EditStoryTextHolder editStoryTextHolder;
        EditStoryImageHolder editStoryImageHolder;
        EditStoryVideoHolder editStoryVideoHolder;
        EditStoryDiaryHolder editStoryDiaryHolder;
        EditStoryUnderLineOneHolder editStoryUnderLineOneHolder;
        EditStoryUnderLineTwoHolder editStoryUnderLineTwoHolder;
        EditStoryUnderLineThreeHolder editStoryUnderLineThreeHolder;
        EditStoryUnderLineFourHolder editStoryUnderLineFourHolder;
        EditStoryUnderLineFiveHolder editStoryUnderLineFiveHolder;
        EditStoryEditHeadHolder editStoryEditHeadHolder;


        // Text row: shows getText() with a size and typeface taken from the bean's fontStyle and
        // textStyle strings.
        if (storyContentBeans.get(position).getType() == TEXT) {
            editStoryTextHolder = new EditStoryTextHolder();
            // The cast requires the root of each row layout to be a ViewGroup. The inflate call
            // passes parent with attachToRoot false, so the row's layout params come from the
            // parent without adding the row to it.
            convertView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_my_story_text, parent, false));
            editStoryTextHolder.editIv = (ImageView) convertView.findViewById(R.id.story_edit_iv);

            editStoryTextHolder.textContentTv = (TextView) convertView.findViewById(R.id.item_story_content_tv);
            // Selected rows show the edit icon and the editable background. Unselected rows hide
            // the icon with GONE, so it takes no space, and use the normal background.
            if (storyContentBeans.get(position).isSelected()){
                editStoryTextHolder.editIv.setVisibility(View.VISIBLE);
                editStoryTextHolder.textContentTv.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
            }else {
                editStoryTextHolder.editIv.setVisibility(View.GONE);
                editStoryTextHolder.textContentTv.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
            }

            // Position is the final parameter captured when the row was built. After the list
            // changes, the position stays correct only once notifyDataSetChanged causes the row to
            // be rebuilt.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(position);
                    }
                }
            });

            // The edit icon reports the same position but to the edit callback; when the edit
            // callback is unset, tapping the icon does nothing.
            editStoryTextHolder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEditCallBack != null) {
                        clickEditCallBack.onClick(position);
                    }
                }
            });

            StoryContentBean storyContentBean = storyContentBeans.get(position);
            editStoryTextHolder.textContentTv.setText(storyContentBean.getText());

            // Maps fontStyle to a number passed to loadViewSize: "0" or empty gives 36, "1" gives
            // 32, "2" gives 40 and "3" gives 46. For example, fontStyle "2" leads to
            // loadViewSize(textContentTv, 40). A null fontStyle or any other string skips every
            // call, so the view keeps the size set by its layout.
            if (storyContentBean.getFontStyle() != null){
                if ("0".equals(storyContentBean.getFontStyle()) || storyContentBean.getFontStyle().isEmpty()){
                    //未选择字体样式(默认)
                    ScaleScreenHelperFactory.getInstance().loadViewSize(editStoryTextHolder.textContentTv,36);
                }
                if ("1".equals(storyContentBean.getFontStyle())){
                    ScaleScreenHelperFactory.getInstance().loadViewSize(editStoryTextHolder.textContentTv,32);
                }
                if ("2".equals(storyContentBean.getFontStyle())){
                    ScaleScreenHelperFactory.getInstance().loadViewSize(editStoryTextHolder.textContentTv,40);
                }
                if ("3".equals(storyContentBean.getFontStyle())){
                    ScaleScreenHelperFactory.getInstance().loadViewSize(editStoryTextHolder.textContentTv,46);
                }
            }

            // Maps textStyle to a default typeface: "0" or empty gives NORMAL, "1" gives BOLD (加粗)
            // and "2" gives ITALIC (倾斜). Because the view was just inflated, null or an unlisted
            // value leaves the layout's own typeface.
            if (storyContentBean.getTextStyle() != null){
                if ("0".equals(storyContentBean.getTextStyle()) || storyContentBean.getTextStyle().isEmpty()){
                    //未选择字体样式(默认)
                    editStoryTextHolder.textContentTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                if ("1".equals(storyContentBean.getTextStyle())){
                    //加粗
                    editStoryTextHolder.textContentTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                if ("2".equals(storyContentBean.getTextStyle())){
                    //倾斜
                    editStoryTextHolder.textContentTv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                }
            }

        } else if (storyContentBeans.get(position).getType() == IMAGE) {
            // Image row: one image in a framed LinearLayout whose background shows the selection
            // state.
            editStoryImageHolder = new EditStoryImageHolder();
            convertView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_my_story_image, parent, false));
            editStoryImageHolder.editIv = (ImageView) convertView.findViewById(R.id.story_edit_iv);

            editStoryImageHolder.storyImageBgLl = (LinearLayout) convertView.findViewById(R.id.story_image_bg_ll);
            editStoryImageHolder.storyImageIv = (ImageView) convertView.findViewById(R.id.story_image_iv);
            if (storyContentBeans.get(position).isSelected()){
                editStoryImageHolder.editIv.setVisibility(View.VISIBLE);
                editStoryImageHolder.storyImageBgLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
            }else {
                editStoryImageHolder.editIv.setVisibility(View.GONE);
                editStoryImageHolder.storyImageBgLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(position);
                    }
                }
            });

            editStoryImageHolder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEditCallBack != null) {
                        clickEditCallBack.onClick(position);
                    }
                }
            });

            StoryContentBean storyContentBean = storyContentBeans.get(position);
            // With typess "5" or "6", the 1200 URL is preferred. Both non-empty loads image1200,
            // only image800 loads image800, and only image1200 loads image1200. When both are
            // empty, nothing is loaded and the ImageView keeps its layout content. Each getter
            // must return non-null when reached, because isEmpty() is called on it directly.
            if ("5".equals(typess) || "6".equals(typess)){
                if (!storyContentBean.getImage800().isEmpty() && !storyContentBean.getImage1200().isEmpty()) {
                    Glide.with(mContext).load(storyContentBean.getImage1200()).into(editStoryImageHolder.storyImageIv);
                }else if (!storyContentBean.getImage800().isEmpty() && storyContentBean.getImage1200().isEmpty()){
                    Glide.with(mContext).load(storyContentBean.getImage800()).into(editStoryImageHolder.storyImageIv);
                }else if (storyContentBean.getImage800().isEmpty() && !storyContentBean.getImage1200().isEmpty()){
                    Glide.with(mContext).load(storyContentBean.getImage1200()).into(editStoryImageHolder.storyImageIv);
                }
            }else {
                // Same rule on the other pair, with imageB in place of the larger URL. For
                // example, image "a.jpg" with empty imageB loads "a.jpg", and both set loads
                // imageB.
                if (!storyContentBean.getImage().isEmpty() &&  !storyContentBean.getImageB().isEmpty()) {
                    Glide.with(mContext).load(storyContentBean.getImageB()).into(editStoryImageHolder.storyImageIv);
                }else if (!storyContentBean.getImage().isEmpty() &&  storyContentBean.getImageB().isEmpty()){
                    Glide.with(mContext).load(storyContentBean.getImage()).into(editStoryImageHolder.storyImageIv);
                }else if (storyContentBean.getImage().isEmpty() &&  !storyContentBean.getImageB().isEmpty()){
                    Glide.with(mContext).load(storyContentBean.getImageB()).into(editStoryImageHolder.storyImageIv);
                }
            }

        } else if (storyContentBeans.get(position).getType() == VIDEO) {
            // Video row: a JzvdStd player inside a LinearLayout that carries the selection
            // background.
            editStoryVideoHolder = new EditStoryVideoHolder();
            convertView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_my_story_video, parent, false));
            editStoryVideoHolder.editIv = (ImageView) convertView.findViewById(R.id.story_edit_iv);

            editStoryVideoHolder.storyJzPlayer = (JzvdStd) convertView.findViewById(R.id.story_jz_player);
            editStoryVideoHolder.storyVideoLl = (LinearLayout) convertView.findViewById(R.id.story_video_ll);
            // This looks up the same story_edit_iv id as editIv, so storyEditIv refers to the edit
            // icon view as well.
            editStoryVideoHolder.storyEditIv = (ImageView) convertView.findViewById(R.id.story_edit_iv);
            if (storyContentBeans.get(position).isSelected()){
                editStoryVideoHolder.editIv.setVisibility(View.VISIBLE);
                editStoryVideoHolder.storyVideoLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
            }else {
                editStoryVideoHolder.editIv.setVisibility(View.GONE);
                editStoryVideoHolder.storyVideoLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(position);
                    }
                }
            });

            editStoryVideoHolder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEditCallBack != null) {
                        clickEditCallBack.onClick(position);
                    }
                }
            });

            StoryContentBean storyContentBean = storyContentBeans.get(position);

            // Hands the video URL to the player with an empty title and screen mode 1; the
            // thumbnail is set separately below.
            editStoryVideoHolder.storyJzPlayer.setUp(storyContentBean.getVideo(), "", 1);
            // The cover image comes from getFisrtPicture, loaded into the player's own
            // thumbImageView using the player's context rather than mContext.
            Glide.with(editStoryVideoHolder.storyJzPlayer.getContext()).load(storyContentBean.getFisrtPicture()).into(editStoryVideoHolder.storyJzPlayer.thumbImageView);

        } else if (storyContentBeans.get(position).getType() == DIARY) {
            // Diary row: title, text, an optional image and an optional date inside a LinearLayout
            // that carries the selection background.
            editStoryDiaryHolder = new EditStoryDiaryHolder();
            convertView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_my_story_diary, parent, false));
            editStoryDiaryHolder.editIv = (ImageView) convertView.findViewById(R.id.story_edit_iv);

            editStoryDiaryHolder.storyDiaryTitleTv = (TextView) convertView.findViewById(R.id.story_diary_title_tv);
            editStoryDiaryHolder.storyDiaryDateTv = (TextView) convertView.findViewById(R.id.story_diary_date_tv);
            editStoryDiaryHolder.storyDiaryImageIv = (ImageView) convertView.findViewById(R.id.story_diary_image_iv);
            editStoryDiaryHolder.storyDiaryContentTv = (TextView) convertView.findViewById(R.id.story_diary_content_tv);
            editStoryDiaryHolder.storyDiaryBgLl = (LinearLayout) convertView.findViewById(R.id.story_diary_bg_ll);
            if (storyContentBeans.get(position).isSelected()){
                editStoryDiaryHolder.editIv.setVisibility(View.VISIBLE);
                editStoryDiaryHolder.storyDiaryBgLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
            }else {
                editStoryDiaryHolder.editIv.setVisibility(View.GONE);
                editStoryDiaryHolder.storyDiaryBgLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(position);
                    }
                }
            });

            editStoryDiaryHolder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEditCallBack != null) {
                        clickEditCallBack.onClick(position);
                    }
                }
            });

            StoryContentBean storyContentBean = storyContentBeans.get(position);

            editStoryDiaryHolder.storyDiaryTitleTv.setText(storyContentBean.getTitle());
            editStoryDiaryHolder.storyDiaryContentTv.setText(storyContentBean.getText());

            // Uses the same URL preference as the image row, with one difference: when both URLs
            // of the chosen pair are empty, the diary image is hidden with GONE instead of keeping
            // its layout content.
            if ("5".equals(typess) || "6".equals(typess)){
                if (!storyContentBean.getImage800().isEmpty() && !storyContentBean.getImage1200().isEmpty()) {
                    Glide.with(mContext).load(storyContentBean.getImage1200()).into(editStoryDiaryHolder.storyDiaryImageIv);
                    editStoryDiaryHolder.storyDiaryImageIv.setVisibility(View.VISIBLE);
                }else if (!storyContentBean.getImage800().isEmpty() && storyContentBean.getImage1200().isEmpty()){
                    Glide.with(mContext).load(storyContentBean.getImage800()).into(editStoryDiaryHolder.storyDiaryImageIv);
                    editStoryDiaryHolder.storyDiaryImageIv.setVisibility(View.VISIBLE);
                }else if (storyContentBean.getImage800().isEmpty() && !storyContentBean.getImage1200().isEmpty()){
                    Glide.with(mContext).load(storyContentBean.getImage1200()).into(editStoryDiaryHolder.storyDiaryImageIv);
                    editStoryDiaryHolder.storyDiaryImageIv.setVisibility(View.VISIBLE);
                }else {
                    // No image URL in the 800/1200 pair, so the image slot is removed from the
                    // layout.
                    editStoryDiaryHolder.storyDiaryImageIv.setVisibility(View.GONE);
                }
            }else {
                if (!storyContentBean.getImage().isEmpty() && !storyContentBean.getImageB().isEmpty()) {
                    Glide.with(mContext).load(storyContentBean.getImageB()).into(editStoryDiaryHolder.storyDiaryImageIv);
                    editStoryDiaryHolder.storyDiaryImageIv.setVisibility(View.VISIBLE);
                }else if (!storyContentBean.getImage().isEmpty() && storyContentBean.getImageB().isEmpty()){
                    Glide.with(mContext).load(storyContentBean.getImage()).into(editStoryDiaryHolder.storyDiaryImageIv);
                    editStoryDiaryHolder.storyDiaryImageIv.setVisibility(View.VISIBLE);
                }else if (storyContentBean.getImage().isEmpty() && !storyContentBean.getImageB().isEmpty()){
                    Glide.with(mContext).load(storyContentBean.getImageB()).into(editStoryDiaryHolder.storyDiaryImageIv);
                    editStoryDiaryHolder.storyDiaryImageIv.setVisibility(View.VISIBLE);
                }else {
                    // No image URL in the image/imageB pair, so the image slot is removed from the
                    // layout.
                    editStoryDiaryHolder.storyDiaryImageIv.setVisibility(View.GONE);
                }
            }

            // The date is shown only when getShowDate() is exactly "1"; any other non-null value
            // hides it. equals is called on the returned value, so getShowDate() must not return
            // null.
            if (storyContentBean.getShowDate().equals("1")){
                editStoryDiaryHolder.storyDiaryDateTv.setVisibility(View.VISIBLE);
                editStoryDiaryHolder.storyDiaryDateTv.setText(storyContentBean.getDatetime());
            }else {
                editStoryDiaryHolder.storyDiaryDateTv.setVisibility(View.GONE);
            }
        } else if (storyContentBeans.get(position).getType() == LINE_ONE){
            // Divider style one: only the selection highlight and the two click targets are bound.
            // The four branches that follow repeat this for styles two to five, each with its own
            // layout and background id.
            editStoryUnderLineOneHolder = new EditStoryUnderLineOneHolder();
            convertView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_my_story_under_line_one, parent, false));
            editStoryUnderLineOneHolder.editIv = (ImageView) convertView.findViewById(R.id.story_edit_iv);

            editStoryUnderLineOneHolder.underLineOneLl = (LinearLayout) convertView.findViewById(R.id.under_line_one_bg_ll);
            if (storyContentBeans.get(position).isSelected()){
                editStoryUnderLineOneHolder.editIv.setVisibility(View.VISIBLE);
                editStoryUnderLineOneHolder.underLineOneLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
            }else {
                editStoryUnderLineOneHolder.editIv.setVisibility(View.GONE);
                editStoryUnderLineOneHolder.underLineOneLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(position);
                    }
                }
            });

            editStoryUnderLineOneHolder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEditCallBack != null) {
                        clickEditCallBack.onClick(position);
                    }
                }
            });
        } else if (storyContentBeans.get(position).getType() == LINE_TWO){
            // Divider style two, type 6: same binding as style one, using the under_line_two
            // layout and background.
            editStoryUnderLineTwoHolder = new EditStoryUnderLineTwoHolder();
            convertView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_my_story_under_line_two, parent, false));
            editStoryUnderLineTwoHolder.editIv = (ImageView) convertView.findViewById(R.id.story_edit_iv);

            editStoryUnderLineTwoHolder.underLineTwoLl = (LinearLayout) convertView.findViewById(R.id.under_line_two_bg_ll);
            if (storyContentBeans.get(position).isSelected()){
                editStoryUnderLineTwoHolder.editIv.setVisibility(View.VISIBLE);
                editStoryUnderLineTwoHolder.underLineTwoLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
            }else {
                editStoryUnderLineTwoHolder.editIv.setVisibility(View.GONE);
                editStoryUnderLineTwoHolder.underLineTwoLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(position);
                    }
                }
            });

            editStoryUnderLineTwoHolder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEditCallBack != null) {
                        clickEditCallBack.onClick(position);
                    }
                }
            });
        } else if (storyContentBeans.get(position).getType() == LINE_THREE){
            // Divider style three, type 7: same binding, using the under_line_three layout and
            // background.
            editStoryUnderLineThreeHolder = new EditStoryUnderLineThreeHolder();
            convertView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_my_story_under_line_three, parent, false));
            editStoryUnderLineThreeHolder.editIv = (ImageView) convertView.findViewById(R.id.story_edit_iv);

            editStoryUnderLineThreeHolder.underLineThreeLl = (LinearLayout) convertView.findViewById(R.id.under_line_three_bg_ll);
            if (storyContentBeans.get(position).isSelected()){
                editStoryUnderLineThreeHolder.editIv.setVisibility(View.VISIBLE);
                editStoryUnderLineThreeHolder.underLineThreeLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
            }else {
                editStoryUnderLineThreeHolder.editIv.setVisibility(View.GONE);
                editStoryUnderLineThreeHolder.underLineThreeLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(position);
                    }
                }
            });

            editStoryUnderLineThreeHolder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEditCallBack != null) {
                        clickEditCallBack.onClick(position);
                    }
                }
            });
        } else if (storyContentBeans.get(position).getType() == LINE_FOUR){
            // Divider style four, type 8: same binding, using the under_line_four layout and
            // background.
            editStoryUnderLineFourHolder = new EditStoryUnderLineFourHolder();
            convertView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_my_story_under_line_four, parent, false));
            editStoryUnderLineFourHolder.editIv = (ImageView) convertView.findViewById(R.id.story_edit_iv);

            editStoryUnderLineFourHolder.underLineFourLl = (LinearLayout) convertView.findViewById(R.id.under_line_four_bg_ll);
            if (storyContentBeans.get(position).isSelected()){
                editStoryUnderLineFourHolder.editIv.setVisibility(View.VISIBLE);
                editStoryUnderLineFourHolder.underLineFourLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
            }else {
                editStoryUnderLineFourHolder.editIv.setVisibility(View.GONE);
                editStoryUnderLineFourHolder.underLineFourLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(position);
                    }
                }
            });

            editStoryUnderLineFourHolder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEditCallBack != null) {
                        clickEditCallBack.onClick(position);
                    }
                }
            });
        } else if (storyContentBeans.get(position).getType() == LINE_FIVE){
            // Divider style five, type 9: same binding, using the under_line_five layout and
            // background.
            editStoryUnderLineFiveHolder = new EditStoryUnderLineFiveHolder();
            convertView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_my_story_under_line_five, parent, false));
            editStoryUnderLineFiveHolder.editIv = (ImageView) convertView.findViewById(R.id.story_edit_iv);

            editStoryUnderLineFiveHolder.underLineFiveLl = (LinearLayout) convertView.findViewById(R.id.under_line_five_bg_ll);
            if (storyContentBeans.get(position).isSelected()){
                editStoryUnderLineFiveHolder.editIv.setVisibility(View.VISIBLE);
                editStoryUnderLineFiveHolder.underLineFiveLl.setBackgroundResource(R.drawable.my_story_item_editable_bg_shape);
            }else {
                editStoryUnderLineFiveHolder.editIv.setVisibility(View.GONE);
                editStoryUnderLineFiveHolder.underLineFiveLl.setBackgroundResource(R.drawable.my_story_item_normal_bg_shape);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(position);
                    }
                }
            });

            editStoryUnderLineFiveHolder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEditCallBack != null) {
                        clickEditCallBack.onClick(position);
                    }
                }
            });
        } else if (storyContentBeans.get(position).getType() == HEAD){
            // Head row: the views are looked up but receive no bean data, and isSelected() is not
            // read, so the head row shows its layout unchanged except for the two click listeners.
            editStoryEditHeadHolder = new EditStoryEditHeadHolder();
            convertView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_edit_story_head, parent, false));
            editStoryEditHeadHolder.editIv = (ImageView) convertView.findViewById(R.id.story_edit_iv);
            editStoryEditHeadHolder.editStoryHeadBgIv = (ImageView) convertView.findViewById(R.id.edit_story_head_bg_iv);
            editStoryEditHeadHolder.editStoryHeadTv = (TextView) convertView.findViewById(R.id.edit_story_head_tv);
            editStoryEditHeadHolder.storyHeadEditBgIv = (ImageView) convertView.findViewById(R.id.story_head_edit_bg_iv);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallBack != null) {
                        clickCallBack.onClick(position);
                    }
                }
            });

            editStoryEditHeadHolder.editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEditCallBack != null) {
                        clickEditCallBack.onClick(position);
                    }
                }
            });
        }

        // Returns the freshly built row for every matched type; for an unmatched type, convertView
        // is returned unchanged.
        return convertView;
    }

    class EditStoryTextHolder {
        @BoundView(R.id.story_edit_iv)
        ImageView editIv;

        TextView textContentTv;
    }

    /**
     * Holder for an image row: the edit icon, the framed background layout and the image view
     * Glide loads into.
     */
    class EditStoryImageHolder {
        @BoundView(R.id.story_edit_iv)
        ImageView editIv;

        LinearLayout storyImageBgLl;
        ImageView storyImageIv;
    }

    /**
     * Holder for a video row: the edit icon, the player, the background layout and a second
     * reference to the edit icon.
     */
    class EditStoryVideoHolder {
        @BoundView(R.id.story_edit_iv)
        ImageView editIv;

        JzvdStd storyJzPlayer;
        LinearLayout storyVideoLl;
        ImageView storyEditIv;
    }

    /**
     * Holder for a diary row: the edit icon, the title, date, image and content views, and the
     * background layout that shows selection.
     */
    class EditStoryDiaryHolder {
        @BoundView(R.id.story_edit_iv)
        ImageView editIv;

        TextView storyDiaryTitleTv;
        TextView storyDiaryDateTv;
        ImageView storyDiaryImageIv;
        TextView storyDiaryContentTv;
        LinearLayout storyDiaryBgLl;
    }

    /**
     * Holder for a divider row of style one: the edit icon and the layout whose background shows
     * selection. The holders for styles two to five have the same shape.
     */
    class EditStoryUnderLineOneHolder {
        @BoundView(R.id.story_edit_iv)
        ImageView editIv;

        LinearLayout underLineOneLl;
    }

    class EditStoryUnderLineTwoHolder {
        @BoundView(R.id.story_edit_iv)
        ImageView editIv;

        LinearLayout underLineTwoLl;
    }

    class EditStoryUnderLineThreeHolder {
        @BoundView(R.id.story_edit_iv)
        ImageView editIv;

        LinearLayout underLineThreeLl;
    }

    class EditStoryUnderLineFourHolder {
        @BoundView(R.id.story_edit_iv)
        ImageView editIv;

        LinearLayout underLineFourLl;
    }

    class EditStoryUnderLineFiveHolder {
        @BoundView(R.id.story_edit_iv)
        ImageView editIv;

        LinearLayout underLineFiveLl;
    }

    /**
     * Holder for the head row: the edit icon, two image views and a text view, none of which
     * getView fills with data.
     */
    class EditStoryEditHeadHolder {
        @BoundView(R.id.story_edit_iv)
        ImageView editIv;

        ImageView editStoryHeadBgIv;
        TextView editStoryHeadTv;
        ImageView storyHeadEditBgIv;
    }


}
