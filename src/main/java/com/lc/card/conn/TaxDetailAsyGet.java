/*
 * Fetches tax detail rows for a member within a start and end range, one page at a time, with an
 * extra flag. All request values are strings set through chained setters. parser stores the reply
 * message in TOAST and, on success, binds the whole reply to Info, which carries a sum, a more
 * value and a list of DataBean rows. Any reply that does not report success yields null.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取税费明细
 */
@HttpInlet("tax/getTaxDetail.action")
public class TaxDetailAsyGet extends BaseAsyGet<TaxDetailAsyGet.Info> {
    public String memberId;

    public TaxDetailAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }


    /**
     * start and end are stored exactly as given; no format or ordering check is made here, so
     * start after end is passed on unchanged.
     */
    public String start;

    public TaxDetailAsyGet setStart(String start) {
        this.start = start;
        return this;
    }


    public String end;

    public TaxDetailAsyGet setEnd(String end) {
        this.end = end;
        return this;
    }

    public String page;

    public TaxDetailAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    /**
     * Free-form string held alongside the range; this class gives it no meaning of its own.
     */
    public String flag;

    public TaxDetailAsyGet setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    public TaxDetailAsyGet(AsyCallBack<TaxDetailAsyGet.Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) {
        Info infoBean = null;
        TOAST = o.optString("message");
        if (o.optBoolean("success")) {
            infoBean = com.alibaba.fastjson.JSON.parseObject(o.toString(), Info.class);
        }
        return infoBean;
    }

    /**
     * Mirrors the reply keys sum, message, success, more and data; fastjson fills each through its
     * setter.
     */
    public static class Info {

        /**
         * A primitive double, so it reads 0.0 when the reply has no sum key.
         */
        private double sum;
        private String message;
        private boolean success;
        /**
         * Reads 0 when the key is missing, so a missing value cannot be told apart from an
         * explicit 0.
         */
        private int more;


        /**
         * Null when the reply has no data array; an empty array gives an empty list instead.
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

        public double getSum() {
            return sum;
        }

        public void setSum(double sum) {
            this.sum = sum;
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
         * One detail row; tax, money1 and money2 read 0.0 when absent, while type and date stay
         * null.
         */
        public static class DataBean {
            private String type;
            private String date;
            private double tax;
            private double money1;
            private double money2;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }


            public double getTax() {
                return tax;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }


            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public double getMoney2() {
                return money2;
            }

            public void setMoney2(double money2) {
                this.money2 = money2;
            }

            public double getMoney1() {
                return money1;
            }

            public void setMoney1(double money1) {
                this.money1 = money1;
            }
        }
    }

}
