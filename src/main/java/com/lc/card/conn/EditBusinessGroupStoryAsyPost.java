/*
 * Same shape as the brand story request but with the path in its annotation: one chainable
 * storyJson field, and a parser that stores the message in TOAST and returns a BaseBean only on
 * success.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("storyFirm/saveStory.action")
public class EditBusinessGroupStoryAsyPost extends BaseAsyPost<BaseBean> {
    public String storyJson;

    public EditBusinessGroupStoryAsyPost setStoryJson(String storyJson) {
        this.storyJson = storyJson;
        return this;
    }

    public EditBusinessGroupStoryAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject object) {
        // The message is copied before the success check, so TOAST carries the server text on
        // failure too, or an empty string if the key is absent.
        TOAST = object.optString("message");
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), BaseBean.class) : null;
    }
}
