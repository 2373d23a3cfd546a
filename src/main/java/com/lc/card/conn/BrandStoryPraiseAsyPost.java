/*
 * Carries a member id and business id set through chained setters. Its parser copies the message
 * into TOAST and returns a BaseBean only when the reply's success is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("storyBusiness/praiseStory.action")
public class BrandStoryPraiseAsyPost extends BaseAsyPost<BaseBean> {
    public String memberId;
    /**
     * Both ids start null; calling a setter twice keeps only the last value.
     */
    public String businessId;


    public BrandStoryPraiseAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BrandStoryPraiseAsyPost setBusinessId(String businessId) {
        this.businessId = businessId;
        return this;
    }

    public BrandStoryPraiseAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject json) {
        TOAST = json.optString("message");
        // A missing success key counts as false, so the result is null while TOAST still holds the
        // message or an empty string.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BaseBean.class) : null;
    }
}
