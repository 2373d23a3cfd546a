/*
 * RongIM asks newView for a row view, which inflates the card layout, scales it and stores a
 * CardHolder with its four child views as the view's tag; bindView reads that tag back to show
 * name, company, job title and image from a MyCardMessage. Tapping a row opens BrowseCardActivity
 * for that card, with a different mode string for sent and received messages.
 */
package com.lc.card.rongkit.card;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.card.R;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Binds MyCardMessage entries to the card bubble layout.
 */
@ProviderTag(messageContent = MyCardMessage.class)
public class CustomCardProvider extends IContainerItemProvider.MessageProvider<MyCardMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // With a null parent the layout params declared on the XML root are not applied; the view
        // returned by loadViewGroup replaces it, so every findViewById below runs on the scaled
        // result.
        View view = LayoutInflater.from(context).inflate(R.layout.view_message_card, null);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup(((ViewGroup) view));
        CardHolder holder = new CardHolder();
        holder.cardIv = ((ImageView) view.findViewById(R.id.card_item_card_iv));

        holder.cardNameTv = ((TextView) view.findViewById(R.id.card_name_tv));

        holder.cardPostTv = ((TextView) view.findViewById(R.id.card_job_tv));


        holder.companyTv = ((TextView) view.findViewById(R.id.card_company_tv));

        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, MyCardMessage content, UIMessage message) {
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {//消息方向，自己发送的
        } else {//消息方向，接收的
        }
        // The cast holds only for views built by newView, since only those carry a CardHolder tag.
        CardHolder holder = (CardHolder) v.getTag();
        holder.cardNameTv.setText(content.getName());
        holder.companyTv.setText(content.getCompany());
        holder.cardPostTv.setText(content.getPost());
        // The image comes from getFile(), handed to GlideLoader together with the holder's image
        // view.
        GlideLoader.getInstance().get(content.getFile(), holder.cardIv);
    }

    @Override
    public Spannable getContentSummary(MyCardMessage myRedMessage) {
        return null;
    }

    @Override
    public void onItemClick(View view, int i, MyCardMessage cardMessage, UIMessage uiMessage) {
        // Both branches pass identical card data and differ only in the first argument: "1" for
        // cards this user sent, "3" for received ones.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            BrowseCardActivity.cardInfoActivity(view.getContext(), "1", cardMessage.getCardId(), "", 0, "", cardMessage.getFile(), cardMessage.getCompany(), cardMessage.getPost());
        } else {
            BrowseCardActivity.cardInfoActivity(view.getContext(), "3", cardMessage.getCardId(), "", 0, "", cardMessage.getFile(), cardMessage.getCompany(), cardMessage.getPost());
        }
    }

    class CardHolder {
        ImageView cardIv;
        TextView cardNameTv;
        TextView cardPostTv;
        TextView companyTv;

    }
}
