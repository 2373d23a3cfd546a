/*
 * Requests the cities under one province id and binds the JSON reply into a list of id/name pairs.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//省份下的所有城市
@HttpInlet(Conn.GET_ALL_CITY)
public class AllCityAsyGet extends BaseAsyGet<AllCityAsyGet.AllCityInfo> {
    public String pid;//省份id

    /**
     * Returns this for chaining; pid is the only parameter, and nothing checks that it is set.
     */
    public AllCityAsyGet setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public AllCityAsyGet(AsyCallBack<AllCityInfo> back) {
        super(back);
    }

    @Override
    protected AllCityInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), AllCityInfo.class);
    }

    public static class AllCityInfo {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Both id and name are text, so ids must be compared with equals.
             */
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
