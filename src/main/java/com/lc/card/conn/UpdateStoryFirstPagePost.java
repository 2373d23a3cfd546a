/*
 * Posts a form request that changes a story's head image, sending member, story, card, title,
 * image address and a flag, each set through a chained setter. It extends BaseFormAsyPost rather
 * than BaseAsyPost. parser stores the reply message in TOAST and, on success, binds the reply to
 * Info, which holds only success and message; otherwise it returns null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 修改故事头图
 */
@HttpInlet("card/updateStoryFirstPage.action")
public class UpdateStoryFirstPagePost extends BaseFormAsyPost<UpdateStoryFirstPagePost.Info> {
    public String memberId;//会员Id

    public UpdateStoryFirstPagePost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String storyId;//故事Id

    public UpdateStoryFirstPagePost setStoryId(String storyId) {
        this.storyId = storyId;
        return this;
    }

    public String title;//头图标题

    public UpdateStoryFirstPagePost setTitle(String title) {
        this.title = title;
        return this;
    }

    public String imageUrl;//头图地址

    public UpdateStoryFirstPagePost setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String cardId;//名片Id

    public UpdateStoryFirstPagePost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    /**
     * The only request value without an inline note; it is sent as a plain string, and this class
     * gives it no meaning of its own.
     */
    public String flag;

    public UpdateStoryFirstPagePost setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    public UpdateStoryFirstPagePost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) {
        Info infoBean = null;
        TOAST = o.optString("message");
        if (o.optBoolean("success")) {
            // Uses the imported fastjson JSON class; the result is the same kind of binding as the
            // fully qualified calls in the sibling requests.
            infoBean = JSON.parseObject(o.toString(), Info.class);
        }
        return infoBean;
    }

    /**
     * Holds only success and message, so a non-null result always has success true and a message
     * equal to the text already in TOAST.
     */
    public static class Info {

        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
