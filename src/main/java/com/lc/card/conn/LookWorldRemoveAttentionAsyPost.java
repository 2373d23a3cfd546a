/*
 * Posts a request that removes the attention link between memberId and personId and maps the reply
 * onto BaseBean. The server message goes to TOAST in every case, while the parsed BaseBean is
 * returned only when success is true; any other reply yields null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("world/removeAttention.action")
public class LookWorldRemoveAttentionAsyPost extends BaseAsyPost<BaseBean> {

    public LookWorldRemoveAttentionAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public LookWorldRemoveAttentionAsyPost setPersonId(String personId) {
        this.personId = personId;
        return this;
    }

    public String memberId;
    public String personId;

    public LookWorldRemoveAttentionAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject o) {
        TOAST = o.optString("message");
        return o.optBoolean("success") ? JSON.parseObject(o.toString(), BaseBean.class) : null;
    }
}
