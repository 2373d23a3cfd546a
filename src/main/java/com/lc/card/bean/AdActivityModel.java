package com.lc.card.bean;

//图片浏览实体类: id "0" 为网络图片, 否则为本地文件
public class AdActivityModel {
    public String id;
    public String url;
}
