/*
 * Fetches one page of resale red packets. Callers set memberId and page through chained setters.
 * parser stores the reply message in TOAST and, on success, binds the reply to
 * SingleSellRedPacketInfo, which wraps a list of RedPacketDetailsBean; any other reply yields
 * null.
 */
package com.lc.card.conn;

import com.lc.card.bean.RedPacketDetailsBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取转卖红包
 */
@HttpInlet("redBag/getResaleRedBag.action")
public class SingleSellRedPacketAsyGet extends BaseAsyGet<SingleSellRedPacketAsyGet.SingleSellRedPacketInfo> {
    public String memberId;

    public SingleSellRedPacketAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String page;

    public SingleSellRedPacketAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public SingleSellRedPacketAsyGet(AsyCallBack<SingleSellRedPacketAsyGet.SingleSellRedPacketInfo> back) {
        super(back);
    }

    @Override
    protected SingleSellRedPacketInfo parser(JSONObject o) {
        SingleSellRedPacketInfo infoBean = null;
        TOAST = o.optString("message");
        if (o.optBoolean("success")) {
            infoBean = com.alibaba.fastjson.JSON.parseObject(o.toString(), SingleSellRedPacketInfo.class);
        }
        return infoBean;
    }

    /**
     * Mirrors the reply keys success, message, more and data, filled through the setters by
     * fastjson.
     */
    public static class SingleSellRedPacketInfo {

        private boolean success;
        private String message;
        /**
         * An int that reads 0 when the reply has no more key, so a missing value looks the same as
         * an explicit 0.
         */
        private int more;
        /**
         * Null when data is absent, which is different from an empty list; check before iterating.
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
