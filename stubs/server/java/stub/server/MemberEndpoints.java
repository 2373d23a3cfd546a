/*
 * Stand-in server for the app's backend: the member's own data. Personal info (read and edit), the districts of a
 * city (the personal centre's address picker), the delivery address, settings switches, the chat background, the black list, the unread counts of the main screen and the
 * contacts circle, the share red-packet popup and the member's own card list.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Comparator;
import java.util.List;

final class MemberEndpoints {

    private static final int PAGE_SIZE = 10;

    private MemberEndpoints() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.on("member/getMemberInfo.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            JSONObject region = st.find("regions", "id", m.getString("regionId"));
            JSONObject city = region == null ? null : st.find("cities", "id", region.getString("cityId"));
            JSONObject province = city == null ? null : st.find("provinces", "id", city.getString("provinceId"));
            JSONObject d = new JSONObject(true);
            d.put("name", text(m, "memberName"));
            d.put("file", text(m, "memberFile"));
            d.put("sex", m.getIntValue("sex"));
            d.put("age", m.getIntValue("age"));
            d.put("introduction", text(m, "introduction"));
            d.put("company", text(m, "company"));
            d.put("tradeId", text(m, "tradeId"));
            d.put("tradeName", name(st, "trades", m.getString("tradeId")));
            d.put("postId2", text(m, "postId"));
            d.put("postName2", name(st, "posts", m.getString("postId")));
            d.put("provinceId", province == null ? "" : province.getString("id"));
            d.put("provinceName", province == null ? "" : province.getString("name"));
            d.put("cityId", city == null ? "" : city.getString("id"));
            d.put("cityName", city == null ? "" : city.getString("name"));
            d.put("regionId", region == null ? "" : region.getString("id"));
            d.put("regionName", region == null ? "" : region.getString("name"));
            d.put("rec_flag", st.find("recInfos", "memberId", m.getString("id")) == null ? "0" : "1");
            JSONObject o = StubServer.answer(true, "");
            o.put("data", d);
            return o;
        });
        s.on("member/addMemberInfo.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            String name = r.get("name", "").trim();
            if (name.isEmpty()) {
                return StubServer.answer(false, "请填写姓名");
            }
            // cityId is the district picked in the app
            JSONObject region = st.find("regions", "id", r.get("cityId", ""));
            if (region == null) {
                return StubServer.answer(false, "请选择所在城市");
            }
            JSONObject city = st.find("cities", "id", region.getString("cityId"));
            JSONObject province = st.find("provinces", "id", city.getString("provinceId"));
            m.put("memberName", name);
            m.put("memberFile", r.get("file", ""));
            m.put("sex", "1".equals(r.get("sex")) ? 1 : 0);
            m.put("age", Math.max(0, r.getInt("age", 0)));
            m.put("introduction", r.get("introduction", ""));
            m.put("company", r.get("company", ""));
            m.put("tradeId", r.get("tradeId", ""));
            m.put("postId", r.get("postId", ""));
            m.put("regionId", region.getString("id"));
            m.put("cityId", city.getString("id"));
            m.put("cityName", city.getString("name"));
            m.put("provinceId", province.getString("id"));
            m.put("provinceName", province.getString("name"));
            if ("1".equals(r.get("updateToken")) || m.getString("token") == null) {
                AccountEndpoints.newToken(st, m);
            }
            JSONObject o = StubServer.answer(true, "保存成功");
            o.put("id", m.getString("id"));
            o.put("token", m.getString("token"));
            o.put("name", name);
            o.put("file", m.getString("memberFile"));
            o.put("cityId", m.getString("cityId"));
            return o;
        });
        s.on("city/getAllRegions.action", r -> {
            // the districts of a city (pid = city id), for the personal centre's address picker
            String pid = r.get("pid", "");
            if (st.find("cities", "id", pid) == null) {
                return StubServer.answer(false, "请选择城市");
            }
            JSONArray data = new JSONArray();
            for (JSONObject g : st.where("regions", g -> pid.equals(g.getString("cityId")))) {
                JSONObject d = new JSONObject(true);
                d.put("id", g.getString("id"));
                d.put("name", text(g, "name"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("member/getRecInfo.action", r -> {
            JSONObject rec = st.find("recInfos", "memberId", r.get("memberId", ""));
            if (rec == null) {
                return StubServer.answer(false, "尚未填写收货地址");
            }
            JSONObject region = st.find("regions", "id", rec.getString("regionId"));
            JSONObject city = region == null ? null : st.find("cities", "id", region.getString("cityId"));
            JSONObject province = city == null ? null : st.find("provinces", "id", city.getString("provinceId"));
            JSONObject o = StubServer.answer(true, "");
            o.put("city1_id", province == null ? "" : province.getString("id"));
            o.put("city1_name", province == null ? "" : province.getString("name"));
            o.put("city2_id", city == null ? "" : city.getString("id"));
            o.put("city2_name", city == null ? "" : city.getString("name"));
            o.put("city3_id", region == null ? "" : region.getString("id"));
            o.put("city3_name", region == null ? "" : region.getString("name"));
            o.put("name", rec.getString("name"));
            o.put("phone", rec.getString("phone"));
            o.put("home", rec.getString("home"));
            o.put("memo", rec.getString("memo"));
            return o;
        });
        s.on("member/saveRecInfo.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            if (r.get("name", "").isEmpty() || r.get("phone", "").isEmpty() || r.get("home", "").isEmpty()) {
                return StubServer.answer(false, "请填写完整的收货信息");
            }
            if (st.find("regions", "id", r.get("cityId", "")) == null) {
                return StubServer.answer(false, "请选择省市区");
            }
            JSONObject rec = st.find("recInfos", "memberId", m.getString("id"));
            if (rec == null) {
                rec = new JSONObject(true);
                rec.put("memberId", m.getString("id"));
                st.insert("recInfos", rec);
            }
            rec.put("name", r.get("name"));
            rec.put("phone", r.get("phone"));
            rec.put("regionId", r.get("cityId"));
            rec.put("home", r.get("home"));
            rec.put("memo", r.get("memo", ""));
            return StubServer.answer(true, "保存成功");
        });
        s.on("member/setConfig.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            // request field -> member key (sysDisturb is the alliance-message switch, answered as alliedDisturb)
            String[][] fields = {{"isPush", "isPush"}, {"informType", "informType"}, {"infoDisturb", "infoDisturb"},
                    {"sysDisturb", "alliedDisturb"}};
            int changed = 0;
            for (String[] f : fields) {
                String v = r.get(f[0]);
                if (v == null) {
                    continue;
                }
                if (!v.equals("0") && !v.equals("1")) {
                    return StubServer.answer(false, "设置值不正确");
                }
                m.put(f[1], v);
                changed++;
            }
            return changed == 0 ? StubServer.answer(false, "没有要保存的设置") : StubServer.answer(true, "设置成功");
        });
        s.on("member/saveChatPicture.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            String file = r.get("fileName", "");
            if (file.isEmpty()) {
                return StubServer.answer(false, "请选择图片");
            }
            m.put("chatImage", file);
            return StubServer.answer(true, "聊天背景设置成功");
        });
        s.on("rongyun/getBlackList.action", r -> {
            String memberId = r.get("memberId", "");
            if (member(st, memberId) == null) {
                return StubServer.answer(false, "用户不存在");
            }
            List<JSONObject> rows = st.where("blacklist", b -> memberId.equals(b.getString("memberId1")));
            int page = Math.max(1, r.getInt("page", 1));
            JSONArray data = new JSONArray();
            for (JSONObject b : Store.page(rows, page, PAGE_SIZE)) {
                JSONObject other = member(st, b.getString("memberId2"));
                JSONObject d = new JSONObject(true);
                d.put("id", b.getString("memberId2"));
                d.put("name", other == null ? "" : text(other, "memberName"));
                d.put("url", other == null ? "" : text(other, "memberFile"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("more", rows.size() > page * PAGE_SIZE ? 1 : 0);
            o.put("data", data);
            return o;
        });
        s.on("rongyun/removeBlack.action", r -> {
            String one = r.get("memberId1", "");
            String two = r.get("memberId2", "");
            boolean removed = st.remove("blacklist", b -> one.equals(b.getString("memberId1")) && two.equals(b.getString("memberId2")));
            return removed ? StubServer.answer(true, "已移出黑名单") : StubServer.answer(false, "该用户不在黑名单中");
        });
        s.on("app/getMsgInfo.action", r -> {
            String memberId = r.get("memberId", "");
            if (member(st, memberId) == null) {
                return StubServer.answer(false, "用户不存在");
            }
            JSONObject o = StubServer.answer(true, "");
            summary(st, "systemMessages", memberId, o, "sys", "info", null);
            summary(st, "alliedMessages", memberId, o, "allied", "info", null);
            return o;
        });
        s.on("member/getCircleInfoNew.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            JSONObject top = new JSONObject(true);
            summary(st, "circleSystemMessages", m.getString("id"), top, "sys", "info", "name");
            summary(st, "businessMessages", m.getString("id"), top, "business", "info", "personName");
            summary(st, "cardMessages", m.getString("id"), top, "card", "info", "personName");
            // MainActivity reads sys_* from entry 0, business_* from entry 1 and card_* from entry 2; each entry
            // carries the whole summary.
            JSONArray dataTop = new JSONArray();
            for (int i = 0; i < 3; i++) {
                dataTop.add(top.clone());
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("proxyGroup", text(m, "proxyGroupId"));
            o.put("serviceId", text(m, "serviceId"));
            o.put("data_top", dataTop);
            return o;
        });
        s.on("app/getIconMsg.action", r -> {
            String memberId = r.get("memberId", "");
            if (member(st, memberId) == null) {
                return StubServer.answer(false, "用户不存在");
            }
            // share red-packet income not yet shown to the member: shown once, then marked
            List<JSONObject> fresh = st.where("shareIncomes", i -> memberId.equals(i.getString("memberId")) && !"1".equals(i.getString("shown")));
            BigDecimal sum = BigDecimal.ZERO;
            JSONArray data = new JSONArray();
            for (JSONObject i : fresh) {
                JSONObject d = new JSONObject(true);
                d.put("url", text(i, "url"));
                d.put("name", text(i, "name"));
                d.put("money", text(i, "money"));
                d.put("time", text(i, "dateTime"));
                data.add(d);
                sum = sum.add(new BigDecimal(i.getString("money")));
                i.put("shown", "1");
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("coin", fresh.isEmpty() ? "0" : "1");
            o.put("sum", sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
            o.put("data", data);
            return o;
        });
        s.on("card/getCardInfo.action", r -> {
            String memberId = r.get("memberId", "");
            if (member(st, memberId) == null) {
                return StubServer.answer(false, "用户不存在");
            }
            String flag = r.get("flag", "0");
            JSONArray data = new JSONArray();
            for (JSONObject c : st.where("cards", c -> memberId.equals(c.getString("memberId")) && flag.equals(c.getString("flag")))) {
                JSONObject d = new JSONObject(true);
                d.put("cardId", c.getString("id"));
                d.put("name", text(c, "name"));
                d.put("company", text(c, "company1"));
                d.put("post", text(c, "post1"));
                d.put("path", text(c, "path1"));
                d.put("count", c.getIntValue("count"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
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
        JSONObject row = id == null ? null : st.find(table, "id", id);
        return row == null ? "" : text(row, "name");
    }

    /**
     * Puts into o, under the prefix: the count of the member's unread rows of a message table (read != "1"), and
     * the text, time and (when nameKey is given) sender of the newest row.
     */
    private static void summary(Store st, String table, String memberId, JSONObject o, String prefix, String infoKey, String nameKey) {
        List<JSONObject> rows = st.where(table, m -> memberId.equals(m.getString("memberId")));
        JSONObject newest = rows.stream().max(Comparator.comparing(m -> text(m, "datetime"))).orElse(null);
        o.put(prefix + "_num", (int) rows.stream().filter(m -> !"1".equals(m.getString("read"))).count());
        o.put(prefix + "_info", newest == null ? "" : text(newest, infoKey));
        o.put(prefix + "_datetime", newest == null ? "" : text(newest, "datetime"));
        if (nameKey != null) {
            o.put(prefix + "_name", newest == null ? "" : text(newest, nameKey));
        }
    }
}
