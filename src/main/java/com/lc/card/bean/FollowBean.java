/*
 * Holds five strings with plain accessors, each null until set. flag is a String, so test it with
 * "0".equals(flag) rather than ==. That form also returns false instead of throwing when flag is
 * null.
 */
package com.lc.card.bean;

//关注/粉丝; flag "0" 未关注
public class FollowBean {
    private String id;
    private String name;
    private String file;
    private String city;
    private String flag;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
