/*
 * Fetches a member's whole circle list from the member/getCircleInfoNoPage.action inlet in one
 * request, with no page value. The caller sets memberId through a chained setter and passes an
 * AsyCallBack typed to Info. The parser override always copies the reply's message into the
 * inherited TOAST field. It returns a fastjson-built Info only when success is true, and null for
 * any other reply. Info carries both a data_top list and a data_bottom list but, unlike the paged
 * variant, no more counter, so everything arrives in the one reply.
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
@HttpInlet("member/getCircleInfoNoPage.action")
public class HuamCircleNoPageListAsyGet extends BaseAsyGet<HuamCircleNoPageListAsyGet.Info> {
    /**
     * Sole request value; chained through setMemberId, with no validation in this class.
     */
    public String memberId;//会员id

    /**
     * Returns this so the request object can be built and configured in one expression.
     */
    public HuamCircleNoPageListAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    /**
     * Info is the type both this callback and parser use, so they must change together.
     */
    public HuamCircleNoPageListAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject t) {
        // TOAST is filled before the success test so a failed reply's message still reaches the
        // caller; an absent key gives an empty string.
        TOAST = t.optString("message");
        // Returns null unless success is a true boolean in the reply; on success the JSONObject is
        // turned back into text and handed to fastjson, which maps each key onto Info through its
        // setters.
        return t.optBoolean("success") ? JSON.parseObject(t.toString(), Info.class) : null;
    }

    /**
     * Its own copy of the reply model, so an Info from this request is a different type from the
     * one in HuamCircleListAsyGet.
     */
    public static class Info {

        /**
         * Filled from the proxyGroup key when present, otherwise left null.
         */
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
         * Each list is null when its key is absent and empty only when the server sends an empty
         * array.
         */
        private List<DataTopBean> data_top;
        private List<DataBottomBean> data_bottom;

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
         * One data_top element, with sys_, business_ and card_ groups that each have info, name,
         * num and datetime values.
         */
        public static class DataTopBean {

            private String sys_info;
            private String sys_name;
            /**
             * An absent num key reads as 0 because the field is a primitive int.
             */
            private int sys_num;
            private String sys_datetime;
            private String business_name;
            private String business_info;
            private int business_num;
            private String business_datetime;
            private int card_num;
            private String card_name;
            /**
             * All datetime values are kept as received, with no parsing or time-zone handling
             * here.
             */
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
         * One data_bottom element: an id, a name and a file string plus three boolean flags.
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
             * fastjson derives the property isBlack from setIsBlack, which matches the JSON key;
             * the same holds for isTop and isDisturbed, and each flag is false when its key is
             * missing.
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
