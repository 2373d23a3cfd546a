/*
 * Reads four aspect-ratio picture values from a reply and fills Info by hand when success is true.
 * On failure it stores the reply message in TOAST and returns null, so TOAST is set only on the
 * failure path.
 */
package com.lc.card.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("firstPicture/getFirstPic.action")
public class GetFirstPicJson extends BaseAsyGet<GetFirstPicJson.Info> {

    public GetFirstPicJson(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected Info parser(JSONObject object) {
        Info info = null;
        if (object.optBoolean("success")) {
            info = new Info();
            // Each key contains a colon and, in the last, a dot, so the values are looked up by
            // those exact strings; a missing key gives an empty string.
            info.file16 = object.optString("file16:9");
            info.file17 = object.optString("file17:9");
            info.file18 = object.optString("file18:9");
            info.file185 = object.optString("file18.5:9");
        } else {
            // Only a failed reply sets TOAST; a successful one leaves any earlier value untouched.
            TOAST = object.optString("message");
        }
        return info;
    }

    public static class Info {
        public String file16, file17, file18, file185;
    }
}
