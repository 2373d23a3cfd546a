/*
 * Requests a list of regions with no parameters and binds the reply into id/name rows that also
 * carry a boolean selected flag.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//商圈所在地区(省份)列表
@HttpInlet(Conn.GET_ALL_FIRM_CITY)
public class AllFirmCityAsyGet extends BaseAsyGet<AllFirmCityAsyGet.AllFirmCityInfo> {

    public AllFirmCityAsyGet(AsyCallBack<AllFirmCityInfo> back) {
        super(back);
    }

    @Override
    protected AllFirmCityInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), AllFirmCityInfo.class);
    }

    public static class AllFirmCityInfo {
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
             * False on each parsed row unless the reply has a matching key; setSelected lets a
             * list track the chosen row without changing id or name.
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
