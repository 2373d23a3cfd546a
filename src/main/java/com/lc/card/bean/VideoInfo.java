/*
 * Pairs a local video file path with a selected flag that is false until set.
 */
package com.lc.card.bean;

//本地视频
public class VideoInfo {
    private String videoPath;
    private boolean selected;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
