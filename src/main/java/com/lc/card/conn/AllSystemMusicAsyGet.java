/*
 * Lists the system music of one type, chosen by typeId, and maps the reply into AllMusicInfo. Each
 * DataBean carries id, name, file and falg from the reply, plus isselsct, a public flag used for
 * list selection. The caller sets typeId through the chainable setter, and successParer does the
 * parsing with fastjson.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//某类型下的系统音乐
@HttpInlet(Conn.GET_ALL_MUSIC_LIST)
public class AllSystemMusicAsyGet extends BaseAsyGet<AllSystemMusicAsyGet.AllMusicInfo> {
    public String typeId;//音乐类型id

    /**
     * Returns this, so it can follow the constructor in one expression.
     */
    public AllSystemMusicAsyGet setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    public AllSystemMusicAsyGet(AsyCallBack<AllMusicInfo> back) {
        super(back);
    }

    @Override
    protected AllMusicInfo successParer(JSONObject t) {
        // Re-reads the org.json reply as text with fastjson. Nested DataBean items are built
        // through their setters.
        return JSON.parseObject(t.toString(), AllMusicInfo.class);
    }

    public static class AllMusicInfo {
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
            /**
             * Defaults to false when the key is absent.
             */
            private boolean falg;
            /**
             * Public, with a getter but no setter, so code marks rows by assigning the field
             * directly. It starts false for every parsed item unless the reply carries a matching
             * key.
             */
            public boolean isselsct;//选中(列表勾选)

            public boolean isIsselsct() {
                return isselsct;
            }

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

            public boolean isFalg() {
                return falg;
            }

            public void setFalg(boolean falg) {
                this.falg = falg;
            }
        }
    }
}
