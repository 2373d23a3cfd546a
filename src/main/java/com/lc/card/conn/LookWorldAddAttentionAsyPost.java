/*
 * Builds the add-follow request for world/addAttention.action. setMemberId and setPersonId fill
 * the two public fields and chain, and parser returns a BaseBean only when the reply's success
 * flag is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 新增关注
 */
@HttpInlet("world/addAttention.action")
public class LookWorldAddAttentionAsyPost extends BaseAsyPost<BaseBean> {
    public LookWorldAddAttentionAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String memberId;

    public LookWorldAddAttentionAsyPost setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String personId;

    public LookWorldAddAttentionAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        // Otherwise parser returns null, while TOAST still holds the reply message set just
        // before.
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), BaseBean.class) : null;
    }
}
