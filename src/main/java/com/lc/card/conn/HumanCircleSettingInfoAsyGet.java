/*
 * Asks the member/getConfig.action inlet for the settings that hold between two members, given by
 * memberId1 and memberId2. The parser override copies the message into TOAST and, when success is
 * true, returns a CircleSettingInfo with the isBlack, isTop and isDisturb flags, otherwise null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 人脉圈列表设置信息
 */
@HttpInlet("member/getConfig.action")
public class HumanCircleSettingInfoAsyGet extends BaseAsyGet<HumanCircleSettingInfoAsyGet.CircleSettingInfo> {
    /**
     * Both ids are plain public Strings set through chained setters; neither is checked here.
     */
    public String memberId1;//用户id
    public String memberId2;//被处理用户的id

    public HumanCircleSettingInfoAsyGet setMemberId1(String memberId1) {
        this.memberId1 = memberId1;
        return this;
    }

    public HumanCircleSettingInfoAsyGet setMemberId2(String memberId2) {
        this.memberId2 = memberId2;
        return this;
    }

    public HumanCircleSettingInfoAsyGet(AsyCallBack<CircleSettingInfo> back) {
        super(back);
    }

    @Override
    protected CircleSettingInfo parser(JSONObject t) {
        TOAST = t.optString("message");
        // Any reply without a true success value yields null, so callers must treat null as
        // failure.
        return t.optBoolean("success") ? JSON.parseObject(t.toString(), CircleSettingInfo.class) : null;
    }

    public static class CircleSettingInfo {

        private boolean isBlack;
        private boolean isTop;
        private boolean success;
        private String message;
        /**
         * Bound from the key isDisturb, unlike the isDisturbed key the circle list beans read, so
         * the two spellings must not be swapped; an absent key reads as false.
         */
        private boolean isDisturb;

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

        public boolean isIsDisturb() {
            return isDisturb;
        }

        public void setIsDisturb(boolean isDisturb) {
            this.isDisturb = isDisturb;
        }
    }
}
