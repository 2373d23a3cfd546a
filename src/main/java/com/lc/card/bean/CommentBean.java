/*
 * Has getters only: no method here assigns either field, so both read null unless filled from
 * outside the class's own code.
 */
package com.lc.card.bean;

//评论: 用户名 + 内容
public class CommentBean {
    private String userName;
    private String content;

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }
}
