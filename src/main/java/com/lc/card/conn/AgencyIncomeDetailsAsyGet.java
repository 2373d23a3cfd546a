/*
 * GET request for the redBag/getProxyIncome action that takes memberId and a page string and
 * returns one page of RedPacketDetailsBean entries, wrapped in the nested AgencyIncomeInfo along
 * with success, message and more.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.RedPacketDetailsBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//收益明细   代理收益明细
@HttpInlet("redBag/getProxyIncome.action")
public class AgencyIncomeDetailsAsyGet extends BaseAsyGet<AgencyIncomeDetailsAsyGet.AgencyIncomeInfo> {

    public String memberId;
    /**
     * Page is held as a string, so callers convert the page number themselves, for example 2 as
     * "2".
     */
    public String page;

    public AgencyIncomeDetailsAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public AgencyIncomeDetailsAsyGet setPage(String page) {
        this.page = page;
        return this;
    }


    public AgencyIncomeDetailsAsyGet(AsyCallBack<AgencyIncomeInfo> back) {
        super(back);
    }

    /**
     * Puts message into TOAST, returns null unless success is true, then lets fastjson build
     * AgencyIncomeInfo from the whole reply, including each item of data.
     */
    @Override
    protected AgencyIncomeDetailsAsyGet.AgencyIncomeInfo parser(JSONObject t) {
        TOAST = t.optString("message");
        if (t.optBoolean("success")) {
            AgencyIncomeDetailsAsyGet.AgencyIncomeInfo info = JSON.parseObject(t.toString(), AgencyIncomeDetailsAsyGet.AgencyIncomeInfo.class);
            return info;
        }
        return null;
    }

    public static class AgencyIncomeInfo{
        private boolean success;
        /**
         * Read as an int from the reply's more key; stays 0 when the key is absent.
         */
        private int more;
        private String message;
        /**
         * Null when the reply has no data key; otherwise one RedPacketDetailsBean per array
         * element, in reply order.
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
