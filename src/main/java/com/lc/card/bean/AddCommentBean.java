/*
 * Holds two strings with plain accessors, and either reads null until set. dateTime is kept as
 * text, so nothing here parses or checks its format.
 */
package com.lc.card.bean;

//添加评论返回: 评论id和评论时间
public class AddCommentBean {
    private String commentId;
    private String dateTime;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
