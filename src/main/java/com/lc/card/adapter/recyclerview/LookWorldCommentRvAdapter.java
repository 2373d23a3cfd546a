/*
 * Shows a list of comments, one styled line each, with the author part drawn as a colored,
 * non-underlined clickable span. setCommentBeans supplies the list and redraws every row, and
 * setDelCommentCallBack registers who hears about deletions. Tapping a row whose author name
 * matches the stored user name opens a popup menu. Choosing an item sends a delete request with
 * the comment id and the user id. On success the callback gets the comment id; on failure the
 * returned message is shown as a toast.
 */
package com.lc.card.adapter.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.bean.BaseBean;
import com.lc.card.bean.CommentBean;
import com.lc.card.bean.LookWorldBean;
import com.lc.card.conn.LookWorldDelCommentAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class LookWorldCommentRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held as given, without copying. While it is null the adapter reports zero rows.
     */
    private List<LookWorldBean.CommentBean> commentBeans;
    /**
     * Receives the deleted comment's id only after the delete request reports success. It may stay
     * null, in which case success is silent.
     */
    private ClickCallBack<String> delCommentCallBack;

    public LookWorldCommentRvAdapter(Context context) {
        this.context = context;
    }

    public void setCommentBeans(List<LookWorldBean.CommentBean> commentBeans) {
        this.commentBeans = commentBeans;
        notifyDataSetChanged();
    }

    public void setDelCommentCallBack(ClickCallBack<String> delCommentCallBack) {
        this.delCommentCallBack = delCommentCallBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it to the parent, then passed through the
        // screen-scale helper's loadViewGroup before it is wrapped in a holder.
        return new CommentHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.item_comment_view, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof CommentHolder) {
            CommentHolder holder = (CommentHolder) viewHolder;
            final LookWorldBean.CommentBean bean = commentBeans.get(i);
            // The text is the name, a colon, two spaces and the comment text; name "Ann" with info
            // "hi" gives "Ann:  hi".
            SpannableString spannableString = new SpannableString(bean.getName() + ":" + "  " + bean.getInfo());
            ClickableSpan clickableSpanUser = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xFF256195);
                    ds.setUnderlineText(false);
                }


                @Override
                public void onClick(View widget) {

                }
            };
            // The span ends at the name length plus 3, which covers the colon and both spaces. For
            // "Ann:  hi" it spans indexes 0 to 6, so only "hi" stays plain.
            spannableString.setSpan(clickableSpanUser, 0, bean.getName().length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.commentView.setText(spannableString);
            // A ClickableSpan receives touches only with LinkMovementMethod set. The transparent
            // highlight hides the background that would otherwise flash behind the pressed span.
            holder.commentView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.commentView.setHighlightColor(Color.TRANSPARENT);
            holder.commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ownership test compares display names, not ids. Rows written by anyone
                    // else ignore the tap entirely.
                    if (bean.getName().equals(BaseApplication.basePreferences.getUserName())) {
                        PopupMenu menu = new PopupMenu(context, v);
                        menu.getMenuInflater().inflate(R.menu.look_world_menu, menu.getMenu());
                        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // The request takes its comment id from the list at the position
                                // captured at bind time. The member id comes from the stored
                                // preferences.
                                new LookWorldDelCommentAsyGet(new AsyCallBack<BaseBean>(){
                                    @Override
                                    public void onSuccess(String toast, int type, BaseBean o) throws Exception {
                                        super.onSuccess(toast, type, o);
                                        // The success path only notifies the callback; removing
                                        // the row from the list is left to whoever handles the
                                        // callback.
                                        if (delCommentCallBack != null)
                                            delCommentCallBack.onClick(bean.getId());
                                    }

                                    @Override
                                    public void onFail(String toast, int type) throws Exception {
                                        super.onFail(toast, type);
                                        Toast.makeText(context,toast,Toast.LENGTH_SHORT).show();
                                    }
                                }).setCommentId(commentBeans.get(i).getId()).setMemberId(BaseApplication.basePreferences.getUserId()).execute(false);
                                // Returning true marks the menu click as consumed.
                                menu.dismiss();
                                return true;
                            }
                        });
                        menu.show();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty instead of throwing.
        return commentBeans != null ? commentBeans.size() : 0;
    }

    /**
     * ButterKnife fills commentView from the row layout through the generated binding class.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comment_view)
        TextView commentView;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Builds userName followed by content, with one span over the whole string and a second over
     * the content part, both drawn in the given color. For user "Bo" and content "ok" the spans
     * cover 0 to 4 and 2 to 4.
     */
    private SpannableString setClickableSpan(final CommentBean bean, final int color) {
        SpannableString spannableString = new SpannableString(bean.getUserName() + bean.getContent());
        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(context, bean.getUserName(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpanComment = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Toast.makeText(context, "点击评论", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpanUser, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span starts where the user name ends and has the content's length, so it lies
        // inside the first span.
        spannableString.setSpan(clickableSpanComment, bean.getUserName().length(), bean.getUserName().length() + bean.getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
