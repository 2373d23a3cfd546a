/*
 * Two public string fields, name and num, with no methods or checks.
 */
package com.lc.card.bean;

//获取国家列表实体类
public class ChooseCountryModel {
    public String name;
    public String num;
}
