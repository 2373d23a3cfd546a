/*
 * Posts a member's changed bank details (the accounts string, a bankId and branchBank) and reduces
 * the reply to BaseBean. The setters only store the given Strings, and no format check of the
 * account happens here. parser puts the server message into TOAST first, then returns the parsed
 * BaseBean when success is true and null otherwise.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("bank/modifyBankInfo.action")
public class ModifyCardInfoAsyPost extends BaseAsyPost<BaseBean>{

    public ModifyCardInfoAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public ModifyCardInfoAsyPost setAccounts(String accounts) {
        this.accounts = accounts;
        return this;
    }

    public ModifyCardInfoAsyPost setBankId(String bankId) {
        this.bankId = bankId;
        return this;
    }

    public ModifyCardInfoAsyPost setBranchBank(String branchBank) {
        this.branchBank = branchBank;
        return this;
    }

    public String memberId;
    public String accounts;
    public String bankId;
    public String branchBank;
    public ModifyCardInfoAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject o) {
        TOAST = o.optString("message");
        return o.optBoolean("success") ? JSON.parseObject(o.toString(), BaseBean.class) : null;
    }
}
