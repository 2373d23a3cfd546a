/*
 * Pairs a group label with its cards. CardHolderLinearRvAdapter makes one row per instance and
 * hands the card list to a grid adapter for that row.
 */
package com.lc.card.bean;

import java.util.List;

//名片夹分组: 组名(首字母, 星标为"*")和组内名片
public class CardHolderBean {
    private String group;
    private List<CardHolderContentBean> cardHolderContentBeans;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public List<CardHolderContentBean> getCardHolderContentBeans() {
        return cardHolderContentBeans;
    }

    public void setCardHolderContentBeans(List<CardHolderContentBean> cardHolderContentBeans) {
        this.cardHolderContentBeans = cardHolderContentBeans;
    }
}
