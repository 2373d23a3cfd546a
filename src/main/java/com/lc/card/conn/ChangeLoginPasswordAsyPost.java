/*
 * POST to member/changeLoginPassword.action with a member id, a new password and an answer, all
 * fixed at construction. parser stores the message in TOAST and yields a BaseBean on success, null
 * otherwise.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/changeLoginPassword.action")
public class ChangeLoginPasswordAsyPost extends BaseAsyPost<BaseBean> {
    public String password, answer, memberId;

    /**
     * memberId comes first here, although it is declared last among the fields.
     */
    public ChangeLoginPasswordAsyPost(String memberId, String password, String answer, AsyCallBack<BaseBean> back) {
        super(back);
        this.memberId = memberId;
        this.password = password;
        this.answer = answer;
    }

    @Override
    protected BaseBean parser(JSONObject object) {
        TOAST = object.optString("message");
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), BaseBean.class) : null;
    }
}
