/*
 * Fetches a rule text. Unlike the other request classes here, parser leaves TOAST untouched; on
 * success it builds an Info itself and copies only the data value into it as a string, and returns
 * null otherwise.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("app/getTaxRule.action")
public class TaxRuleAsyGet extends BaseAsyGet<TaxRuleAsyGet.Info> {

    public TaxRuleAsyGet(AsyCallBack<TaxRuleAsyGet.Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject o) {
        Info infoBean = null;
        if (o.optBoolean("success")) {
            infoBean = new Info();
            // optString turns a non-string data value into its text form and gives an empty string
            // when the key is missing.
            infoBean.data = o.optString("data");
        }
        return infoBean;
    }

    /**
     * A non-static inner class, so each Info needs an enclosing TaxRuleAsyGet; parser creates it
     * with the implicit this rather than through fastjson.
     */
    public class Info {
        public String data;
    }

}
