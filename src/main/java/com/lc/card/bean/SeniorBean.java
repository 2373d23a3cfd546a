/*
 * Holds one member record as five String fields with accessors; every field, id included, is text
 * and defaults to null.
 */
package com.lc.card.bean;

//城市生涯会成员
public class SeniorBean {
    private String id;
    private String name;
    private String file;
    private String post;
    /**
     * Stored as text with no range check, so any string the caller sets is kept as given.
     */
    private String impower;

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

    public void setPost(String post) {
        this.post = post;
    }

    public String getImpower() {
        return impower;
    }

    public void setImpower(String impower) {
        this.impower = impower;
    }
}
