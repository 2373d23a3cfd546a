/*
 * Requests one page of posts for a city from world/getDynamicByCity.action and maps the reply.
 * Chained setters fill memberId, cityId, page, type and max as text. parser stores the message in
 * TOAST. When success is true, it lets fastjson bind the reply, including its data array, onto
 * LookWorldCityInfo; otherwise it returns null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.LookWorldBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 根据地域获取动态列表
 */
@HttpInlet("world/getDynamicByCity.action")
public class LookWorldCityAsyGet extends BaseAsyGet<LookWorldCityAsyGet.LookWorldCityInfo> {
    public LookWorldCityAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String memberId;

    public LookWorldCityAsyGet setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public String cityId;

    public LookWorldCityAsyGet setPage(String page) {
        this.page = page;
        return this;

    }

    public String page;

    public LookWorldCityAsyGet setType(String type) {
        this.type = type;
        return this;
    }

    public String type;

    /**
     * The request's max is text while the reply's max is an int, so passing a received value back
     * needs a conversion such as String.valueOf.
     */
    public LookWorldCityAsyGet setMax(String max) {
        this.max = max;
        return this;
    }

    public String max;//最大编号

    public LookWorldCityAsyGet(AsyCallBack<LookWorldCityInfo> back) {
        super(back);
    }

    @Override
    protected LookWorldCityInfo parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        // A false success, as in the sample reply, yields null even when message carries text. The
        // result then has no counts or list, and only TOAST keeps the message.
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), LookWorldCityInfo.class) : null;
    }

    public static class LookWorldCityInfo {
        /**
         * success : false
         * cityFile : 城图标 ?
         * message : 当前一市无人
         * issueCount : 发版数
         * personCount : 人数
         * data : []
         */

        private boolean success;
        private String cityFile;
        private String message;
        private int issueCount;
        private int personCount;
        /**
         * fastjson takes the element type from the setter's generic List type, so each array entry
         * becomes a LookWorldBean. An empty array gives an empty list, and a missing key leaves
         * null.
         */
        private List<LookWorldBean> data;
        /**
         * more and max are not in the key list above; as ints, either one reads 0 when the reply
         * omits it.
         */
        private int more;
        private int max;

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getCityFile() {
            return cityFile;
        }

        public void setCityFile(String cityFile) {
            this.cityFile = cityFile;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getIssueCount() {
            return issueCount;
        }

        public void setIssueCount(int issueCount) {
            this.issueCount = issueCount;
        }

        public int getPersonCount() {
            return personCount;
        }

        public void setPersonCount(int personCount) {
            this.personCount = personCount;
        }

        public List<LookWorldBean> getData() {
            return data;
        }

        public void setData(List<LookWorldBean> data) {
            this.data = data;
        }

    }
}
