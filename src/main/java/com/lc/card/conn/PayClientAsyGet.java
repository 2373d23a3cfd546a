/*
 * Fetches an agent's orders filtered by payment state and maps the reply into PayClientInfo.
 * memberId and pay are set with chaining setters. Unlike the paged list replies in this group,
 * this reply has no more field. Parsing passes the org.json reply through text into fastjson,
 * which fills each DataBean by setter name.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 代理订单（按支付状态）
 */
@HttpInlet(Conn.GET_PAY_CLIENT)
public class PayClientAsyGet extends BaseAsyGet<PayClientAsyGet.PayClientInfo> {
    public String memberId;
    /**
     * Sent as text, so a tab's index must be turned into one of the three strings before it is
     * set.
     */
    public String pay;

    public PayClientAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public PayClientAsyGet setPay(String pay) {
        this.pay = pay;
        return this;
    }

    public PayClientAsyGet(AsyCallBack<PayClientInfo> back) {
        super(back);
    }

    @Override
    protected PayClientInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), PayClientInfo.class);
    }

    /**
     * pay is "1", "0" or "2", one per tab of ClientFragment.
     */
    public static class PayClientInfo {
        /**
         * Null if data is missing; nothing here splits it into pages.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String file;
            private String name;
            private String info;
            /**
             * The amount as the server writes it; nothing here turns it into a number.
             */
            private String money;
            private String time;

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
