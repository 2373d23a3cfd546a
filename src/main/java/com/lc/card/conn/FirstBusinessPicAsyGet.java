/*
 * Fetches the header image of the brand alliance section, taking no request parameters. fastjson
 * binds the response into a single nested DataBean.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

//品牌联盟头图
@HttpInlet(Conn.GET_FIRST_BUSINESS_PIC)
public class FirstBusinessPicAsyGet extends BaseAsyGet<FirstBusinessPicAsyGet.FirstBusinessPicInfo> {

    public FirstBusinessPicAsyGet(AsyCallBack<FirstBusinessPicInfo> back) {
        super(back);
    }

    @Override
    protected FirstBusinessPicInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), FirstBusinessPicInfo.class);
    }

    public static class FirstBusinessPicInfo {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * The only image field that gets bound. fastjson drops any other keys in the data
             * object because no setter matches them, and this field is null if its key is absent.
             */
            private String file1200;

            public String getFile1200() {
                return file1200;
            }

            public void setFile1200(String file1200) {
                this.file1200 = file1200;
            }
        }
    }
}
