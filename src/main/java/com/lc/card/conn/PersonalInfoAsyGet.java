/*
 * Fetches the personal-centre profile of one member and maps it into PersonalInfo, whose data is a
 * single DataBean object. memberId is set through a chaining setter before the request runs. The
 * profile holds trade, post, province, city and region each as a pair of an id and a name. Parsing
 * writes the org.json reply back to text, and fastjson fills every field by setter name.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 个人中心信息
 */
@HttpInlet(Conn.GET_PERSONAL_INFO)
public class PersonalInfoAsyGet extends BaseAsyGet<PersonalInfoAsyGet.PersonalInfo> {
    /**
     * Public and set through setMemberId, which returns this for chaining.
     */
    public String memberId;

    public PersonalInfoAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public PersonalInfoAsyGet(AsyCallBack<PersonalInfo> back) {
        super(back);
    }

    @Override
    protected PersonalInfo successParer(JSONObject t) {
        // Throws if t is null, since toString runs before fastjson sees the text.
        return JSON.parseObject(t.toString(), PersonalInfo.class);
    }

    public static class PersonalInfo {
        /**
         * Null if the reply has no data key, so check it before reading any profile field.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * sex 0 is woman; an age of 0 means unset; rec_flag "1" means the 命理 info is filled in.
         */
        public static class DataBean {
            private String name;
            private String file;
            /**
             * An int, so a missing sex key leaves 0, the same value as woman.
             */
            private int sex;
            /**
             * A missing age key also leaves 0, the unset value.
             */
            private int age;
            /**
             * introduction and company are free text and stay null when the reply leaves them out.
             */
            private String introduction;
            private String company;
            /**
             * Each id and name pair below, such as tradeId and tradeName, comes from two separate
             * keys, so one can be present without the other.
             */
            private String tradeId;
            private String tradeName;
            /**
             * postId2 and postName2 keep the trailing 2 of their reply keys, and fastjson matches
             * them through these setters.
             */
            private String postId2;
            private String postName2;
            /**
             * Province, city and region form three levels, each held as an id and a name, all as
             * strings.
             */
            private String provinceId;
            private String provinceName;
            private String cityId;
            private String cityName;
            private String regionId;
            private String regionName;
            /**
             * A String, so the check is against "1", not the number 1; fastjson fills it through
             * setRec_flag, which keeps the underscore of the key.
             */
            private String rec_flag;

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

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getTradeId() {
                return tradeId;
            }

            public void setTradeId(String tradeId) {
                this.tradeId = tradeId;
            }

            public String getTradeName() {
                return tradeName;
            }

            public void setTradeName(String tradeName) {
                this.tradeName = tradeName;
            }

            public String getPostId2() {
                return postId2;
            }

            public void setPostId2(String postId2) {
                this.postId2 = postId2;
            }

            public String getPostName2() {
                return postName2;
            }

            public void setPostName2(String postName2) {
                this.postName2 = postName2;
            }

            public String getProvinceId() {
                return provinceId;
            }

            public void setProvinceId(String provinceId) {
                this.provinceId = provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getRegionId() {
                return regionId;
            }

            public void setRegionId(String regionId) {
                this.regionId = regionId;
            }

            public String getRegionName() {
                return regionName;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public String getRec_flag() {
                return rec_flag;
            }

            public void setRec_flag(String rec_flag) {
                this.rec_flag = rec_flag;
            }
        }
    }
}
