/*
 * POST to rongyun/resetPwd.action that resets a password. All eight request values come in through
 * the constructor, with no setters. parser keeps the response message in TOAST and returns a
 * BaseBean only when success is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("rongyun/resetPwd.action")
public class ChangeLoginPasswordAllAsyPost extends BaseAsyPost<BaseBean> {
    public String password, anwser, userName, flag, code, currentTime, hashCode, phone;

    /**
     * Parameter order differs from the field list: userName comes first, anwser before password,
     * and the callback last. Each value is stored as given, null included.
     */
    public ChangeLoginPasswordAllAsyPost(String userName, String anwser, String password, String flag, String code, String currentTime, String hashCode, String phone, AsyCallBack<BaseBean> back) {
        super(back);
        this.userName = userName;
        this.anwser = anwser;
        this.password = password;
        this.flag = flag;
        this.code = code;
        this.currentTime = currentTime;
        this.hashCode = hashCode;
        this.phone = phone;
    }

    @Override
    protected BaseBean parser(JSONObject object) {
        TOAST = object.optString("message");
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), BaseBean.class) : null;
    }
}
