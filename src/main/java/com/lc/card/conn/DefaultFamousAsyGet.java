/*
 * Requests the GET_FAMOUS_DEFAULT path with a page value and, through fastjson, turns a successful
 * JSON reply into a FamousInfo.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.FamousInfo;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.GET_FAMOUS_DEFAULT)
public class DefaultFamousAsyGet extends BaseAsyGet<FamousInfo> {

	public String page;

	public DefaultFamousAsyGet setPage(String page) {
		this.page = page;
		return this;
	}

	public DefaultFamousAsyGet (AsyCallBack<FamousInfo> back) {
		super(back);
	}

	@Override
	protected FamousInfo parser(JSONObject t) {
		this.TOAST = t.optString("message");
		return t.optBoolean("success") ? JSON.parseObject(t.toString(), FamousInfo.class) : null;
	}
}
