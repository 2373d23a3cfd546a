/*
 * Fetches a member's circle data from the member/getCircleInfoNew.action inlet and returns it as
 * an Info bean that holds only a data_top list. The request carries a single value, memberId, set
 * through a chained setter, with no page value. The parser override copies the reply's message
 * into the inherited TOAST field, then rebuilds an Info from the full JSON through fastjson when
 * success is true and returns null otherwise. Info and its DataTopBean mirror the top part of the
 * reply handled in HuamCircleListAsyGet, but they are separate nested classes, so the two cannot
 * be assigned to each other.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取人脉圈上面的list信息
 */
@HttpInlet("member/getCircleInfoNew.action")
public class HuamCircleListTopAsyGet extends BaseAsyGet<HuamCircleListTopAsyGet.Info> {

    /**
     * The only request value here; left null if setMemberId is never called.
     */
    public String memberId;//会员id

    /**
     * Returns this so construction and setup fit in one chained expression.
     */
    public HuamCircleListTopAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    /**
     * The callback is typed to Info because parser produces Info.
     */
    public HuamCircleListTopAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) {
        // Assigned for every reply, successful or not, so the last server message stays available
        // in TOAST; an absent key leaves an empty string.
        TOAST = t.optString("message");
        // A missing or non-boolean success counts as false and gives null; otherwise fastjson
        // binds the re-serialized reply, so Info.isSuccess is true on every object this returns.
        return t.optBoolean("success") ? JSON.parseObject(t.toString(), Info.class) : null;
    }

    /**
     * Has no data_bottom list and no more counter, so this reply offers nothing for paging.
     */
    public static class Info {

        private String proxyGroup;

        public String getProxyGroup() {
            return proxyGroup;
        }

        public void setProxyGroup(String proxyGroup) {
            this.proxyGroup = proxyGroup;
        }

        private boolean success;
        private String client;
        private String serviceId;
        private String message;
        /**
         * Stays null when the reply has no data_top key; callers must check before iterating.
         */
        private List<DataTopBean> data_top;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getClient() {
            return client;
        }

        public void setClient(String client) {
            this.client = client;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<DataTopBean> getData_top() {
            return data_top;
        }

        public void setData_top(List<DataTopBean> data_top) {
            this.data_top = data_top;
        }

        /**
         * One data_top element, grouped into sys_, business_ and card_ fields that each have info,
         * name, num and datetime.
         */
        public static class DataTopBean {

            private String sys_info;
            private String sys_name;
            /**
             * Count fields are primitive ints, so an absent key reads as 0, not null.
             */
            private int sys_num;
            private String sys_datetime;
            private String business_name;
            private String business_info;
            private int business_num;
            private String business_datetime;
            private int card_num;
            private String card_name;
            private String card_datetime;
            /**
             * Text fields are null when the key is missing, because fastjson leaves unset fields
             * at their Java defaults.
             */
            private String card_info;

            public String getSys_info() {
                return sys_info;
            }

            public void setSys_info(String sys_info) {
                this.sys_info = sys_info;
            }

            public String getSys_name() {
                return sys_name;
            }

            public void setSys_name(String sys_name) {
                this.sys_name = sys_name;
            }

            public int getSys_num() {
                return sys_num;
            }

            public void setSys_num(int sys_num) {
                this.sys_num = sys_num;
            }

            public String getSys_datetime() {
                return sys_datetime;
            }

            public void setSys_datetime(String sys_datetime) {
                this.sys_datetime = sys_datetime;
            }

            public String getBusiness_name() {
                return business_name;
            }

            public void setBusiness_name(String business_name) {
                this.business_name = business_name;
            }

            public String getBusiness_info() {
                return business_info;
            }

            public void setBusiness_info(String business_info) {
                this.business_info = business_info;
            }

            public int getBusiness_num() {
                return business_num;
            }

            public void setBusiness_num(int business_num) {
                this.business_num = business_num;
            }

            public String getBusiness_datetime() {
                return business_datetime;
            }

            public void setBusiness_datetime(String business_datetime) {
                this.business_datetime = business_datetime;
            }

            public int getCard_num() {
                return card_num;
            }

            public void setCard_num(int card_num) {
                this.card_num = card_num;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getCard_datetime() {
                return card_datetime;
            }

            public void setCard_datetime(String card_datetime) {
                this.card_datetime = card_datetime;
            }

            public String getCard_info() {
                return card_info;
            }

            public void setCard_info(String card_info) {
                this.card_info = card_info;
            }
        }
    }
}
