/*
 * Requests the agency list for one member and maps the JSON reply into AgencyListInfo, a list of
 * rows that each carry an id, name, file, info and several other text fields. The setter returns
 * this for chaining, and the only parsing is one fastjson bind of the whole reply.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//代理列表(某会员名下的代理)
@HttpInlet(Conn.GET_AGENCY_INFO)
public class AgencyListAsyGet extends BaseAsyGet<AgencyListAsyGet.AgencyListInfo> {
    public String memberId;//用户id

    /**
     * Returns this, so the id can be set in the same expression that builds the request.
     */
    public AgencyListAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public AgencyListAsyGet(AsyCallBack<AgencyListInfo> back) {
        super(back);
    }

    @Override
    protected AgencyListInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), AgencyListInfo.class);
    }

    public static class AgencyListInfo {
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
            private String file;
            private String info;
            /**
             * Money, proxy and resale are Strings, so totals need parsing, and a missing key
             * leaves null.
             */
            private String money;
            private String proxy;
            private String resale;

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

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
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

            public String getProxy() {
                return proxy;
            }

            public void setProxy(String proxy) {
                this.proxy = proxy;
            }

            public String getResale() {
                return resale;
            }

            public void setResale(String resale) {
                this.resale = resale;
            }
        }
    }
}
