/*
 * Fetches a member's balance and maps the reply into BalanceInfo, whose data is a single number
 * rather than an object or list.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取余额
 */
@HttpInlet(Conn.GET_BALANCE)
public class MyBalanceAsyGet extends BaseAsyGet<MyBalanceAsyGet.BalanceInfo> {
    public String memberId;

    public MyBalanceAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public MyBalanceAsyGet(AsyCallBack<BalanceInfo> back) {
        super(back);
    }

    @Override
    protected BalanceInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), BalanceInfo.class);
    }

    /**
     * data is the balance in yuan.
     */
    public static class BalanceInfo {
        /**
         * A double, so fastjson reads a numeric data value into it; a missing key leaves 0.0,
         * which cannot be told apart from a zero balance.
         */
        private double data;

        public double getData() {
            return data;
        }

        public void setData(double data) {
            this.data = data;
        }
    }
}
