/*
 * Checks whether the member has set a payment password. memberId is set through a chained setter,
 * and fastjson binds the response into a single boolean.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//是否已设置支付密码
@HttpInlet(Conn.CHECK_PAY_PASSWORD)
public class CheckPayPasswordAsyGet extends BaseAsyGet<CheckPayPasswordAsyGet.CheckPayPasswordInfo> {
    public String memberId;//用户id

    public CheckPayPasswordAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public CheckPayPasswordAsyGet(AsyCallBack<CheckPayPasswordInfo> back) {
        super(back);
    }

    @Override
    protected CheckPayPasswordInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), CheckPayPasswordInfo.class);
    }

    public static class CheckPayPasswordInfo {
        private boolean data;

        /**
         * The is prefix lets fastjson treat this as the getter of the boolean property data. A
         * missing or null key leaves it false, which reads the same as "not set".
         */
        public boolean isData() {
            return data;
        }

        public void setData(boolean data) {
            this.data = data;
        }
    }
}
