/*
 * Two ints with plain accessors. Both read 0 until set, so an unset value looks the same as a real
 * 0.
 */
package com.lc.card.bean;

//投票彩蛋: 位置和金额
public class EggModel {
    private int num;
    private int money;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
