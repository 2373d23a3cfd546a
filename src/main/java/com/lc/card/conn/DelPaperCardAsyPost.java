/*
 * Posts one card id to the paperCard removePaperCard path. A reply with success true becomes a
 * BaseBean and anything else becomes null; message is kept in TOAST either way.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.DEL_PAPER_CARD)
public class DelPaperCardAsyPost extends BaseAsyPost<BaseBean> {

	public String cardId;

	public DelPaperCardAsyPost setCardId(String cardId) {
		this.cardId = cardId;
		return this;
	}

	public DelPaperCardAsyPost(AsyCallBack<BaseBean> back) {
		super(back);
	}

	@Override
	protected BaseBean parser(JSONObject t) {
			this.TOAST = t.optString("message");
		return t.optBoolean("success") ? JSON.parseObject(t.toString(), BaseBean.class) : null;
	}
}
