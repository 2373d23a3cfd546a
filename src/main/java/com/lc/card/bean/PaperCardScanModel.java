/*
 * Holds the parsed result of a paper business-card scan as a list of ResultListBean entries, each
 * pairing an integer code with a list of item/value text pairs.
 */
package com.lc.card.bean;

import java.io.Serializable;
import java.util.List;

//纸质名片识别结果: result_list[0].code 为 0 时 data 为识别出的各项(item 名称, value 值)
public class PaperCardScanModel {
    /**
     * Stays null until set, so a caller reading the first entry must check that the list is
     * non-null and non-empty.
     */
    private List<ResultListBean> result_list;

    public List<ResultListBean> getResult_list() {
        return result_list;
    }

    public void setResult_list(List<ResultListBean> result_list) {
        this.result_list = result_list;
    }

    public static class ResultListBean {
        /**
         * A primitive int, so a code missing from the parsed input reads as 0.
         */
        private int code;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Only this innermost class implements Serializable, so a list of items can be serialized
         * apart from its enclosing beans.
         */
        public static class DataBean implements Serializable {
            private String item;
            private String value;

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
