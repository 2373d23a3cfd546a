/*
 * Sends a GET to "world/removeDynamic.action" with a member id and a dynamic id, both fixed in the
 * constructor. parser records "message" in TOAST and maps the reply to BaseBean only when
 * "success" is true; otherwise it returns null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("world/removeDynamic.action")
public class RemoveDynamicAsyGet extends BaseAsyGet<BaseBean> {
    public String dynamicId;
    public String memberId;

    /**
     * memberId comes before dynamicId in the argument list, even though the fields are declared in
     * the opposite order.
     */
    public RemoveDynamicAsyGet(String memberId, String dynamicId, AsyCallBack<BaseBean> back) {
        super(back);
        this.dynamicId = dynamicId;
        this.memberId = memberId;
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), BaseBean.class) : null;
    }
}
