/*
 * Resolves a batch of user ids to display names and head images for the conversation list. The ids
 * are passed as one string through a chained setter, and fastjson binds the response into a list
 * of rows holding id, name and file.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//按id取头像和名字(会话列表)
@HttpInlet(Conn.getHeadImageAndName)
public class HuamCircleGetNameAsyGet extends BaseAsyGet<HuamCircleGetNameAsyGet.Info> {
    public String ids;//逗号分隔的用户id, 以逗号结尾

    /**
     * The string is stored as given, so building the comma-separated form, trailing comma
     * included, is up to the caller.
     */
    public HuamCircleGetNameAsyGet setIds(String ids) {
        this.ids = ids;
        return this;
    }

    public HuamCircleGetNameAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), Info.class);
    }

    public static class Info {
        /**
         * Each row repeats its id, which lets callers match rows to the requested ids without
         * relying on the order of the list.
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
            private String name;
            private String file;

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
        }
    }
}
