/*
 * Loads the list of famous-person types, taking no request parameters, and binds the response to
 * FamousAllTypeInfo through fastjson. The result is a list of id and name pairs under data.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//名人类型
@HttpInlet(Conn.FAMOUS_ALL_TYPE)
public class FamousAllTypeAsyGet extends BaseAsyGet<FamousAllTypeAsyGet.FamousAllTypeInfo> {

    public FamousAllTypeAsyGet(AsyCallBack<FamousAllTypeInfo> back) {
        super(back);
    }

    @Override
    protected FamousAllTypeInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), FamousAllTypeInfo.class);
    }

    public static class FamousAllTypeInfo {
        /**
         * Null if the response lacks a data array, and an empty list if the array is empty.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One type entry. Both fields are strings, so ids stay as text and are never parsed as
         * numbers.
         */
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
