/*
 * Stand-in server for the app's backend and outside APIs: the alliance. Brands (the paged list and its header
 * picture, one brand, the request to join and its state), business groups (by region, one group, the request to join
 * and its state), alliance messages and business messages (paged from a cursor), missions and their participants,
 * the market books (categories, lists, pages), trading news, the celebrities (categories, recommended and by
 * category, the request to be listed and its state), the charity ambassador's introduction, reward and protocol
 * pages, and the enterprise search: open.api.tianyancha.com (HTTPS, through HttpsTunnel) and i.yjapi.com.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class AllianceEndpoints {

    private static final int PAGE_SIZE = 10;
    private static final String ENTERPRISE_HOST = "open.api.tianyancha.com";
    /** Application states: none, under review, passed, refused. */
    private static final String NONE = "0";
    private static final String REVIEW = "1";
    private static final String PASSED = "2";
    private static final String REFUSED = "3";
    /** The keys a brand or business group row answers in its details. */
    private static final String[] GROUP_KEYS = {"name", "file800", "file1200", "permit", "permitB", "cityId", "people",
            "phone", "address", "range", "scale", "info"};
    private static final String[] ENTERPRISE_KEYS = {"name", "legalPersonName", "regStatus", "regCapital",
            "companyOrgType", "creditCode", "regNumber", "orgNumber", "businessScope", "industry", "regLocation",
            "regInstitute"};

    private AllianceEndpoints() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        // brands
        s.on("business/searchBusiness.action", r -> search(st, r, "brands", "businessId", null,
                new String[]{"id", "name", "file800", "city", "range", "info", "identify"}));
        s.on("businessPic/getBusinessPic.action", r -> {
            String file = st.object("businessPic").getString("file1200");
            if (file == null || file.isEmpty()) {
                return StubServer.answer(false, "暂无品牌联盟头图");
            }
            JSONObject d = new JSONObject(true);
            d.put("file1200", file);
            JSONObject o = StubServer.answer(true, "");
            o.put("data", d);
            return o;
        });
        s.on("business/findOneById.action", r -> details(st, "brands", r.get("id", ""), "品牌不存在"));
        s.on("business/addBusiness.action", r -> apply(st, r, "brands", "品牌"));
        s.on("business/checkStatus.action", r -> checkStatus(st, "brands", r.get("memberId", "")));
        // business groups; their regions (provinceId, firmCityId) are the rows of firmCities
        s.on("firm/searchFirm.action", r -> search(st, r, "firms", "firmId", r.get("provinceId", ""),
                new String[]{"id", "name", "file800", "city", "scale", "identify"}));
        s.on("firm/findOneById.action", r -> details(st, "firms", r.get("id", ""), "商会不存在"));
        s.on("firm/addFirm.action", r -> apply(st, r, "firms", "商会"));
        s.on("firm/checkStatus.action", r -> checkStatus(st, "firms", r.get("memberId", "")));
        // messages
        s.on("messageAllied/getAllMessageAllied.action", r -> messages(st, r, "alliedMessages", new String[]{"info", "datetime"}));
        s.on("app/getBusinessMessage.action", r -> messages(st, r, "businessMessages",
                new String[]{"personId", "personName", "personUrl", "myUrl", "info", "datetime"}));
        // missions
        s.on("task/getAllTask.action", r -> {
            JSONArray data = new JSONArray();
            for (JSONObject t : st.where("tasks", t -> true)) {
                data.add(pick(t, "id", "name", "file"));
            }
            JSONObject o = StubServer.answer(true, data.isEmpty() ? "暂无任务" : "");
            o.put("data", data);
            return o;
        });
        s.on("task/getTaskById.action", r -> mission(st, r.get("id", "")));
        // market books
        s.on("manualType/getAllManualTypes.action", r -> {
            JSONArray data = new JSONArray();
            for (JSONObject t : st.where("manualTypes", t -> true)) {
                data.add(pick(t, "id", "name", "file"));
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("manual/getManualByPage.action", r -> {
            String typeId = r.get("typeId", "");
            if (st.find("manualTypes", "id", typeId) == null) {
                return StubServer.answer(false, "该分类不存在");
            }
            List<JSONObject> rows = st.where("manuals", m -> typeId.equals(m.getString("typeId")));
            return paged(rows, r.getInt("page", 1), m -> pick(m, "id", "title", "file"));
        });
        s.on("manual/getManualById.action", r -> {
            JSONObject m = st.find("manuals", "id", r.get("manualId", ""));
            if (m == null) {
                return StubServer.answer(false, "该手册不存在");
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("info", text(m, "info"));
            return o;
        });
        // trading news: newest first from the cursor max (the newest id when page 1 was read), max answered as text
        s.on("news/getNewsByPage.action", r -> {
            JSONObject o = cursorPage(st.where("tradingNews", n -> true), r, n -> pick(n, "name", "file", "info", "datetime", "price", "sum"));
            o.put("max", String.valueOf(o.get("max")));
            return o;
        });
        // celebrities
        s.on("famousType/getAllTypes.action", r -> {
            JSONArray data = new JSONArray();
            for (JSONObject t : st.where("famousTypes", t -> true)) {
                data.add(pick(t, "id", "name"));
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("famousPerson/getRecommendPerson.action", r -> famous(st, r, p -> "1".equals(p.getString("recommend"))));
        s.on("famousPerson/getPersonByType.action", r -> {
            String typeId = r.get("typeId", "");
            if (st.find("famousTypes", "id", typeId) == null) {
                return StubServer.answer(false, "该栏目不存在");
            }
            return famous(st, r, p -> typeId.equals(p.getString("typeId")));
        });
        s.on("famousPerson/addFamousPerson.action", r -> applyFamous(st, r));
        s.on("famousPerson/getInfoById.action", r -> {
            JSONObject p = st.find("famousPersons", "memberId", r.get("memberId", ""));
            if (p == null) {
                return StubServer.answer(false, "暂无申请信息");
            }
            JSONObject type = st.find("famousTypes", "id", p.getString("typeId"));
            JSONObject o = StubServer.answer(true, "");
            o.put("imageUrl", text(p, "file"));
            o.put("name", text(p, "name"));
            o.put("info", text(p, "info"));
            o.put("typeName", type == null ? "" : text(type, "name"));
            o.put("typeId", text(p, "typeId"));
            o.put("phone", text(p, "phone"));
            o.put("cardId", text(p, "cardId"));
            return o;
        });
        s.on("famousPerson/checkStatus.action", r -> checkStatus(st, "famousPersons", r.get("memberId", "")));
        // the charity ambassador's pages: two HTML texts and the address of the protocol page, served here too
        s.on("app/getProxyIntroduction.action", r -> charityText(st, "introduction", "暂无爱心大使介绍"));
        s.on("app/getRewardIntroduction.action", r -> charityText(st, "reward", "暂无奖励说明"));
        s.on("app/getProxyProtocol.action", r -> charityText(st, "protocolUrl", "暂无协议"));
        String protocolUrl = st.object("charity").getString("protocolUrl");
        if (protocolUrl != null && !protocolUrl.isEmpty()) {
            URI uri = URI.create(protocolUrl);
            s.on(uri.getHost() + uri.getPath(), r -> {
                String html = st.object("charity").getString("protocol");
                return html == null ? null : "<html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>";
            });
        }
        // enterprise search (HTTPS through the tunnel, which also carries the card OCRs' hosts) and the older key-based
        // search on i.yjapi.com
        HttpsTunnel.install(s, ENTERPRISE_HOST, CardHolderEndpoints.OCR_HOST, CardHolderEndpoints.KEY_OCR_HOST);
        s.on(ENTERPRISE_HOST + "/services/v4/open/searchV2", r -> enterpriseSearch(st, r));
        s.on(ENTERPRISE_HOST + "/services/v4/open/baseinfo", r -> enterpriseInfo(st, r.get("id", "")));
        s.on("i.yjapi.com/ECIV4/Search", r -> yjSearch(st, r));
    }

    /** A paged list of passed brands or business groups, by name (and region), with the member's own one's id. */
    private static Object search(Store st, StubServer.Request r, String table, String ownKey, String region, String[] keys) {
        JSONObject m = member(st, r.get("memberId"));
        if (m == null) {
            return StubServer.answer(false, "用户不存在");
        }
        String name = r.get("name", "").trim();
        List<JSONObject> rows = st.where(table, g -> PASSED.equals(g.getString("checkStatus"))
                && text(g, "name").contains(name)
                && (region == null || region.isEmpty() || region.equals(g.getString("firmCityId"))));
        JSONObject o = paged(rows, r.getInt("page", 1), g -> {
            JSONObject d = new JSONObject(true);
            for (String k : keys) {
                d.put(k, k.equals("city") ? cityName(st, g.getString("cityId")) : text(g, k));
            }
            return d;
        });
        JSONObject own = st.find(table, "memberId", m.getString("id"));
        o.put(ownKey, own == null ? "" : own.getString("id"));
        return o;
    }

    /** One brand or business group, as its details screen and its request form (sent again) read it. */
    private static Object details(Store st, String table, String id, String missing) {
        JSONObject g = id.isEmpty() ? null : st.find(table, "id", id);
        if (g == null) {
            return StubServer.answer(false, missing);
        }
        JSONObject d = new JSONObject(true);
        for (String k : GROUP_KEYS) {
            d.put(k, text(g, k));
        }
        d.put("city", cityName(st, g.getString("cityId")));
        if (table.equals("firms")) {
            JSONObject region = st.find("firmCities", "id", g.getString("firmCityId"));
            d.put("firmCityId", text(g, "firmCityId"));
            d.put("firmCityName", region == null ? "" : text(region, "name"));
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("data", d);
        return o;
    }

    /**
     * A member's request to join as a brand or business group: a new request, or a refused one sent again (the same
     * row, back under review). One request per member.
     */
    private static Object apply(Store st, StubServer.Request r, String table, String what) {
        JSONObject m = member(st, r.get("memberId"));
        if (m == null) {
            return StubServer.answer(false, "用户不存在");
        }
        String[][] required = {{"filename1", "请上传Logo"}, {"filename1_B", "请上传Logo"}, {"name", "企业名称不能为空"},
                {"info", "企业简介不能为空"}, {"cityId", "请选择城市"}, {"address", "详细地址不能为空"},
                {"people", "负责人不能为空"}, {"phone", "联系方式不能为空"}, {"range", "经营范围不能为空"},
                {"scale", "实力规模不能为空"}, {"filename2", "请上传营业执照"}, {"filename2_B", "请上传营业执照"}};
        for (String[] f : required) {
            if (r.get(f[0], "").trim().isEmpty()) {
                return StubServer.answer(false, f[1]);
            }
        }
        if (st.find("cities", "id", r.get("cityId")) == null) {
            return StubServer.answer(false, "请选择城市");
        }
        boolean firm = table.equals("firms");
        if (firm && st.find("firmCities", "id", r.get("firmCityId", "")) == null) {
            return StubServer.answer(false, "请选择所属地区");
        }
        JSONObject row = st.find(table, "memberId", m.getString("id"));
        String state = row == null ? NONE : row.getString("checkStatus");
        if (REVIEW.equals(state)) {
            return StubServer.answer(false, "您的申请正在审核中");
        }
        if (PASSED.equals(state)) {
            return StubServer.answer(false, "您已加入" + what + "联盟");
        }
        if (row == null) {
            row = new JSONObject(true);
            row.put("memberId", m.getString("id"));
            row.put("identify", "0");
            st.insert(table, row);
        }
        row.put("name", r.get("name").trim());
        row.put("file800", r.get("filename1"));
        row.put("file1200", r.get("filename1_B"));
        row.put("permit", r.get("filename2"));
        row.put("permitB", r.get("filename2_B"));
        row.put("cityId", r.get("cityId"));
        row.put("address", r.get("address"));
        row.put("people", r.get("people"));
        row.put("phone", r.get("phone"));
        row.put("range", r.get("range"));
        row.put("scale", r.get("scale"));
        row.put("info", r.get("info"));
        if (firm) {
            row.put("firmCityId", r.get("firmCityId"));
        }
        row.put("checkStatus", REVIEW);
        row.put("datetime", now());
        return StubServer.answer(true, "申请已提交，请等待审核");
    }

    /** The member's application state in a table (0 none, 1 under review, 2 passed, 3 refused) and, once passed, its picture. */
    private static Object checkStatus(Store st, String table, String memberId) {
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        JSONObject row = st.find(table, "memberId", memberId);
        String state = row == null ? NONE : text(row, "checkStatus");
        JSONObject d = new JSONObject(true);
        d.put("checkStatus", state);
        d.put("sharePic", PASSED.equals(state) ? text(row, table.equals("famousPersons") ? "file" : "file800") : "");
        JSONObject o = StubServer.answer(true, "");
        o.put("data", d);
        return o;
    }

    /** A member's messages of a table, newest first, paged from the cursor; the rows answered are marked read. */
    private static Object messages(Store st, StubServer.Request r, String table, String[] keys) {
        String memberId = r.get("memberId", "");
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        return cursorPage(st.where(table, x -> memberId.equals(x.getString("memberId"))), r, x -> {
            x.put("read", "1");
            return pick(x, keys);
        });
    }

    /**
     * Page `page` of rows newest first (by id), counting only rows up to the cursor `max`: the newest id when page 1
     * was read (sent back by the app on the next pages, so rows added meanwhile don't shift the pages).
     */
    private static JSONObject cursorPage(List<JSONObject> rows, StubServer.Request r, java.util.function.Function<JSONObject, JSONObject> row) {
        rows.sort(Comparator.comparingLong((JSONObject x) -> number(x.getString("id"))).reversed());
        long max = r.get("max", "").isEmpty() ? (rows.isEmpty() ? 0 : number(rows.get(0).getString("id"))) : number(r.get("max"));
        rows.removeIf(x -> number(x.getString("id")) > max);
        JSONObject o = paged(rows, r.getInt("page", 1), row);
        o.put("max", max);
        return o;
    }

    /** {"success", "message", "more", "data"}: page n (from 1) of rows, PAGE_SIZE each, each answered by row. */
    private static JSONObject paged(List<JSONObject> rows, int page, java.util.function.Function<JSONObject, JSONObject> row) {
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

    /** One mission with its participants, most cards sold first. */
    private static Object mission(Store st, String id) {
        JSONObject t = id.isEmpty() ? null : st.find("tasks", "id", id);
        if (t == null) {
            return StubServer.answer(false, "任务不存在");
        }
        List<JSONObject> members = st.where("taskMembers", x -> id.equals(x.getString("taskId")));
        members.sort(Comparator.comparingInt((JSONObject x) -> x.getIntValue("count")).reversed());
        JSONArray info = new JSONArray();
        for (JSONObject x : members) {
            JSONObject m = member(st, x.getString("memberId"));
            JSONObject d = new JSONObject(true);
            d.put("file", m == null ? "" : text(m, "memberFile"));
            d.put("name", m == null ? "" : text(m, "memberName"));
            d.put("count", x.getIntValue("count"));
            d.put("city", m == null ? "" : text(m, "cityName"));
            info.add(d);
        }
        JSONObject d = pick(t, "file", "title", "introduction1", "introduction2", "rewards", "start", "end");
        d.put("sum", members.size());
        d.put("info", info);
        JSONObject o = StubServer.answer(true, "");
        o.put("data", d);
        return o;
    }

    /** A page of the listed (passed) celebrities that pass the test. */
    private static Object famous(Store st, StubServer.Request r, Predicate<JSONObject> test) {
        List<JSONObject> rows = st.where("famousPersons", p -> PASSED.equals(p.getString("checkStatus")) && test.test(p));
        return paged(rows, r.getInt("page", 1), p -> {
            JSONObject type = st.find("famousTypes", "id", p.getString("typeId"));
            JSONObject d = pick(p, "cardId", "name", "file");
            d.put("type", type == null ? "" : text(type, "name"));
            return d;
        });
    }

    /**
     * The request to be listed as a celebrity. It names no member: the member is the owner of the card it names. A
     * refused request is sent again on the same row.
     */
    private static Object applyFamous(Store st, StubServer.Request r) {
        String[][] required = {{"file", "请上传头像"}, {"name", "名字不能为空"}, {"info", "简介不能为空"},
                {"typeId", "请选择栏目"}, {"phone", "电话号码不能为空"}, {"cardId", "请选择名片"}};
        for (String[] f : required) {
            if (r.get(f[0], "").trim().isEmpty()) {
                return StubServer.answer(false, f[1]);
            }
        }
        if (st.find("famousTypes", "id", r.get("typeId")) == null) {
            return StubServer.answer(false, "请选择栏目");
        }
        if (!r.get("phone").trim().matches("[0-9+\\-]{7,16}")) {
            return StubServer.answer(false, "电话号码格式不正确");
        }
        // one of the member's own cards (flag "0"), as the form lists them
        JSONObject card = st.find("cards", "id", r.get("cardId"));
        JSONObject m = card == null || !"0".equals(card.getString("flag")) ? null : member(st, card.getString("memberId"));
        if (m == null) {
            return StubServer.answer(false, "名片不存在");
        }
        JSONObject row = st.find("famousPersons", "memberId", m.getString("id"));
        String state = row == null ? NONE : row.getString("checkStatus");
        if (REVIEW.equals(state)) {
            return StubServer.answer(false, "您的申请正在审核中");
        }
        if (PASSED.equals(state)) {
            return StubServer.answer(false, "您已是名人名家");
        }
        if (row == null) {
            row = new JSONObject(true);
            row.put("memberId", m.getString("id"));
            row.put("recommend", "0");
            st.insert("famousPersons", row);
        }
        row.put("cardId", card.getString("id"));
        row.put("file", r.get("file"));
        row.put("name", r.get("name").trim());
        row.put("info", r.get("info"));
        row.put("typeId", r.get("typeId"));
        row.put("phone", r.get("phone").trim());
        row.put("checkStatus", REVIEW);
        row.put("datetime", now());
        return StubServer.answer(true, "申请已提交，请等待审核");
    }

    private static Object charityText(Store st, String key, String missing) {
        String v = st.object("charity").getString(key);
        if (v == null || v.isEmpty()) {
            return StubServer.answer(false, missing);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("data", v);
        return o;
    }

    /** searchV2: the companies whose name holds `word`, the word marked with <em> as the API does. */
    private static Object enterpriseSearch(Store st, StubServer.Request r) {
        String word = r.get("word", "").trim();
        if (word.isEmpty()) {
            return enterpriseAnswer(300008, "缺少必要参数", null);
        }
        List<JSONObject> rows = st.where("enterprises", e -> text(e, "name").contains(word));
        if (rows.isEmpty()) {
            return enterpriseAnswer(300000, "经查无结果", null);
        }
        int pageNum = Math.max(1, r.getInt("pageNum", 1));
        int pageSize = Math.min(20, Math.max(1, r.getInt("pageSize", 20)));
        JSONArray items = new JSONArray();
        for (JSONObject e : Store.page(rows, pageNum, pageSize)) {
            JSONObject d = new JSONObject(true);
            d.put("id", e.getLongValue("id"));
            d.put("name", text(e, "name").replace(word, "<em>" + word + "</em>"));
            d.put("legalPersonName", text(e, "legalPersonName"));
            d.put("regStatus", text(e, "regStatus"));
            d.put("creditCode", text(e, "creditCode"));
            items.add(d);
        }
        JSONObject result = new JSONObject(true);
        result.put("total", rows.size());
        result.put("items", items);
        return enterpriseAnswer(0, "ok", result);
    }

    /** baseinfo: one company's registration data (times in milliseconds). */
    private static Object enterpriseInfo(Store st, String id) {
        if (id.isEmpty()) {
            return enterpriseAnswer(300008, "缺少必要参数", null);
        }
        JSONObject e = st.find("enterprises", "id", id);
        if (e == null) {
            return enterpriseAnswer(300000, "经查无结果", null);
        }
        JSONObject result = new JSONObject(true);
        result.put("id", e.getLongValue("id"));
        for (String k : ENTERPRISE_KEYS) {
            result.put(k, text(e, k));
        }
        result.put("estiblishTime", e.getLongValue("estiblishTime"));
        result.put("toTime", e.getLongValue("toTime"));
        result.put("approvedTime", e.getLongValue("approvedTime"));
        return enterpriseAnswer(0, "ok", result);
    }

    private static JSONObject enterpriseAnswer(int code, String reason, JSONObject result) {
        JSONObject o = new JSONObject(true);
        o.put("error_code", code);
        o.put("reason", reason);
        if (result != null) {
            o.put("result", result);
        }
        return o;
    }

    /** ECIV4/Search: companies by keyword, paged by pageIndex and pageSize; Status "200" when found. */
    private static Object yjSearch(Store st, StubServer.Request r) {
        JSONObject o = new JSONObject(true);
        String keyword = r.get("keyword", "").trim();
        // Any non-empty key passes here, unlike the real keyword search service, which checks the
        // key against an account before it answers.
        if (r.get("key", "").isEmpty() || keyword.isEmpty()) {
            o.put("Status", "202");
            o.put("Message", "缺少必要参数");
            return o;
        }
        List<JSONObject> rows = st.where("enterprises", e -> text(e, "name").contains(keyword));
        if (rows.isEmpty()) {
            o.put("Status", "201");
            o.put("Message", "查询无结果");
            return o;
        }
        int pageIndex = Math.max(1, r.getInt("pageIndex", 1));
        int pageSize = Math.min(20, Math.max(1, r.getInt("pageSize", 10)));
        JSONArray result = new JSONArray();
        for (JSONObject e : Store.page(rows, pageIndex, pageSize)) {
            JSONObject d = new JSONObject(true);
            d.put("KeyNo", text(e, "id"));
            d.put("Name", text(e, "name"));
            d.put("OperName", text(e, "legalPersonName"));
            d.put("StartDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(e.getLongValue("estiblishTime"))));
            d.put("Status", text(e, "regStatus"));
            d.put("No", text(e, "regNumber"));
            d.put("CreditCode", text(e, "creditCode"));
            result.add(d);
        }
        JSONObject paging = new JSONObject(true);
        paging.put("PageSize", pageSize);
        paging.put("PageIndex", pageIndex);
        paging.put("TotalRecords", rows.size());
        o.put("Status", "200");
        o.put("Message", "查询成功");
        o.put("Paging", paging);
        o.put("Result", result);
        return o;
    }

    private static JSONObject member(Store st, String id) {
        return id == null || id.isEmpty() ? null : st.find("members", "id", id);
    }

    private static String cityName(Store st, String cityId) {
        JSONObject c = cityId == null ? null : st.find("cities", "id", cityId);
        return c == null ? "" : text(c, "name");
    }

    /** The named keys of a row, "" where missing. */
    private static JSONObject pick(JSONObject row, String... keys) {
        JSONObject d = new JSONObject(true);
        for (String k : keys) {
            d.put(k, text(row, k));
        }
        return d;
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

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
