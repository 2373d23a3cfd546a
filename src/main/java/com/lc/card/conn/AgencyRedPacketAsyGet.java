/*
 * GET request for the redBag/getProxyRedBag action, paged by memberId and a page string. The reply
 * is parsed into the nested AgencyRedPacketInfo, which has the same four fields as
 * AgencyIncomeDetailsAsyGet.AgencyIncomeInfo but is a separate type.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.RedPacketDetailsBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//获取我的红包   代理红包列表
@HttpInlet("redBag/getProxyRedBag.action")
public class AgencyRedPacketAsyGet extends BaseAsyGet<AgencyRedPacketAsyGet.AgencyRedPacketInfo> {

    public String memberId;
    /**
     * Page is passed as text, so a page number must be converted to a string before setPage.
     */
    public String page;

    public AgencyRedPacketAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public AgencyRedPacketAsyGet setPage(String page) {
        this.page = page;
        return this;
    }


    public AgencyRedPacketAsyGet(AsyCallBack<AgencyRedPacketInfo> back) {
        super(back);
    }

    /**
     * Saves message in TOAST, returns null unless success is true, and otherwise lets fastjson
     * build AgencyRedPacketInfo, list items included.
     */
    @Override
    protected AgencyRedPacketAsyGet.AgencyRedPacketInfo parser(JSONObject t) {
        TOAST = t.optString("message");
        if (t.optBoolean("success")) {
            AgencyRedPacketAsyGet.AgencyRedPacketInfo info = JSON.parseObject(t.toString(), AgencyRedPacketAsyGet.AgencyRedPacketInfo.class);
            return info;
        }
        return null;
    }

    public static class AgencyRedPacketInfo{
        private boolean success;
        /**
         * Copied from the reply's more key as an int; 0 when that key is missing.
         */
        private int more;
        private String message;
        /**
         * Null if the reply has no data key, otherwise the list of RedPacketDetailsBean items in
         * reply order.
         */
        private List<RedPacketDetailsBean> data;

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

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<RedPacketDetailsBean> getData() {
            return data;
        }

        public void setData(List<RedPacketDetailsBean> data) {
            this.data = data;
        }
    }
}
