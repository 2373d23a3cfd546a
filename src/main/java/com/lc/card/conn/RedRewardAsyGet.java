/*
 * Asks "redBag/getRedBagBonus.action" for one member's red-bag bonus summary and turns the reply
 * into a RedRewardInfo. The caller sets memberId with the chained setter, and the callback given
 * to the constructor goes to BaseAsyGet. For each reply, parser copies "message" into TOAST. Only
 * when "success" is true does it map the whole reply onto RedRewardInfo with fastjson; otherwise
 * it returns null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("redBag/getRedBagBonus.action")
public class RedRewardAsyGet extends BaseAsyGet<RedRewardAsyGet.RedRewardInfo> {
    public String memberId;

    /**
     * Returns this, so the setter can be chained straight after the constructor.
     */
    public RedRewardAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public RedRewardAsyGet(AsyCallBack<RedRewardInfo> back) {
        super(back);
    }

    @Override
    protected RedRewardInfo parser(JSONObject jsonObject) {
        // optString gives an empty string when "message" is absent, so every reply overwrites
        // TOAST, whether it succeeded or not.
        TOAST = jsonObject.optString("message");
        // optBoolean is false when "success" is missing or not a boolean. Such replies give null
        // rather than a partly filled bean.
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), RedRewardInfo.class) : null;
    }

    /**
     * Mirrors the top level of the reply. fastjson fills data, success and message through these
     * setters.
     */
    public static class RedRewardInfo {

        private DataBean data;
        private boolean success;
        private String message;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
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

        /**
         * Holds the payload under "data": three int counts and two double amounts. Any key missing
         * from the reply leaves its field at 0.
         */
        public static class DataBean {

            private int taskCount;
            private int allCount;
            private int leaderCount;
            private double allMoney;
            private double remain;

            public double getRemain() {
                return remain;
            }

            public void setRemain(double remain) {
                this.remain = remain;
            }

            public double getAllMoney() {
                return allMoney;
            }

            public void setAllMoney(double allMoney) {
                this.allMoney = allMoney;
            }

            public int getTaskCount() {
                return taskCount;
            }

            public void setTaskCount(int taskCount) {
                this.taskCount = taskCount;
            }

            public int getAllCount() {
                return allCount;
            }

            public void setAllCount(int allCount) {
                this.allCount = allCount;
            }

            public int getLeaderCount() {
                return leaderCount;
            }

            public void setLeaderCount(int leaderCount) {
                this.leaderCount = leaderCount;
            }
        }
    }
}
