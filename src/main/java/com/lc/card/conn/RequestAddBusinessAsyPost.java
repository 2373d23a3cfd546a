/*
 * Posts a business application to "business/addBusiness.action". All inputs are public String
 * fields, and each one's setter returns this, so a caller can configure the whole request in one
 * chained expression. A field whose setter is never called stays null. parser stores the reply's
 * "message" in TOAST. It returns a BaseBean built from the full reply only when "success" is true,
 * and null otherwise.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("business/addBusiness.action")
public class RequestAddBusinessAsyPost extends BaseAsyPost<BaseBean> {
    /**
     * The file-name fields come in plain and _B pairs. Each has its own setter, and none is
     * derived from another.
     */
    public String memberId, cityId, address, phone, info, name, filename1_B, filename2_B, filename1, filename2;

    public RequestAddBusinessAsyPost setRange(String range) {
        this.range = range;
        return this;
    }

    /**
     * range, people and scale are declared after setRange but belong to the same set of request
     * fields.
     */
    public String range, people, scale;

    public RequestAddBusinessAsyPost setFilename1(String filename1) {
        this.filename1 = filename1;
        return this;
    }

    public RequestAddBusinessAsyPost setFilename1_B(String filename1_B) {
        this.filename1_B = filename1_B;
        return this;
    }

    public RequestAddBusinessAsyPost setFilename2(String filename2) {
        this.filename2 = filename2;
        return this;
    }

    public RequestAddBusinessAsyPost setFilename2_B(String filename2_B) {
        this.filename2_B = filename2_B;
        return this;
    }

    public RequestAddBusinessAsyPost setName(String name) {
        this.name = name;
        return this;
    }

    public RequestAddBusinessAsyPost setInfo(String info) {
        this.info = info;
        return this;
    }

    public RequestAddBusinessAsyPost setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public RequestAddBusinessAsyPost setAddress(String address) {
        this.address = address;
        return this;
    }

    public RequestAddBusinessAsyPost setPeople(String people) {
        this.people = people;
        return this;
    }

    public RequestAddBusinessAsyPost setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public RequestAddBusinessAsyPost setScale(String scale) {
        this.scale = scale;
        return this;
    }

    public RequestAddBusinessAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public RequestAddBusinessAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        // On failure the result is null, and the only detail kept is the server message in TOAST.
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), BaseBean.class) : null;
    }
}
