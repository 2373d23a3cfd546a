/*
 * Loads a card's visit statistics together with one page of its visitors. The caller sets cardId
 * and page with chained setters, the inherited request code sends them, and successParer binds the
 * JSON into CardCountInfo. That result carries the summary counts alongside the page of DataBean
 * visitor entries.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//名片统计: 访问数与访客列表(分页)
@HttpInlet(Conn.CARD_COUNT_INFO)
public class CardCountAsyGet extends BaseAsyGet<CardCountAsyGet.CardCountInfo> {
    public String cardId;//名片id
    public String page;//页码

    public CardCountAsyGet setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public CardCountAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public CardCountAsyGet(AsyCallBack<CardCountInfo> back) {
        super(back);
    }

    /**
     * fastjson binds by property name, so each count comes from the reply key of the same name.
     * Int fields the reply omits stay 0, and the strings and the list stay null.
     */
    @Override
    protected CardCountInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), CardCountInfo.class);
    }

    /**
     * The counters all, today, month and storeCount are part of each page's result next to the
     * visitor list. file is a single string at the result level, separate from each visitor's own
     * file.
     */
    public static class CardCountInfo {
        private List<DataBean> data;
        private int more;
        private String file;
        private int all;
        private int today;
        private int month;
        private int storeCount;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public int getToday() {
            return today;
        }

        public void setToday(int today) {
            this.today = today;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getStoreCount() {
            return storeCount;
        }

        public void setStoreCount(int storeCount) {
            this.storeCount = storeCount;
        }

        /**
         * One visitor entry. time is kept as the raw String the server sends and is not parsed.
         */
        public static class DataBean {
            private String id;
            private String name;
            private String file;
            private String time;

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

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
