/*
 * Fetches all banks as id and name pairs into BankInfo. The constructor takes only the callback,
 * typed on BankInfo, and no request field is set before use.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//所有银行
@HttpInlet(Conn.GET_BANK_INFO)
public class BankInfoAsyGet extends BaseAsyGet<BankInfoAsyGet.BankInfo> {

    public BankInfoAsyGet(AsyCallBack<BankInfo> back) {
        super(back);
    }

    @Override
    protected BankInfo successParer(JSONObject t) {
        // Writes the org.json reply to text and lets fastjson bind it by key name.
        return JSON.parseObject(t.toString(), BankInfo.class);
    }

    public static class BankInfo {
        /**
         * Null when the reply has no data key, so callers check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
