/*
 * Carries the login request for the rongyun/login3.action path and maps its reply. The caller
 * either passes all seven values to the long constructor, or uses the short one and assigns the
 * public fields directly, because this class has no chaining setters. When the reply arrives,
 * parser copies its message into TOAST. Only if success is true does it have fastjson bind the
 * whole reply onto the nested Info bean through that bean's setters; otherwise parser returns
 * null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 登录
 */
@HttpInlet("rongyun/login3.action")
public class Login3AsyGet extends BaseAsyPost<Login3AsyGet.Info> {
    /**
     * Request values are held as plain text. The class never checks or trims them, and any left
     * unset stay null.
     */
    public String userName;
    public String password;
    public String hashCode;
    public String currentTime;
    public String msg;
    public String flag;
    public String openid;

    /**
     * Assigns the seven values in parameter order. All of them are Strings, so swapped arguments
     * still compile and land in the wrong field.
     */
    public Login3AsyGet(String userName, String password, String hashCode, String currentTime, String msg, String flag, String openid, AsyCallBack<Info> back) {
        super(back);
        this.userName = userName;
        this.password = password;
        this.hashCode = hashCode;
        this.currentTime = currentTime;
        this.msg = msg;
        this.flag = flag;
        this.openid = openid;
    }

    /**
     * Leaves every request field null, for the caller to assign the public fields directly.
     */
    public Login3AsyGet(AsyCallBack<Login3AsyGet.Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        // The message is stored before the success test, so TOAST holds the server text on failure
        // too; optString yields empty text when the key is absent.
        TOAST = jsonObject.optString("message");
        // optBoolean reads a missing or non-boolean success as false, which gives null. On success
        // the reply is turned back into text so that fastjson can parse it into Info.
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), Info.class) : null;
    }

    /**
     * Login result bean filled by fastjson. Keys with no matching setter are dropped, and keys the
     * reply omits leave their fields at null, false or zero.
     */
    public static class Info {

        /**
         * success : true
         * refereeFile : 一代头像
         * identity : 身份 0默认 1区长 2队长 3代理 4业务员 5玩家
         * memberName : 上级名字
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
        private String refereeFile;
        /**
         * identity is the only int field, so a reply without the key reads as 0, the same value as
         * the listed default code.
         */
        private int identity;
        private String memberName;
        /**
         * bankId and the other id fields are kept as text. A numeric value in the reply is
         * converted to its digits by fastjson, so for example 1 becomes "1".
         */
        private String bankId;
        private String cityId;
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
         * informType, isPush, infoDisturb and alliedDisturb are Strings, so a comparison against
         * the listed codes must use "0" or "1" as text, not numbers.
         */
        private String informType;
        private String isPush;
        private String infoDisturb;
        private String alliedDisturb;
        private String memberFile;
        /**
         * The six fields from here down (chatImage, servicePhone, userMenuId, permissionId, wxName
         * and phone) are not in the key list above, but they are filled the same way when the
         * reply carries those keys.
         */
        private String chatImage;
        private String servicePhone;
        private String userMenuId;
        private String permissionId;
        private String wxName;
        private String phone;

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getProxyGroupId2() {
            return proxyGroupId2;
        }

        public void setProxyGroupId2(String proxyGroupId2) {
            this.proxyGroupId2 = proxyGroupId2;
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

        /**
         * Returns 0 both for the default identity and for a reply that omitted the key, so the two
         * cases cannot be told apart here.
         */
        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        /**
         * A bean returned by parser holds true here, because parser returns null for any reply
         * without a true success flag.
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

        public String getChatImage() {
            return chatImage;
        }

        public void setChatImage(String chatImage) {
            this.chatImage = chatImage;
        }

        public String getProxyGroupId() {
            return proxyGroupId;
        }

        public void setProxyGroupId(String proxyGroupId) {
            this.proxyGroupId = proxyGroupId;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public String getUserMenuId() {
            return userMenuId;
        }

        public void setUserMenuId(String userMenuId) {
            this.userMenuId = userMenuId;
        }

        public String getAlliedDisturb() {
            return alliedDisturb;
        }

        public void setAlliedDisturb(String alliedDisturb) {
            this.alliedDisturb = alliedDisturb;
        }

        public String getPermissionId() {
            return permissionId;
        }

        public void setPermissionId(String permissionId) {
            this.permissionId = permissionId;
        }

        public String getWxName() {
            return wxName;
        }

        public void setWxName(String wxName) {
            this.wxName = wxName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
