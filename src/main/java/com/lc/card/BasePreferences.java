/*
 * Wraps the app's named key-value store with a typed getter and setter for each session or
 * settings field. Each getter supplies its own default, and cleanAllInfo writes those same
 * defaults back for the session fields on logout.
 */
package com.lc.card;

import com.zcx.helper.app.AppPreferences;

public class BasePreferences extends AppPreferences {
    public BasePreferences(String name) {
        super(name);
    }

    /**
     * 是否引导
     *
     * @param data
     */
    public void setIsGuide(boolean data) {
        putBoolean("isGuide", data);
    }

    public boolean getIsGuide() {
        // Defaults to false until setIsGuide stores a value.
        return getBoolean("isGuide", false);
    }

    /**
     * token
     *
     * @param data
     */
    public void setToken(String data) {
        putString("token", data);
    }

    public String getToken() {
        return getString("token", "");
    }

    /**
     * userid
     *
     * @param data
     */
    public void setUserId(String data) {
        putString("userId", data);
    }

    public String getUserId() {
        // Returns "" when no user is stored; BaseActivity's receiver uses isEmpty on this value to
        // decide whether to show the dialog.
        return getString("userId", "");
    }

    /**
     * 用户名
     *
     * @param data
     */
    public void setUserName(String data) {
        putString("user_name", data);
    }

    public String getUserName() {
        return getString("user_name", "");
    }

    /**
     * 头像
     *
     * @param data
     */
    public void setUserHeadFile(String data) {
        putString("headFile", data);
    }

    public String getUserHeadFile() {
        return getString("headFile", "");
    }

    /**
     * 手机
     */
    public String getUserPhone() {
        return getString("user_phone", "");
    }

    public void setUserPhone(String data) {
        putString("user_phone", data);
    }

    /**
     * 城市
     *
     * @param data
     */
    public void setUserCity(String data) {
        putString("user_city", data);
    }

    public String getUserCity() {
        return getString("user_city", "");
    }

    /**
     * 省份
     *
     * @param
     */
    public void setUserProvince(String data) {
        putString("province", data);
    }

    /**
     * Reads the "province" key, which setUserProvince writes.
     */
    public String getProvicne() {
        return getString("province", "");
    }


    public void setUserCityId(String data) {
        putString("cityId", data);
    }

    public String getUserCityId() {
        return getString("cityId", "");
    }
    public void setUserCityName(String data) {
        putString("cityName", data);
    }

    public String getUserCityName() {
        return getString("cityName", "");
    }

    public void setUserProvinceId(String data) {
        putString("provinceId", data);
    }

    public String getUserProvinceId() {
        return getString("provinceId", "");
    }
    public void setUserProvinceName(String data) {
        putString("provinceName", data);
    }

    public String getUserProvinceName() {
        return getString("provinceName", "");
    }

    /**
     * 推荐人名字
     *
     * @param data
     */
    public void setRecommendName(String data) {
        putString("recommendName", data);
    }

    public String getRecommendName() {
        return getString("recommendName", "");
    }

    /**
     * 推荐人头像
     *
     * @param data
     */
    public void setRecommendFile(String data) {
        putString("recommendFile", data);
    }

    public String getRecommendFile() {
        return getString("recommendFile", "");
    }

    /**
     * 身份
     *
     * @param data
     */
    public void setIdentity(int data) {
        putInt("identity", data);
    }

    public int getIdentity() {
        // Defaults to 100 when unset, and cleanAllInfo writes back the same value.
        return getInt("identity", 100);
    }

    public void setProxyGroupId(String data) {
        putString("proxyGroupId", data);
    }

    public String getProxyGroupId() {
        return getString("proxyGroupId", "");
    }

    public void setProxyGroupId2(String data) {
        putString("proxyGroupId2", data);
    }

    public String getProxyGroupId2() {
        return getString("proxyGroupId2", "");
    }

    public void setServiceId(String data) {
        putString("serviceId", data);
    }

    public String getServiceId() {
        return getString("serviceId", "");
    }

    public void setUserMenuId(String data) {
        putString("userMenuId", data);
    }

