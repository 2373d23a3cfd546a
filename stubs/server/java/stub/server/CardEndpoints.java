/*
 * Stand-in server for the app's backend: the member's own cards. Making and editing a card (and a card made for
 * someone else), reading one for the editor and in full (a view by another member counts as a visit), the visit
 * statistics and visitor lists of a card and of a story, linking a story to a card and setting the title and picture
 * of the card's story page, the trade and post lists, the picture library, the invite screen's data, the QR pictures
 * of a member and of a card, and the reverse geocoder the card editor asks for an address.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class CardEndpoints {

    private static final int PAGE_SIZE = 10;
    /** A geocoder place answers for positions within this many kilometres. */
    private static final double PLACE_KM = 50;

    private CardEndpoints() {
    }

    static void register(StubServer s) {
        Store st = s.store();

        // ---- making and editing ----
        s.on("card/addCard.action", r -> saveCard(st, r, false));
        s.on("cardDai/addCardDai.action", r -> saveCard(st, r, true));
        s.on("card/getCardById.action", r -> {
            JSONObject c = card(st, r.get("cardId"));
            if (c == null) {
                return StubServer.answer(false, "名片不存在");
            }
            JSONObject d = new JSONObject(true);
            d.put("name", text(c, "name"));
            for (int n = 1; n <= 5; n++) {
                d.put("company" + n, text(c, "company" + n));
                d.put("post" + n, post(st, c, n));
                d.put("postId" + n, text(c, "postId" + n));
            }
            for (int n = 1; n <= 3; n++) {
                d.put("path" + n, text(c, "path" + n));
            }
            d.put("phone", text(c, "phone"));
            d.put("telphone", text(c, "tel"));
            d.put("email", text(c, "email"));
            d.put("trade", name(st, "trades", c.getString("tradeId")));
            d.put("tradeId", text(c, "tradeId"));
            d.put("city", name(st, "cities", c.getString("cityId")));
            d.put("cityId", text(c, "cityId"));
            d.put("address", text(c, "address"));
            d.put("position", text(c, "location"));
            d.put("isDefault", "1".equals(c.getString("isDefault")) ? "1" : "0");
            d.put("phone_flag", number(c, "phone_flag", 2));
            d.put("address_flag", number(c, "address_flag", 2));
            d.put("trans", number(c, "trans", 1));
            d.put("comment", number(c, "comment", 1));
            JSONObject o = StubServer.answer(true, "");
            o.put("data", d);
            return o;
        });

        // ---- viewing ----
        s.on("card/getCardInfoById.action", r -> {
            JSONObject c = card(st, r.get("cardId"));
            if (c == null) {
                return StubServer.answer(false, "名片不存在");
            }
            String viewer = r.get("memberId", "");
            String ownerId = text(c, "memberId");
            if (!viewer.equals(ownerId) && member(st, viewer) != null) {
                // a member's view of someone else's card is a visit, one a day
                String today = now().substring(0, 10);
                if (st.where("cardVisits", v -> c.getString("id").equals(v.getString("cardId")) && viewer.equals(v.getString("memberId"))
                        && text(v, "dateTime").startsWith(today)).isEmpty()) {
                    JSONObject v = new JSONObject(true);
                    v.put("cardId", c.getString("id"));
                    v.put("memberId", viewer);
                    v.put("source", "app");
                    v.put("dateTime", now());
                    st.insert("cardVisits", v);
                }
            }
            // a card made for someone else is not the maker's own card
            boolean own = viewer.equals(ownerId) && !"1".equals(c.getString("flag"));
            JSONObject held = holderRow(st, viewer, c.getString("id"));
            boolean friend = friends(st, viewer, ownerId);
            int phoneFlag = visibleFlag(number(c, "phone_flag", 2), viewer.equals(ownerId), friend);
            int addressFlag = visibleFlag(number(c, "address_flag", 2), viewer.equals(ownerId), friend);
            JSONObject story = story(st, text(c, "storyId"));
            JSONObject d = new JSONObject(true);
            d.put("id", c.getString("id"));
            d.put("memberId", ownerId);
            d.put("name", text(c, "name"));
            d.put("bName", held == null ? "" : text(held, "note"));
            for (int n = 1; n <= 5; n++) {
                d.put("company" + n, text(c, "company" + n));
                d.put("post" + n, post(st, c, n));
            }
            for (int n = 1; n <= 3; n++) {
                d.put("path" + n, text(c, "path" + n));
            }
            d.put("storyId", story == null ? "" : text(c, "storyId"));
            // the card's own title and picture of its story page, else the story's
            d.put("storyFile", text(c, "storyFile").isEmpty() && story != null ? text(story, "fileName") : text(c, "storyFile"));
            d.put("storyTitle", text(c, "storyTitle").isEmpty() && story != null ? text(story, "title") : text(c, "storyTitle"));
            d.put("isOwn", own ? "1" : "0");
            d.put("isStore", held == null ? "0" : "1");
            d.put("trade", name(st, "trades", c.getString("tradeId")));
            d.put("tel", text(c, "tel"));
            d.put("email", text(c, "email"));
            d.put("location", text(c, "location"));
            d.put("source", held == null ? "" : text(held, "source"));
            d.put("city", name(st, "cities", c.getString("cityId")));
            d.put("phone", phoneFlag == 0 && !viewer.equals(ownerId) ? "" : text(c, "phone"));
            d.put("address", addressFlag == 0 && !viewer.equals(ownerId) ? "" : text(c, "address"));
            d.put("canComment", number(c, "comment", 1));
            d.put("phone_flag", phoneFlag);
            d.put("address_flag", addressFlag);
            JSONObject o = StubServer.answer(true, "");
            o.put("data", d);
            return o;
        });

        // ---- the card's story ----
        s.on("story/getStorys.action", r -> {
            String memberId = r.get("memberId", "");
            if (member(st, memberId) == null) {
                return StubServer.answer(false, "用户不存在");
            }
            JSONArray data = new JSONArray();
            for (JSONObject story : st.where("stories", x -> "card".equals(x.getString("kind")) && memberId.equals(x.getString("ownerId")))) {
                JSONObject d = new JSONObject(true);
                d.put("id", text(story, "key"));
                d.put("title", text(story, "title"));
                d.put("file", text(story, "fileName"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, data.isEmpty() ? "您还没有创建故事" : "");
            o.put("data", data);
            return o;
        });
        s.on("card/setStoryForCard.action", r -> {
            JSONObject c = card(st, r.get("cardId"));
            if (c == null) {
                return StubServer.answer(false, "名片不存在");
            }
            JSONObject story = story(st, r.get("storyId", ""));
            if (story == null) {
                return StubServer.answer(false, "故事不存在");
            }
            if (!text(story, "ownerId").equals(text(c, "memberId"))) {
                return StubServer.answer(false, "只能关联自己的故事");
            }
            c.put("storyId", text(story, "key"));
            c.put("storyTitle", text(story, "title"));
            c.put("storyFile", text(story, "fileName"));
            return StubServer.answer(true, "关联成功");
        });
        s.on("card/updateStoryFirstPage.action", r -> {
            JSONObject c = card(st, r.get("cardId"));
            if (c == null || !text(c, "memberId").equals(r.get("memberId", ""))) {
                return StubServer.answer(false, "名片不存在");
            }
            String title = r.get("title");
            String image = r.get("imageUrl");
            if (title == null && image == null) {
                return StubServer.answer(false, "请输入标题");
            }
            if (title != null && title.trim().isEmpty()) {
                return StubServer.answer(false, "标题不能为空");
            }
            if (image != null && image.trim().isEmpty()) {
                return StubServer.answer(false, "请选择图片");
            }
            if (title != null) {
                c.put("storyTitle", title.trim());
            }
            if (image != null) {
                c.put("storyFile", image.trim());
            }
            return StubServer.answer(true, "修改成功");
        });

        // ---- statistics ----
        s.on("card/getCountInfo.action", r -> {
            JSONObject c = card(st, r.get("cardId"));
            if (c == null) {
                return StubServer.answer(false, "名片不存在");
            }
            String cardId = c.getString("id");
            List<JSONObject> visits = st.where("cardVisits", v -> cardId.equals(v.getString("cardId")));
            String today = now().substring(0, 10);
            List<JSONObject> app = newestFirst(st, "cardVisits", v -> cardId.equals(v.getString("cardId")) && "app".equals(v.getString("source")));
            int page = Math.max(1, r.getInt("page", 1));
            JSONArray data = new JSONArray();
            for (JSONObject v : Store.page(app, page, PAGE_SIZE)) {
                JSONObject visitor = visitor(st, v);
                JSONObject d = new JSONObject(true);
                d.put("id", text(v, "memberId"));
                d.put("name", visitor.getString("name"));
                d.put("file", visitor.getString("url"));
                d.put("time", text(v, "dateTime"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("file", text(c, "path1"));
            o.put("all", visits.size());
            o.put("today", (int) visits.stream().filter(v -> text(v, "dateTime").startsWith(today)).count());
            o.put("month", (int) visits.stream().filter(v -> text(v, "dateTime").startsWith(today.substring(0, 7))).count());
            o.put("storeCount", st.where("cardHolder", h -> cardId.equals(h.getString("cardId"))).size());
            o.put("more", app.size() > page * PAGE_SIZE ? 1 : 0);
            o.put("data", data);
            return o;
        });
        s.on("card/getReadCardInfo.action", r -> {
            JSONObject c = card(st, r.get("cardId"));
            if (c == null) {
                return StubServer.answer(false, "名片不存在");
            }
            String cardId = c.getString("id");
            String today = now().substring(0, 10);
            // day "1" today, "2" this month, else all
            String day = r.get("day", "");
            String prefix = "1".equals(day) ? today : "2".equals(day) ? today.substring(0, 7) : "";
            return visitors(st, "cardVisits", v -> cardId.equals(v.getString("cardId")) && text(v, "dateTime").startsWith(prefix), r);
        });
        s.on("story/getReadStoryInfo.action", r -> {
            String storyId = r.get("storyId", "");
            if (story(st, storyId) == null) {
                return StubServer.answer(false, "故事不存在");
            }
            return visitors(st, "storyReads", v -> "card".equals(v.getString("kind")) && storyId.equals(v.getString("storyKey")), r);
        });

        // ---- trades, posts, the picture library ----
        s.on("trade/getAllTrades.action", r -> levels(st, "trades", r.get("level", "1"), r.get("tradeId", ""), "行业不存在"));
        s.on("cardPost/getAllPost.action", r -> levels(st, "posts", r.get("level", "1"), r.get("postId", ""), "职位不存在"));
        s.on("picture/getAllTypes.action", r -> {
            JSONArray data = new JSONArray();
            for (JSONObject t : st.where("pictureTypes", t -> true)) {
                JSONObject d = new JSONObject(true);
                d.put("id", t.getString("id"));
                d.put("name", text(t, "name"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("picture/getPictureByTypes.action", r -> {
            String typeId = r.get("typeId", "");
            if (st.find("pictureTypes", "id", typeId) == null) {
                return StubServer.answer(false, "图片类型不存在");
            }
            JSONArray data = new JSONArray();
            for (JSONObject p : st.where("pictures", p -> typeId.equals(p.getString("typeId")))) {
                JSONObject d = new JSONObject(true);
                d.put("file", text(p, "file"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, data.isEmpty() ? "该类型下暂无图片" : "");
            o.put("data", data);
            return o;
        });

        // ---- the invite screen ----
        s.on("appPicture/getAppPicture.action", r -> {
            JSONArray data = new JSONArray();
            st.where("appPictures", p -> true).forEach(p -> data.add(text(p, "file")));
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("app/getAppInfo.action", r -> {
            JSONObject info = st.object("appInfo");
            if (text(info, "detail").isEmpty() && text(info, "description").isEmpty()) {
                return StubServer.answer(false, "暂无应用介绍");
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", text(info, "detail"));
            o.put("data2", text(info, "description"));
            return o;
        });
        s.on("app/getDownloadUrl.action", r -> {
            JSONObject android = latest(st, "android");
            if (android == null) {
                return StubServer.answer(false, "暂无下载地址");
            }
            JSONObject ios = latest(st, "ios");
            JSONObject o = StubServer.answer(true, "");
            // the installs: the members registered
            o.put("personNum", String.valueOf(st.table("members").size()));
            o.put("ANDROID", text(android, "url"));
            o.put("IOS", ios == null ? "" : text(ios, "url"));
            return o;
        });

        // ---- QR pictures (the share hosts differ between screens: any host) ----
        s.on("member/getQrCode.action", r -> {
            String memberId = r.get("memberId", "");
            if (member(st, memberId) == null) {
                return StubServer.answer(false, "用户不存在");
            }
            return Qr.png("http://" + r.host + "/appweb2/firm.action?id=" + memberId + "&flag=5");
        });
        s.on("card/getCardQrCode.action", r -> {
            JSONObject c = card(st, r.get("cardId"));
            if (c == null) {
                return StubServer.answer(false, "名片不存在");
            }
            return Qr.png("http://" + r.host + "/appweb2/firm.action?id=" + c.getString("id") + "&flag=" + r.get("flag", "1"));
        });

        // ---- the reverse geocoder (location "lat,lng"; callback wraps the JSON as the app expects) ----
        s.on("api.map.baidu.com/geocoder/v2/", r -> {
            JSONObject o = new JSONObject(true);
            double lat;
            double lng;
            try {
                String[] ll = r.get("location", "").split(",");
                lat = Double.parseDouble(ll[0].trim());
                lng = Double.parseDouble(ll[1].trim());
            } catch (Exception e) {
                lat = Double.NaN;
                lng = Double.NaN;
            }
            JSONObject place = Double.isNaN(lat) ? null : nearestPlace(st, lat, lng);
            if (Double.isNaN(lat)) {
                o.put("status", 2);
                o.put("message", "Parameter Invalid");
            } else if (place == null) {
                // Here status 1 means no stored place lies within PLACE_KM of the position,
                // whereas the Baidu service uses status 1 for an internal server error.
                o.put("status", 1);
                o.put("message", "no place near this position");
            } else {
                JSONObject location = new JSONObject(true);
                location.put("lng", lng);
                location.put("lat", lat);
                JSONObject component = new JSONObject(true);
                component.put("province", text(place, "province"));
                component.put("city", text(place, "city"));
                component.put("district", text(place, "district"));
                JSONObject result = new JSONObject(true);
                result.put("location", location);
                result.put("formatted_address", text(place, "name"));
                result.put("business", text(place, "business"));
                result.put("addressComponent", component);
                o.put("status", 0);
                o.put("result", result);
            }
            String callback = r.get("callback", "");
            return callback.isEmpty() ? o.toJSONString() : callback + "&&" + callback + "(" + o.toJSONString() + ")";
        });
    }

    /**
     * card/addCard.action (dai false: the member's own card, flag "0") and cardDai/addCardDai.action (dai true: a card
     * made for someone else, flag "1", with a number of edits left in count). With a cardId the member's card is
     * changed, without one a new card is made.
     */
    private static Object saveCard(Store st, StubServer.Request r, boolean dai) {
        JSONObject m = member(st, r.get("memberId"));
        if (m == null) {
            return StubServer.answer(false, "用户不存在");
        }
        String memberId = m.getString("id");
        String cardId = r.get("cardId", "");
        JSONObject c = null;
        if (!cardId.isEmpty()) {
            c = card(st, cardId);
            if (c == null || !memberId.equals(c.getString("memberId")) || (dai && !"1".equals(c.getString("flag")))) {
                return StubServer.answer(false, "名片不存在");
            }
        }
        String failure = check(st, r);
        if (failure != null) {
            return StubServer.answer(false, failure);
        }
        JSONObject rules = st.object("cardRules");
        if (c == null) {
            String flag = dai ? "1" : "0";
            int max = rules.getIntValue("maxCards") > 0 ? rules.getIntValue("maxCards") : 10;
            if (st.where("cards", x -> memberId.equals(x.getString("memberId")) && flag.equals(x.getString("flag"))).size() >= max) {
                return StubServer.answer(false, "已添加" + max + "张，不能添加更多名片");
            }
            c = new JSONObject(true);
            c.put("memberId", memberId);
            c.put("flag", flag);
            c.put("count", dai ? rules.getIntValue("daiCount") : 0);
            c.put("isDefault", "0");
            c.put("storyId", "");
            c.put("storyTitle", "");
            c.put("storyFile", "");
            c.put("datetime", now() + ":00");
        } else if (dai) {
            if (c.getIntValue("count") <= 0) {
                return StubServer.answer(false, "修改次数已用完");
            }
            c.put("count", c.getIntValue("count") - 1);
        }
        c.put("name", r.get("name", "").trim());
        for (int n = 1; n <= 5; n++) {
            String postId = r.get("postId" + n, "");
            c.put("company" + n, r.get("company" + n, "").trim());
            c.put("postId" + n, postId);
            c.put("post" + n, postId.isEmpty() ? "" : name(st, "posts", postId));
        }
        for (int n = 1; n <= 3; n++) {
            c.put("path" + n, r.get("file" + n, ""));
        }
        c.put("phone", r.get("phone", "").trim());
        c.put("phone_flag", flag(r.get("phone_flag"), 2, 2));
        c.put("tel", r.get("tel", "").trim());
        c.put("email", r.get("email", "").trim());
        c.put("tradeId", r.get("tradeId", ""));
        c.put("cityId", r.get("cityId", ""));
        c.put("address", r.get("address", "").trim());
        c.put("address_flag", flag(r.get("address_flag"), 2, 2));
        c.put("location", r.get("location", "").trim());
        c.put("trans", flag(r.get("trans"), 1, 1));
        c.put("comment", flag(r.get("comment"), 1, 1));
        String isDefault = r.get("isDefault");
        if (!dai && isDefault != null) {
            c.put("isDefault", "1".equals(isDefault) ? "1" : "0");
        }
        boolean added = c.getString("id") == null;
        if (added) {
            st.insert("cards", c);
        }
        if ("1".equals(c.getString("isDefault"))) {
            // one default card: the member's other own cards are no longer
            String id = c.getString("id");
            st.where("cards", x -> memberId.equals(x.getString("memberId")) && "0".equals(x.getString("flag")) && !id.equals(x.getString("id")))
                    .forEach(x -> x.put("isDefault", "0"));
        }
        JSONObject o = StubServer.answer(true, added ? "名片创建成功" : "保存成功");
        o.put("cardId", c.getString("id"));
        o.put("name", text(c, "name"));
        o.put("company", text(c, "company1"));
        o.put("post", text(c, "post1"));
        o.put("path", text(c, "path1"));
        if (dai) {
            o.put("count", String.valueOf(c.getIntValue("count")));
        }
        return o;
    }

    /** The card fields a card needs, in the order the editor checks them; returns the failure text or null. */
    private static String check(Store st, StubServer.Request r) {
        String name = r.get("name", "").trim();
        String phone = r.get("phone", "").trim();
        String email = r.get("email", "").trim();
        if (r.get("file1", "").isEmpty()) {
            return "头像不能为空";
        }
        if (name.isEmpty()) {
            return "姓名不能为空";
        }
        if (name.length() > 6) {
            return "姓名不能超过六个汉字";
        }
        if (r.get("company1", "").trim().isEmpty()) {
            return "公司名称不能为空";
        }
        if (st.find("posts", "id", r.get("postId1", "")) == null) {
            return "请选择职务";
        }
        if (phone.isEmpty()) {
            return "手机号不能为空";
        }
        if (phone.length() < 6 || phone.length() > 16) {
            return "手机号位数不正确";
        }
        if (st.find("trades", "id", r.get("tradeId", "")) == null) {
            return "请选择行业";
        }
        if (st.find("cities", "id", r.get("cityId", "")) == null) {
            return "地区不能为空";
        }
        if (!email.isEmpty() && !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            return "邮箱格式不正确";
        }
        return null;
    }

    /**
     * The visitors of a card or a story (rows of table with source "app" or "wechat", keyed by the filter): appSum and
     * webSum count both kinds, data lists page (10 rows) of flag's kind ("1" app, else WeChat), newest first.
     */
    private static JSONObject visitors(Store st, String table, Predicate<JSONObject> filter, StubServer.Request r) {
        List<JSONObject> all = st.where(table, filter);
        String source = "1".equals(r.get("flag")) ? "app" : "wechat";
        List<JSONObject> rows = newestFirst(st, table, v -> filter.test(v) && source.equals(v.getString("source")));
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray data = new JSONArray();
        for (JSONObject v : Store.page(rows, page, PAGE_SIZE)) {
            JSONObject visitor = visitor(st, v);
            JSONObject d = new JSONObject(true);
            d.put("id", text(v, "memberId"));
            d.put("name", visitor.getString("name"));
            d.put("url", visitor.getString("url"));
            d.put("time", text(v, "dateTime"));
            data.add(d);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("appSum", (int) all.stream().filter(v -> "app".equals(v.getString("source"))).count());
        o.put("webSum", (int) all.stream().filter(v -> "wechat".equals(v.getString("source"))).count());
        o.put("data", data);
        return o;
    }

    /** Who made a visit: a member's name and picture, or the WeChat name and picture kept on the visit. */
    private static JSONObject visitor(Store st, JSONObject v) {
        JSONObject m = member(st, v.getString("memberId"));
        JSONObject d = new JSONObject(true);
        d.put("name", m != null ? text(m, "memberName") : text(v, "name"));
        d.put("url", m != null ? text(m, "memberFile") : text(v, "url"));
        return d;
    }

    /** Rows of a table passing the test, newest first (by dateTime, later rows first when equal). */
    private static List<JSONObject> newestFirst(Store st, String table, Predicate<JSONObject> test) {
        List<Object> order = st.table(table);
        List<JSONObject> rows = st.where(table, test);
        rows.sort(Comparator.comparing((JSONObject x) -> text(x, "dateTime")).thenComparing(order::indexOf).reversed());
        return rows;
    }

    /** trade/getAllTrades, cardPost/getAllPost: level "1" the top rows, level "2" the rows under parent. */
    private static JSONObject levels(Store st, String table, String level, String parent, String unknown) {
        List<JSONObject> rows;
        if ("1".equals(level)) {
            rows = st.where(table, x -> text(x, "parentId").isEmpty());
        } else if ("2".equals(level)) {
            if (st.find(table, "id", parent) == null) {
                return StubServer.answer(false, unknown);
            }
            rows = st.where(table, x -> parent.equals(x.getString("parentId")));
        } else {
            return StubServer.answer(false, "参数错误");
        }
        JSONArray data = new JSONArray();
        for (JSONObject x : rows) {
            JSONObject d = new JSONObject(true);
            d.put("id", x.getString("id"));
            d.put("name", text(x, "name"));
            data.add(d);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("data", data);
        return o;
    }

    /**
     * A phone or address flag as a viewer sees it: 0 hidden from all, 1 friends only, 2 everyone. The owner sees the
     * card's own flag; for others "friends only" becomes 0 unless they are card friends.
     */
    private static int visibleFlag(int flag, boolean owner, boolean friend) {
        return owner || flag != 1 || friend ? flag : 0;
    }

    /** True when one of the two members holds a card of the other (table cardHolder). */
    private static boolean friends(Store st, String a, String b) {
        if (a.isEmpty() || b.isEmpty() || a.equals(b)) {
            return false;
        }
        return !st.where("cardHolder", h -> {
            JSONObject c = card(st, h.getString("cardId"));
            String owner = c == null ? "" : text(c, "memberId");
            return (a.equals(h.getString("memberId")) && b.equals(owner)) || (b.equals(h.getString("memberId")) && a.equals(owner));
        }).isEmpty();
    }

    private static JSONObject holderRow(Store st, String memberId, String cardId) {
        List<JSONObject> rows = st.where("cardHolder", h -> memberId.equals(h.getString("memberId")) && cardId.equals(h.getString("cardId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The card story named by its key (the storyId the app sends), or null. */
    private static JSONObject story(Store st, String key) {
        if (key == null || key.isEmpty()) {
            return null;
        }
        List<JSONObject> rows = st.where("stories", x -> "card".equals(x.getString("kind")) && key.equals(x.getString("key")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The place of table geoPlaces nearest to the position, when within PLACE_KM, else null. */
    private static JSONObject nearestPlace(Store st, double lat, double lng) {
        JSONObject best = null;
        double bestKm = PLACE_KM;
        for (JSONObject p : st.where("geoPlaces", p -> true)) {
            double dLat = Math.toRadians(p.getDoubleValue("lat") - lat);
            double dLng = Math.toRadians(p.getDoubleValue("lng") - lng);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(p.getDoubleValue("lat"))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            if (km <= bestKm) {
                best = p;
                bestKm = km;
            }
        }
        return best;
    }

    /** The newest version row of a platform, or null. */
    private static JSONObject latest(Store st, String platform) {
        return st.where("versions", v -> platform.equals(v.getString("platform"))).stream()
                .max(Comparator.comparing((JSONObject v) -> text(v, "date"))).orElse(null);
    }

    /** The name of the card's post n: post{n} when the card keeps a name, else the posts row of postId{n}. */
    private static String post(Store st, JSONObject c, int n) {
        String name = text(c, "post" + n);
        return name.isEmpty() ? name(st, "posts", c.getString("postId" + n)) : name;
    }

    /** A 0/1/2 switch sent as text: its value when within 0..max, else def. */
    private static int flag(String value, int max, int def) {
        try {
            int v = Integer.parseInt(value.trim());
            return v >= 0 && v <= max ? v : def;
        } catch (Exception e) {
            return def;
        }
    }

    /** A number kept on a row, or def when the row has none. */
    private static int number(JSONObject row, String key, int def) {
        return row.get(key) == null || text(row, key).isEmpty() ? def : row.getIntValue(key);
    }

    private static JSONObject card(Store st, String id) {
        return id == null || id.isEmpty() ? null : st.find("cards", "id", id);
    }

    private static JSONObject member(Store st, String id) {
        return id == null || id.isEmpty() ? null : st.find("members", "id", id);
    }

    private static String text(JSONObject row, String key) {
        String v = row.getString(key);
        return v == null ? "" : v;
    }

    /** The name of the row with this id in an id/name table, or "". */
    private static String name(Store st, String table, String id) {
        JSONObject row = id == null || id.isEmpty() ? null : st.find(table, "id", id);
        return row == null ? "" : text(row, "name");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A QR code (model 2, byte mode, error correction level L, versions 1 to 5) of a text, as a PNG picture. */
    static final class Qr {

        /** Data and error correction codewords of versions 1 to 5 at level L, each in a single block. */
        private static final int[] DATA_CODEWORDS = {0, 19, 34, 55, 80, 108};
        private static final int[] EC_CODEWORDS = {0, 7, 10, 15, 20, 26};
        private static final int SCALE = 8;
        private static final int QUIET = 4;

        private Qr() {
        }

        static byte[] png(String text) throws java.io.IOException {
            boolean[][] m = matrix(text.getBytes(StandardCharsets.UTF_8));
            int side = (m.length + 2 * QUIET) * SCALE;
            BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, side, side);
            g.setColor(Color.BLACK);
            for (int row = 0; row < m.length; row++) {
                for (int col = 0; col < m.length; col++) {
                    if (m[row][col]) {
                        g.fillRect((col + QUIET) * SCALE, (row + QUIET) * SCALE, SCALE, SCALE);
                    }
                }
            }
            g.dispose();
            return AppEndpoints.png(img);
        }

        /** The dark modules of the symbol, [row][column]. */
        static boolean[][] matrix(byte[] text) {
            int version = 1;
            while (version <= 5 && text.length > DATA_CODEWORDS[version] - 2) {
                version++;
            }
            if (version > 5) {
                throw new IllegalArgumentException("text too long for the QR code: " + text.length + " bytes");
            }
            byte[] data = codewords(text, DATA_CODEWORDS[version]);
            byte[] ec = errorCorrection(data, EC_CODEWORDS[version]);
            byte[] all = new byte[data.length + ec.length];
            System.arraycopy(data, 0, all, 0, data.length);
            System.arraycopy(ec, 0, all, data.length, ec.length);

            int size = 17 + 4 * version;
            boolean[][] dark = new boolean[size][size];
            boolean[][] fixed = new boolean[size][size];
            // finder patterns with their light separators
            int[][] corners = {{0, 0}, {0, size - 7}, {size - 7, 0}};
            for (int[] corner : corners) {
                for (int dr = -1; dr <= 7; dr++) {
                    for (int dc = -1; dc <= 7; dc++) {
                        int row = corner[0] + dr;
                        int col = corner[1] + dc;
                        if (row < 0 || col < 0 || row >= size || col >= size) {
                            continue;
                        }
                        int ring = Math.max(Math.abs(dr - 3), Math.abs(dc - 3));
                        fixed[row][col] = true;
                        dark[row][col] = ring != 2 && ring <= 3;
                    }
                }
            }
            // timing patterns
            for (int i = 8; i < size - 8; i++) {
                fixed[6][i] = true;
                dark[6][i] = i % 2 == 0;
                fixed[i][6] = true;
                dark[i][6] = i % 2 == 0;
            }
            // the one alignment pattern of versions 2 to 5
            if (version >= 2) {
                int center = size - 7;
                for (int dr = -2; dr <= 2; dr++) {
                    for (int dc = -2; dc <= 2; dc++) {
                        fixed[center + dr][center + dc] = true;
                        dark[center + dr][center + dc] = Math.max(Math.abs(dr), Math.abs(dc)) != 1;
                    }
                }
            }
            // format areas (filled below) and the dark module
            for (int i = 0; i < 9; i++) {
                fixed[8][i] = true;
                fixed[i][8] = true;
            }
            for (int i = 0; i < 8; i++) {
                fixed[8][size - 1 - i] = true;
                fixed[size - 1 - i][8] = true;
            }
            dark[size - 8][8] = true;

            // codeword bits, two columns at a time from the right, up and down in turn, past the timing column
            int bit = 0;
            boolean up = true;
            for (int col = size - 1; col > 0; col -= 2) {
                if (col == 6) {
                    col--;
                }
                for (int k = 0; k < size; k++) {
                    int row = up ? size - 1 - k : k;
                    for (int dc = 0; dc < 2; dc++) {
                        int c = col - dc;
                        if (fixed[row][c]) {
                            continue;
                        }
                        dark[row][c] = bit < all.length * 8 && ((all[bit / 8] >>> (7 - bit % 8)) & 1) == 1;
                        bit++;
                    }
                }
                up = !up;
            }
            // mask pattern 0: (row + column) even
            for (int row = 0; row < size; row++) {
                for (int col = 0; col < size; col++) {
                    if (!fixed[row][col] && (row + col) % 2 == 0) {
                        dark[row][col] = !dark[row][col];
                    }
                }
            }
            // format information: level L (01), mask 0 (000), BCH(15,5) check bits, then the fixed XOR mask
            int info = 0b01000;
            int rem = info << 10;
            for (int i = 14; i >= 10; i--) {
                if (((rem >>> i) & 1) != 0) {
                    rem ^= 0x537 << (i - 10);
                }
            }
            int format = ((info << 10) | rem) ^ 0x5412;
            for (int i = 0; i < 15; i++) {
                // i counts from the most significant bit
                boolean on = ((format >>> (14 - i)) & 1) == 1;
                // the copy beside the top-left finder
                if (i < 6) {
                    dark[8][i] = on;
                } else if (i == 6) {
                    dark[8][7] = on;
                } else if (i == 7) {
                    dark[8][8] = on;
                } else if (i == 8) {
                    dark[7][8] = on;
                } else {
                    dark[14 - i][8] = on;
                }
                // the copy split between the other two finders
                if (i < 7) {
                    dark[size - 1 - i][8] = on;
                } else {
                    dark[8][size - 15 + i] = on;
                }
            }
            return dark;
        }

        /** Mode "byte", the length, the bytes, the terminator, and the pad codewords up to capacity. */
        private static byte[] codewords(byte[] text, int capacity) {
            byte[] out = new byte[capacity];
            int[] pos = {0};
            put(out, pos, 0b0100, 4);
            put(out, pos, text.length, 8);
            for (byte b : text) {
                put(out, pos, b & 0xFF, 8);
            }
            pos[0] += Math.min(4, capacity * 8 - pos[0]);
            int i = (pos[0] + 7) / 8;
            for (int k = 0; i < capacity; i++, k++) {
                out[i] = (byte) (k % 2 == 0 ? 0xEC : 0x11);
            }
            return out;
        }

        private static void put(byte[] out, int[] pos, int value, int bits) {
            for (int i = bits - 1; i >= 0; i--) {
                if (((value >>> i) & 1) != 0) {
                    out[pos[0] / 8] |= (byte) (0x80 >>> (pos[0] % 8));
                }
                pos[0]++;
            }
        }

        /** Reed-Solomon check codewords over GF(256) (polynomial 0x11D), generator roots 2^0 .. 2^(n-1). */
        private static byte[] errorCorrection(byte[] data, int n) {
            int[] exp = new int[512];
            int[] log = new int[256];
            int x = 1;
            for (int i = 0; i < 255; i++) {
                exp[i] = x;
                log[x] = i;
                x <<= 1;
                if ((x & 0x100) != 0) {
                    x ^= 0x11D;
                }
            }
            for (int i = 255; i < 512; i++) {
                exp[i] = exp[i - 255];
            }
            // generator coefficients, highest power first
            int[] gen = {1};
            for (int i = 0; i < n; i++) {
                int[] next = new int[gen.length + 1];
                for (int j = 0; j < gen.length; j++) {
                    next[j] ^= gen[j];
                    next[j + 1] ^= gen[j] == 0 ? 0 : exp[log[gen[j]] + i];
                }
                gen = next;
            }
            int[] rem = new int[n];
            for (byte b : data) {
                int factor = (b & 0xFF) ^ rem[0];
                System.arraycopy(rem, 1, rem, 0, n - 1);
                rem[n - 1] = 0;
                for (int j = 0; j < n; j++) {
                    if (factor != 0 && gen[j + 1] != 0) {
                        rem[j] ^= exp[log[gen[j + 1]] + log[factor]];
                    }
                }
            }
            byte[] out = new byte[n];
            for (int i = 0; i < n; i++) {
                out[i] = (byte) rem[i];
            }
            return out;
        }
    }
}
