/*
 * Fetches a member's order list for a period, one page at a time, along with the period's totals.
 * Callers set memberId and page, plus either flag or start and end, through setters that return
 * this. successParer binds the reply into SearchListByTimeInfo. Its data object carries the
 * totals, the more marker and the list of orders, so a caller pages by raising page while more is
 * not 0.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 按时间查询订单列表
 */
@HttpInlet(Conn.SEARCH_LIST_BY_TIME)
public class SearchListByTimeData extends BaseAsyGet<SearchListByTimeData.SearchListByTimeInfo> {
    public String memberId;
    public String page;
    /**
     * flag picks a fixed period; start and end give a range instead. Whichever is not used stays
     * null.
     */
    public String flag;
    /**
     * start and end are plain text and are passed on as given, with no check in this class.
     */
    public String start;
    public String end;

    public SearchListByTimeData setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public SearchListByTimeData setPage(String page) {
        this.page = page;
        return this;
    }

    public SearchListByTimeData setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    public SearchListByTimeData setStart(String start) {
        this.start = start;
        return this;
    }

    public SearchListByTimeData setEnd(String end) {
        this.end = end;
        return this;
    }

    /**
     * Takes only the callback; the period and the page come from the setters.
     */
    public SearchListByTimeData(AsyCallBack<SearchListByTimeInfo> back) {
        super(back);
    }

    /**
     * fastjson binds the top-level data object, and its counts and nested list are filled in the
     * same pass. A reply without data leaves the whole object null.
     */
    @Override
    protected SearchListByTimeInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), SearchListByTimeInfo.class);
    }

    /**
     * flag 1 yesterday, 2 today, 3 history; a range search sends start and end instead of flag.
     */
    public static class SearchListByTimeInfo {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * all, proxy and resale are the totals of the period; more is 0 on the last page of list.
         */
        public static class DataBean {
            /**
             * The totals are ints, so any total missing from the reply reads 0.
             */
            private int all;
            private int proxy;
            private int resale;
            /**
             * Also an int, so a reply without more reads 0, the same as a last page, and paging
             * stops there.
             */
            private int more;
            /**
             * Null when the reply has no list; otherwise one ListBean per order.
             */
            private List<ListBean> list;

            public int getAll() {
                return all;
            }

            public void setAll(int all) {
                this.all = all;
            }

            public int getProxy() {
                return proxy;
            }

            public void setProxy(int proxy) {
                this.proxy = proxy;
            }

            public int getResale() {
                return resale;
            }

            public void setResale(int resale) {
                this.resale = resale;
            }

            public int getMore() {
                return more;
            }

            public void setMore(int more) {
                this.more = more;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One order row. money and time are text, so a sum needs money parsed first, e.g.
             * "12.5" and "7.5" give 20.0.
             */
            public static class ListBean {
                private String file;
                private String name;
                private String info;
                private String money;
                private String time;

                public String getFile() {
                    return file;
                }

                public void setFile(String file) {
                    this.file = file;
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

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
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
}
