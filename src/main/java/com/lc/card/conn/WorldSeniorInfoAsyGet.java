/*
 * Takes a province and a city through chaining setters and binds the reply's single data object
 * into WorldSeniorInfo. The data object holds the city's id, name, weather image and temperature,
 * plus a list of SeniorBean people with id, name, post, file and impower.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取城市信息和城主
 */
@HttpInlet(Conn.GET_WORLD_SENIOR_INFO)
public class WorldSeniorInfoAsyGet extends BaseAsyGet<WorldSeniorInfoAsyGet.WorldSeniorInfo> {
    public String province;
    /**
     * Sent as a name string together with province. The reply's cityId is the id that matches it.
     */
    public String city;

    public WorldSeniorInfoAsyGet setProvince(String province) {
        this.province = province;
        return this;
    }

    public WorldSeniorInfoAsyGet setCity(String city) {
        this.city = city;
        return this;
    }

    public WorldSeniorInfoAsyGet(AsyCallBack<WorldSeniorInfo> back) {
        super(back);
    }

    @Override
    protected WorldSeniorInfo successParer(JSONObject t) {
        // fastjson binds the nested objects by key through each bean's setters, all the way down
        // to the senior list. Missing keys leave nulls at any level.
        return JSON.parseObject(t.toString(), WorldSeniorInfo.class);
    }

    public static class WorldSeniorInfo {
        /**
         * This is a single object, not a list. It is null when the reply has no data key, so
         * getData().getSenior() would throw in that case.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * province and city are names; cityId is the matching id.
         */
        public static class DataBean {
            private String cityId;
            private String cityName;
            private String weatherImage;
            /**
             * Temperature is kept as text, so any unit or symbol in the reply is carried through
             * unchanged.
             */
            private String temperature;
            /**
             * Null when the reply omits senior; an empty JSON array gives an empty list instead.
             */
            private List<SeniorBean> senior;

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getWeatherImage() {
                return weatherImage;
            }

            public void setWeatherImage(String weatherImage) {
                this.weatherImage = weatherImage;
            }

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public List<SeniorBean> getSenior() {
                return senior;
            }

            public void setSenior(List<SeniorBean> senior) {
                this.senior = senior;
            }

            /**
             * Every field is a String, including id and impower, so numeric JSON values arrive as
             * text, for example 3 becomes "3".
             */
            public static class SeniorBean {
                private String id;
                private String name;
                private String post;
                private String file;
                private String impower;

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

                public String getPost() {
                    return post;
                }

                public void setPost(String post) {
                    this.post = post;
                }

                public String getFile() {
                    return file;
                }

                public void setFile(String file) {
                    this.file = file;
                }

                public String getImpower() {
                    return impower;
                }

                public void setImpower(String impower) {
                    this.impower = impower;
                }
            }
        }
    }
}
