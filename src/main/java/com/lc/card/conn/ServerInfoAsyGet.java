/*
 * Fetches the customer service contacts with no request values. successParer binds the reply's
 * data object into ServerInfo. Its DataBean holds two lists of numbers, a weixin value and the
 * service hours.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取客服信息
 */
@HttpInlet(Conn.GET_SERVER_INFO)
public class ServerInfoAsyGet extends BaseAsyGet<ServerInfoAsyGet.ServerInfo> {

    public ServerInfoAsyGet(AsyCallBack<ServerInfo> back) {
        super(back);
    }

    /**
     * fastjson re-reads the whole reply and keeps only data; a reply without data leaves it null.
     */
    @Override
    protected ServerInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), ServerInfo.class);
    }

    public static class ServerInfo {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * QQ and telphone are lists of numbers; clientTime is HTML text of the service hours.
         */
        public static class DataBean {
            /**
             * Each list can hold several numbers. A missing key leaves the list null rather than
             * empty, so check before iterating.
             */
            private List<String> QQ;
            private List<String> telphone;
            private String weixin;
            /**
             * Holds HTML, so it must be rendered as HTML before display, or the tags show up as
             * plain text.
             */
            private String clientTime;

            public List<String> getQQ() {
                return QQ;
            }

            public void setQQ(List<String> QQ) {
                this.QQ = QQ;
            }

            public List<String> getTelphone() {
                return telphone;
            }

            public void setTelphone(List<String> telphone) {
                this.telphone = telphone;
            }

            public String getWeixin() {
                return weixin;
            }

            public void setWeixin(String weixin) {
                this.weixin = weixin;
            }

            public String getClientTime() {
                return clientTime;
            }

            public void setClientTime(String clientTime) {
                this.clientTime = clientTime;
            }
        }
    }
}
