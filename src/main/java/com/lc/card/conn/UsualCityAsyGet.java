/*
 * Makes a query that declares no request fields of its own and binds the reply into a list of name
 * and file pairs.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 经常去的城市
 */
@HttpInlet(Conn.GET_USUAL_CITY)
public class UsualCityAsyGet extends BaseAsyGet<UsualCityAsyGet.UsualCityInfo> {

    /**
     * Only the callback is taken, because this class has no setters or request fields.
     */
    public UsualCityAsyGet(AsyCallBack<UsualCityInfo> back) {
        super(back);
    }

    @Override
    protected UsualCityInfo successParer(JSONObject t) {
        // fastjson binds the reply through the setters. A missing data key leaves the list null,
        // and extra keys in each entry are ignored.
        return JSON.parseObject(t.toString(), UsualCityInfo.class);
    }

    public static class UsualCityInfo {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * name and file are the only keys read from each entry.
         */
        public static class DataBean {
            private String name;
            private String file;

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
        }
    }
}
