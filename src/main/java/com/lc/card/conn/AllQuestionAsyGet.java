/*
 * Fetches the list of security questions and maps the reply into AllQuestionInfo, a list of id and
 * issues pairs. The constructor takes only the callback, typed on the same AllQuestionInfo that
 * successParer builds, and no request field is set.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//密保问题列表
@HttpInlet(Conn.GET_ALL_QUESTION)
public class AllQuestionAsyGet extends BaseAsyGet<AllQuestionAsyGet.AllQuestionInfo> {

    public AllQuestionAsyGet(AsyCallBack<AllQuestionInfo> back) {
        super(back);
    }

    @Override
    protected AllQuestionInfo successParer(JSONObject t) {
        // The org.json object is written back to text and read again by fastjson, which matches
        // keys to setters by name, so an "issues" key fills setIssues.
        return JSON.parseObject(t.toString(), AllQuestionInfo.class);
    }

    public static class AllQuestionInfo {
        /**
         * Null when the reply has no data key, so callers check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            private String issues;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIssues() {
                return issues;
            }

            public void setIssues(String issues) {
                this.issues = issues;
            }
        }
    }
}
