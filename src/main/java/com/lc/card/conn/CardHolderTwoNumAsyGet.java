/*
 * Fetches the initial letters present in the member's saved cards, as plain strings. Each letter
 * can be passed to CardHolderTwoAsyGet.setName to load that letter's cards. successParer binds the
 * reply's data array straight into a List<String>.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//名片夹姓名首字母索引
@HttpInlet(Conn.GETFIRSTLETTER)
public class CardHolderTwoNumAsyGet extends BaseAsyGet<CardHolderTwoNumAsyGet.Info> {
    public String memberId;//用户id

    public CardHolderTwoNumAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public CardHolderTwoNumAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), Info.class);
    }

    public static class Info {
        private List<String> data;

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }
    }
}
