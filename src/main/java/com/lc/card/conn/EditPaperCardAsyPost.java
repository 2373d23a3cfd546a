/*
 * Carries the fields of a paper card update, each stored by a setter that returns this so calls
 * can be chained. The parser puts the reply's message into TOAST and returns a BaseBean only when
 * the success flag is true, otherwise null. Fields left unset stay null, since the constructor
 * only hands the callback to the superclass.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("paperCard/updatePaperCard.action")
public class EditPaperCardAsyPost extends BaseAsyPost<BaseBean> {

    public String memberId;

    public EditPaperCardAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public String cardId;
    public EditPaperCardAsyPost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public String name;
    public EditPaperCardAsyPost setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * bakName is kept apart from name; setting one leaves the other unchanged.
     */
    public String bakName;

    public EditPaperCardAsyPost setBakName(String bakName) {
        this.bakName = bakName;
        return this;
    }

    public String post;
    public EditPaperCardAsyPost setPost(String post) {
        this.post = post;
        return this;
    }

    public String company;

    public EditPaperCardAsyPost setCompany(String company) {
        this.company = company;
        return this;
    }

    public String address;

    public EditPaperCardAsyPost setAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * Phone numbers fill five numbered slots set one at a time, so setting phone3 alone leaves
     * phone1, phone2, phone4 and phone5 null.
     */
    public String phone1;

    public EditPaperCardAsyPost setPhone1(String phone1) {
        this.phone1 = phone1;
        return this;
    }

    public String phone2;

    public EditPaperCardAsyPost setPhone2(String phone2) {
        this.phone2 = phone2;
        return this;
    }

    public String phone3;

    public EditPaperCardAsyPost setPhone3(String phone3) {
        this.phone3 = phone3;
        return this;
    }

    public String phone4;

    public EditPaperCardAsyPost setPhone4(String phone4) {
        this.phone4 = phone4;
        return this;
    }

    public String phone5;

    public EditPaperCardAsyPost setPhone5(String phone5) {
        this.phone5 = phone5;
        return this;
    }

    public EditPaperCardAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject object) {
        TOAST = object.optString("message");
        // optBoolean returns false for a missing key, so an incomplete reply returns null even
        // though TOAST has already been set.
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), BaseBean.class) : null;
    }
}
