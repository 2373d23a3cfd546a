/*
 * Adds an image button to the chat input extension that picks a picture, uploads it and then sends
 * it as a CustomImageMessage. onClick saves the conversation type, target id and context, then
 * starts ImageEmptyActivity with request code 10. onActivityResult takes the returned path,
 * uploads the file under a new name and waits for progress callbacks. When progress reports
 * exactly 100, it reads the image size on the UI thread and sends a message whose two URLs are the
 * upload base plus that name. The send target comes from the fields the last onClick set.
 */
package com.lc.card.rongkit.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.ui.activity.ConversationActivity;
import com.lc.card.ui.activity.ImageEmptyActivity;
import com.lc.card.util.Util;
import com.lc.card.view.oss.OssService;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongImagePlugin implements IPluginModule {

    private String targetId;
    private Conversation.ConversationType conversationType;
    private String ossFilePath = "";
    /**
     * Must be a ConversationActivity, since the progress callback casts it to run work on its UI
     * thread.
     */
    private Context context;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.image_plugin_selector);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();

        context = currentFragment.getContext();

        Intent intent = new Intent(currentFragment.getContext(), ImageEmptyActivity.class);
        // Code 10 is the only request code onActivityResult acts on.
        extension.startActivityForPluginResult(intent, 10, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 10) {
            final String path = data.getStringExtra("path");
            // The upload name is kept in a field and copied to a local, so the send callback reads
            // the name this pick set.
            ossFilePath = Util.getFileName(true);
            final String uploadName = ossFilePath;
            // Starts uploading the local file at path under uploadName; progress arrives through
            // the callback set below.
            OssService ossService = Util.upFileOSS(context, path, uploadName);
            ossService.setProgressCallback(new OssService.ProgressCallback() {
                @Override
                public void onProgressCallback(final double progress) {
                    ((ConversationActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only an exact 100 sends: every callback that reports 100 sends one
                            // message, and lower values do nothing.
                            if (100 == progress) {
                                // 只读取图片尺寸，不加载像素
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                // With inJustDecodeBounds set, decodeFile fills only outWidth and
                                // outHeight and keeps no pixels; a file that can't be decoded
                                // leaves them at -1, so width and height become "-1".
                                BitmapFactory.decodeFile(path, options);
                                int w = options.outWidth;
                                int h = options.outHeight;

                                CustomImageMessage message = new CustomImageMessage();
                                message.setFile(Util.ossHttp + uploadName);
                                message.setFileB(Util.ossHttp + uploadName);
                                message.setWidth(w + "");
                                message.setHeight(h + "");
                                Message rongMsg = Message.obtain(targetId, conversationType, message);
                                rongMsg.setUId(BaseApplication.basePreferences.getUserId());
                                // The second argument is the push text the receiver sees; the push
                                // data is empty.
                                RongIM.getInstance().sendMessage(rongMsg, "你收到了一张图片", "", new IRongCallback.ISendMessageCallback() {

                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        Log.d("RongRedPacketPlugin", "success");
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        Log.d("RongRedPacketPlugin", "errorCode:" + errorCode);
                                    }
                                });
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public String obtainTitle(Context context) {
        return "图片";
    }
}
