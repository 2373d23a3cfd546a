/*
 * Gathers a person's details, two identity-side file values and bank account fields in public
 * fields, each set by its own chainable setter. The parser copies the reply's message into TOAST
 * and returns a BaseBean only when the success flag is true, otherwise null. Nothing here
 * validates or links the values; each field stays null unless its setter is called.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("bank/addBankInfo.action")
public class EditCardInfoAsyPost extends BaseAsyPost<BaseBean> {

    public String memberId;

    public EditCardInfoAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String name;

    public EditCardInfoAsyPost setName(String name) {
        this.name = name;
        return this;
    }

    public String sex;

    public EditCardInfoAsyPost setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String phone;

    public EditCardInfoAsyPost setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String address;

    public EditCardInfoAsyPost setAddress(String address) {
        this.address = address;
        return this;
    }

    public String idCard;

    public EditCardInfoAsyPost setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    /**
     * sideFile and otherSideFile are separate slots; setting one does not touch the other.
     */
    public String sideFile;

    public EditCardInfoAsyPost setSideFile(String sideFile) {
        this.sideFile = sideFile;
        return this;
    }

    public String otherSideFile;

    public EditCardInfoAsyPost setOtherSideFile(String otherSideFile) {
        this.otherSideFile = otherSideFile;
        return this;
    }

    /**
     * name2 is a field apart from name, so the two can differ; neither setter copies into the
     * other.
     */
    public String name2;

    public EditCardInfoAsyPost setName2(String name2) {
        this.name2 = name2;
        return this;
    }

    public String accounts;

    public EditCardInfoAsyPost setAccounts(String accounts) {
        this.accounts = accounts;
        return this;
    }

    /**
     * bankId and branchBank are independent strings; no check ties the branch to the bank id.
     */
    public String bankId;

    public EditCardInfoAsyPost setBankId(String bankId) {
        this.bankId = bankId;
        return this;
    }

    public String branchBank;

    public EditCardInfoAsyPost setBranchBank(String branchBank) {
        this.branchBank = branchBank;
        return this;
    }

    /**
     * Only the callback is passed up; all payload fields begin as null.
     */
    public EditCardInfoAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject object) {
        // The message is kept even on failure, and optString gives an empty string if the key is
        // missing.
        TOAST = object.optString("message");
        // A missing or non-boolean "success" counts as false, so such a reply yields null instead
        // of a bean.
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), BaseBean.class) : null;
    }
}
