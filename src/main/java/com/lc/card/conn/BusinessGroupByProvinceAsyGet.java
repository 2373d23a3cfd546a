/*
 * Searches business groups by keyword and province, one page at a time, and maps the reply into
 * BusinessGroupByProvinceInfo. The result holds a list of summary beans, an int more and a firmId
 * string at the top level. The four request fields are set through chainable setters, each
 * returning this, e.g. new
 * BusinessGroupByProvinceAsyGet(back).setMemberId(m).setProvinceId(p).setPage("1"). Each summary
 * carries a subset of the detail fields in BusinessGroupDetailsAsyGet, namely name, file800, city
 * and scale, plus id and identify.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//按省份/名称搜索商圈(分页)
@HttpInlet(Conn.GET_BUSINESS_GROUP_BY_PROVINCE)
public class BusinessGroupByProvinceAsyGet extends BaseAsyGet<BusinessGroupByProvinceAsyGet.BusinessGroupByProvinceInfo> {
    public String memberId;//用户id
    public String name;//关键字
    public String provinceId;//省份id
    /**
     * A string, so page 3 is passed as "3".
     */
    public String page;//页码

    public BusinessGroupByProvinceAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BusinessGroupByProvinceAsyGet setName(String name) {
        this.name = name;
        return this;
    }

    public BusinessGroupByProvinceAsyGet setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public BusinessGroupByProvinceAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public BusinessGroupByProvinceAsyGet(AsyCallBack<BusinessGroupByProvinceInfo> back) {
        super(back);
    }

    @Override
    protected BusinessGroupByProvinceInfo successParer(JSONObject t) {
        // Re-reads the reply text with fastjson by key name.
        return JSON.parseObject(t.toString(), BusinessGroupByProvinceInfo.class);
    }

    public static class BusinessGroupByProvinceInfo {
        private List<DataBean> data;
        /**
         * 0 when the reply omits the key.
         */
        private int more;
        /**
         * Sits beside the list, not inside each entry, so one value covers the whole page; null
         * when absent.
         */
        private String firmId;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public String getFirmId() {
            return firmId;
        }

        public void setFirmId(String firmId) {
            this.firmId = firmId;
        }

        public static class DataBean {
            /**
             * The only id in these summaries; the detail bean has none, so a caller opening a
             * detail keeps this value.
             */
            private String id;
            private String name;
            private String file800;
            private String city;
            private String scale;
            /**
             * Kept as the reply's string; nothing here interprets it.
             */
            private String identify;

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

            public String getFile800() {
                return file800;
            }

            public void setFile800(String file800) {
                this.file800 = file800;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getScale() {
                return scale;
            }

            public void setScale(String scale) {
                this.scale = scale;
            }

            public String getIdentify() {
                return identify;
            }

            public void setIdentify(String identify) {
                this.identify = identify;
            }
        }
    }
}