    public String getUserMenuId() {
        return getString("userMenuId", "");
    }

    public void setPermissionId(String data) {
        putString("permissionId", data);
    }

    public String getPermissionId() {
        return getString("permissionId", "");
    }

    public void setServicePhone(String data) {
        putString("servicePhone", data);
    }

    public String getServicePhone() {
        return getString("servicePhone", "");
    }

    public void setIsPush(String data) {
        putString("isPush", data);
    }

    public String getIsPush() {
        // Stored as a string and defaults to "0"; infoDisturb and alliedDisturb follow the same
        // pattern.
        return getString("isPush", "0");
    }

    /**
     * 通知方式
     *
     * @param data
     */
    public void setInformType(boolean data) {
        putBoolean("informType", data);
    }

    public boolean getInformType() {
        return getBoolean("informType", false);
    }

    public void setInfoDisturb(String data) {
        putString("infoDisturb", data);
    }

    public String getInfoDisturb() {
        return getString("infoDisturb", "0");
    }

    public void setAlliedDisturb(String data) {
        putString("alliedDisturb", data);
    }

    public String getAlliedDisturb() {
        return getString("alliedDisturb", "0");
    }

    public void setChatImage(String data) {
        putString("chatImage", data);
    }

    public String getChatImage() {
        return getString("chatImage", "");
    }

    /**
     * Token 是否改变
     *
     * @param data
     */
    public void setIsChangeMyToken(boolean data) {
        putBoolean("isChangeMyToken", data);
    }

    /**
     * Reads the "isChangeMyToken" key, which setIsChangeMyToken writes.
     */
    public boolean getIsChangeMyInfo() {
        return getBoolean("isChangeMyToken", false);
    }

    /**
     * 银行卡
     *
     * @param data
     */
    public void setBankId(String data) {
        putString("bankId", data);
    }

    public String getBankId() {
        return getString("bankId", "");
    }

    /**
     * 本地视频图片
     *
     * @param data
     */
    public void setOnePic(String data) {
        putString("onePic", data);
    }

    public String getOnePic() {
        return getString("onePic", "");
    }

    /**
     * 本地视频图片名字
     *
     * @param data
     */
    public void setOnePicName(String data) {
        putString("onePicName", data);
    }

    public String getOnePicName() {
        return getString("onePicName", "");
    }

    /**
     * 微信名字
     *
     * @param data
     */
    public void setWxName(String data) {
        putString("wxName", data);
    }

    public String getWxName() {
        return getString("wxName", "");
    }

    /**
     * 登录时间
     *
     * @param data
     */
    public void setLoginTime(long data) {
        putLong("loginTime", data);
    }

    public long getLoginTime() {
        // Defaults to 0, which cleanAllInfo also restores.
        return getLong("loginTime", 0);
    }

    /**
     * Resets each session key to the same default its getter returns, so after this call the
     * getters read as if nothing had been stored. isGuide, bankId, onePic and onePicName are not
     * touched and keep their values.
     */
    public void cleanAllInfo() {
        putString("token", "");
        putString("userId", "");
        putString("user_name", "");
        putString("headFile", "");
        putString("user_phone", "");
        putString("user_city", "");
        putString("province", "");
        putString("provinceId", "");
        putString("provinceName", "");
        putString("cityId", "");
        putString("cityName", "");
        putString("recommendName", "");
        putString("recommendFile", "");
        // identity is restored to 100 rather than 0, matching getIdentity's default.
        putInt("identity", 100);
        putString("proxyGroupId", "");
        putString("proxyGroupId2", "");
        putString("serviceId", "");
        putString("userMenuId", "");
        putString("permissionId", "");
        putString("servicePhone", "");
        // These flags go back to "0" and false, the getters' defaults, rather than being cleared
        // to empty.
        putString("isPush", "0");
        putBoolean("informType", false);
        putString("infoDisturb", "0");
        putString("alliedDisturb", "0");
        putString("chatImage", "");
        putString("wxName", "");
        putBoolean("isChangeMyToken", false);
        putLong("loginTime", 0);

    }
}
