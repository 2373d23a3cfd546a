/*
 * Publishes a post to world/issueDynamic.action, built from many string fields set through
 * chainable setters. These cover content, city, friendLimit, type, fileName and file1 to file4
 * each with a B partner, money, bagCount, msg, eggJson, cardId, password and payType. parser keeps
 * the reply message in TOAST and returns null when success is not true. Otherwise it maps the
 * reply with fastjson into PublishLookWorldInfo, whose orderNo and orderNoWithSign carry an order
 * back.
 */
package com.lc.card.conn;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * description :发布看世界
 */
@HttpInlet("world/issueDynamic.action")
public class PublishLookWorldAsyPost extends BaseAsyPost<PublishLookWorldAsyPost.PublishLookWorldInfo> {

   /**
    * Every field is a String, money and bagCount included, so no number formatting or range check
    * happens here, and each stays null until its setter runs. Each file field has a B partner, for
    * example file2 and file2B, set independently.
    */
   public String friendLimit,memberId,cityId,content,type,fileName,fileName_B,file1,file1B,
           file2,file2B,file3,file3B,file4,file4B,money,bagCount,msg,cardId,password,payType;
   public PublishLookWorldAsyPost setFriendLimit(String friendLimit){this.friendLimit=friendLimit;return this;}
    public PublishLookWorldAsyPost setMemberId(String memberId){this.memberId=memberId;return this;}
    public PublishLookWorldAsyPost setCityId(String cityId){this.cityId=cityId;return this;}
    public PublishLookWorldAsyPost setContent(String content){this.content=content;return this;}
    public PublishLookWorldAsyPost setType(String type){this.type=type;return this;}
    public PublishLookWorldAsyPost setFileName(String fileName){this.fileName=fileName;return this;}
    public PublishLookWorldAsyPost setFileName_B(String fileName_B){this.fileName_B=fileName_B;return this;}
    public PublishLookWorldAsyPost setFile1(String file1){this.file1=file1;return this;}
    public PublishLookWorldAsyPost setFile1B(String file1B){this.file1B=file1B;return this;}
    public PublishLookWorldAsyPost setFile2(String file2){this.file2=file2;return this;}
    public PublishLookWorldAsyPost setFile2B(String file2B){this.file2B=file2B;return this;}
    public PublishLookWorldAsyPost setFile3(String file3){this.file3=file3;return this;}
    public PublishLookWorldAsyPost setFile3B(String file3B){this.file3B=file3B;return this;}
    public PublishLookWorldAsyPost setFile4(String file4){this.file4=file4;return this;}
    public PublishLookWorldAsyPost setFile4B(String file4B){this.file4B=file4B;return this;}
    public PublishLookWorldAsyPost setMoney(String money){this.money=money;return this;}
    public PublishLookWorldAsyPost setBagCount(String bagCount){this.bagCount=bagCount;return this;}
    public PublishLookWorldAsyPost setMsg(String msg){this.msg=msg;return this;}
    /**
     * Declared apart from the other fields but filled the same way; the value arrives as a
     * ready-made string and is not built or checked here.
     */
    public String eggJson;
    public PublishLookWorldAsyPost setEggJson(String eggJson){this.eggJson=eggJson;return this;}
    public PublishLookWorldAsyPost setCardId(String cardId){this.cardId=cardId;return this;}
    public PublishLookWorldAsyPost setPassword(String password){this.password=password;return this;}
    public PublishLookWorldAsyPost setPayType(String payType){this.payType=payType;return this;}

    public PublishLookWorldAsyPost(AsyCallBack<PublishLookWorldInfo> back) {
        super(back);
    }

    /**
     * A null return means the success check failed; a successful reply with no order fields still
     * returns a bean whose orderNo is null.
     */
    @Override
    protected PublishLookWorldInfo parser(JSONObject t) {
        TOAST = t.optString("message");
        if (!t.optBoolean("success")) {
            return null;
        }
        return JSON.parseObject(t.toString(), PublishLookWorldInfo.class);
    }


    /**
     * orderNoWithSign is typed Object, so fastjson stores whatever value the reply carries for it,
     * a string or a nested object, without converting it.
     */
    public static class PublishLookWorldInfo {
        private String orderNo;
        private Object orderNoWithSign;
        private boolean success;
        private String message;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public Object getOrderNoWithSign() {
            return orderNoWithSign;
        }

        public void setOrderNoWithSign(Object orderNoWithSign) {
            this.orderNoWithSign = orderNoWithSign;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
