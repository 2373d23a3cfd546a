/*
 * Builds the view for one card entry from a ShakeFriendAsyPost data bean. getView inflates
 * item_shake_friend, scales it with ScaleScreenHelperFactory, loads the image from the bean's path
 * through GlideLoader, and fills in the name, company and post text. Tapping the image or the
 * background row opens BrowseCardActivity with the bean's id, path, post and company. setDataBean
 * must run before getView, because getView reads the bean without a null check.
 */
package com.lc.card.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.card.R;
import com.lc.card.conn.ShakeFriendAsyPost;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class CardItem extends BaseCardItem{
    /**
     * Set through setDataBean and read by getView and by both click handlers at tap time, so
     * replacing it after the view is built changes what a later tap opens.
     */
    private ShakeFriendAsyPost.ShakeFriendInfo.DataBean dataBean;
    /**
     * Kept apart from the base class's mContext: getView inflates with mContext, but the click
     * handlers launch with this one.
     */
    private Context context;
    public CardItem(Context context) {
        super(context);
        this.context = context;
    }

    public ShakeFriendAsyPost.ShakeFriendInfo.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(ShakeFriendAsyPost.ShakeFriendInfo.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.item_shake_friend, parent, false);
        // All lookups below use the scaled view returned here, and that view is what getView
        // returns.
        View v = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);

        MyTopRoundCornerImageView imageView = (MyTopRoundCornerImageView) v.findViewById(R.id.top_iv);
        LinearLayout linearLayout = (LinearLayout) v.findViewById(R.id.all_bg);
        GlideLoader.getInstance().get(dataBean.getPath(), imageView);

        TextView titleView = (TextView) v.findViewById(R.id.name_tv);
        TextView contentView = (TextView) v.findViewById(R.id.company_tv);
        TextView postTv = (TextView) v.findViewById(R.id.post_tv);

        titleView.setText(dataBean.getName());
        contentView.setText(dataBean.getCompany());
        postTv.setText(dataBean.getPost());

        // The image and the background row launch the same screen with identical arguments, so a
        // change to one call has to be copied to the other.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowseCardActivity.cardInfoActivity(context, "3", dataBean.getId(), "", 0, "",
                        dataBean.getPath(), dataBean.getPost(), dataBean.getCompany());
            }
        });

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowseCardActivity.cardInfoActivity(context, "3", dataBean.getId(), "", 0, "",
                        dataBean.getPath(), dataBean.getPost(), dataBean.getCompany());
            }
        });
        // convertView is never reused: every call inflates and binds a fresh view.
        return v;
    }
}
