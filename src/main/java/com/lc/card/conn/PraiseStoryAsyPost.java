/*
 * Sends a praise from one member for one story to story/praiseStory.action and maps the reply to
 * BaseBean. parser stores the message in TOAST and returns null when success is not true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * description :点赞
 */
@HttpInlet("story/praiseStory.action")
public class PraiseStoryAsyPost extends BaseAsyPost<BaseBean> {
    /**
     * Both ids start null and are set through the chainable setters.
     */
    public String memberId,storyId;
    public PraiseStoryAsyPost setMemberId(String memberId){this.memberId= memberId;return  this;}
    public PraiseStoryAsyPost setStoryId(String storyId){this.storyId= storyId;return  this;}
    public PraiseStoryAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject t) {
        TOAST = t.optString("message");
        if (!t.optBoolean("success")) {
            return null;
        }
        return JSON.parseObject(t.toString(), BaseBean.class);
    }

}
