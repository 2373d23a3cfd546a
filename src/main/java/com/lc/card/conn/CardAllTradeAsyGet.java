/*
 * Loads one level of the industry list: either the top level or the children of one parent
 * industry. Setters chain, and successParer binds the reply into AllTradeInfo, a list of id and
 * name pairs.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//行业列表: level 1 一级行业, level 2 为 tradeId 下的二级行业
@HttpInlet(Conn.GET_ALL_CARD_TRADES)
public class CardAllTradeAsyGet extends BaseAsyGet<CardAllTradeAsyGet.AllTradeInfo> {
    public String level;//1 或 2
    public String tradeId;//上级行业id (level 2)

    public CardAllTradeAsyGet setLevel(String level) {
        this.level = level;
        return this;
    }

    public CardAllTradeAsyGet setTradeId(String tradeId) {
        this.tradeId = tradeId;
        return this;
    }

    public CardAllTradeAsyGet(AsyCallBack<AllTradeInfo> back) {
        super(back);
    }

    /**
     * fastjson binds the whole reply, but only the data key is read, so a reply without data gives
     * a null list.
     */
    @Override
    protected AllTradeInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), AllTradeInfo.class);
    }

    public static class AllTradeInfo {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * An id from this list can be fed back through setTradeId with level "2" to load that
         * entry's children, so each round trip walks one level down.
         */
        public static class DataBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
