/*
 * Carries the login request for rongyun/login.action and maps its reply. Chained setters fill five
 * public fields (userName, password, hashCode, currentTime and msg), and each returns the same
 * instance so the calls can be strung together. parser keeps the reply's message in TOAST. Only
 * when success is true does it bind the full reply onto the nested LoginInfo bean with fastjson;
 * any other reply yields null. Unlike the login2 and login3 requests in this package, it has no
 * flag or openid field.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 登录
 */
@HttpInlet("rongyun/login.action")
public class LoginAsyPost extends BaseAsyPost<LoginAsyPost.LoginInfo> {
    /**
     * Each setter overwrites its field and returns this, so if the same setter is called twice,
     * the later value wins.
     */
    public LoginAsyPost setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String userName;

    public LoginAsyPost setPassword(String password) {
        this.password = password;
        return this;
    }

    public String password;

    public LoginAsyPost setHashCode(String hashCode) {
        this.hashCode = hashCode;
        return this;
    }

    public LoginAsyPost setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
        return this;
    }

    public LoginAsyPost setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * hashCode is a plain public field. It does not clash with Object.hashCode(), because Java
     * keeps field and method names apart.
     */
    public String hashCode;
    public String currentTime;
    public String msg;

    /**
     * Only constructor; every request field starts null until a setter or a direct assignment
     * fills it.
     */
    public LoginAsyPost(AsyCallBack<LoginInfo> back) {
        super(back);
    }

    @Override
    protected LoginInfo parser(JSONObject jsonObject) {
        // TOAST is set before the success check, so it carries the server text even when parser
        // returns null.
        TOAST = jsonObject.optString("message");
        // A missing, false or non-boolean success yields null. Otherwise the reply text is
        // re-parsed by fastjson into LoginInfo.
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), LoginInfo.class) : null;
    }

    /**
     * Reply bean for this endpoint. Besides the listed keys it also takes memberName and
     * refereeFile. It has no wxName or phone field, so those keys are dropped when the reply
     * carries them.
     */
    public static class LoginInfo {

        /**
         * success : true
         * identity : 身份 0默认 1区长 2队长 3代理 4业务员 5玩家
         * bankId : 1
         * cityId : 城市id
         * refereeName : 队长名字
         * proxyGroupId : 队长id
         * provinceId : 省id
         * message : 留言
         * serviceId : 客服id
         * provinceName : 省
         * token : token
         * proxyGroupId2 : 区长id
         * memberId : 上级id
         * cityName : 市
         * informType : 推送信息类型 0全开 1关闭
         * isPush : 是否开启信鸽1是0否
         * infoDisturb : 战局提醒是否开启1是0否
         * alliedDisturb : 盟主提醒是否开启1是0否
         * memberFile : 上级头像
         */
        private boolean success;
        /**
         * identity defaults to 0 when absent, the same as the listed default code.
         */
        private int identity;
        /**
         * The id fields are text; fastjson turns a numeric reply value such as 1 into "1".
         */
        private String bankId;
        private String cityId;
        private String memberName;
        private String refereeFile;
        private String refereeName;
        private String proxyGroupId;
        private String provinceId;
        private String message;
        private String serviceId;
        private String provinceName;
        private String token;
        private String proxyGroupId2;
        private String memberId;
        private String cityName;
        /**
         * These switch fields are Strings, so checks against the listed codes must compare "0" and
         * "1" as text.
         */
        private String informType;
        private String isPush;
        private String infoDisturb;
        private String alliedDisturb;
        private String memberFile;
        /**
         * chatImage, servicePhone, userMenuId and permissionId are outside the key list above but
         * bind the same way when present.
         */
        private String chatImage;
        private String servicePhone;
        private String userMenuId;

        /**
         * The permissionId field is declared below its accessors. Java allows this, and fastjson
         * binds it through this getter and setter pair.
         */
        public String getPermissionId() {
            return permissionId;
        }

        public void setPermissionId(String permissionId) {
            this.permissionId = permissionId;
        }

        private String permissionId;

        public String getProxyGroupId2() {
            return proxyGroupId2;
        }

        public void setProxyGroupId2(String proxyGroupId2) {
            this.proxyGroupId2 = proxyGroupId2;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getRefereeFile() {
            return refereeFile;
        }

        public void setRefereeFile(String refereeFile) {
            this.refereeFile = refereeFile;
        }

        public String getInformType() {
            return informType;
        }

        public void setInformType(String informType) {
            this.informType = informType;
        }

        public String getIsPush() {
            return isPush;
        }

        public void setIsPush(String isPush) {
            this.isPush = isPush;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getRefereeName() {
            return refereeName;
        }

        public void setRefereeName(String refereeName) {
            this.refereeName = refereeName;
        }

        public String getProxyGroupId() {
            return proxyGroupId;
        }

        public void setProxyGroupId(String proxyGroupId) {
            this.proxyGroupId = proxyGroupId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getInfoDisturb() {
            return infoDisturb;
        }

        public void setInfoDisturb(String infoDisturb) {
            this.infoDisturb = infoDisturb;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getChatImage() {
            return chatImage;
        }

        public void setChatImage(String chatImage) {
            this.chatImage = chatImage;
        }

        /**
         * Returns 0 both for the default identity and for a reply without the key.
         */
        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public String getUserMenuId() {
            return userMenuId;
        }

        public void setUserMenuId(String userMenuId) {
            this.userMenuId = userMenuId;
        }

        /**
         * True on any bean parser returns, since parser gives null instead of a bean for
         * unsuccessful replies.
         */
        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getMemberFile() {
            return memberFile;
        }

        public void setMemberFile(String memberFile) {
            this.memberFile = memberFile;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getAlliedDisturb() {
            return alliedDisturb;
        }

        public void setAlliedDisturb(String alliedDisturb) {
            this.alliedDisturb = alliedDisturb;
        }

    }
}
