/*
 * Extends BaseAsyPost rather than BaseAsyGet, and it takes one member id through a chaining
 * setter. It binds the reply into a list of withdrawal records, each with an amount, an int flag
 * and two time strings.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 提现记录
 */
@HttpInlet(Conn.WITH_DRAW_RECORD)
public class WithDrawRecordAsyPost extends BaseAsyPost<WithDrawRecordAsyPost.WithDrawInfo> {
    /**
     * This is the only request field; it is set through setMemberId, which returns this.
     */
    public String memberId;

    public WithDrawRecordAsyPost setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public WithDrawRecordAsyPost(AsyCallBack<WithDrawInfo> back) {
        super(back);
    }

    @Override
    protected WithDrawInfo successParer(JSONObject t) {
        // The JSON text is bound through the setters. A missing data key leaves the list null.
        return JSON.parseObject(t.toString(), WithDrawInfo.class);
    }

    public static class WithDrawInfo {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * flag 0 is under review (appliedTime); otherwise paid out (dateTime).
         */
        public static class DataBean {
            private String money;
            /**
             * This is a primitive int, so a record with no flag key reads as 0 and is treated as
             * the under-review case.
             */
            private int flag;
            /**
             * Both time fields are bound regardless of flag. The flag decides which one a caller
             * should show.
             */
            private String appliedTime;
            private String dateTime;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public String getAppliedTime() {
                return appliedTime;
            }

            public void setAppliedTime(String appliedTime) {
                this.appliedTime = appliedTime;
            }

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }
        }
    }
}
