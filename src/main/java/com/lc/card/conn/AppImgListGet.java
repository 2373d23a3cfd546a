/*
 * Fetches the app screenshot list. The reply's data array is bound straight to a List of String,
 * one entry per image, with no bean per item.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//应用截图列表(分享页)
@HttpInlet(Conn.GETAPPPICTURE)
public class AppImgListGet extends BaseAsyGet<AppImgListGet.AppImgListInfo> {

    public AppImgListGet(AsyCallBack<AppImgListInfo> back) {
        super(back);
    }

    @Override
    protected AppImgListInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), AppImgListInfo.class);
    }

    public static class AppImgListInfo {
        /**
         * Null when the reply has no data key.
         */
        private List<String> data;

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }
    }
}
