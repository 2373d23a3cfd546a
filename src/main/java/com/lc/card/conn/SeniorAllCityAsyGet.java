/*
 * Fetches the cities under one province for the performance report. memberId and pid are set
 * through setters that return this. successParer binds the reply's data list into
 * SeniorAllCityInfo, with one id and name pair per city.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取所有城市（业绩报表）
 */
@HttpInlet(Conn.SENIOR_ALL_CITY)
public class SeniorAllCityAsyGet extends BaseAsyGet<SeniorAllCityAsyGet.SeniorAllCityInfo> {
    public String memberId;
    /**
     * Takes a province id, such as the id of a SeniorAllProvinceAsyGet DataBean; left unset it
     * stays null.
     */
    public String pid;

    public SeniorAllCityAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public SeniorAllCityAsyGet setPid(String pid) {
        this.pid = pid;
        return this;
    }

    public SeniorAllCityAsyGet(AsyCallBack<SeniorAllCityInfo> back) {
        super(back);
    }

    /**
     * fastjson fills data from the reply's top level; a missing key leaves the list null rather
     * than empty.
     */
    @Override
    protected SeniorAllCityInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), SeniorAllCityInfo.class);
    }

    /**
     * The cities of province pid.
     */
    public static class SeniorAllCityInfo {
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
