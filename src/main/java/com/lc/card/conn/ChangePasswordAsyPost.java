/*
 * POST to member/changePassword.action carrying eight values supplied only through the
 * constructor. parser sets TOAST from the message and returns a fastjson BaseBean when success is
 * true, else null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/changePassword.action")
public class ChangePasswordAsyPost extends BaseAsyPost<BaseBean> {
    public String password,answer, memberId, flag, code, currentTime, hashCode, phone;

    /**
     * The argument order (memberId, password, answer, flag, code, currentTime, hashCode, phone,
     * then the callback) must be matched by callers, since every argument is a String and a swap
     * will still compile.
     */
    public ChangePasswordAsyPost(String memberId, String password, String answer, String flag, String code, String currentTime, String hashCode, String phone, AsyCallBack<BaseBean> back) {
        super(back);
        this.memberId = memberId;
        this.password = password;
        this.answer = answer;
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
