/*
 * Asks whether a WeChat openId is already bound. The openId goes in through a chained setter, and
 * fastjson binds the response to Info.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//微信 openId 是否已绑定
@HttpInlet(Conn.checkOpenId)
public class CheckOpenIdAsyGet extends BaseAsyGet<CheckOpenIdAsyGet.Info> {
    public String openId;//微信openId

    public CheckOpenIdAsyGet setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public CheckOpenIdAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), Info.class);
    }

    public static class Info {
        /**
         * A numeric flag copied from the response. An absent key leaves it at 0, and this class
         * assigns no meaning to its values.
         */
        private int flag;

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
