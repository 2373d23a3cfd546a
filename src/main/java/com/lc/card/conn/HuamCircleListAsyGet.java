/*
 * Fetches a member's circle data from the member/getCircleInfo.action inlet, one page at a time,
 * and turns the JSON reply into a HumanCircleListInfo tree. A caller builds the request with the
 * chained setMemberId and setPage calls and supplies an AsyCallBack typed to the same result
 * class. The parser override receives the reply as an org.json JSONObject. It stores the reply's
 * message in the inherited TOAST field and, only when success is true, lets fastjson bind the
 * whole reply onto the nested beans. The result carries two lists, data_top of DataTopBean records
 * and data_bottom of DataBottomBean records, next to the echoed status fields and a more counter.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取人脉圈的列表数据
 */
@HttpInlet("member/getCircleInfo.action")
public class HuamCircleListAsyGet extends BaseAsyGet<HuamCircleListAsyGet.HumanCircleListInfo> {
    /**
     * Public request value, filled only through setMemberId; nothing here checks it for null or
     * empty.
     */
    public String memberId;//会员id
    /**
     * Page kept as a String, so the caller formats the number, e.g. "1" for the first page; no
     * range check happens here.
     */
    public String page;//分页

    /**
     * Returns this so the setters chain, e.g. new
     * HuamCircleListAsyGet(back).setMemberId(id).setPage("2").
     */
    public HuamCircleListAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public HuamCircleListAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    /**
     * The callback's type argument must be HumanCircleListInfo, the type that parser returns.
     */
    public HuamCircleListAsyGet(AsyCallBack<HumanCircleListInfo> back) {
        super(back);
    }

    @Override
    protected HumanCircleListInfo parser(JSONObject t) {
        // TOAST is set before the success check, so it holds the server's message on failure as
        // well; optString yields an empty string when the key is absent.
        TOAST = t.optString("message");
        // optBoolean gives false for a missing or non-boolean success key, so such replies also
        // yield null. On success the JSONObject is serialized back with toString and parsed again
        // by fastjson, so every key lands on the bean, success and message included. Example:
        // {"success":false,"message":"no data"} sets TOAST to "no data" and returns null.
        return t.optBoolean("success") ? JSON.parseObject(t.toString(), HumanCircleListInfo.class) : null;
    }

    /**
     * Receives the whole reply through fastjson's setter binding, so each JSON key needs a setter
     * whose name matches it.
     */
    public static class HumanCircleListInfo {

        private String proxyGroup;

        public String getProxyGroup() {
            return proxyGroup;
        }

        public void setProxyGroup(String proxyGroup) {
            this.proxyGroup = proxyGroup;
        }

        /**
         * Stays 0 when the reply lacks the key, because it is a primitive int.
         */
        private int more;
        private boolean success;
        private String client;
        private String serviceId;
        private String message;
        /**
         * Both lists stay null, not empty, when their key is missing, so readers must null-check
         * them before iterating.
         */
        private List<DataTopBean> data_top;
        private List<DataBottomBean> data_bottom;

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

        public List<DataBottomBean> getData_bottom() {
            return data_bottom;
        }

        public void setData_bottom(List<DataBottomBean> data_bottom) {
            this.data_bottom = data_bottom;
        }

        /**
         * One element of data_top, holding three parallel groups prefixed sys_, business_ and
         * card_, each with an info, a name, a num and a datetime value.
         */
        public static class DataTopBean {

            private String sys_info;
            private String sys_name;
            private int sys_num;
            /**
             * Each datetime is kept as the raw string from the reply; nothing here parses it.
             */
            private String sys_datetime;
            private String business_name;
            private String business_info;
            private int business_num;
            private String business_datetime;
            private int card_num;
            private String card_name;
            private String card_datetime;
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

        /**
         * One element of data_bottom; its boolean flags default to false when a key is absent.
         */
        public static class DataBottomBean {

            private String file;
            private boolean isBlack;
            private String id;
            private String name;
            private boolean isTop;
            private boolean isDisturbed;

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }

            /**
             * fastjson takes the property name isBlack from the setter setIsBlack, the same
             * spelling as the JSON key; isTop and isDisturbed follow the same pattern.
             */
            public boolean isIsBlack() {
                return isBlack;
            }

            public void setIsBlack(boolean isBlack) {
                this.isBlack = isBlack;
            }

            public boolean isIsTop() {
                return isTop;
            }

            public void setIsTop(boolean isTop) {
                this.isTop = isTop;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isIsDisturbed() {
                return isDisturbed;
            }

            public void setIsDisturbed(boolean isDisturbed) {
                this.isDisturbed = isDisturbed;
            }
        }
    }
}
