/*
 * Holds one chainable storyJson payload for the story-save path in its annotation. The parser
 * records the reply message in TOAST and returns a BaseBean only when success is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("story/saveStory.action")
public class EditCardStoryAsyPost extends BaseAsyPost<BaseBean> {
    public String storyJson;

    public EditCardStoryAsyPost setStoryJson(String storyJson) {
        this.storyJson = storyJson;
        return this;
    }

    public EditCardStoryAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject object) {
        TOAST = object.optString("message");
        // A reply without a true success flag gives null, so callers must treat null as failure.
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), BaseBean.class) : null;
    }
}
