/*
 * Carries one red-packet detail row as plain String fields with getters and setters, and has no
 * logic or checks; money and time are held as text, not as numbers or dates.
 */
package com.lc.card.bean;

//红包明细
public class RedPacketDetailsBean {
    private String name;
    private String file;
    /**
     * Money is text, so any sum or comparison needs parsing first, and a missing value stays null
     * rather than 0.
     */
    private String money;
    private String info;
    /**
     * A second text field beside info; RedRewardBean.DataBean has the same fields except this one.
     */
    private String info_addition;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
