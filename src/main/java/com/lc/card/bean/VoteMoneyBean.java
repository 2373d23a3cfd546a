/*
 * Holds one amount as a double, which reads 0.0 when never set.
 */
package com.lc.card.bean;

//投票返回: 中得彩蛋金额
public class VoteMoneyBean {
    private double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
