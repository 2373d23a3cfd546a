/*
 * Links a story to a card by posting cardId and storyId to "card/setStoryForCard.action" through
 * BaseAsyPost. Both ids come from chained setters. parser stores "message" in TOAST. When
 * "success" is true it maps the full reply onto Info, which holds only the top-level success and
 * message; otherwise it returns null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("card/setStoryForCard.action")
public class SetStoryForCardAsyGet extends BaseAsyPost<SetStoryForCardAsyGet.Info> {
    public String cardId;
    public String storyId;

    public SetStoryForCardAsyGet setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public SetStoryForCardAsyGet setStoryId(String storyId) {
        this.storyId = storyId;
        return this;
    }

    public SetStoryForCardAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        TOAST= jsonObject.optString("message");
        // Mapping happens only after optBoolean has read "success" as true. Failed replies never
        // reach fastjson.
        return jsonObject.optBoolean("success")? JSON.parseObject(jsonObject.toString(), Info.class):null;
    }

    /**
     * Holds just success and message. A non-null Info therefore comes only from a reply whose
     * success was read as true.
     */
    public static class Info{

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
