/*
 * Asks the server for the tax on a transfer of a given amount and transfer type, and returns the
 * tax and the money as numbers. The request sends money as a String, while the reply's Info holds
 * both figures as doubles bound by fastjson; a key the reply lacks leaves 0.0.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//转账计算税费
@HttpInlet(Conn.calculateTax)
public class CalculateTaxAsyPost extends BaseAsyPost<CalculateTaxAsyPost.Info> {
    public String memberId;//用户id
    public String money;//金额
    public String flag;//转账类型

    public CalculateTaxAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public CalculateTaxAsyPost setMoney(String money) {
        this.money = money;
        return this;
    }

    public CalculateTaxAsyPost setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    public CalculateTaxAsyPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), Info.class);
    }

    /**
     * Both values are doubles, so they carry binary rounding; for example, 0.1 plus 0.2 gives
     * 0.30000000000000004 if the two are summed here.
     */
    public static class Info {
        private double tax;
        private double money;

        public double getTax() {
            return tax;
        }

        public void setTax(double tax) {
            this.tax = tax;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }
    }
}
