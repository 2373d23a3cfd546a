/*
 * Fetches one page of the world attention list for a member and turns the JSON reply into a
 * FollowListInfo. Callers chain setMemberId and setPage. parser then turns the reply JSONObject
 * into the result type bound to the AsyCallBack given to the constructor, and also leaves the
 * server message in TOAST.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.FollowBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("world/getAttentionList.action")
public class LookWorldFollowListAsyGet extends BaseAsyGet<LookWorldFollowListAsyGet.FollowListInfo> {
    public LookWorldFollowListAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public LookWorldFollowListAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public String memberId;
    public String page;
    public LookWorldFollowListAsyGet(AsyCallBack<LookWorldFollowListAsyGet.FollowListInfo> back) {
        super(back);
    }

    @Override
    protected LookWorldFollowListAsyGet.FollowListInfo parser(JSONObject o) {
        // Stored before the success check, so a failure message still reaches TOAST; optString
        // gives an empty string when the key is missing.
        TOAST = o.optString("message");
        return o.optBoolean("success") ? JSON.parseObject(o.toString() , LookWorldFollowListAsyGet.FollowListInfo.class) : null;
    }

    /**
     * Fields are filled by fastjson from the top-level keys of the reply; an absent more stays 0
     * and an absent data stays null.
     */
    public static class FollowListInfo {

        private int more;
        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }
        private String message;
        private boolean success;
        private List<FollowBean> data;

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
