/*
 * Request object for the story endpoint in @HttpInlet: firmId is set through a chainable setter,
 * and parser yields an Info on a successful reply or null otherwise.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("storyFirm/getStory.action")
public class getStoryAsyGet extends BaseAsyGet<getStoryAsyGet.Info> {

    public getStoryAsyGet setFirmId(String firmId) {
        this.firmId = firmId;
        return this;
    }

    public String firmId;

    public getStoryAsyGet(AsyCallBack<getStoryAsyGet.Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        return jsonObject.optBoolean("success") ? JSON.parseObject(jsonObject.toString(), Info.class) : null;
    }

    /**
     * Info declares no fields, so a successful parse carries no reply data; only null versus
     * non-null tells failure from success.
     */
    public static class Info {

    }
}
