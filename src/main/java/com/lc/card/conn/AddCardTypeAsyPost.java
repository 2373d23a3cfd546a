/*
 * Builds a request that adds a card type for a member, then turns the JSON reply into an
 * AddCardInfo that holds the new type's id and name.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//添加名片类型, 返回新类型
@HttpInlet(Conn.ADD_CARD_TYPE)
public class AddCardTypeAsyPost extends BaseAsyPost<AddCardTypeAsyPost.AddCardInfo> {
    public String memberId;//用户id
    public String type;//类型名称

    /**
     * Setters return this, so memberId and type can be set in one chained call when the request is
     * built.
     */
    public AddCardTypeAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public AddCardTypeAsyPost setType(String type) {
        this.type = type;
        return this;
    }

    public AddCardTypeAsyPost(AsyCallBack<AddCardInfo> back) {
        super(back);
    }

    @Override
    protected AddCardInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), AddCardInfo.class);
    }

    public static class AddCardInfo {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String typeId;
            private String type;

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
