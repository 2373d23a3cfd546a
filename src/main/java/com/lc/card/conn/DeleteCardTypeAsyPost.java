/*
 * Posts a member id and a card type id to the card deleteCardType path. The parser stores message
 * in TOAST before checking success, so a refused deletion still exposes the server's text while
 * returning null.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.DEL_CARD_TYPE)
public class DeleteCardTypeAsyPost extends BaseAsyPost<BaseBean> {

	public String memberId;
	public String typeId;

	public DeleteCardTypeAsyPost setMemberId(String memberId) {
		this.memberId = memberId;
		return this;
	}
	public DeleteCardTypeAsyPost setTypeId(String typeId) {
		this.typeId = typeId;
		return this;
	}

	public DeleteCardTypeAsyPost(AsyCallBack<BaseBean> back) {
		super(back);
	}

	@Override
	protected BaseBean parser(JSONObject t) {
		this.TOAST = t.optString("message");
		return t.optBoolean("success") ? JSON.parseObject(t.toString(), BaseBean.class) : null;
	}
}
