/*
 * Gathers six string values through chained setters and parses the server's JSON reply. The
 * message goes into TOAST, and a BaseBean is built only when the reply reports success.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 成名
 */
@HttpInlet("famousPerson/addFamousPerson.action")
public class BecameFamousAsyPost extends BaseAsyPost<BaseBean> {
    /**
     * Each field stays null until its setter runs, and each setter returns this, so calls can be
     * chained in any order.
     */
    public String file;
    public String name;
    public String info;
    public String typeId;
    public String phone;
    public String cardId;

    public BecameFamousAsyPost setFile(String file) {
        this.file = file;
        return this;
    }

    public BecameFamousAsyPost setName(String name) {
        this.name = name;
        return this;
    }

    public BecameFamousAsyPost setInfo(String info) {
        this.info = info;
        return this;
    }

    public BecameFamousAsyPost setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    public BecameFamousAsyPost setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public BecameFamousAsyPost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public BecameFamousAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject json) {
        // optString returns an empty string when the message key is absent, so TOAST gets a
        // non-null value even on failure.
        TOAST = json.optString("message");
        // For {"success":false,"message":"x"}, TOAST becomes x and the result is null, which is
        // also the result when success is missing.
        return json.optBoolean("success") ? JSON.parseObject(json.toString(), BaseBean.class) : null;
    }
}
