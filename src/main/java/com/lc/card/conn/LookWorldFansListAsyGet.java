/*
 * Requests one page of the fan list from world/getFansList.action and maps the reply. setMemberId
 * and setPage chain on the same instance to fill the request fields. parser keeps the message in
 * TOAST and, only when success is true, binds the reply onto FansListInfo.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.FollowBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取粉丝列表
 */
@HttpInlet("world/getFansList.action")
public class LookWorldFansListAsyGet extends BaseAsyGet<LookWorldFansListAsyGet.FansListInfo> {
    public LookWorldFansListAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String memberId;

    public LookWorldFansListAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public String page;

    public LookWorldFansListAsyGet(AsyCallBack<FansListInfo> back) {
        super(back);
    }

    @Override
    protected FansListInfo parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        // Yields null for any reply whose success is missing or false; the reply is turned back
        // into text so fastjson can parse it.
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), FansListInfo.class) : null;
    }

    public static class FansListInfo {
        /**
         * success : true
         * message :
         * data : []
         */

        private boolean success;
        private String message;
        /**
         * more is outside the key list above and reads 0 if absent. data becomes a list of
         * FollowBean: empty for an empty array, and null when the key is missing.
         */
        private int more;
        private List<FollowBean> data;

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

        public List<FollowBean> getData() {
            return data;
        }

        public void setData(List<FollowBean> data) {
            this.data = data;
        }
    }
}
