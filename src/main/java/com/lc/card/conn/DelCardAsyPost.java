/*
 * Posts a card id, a flag and a member id to the card removeCardById path and maps a successful
 * reply onto BaseBean. On failure it returns null, with the server message still kept in TOAST.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.DEL_CARD)
public class DelCardAsyPost extends BaseAsyPost<BaseBean> {

	public String cardId;
	public String flag;
	public String memberId;

	public DelCardAsyPost setCardId(String cardId) {
		this.cardId = cardId;
		return this;
	}
	public DelCardAsyPost setFlag(String flag) {
		this.flag = flag;
		return this;
	}

	public DelCardAsyPost setMemberId(String memberId) {
		this.memberId = memberId;
		return this;
	}

	public DelCardAsyPost(AsyCallBack<BaseBean> back) {
		super(back);
	}

	@Override
	protected BaseBean parser(JSONObject t) {
			this.TOAST = t.optString("message");
		return t.optBoolean("success") ? JSON.parseObject(t.toString(), BaseBean.class) : null;
	}
}
