/*
 * Adds a video entry to the chat input extension. A click remembers the conversation type and
 * target id and opens ChooseVideoActivity with request code 10. When a path comes back and the
 * file is at most 15 MB after rounding up, command uploads it through Util.upFileOSS under a
 * freshly generated name. When progress reports 100, it sends a CustomVideoMessage through RongIM
 * whose URL and thumbnail are built from that name. The context stored in obtainDrawable is later
 * cast to ConversationActivity. execCommand runs an mCompressor command and, on success, uploads
 * currentOutputVideoPath the same way.
 */
package com.lc.card.rongkit.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.ui.activity.ChooseVideoActivity;
import com.lc.card.ui.activity.ConversationActivity;
import com.lc.card.util.Util;
import com.lc.card.view.oss.OssService;
import com.lc.card.view.video.CompressListener;
import com.lc.card.view.video.Compressor;
import com.zcx.helper.util.UtilToast;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;

public class RongVideoPlugin implements IPluginModule {

    /**
     * Set in obtainDrawable, so that call must come before command or execCommand, which use it
     * for the upload and cast it to ConversationActivity.
     */
    private Context context;
    private String currentOutputVideoPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/CameraDemo/out.mp4";
    private Conversation.ConversationType conversationType;
    private String targetId;
    private Compressor mCompressor;
    /**
     * Holds the most recently generated upload name; command and execCommand both overwrite it.
     */
    private String ossFilePath = "";

    @Override
    public Drawable obtainDrawable(Context context) {
        this.context = context;
        return context.getResources().getDrawable(R.drawable.video_plugin_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "视频";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        conversationType = rongExtension.getConversationType();
        targetId = rongExtension.getTargetId();
        // Request code 10 must match the check in onActivityResult.
        rongExtension.startActivityForPluginResult(new Intent(fragment.getContext(), ChooseVideoActivity.class), 10, this);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        // Anything other than an OK result for code 10 with a non-empty "path" extra is ignored
        // without feedback.
        if (i1 == Activity.RESULT_OK) {
            if(i == 10){
                if(intent.getStringExtra("path") != null && !intent.getStringExtra("path").isEmpty()){
                    String videoPath = intent.getStringExtra("path");
                    // Compared in whole megabytes after rounding up: 15 MB plus one byte rounds to
                    // 16 and is rejected, while a file that does not exist measures 0 and passes.
                    if(getFileSize(videoPath) <= 15){
                        command("",videoPath);
                    }else{
                        UtilToast.show("视频超过15MB，不能上传，抱歉。");
                    }
                }
            }
        }
    }

    private long getFileSize(String path){
        File f = new File(path);
        if(!f.exists()){
            return 0;
        }
            // Ceiling division to megabytes, e.g. 1,048,577 bytes gives (1,048,577 + 1,048,575) /
            // 1024 / 1024 = 2, while exactly 1,048,576 gives 1.
            long size = (f.length() + 1024 * 1024 - 1)/1024/1024;
            return size;
    }

    /**
     * Uploads the file at outPutFile and sends the chat message once the upload reports
     * completion.
     */
    public void command(String command,String outPutFile){
        UtilToast.show("视频上传请耐心等待");
        ossFilePath = Util.getFileName(false);
        // Copied into a final local so this upload's message uses its own name even if a later
        // call replaces ossFilePath.
        final String uploadName = ossFilePath;
        Util.upFileOSS(context, outPutFile, uploadName).setProgressCallback(new OssService.ProgressCallback() {
            @Override
            public void onProgressCallback(final double progress) {
                ((ConversationActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a progress value exactly equal to 100 sends; every callback that
                        // reports 100 sends one message.
                        if (100 == progress) {
                            CustomVideoMessage contentMessage = new CustomVideoMessage();
                            contentMessage.setVideoUrl(Util.ossHttp + uploadName);
                            // The thumbnail URL is the video URL with Util.ossVideoEnd appended,
                            // e.g. name N gives ossHttp+N and ossHttp+N+ossVideoEnd.
                            contentMessage.setVideoThumb(Util.ossHttp + uploadName + Util.ossVideoEnd);
                            io.rong.imlib.model.Message imageMessage = io.rong.imlib.model.Message.obtain(targetId, conversationType, contentMessage);
                            // Marks the message with the stored user id.
                            imageMessage.setUId(BaseApplication.basePreferences.getUserId());
                            // The send result is only logged; a failed send gives the user no
                            // notice.
                            RongIM.getInstance().sendMessage(imageMessage, "你收到了一个视频", "", new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(io.rong.imlib.model.Message message) {
                                }

                                @Override
                                public void onSuccess(io.rong.imlib.model.Message message) {
                                    Log.d("RongRedPacketPlugin", "success");
                                }

                                @Override
                                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.d("RongRedPacketPlugin", "errorCode:" + errorCode);
                                }
                            });
                        }
                    }
                });
            }
        });
    }
    /**
     * Uploads the fixed currentOutputVideoPath, not outputPath, and builds the URLs from the
     * ossFilePath field as it stands when the upload reaches 100.
     */
    private void execCommand(String command,String outputPath) {
        mCompressor.execCommand(command, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                ossFilePath = Util.getFileName(false);
                Util.upFileOSS(context, currentOutputVideoPath, ossFilePath).setProgressCallback(new OssService.ProgressCallback() {
                    @Override
                    public void onProgressCallback(final double progress) {
                        ((ConversationActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (100 == progress) {
                                    CustomVideoMessage contentMessage = new CustomVideoMessage();
                                    contentMessage.setVideoUrl(Util.ossHttp + ossFilePath);
                                    contentMessage.setVideoThumb(Util.ossHttp + ossFilePath + Util.ossVideoEnd);
                                    io.rong.imlib.model.Message imageMessage = io.rong.imlib.model.Message.obtain(targetId, conversationType, contentMessage);
                                    imageMessage.setUId(BaseApplication.basePreferences.getUserId());
                                    RongIM.getInstance().sendMessage(imageMessage, "你收到了一个视频", "", new IRongCallback.ISendMessageCallback() {
                                        @Override
                                        public void onAttached(io.rong.imlib.model.Message message) {
                                        }

                                        @Override
                                        public void onSuccess(io.rong.imlib.model.Message message) {
                                            Log.d("RongRedPacketPlugin", "success");
                                        }

                                        @Override
                                        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                            Log.d("RongRedPacketPlugin", "errorCode:" + errorCode);
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onExecFail(String message) {
                // Compression failure only shows a toast, and each progress message below shows
                // another toast.
                UtilToast.show("压缩失败");
            }

            @Override
            public void onExecProgress(String message) {
                UtilToast.show("视频压缩上传请耐心等待");
            }
        });
    }
}
