/*
 * Sends a member id and an amount, num, through chaining setters. The reply's single data object
 * is bound into WithDrawDetailsInfo, which holds the bank, account number and the two derived
 * amounts.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取提现明细
 */
@HttpInlet(Conn.GET_WITH_DRAW_DETAILS)
public class WithDrawDetailsAsyGet extends BaseAsyGet<WithDrawDetailsAsyGet.WithDrawDetailsInfo> {
    public String memberId;
    /**
     * The amount is kept as a String. The derived amounts on DataBean are also strings, so any
     * check that num2 and num3 add up to num means parsing all three first.
     */
    public String num;

    public WithDrawDetailsAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public WithDrawDetailsAsyGet setNum(String num) {
        this.num = num;
        return this;
    }

    public WithDrawDetailsAsyGet(AsyCallBack<WithDrawDetailsInfo> back) {
        super(back);
    }

    @Override
    protected WithDrawDetailsInfo successParer(JSONObject t) {
        // fastjson binds by key through the setters. If the reply lacks data, getData() returns
        // null.
        return JSON.parseObject(t.toString(), WithDrawDetailsInfo.class);
    }

    public static class WithDrawDetailsInfo {
        /**
         * This is a single object, not a list like the other replies here.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * For the amount num: num2 is the channel fee, num3 what reaches the card.
         */
        public static class DataBean {
            private String bank;
            private String accountNum;
            /**
             * num2 and num3 are strings, so a numeric JSON value arrives as its text, for example
             * 0.6 becomes "0.6".
             */
            private String num2;
            private String num3;

            public String getBank() {
                return bank;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public String getAccountNum() {
                return accountNum;
            }

            public void setAccountNum(String accountNum) {
                this.accountNum = accountNum;
            }

            public String getNum2() {
                return num2;
            }

            public void setNum2(String num2) {
                this.num2 = num2;
            }

            public String getNum3() {
                return num3;
            }

            public void setNum3(String num3) {
                this.num3 = num3;
            }
        }
    }
}
