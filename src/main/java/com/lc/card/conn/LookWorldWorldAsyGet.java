/*
 * Requests a page of world dynamics for a member, narrowed by type and world and bounded by max,
 * and maps the reply onto LookWorldInfo. It shares its reply shape with LookWorldFriendAsyGet:
 * counters, a list of LookWorldBean and a city image. parser writes the server message to TOAST
 * and returns null unless success is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.LookWorldBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("world/getWorldDynamic.action")
public class LookWorldWorldAsyGet extends BaseAsyGet<LookWorldWorldAsyGet.LookWorldInfo>{
    public LookWorldWorldAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public LookWorldWorldAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public LookWorldWorldAsyGet setType(String type) {
        this.type = type;
        return this;
    }

    public LookWorldWorldAsyGet setWorld(String world) {
        this.world = world;
        return this;
    }

    /**
     * Like page, max is set as a String, while the reply returns max as an int readable through
     * getMax.
     */
    public LookWorldWorldAsyGet setMax(String max) {
        this.max = max;
        return this;
    }

    public String memberId;
    public String page;
    public String type;
    public String world;
    public String max;
    public LookWorldWorldAsyGet(AsyCallBack<LookWorldInfo> back) {
        super(back);
    }

    @Override
    protected LookWorldInfo parser(JSONObject o) {
        TOAST = o.optString("message");
        // optBoolean treats an absent success key as false, so such a reply yields null rather
        // than an empty LookWorldInfo.
        return o.optBoolean("success") ? JSON.parseObject(o.toString() , LookWorldInfo.class) : null;
    }

    /**
     * Every field is filled by fastjson through the setters below; counters stay 0 and data stays
     * null when the reply omits them, so callers should check data before iterating.
     */
    public static class LookWorldInfo {

        private boolean success;
        private String message;
        /**
         * more and max are plain ints read from the reply; this class attaches no meaning to them.
         */
        private int more;
        private int max;
        private int issueCount;
        private int personCount;
        private List<LookWorldBean> data;
        //城市圖片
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

    }
}
