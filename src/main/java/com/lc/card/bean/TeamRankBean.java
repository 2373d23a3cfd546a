/*
 * Wraps a list of ranking rows, each holding a name, a file reference and a count, all as Strings.
 */
package com.lc.card.bean;

import java.util.List;

//排位/排行榜: 团队成员的头像, 名字和计数
public class TeamRankBean {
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
         * The count is text, so ranking by it needs numeric parsing; a plain string sort would put
         * "10" before "9".
         */
        private String count;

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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
