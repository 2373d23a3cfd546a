package com.lc.card.view.video;

/**
 * What a Compressor reports about one FFmpeg run.
 */
public interface CompressListener {
    /** The run ended well; message is FFmpeg's output. */
    void onExecSuccess(String message);

    /** The run could not start or ended with an error; reason says why. */
    void onExecFail(String reason);

    /** A line of FFmpeg's output while it runs. */
    void onExecProgress(String message);
}
