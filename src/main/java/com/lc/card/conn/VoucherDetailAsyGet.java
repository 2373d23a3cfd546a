/*
 * Carries a member id, a flag and a page, set through chaining setters. It binds the reply into
 * Info, which holds three counts, the paging flag and a page of voucher entries. Each entry keeps
 * a code and start and end strings.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取代金券详情
 */
@HttpInlet(Conn.getVoucherDetail)
public class VoucherDetailAsyGet extends BaseAsyGet<VoucherDetailAsyGet.Info> {
    public String memberId;
    /**
     * This is the flag value described on Info, sent as a string such as "2" rather than an int.
     */
    public String flag;
    public String page;

    public VoucherDetailAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public VoucherDetailAsyGet setFlag(String flag) {
        this.flag = flag;
        return this;
    }

    /**
     * Page is a String like the other fields. The paging flag on Info says whether another page
     * exists.
     */
    public VoucherDetailAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public VoucherDetailAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info successParer(JSONObject t) {
        // The JSON text is bound by key through the setters. Absent int keys become 0 and an
        // absent data key stays null.
        return JSON.parseObject(t.toString(), Info.class);
    }

    /**
     * flag 1 unused, 2 used, 3 expired; count1..count3 count each kind. more is 0 on the last page.
     */
    public static class Info {
        /**
         * These are primitive ints, so a count missing from the reply reads as 0 rather than null;
         * it is not possible to tell "none" from "not sent".
         */
        private int count1;
        private int count2;
        private int count3;
        private int more;
        /**
         * Null when the reply omits data, even if the counts are nonzero.
         */
        private List<DataBean> data;

        public int getCount1() {
            return count1;
        }

        public void setCount1(int count1) {
            this.count1 = count1;
        }

        public int getCount2() {
            return count2;
        }

        public void setCount2(int count2) {
            this.count2 = count2;
        }

        public int getCount3() {
            return count3;
        }

        public void setCount3(int count3) {
            this.count3 = count3;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * start and end keep the reply's text as it is; no date parsing happens here.
         */
        public static class DataBean {
            private String code;
            private String start;
            private String end;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }
        }
    }
}
