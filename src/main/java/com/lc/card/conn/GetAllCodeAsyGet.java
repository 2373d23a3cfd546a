/*
 * Looks up country or region dialling codes filtered by a name keyword. The keyword goes in
 * through a chained setter, and successParer uses fastjson to bind the response into a list of
 * area and code pairs.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//国家/地区区号, 按名称筛选
@HttpInlet(Conn.getAllCode)
public class GetAllCodeAsyGet extends BaseAsyGet<GetAllCodeAsyGet.Info> {
    public String name;//名称关键字

    public GetAllCodeAsyGet setName(String name) {
        this.name = name;
        return this;
    }

    public GetAllCodeAsyGet(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), Info.class);
    }

    public static class Info {
        /**
         * Null if the response carries no data array.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String area;
            /**
             * Kept as a String, so the code text is stored exactly as the response gives it rather
             * than converted to a number.
             */
            private String code;

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }
}
