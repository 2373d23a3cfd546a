/*
 * Groups the identifiers, title, media references, an int flag and a list of StoryContentBean
 * items that make up one story upload. It has accessors only and does no checks, so ids left unset
 * stay null.
 */
package com.lc.card.bean;

import java.util.List;

//上传的故事, 整体转为JSON提交
public class UpLoadStoryBean {
    /**
     * All ids are Strings, and nothing here requires any of them to be set.
     */
    private String memberId;
    private String storyId;
    private String cardId;
    private String firmId;
    private String businessId;
    private String title;
    private String fileName;
    private String musicUrl;
    /**
     * A primitive int, so an unset flag is 0 and can't be told apart from an explicit 0.
     */
    private int flag;
    /**
     * Holds the story body items in list order; the setter stores the list reference it is given,
     * not a copy.
     */
    private List<StoryContentBean> data;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getStoryId() {
        return storyId;
    }

    public void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getFirmId() {
        return firmId;
    }

    public void setFirmId(String firmId) {
        this.firmId = firmId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public List<StoryContentBean> getData() {
        return data;
    }

    public void setData(List<StoryContentBean> data) {
        this.data = data;
    }
}
