/*
 * Wraps the FFmpegAndroid singleton. The constructor asks it to load its binary and records any
 * failure in supported. execCommand splits a command string into arguments and forwards each
 * FFmpeg outcome to a CompressListener.
 */
package com.lc.card.view.video;

import android.content.Context;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

/**
 * Compresses videos by running FFmpeg commands (FFmpegAndroid library). The FFmpeg binary is
 * loaded when the compressor is made; a command is its arguments separated by spaces, without
 * the leading "ffmpeg".
 */
public class Compressor {

    private final FFmpeg ffmpeg;
    /**
     * Starts true and becomes false either through the load-failure callback or through the
     * not-supported exception, and it is never set back to true.
     */
    private boolean supported = true;

    public Compressor(Context context) {
        ffmpeg = FFmpeg.getInstance(context);
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    supported = false;
                }
            });
        } catch (FFmpegNotSupportedException e) {
            supported = false;
        }
    }

    public void execCommand(String cmd, final CompressListener listener) {
        // Without a usable binary the listener is failed at once and no command is run.
        if (!supported) {
            listener.onExecFail("FFmpeg is not supported on this device");
            return;
        }
        // Trimming and splitting on runs of whitespace drops empty arguments, e.g. " -i  a.mp4
        // out.mp4" gives [-i, a.mp4, out.mp4]. An argument that itself contains a space cannot be
        // passed this way.
        String[] command = cmd.trim().split("\\s+");
        try {
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {
                @Override
                public void onSuccess(String message) {
                    listener.onExecSuccess(message);
                }

                @Override
                public void onProgress(String message) {
                    listener.onExecProgress(message);
                }

                @Override
                public void onFailure(String message) {
                    listener.onExecFail(message);
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            // A call made while another command is still running is reported to this listener as a
            // failure rather than queued.
            listener.onExecFail("another compression is running");
        }
    }
}
