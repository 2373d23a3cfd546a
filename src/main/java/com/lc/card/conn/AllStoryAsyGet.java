/*
 * Requests one member's card stories and maps the reply into AllStoryInfo, a list of beans with
 * id, title, file and a selected flag. The caller builds the object with a callback and sets
 * memberId through the chainable setter. successParer then binds the reply text with fastjson into
 * the nested beans.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//会员的名片故事列表(关联故事)
@HttpInlet(Conn.GET_ALL_STORY)
public class AllStoryAsyGet extends BaseAsyGet<AllStoryAsyGet.AllStoryInfo> {
    public String memberId;//用户id

    /**
     * Returns this, so setup fits one expression, e.g. new AllStoryAsyGet(back).setMemberId(id).
     */
    public AllStoryAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public AllStoryAsyGet(AsyCallBack<AllStoryInfo> back) {
        super(back);
    }

    @Override
    protected AllStoryInfo successParer(JSONObject t) {
        // Binding is by key name; fastjson skips keys that have no matching property instead of
        // failing.
        return JSON.parseObject(t.toString(), AllStoryInfo.class);
    }

    public static class AllStoryInfo {
        /**
         * Null when the reply omits data.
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
            private String title;
            private String file;
            /**
             * A plain boolean, so it reads false whenever the reply carries no such key. Its
             * setter lets code flip it after parsing.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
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
