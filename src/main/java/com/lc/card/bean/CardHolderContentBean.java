/*
 * Stores one card's details as plain fields with getters and setters and no checks. The strings
 * read null and isStar reads 0 until set. CardHolderLinearRvAdapter passes the tapped instance on
 * to its click callback.
 */
package com.lc.card.bean;

//名片夹中的一张名片
public class CardHolderContentBean {
    private String id;
    private String name;
    private String bName;
    private String company;
    private String myCompany;
    private String post;
    private String path;
    private String type;
    /**
     * This is an int, not a boolean, and this class neither limits its values nor gives them a
     * meaning.
     */
    private int isStar;
    /**
     * Kept on the card itself, apart from the label of the CardHolderBean that lists it. Nothing
     * here keeps the two equal.
     */
    private String group;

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

    /**
     * The accessors are getbName and setbName, with a lowercase b, so search for that spelling.
     */
    public String getbName() {
        return bName;
    }

    public void setbName(String bName) {
        this.bName = bName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMyCompany() {
        return myCompany;
    }

    public void setMyCompany(String myCompany) {
        this.myCompany = myCompany;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }
}
