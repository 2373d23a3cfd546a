/*
 * Wraps a list of reward rows that have the same String fields as RedPacketDetailsBean but no
 * info_addition, with accessors only.
 */
package com.lc.card.bean;

import java.util.List;

//红包奖金(任务奖励/领袖奖励)
public class RedRewardBean {
    /**
     * Null until set, so an absent list and an empty list are different states for callers.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String file;
        /**
         * Kept as a String, so arithmetic needs parsing first, and a missing value is null, not
         * zero.
         */
        private String money;
        private String info;
        private String time;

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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
