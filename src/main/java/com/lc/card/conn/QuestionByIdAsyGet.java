/*
 * Fetches the security question for the member given to the constructor and binds the reply into
 * QuestionByIdAsyGetDataBean.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 获取安全问题
 */
@HttpInlet(Conn.GETQUESTIONBYID)
public class QuestionByIdAsyGet extends BaseAsyGet<QuestionByIdAsyGet.QuestionByIdAsyGetDataBean> {
    /**
     * Set only in the constructor; there is no setter for it.
     */
    public String memberId;

    public QuestionByIdAsyGet(String memberId, AsyCallBack<QuestionByIdAsyGetDataBean> back) {
        super(back);
        this.memberId = memberId;
    }

    /**
     * fastjson reads the question key from the re-serialized reply; a reply without that key
     * leaves question null.
     */
    @Override
    protected QuestionByIdAsyGetDataBean successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), QuestionByIdAsyGetDataBean.class);
    }

    /**
     * question sits at the top level of the reply.
     */
    public static class QuestionByIdAsyGetDataBean {
        private String question;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
