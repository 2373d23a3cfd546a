/*
 * Draws CustomImageMessage items in a conversation list and opens a viewer when one is tapped.
 * newView inflates and scales the item layout, stores its ImageView in a holder set as the view's
 * tag, and keeps the context. bindView reads that holder and loads the message's file URL into it
 * through GlideLoader. onItemClick starts ImageShowerListActivity from the context newView stored,
 * so it depends on newView having run first.
 */
package com.lc.card.rongkit.image;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lc.card.R;
import com.lc.card.ui.activity.ImageShowerListActivity;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.ArrayList;

@ProviderTag(messageContent = CustomImageMessage.class)
public class CustomImageProvider extends IContainerItemProvider.MessageProvider<CustomImageMessage> {



    /**
     * Last context passed to newView; onItemClick starts the viewer from it.
     */
    Context contexts;

    @Override
    public void bindView(View v, int position, CustomImageMessage content, UIMessage data) {
        ImageHolder holder = (ImageHolder) v.getTag();
        // With no file URL, nothing is loaded into the image.
        if(content.getFile() == null){
            return;
        }
        GlideLoader.getInstance().get(content.getFile(),holder.imageView);
    }


    @Override
    public void onItemClick(View view, int position, CustomImageMessage content, UIMessage message) {

        Intent intent = new Intent();
        intent.setClass(contexts, ImageShowerListActivity.class);
        // Holds zero or one URL: a null or empty file gives an empty list.
        ArrayList<CharSequence> photo = new ArrayList<>();
        if(content.getFile() != null && !content.getFile().isEmpty()){
            photo.add(content.getFile());
        }
        intent.putCharSequenceArrayListExtra("photoList", photo);
        intent.putExtra("type", "url");
        // 第几个从0开始
        intent.putExtra("indext", "0");
        contexts.startActivity(intent);

    }

    //展示bind的内容
    @Override
    public View newView(final Context context, ViewGroup group) {

        this.contexts = context;

        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(
                (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_custom_image_message, group, false));

        ImageHolder holder = new ImageHolder();
        holder.imageView = (ImageView) view.findViewById(R.id.image_message_iv);
        view.setTag(holder);


        return view;
    }

    /**
     * No summary text is provided for this message type.
     */
    @Override
    public Spannable getContentSummary(CustomImageMessage data) {
        return null;
    }

    class ImageHolder {
        ImageView imageView;
    }
}
