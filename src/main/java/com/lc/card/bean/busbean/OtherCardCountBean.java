/*
 * Holds two int counts, cardCount and paperCardCount, each with a getter and setter; both read 0
 * until set.
 */
package com.lc.card.bean.busbean;

//名片夹和名片库卡片数的消息实体类
public class OtherCardCountBean {
    private int cardCount;
    private int paperCardCount;

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }

    public int getPaperCardCount() {
        return paperCardCount;
    }

    public void setPaperCardCount(int paperCardCount) {
        this.paperCardCount = paperCardCount;
    }
}
