/*
 * Requests the icon data for one member's share-red-packet dialog and turns the reply into an Info
 * bean. The caller builds it with an AsyCallBack and sets memberId through the chaining setter,
 * and the base class then hands the reply object to successParer. successParer writes the org.json
 * object back to text and lets fastjson map its keys onto Info and its nested DataBean list by
 * setter name. A key renamed on either side therefore leaves the matching field null without any
 * error.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取图标信息（分享红包弹框）
 */
@HttpInlet(Conn.getIconMsg)
public class IconMsgAsyGet extends BaseAsyGet<IconMsgAsyGet.Info> {
    public String memberId;

    /**
     * Returns this, so the setter can be chained straight after the constructor.
     */
    public IconMsgAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public IconMsgAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info successParer(JSONObject t) {
        // t must not be null, because toString is called on it before fastjson sees any text.
        return JSON.parseObject(t.toString(), Info.class);
    }

    public static class Info {
        private String coin;
        private String sum;
        /**
         * Stays null, not empty, when the reply has no data key, so check it before iterating or
         * putting it in an intent.
         */
        private List<DataBean> data;

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Serializable: the list goes to ShareRedMainListActivity as an intent extra.
         */
        public static class DataBean implements Serializable {
            private String url;
            private String name;
            private String money;
            private String time;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
