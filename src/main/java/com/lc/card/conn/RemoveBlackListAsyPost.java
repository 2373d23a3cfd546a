/*
 * Posts two member ids to "rongyun/removeBlack.action", the same pair of fields that
 * SetBlackAsyPost sends to "rongyun/setBlack.action". memberId1 and memberId2 are set with chained
 * setters. parser keeps the reply's "message" in TOAST and returns null whenever "success" is not
 * true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("rongyun/removeBlack.action")
public class RemoveBlackListAsyPost extends BaseAsyPost<BaseBean> {
    public String memberId1;
    public String memberId2;

    public RemoveBlackListAsyPost setMemberId1(String memberId1) {
        this.memberId1 = memberId1;
        return this;
    }

    public RemoveBlackListAsyPost setMemberId2(String memberId2) {
        this.memberId2 = memberId2;
        return this;
    }

    public RemoveBlackListAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        // The whole reply object is mapped onto BaseBean, not a nested data node.
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), BaseBean.class) : null;
    }
}
