/*
 * Runs a paged people search on behalf of a member, filtered by name, sex, province, city and
 * trade. Each filter and the page number are set through chained setters that all return this, so
 * a request can be built as one chain after construction. successParer uses fastjson to bind the
 * response into HumanSearchInfo: one page of DataBean rows plus a more value.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

//人脉圈搜索(分页)
@HttpInlet(Conn.HUMAN_SEARCH)
public class HumanCircleSearchAsyGet extends BaseAsyGet<HumanCircleSearchAsyGet.HumanSearchInfo> {
    public String memberId;//用户id
    public String name;//姓名
    public String sex;//性别
    public String provinceId;//省份id
    public String cityId;//城市id
    public String tradeId;//职位id
    /**
     * Every filter, page included, is a String. Filters left unset stay null, and turning a page
     * number into text is up to the caller.
     */
    public String page;//页码

    public HumanCircleSearchAsyGet setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public HumanCircleSearchAsyGet setName(String name) {
        this.name = name;
        return this;
    }

    public HumanCircleSearchAsyGet setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public HumanCircleSearchAsyGet setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public HumanCircleSearchAsyGet setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public HumanCircleSearchAsyGet setTradeId(String tradeId) {
        this.tradeId = tradeId;
        return this;
    }

    public HumanCircleSearchAsyGet setPage(String page) {
        this.page = page;
        return this;
    }

    public HumanCircleSearchAsyGet(AsyCallBack<HumanSearchInfo> back) {
        super(back);
    }

    @Override
    protected HumanSearchInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), HumanSearchInfo.class);
    }

    public static class HumanSearchInfo {
        private List<DataBean> data;
        /**
         * An int taken from the response, 0 when absent; this class makes no paging decision from
         * it.
         */
        private int more;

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

        /**
         * One search hit holding an id, name, file string and city name, each null when its key is
         * absent.
         */
        public static class DataBean {
            private String id;
            private String name;
            private String file;
            private String city;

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

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }
        }
    }
}
