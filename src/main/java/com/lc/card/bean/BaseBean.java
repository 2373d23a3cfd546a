package com.lc.card.bean;

//只关心成功与否的返回; 提示文字由请求类放入 TOAST
public class BaseBean {
}
