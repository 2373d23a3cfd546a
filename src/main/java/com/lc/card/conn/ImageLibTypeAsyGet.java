/*
 * Fetches the list of image-library types, with no request parameters, and maps the reply into
 * ImageLibTypeInfo. Parsing writes the org.json object back to text so that fastjson can fill the
 * beans by setter name. Apart from this parse step and the callback type, the class adds nothing
 * to its base class.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取图片库类型
 */
@HttpInlet(Conn.GET_IMAGE_LIB_TYPE)
public class ImageLibTypeAsyGet extends BaseAsyGet<ImageLibTypeAsyGet.ImageLibTypeInfo> {

    public ImageLibTypeAsyGet(AsyCallBack<ImageLibTypeInfo> back) {
        super(back);
    }

    @Override
    protected ImageLibTypeInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), ImageLibTypeInfo.class);
    }

    public static class ImageLibTypeInfo {
        /**
         * Null if the reply has no data key; an empty array gives an empty list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Kept as a string, exactly as fastjson reads it from the reply.
             */
            private String id;
            private String name;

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
        }
    }
}
