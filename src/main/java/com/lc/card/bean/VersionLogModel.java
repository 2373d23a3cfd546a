/*
 * Wraps the Android version log as a list of entries, each with a version string and a date
 * string.
 */
package com.lc.card.bean;

import java.util.List;

//版本日志
public class VersionLogModel {
    private List<DataAndriodBean> data_andriod;

    public List<DataAndriodBean> getData_andriod() {
        return data_andriod;
    }

    public void setData_andriod(List<DataAndriodBean> data_andriod) {
        this.data_andriod = data_andriod;
    }

    public static class DataAndriodBean {
        /**
         * Version and date are both plain text, so comparing versions or ordering by date needs
         * parsing by the caller.
         */
        private String version;
        private String date;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
