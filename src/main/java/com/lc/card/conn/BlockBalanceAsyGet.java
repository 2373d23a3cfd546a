/*
 * Fetches a member's frozen balance into BlockBalanceInfo. Its data is one object with balance and
 * ceo strings, and the caller sets memberId through the chainable setter.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//冻结金额
@HttpInlet(Conn.GET_BLOCK_BALANCE)
public class BlockBalanceAsyGet extends BaseAsyGet<BlockBalanceAsyGet.BlockBalanceInfo> {
    public String memberId;//用户id

    public BlockBalanceAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BlockBalanceAsyGet(AsyCallBack<BlockBalanceInfo> back) {
        super(back);
    }

    @Override
    protected BlockBalanceInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), BlockBalanceInfo.class);
    }

    public static class BlockBalanceInfo {
        /**
         * A single bean, null when the reply lacks data.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * The amount stays a string as the reply gave it. Arithmetic needs parsing first, e.g.
             * new BigDecimal(getBalance()), after a null check, since a missing key leaves it
             * null.
             */
            private String balance;
            private String ceo;

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getCeo() {
                return ceo;
            }

            public void setCeo(String ceo) {
                this.ceo = ceo;
            }
        }
    }
}
