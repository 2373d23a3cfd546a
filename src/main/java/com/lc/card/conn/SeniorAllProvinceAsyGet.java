/*
 * Fetches all provinces for the performance report for the member set with setMemberId.
 * successParer binds the reply's data list into SeniorProvinceInfo. Each DataBean carries an id
 * and a name, plus a flag the list uses to mark its current choice.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取所有省份（业绩报表）
 */
@HttpInlet(Conn.SENIOR_ALL_PROVINCE)
public class SeniorAllProvinceAsyGet extends BaseAsyGet<SeniorAllProvinceAsyGet.SeniorProvinceInfo> {
    public String memberId;

    public SeniorAllProvinceAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public SeniorAllProvinceAsyGet(AsyCallBack<SeniorProvinceInfo> back) {
        super(back);
    }

    /**
     * fastjson fills data from the reply's top level, and an absent key leaves it null. Every
     * selected flag comes out false because the reply carries no value for it.
     */
    @Override
    protected SeniorProvinceInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), SeniorProvinceInfo.class);
    }

    public static class SeniorProvinceInfo {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * selected is not sent by the server: the list marks the chosen province with it.
         */
        public static class DataBean {
            /**
             * This id is the value SeniorAllCityAsyGet takes as pid.
             */
            private String id;
            private String name;
            /**
             * A primitive boolean that changes only through setSelected. Nothing here clears the
             * other provinces, so keeping a single selection falls to the code that calls it.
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
