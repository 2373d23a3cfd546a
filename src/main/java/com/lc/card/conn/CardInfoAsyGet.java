/*
 * Loads either the member's own cards or the cards made on someone's behalf, chosen by flag, and
 * binds them into CardInfo. Setters chain as in the other requests, and successParer uses fastjson
 * to fill the list of DataBean entries. Both result classes implement Serializable, so a loaded
 * list can be written out with Java serialization.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

//会员自己的名片列表
@HttpInlet(Conn.GET_CARD_INFO)
public class CardInfoAsyGet extends BaseAsyGet<CardInfoAsyGet.CardInfo> {
    public String memberId;//用户id
    public String flag;//0 自己的名片, 1 代做名片

    public CardInfoAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public CardInfoAsyGet setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    public CardInfoAsyGet(AsyCallBack<CardInfo> back) {
        super(back);
    }

    @Override
    protected CardInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), CardInfo.class);
    }

    /**
     * Java serialization also needs each field's runtime type to be serializable. For a List,
     * fastjson fills an ArrayList by default, and ArrayList is serializable.
     */
    public static class CardInfo implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Because the class is static nested, serializing an entry does not pull in an outer
         * instance. count is an int that binds as 0 when the reply omits it.
         */
        public static class DataBean implements Serializable {
            private String cardId;
            private String name;
            private String company;
            private String post;
            private String path;
            private int count;
            /**
             * selected binds as false when the reply omits it, and setSelected changes only this
             * object. For example, after setSelected(true) on the second entry, isSelected()
             * returns true for it while the other entries stay false.
             */
            private boolean selected;

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getPost() {
                return post;
            }

            public void setPost(String post) {
                this.post = post;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
