/*
 * Carries a list of DataBean rows next to an int named more, which reads 0 until set. Every row
 * field is a String, money and time included, so nothing here parses amounts or dates, and each
 * reads null until set. The class only stores what its setters receive and adds no checks.
 */
package com.lc.card.bean;

import java.util.List;

//业绩列表(全部/单销售/同供应)
public class AgencyBean {
    private int more;
    /**
     * May be null rather than empty when never set, so callers check it before iterating.
     */
    private List<DataBean> data;

    public int getMore() {
        return more;
    }

    public void setMore(int more) {
        this.more = more;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has the same fields as BlockDetailsBean.DataBean plus status, but it is a separate type, so
     * rows of the two can't be swapped.
     */
    public static class DataBean {
        private String name;
        private String file;
        private String money;
        private String info;
        private String info_addition;
        private String status;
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

        public String getInfo_addition() {
            return info_addition;
        }

        public void setInfo_addition(String info_addition) {
            this.info_addition = info_addition;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
