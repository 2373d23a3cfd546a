/*
 * Carries a list of DataBean entries next to an int named more, which reads 0 until set. Each
 * entry keeps four strings with plain accessors, none of them checked, and each null until set.
 */
package com.lc.card.bean;

import java.util.List;

//名人列表
public class FamousInfo {
    private int more;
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

    public static class DataBean {
        /**
         * Named cardId rather than id, unlike FollowBean and CardHolderContentBean, so code that
         * expects getId won't find it here.
         */
        private String cardId;
        private String name;
        private String file;
        /**
         * type is a String, so compare its value with equals, not with ==.
         */
        private String type;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
