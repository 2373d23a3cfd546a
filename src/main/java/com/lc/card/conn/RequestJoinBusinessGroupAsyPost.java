/*
 * Posts an application to "firm/addFirm.action". It uses the same String fields and chained
 * setters as RequestAddBusinessAsyPost, plus firmCityId. Every setter assigns one field and
 * returns this, so a request can be built in one expression, and fields never set stay null.
 * parser copies "message" into TOAST and returns a BaseBean mapped from the full reply only if
 * "success" is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("firm/addFirm.action")
public class RequestJoinBusinessGroupAsyPost extends BaseAsyPost<BaseBean> {
    /**
     * firmCityId sits alongside cityId as a separate value. Setting one never fills the other.
     */
    public String memberId, cityId, address, phone, info, name, filename1_B, filename2_B, filename1, filename2, firmCityId;

    public RequestJoinBusinessGroupAsyPost setRange(String range) {
        this.range = range;
        return this;
    }

    public String range, people, scale;

    public RequestJoinBusinessGroupAsyPost setFilename1(String filename1) {
        this.filename1 = filename1;
        return this;
    }

    /**
     * Has to be called on its own. No other setter copies cityId here.
     */
    public RequestJoinBusinessGroupAsyPost setFirmCityId(String firmCityId) {
        this.firmCityId = firmCityId;
        return this;
    }

    public RequestJoinBusinessGroupAsyPost setFilename1_B(String filename1_B) {
        this.filename1_B = filename1_B;
        return this;
    }

    public RequestJoinBusinessGroupAsyPost setFilename2(String filename2) {
        this.filename2 = filename2;
        return this;
    }

    public RequestJoinBusinessGroupAsyPost setFilename2_B(String filename2_B) {
        this.filename2_B = filename2_B;
        return this;
    }

    public RequestJoinBusinessGroupAsyPost setName(String name) {
        this.name = name;
        return this;
    }

    public RequestJoinBusinessGroupAsyPost setInfo(String info) {
        this.info = info;
        return this;
    }

    public RequestJoinBusinessGroupAsyPost setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public RequestJoinBusinessGroupAsyPost setAddress(String address) {
        this.address = address;
        return this;
    }

    public RequestJoinBusinessGroupAsyPost setPeople(String people) {
        this.people = people;
        return this;
    }

    public RequestJoinBusinessGroupAsyPost setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public RequestJoinBusinessGroupAsyPost setScale(String scale) {
        this.scale = scale;
        return this;
    }

    public RequestJoinBusinessGroupAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public RequestJoinBusinessGroupAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        // A missing or false "success" gives null, and only TOAST then carries the server's
        // explanation.
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), BaseBean.class) : null;
    }
}
