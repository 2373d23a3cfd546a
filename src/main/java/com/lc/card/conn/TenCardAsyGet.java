/*
 * Sends one member id, set through the chaining setMemberId, and parses the reply into
 * TenCardInfo, whose data is a plain list of strings.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 最近联系人
 */
@HttpInlet(Conn.TEN_CARD)
public class TenCardAsyGet extends BaseAsyGet<TenCardAsyGet.TenCardInfo> {
    public String memberId;

    public TenCardAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public TenCardAsyGet(AsyCallBack<TenCardInfo> back) {
        super(back);
    }

    @Override
    protected TenCardInfo successParer(JSONObject t) {
        // fastjson binds the data array directly into List<String>; if the key is missing, the
        // list stays null.
        return JSON.parseObject(t.toString(), TenCardInfo.class);
    }

    /**
     * data holds the picture addresses of the latest cards.
     */
    public static class TenCardInfo {
        private List<String> data;

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }
    }
}
