/*
 * Posts a member's record details (phone, name, city id, home and memo) to
 * "member/saveRecInfo.action" through BaseAsyPost. All of them are supplied in the constructor.
 * The reply body is never mapped: parser reads only "success" and "message", and the callback gets
 * an empty Info as a success marker.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("member/saveRecInfo.action")
public class SaveRecInfoGet extends BaseAsyPost<SaveRecInfoGet.Info> {
    public String memberId, phone, name, cityId, home, memo;

    public SaveRecInfoGet(String memberId, String phone, String name, String cityId, String home, String memo, AsyCallBack<Info> back) {
        super(back);
        this.memberId = memberId;
        this.phone = phone;
        this.name = name;
        this.cityId = cityId;
        this.home = home;
        this.memo = memo;
    }

    /**
     * Returns a new, empty Info when "success" is true and null otherwise; TOAST carries the
     * server's message.
     */
    @Override
    protected Info parser(JSONObject jsonObject) {
        // The Info is built before the check and is simply dropped when the reply fails.
        Info info = new Info();
        TOAST = jsonObject.optString("message");
        if (jsonObject.optBoolean("success")) {
            return info;
        }
        return null;
    }


    /**
     * Has no fields. A non-null instance means only that the save succeeded.
     */
    public static class Info {
    }
}
