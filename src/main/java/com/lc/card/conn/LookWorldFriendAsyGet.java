/*
 * Requests a page of friend dynamics for a member, with type and max as extra values, and maps the
 * JSON reply onto LookWorldFriendInfo. The chained setters fill public String fields. parser
 * copies the server message into TOAST and returns a parsed object only when success is true,
 * otherwise null, so callers must handle a null result.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.LookWorldBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("world/getFriendDynamic.action")
public class LookWorldFriendAsyGet extends BaseAsyGet<LookWorldFriendAsyGet.LookWorldFriendInfo>{
    public LookWorldFriendAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public LookWorldFriendAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public LookWorldFriendAsyGet setType(String type) {
        this.type = type;
        return this;
    }
    /**
     * max is set as a String here but comes back as an int in LookWorldFriendInfo, so a value read
     * from getMax needs String.valueOf before it is passed back in.
     */
    public LookWorldFriendAsyGet setMax(String max) {
        this.max = max;
        return this;
    }
    public String memberId;
    public String page;
    public String type;
    public String max;
    public LookWorldFriendAsyGet(AsyCallBack<LookWorldFriendAsyGet.LookWorldFriendInfo> back) {
        super(back);
    }

    @Override
    protected LookWorldFriendAsyGet.LookWorldFriendInfo parser(JSONObject o) {
        TOAST = o.optString("message");
        // optBoolean yields false when success is missing or not boolean-like, so such replies
        // also give null; on success the whole reply text is re-parsed by fastjson rather than
        // read key by key.
        return o.optBoolean("success") ? JSON.parseObject(o.toString() , LookWorldFriendAsyGet.LookWorldFriendInfo.class) : null;
    }
    /**
     * Holds the counters, list and city image from one reply; int fields stay 0 and object fields
     * stay null when their keys are absent.
     */
    public static class LookWorldFriendInfo {

        private boolean success;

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

        private int max;
        private int more;
        private String message;
        private int issueCount;
        private int personCount;
        //阵营头像，背景图集合
        private List<LookWorldBean> data;
        //城市图片
        private String cityFile;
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
