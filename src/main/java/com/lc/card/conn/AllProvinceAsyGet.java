/*
 * Requests all provinces with no parameters and binds the reply into id/name rows with a boolean
 * selected flag, the same shape as the rows in AllFirmCityAsyGet.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//所有省份
@HttpInlet(Conn.GET_ALL_PROVINCE)
public class AllProvinceAsyGet extends BaseAsyGet<AllProvinceAsyGet.ProvinceInfo> {

    public AllProvinceAsyGet(AsyCallBack<ProvinceInfo> back) {
        super(back);
    }

    @Override
    protected ProvinceInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), ProvinceInfo.class);
    }

    public static class ProvinceInfo {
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
            /**
             * False until set unless the reply has a matching key; it lets the same row objects
             * record a choice while id and name stay as received.
             */
            private boolean selected;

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

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
