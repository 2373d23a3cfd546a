/*
 * Fetches the pictures of one image-library type, chosen by typeId, and maps the reply into
 * ImageLibInfo. Parsing writes the org.json object back to text and fastjson fills the beans from
 * it. Each DataBean carries the picture's file plus a flag that exists only on the client.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取对应图片库图片
 */
@HttpInlet(Conn.GET_IMAGE_LIB_BY_TYPE)
public class ImageLibByIdAsyGet extends BaseAsyGet<ImageLibByIdAsyGet.ImageLibInfo> {
    public String typeId;

    /**
     * Returns this, so the setter can be chained off the constructor.
     */
    public ImageLibByIdAsyGet setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    public ImageLibByIdAsyGet(AsyCallBack<ImageLibInfo> back) {
        super(back);
    }

    @Override
    protected ImageLibInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), ImageLibInfo.class);
    }

    public static class ImageLibInfo {
        /**
         * Null when the reply omits data, and an empty list when the array is empty.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * select is not sent by the server: the adapter marks the picked picture with it.
         */
        public static class DataBean {
            private String file;
            /**
             * Every picture fastjson creates starts at false because the reply has no such key;
             * clearing an earlier pick is up to whoever sets it.
             */
            private boolean select;

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
