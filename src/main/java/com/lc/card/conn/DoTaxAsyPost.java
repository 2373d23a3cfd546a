/*
 * Posts a member id, three money values and a flag, all as strings, to the tax doTax path. It
 * reports only whether the server accepted the request, and reads nothing from the reply except
 * message.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.doTax)
public class DoTaxAsyPost extends BaseAsyPost<DoTaxAsyPost.Info> {

	public String memberId;
	public String money1;
	public String money2;
	public String money3;
	public String flag;

	public DoTaxAsyPost setMemberId(String memberId) {
		this.memberId = memberId;
		return this;
	}

	public DoTaxAsyPost setMoney1(String money1) {
		this.money1 = money1;
		return this;
	}
	public DoTaxAsyPost setMoney2(String money2) {
		this.money2 = money2;
		return this;
	}
	public DoTaxAsyPost setMoney3(String money3) {
		this.money3 = money3;
		return this;
	}
	public DoTaxAsyPost setFlag(String flag) {
		this.flag = flag;
		return this;
	}

	public DoTaxAsyPost (AsyCallBack<Info> back) {
		super(back);
	}

	/**
	 * An empty marker for success. It is a non-static inner class, so each instance is tied to the
	 * enclosing request.
	 */
	public class Info{

	}

	@Override
	protected DoTaxAsyPost.Info parser(JSONObject t) {
		Info info = new Info();
			this.TOAST = t.optString("message");
		return t.optBoolean("success") ? info : null;
	}
}
