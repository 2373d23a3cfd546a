/*
 * Stand-in server for the app's backend: the agency business. A member's performance (earnings, agency and client
 * counts, the paged lists of all, retail and agency sales), the agencies and clients under a member, the data report
 * (by day, by region) with the regions it covers, the team rankings, the latest orders (top totals, by day or range)
 * and the regions of the business groups. The sales are the rows of table agencyOrders together with the accounts
 * the members open for others through the wallet (payOrders of kind openOther: a retail sale of the payer, unpaid
 * until its order is paid).
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class AgencyEndpoints {

    private static final int PAGE_SIZE = 10;
    private static final String RESALE = "resale";
    private static final String PROXY = "proxy";
    private static final String RESALE_INFO = "购买了1张联盟名片";
    private static final String PROXY_INFO = "升级成为了代理商";
    private static final String[] PAY_WAYS = {"", "支付宝支付", "微信支付", "余额支付", "代金券支付"};

    private AgencyEndpoints() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.on("member/getMyPerformance.action", r -> myPerformance(st, r.get("memberId", "")));
        s.on("member/getResaleAndRroxyInfo.action", r -> performanceList(st, r, null));
        s.on("member/getResaleInfo.action", r -> performanceList(st, r, RESALE));
        s.on("member/getRroxyInfo.action", r -> performanceList(st, r, PROXY));
        s.on("member/getRroxyBusinessInfo.action", r -> agencies(st, r.get("memberId", "")));
        s.on("member/getPaidResaleInfo.action", r -> clients(st, r.get("memberId", ""), r.get("pay", "2")));
        s.on("member/getPerformance.action", r -> report(st, r));
        s.on("member/getPerformanceList.action", r -> {
            String id = r.get("memberId", "");
            if (member(st, id) == null) {
                return StubServer.answer(false, "用户不存在");
            }
            List<JSONObject> under = new ArrayList<>();
            for (String p : downline(st, id, false)) {
                under.add(member(st, p));
            }
            int page = Math.max(1, r.getInt("page", 1));
            JSONArray data = new JSONArray();
            for (JSONObject m : Store.page(under, page, PAGE_SIZE)) {
                JSONObject d = new JSONObject(true);
                d.put("id", m.getString("id"));
                d.put("name", text(m, "memberName"));
                d.put("post", post(st, m));
                d.put("file", text(m, "memberFile"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("more", page * PAGE_SIZE < under.size() ? 1 : 0);
            o.put("data", data);
            return o;
        });
        s.on("city/getSeniorAllPrivinces.action", r -> regions(st, r.get("memberId", ""), null));
        s.on("city/getSeniorAllCitys.action", r -> regions(st, r.get("memberId", ""), r.get("pid", "")));
        s.on("member/getTeamPerformance.action", r -> rank(st, r.get("memberId", ""), "performance"));
        s.on("member/getTeamProxy.action", r -> rank(st, r.get("memberId", ""), PROXY));
        s.on("member/getTeamResale.action", r -> rank(st, r.get("memberId", ""), RESALE));
        s.on("order/getTopList.action", r -> latest(st, r, false));
        s.on("order/searchListByTime.action", r -> latest(st, r, true));
        s.on("firmCity/getAllFirmCity.action", r -> {
            JSONArray data = new JSONArray();
            for (JSONObject c : st.where("firmCities", c -> true)) {
                JSONObject d = new JSONObject(true);
                d.put("id", c.getString("id"));
                d.put("name", text(c, "name"));
                d.put("selected", false);
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
    }

    /**
     * Every sale, newest first, as rows {id, memberId (the earner), personId (the buyer's member id, "" for none),
     * name, file, phone, provinceId, cityId (the buyer's), kind, money, paid, status ("0" paid with a voucher),
     * payType, time "yyyy-MM-dd HH:mm"}.
     */
    private static List<JSONObject> orders(Store st) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (st) {
            for (JSONObject a : st.where("agencyOrders", a -> true)) {
                JSONObject o = new JSONObject(true);
                o.putAll(a);
                out.add(buyer(st, o, member(st, a.getString("personId"))));
            }
            for (JSONObject p : st.where("payOrders", p -> "openOther".equals(p.getString("kind")))) {
                boolean paid = "1".equals(p.getString("paid"));
                JSONObject o = new JSONObject(true);
                o.put("id", p.getString("orderNo"));
                o.put("memberId", p.getString("memberId"));
                o.put("kind", RESALE);
                o.put("money", p.getString("money"));
                o.put("paid", paid ? "1" : "0");
                o.put("status", "4".equals(p.getString("payType")) ? "0" : "1");
                o.put("payType", p.getString("payType"));
                o.put("phone", p.getString("phoneNum"));
                String time = text(p, paid && p.getString("paidTime") != null ? "paidTime" : "time");
                o.put("time", time.length() > 16 ? time.substring(0, 16) : time);
                out.add(buyer(st, o, st.find("members", "phone", p.getString("phoneNum"))));
            }
        }
        out.sort(Comparator.comparing((JSONObject o) -> text(o, "time")).thenComparing(o -> text(o, "id")).reversed());
        return out;
    }

    /** Fills the buyer's keys of a sale from the buyer's member row, when there is one. */
    private static JSONObject buyer(Store st, JSONObject o, JSONObject m) {
        o.put("personId", m == null ? "" : m.getString("id"));
        if (m != null) {
            o.put("name", text(m, "memberName").isEmpty() ? text(m, "phone") : text(m, "memberName"));
            o.put("file", text(m, "memberFile"));
            o.put("provinceId", text(m, "provinceId"));
            o.put("cityId", text(m, "cityId"));
        } else if (text(o, "name").isEmpty()) {
            o.put("name", text(o, "phone"));
        }
        return o;
    }

    /** The member's sales (paid only, unless paidOnly is false). */
    private static List<JSONObject> salesOf(Store st, String memberId, boolean paidOnly) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders(st)) {
            if (memberId.equals(o.getString("memberId")) && (!paidOnly || "1".equals(o.getString("paid")))) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The members under a member: the buyers (app members) of its paid sales, and, when deep, theirs in turn; in the
     * order first reached.
     */
    private static Set<String> downline(Store st, String memberId, boolean deep) {
        Set<String> seen = new LinkedHashSet<>();
        List<String> next = new ArrayList<>();
        next.add(memberId);
        while (!next.isEmpty()) {
            String id = next.remove(0);
            for (JSONObject o : salesOf(st, id, true)) {
                String p = text(o, "personId");
                if (!p.isEmpty() && !p.equals(memberId) && seen.add(p) && deep) {
                    next.add(p);
                }
            }
        }
        return seen;
    }

    private static Object myPerformance(Store st, String id) {
        JSONObject m = member(st, id);
        if (m == null) {
            return StubServer.answer(false, "用户不存在");
        }
        List<JSONObject> paid = salesOf(st, id, true);
        int resale = count(paid, o -> RESALE.equals(o.getString("kind")));
        Set<String> agencies = new LinkedHashSet<>();
        Set<String> clients = new LinkedHashSet<>();
        for (JSONObject o : salesOf(st, id, false)) {
            String who = !text(o, "personId").isEmpty() ? text(o, "personId")
                    : !text(o, "phone").isEmpty() ? "phone:" + text(o, "phone") : "name:" + text(o, "name");
            if (PROXY.equals(o.getString("kind")) && "1".equals(o.getString("paid"))) {
                agencies.add(who);
            } else if (RESALE.equals(o.getString("kind"))) {
                clients.add(who);
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("name", text(m, "memberName"));
        d.put("file", text(m, "memberFile"));
        d.put("post", post(st, m));
        d.put("remain", WalletEndpoints.remain(st, id, 2));
        d.put("allMoney", sum(paid).intValue());
        d.put("all_count", paid.size());
        d.put("all", paid.size());
        d.put("lingshou_count", resale);
        d.put("daili_count", paid.size() - resale);
        d.put("dailishang_count", agencies.size());
        d.put("client_count", clients.size());
        JSONObject o = StubServer.answer(true, "");
        o.put("data", d);
        return o;
    }

    /** The member's paid sales of a kind (null: all), newest first, a page of 10. */
    private static Object performanceList(Store st, StubServer.Request r, String kind) {
        String id = r.get("memberId", "");
        if (member(st, id) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : salesOf(st, id, true)) {
            if (kind == null || kind.equals(o.getString("kind"))) {
                rows.add(o);
            }
        }
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray data = new JSONArray();
        for (JSONObject o : Store.page(rows, page, PAGE_SIZE)) {
            JSONObject d = row(o);
            d.put("info_addition", payWay(o));
            d.put("status", text(o, "status"));
            data.add(d);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("more", page * PAGE_SIZE < rows.size() ? 1 : 0);
        o.put("data", data);
        return o;
    }

    /** The agencies under a member (buyers of its paid agency sales) with their own sales. */
    private static Object agencies(Store st, String id) {
        if (member(st, id) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject o : salesOf(st, id, true)) {
            if (PROXY.equals(o.getString("kind")) && !text(o, "personId").isEmpty()) {
                ids.add(o.getString("personId"));
            }
        }
        JSONArray data = new JSONArray();
        for (String a : ids) {
            JSONObject m = member(st, a);
            List<JSONObject> sales = salesOf(st, a, true);
            int resale = count(sales, o -> RESALE.equals(o.getString("kind")));
            String post = post(st, m);
            JSONObject d = new JSONObject(true);
            d.put("id", a);
            d.put("name", text(m, "memberName"));
            d.put("file", text(m, "memberFile"));
            d.put("info", post.isEmpty() ? "代理商" : post);
            d.put("money", money(sum(sales)));
            d.put("proxy", String.valueOf(sales.size() - resale));
            d.put("resale", String.valueOf(resale));
            data.add(d);
        }
        JSONObject o = StubServer.answer(true, data.isEmpty() ? "暂无代理" : "");
        o.put("data", data);
        return o;
    }

    /** The member's retail sales by pay state: "1" paid, "0" unpaid, anything else all. */
    private static Object clients(Store st, String id, String pay) {
        if (member(st, id) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        JSONArray data = new JSONArray();
        for (JSONObject o : salesOf(st, id, false)) {
            if (RESALE.equals(o.getString("kind")) && (!pay.equals("1") && !pay.equals("0") || pay.equals(o.getString("paid")))) {
                data.add(row(o));
            }
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("data", data);
        return o;
    }

    /**
     * The data report: earnings of the member's paid sales today, yesterday and in all (today, yesterday, history),
     * the same over the whole team (todayAll, ..., whole yuan), the new agencies and retail customers of the member,
     * all kept to the buyers of the region asked for (cityId, else provinceId, else all).
     */
    private static Object report(Store st, StubServer.Request r) {
        String id = r.get("memberId", "");
        JSONObject m = member(st, id);
        if (m == null) {
            return StubServer.answer(false, "用户不存在");
        }
        String cityId = r.get("cityId", "");
        String provinceId = r.get("provinceId", "");
        Predicate<JSONObject> region = o -> !cityId.isEmpty() ? cityId.equals(o.getString("cityId"))
                : provinceId.isEmpty() || provinceId.equals(o.getString("provinceId"));
        LocalDate today = LocalDate.now();
        List<JSONObject> own = new ArrayList<>();
        for (JSONObject o : salesOf(st, id, true)) {
            if (region.test(o)) {
                own.add(o);
            }
        }
        List<JSONObject> team = new ArrayList<>(own);
        for (String p : downline(st, id, true)) {
            for (JSONObject o : salesOf(st, p, true)) {
                if (region.test(o)) {
                    team.add(o);
                }
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("name", text(m, "memberName"));
        d.put("file", text(m, "memberFile"));
        d.put("post", post(st, m));
        d.put("remain", WalletEndpoints.remain(st, id, 1));
        String[] periods = {"today", "yesterday", "history"};
        for (int i = 0; i < periods.length; i++) {
            LocalDate day = i == 0 ? today : i == 1 ? today.minusDays(1) : null;
            Predicate<JSONObject> when = o -> day == null || day.equals(day(text(o, "time")));
            List<JSONObject> mine = filter(own, when);
            d.put(periods[i], sum(mine));
            d.put(periods[i] + "All", sum(filter(team, when)).intValue());
            d.put(periods[i] + "Proxy", count(mine, o -> PROXY.equals(o.getString("kind"))));
            d.put(periods[i] + "Resale", count(mine, o -> RESALE.equals(o.getString("kind"))));
        }
        d.put("team", count(salesOf(st, id, true), o -> PROXY.equals(o.getString("kind"))) > 0);
        JSONObject o = StubServer.answer(true, "");
        o.put("data", d);
        return o;
    }

    /** The provinces (pid null) or the cities of province pid where the buyers of the member's team live. */
    private static Object regions(Store st, String id, String pid) {
        if (member(st, id) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        if (pid != null && st.find("provinces", "id", pid) == null) {
            return StubServer.answer(false, "请选择省份");
        }
        Set<String> seen = new LinkedHashSet<>();
        List<String> members = new ArrayList<>(downline(st, id, true));
        members.add(0, id);
        for (String p : members) {
            for (JSONObject o : salesOf(st, p, true)) {
                seen.add(text(o, pid == null ? "provinceId" : "cityId"));
            }
        }
        JSONArray data = new JSONArray();
        for (JSONObject a : st.where(pid == null ? "provinces" : "cities", a -> seen.contains(a.getString("id"))
                && (pid == null || pid.equals(a.getString("provinceId"))))) {
            JSONObject d = new JSONObject(true);
            d.put("id", a.getString("id"));
            d.put("name", text(a, "name"));
            if (pid == null) {
                d.put("selected", false);
            }
            data.add(d);
        }
        JSONObject o = StubServer.answer(true, data.isEmpty() ? "暂无数据" : "");
        o.put("data", data);
        return o;
    }

    /**
     * The team (the member and every member under it) ranked, most first: by the money of their paid sales
     * ("performance"), by their agencies (proxy) or by their retail customers (resale).
     */
    private static Object rank(Store st, String id, String by) {
        if (member(st, id) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        List<String> team = new ArrayList<>(downline(st, id, true));
        team.add(0, id);
        Map<String, BigDecimal> score = new LinkedHashMap<>();
        for (String p : team) {
            List<JSONObject> sales = salesOf(st, p, true);
            score.put(p, by.equals("performance") ? sum(sales)
                    : BigDecimal.valueOf(count(sales, o -> by.equals(o.getString("kind")))));
        }
        team.sort(Comparator.comparing((String p) -> score.get(p)).reversed());
        JSONArray data = new JSONArray();
        for (String p : team) {
            JSONObject m = member(st, p);
            JSONObject d = new JSONObject(true);
            d.put("name", text(m, "memberName"));
            d.put("file", text(m, "memberFile"));
            d.put("count", by.equals("performance") ? money(score.get(p)) : score.get(p).toPlainString());
            data.add(d);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("data", data);
        return o;
    }

    /**
     * The member's paid sales of a time: flag "1" yesterday, "2" today, "3" all; without a flag the days from start
     * to end (milliseconds of their first moment, as the app sends them). Totals all (yuan, whole), proxy and resale
     * (numbers of sales); with list, also the page of rows, newest first.
     */
    private static Object latest(Store st, StubServer.Request r, boolean list) {
        String id = r.get("memberId", "");
        if (member(st, id) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        String flag = r.get("flag", "");
        LocalDate from;
        LocalDate to;
        LocalDate today = LocalDate.now();
        if (flag.equals("1") || flag.equals("2")) {
            from = flag.equals("1") ? today.minusDays(1) : today;
            to = from;
        } else if (flag.equals("3")) {
            from = LocalDate.MIN;
            to = LocalDate.MAX;
        } else {
            from = millisDay(r.get("start", ""));
            to = millisDay(r.get("end", ""));
            if (from == null) {
                return StubServer.answer(false, "请选择起始时间");
            }
            if (to == null) {
                return StubServer.answer(false, "请选择结束时间");
            }
            if (from.isAfter(to)) {
                return StubServer.answer(false, "起始时间不能晚于结束时间");
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : salesOf(st, id, true)) {
            LocalDate day = day(text(o, "time"));
            if (day != null && !day.isBefore(from) && !day.isAfter(to)) {
                rows.add(o);
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("all", sum(rows).intValue());
        d.put("proxy", count(rows, o -> PROXY.equals(o.getString("kind"))));
        d.put("resale", count(rows, o -> RESALE.equals(o.getString("kind"))));
        if (list) {
            int page = Math.max(1, r.getInt("page", 1));
            JSONArray items = new JSONArray();
            for (JSONObject o : Store.page(rows, page, PAGE_SIZE)) {
                items.add(row(o));
            }
            d.put("more", page * PAGE_SIZE < rows.size() ? 1 : 0);
            d.put("list", items);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("data", d);
        return o;
    }

    /** A sale as the lists show it: {name, file, info, money, time}. */
    private static JSONObject row(JSONObject o) {
        JSONObject d = new JSONObject(true);
        d.put("name", text(o, "name"));
        d.put("file", text(o, "file"));
        d.put("info", PROXY.equals(o.getString("kind")) ? PROXY_INFO : RESALE_INFO);
        d.put("money", money(decimal(o.getString("money"))));
        d.put("time", text(o, "time"));
        return d;
    }

    private static String payWay(JSONObject o) {
        int t;
        try {
            t = Integer.parseInt(text(o, "payType"));
        } catch (NumberFormatException e) {
            return "";
        }
        return t > 0 && t < PAY_WAYS.length ? PAY_WAYS[t] : "";
    }

    private static List<JSONObject> filter(List<JSONObject> rows, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : rows) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    private static int count(List<JSONObject> rows, Predicate<JSONObject> test) {
        return filter(rows, test).size();
    }

    private static BigDecimal sum(List<JSONObject> rows) {
        BigDecimal s = BigDecimal.ZERO;
        for (JSONObject o : rows) {
            s = s.add(decimal(o.getString("money")));
        }
        return s.setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The day of a time "yyyy-MM-dd ...", or null. */
    private static LocalDate day(String time) {
        try {
            return LocalDate.parse(time.length() >= 10 ? time.substring(0, 10) : time);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The local day of a time in milliseconds, or null. */
    private static LocalDate millisDay(String millis) {
        try {
            long v = Long.parseLong(millis.trim());
            return v <= 0 ? null : Instant.ofEpochMilli(v).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The name of the member's post ("" when none). */
    private static String post(Store st, JSONObject m) {
        JSONObject p = m == null ? null : st.find("posts", "id", m.getString("postId"));
        return p == null ? "" : text(p, "name");
    }

    private static JSONObject member(Store st, String id) {
        return id == null || id.isEmpty() ? null : st.find("members", "id", id);
    }

    private static String text(JSONObject row, String key) {
        String v = row.getString(key);
        return v == null ? "" : v;
    }
}
