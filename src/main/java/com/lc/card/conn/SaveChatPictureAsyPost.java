/*
 * Posts a member id and a file name to "member/saveChatPicture.action", both fixed in the
 * constructor. parser puts the reply's "message" into TOAST and returns a BaseBean only if
 * "success" is true.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/saveChatPicture.action")
public class SaveChatPictureAsyPost extends BaseAsyPost<BaseBean> {
    public String memberId;
    public String fileName;
    /**
     * Takes memberId, then fileName, with the callback last. The callback goes to the superclass
     * before the fields are assigned.
     */
    public SaveChatPictureAsyPost(String memberId,String fileName,AsyCallBack<BaseBean> back) {
        super(back);
        this.fileName=fileName;
        this.memberId=memberId;
    }

    @Override
    protected BaseBean parser(JSONObject jsonObject) {
        TOAST = jsonObject.optString("message");
        return jsonObject.optBoolean("success")? JSON.parseObject(jsonObject.toString(), BaseBean.class):null;
    }
}
