/*
 * Fetches one brand's details by id into BusinessBrandInfo, a single DataBean of text fields.
 * These cover name, two image fields, permit fields, city, contact, address, range, scale and
 * info. The caller sets id through the chainable setter, and successParer does the binding. The
 * same thirteen fields appear in BusinessGroupDetailsAsyGet's DataBean, which adds two more.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//品牌(商务)详情
@HttpInlet(Conn.FIND_ONE_BY_ID)
public class BusinessFindOneAsyGet extends BaseAsyGet<BusinessFindOneAsyGet.BusinessBrandInfo> {
    /**
     * The reply's DataBean carries no id, so code that needs the brand id later has to keep it
     * from this field.
     */
    public String id;//品牌id

    /**
     * Returns this, so setup fits one expression, e.g. new
     * BusinessFindOneAsyGet(back).setId(brandId).
     */
    public BusinessFindOneAsyGet setId(String id) {
        this.id = id;
        return this;
    }

    public BusinessFindOneAsyGet(AsyCallBack<BusinessBrandInfo> back) {
        super(back);
    }

    @Override
    protected BusinessBrandInfo successParer(JSONObject t) {
        // The org.json object is written to text and parsed again by fastjson. Keys map to setters
        // by name, so "permitB" fills setPermitB.
        return JSON.parseObject(t.toString(), BusinessBrandInfo.class);
    }

    public static class BusinessBrandInfo {
        /**
         * A single object, not a list; null when the reply has no data key, so callers check it
         * first.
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
             * Every field is a String, including cityId, so ids and counts come as text and stay
             * null when their keys are absent.
             */
            private String name;
            private String file800;
            private String file1200;
            private String permit;
            private String permitB;
            /**
             * cityId and city are bound from separate keys, and nothing here keeps them consistent
             * with each other.
             */
            private String cityId;
            private String city;
            private String people;
            private String phone;
            private String address;
            private String range;
            private String scale;
            private String info;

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
        }
    }
}
