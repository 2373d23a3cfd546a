/*
 * Holds a story-save request whose only payload, storyJson, is set through a chainable setter. The
 * parser copies the reply's message into TOAST and builds a BaseBean only when the reply reports
 * success.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("storyBusiness/saveStory.action")
public class EditBrandStoryAsyPost extends BaseAsyPost<BaseBean> {
    public String storyJson;

    public EditBrandStoryAsyPost setStoryJson(String storyJson) {
        this.storyJson = storyJson;
        return this;
    }

    public EditBrandStoryAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject object) {
        TOAST = object.optString("message");
        // optBoolean gives false when "success" is missing or not a boolean, so a malformed reply
        // yields null just as a failed one does.
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), BaseBean.class) : null;
    }
}
