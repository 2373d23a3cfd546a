/*
 * Posts a password reset to rongyun/resetPwd.action using the fields set through chainable
 * setters, and reads the reply into the shared BaseBean. The reply message is always copied into
 * TOAST; a reply whose success flag is not true gives null instead of a bean.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.lc.card.bean.BaseBean;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("rongyun/resetPwd.action")
public class PasswordRestAsyPost extends BaseAsyPost<BaseBean> {


    /**
     * All eight start null and are only filled by the setters below; none is checked or computed
     * in this class, so a value that is never set is left null.
     */
    public String questionId,userName,flag,anwser,currentTime,hashCode,password,code;
    public PasswordRestAsyPost setQuestionId(String questionId){this.questionId= questionId;return this;}
    public PasswordRestAsyPost setUserName(String userName){this.userName= userName;return this;}
    public PasswordRestAsyPost setAnwser(String anwser){this.anwser= anwser;return this;}
    public PasswordRestAsyPost setPassword(String password){this.password= password;return this;}

    public PasswordRestAsyPost setFlag(String flag){this.flag= flag;return this;}
    public PasswordRestAsyPost setCode(String code){this.code= code;return this;}
    public PasswordRestAsyPost setCurrentTime(String currentTime){this.currentTime= currentTime;return this;}
    public PasswordRestAsyPost setHashCode(String hashCode){this.hashCode= hashCode;return this;}
    public PasswordRestAsyPost(AsyCallBack<BaseBean> back) {
        super(back);
    }

    @Override
    protected BaseBean parser(JSONObject t) {

        TOAST = t.optString("message");
        if (!t.optBoolean("success")) {
            return null;
        }


        // BaseBean is parsed from the full reply text, so it receives the same top-level keys
        // checked above.
        return JSON.parseObject(t.toString(), BaseBean.class);
    }

}
