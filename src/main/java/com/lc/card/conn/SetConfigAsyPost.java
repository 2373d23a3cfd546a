/*
 * Posts a member's notification settings to "member/setConfig.action": a push switch, an inform
 * type and two disturb settings. Each is a String set with a chained setter, and settings never
 * set remain null. parser stores "message" in TOAST and maps the reply to BaseBean only when
 * "success" is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/setConfig.action")
public class SetConfigAsyPost extends BaseAsyPost<BaseBean> {
    public String memberId;
    /**
     * The switches are Strings, so they hold whatever text the caller supplies. No boolean
     * conversion happens here.
     */
    public String isPush;
    public String informType, infoDisturb, sysDisturb;

    public SetConfigAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public SetConfigAsyPost setIsPush(String isPush) {
        this.isPush = isPush;
        return this;
    }

    public SetConfigAsyPost setInformType(String informType) {
        this.informType = informType;
        return this;
    }

    public SetConfigAsyPost setInfoDisturb(String infoDisturb) {
        this.infoDisturb = infoDisturb;
        return this;
    }

    public SetConfigAsyPost setSysDisturb(String sysDisturb) {
        this.sysDisturb = sysDisturb;
        return this;
    }

    public SetConfigAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), BaseBean.class) : null;
    }
}
