/*
 * Stand-in server for the app's backend: "look around the world". The four feeds (city, nationwide, friends, world)
 * with their top cards, the city picker's lists, publishing (text, image, video, card, vote with eggs, red packet),
 * votes, praises, comments, deleting a post, following and the follow/fans lists, a member's home page, grabbing a
 * feed red packet and the red-packet record, and rewarding a poster. Money moves between the members' "balance".
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class LookWorldEndpoints {

    private static final int PAGE_SIZE = 10;
    /** The OSS snapshot query the app appends to a video address for its first frame. */
    private static final String VIDEO_SNAPSHOT = "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast";

    private LookWorldEndpoints() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.on("world/getTopInfo.action", r -> topInfo(st, r));
        s.on("world/getSeniorInfo.action", r -> seniorInfo(st, r));
        s.on("world/getDynamicByCity.action", r -> {
            String cityId = r.get("cityId", "");
            if (st.find("cities", "id", cityId) == null) {
                return StubServer.answer(false, "请选择城市");
            }
            JSONObject info = st.find("worldCities", "cityId", cityId);
            int persons = st.where("members", m -> cityId.equals(m.getString("cityId"))).size();
            return feed(st, r, d -> !"1".equals(d.getString("friendLimit")) && cityId.equals(d.getString("cityId")),
                    info == null ? "" : text(info, "file"), persons);
        });
        s.on("world/getWorldDynamic.action", r -> {
            // world "0": the nationwide feed (posts from the cities of the country's provinces); "1": the whole world
            boolean world = "1".equals(r.get("world"));
            Predicate<JSONObject> scope = d -> !"1".equals(d.getString("friendLimit"))
                    && (world || st.find("cities", "id", d.getString("cityId")) != null);
            int persons = world ? st.table("members").size()
                    : st.where("members", m -> st.find("cities", "id", m.getString("cityId")) != null).size();
            return feed(st, r, scope, text(st.object("worldPictures"), world ? "worldFile" : "chinaFile"), persons);
        });
        s.on("world/getFriendDynamic.action", r -> {
            // the member's own posts and those of the members the member follows
            String viewer = r.get("memberId", "");
            int persons = st.where("worldAttentions", a -> viewer.equals(a.getString("memberId"))).size() + 1;
            return feed(st, r, d -> viewer.equals(d.getString("memberId")) || follows(st, viewer, d.getString("memberId")),
                    text(st.object("worldPictures"), "friendFile"), persons);
        });
        s.on("world/getDynamicById.action", r -> personalIndex(st, r));
        s.on("world/getVisitCity.action", r -> usualCities(st));
        s.on("city/getAllProvinces.action", r -> {
            JSONArray data = new JSONArray();
            for (Object o : st.table("provinces")) {
                JSONObject p = (JSONObject) o;
                JSONObject d = new JSONObject(true);
                d.put("id", p.getString("id"));
                d.put("name", text(p, "name"));
                d.put("selected", false);
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("city/getAllCitys.action", r -> {
            String pid = r.get("pid", "");
            if (st.find("provinces", "id", pid) == null) {
                return StubServer.answer(false, "请选择省份");
            }
            JSONArray data = new JSONArray();
            for (JSONObject c : st.where("cities", c -> pid.equals(c.getString("provinceId")))) {
                JSONObject d = new JSONObject(true);
                d.put("id", c.getString("id"));
                d.put("name", text(c, "name"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("world/issueDynamic.action", r -> publish(st, r));
        s.on("world/removeDynamic.action", r -> {
            JSONObject d = st.find("worldDynamics", "id", r.get("dynamicId", ""));
            if (d == null) {
                return StubServer.answer(false, "动态不存在");
            }
            if (!r.get("memberId", "").equals(d.getString("memberId"))) {
                return StubServer.answer(false, "只能删除自己的动态");
            }
            String id = d.getString("id");
            st.remove("worldDynamics", x -> id.equals(x.getString("id")));
            st.remove("worldComments", x -> id.equals(x.getString("dynamicId")));
            st.remove("worldPraises", x -> id.equals(x.getString("dynamicId")));
            return StubServer.answer(true, "删除成功");
        });
        s.on("world/praiseDynamic.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            JSONObject d = st.find("worldDynamics", "id", r.get("dynamicId", ""));
            if (m == null || d == null) {
                return StubServer.answer(false, m == null ? "用户不存在" : "动态不存在");
            }
            if (praised(st, d.getString("id"), m.getString("id"))) {
                return StubServer.answer(false, "您已点过赞了");
            }
            JSONObject p = new JSONObject(true);
            p.put("dynamicId", d.getString("id"));
            p.put("memberId", m.getString("id"));
            st.insert("worldPraises", p);
            return StubServer.answer(true, "点赞成功");
        });
        s.on("world/removePraise.action", r -> {
            String dynamicId = r.get("dynamicId", "");
            String memberId = r.get("memberId", "");
            boolean removed = st.remove("worldPraises", p -> dynamicId.equals(p.getString("dynamicId")) && memberId.equals(p.getString("memberId")));
            return removed ? StubServer.answer(true, "已取消点赞") : StubServer.answer(false, "您还没有点赞");
        });
        s.on("world/addComment.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            JSONObject d = st.find("worldDynamics", "id", r.get("dynamicId", ""));
            if (m == null || d == null) {
                return StubServer.answer(false, m == null ? "用户不存在" : "动态不存在");
            }
            String info = r.get("info", "");
            if (info.isEmpty()) {
                return StubServer.answer(false, "评论内容不能为空");
            }
            JSONObject c = new JSONObject(true);
            c.put("dynamicId", d.getString("id"));
            c.put("memberId", m.getString("id"));
            c.put("info", info);
            c.put("datetime", now());
            st.insert("worldComments", c);
            JSONObject o = StubServer.answer(true, "评论成功");
            o.put("commentId", c.getString("id"));
            return o;
        });
        s.on("world/removeComment.action", r -> {
            JSONObject c = st.find("worldComments", "id", r.get("commentId", ""));
            if (c == null) {
                return StubServer.answer(false, "评论不存在");
            }
            // the comment's writer or the post's owner may delete it
            String memberId = r.get("memberId", "");
            JSONObject d = st.find("worldDynamics", "id", c.getString("dynamicId"));
            if (!memberId.equals(c.getString("memberId")) && (d == null || !memberId.equals(d.getString("memberId")))) {
                return StubServer.answer(false, "无权删除该评论");
            }
            String id = c.getString("id");
            st.remove("worldComments", x -> id.equals(x.getString("id")));
            return StubServer.answer(true, "删除成功");
        });
        s.on("world/addVote.action", r -> vote(st, r));
        s.on("world/addAttention.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            JSONObject p = member(st, r.get("personId"));
            if (m == null || p == null) {
                return StubServer.answer(false, "用户不存在");
            }
            if (m.getString("id").equals(p.getString("id"))) {
                return StubServer.answer(false, "不能关注自己");
            }
            if (follows(st, m.getString("id"), p.getString("id"))) {
                return StubServer.answer(false, "您已关注过此人");
            }
            JSONObject a = new JSONObject(true);
            a.put("memberId", m.getString("id"));
            a.put("personId", p.getString("id"));
            st.insert("worldAttentions", a);
            return StubServer.answer(true, "关注成功");
        });
        s.on("world/removeAttention.action", r -> {
            String memberId = r.get("memberId", "");
            String personId = r.get("personId", "");
            boolean removed = st.remove("worldAttentions", a -> memberId.equals(a.getString("memberId")) && personId.equals(a.getString("personId")));
            return removed ? StubServer.answer(true, "已取消关注") : StubServer.answer(false, "您还没有关注此人");
        });
        s.on("world/getAttentionList.action", r -> people(st, r, true));
        s.on("world/getFansList.action", r -> people(st, r, false));
        s.on("world/snatchEnvelope.action", r -> snatch(st, r));
        s.on("redBag/getRedBagRecord.action", r -> redBagRecord(st, r));
        s.on("world/reward.action", r -> reward(st, r));
    }

    // ---- feeds ----

    /**
     * One page of a feed: the posts in scope that the viewer may see, newest first, filtered by the tab's type
     * ("3" red packets, "4" cards, "5" votes, any other value all posts). max is the id of the newest post in scope
     * when page 1 was read; later pages keep to posts up to it, so new posts do not shift the pages.
     */
    private static Object feed(Store st, StubServer.Request r, Predicate<JSONObject> scope, String cityFile, int personCount) {
        JSONObject viewer = member(st, r.get("memberId"));
        if (viewer == null) {
            return StubServer.answer(false, "用户不存在");
        }
        settle(st);
        String viewerId = viewer.getString("id");
        List<JSONObject> rows = st.where("worldDynamics", d -> visible(st, d, viewerId) && scope.test(d));
        int issueCount = rows.size();
        String type = r.get("type", "");
        if (type.equals("3") || type.equals("4") || type.equals("5")) {
            rows.removeIf(d -> !type.equals(d.getString("type")));
        }
        rows.sort(Comparator.comparingLong((JSONObject d) -> number(d.getString("id"))).reversed());
        long max;
        try {
            max = Long.parseLong(r.get("max", "").trim());
        } catch (NumberFormatException e) {
            max = rows.isEmpty() ? 0 : number(rows.get(0).getString("id"));
        }
        long cursor = max;
        rows.removeIf(d -> number(d.getString("id")) > cursor);
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray data = new JSONArray();
        for (JSONObject d : Store.page(rows, page, PAGE_SIZE)) {
            data.add(bean(st, d, viewerId));
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("cityFile", cityFile);
        o.put("issueCount", issueCount);
        o.put("personCount", personCount);
        o.put("more", rows.size() > page * PAGE_SIZE ? 1 : 0);
        o.put("max", max);
        o.put("data", data);
        return o;
    }

    /** world/getDynamicById.action: the posts of memberId that myId may see, with the page's header. */
    private static Object personalIndex(Store st, StubServer.Request r) {
        JSONObject owner = member(st, r.get("memberId"));
        if (owner == null) {
            return StubServer.answer(false, "用户不存在");
        }
        settle(st);
        String ownerId = owner.getString("id");
        String viewerId = r.get("myId", "");
        List<JSONObject> rows = st.where("worldDynamics", d -> ownerId.equals(d.getString("memberId")) && visible(st, d, viewerId));
        rows.sort(Comparator.comparingLong((JSONObject d) -> number(d.getString("id"))).reversed());
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray data = new JSONArray();
        for (JSONObject d : Store.page(rows, page, PAGE_SIZE)) {
            data.add(bean(st, d, viewerId));
        }
        JSONObject city = st.find("worldCities", "cityId", owner.getString("cityId"));
        JSONObject o = StubServer.answer(true, "");
        o.put("more", rows.size() > page * PAGE_SIZE ? 1 : 0);
        o.put("file", city == null ? "" : text(city, "file"));
        o.put("name", text(owner, "memberName"));
        o.put("city", text(owner, "cityName"));
        o.put("data", data);
        return o;
    }

    /** A post as the viewer sees it (com.lc.card.bean.LookWorldBean). */
    private static JSONObject bean(Store st, JSONObject d, String viewerId) {
        String id = d.getString("id");
        String ownerId = d.getString("memberId");
        JSONObject owner = member(st, ownerId);
        JSONObject city = st.find("cities", "id", d.getString("cityId"));
        JSONObject b = new JSONObject(true);
        b.put("id", id);
        b.put("type", d.getIntValue("type"));
        b.put("personId", ownerId);
        b.put("personName", owner == null ? "" : text(owner, "memberName"));
        b.put("personFile", owner == null ? "" : text(owner, "memberFile"));
        b.put("content", text(d, "content"));
        b.put("datetime", text(d, "datetime"));
        b.put("city", city == null ? "" : text(city, "name"));
        // received: the paid rewards of this post; given: the paid rewards its poster has given
        b.put("shouShang", sum(st.where("worldRewards", w -> "1".equals(w.getString("paid")) && id.equals(w.getString("dynamicId")))));
        b.put("shangChu", sum(st.where("worldRewards", w -> "1".equals(w.getString("paid")) && ownerId.equals(w.getString("memberId")))));
        b.put("own", ownerId.equals(viewerId) ? 1 : 0);
        b.put("attention", follows(st, viewerId, ownerId) ? 1 : 0);
        b.put("praise_flag", praised(st, id, viewerId) ? 1 : 0);
        b.put("file", text(d, "file"));
        b.put("firstPicture", text(d, "firstPicture"));
        b.put("msg", text(d, "msg"));
        b.put("redbag", text(d, "redBagId"));
        List<JSONObject> votes = st.where("worldVotes", v -> id.equals(v.getString("dynamicId")));
        b.put("vote_flag", votes.stream().anyMatch(v -> viewerId.equals(v.getString("memberId"))) ? 1 : 0);
        b.put("vote_limit", false);
        for (int i = 1; i <= 4; i++) {
            String num = String.valueOf(i);
            b.put("file" + i, text(d, "file" + i));
            b.put("file" + i + "B", text(d, "file" + i + "B"));
            b.put("sum" + i, (int) votes.stream().filter(v -> num.equals(v.getString("num"))).count());
        }
        b.put("card", d.getJSONObject("card"));
        JSONArray comments = new JSONArray();
        for (JSONObject c : st.where("worldComments", c -> id.equals(c.getString("dynamicId")))) {
            JSONObject writer = member(st, c.getString("memberId"));
            JSONObject cb = new JSONObject(true);
            cb.put("id", c.getString("id"));
            cb.put("name", writer == null ? "" : text(writer, "memberName"));
            cb.put("info", text(c, "info"));
            cb.put("remove", viewerId.equals(c.getString("memberId")) || viewerId.equals(ownerId) ? 1 : 0);
            comments.add(cb);
        }
        b.put("comment", comments);
        JSONArray praises = new JSONArray();
        for (JSONObject p : st.where("worldPraises", p -> id.equals(p.getString("dynamicId")))) {
            JSONObject who = member(st, p.getString("memberId"));
            JSONObject pb = new JSONObject(true);
            pb.put("id", p.getString("memberId"));
            pb.put("name", who == null ? "" : text(who, "memberName"));
            praises.add(pb);
        }
        b.put("praise", praises);
        return b;
    }

    /** A post is seen once paid; a friends-only post by its poster and the poster's followers alone. */
    private static boolean visible(Store st, JSONObject d, String viewerId) {
        if (!"1".equals(d.getString("paid"))) {
            return false;
        }
        String ownerId = d.getString("memberId");
        return !"1".equals(d.getString("friendLimit")) || ownerId.equals(viewerId) || follows(st, viewerId, ownerId);
    }

    // ---- top card, city ----

    private static Object topInfo(Store st, StubServer.Request r) {
        JSONObject m = member(st, r.get("memberId"));
        if (m == null) {
            return StubServer.answer(false, "用户不存在");
        }
        String id = m.getString("id");
        JSONObject d = new JSONObject(true);
        d.put("name", text(m, "memberName"));
        d.put("post", postName(st, m));
        d.put("introduction", text(m, "introduction"));
        d.put("file", text(m, "memberFile"));
        d.put("attention1", st.where("worldAttentions", a -> id.equals(a.getString("memberId"))).size());
        d.put("attention2", st.where("worldAttentions", a -> id.equals(a.getString("personId"))).size());
        JSONObject o = StubServer.answer(true, "");
        o.put("data", d);
        return o;
    }

    /**
     * world/getSeniorInfo.action: the city named (the province, when named, must hold it; a trailing 市 is not
     * needed), its weather and its seniors. No city named: the province's first city, or else the first city.
     */
    private static Object seniorInfo(Store st, StubServer.Request r) {
        String provinceName = plain(r.get("province", ""));
        String cityName = plain(r.get("city", ""));
        JSONObject province = provinceName.isEmpty() ? null
                : st.where("provinces", p -> plain(text(p, "name")).equals(provinceName)).stream().findFirst().orElse(null);
        if (!provinceName.isEmpty() && province == null && cityName.isEmpty()) {
            return StubServer.answer(false, "暂无该城市信息");
        }
        String pid = province == null ? null : province.getString("id");
        List<JSONObject> cities = st.where("cities", c -> (cityName.isEmpty() || plain(text(c, "name")).equals(cityName))
                && (pid == null || pid.equals(c.getString("provinceId"))));
        if (cities.isEmpty()) {
            return StubServer.answer(false, "暂无该城市信息");
        }
        JSONObject city = cities.get(0);
        String cityId = city.getString("id");
        JSONObject info = st.find("worldCities", "cityId", cityId);
        JSONArray seniors = new JSONArray();
        for (JSONObject sr : st.where("worldSeniors", x -> cityId.equals(x.getString("cityId")))) {
            JSONObject m = member(st, sr.getString("memberId"));
            if (m == null) {
                continue;
            }
            JSONObject b = new JSONObject(true);
            b.put("id", m.getString("id"));
            b.put("name", text(m, "memberName"));
            b.put("post", postName(st, m));
            b.put("file", text(m, "memberFile"));
            b.put("impower", text(sr, "impower"));
            seniors.add(b);
        }
        JSONObject d = new JSONObject(true);
        d.put("cityId", cityId);
        d.put("cityName", text(city, "name"));
        d.put("weatherImage", info == null ? "" : text(info, "weatherImage"));
        d.put("temperature", info == null ? "" : text(info, "temperature"));
        d.put("senior", seniors);
        JSONObject o = StubServer.answer(true, "");
        o.put("data", d);
        return o;
    }

    /** world/getVisitCity.action: the cities with the most public posts, most first (eight at most). */
    private static Object usualCities(Store st) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject d : st.where("worldDynamics", d -> "1".equals(d.getString("paid")) && !"1".equals(d.getString("friendLimit")))) {
            if (st.find("cities", "id", d.getString("cityId")) != null) {
                counts.merge(d.getString("cityId"), 1, Integer::sum);
            }
        }
        List<String> ids = new ArrayList<>(counts.keySet());
        ids.sort((a, b) -> counts.get(b) - counts.get(a));
        JSONArray data = new JSONArray();
        for (String id : ids.subList(0, Math.min(8, ids.size()))) {
            JSONObject info = st.find("worldCities", "cityId", id);
            JSONObject d = new JSONObject(true);
            d.put("name", text(st.find("cities", "id", id), "name"));
            d.put("file", info == null ? "" : text(info, "file"));
            data.add(d);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("data", data);
        return o;
    }

    // ---- publishing ----

    /**
     * world/issueDynamic.action. type 0 text, 1 image (fileName, fileName_B), 2 video (fileName), 4 card (cardId, one
     * of the member's), 3 red packet (money, bagCount, msg; paid), 5 vote (file1..file4 with their B, two to four in
     * order; eggJson [{num, money}] paid when it holds eggs). Paid ones go through WalletEndpoints.pay: from the
     * balance at once, or an unpaid order whose post shows once the order is paid.
     */
    private static Object publish(Store st, StubServer.Request r) {
        JSONObject m = member(st, r.get("memberId"));
        if (m == null) {
            return StubServer.answer(false, "用户不存在");
        }
        int type = r.getInt("type", -1);
        JSONObject d = new JSONObject(true);
        d.put("memberId", m.getString("id"));
        d.put("type", type);
        String cityId = r.get("cityId", "");
        d.put("cityId", st.find("cities", "id", cityId) != null ? cityId : text(m, "cityId"));
        d.put("friendLimit", "1".equals(r.get("friendLimit")) ? "1" : "0");
        d.put("content", r.get("content", ""));
        d.put("datetime", now());
        BigDecimal price = BigDecimal.ZERO;
        List<BigDecimal> parts = null;
        switch (type) {
            case 0:
                if (r.get("content", "").trim().isEmpty()) {
                    return StubServer.answer(false, "请输入内容");
                }
                break;
            case 1:
                if (r.get("fileName", "").isEmpty()) {
                    return StubServer.answer(false, "请选择图片");
                }
                d.put("file", r.get("fileName"));
                d.put("fileB", r.get("fileName_B", r.get("fileName")));
                break;
            case 2:
                if (r.get("fileName", "").isEmpty()) {
                    return StubServer.answer(false, "视频尚未上传完成");
                }
                d.put("file", r.get("fileName"));
                d.put("firstPicture", r.get("fileName") + VIDEO_SNAPSHOT);
                break;
            case 3: {
                BigDecimal money = money(r.get("money"));
                int count = r.getInt("bagCount", 0);
                if (money == null || money.compareTo(BigDecimal.ONE) < 0) {
                    return StubServer.answer(false, "红包金额必须大于一元");
                }
                if (count < 1 || count > 100) {
                    return StubServer.answer(false, "红包数量应为1-100个");
                }
                if (money.movePointRight(2).compareTo(BigDecimal.valueOf(count)) < 0) {
                    return StubServer.answer(false, "每个红包至少0.01元");
                }
                if (r.get("msg", "").length() > 15) {
                    return StubServer.answer(false, "留言限15个字以内");
                }
                price = money;
                parts = split(money, count);
                d.put("msg", r.get("msg", ""));
                break;
            }
            case 4: {
                JSONObject card = st.find("cards", "id", r.get("cardId", ""));
                if (card == null || !m.getString("id").equals(card.getString("memberId"))) {
                    return StubServer.answer(false, "请选择名片");
                }
                JSONObject c = new JSONObject(true);
                c.put("id", card.getString("id"));
                c.put("name", text(card, "name"));
                c.put("file", text(card, "path1"));
                c.put("company", text(card, "company1"));
                c.put("post", text(card, "post1"));
                d.put("card", c);
                break;
            }
            case 5: {
                int options = 0;
                for (int i = 1; i <= 4; i++) {
                    String file = r.get("file" + i, "");
                    if (file.isEmpty()) {
                        break;
                    }
                    d.put("file" + i, file);
                    d.put("file" + i + "B", r.get("file" + i + "B", file));
                    options = i;
                }
                if (options < 2) {
                    return StubServer.answer(false, "最少两个才能投票");
                }
                for (int i = options + 1; i <= 4; i++) {
                    if (!r.get("file" + i, "").isEmpty()) {
                        return StubServer.answer(false, "投票图片不完整");
                    }
                }
                JSONArray eggs;
                try {
                    eggs = r.get("eggJson", "").trim().isEmpty() ? new JSONArray() : JSON.parseArray(r.get("eggJson"));
                } catch (Exception e) {
                    return StubServer.answer(false, "彩蛋设置不正确");
                }
                Set<Integer> nums = new HashSet<>();
                for (int i = 0; i < eggs.size(); i++) {
                    JSONObject egg = eggs.getJSONObject(i);
                    if (egg.getIntValue("num") < 1) {
                        return StubServer.answer(false, "彩蛋位置不正确");
                    }
                    if (!nums.add(egg.getIntValue("num"))) {
                        return StubServer.answer(false, "彩蛋位置不能重复");
                    }
                    if (egg.getIntValue("money") <= 0) {
                        return StubServer.answer(false, "金额不能为零或负数");
                    }
                    price = price.add(BigDecimal.valueOf(egg.getIntValue("money")));
                }
                d.put("eggs", eggs);
                break;
            }
            default:
                return StubServer.answer(false, "发布类型不正确");
        }
        synchronized (st) {
            JSONObject o;
            if (price.signum() > 0) {
                o = WalletEndpoints.pay(st, r, "lookWorldDynamic", price, new JSONObject(true), (store, order) -> settle(store));
                if (!o.getBooleanValue("success")) {
                    return o;
                }
                d.put("orderNo", o.getString("orderNo"));
                d.put("paid", "0");
            } else {
                o = StubServer.answer(true, "发布成功");
                o.put("orderNo", "");
                o.put("orderNoWithSign", "");
                d.put("paid", "1");
            }
            st.insert("worldDynamics", d);
            if (parts != null) {
                JSONObject bag = new JSONObject(true);
                bag.put("dynamicId", d.getString("id"));
                bag.put("memberId", m.getString("id"));
                bag.put("money", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
                bag.put("count", parts.size());
                JSONArray left = new JSONArray();
                for (BigDecimal p : parts) {
                    left.add(p.toPlainString());
                }
                bag.put("parts", left);
                bag.put("datetime", now());
                st.insert("worldRedBags", bag);
                d.put("redBagId", bag.getString("id"));
            }
            settle(st);
            if ("1".equals(d.getString("paid"))) {
                o.put("message", "发布成功");
            }
            return o;
        }
    }

    /** The amount split into count shares of whole cents, the last share taking what does not divide. */
    private static List<BigDecimal> split(BigDecimal money, int count) {
        long cents = money.movePointRight(2).setScale(0, RoundingMode.DOWN).longValueExact();
        List<BigDecimal> parts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            long share = i < count - 1 ? cents / count : cents - (cents / count) * (count - 1);
            parts.add(BigDecimal.valueOf(share, 2));
        }
        return parts;
    }

    // ---- votes, red packets, rewards ----

    /** world/addVote.action: one vote per member for option num (1..the post's options); the Nth vote wins egg N. */
    private static Object vote(Store st, StubServer.Request r) {
        JSONObject m = member(st, r.get("memberId"));
        JSONObject d = st.find("worldDynamics", "id", r.get("dynamicId", ""));
        if (m == null || d == null || d.getIntValue("type") != 5) {
            return StubServer.answer(false, m == null ? "用户不存在" : "投票不存在");
        }
        String memberId = m.getString("id");
        if (memberId.equals(d.getString("memberId"))) {
            return StubServer.answer(false, "不能给自己投票");
        }
        int num = r.getInt("num", 0);
        if (num < 1 || num > 4 || text(d, "file" + num).isEmpty()) {
            return StubServer.answer(false, "投票选项不存在");
        }
        synchronized (st) {
            String id = d.getString("id");
            if (!st.where("worldVotes", v -> id.equals(v.getString("dynamicId")) && memberId.equals(v.getString("memberId"))).isEmpty()) {
                return StubServer.answer(false, "您已经投过票了");
            }
            int position = st.where("worldVotes", v -> id.equals(v.getString("dynamicId"))).size() + 1;
            BigDecimal won = BigDecimal.ZERO;
            JSONArray eggs = d.getJSONArray("eggs");
            for (int i = 0; eggs != null && i < eggs.size(); i++) {
                if (eggs.getJSONObject(i).getIntValue("num") == position) {
                    won = BigDecimal.valueOf(eggs.getJSONObject(i).getIntValue("money"));
                }
            }
            JSONObject v = new JSONObject(true);
            v.put("dynamicId", id);
            v.put("memberId", memberId);
            v.put("num", String.valueOf(num));
            v.put("money", won.setScale(2, RoundingMode.HALF_UP).toPlainString());
            v.put("datetime", now());
            st.insert("worldVotes", v);
            addBalance(m, won);
            JSONObject o = StubServer.answer(true, "投票成功");
            o.put("money", won.setScale(2, RoundingMode.HALF_UP));
            return o;
        }
    }

    /**
     * world/snatchEnvelope.action: the member takes the next share of the bag into the balance; a member who took one
     * before sees it again. Answer data {file, name (sender), money (the member's share), person [...]}.
     */
    private static Object snatch(Store st, StubServer.Request r) {
        JSONObject m = member(st, r.get("memberId"));
        JSONObject bag = st.find("worldRedBags", "id", r.get("bagId", ""));
        if (m == null) {
            return StubServer.answer(false, "用户不存在");
        }
        settle(st);
        JSONObject d = bag == null ? null : st.find("worldDynamics", "id", bag.getString("dynamicId"));
        if (d == null || !visible(st, d, m.getString("id"))) {
            return StubServer.answer(false, "红包不存在");
        }
        String memberId = m.getString("id");
        String bagId = bag.getString("id");
        String message;
        JSONObject mine;
        synchronized (st) {
            mine = st.where("worldRedBagGrabs", g -> bagId.equals(g.getString("bagId")) && memberId.equals(g.getString("memberId")))
                    .stream().findFirst().orElse(null);
            if (mine != null) {
                message = "您已领取过该红包";
            } else {
                JSONArray parts = bag.getJSONArray("parts");
                if (parts == null || parts.isEmpty()) {
                    return StubServer.answer(false, "手慢了，红包已被抢完");
                }
                BigDecimal share = new BigDecimal(parts.getString(0));
                parts.remove(0);
                mine = new JSONObject(true);
                mine.put("bagId", bagId);
                mine.put("memberId", memberId);
                mine.put("money", share.toPlainString());
                mine.put("time", System.currentTimeMillis());
                st.insert("worldRedBagGrabs", mine);
                addBalance(m, share);
                message = "领取成功";
            }
        }
        JSONObject sender = member(st, bag.getString("memberId"));
        JSONArray persons = new JSONArray();
        for (JSONObject g : st.where("worldRedBagGrabs", g -> bagId.equals(g.getString("bagId")))) {
            JSONObject who = member(st, g.getString("memberId"));
            JSONObject p = new JSONObject(true);
            p.put("file", who == null ? "" : text(who, "memberFile"));
            p.put("name", who == null ? "" : text(who, "memberName"));
            p.put("datetime", g.getLongValue("time"));
            p.put("money", text(g, "money"));
            persons.add(p);
        }
        JSONObject data = new JSONObject(true);
        data.put("file", sender == null ? "" : text(sender, "memberFile"));
        data.put("name", sender == null ? "" : text(sender, "memberName"));
        data.put("money", text(mine, "money"));
        data.put("person", persons);
        JSONObject o = StubServer.answer(true, message);
        o.put("data", data);
        return o;
    }

    /**
     * redBag/getRedBagRecord.action: in the year asked, the feed red-packet shares the member took and the red
     * packets the member sent (paid), newest first, ten a page.
     */
    private static Object redBagRecord(Store st, StubServer.Request r) {
        JSONObject m = member(st, r.get("memberId"));
        if (m == null) {
            return StubServer.answer(false, "用户不存在");
        }
        settle(st);
        String memberId = m.getString("id");
        String year = r.get("year", "");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : st.where("worldRedBagGrabs", g -> memberId.equals(g.getString("memberId")))) {
            JSONObject bag = st.find("worldRedBags", "id", g.getString("bagId"));
            JSONObject sender = bag == null ? null : member(st, bag.getString("memberId"));
            JSONObject row = new JSONObject(true);
            row.put("info", "领取了" + (sender == null ? "" : text(sender, "memberName")) + "的红包");
            row.put("time", format.format(new Date(g.getLongValue("time"))));
            row.put("money", text(g, "money"));
            rows.add(row);
        }
        for (JSONObject bag : st.where("worldRedBags", b -> memberId.equals(b.getString("memberId")))) {
            JSONObject d = st.find("worldDynamics", "id", bag.getString("dynamicId"));
            if (d != null && !"1".equals(d.getString("paid"))) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("info", "发出红包" + bag.getIntValue("count") + "个");
            row.put("time", text(bag, "datetime"));
            row.put("money", text(bag, "money"));
            rows.add(row);
        }
        rows.removeIf(x -> !text(x, "time").startsWith(year));
        rows.sort(Comparator.comparing((JSONObject x) -> text(x, "time")).reversed());
        int page = Math.max(1, r.getInt("page", 1));
        JSONObject o = StubServer.answer(true, "");
        o.put("more", rows.size() > page * PAGE_SIZE ? 1 : 0);
        o.put("data", new JSONArray(new ArrayList<>(Store.page(rows, page, PAGE_SIZE))));
        return o;
    }

    /** world/reward.action: money to the poster of dynamicId, paid through WalletEndpoints.pay. */
    private static Object reward(Store st, StubServer.Request r) {
        JSONObject m = member(st, r.get("memberId"));
        JSONObject d = st.find("worldDynamics", "id", r.get("dynamicId", ""));
        if (m == null || d == null) {
            return StubServer.answer(false, m == null ? "用户不存在" : "动态不存在");
        }
        if (m.getString("id").equals(d.getString("memberId"))) {
            return StubServer.answer(false, "不能给自己打赏哟");
        }
        BigDecimal money = money(r.get("money"));
        if (money == null || money.signum() <= 0) {
            return StubServer.answer(false, "请输入打赏金额");
        }
        synchronized (st) {
            JSONObject o = WalletEndpoints.pay(st, r, "lookWorldReward", money, new JSONObject(true), (store, order) -> settle(store));
            if (!o.getBooleanValue("success")) {
                return o;
            }
            JSONObject w = new JSONObject(true);
            w.put("dynamicId", d.getString("id"));
            w.put("memberId", m.getString("id"));
            w.put("personId", d.getString("memberId"));
            w.put("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
            w.put("datetime", now());
            w.put("orderNo", o.getString("orderNo"));
            w.put("paid", "0");
            st.insert("worldRewards", w);
            settle(st);
            if ("1".equals(w.getString("paid"))) {
                o.put("message", "打赏成功");
            }
            return o;
        }
    }

    // ---- following ----

    /** The members the member follows (following) or the member's fans, newest first; flag "1" when followed. */
    private static Object people(Store st, StubServer.Request r, boolean following) {
        JSONObject m = member(st, r.get("memberId"));
        if (m == null) {
            return StubServer.answer(false, "用户不存在");
        }
        String id = m.getString("id");
        List<JSONObject> rows = st.where("worldAttentions", a -> id.equals(a.getString(following ? "memberId" : "personId")));
        rows.sort(Comparator.comparingLong((JSONObject a) -> number(a.getString("id"))).reversed());
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray data = new JSONArray();
        for (JSONObject a : Store.page(rows, page, PAGE_SIZE)) {
            JSONObject other = member(st, a.getString(following ? "personId" : "memberId"));
            if (other == null) {
                continue;
            }
            JSONObject b = new JSONObject(true);
            b.put("id", other.getString("id"));
            b.put("name", text(other, "memberName"));
            b.put("file", text(other, "memberFile"));
            b.put("city", text(other, "cityName"));
            b.put("flag", follows(st, id, other.getString("id")) ? "1" : "0");
            data.add(b);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("more", rows.size() > page * PAGE_SIZE ? 1 : 0);
        o.put("data", data);
        return o;
    }

    private static boolean follows(Store st, String memberId, String personId) {
        return memberId != null && personId != null && !st.where("worldAttentions",
                a -> memberId.equals(a.getString("memberId")) && personId.equals(a.getString("personId"))).isEmpty();
    }

    private static boolean praised(Store st, String dynamicId, String memberId) {
        return !st.where("worldPraises", p -> dynamicId.equals(p.getString("dynamicId")) && memberId.equals(p.getString("memberId"))).isEmpty();
    }

    // ---- paying ----

    /**
     * Carries out what orders paid since the last look pay for (orders of table payOrders, made by WalletEndpoints.pay):
     * a paid post shows, a paid reward reaches the poster's balance. Runs as the orders' follow-up and before the area
     * reads its tables, so an order marked paid in the store takes effect too.
     */
    private static void settle(Store st) {
        synchronized (st) {
            for (JSONObject d : st.where("worldDynamics", d -> !"1".equals(d.getString("paid")) && orderPaid(st, d.getString("orderNo")))) {
                d.put("paid", "1");
            }
            for (JSONObject w : st.where("worldRewards", w -> !"1".equals(w.getString("paid")) && orderPaid(st, w.getString("orderNo")))) {
                JSONObject poster = member(st, w.getString("personId"));
                if (poster != null) {
                    addBalance(poster, new BigDecimal(w.getString("money")));
                }
                w.put("paid", "1");
            }
        }
    }

    private static boolean orderPaid(Store st, String orderNo) {
        JSONObject order = orderNo == null ? null : st.find("payOrders", "orderNo", orderNo);
        return order != null && "1".equals(order.getString("paid"));
    }

    /** The member's balance (key "balance", yuan as text with two decimals, as the wallet keeps it; none is 0.00). */
    private static BigDecimal balance(JSONObject member) {
        BigDecimal b = money(member.getString("balance"));
        return b == null ? BigDecimal.ZERO : b;
    }

    private static void addBalance(JSONObject member, BigDecimal delta) {
        member.put("balance", balance(member).add(delta).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    // ---- small helpers ----

    private static JSONObject member(Store st, String id) {
        return id == null || id.isEmpty() ? null : st.find("members", "id", id);
    }

    private static String text(JSONObject row, String key) {
        String v = row == null ? null : row.getString(key);
        return v == null ? "" : v;
    }

    private static String postName(Store st, JSONObject m) {
        String postId = m.getString("postId");
        return postId == null || postId.isEmpty() ? "" : text(st.find("posts", "id", postId), "name");
    }

    /** A place name without a trailing 市 or 省, as the app sends both forms. */
    private static String plain(String name) {
        return name.trim().replaceAll("[市省]$", "");
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return null;
        }
    }

    private static String sum(List<JSONObject> rows) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject w : rows) {
            total = total.add(new BigDecimal(w.getString("money")));
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long number(String id) {
        try {
            return Long.parseLong(id);
        } catch (Exception e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
