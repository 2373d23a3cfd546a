/*
 * Stand-in server for the app's backend: the message centre and the contacts circle. The system messages of the
 * message centre and of the circle, the card-exchange messages (each list marks what it shows read), the names and
 * pictures of chat partners, a partner's default card for the chat's title bar, grabbing a chat red packet, a circle
 * member's settings (black list, do-not-disturb) and searching the circle for people.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

final class MessageEndpoints {

    private static final int PAGE_SIZE = 10;
    private static final Random RANDOM = new Random();

    private MessageEndpoints() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        // the message centre's system messages, the circle's system messages, the circle's card exchanges
        s.on("message/getAllMessage.action", r -> messages(st, r, "systemMessages", "info", "datetime"));
        s.on("app/getSystemMessage.action", r -> messages(st, r, "circleSystemMessages",
                "name", "fileUrl", "cardFile", "info", "datetime"));
        s.on("app/getCardMessage.action", r -> messages(st, r, "cardMessages", "personId", "personName", "personUrl",
                "personId2", "personName2", "personUrl2", "cardId", "cardUrl", "info", "datetime"));
        s.on("member/getHeadImageAndName.action", r -> {
            JSONArray data = new JSONArray();
            for (String id : r.get("ids", "").split(",")) {
                JSONObject m = member(st, id.trim());
                if (m != null) {
                    JSONObject d = new JSONObject(true);
                    d.put("id", m.getString("id"));
                    d.put("name", text(m, "memberName"));
                    d.put("file", text(m, "memberFile"));
                    data.add(d);
                }
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("card/getDefaultCard.action", r -> {
            String memberId = r.get("memberId", "");
            List<JSONObject> own = st.where("cards", c -> memberId.equals(c.getString("memberId")) && "0".equals(c.getString("flag")));
            JSONObject c = own.stream().filter(x -> "1".equals(x.getString("isDefault"))).findFirst()
                    .orElse(own.isEmpty() ? null : own.get(0));
            if (c == null) {
                return StubServer.answer(false, "对方暂无名片");
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("id", c.getString("id"));
            o.put("name", text(c, "name"));
            o.put("company", text(c, "company1"));
            o.put("post", text(c, "post1"));
            o.put("path", text(c, "path1"));
            return o;
        });
        s.on("member/getRedBag.action", r -> grab(st, r));
        s.on("member/getConfig.action", r -> {
            String one = r.get("memberId1", "");
            String two = r.get("memberId2", "");
            if (member(st, one) == null || member(st, two) == null) {
                return StubServer.answer(false, "用户不存在");
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("isBlack", pair(st, "blacklist", one, two) != null);
            o.put("isDisturb", pair(st, "undisturbs", one, two) != null);
            return o;
        });
        s.on("rongyun/setBlack.action", r -> addPair(st, r, "blacklist", "已在黑名单中", "已加入黑名单"));
        s.on("app/setUndisturb.action", r -> addPair(st, r, "undisturbs", "已设置免打扰", "已设置免打扰"));
        s.on("app/removeUndisturb.action", r -> {
            String one = r.get("memberId1", "");
            String two = r.get("memberId2", "");
            boolean removed = st.remove("undisturbs", u -> one.equals(u.getString("memberId1")) && two.equals(u.getString("memberId2")));
            return removed ? StubServer.answer(true, "已取消免打扰") : StubServer.answer(false, "未设置免打扰");
        });
        s.on("member/searchByCondition.action", r -> search(st, r));
    }

    /**
     * A member's rows of a message table, newest (highest id) first, up to the cursor max (the newest id when page 1
     * was read, answered as `max`), PAGE_SIZE a page; the rows answered become read.
     */
    private static Object messages(Store st, StubServer.Request r, String table, String... keys) {
        String memberId = r.get("memberId", "");
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        List<JSONObject> rows = st.where(table, x -> memberId.equals(x.getString("memberId")));
        rows.sort(Comparator.comparingLong((JSONObject x) -> number(x.getString("id"))).reversed());
        long max = r.get("max", "").isEmpty() ? (rows.isEmpty() ? 0 : number(rows.get(0).getString("id"))) : number(r.get("max"));
        rows.removeIf(x -> number(x.getString("id")) > max);
        JSONObject o = paged(rows, r.getInt("page", 1), x -> {
            x.put("read", "1");
            JSONObject d = new JSONObject(true);
            for (String k : keys) {
                d.put(k, text(x, k));
            }
            return d;
        });
        o.put("max", max);
        return o;
    }

    private static JSONObject paged(List<JSONObject> rows, int page, Function<JSONObject, JSONObject> row) {
        page = Math.max(1, page);
        JSONArray data = new JSONArray();
        for (JSONObject x : Store.page(rows, page, PAGE_SIZE)) {
            data.add(row.apply(x));
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("more", rows.size() > page * PAGE_SIZE ? 1 : 0);
        o.put("data", data);
        return o;
    }

    /**
     * member/getRedBag.action: the member takes the next share of a paid chat red packet (table redBags of
     * WalletEndpoints) into the balance; a member who took one before, and the sender, see the packet again.
     * Answer data {file, name (sender), money (the member's share; the whole packet for the sender),
     * person [{file, name, datetime (ms), money}]}.
     */
    private static Object grab(Store st, StubServer.Request r) {
        JSONObject m = member(st, r.get("memberId"));
        if (m == null) {
            return StubServer.answer(false, "用户不存在");
        }
        JSONObject bag = st.find("redBags", "id", r.get("redBagId", ""));
        if (bag == null || !"1".equals(bag.getString("paid"))) {
            return StubServer.answer(false, "红包不存在");
        }
        String memberId = m.getString("id");
        String bagId = bag.getString("id");
        String message;
        String money;
        synchronized (st) {
            JSONObject mine = st.where("redBagGrabs", g -> bagId.equals(g.getString("bagId")) && memberId.equals(g.getString("memberId")))
                    .stream().findFirst().orElse(null);
            if (memberId.equals(bag.getString("memberId"))) {
                message = "";
                money = text(bag, "money");
            } else if (mine != null) {
                message = "您已领取过该红包";
                money = text(mine, "money");
            } else {
                int left = bag.getIntValue("remainNum");
                BigDecimal remain = new BigDecimal(text(bag, "remainMoney"));
                if (left < 1 || remain.signum() <= 0) {
                    return StubServer.answer(false, "手慢了，红包已被抢完");
                }
                BigDecimal share = share(remain, left);
                bag.put("remainNum", left - 1);
                bag.put("remainMoney", money(remain.subtract(share)));
                mine = new JSONObject(true);
                mine.put("bagId", bagId);
                mine.put("memberId", memberId);
                mine.put("money", money(share));
                mine.put("time", System.currentTimeMillis());
                st.insert("redBagGrabs", mine);
                BigDecimal balance = amount(text(m, "balance")).add(share);
                m.put("balance", money(balance));
                JSONObject log = new JSONObject(true);
                log.put("memberId", memberId);
                log.put("money", money(share));
                log.put("balance", money(balance));
                log.put("info", "领取红包");
                log.put("ref", bagId);
                log.put("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                st.insert("balanceLog", log);
                message = "领取成功";
                money = money(share);
            }
        }
        JSONObject sender = member(st, bag.getString("memberId"));
        JSONArray persons = new JSONArray();
        for (JSONObject g : st.where("redBagGrabs", g -> bagId.equals(g.getString("bagId")))) {
            JSONObject p = member(st, g.getString("memberId"));
            JSONObject d = new JSONObject(true);
            d.put("file", p == null ? "" : text(p, "memberFile"));
            d.put("name", p == null ? "" : text(p, "memberName"));
            d.put("datetime", g.getLongValue("time"));
            d.put("money", text(g, "money"));
            persons.add(d);
        }
        JSONObject d = new JSONObject(true);
        d.put("file", sender == null ? "" : text(sender, "memberFile"));
        d.put("name", sender == null ? "" : text(sender, "memberName"));
        d.put("money", money);
        d.put("person", persons);
        JSONObject o = StubServer.answer(true, message);
        o.put("data", d);
        return o;
    }

    /** The next share of what is left: all of it for the last one, else 0.01 up to twice the mean, leaving 0.01 each. */
    private static BigDecimal share(BigDecimal remain, int left) {
        long cents = remain.movePointRight(2).longValue();
        if (left == 1) {
            return BigDecimal.valueOf(cents, 2);
        }
        long most = Math.min(cents - (left - 1), 2 * cents / left);
        return BigDecimal.valueOf(1 + (long) (RANDOM.nextDouble() * most), 2);
    }

    /** Adds the row {memberId1, memberId2} to the table (not oneself, not twice). */
    private static Object addPair(Store st, StubServer.Request r, String table, String twice, String done) {
        String one = r.get("memberId1", "");
        String two = r.get("memberId2", "");
        if (member(st, one) == null || member(st, two) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        if (one.equals(two)) {
            return StubServer.answer(false, "不能对自己进行此操作");
        }
        if (pair(st, table, one, two) != null) {
            return StubServer.answer(false, twice);
        }
        JSONObject row = new JSONObject(true);
        row.put("memberId1", one);
        row.put("memberId2", two);
        st.insert(table, row);
        return StubServer.answer(true, done);
    }

    private static JSONObject pair(Store st, String table, String one, String two) {
        List<JSONObject> rows = st.where(table, x -> one.equals(x.getString("memberId1")) && two.equals(x.getString("memberId2")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * member/searchByCondition.action: the other members whose name contains name, of sex "1"/"0" (other values:
     * any), in provinceId / cityId and in trade tradeId or one under it (each when given); `data` [{id, name, file,
     * city}], `more`, PAGE_SIZE a page.
     */
    private static Object search(Store st, StubServer.Request r) {
        String memberId = r.get("memberId", "");
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        String name = r.get("name", "").trim();
        String sex = r.get("sex", "");
        String provinceId = r.get("provinceId", "");
        String cityId = r.get("cityId", "");
        String tradeId = r.get("tradeId", "");
        List<JSONObject> rows = st.where("members", m -> !memberId.equals(m.getString("id"))
                && text(m, "memberName").contains(name)
                && (!sex.equals("1") && !sex.equals("0") || sex.equals(text(m, "sex")))
                && (provinceId.isEmpty() || provinceId.equals(text(m, "provinceId")))
                && (cityId.isEmpty() || cityId.equals(text(m, "cityId")))
                && (tradeId.isEmpty() || tradeId.equals(text(m, "tradeId")) || underTrade(st, text(m, "tradeId"), tradeId)));
        return paged(rows, r.getInt("page", 1), m -> {
            JSONObject d = new JSONObject(true);
            d.put("id", m.getString("id"));
            d.put("name", text(m, "memberName"));
            d.put("file", text(m, "memberFile"));
            d.put("city", text(m, "cityName"));
            return d;
        });
    }

    private static boolean underTrade(Store st, String tradeId, String parentId) {
        JSONObject t = tradeId.isEmpty() ? null : st.find("trades", "id", tradeId);
        return t != null && parentId.equals(t.getString("parentId"));
    }

    private static JSONObject member(Store st, String id) {
        return id == null || id.isEmpty() ? null : st.find("members", "id", id);
    }

    private static String text(JSONObject row, String key) {
        String v = row.getString(key);
        return v == null ? "" : v;
    }

    private static long number(String id) {
        try {
            return Long.parseLong(id.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
