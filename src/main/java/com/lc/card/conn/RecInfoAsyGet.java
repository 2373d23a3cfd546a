/*
 * Looks up recommendation details for one member at member/getRecInfo.action. parser copies the
 * reply message into TOAST, returns null when success is not true, and otherwise lets fastjson map
 * the reply into Info. Unlike the beans here that nest their values under data, Info reads
 * everything from the top level of the reply, next to success and message.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * description :推荐信息
 */
@HttpInlet("member/getRecInfo.action")
public class RecInfoAsyGet extends BaseAsyGet<RecInfoAsyGet.Info> {
    /**
     * The only request field; it stays null until setMemberId runs.
     */
    public String memberId;
    public RecInfoAsyGet setMemberId(String memberId){this.memberId= memberId;return  this;}

    public RecInfoAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) {
        TOAST = t.optString("message");
        if (!t.optBoolean("success")) {
            return null;
        }


        // Because Info's fields sit at the top level, the keys read here are siblings of success
        // and message in the same reply object.
        return JSON.parseObject(t.toString(), Info.class);
    }


    /**
     * Three numbered city slots, each an id and name pair such as city1_id with city1_name, plus
     * name, phone, memo and home. Every value is a string and stays null when its key is absent.
     */
    public static class Info {
        private String city1_id;
        private String city1_name;
        private String city2_id;
        private String city2_name;
        private String city3_id;
        private String city3_name;
        private String name;
        private String message;
        private String phone;
        private String memo;
        private String home;
        /**
         * Filled by fastjson from the same success key that parser checks before building this
         * bean.
         */
        private boolean success;

        public String getCity2_name() {
            return city2_name;
        }

        public void setCity2_name(String city2_name) {
            this.city2_name = city2_name;
        }

        public String getCity1_id() {
            return city1_id;
        }

        public void setCity1_id(String city1_id) {
            this.city1_id = city1_id;
        }

        public String getCity3_id() {
            return city3_id;
        }

        public void setCity3_id(String city3_id) {
            this.city3_id = city3_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCity3_name() {
            return city3_name;
        }

        public void setCity3_name(String city3_name) {
            this.city3_name = city3_name;
        }

        public String getCity2_id() {
            return city2_id;
        }

        public void setCity2_id(String city2_id) {
            this.city2_id = city2_id;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getCity1_name() {
            return city1_name;
        }

        public void setCity1_name(String city1_name) {
            this.city1_name = city1_name;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }
    }
}
