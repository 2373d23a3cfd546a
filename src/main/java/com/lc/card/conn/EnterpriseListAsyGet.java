/*
 * Builds a paged keyword search whose key, keyword, page index and page size are all fixed in the
 * constructor, not set by chained setters. Success is read from a string "Status" field, and the
 * reply's "Message" goes into TOAST.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.EnterpriseListBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("ECIV4/Search")
public class EnterpriseListAsyGet extends BaseAsyGet1<EnterpriseListBean> {

    public String key;
    public String keyword;
    public int pageIndex;
    public int pageSize;

    public EnterpriseListAsyGet(String key, String keyword, int pageIndex, int pageSize, AsyCallBack<EnterpriseListBean> back) {
        super(back);
        this.key = key;
        this.keyword = keyword;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    protected EnterpriseListBean parser(JSONObject object) {
        TOAST = object.optString("Message");
        // optString gives an empty string when "Status" is absent, so equals never meets null and
        // only the exact text "200" yields a bean; "201" or a numeric status that does not read as
        // "200" gives null.
        return object.optString("Status").equals("200") ? JSON.parseObject(object.toString(), EnterpriseListBean.class) : null;
    }
}
