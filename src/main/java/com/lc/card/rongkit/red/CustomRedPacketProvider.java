/*
 * Draws CustomPacketMessage items in a conversation list and claims the packet when one is tapped.
 * newView inflates and scales the item layout and keeps its ImageView in a holder set as the
 * view's tag. bindView sets the packet image on that view. onItemClick posts a claim for the
 * current user and the message's packet id through HumanCircleGetRedPackageAsyPost, whose success
 * callback opens LookWorldGetRedPacketActivity.
 */
package com.lc.card.rongkit.red;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.bean.GetRedPackageBean;
import com.lc.card.conn.HumanCircleGetRedPackageAsyPost;
import com.lc.card.ui.activity.LookWorldGetRedPacketActivity;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 展示红包的容器
 */
@ProviderTag(messageContent = CustomPacketMessage.class)
public class CustomRedPacketProvider extends IContainerItemProvider.MessageProvider<CustomPacketMessage> {


    @Override
    public void bindView(View v, int position, final CustomPacketMessage content, UIMessage data) {

        // Holder set by newView for this item view.
        RedHolder holder = (RedHolder) v.getTag();

        // Without an id, the image is left unset.
        if (content.getRedBagId() == null) {
            return;
        }

        // Sent and received packets get the same drawable.
        if (data.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.redIv.setImageResource(R.mipmap.red_packet);
        } else {
            holder.redIv.setImageResource(R.mipmap.red_packet);
        }
    }


    /**
     * Sends a claim request for the current user on every tap of a packet with an id. Only on success does it open the
     * result screen, with the returned data stored as "data" inside the "bundle" extra; failure
     * does nothing beyond the base callback.
     */
    @Override
    public void onItemClick(final View view, int position, CustomPacketMessage content, UIMessage message) {
        if (content.getRedBagId() == null) {
            return;
        }

        message.getConversationType().equals(Conversation.ConversationType.PRIVATE);

        // The success callback builds its intent from the context of the tapped view.
        HumanCircleGetRedPackageAsyPost getRedPackageAsyPost = new HumanCircleGetRedPackageAsyPost(new AsyCallBack<GetRedPackageBean>() {
            @Override
            public void onSuccess(String toast, int type, GetRedPackageBean info) throws Exception {
                super.onSuccess(toast, type, info);
                Intent intent = new Intent(view.getContext(), LookWorldGetRedPacketActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", info.getData());
                intent.putExtra("bundle", bundle);
                view.getContext().startActivity(intent);

            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
            }
        });
        // The member id is the logged-in user from preferences, paired with the tapped message's
        // packet id.
        getRedPackageAsyPost.setMemberId(BaseApplication.basePreferences.getUserId()).setRedBagId(content.getRedBagId())
                .execute(true);
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with no parent, so the layout params of the layout's root are not applied
        // before scaling.
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_red_packet_im, null));

        RedHolder holder = new RedHolder();
        holder.redIv = (ImageView) view.findViewById(R.id.red_packet_iv);
        // The tag lets bindView reuse the ImageView found here without calling findViewById again.
        view.setTag(holder);
        return view;
    }

    /**
     * No summary text is provided for this message type.
     */
    @Override
    public Spannable getContentSummary(CustomPacketMessage data) {
        return null;
    }

    class RedHolder {
        ImageView redIv;
    }

}
