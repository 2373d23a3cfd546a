/*
 * Fetches one business group's full record by id into BusinessGroupInfo. Its DataBean holds the
 * same thirteen text fields as BusinessFindOneAsyGet's bean, plus firmCityId and firmCityName, all
 * strings. The caller sets id through the chainable setter, and successParer binds the reply with
 * fastjson into that single bean.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//商圈详情
@HttpInlet(Conn.GET_BUSINESS_GROUP)
public class BusinessGroupDetailsAsyGet extends BaseAsyGet<BusinessGroupDetailsAsyGet.BusinessGroupInfo> {
    /**
     * No id comes back in the DataBean, so the caller keeps this value if it needs the id
     * afterwards.
     */
    public String id;//商圈id

    /**
     * Returns this, so construction and setup fit one expression: new
     * BusinessGroupDetailsAsyGet(back).setId(groupId).
     */
    public BusinessGroupDetailsAsyGet setId(String id) {
        this.id = id;
        return this;
    }

    public BusinessGroupDetailsAsyGet(AsyCallBack<BusinessGroupInfo> back) {
        super(back);
    }

    @Override
    protected BusinessGroupInfo successParer(JSONObject t) {
        // The org.json object is written to text and reparsed by fastjson. Keys are matched to
        // setters by name, so "firmCityName" fills setFirmCityName, and unknown keys are skipped.
        return JSON.parseObject(t.toString(), BusinessGroupInfo.class);
    }

    public static class BusinessGroupInfo {
        /**
         * A single object, not a list. It is null when the reply has no data key, so callers check
         * it before reading fields.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Every field is a String and stays null when its key is absent, so views need a
             * fallback for each.
             */
            private String name;
            private String file800;
            /**
             * file800 and file1200 are two separate keys; the class stores both and picks neither.
             */
            private String file1200;
            private String permit;
            private String permitB;
            private String cityId;
            private String city;
            private String people;
            private String phone;
            private String address;
            private String range;
            private String scale;
            private String info;
            /**
             * firmCityId and firmCityName are bound from separate keys beside cityId and city. The
             * class does not tie either pair together, so one can be set while the other is null.
             */
            private String firmCityId;
            private String firmCityName;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFile800() {
                return file800;
            }

            public void setFile800(String file800) {
                this.file800 = file800;
            }

            public String getFile1200() {
                return file1200;
            }

            public void setFile1200(String file1200) {
                this.file1200 = file1200;
            }

            public String getPermit() {
                return permit;
            }

            public void setPermit(String permit) {
                this.permit = permit;
            }

            public String getPermitB() {
                return permitB;
            }

            public void setPermitB(String permitB) {
                this.permitB = permitB;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getPeople() {
                return people;
            }

            public void setPeople(String people) {
                this.people = people;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getRange() {
                return range;
            }

            public void setRange(String range) {
                this.range = range;
            }

            public String getScale() {
                return scale;
            }

            public void setScale(String scale) {
                this.scale = scale;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getFirmCityId() {
                return firmCityId;
            }

            public void setFirmCityId(String firmCityId) {
                this.firmCityId = firmCityId;
            }

            public String getFirmCityName() {
                return firmCityName;
            }

            public void setFirmCityName(String firmCityName) {
                this.firmCityName = firmCityName;
            }
        }
    }
}
