/*
 * Requests all missions with no parameters and binds the reply into rows of id, name and file.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

//所有任务
@HttpInlet(Conn.GET_ALL_MISSION)
public class AllMissionAsyGet extends BaseAsyGet<AllMissionAsyGet.AllMissionInfo> {

    public AllMissionAsyGet(AsyCallBack<AllMissionInfo> back) {
        super(back);
    }

    @Override
    protected AllMissionInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), AllMissionInfo.class);
    }

    public static class AllMissionInfo {
        /**
         * Null rather than empty when the reply has no data, so guard it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Rows implement Serializable, so one mission row can be serialized on its own; the outer
         * AllMissionInfo can't.
         */
        public static class DataBean implements Serializable {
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
