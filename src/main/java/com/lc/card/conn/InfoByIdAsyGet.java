/*
 * Fetches one member's stored details so that an application form can be filled in again, and maps
 * the reply into ProvinceInfo. The member is picked by memberId, set through a chaining setter
 * before the request runs. Parsing serialises the org.json object to text and lets fastjson fill
 * each matching setter. Keys with no matching property, such as success and message, are skipped.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取名人详细信息（申请回填）
 */
@HttpInlet(Conn.getInfoById)
public class InfoByIdAsyGet extends BaseAsyGet<InfoByIdAsyGet.ProvinceInfo> {
    public String memberId;

    /**
     * Returns this, so the call can chain off the constructor.
     */
    public InfoByIdAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public InfoByIdAsyGet(AsyCallBack<ProvinceInfo> back) {
        super(back);
    }

    /**
     * The values sit at the top level of the reply, beside success and message.
     */
    @Override
    protected ProvinceInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), ProvinceInfo.class);
    }

    /**
     * Every field is a String, so ids and the phone arrive as text, and a missing key leaves null
     * rather than an empty string.
     */
    public static class ProvinceInfo {
        private String imageUrl;
        private String name;
        private String info;
        private String typeName;
        private String typeId;
        private String phone;
        private String cardId;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }
    }
}
