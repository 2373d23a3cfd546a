/*
 * Searches for cards near a point, given as longitude and latitude strings, plus cardId, page and
 * keyId, each set by a setter that returns this. The parser copies the reply message into TOAST
 * and, if success is true, maps the whole reply onto NearCardInfo, whose data list holds one
 * DataBean per card. The keyId in the reply can be passed back through setKeyId with the next page
 * to go on with the same search. Any reply without a true success flag gives null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

@HttpInlet("card/autoSearchCard.action")
public class FindNearCardAsyPost extends BaseAsyPost<FindNearCardAsyPost.NearCardInfo> {

    public String cardId;

    public FindNearCardAsyPost setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    /**
     * Coordinates are held as strings, so their format depends entirely on what the caller passes
     * in.
     */
    public String longitude;
    public FindNearCardAsyPost setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public String latitude;

    public FindNearCardAsyPost setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public String page;

    public FindNearCardAsyPost setPage(String page) {
        this.page = page;
        return this;
    }

    /**
     * Separate from page; the parser never sets it, so it changes only when the caller passes a
     * new value.
     */
    public String keyId;

    public FindNearCardAsyPost setKeyId(String keyId) {
        this.keyId = keyId;
        return this;
    }

    public FindNearCardAsyPost(AsyCallBack<NearCardInfo> back) {
        super(back);
    }

    @Override
    protected NearCardInfo parser(JSONObject object) {
        TOAST = object.optString("message");
        // The whole reply is mapped, so NearCardInfo takes the envelope keys success, message and
        // keyId together with data and more.
        return object.optBoolean("success") ? JSON.parseObject(object.toString(), NearCardInfo.class) : null;
    }

    /**
     * fastjson fills this through its setters, so keys without a matching property are skipped; if
     * the reply lacks "data", getData returns null, not an empty list.
     */
    public static class NearCardInfo {

        private boolean success;
        private String keyId;

        private String message;
        /**
         * An int that defaults to 0 when the reply omits it; the class itself never reads it.
         */
        private int more;

        /**
         * Each element is built into a DataBean by fastjson; the order is kept as in the reply
         * array.
         */
        private List<DataBean> data;

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getKeyId() {
            return keyId;
        }

        public void setKeyId(String keyId) {
            this.keyId = keyId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One card in the result; each property defaults to null, 0 or false when its key is
         * missing.
         */
        public static class DataBean {
            private String cardPost;
            private String cardName;
            private String cardId;
            private String cardFile;

            private String cardCompany;

            /**
             * Defaults to 0 if the key is missing from the card entry.
             */
            private int store;

            /**
             * The accessor pair isNeglect and setNeglect gives fastjson the property name
             * "neglect", so that reply key fills this field.
             */
            private boolean isNeglect;

            public String getCardPost() {
                return cardPost;
            }

            public void setCardPost(String cardPost) {
                this.cardPost = cardPost;
            }

            public String getCardName() {
                return cardName;
            }

            public void setCardName(String cardName) {
                this.cardName = cardName;
            }

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public String getCardFile() {
                return cardFile;
            }

            public void setCardFile(String cardFile) {
                this.cardFile = cardFile;
            }

            public int getStore() {
                return store;
            }

            public void setStore(int store) {
                this.store = store;
            }

            public String getCardCompany() {
                return cardCompany;
            }

            public void setCardCompany(String cardCompany) {
                this.cardCompany = cardCompany;
            }

            public boolean isNeglect() {
                return isNeglect;
            }

            public void setNeglect(boolean neglect) {
                isNeglect = neglect;
            }
        }
    }
}
