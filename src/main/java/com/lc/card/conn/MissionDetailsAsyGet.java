/*
 * Fetches the details of one task, chosen by id, and maps the reply into MissionDetailsInfo.
 * Unlike the list replies, data here holds a single object, so its type is DataBean and not a
 * List. Inside it, the task's file, title, two introductions, rewards and dates come as strings,
 * sum comes as an int, and the participants come as a nested InfoBean list. fastjson builds all
 * three levels by setter name from the text of the org.json reply.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取任务详情
 */
@HttpInlet(Conn.GET_MISSION_DETAILS)
public class MissionDetailsAsyGet extends BaseAsyGet<MissionDetailsAsyGet.MissionDetailsInfo> {
    public String id;

    /**
     * Returns this, so the id can be set in the same expression that builds the request.
     */
    public MissionDetailsAsyGet setId(String id) {
        this.id = id;
        return this;
    }

    public MissionDetailsAsyGet(AsyCallBack<MissionDetailsInfo> back) {
        super(back);
    }

    @Override
    protected MissionDetailsInfo successParer(JSONObject t) {
        return JSON.parseObject(t.toString(), MissionDetailsInfo.class);
    }

    public static class MissionDetailsInfo {
        /**
         * Null if the reply has no data key, in which case none of the fields below can be
         * reached, so check it first.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * sum is the number of participants.
         */
        public static class DataBean {
            private String file;
            private String title;
            /**
             * introduction1 and introduction2 are two separate text blocks, filled from keys of
             * the same names.
             */
            private String introduction1;
            private String introduction2;
            private String rewards;
            /**
             * start and end stay as the server's text; nothing here parses them into dates.
             */
            private String start;
            private String end;
            /**
             * An int, so fastjson fills it from the reply's number, and a missing key leaves 0.
             */
            private int sum;
            /**
             * Null when the reply omits info; an empty array gives an empty list.
             */
            private List<InfoBean> info;

            public String getFile() {
                return file;
            }

            public void setFile(String file) {
                this.file = file;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntroduction1() {
                return introduction1;
            }

            public void setIntroduction1(String introduction1) {
                this.introduction1 = introduction1;
            }

            public String getIntroduction2() {
                return introduction2;
            }

            public void setIntroduction2(String introduction2) {
                this.introduction2 = introduction2;
            }

            public String getRewards() {
                return rewards;
            }

            public void setRewards(String rewards) {
                this.rewards = rewards;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public int getSum() {
                return sum;
            }

            public void setSum(int sum) {
                this.sum = sum;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public void setInfo(List<InfoBean> info) {
                this.info = info;
            }

            /**
             * One participant: count is the number of cards it sold.
             */
            public static class InfoBean {
                private String file;
                private String name;
                /**
                 * An int like sum, so a missing key reads as 0 cards.
                 */
                private int count;
                private String city;

                public String getFile() {
                    return file;
                }

                public void setFile(String file) {
                    this.file = file;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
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
}
