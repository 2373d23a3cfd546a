/*
 * Models one comment on a story: who wrote it, its text and time, two int status values, and the
 * people who praised it as nested PraiseCommentBean entries. It has plain accessors only, so
 * nothing validates or derives values.
 */
package com.lc.card.bean;

import java.util.List;

//故事评论
public class StoryCommentBean {
    private String id;
    private String personName;
    private String personUrl;
    private String info;
    private String dateTime;
    /**
     * A primitive int, so an unset value is 0, and callers comparing it must treat 0 as the
     * default case.
     */
    private int remove;
    /**
     * Like remove, an int that is 0 when unset, with no range enforced by the setter.
     */
    private int isPraise;
    /**
     * May be null when no list was set, so callers should not assume an empty list.
     */
    private List<PraiseCommentBean> praiseComment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getPersonUrl() {
        return personUrl;
    }

    public void setPersonUrl(String personUrl) {
        this.personUrl = personUrl;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getRemove() {
        return remove;
    }

    public void setRemove(int remove) {
        this.remove = remove;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public List<PraiseCommentBean> getPraiseComment() {
        return praiseComment;
    }

    public void setPraiseComment(List<PraiseCommentBean> praiseComment) {
        this.praiseComment = praiseComment;
    }

    /**
     * Each praise entry pairs an id with a display name, both held as text.
     */
    public static class PraiseCommentBean {
        private String praiseId;
        private String praiseName;

        public String getPraiseId() {
            return praiseId;
        }

        public void setPraiseId(String praiseId) {
            this.praiseId = praiseId;
        }

        public String getPraiseName() {
            return praiseName;
        }

        public void setPraiseName(String praiseName) {
            this.praiseName = praiseName;
        }
    }
}
