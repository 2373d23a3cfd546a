/*
 * Stand-in server for the app's backend: the card holder (the cards a member stores, by group, letter and star, with
 * a note each), the card groups, paper cards, exchanging cards with people nearby, shaking to meet people, the card
 * friends and recommending a card to one of them. Also the card-OCR stand-ins (recognition.image.myqcloud.com and
 * api.cardocr.example) with the signature the app fetches first.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

final class CardHolderEndpoints {

    /** Cards a page in the holder's grids (three columns). */
    private static final int CARD_PAGE_SIZE = 12;
    private static final int PAPER_PAGE_SIZE = 10;
    private static final int FRIEND_PAGE_SIZE = 10;
    private static final int EXCHANGE_PAGE_SIZE = 12;
    /** Cards whose last exchange position lies within this many metres count as nearby. */
    private static final double NEAR_METRES = 1000;
    private static final int SHAKE_MAX = 20;
    /** The card OCRs' hosts, reached over HTTPS through HttpsTunnel. */
    static final String OCR_HOST = "recognition.image.myqcloud.com";
    static final String KEY_OCR_HOST = "api.cardocr.example";
    private static final String DEFAULT_GROUP = "默认";
    private static final Random RANDOM = new Random();

    /** The first GB2312 area-position code of each pinyin initial (level-1 characters are in pinyin order). */
    private static final int[] GB_STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635,
            3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** The items a card OCR reads: its label in the answer, and the key of the same item in QueryAsyPost's result. */
    private static final String[][] OCR_ITEMS = {{"姓名", "name"}, {"职位", "post"}, {"手机", "cellphone"}, {"公司", "company"},
            {"地址", "address"}, {"电话", "phone"}, {"传真", "chuanzhen"}, {"邮箱", "email"}, {"网址", "web"}, {"邮编", "mail"},
            {"备注", "note"}};

    private CardHolderEndpoints() {
    }

    static void register(StubServer s) {
        Store st = s.store();

        // ---- the holder ----
        s.on("card/getSortedCardInfo.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            String word = r.get("name", "").trim();
            JSONObject data = new JSONObject(true);
            for (JSONObject h : sortedHolder(st, m.getString("id"))) {
                JSONObject c = card(st, h.getString("cardId"));
                if (!word.isEmpty() && !displayName(h, c).contains(word) && !text(c, "name").contains(word)) {
                    continue;
                }
                String letter = letter(displayName(h, c));
                String key = "1".equals(h.getString("star")) ? "star" : "#".equals(letter) ? "other" : letter;
                JSONArray group = data.getJSONArray(key);
                if (group == null) {
                    group = new JSONArray();
                    data.put(key, group);
                }
                group.add(entry(st, h, c));
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("card/getCardByFirstLetter.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            String name = r.get("name", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject h : sortedHolder(st, m.getString("id"))) {
                String letter = letter(displayName(h, card(st, h.getString("cardId"))));
                if (name.isEmpty() || ("star".equals(name) && "1".equals(h.getString("star")))
                        || ("other".equals(name) && "#".equals(letter)) || name.equalsIgnoreCase(letter)) {
                    rows.add(h);
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            JSONArray data = new JSONArray();
            for (JSONObject h : Store.page(rows, page, CARD_PAGE_SIZE)) {
                JSONObject d = entry(st, h, card(st, h.getString("cardId")));
                d.put("isStart", "1".equals(h.getString("star")) ? 1 : 0);
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            o.put("more", rows.size() > page * CARD_PAGE_SIZE ? 1 : 0);
            return o;
        });
        s.on("card/getFirstLetter.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            // the index column: ☆ when a card is starred, then the letters that have cards, then # for the rest
            boolean star = false;
            boolean other = false;
            Set<String> letters = new java.util.TreeSet<>();
            for (JSONObject h : sortedHolder(st, m.getString("id"))) {
                String letter = letter(displayName(h, card(st, h.getString("cardId"))));
                star |= "1".equals(h.getString("star"));
                if ("#".equals(letter)) {
                    other = true;
                } else {
                    letters.add(letter);
                }
            }
            JSONArray data = new JSONArray();
            if (star) {
                data.add("☆");
            }
            data.addAll(letters);
            if (other) {
                data.add("#");
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("card/getTenCards.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            List<JSONObject> rows = holder(st, m.getString("id"));
            rows.sort(newestFirst(st, "cardHolder"));
            JSONArray data = new JSONArray();
            for (JSONObject h : rows.subList(0, Math.min(10, rows.size()))) {
                data.add(text(card(st, h.getString("cardId")), "path1"));
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        // called by the card screen's pages on www.cardservice.example
        s.on("card/getOtherCardsCount.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            String id = m.getString("id");
            JSONObject d = new JSONObject(true);
            d.put("cardCount", holder(st, id).size());
            d.put("paperCardCount", st.where("paperCards", p -> id.equals(p.getString("memberId"))).size());
            JSONObject o = StubServer.answer(true, "");
            o.put("data", d);
            return o;
        });
        s.on("card/searchCardByCondition.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            String word = r.get("name", "").trim();
            String cityId = r.get("cityId", "");
            String tradeId = r.get("tradeId", "");
            String postId = r.get("postId", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject h : sortedHolder(st, m.getString("id"))) {
                JSONObject c = card(st, h.getString("cardId"));
                if ((word.isEmpty() || displayName(h, c).contains(word) || text(c, "name").contains(word))
                        && (cityId.isEmpty() || cityId.equals(cardCityId(st, c)))
                        && (tradeId.isEmpty() || matches(st, "trades", c.getString("tradeId"), tradeId))
                        && (postId.isEmpty() || hasPost(st, c, postId))) {
                    rows.add(h);
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            JSONArray data = new JSONArray();
            for (JSONObject h : Store.page(rows, page, CARD_PAGE_SIZE)) {
                JSONObject d = entry(st, h, card(st, h.getString("cardId")));
                d.put("star", "1".equals(h.getString("star")) ? 1 : 0);
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, data.isEmpty() && page == 1 ? "没有找到符合条件的名片" : "");
            o.put("data", data);
            o.put("more", rows.size() > page * CARD_PAGE_SIZE ? 1 : 0);
            return o;
        });

        // ---- groups ----
        s.on("card/getCardTypes.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            JSONArray data = new JSONArray();
            for (JSONObject t : st.where("cardTypes", t -> m.getString("id").equals(t.getString("memberId")))) {
                JSONObject d = new JSONObject(true);
                d.put("id", t.getString("id"));
                d.put("type", t.getString("type"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("card/addCardType.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            String type = r.get("type", "").trim();
            if (type.isEmpty()) {
                return StubServer.answer(false, "分类名称不能为空");
            }
            if (DEFAULT_GROUP.equals(type) || !st.where("cardTypes",
                    t -> m.getString("id").equals(t.getString("memberId")) && type.equals(t.getString("type"))).isEmpty()) {
                return StubServer.answer(false, "该分类已存在");
            }
            JSONObject t = new JSONObject(true);
            t.put("memberId", m.getString("id"));
            t.put("type", type);
            st.insert("cardTypes", t);
            JSONObject d = new JSONObject(true);
            d.put("typeId", t.getString("id"));
            d.put("type", type);
            JSONObject o = StubServer.answer(true, "添加成功");
            o.put("data", d);
            return o;
        });
        s.on("card/deleteCardType.action", r -> {
            String memberId = r.get("memberId", "");
            String typeId = r.get("typeId", "");
            if (typeId.isEmpty()) {
                return StubServer.answer(false, "默认分类不能删除");
            }
            if (!st.remove("cardTypes", t -> typeId.equals(t.getString("id")) && memberId.equals(t.getString("memberId")))) {
                return StubServer.answer(false, "该分类不存在");
            }
            // its cards go back to the default group
            for (JSONObject h : st.where("cardHolder", h -> memberId.equals(h.getString("memberId")) && typeId.equals(h.getString("typeId")))) {
                h.put("typeId", "");
            }
            return StubServer.answer(true, "删除成功");
        });
        s.on("card/setType.action", r -> {
            String memberId = r.get("memberId", "");
            String typeId = r.get("typeId", "");
            JSONObject h = holderRow(st, memberId, r.get("cardId", ""));
            if (h == null) {
                return StubServer.answer(false, "请先收藏该名片");
            }
            if (!typeId.isEmpty() && st.where("cardTypes", t -> typeId.equals(t.getString("id")) && memberId.equals(t.getString("memberId"))).isEmpty()) {
                return StubServer.answer(false, "该分类不存在");
            }
            h.put("typeId", typeId);
            return StubServer.answer(true, "设置成功");
        });
        s.on("card/getCardInfoByGroup.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            String groupId = r.get("groupId", "");
            JSONArray data = new JSONArray();
            for (JSONObject h : sortedHolder(st, m.getString("id"))) {
                if (groupId.equals(text(h, "typeId"))) {
                    JSONObject d = entry(st, h, card(st, h.getString("cardId")));
                    d.put("groupName", groupName(st, h));
                    d.put("star", "1".equals(h.getString("star")) ? 1 : 0);
                    data.add(d);
                }
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });

        // ---- one stored card ----
        s.on("card/setRemark.action", r -> {
            JSONObject h = holderRow(st, r.get("memberId", ""), r.get("cardId", ""));
            if (h == null) {
                return StubServer.answer(false, "请先收藏该名片");
            }
            String remark = r.get("remark", "").trim();
            if (remark.length() > 20) {
                return StubServer.answer(false, "备注不能超过20个字");
            }
            h.put("note", remark);
            return StubServer.answer(true, remark.isEmpty() ? "备注已清除" : "备注设置成功");
        });
        s.on("card/setStar.action", r -> {
            JSONObject h = holderRow(st, r.get("memberId", ""), r.get("cardId", ""));
            if (h == null) {
                return StubServer.answer(false, "请先收藏该名片");
            }
            boolean star = !"1".equals(h.getString("star"));
            h.put("star", star ? "1" : "0");
            return StubServer.answer(true, star ? "已设为星标名片" : "已取消星标");
        });
        s.on("card/removeCardById.action", r -> {
            String memberId = r.get("memberId", "");
            String cardId = r.get("cardId", "");
            if ("2".equals(r.get("flag"))) {
                // a stored card leaves the holder
                boolean removed = st.remove("cardHolder", h -> memberId.equals(h.getString("memberId")) && cardId.equals(h.getString("cardId")));
                return removed ? StubServer.answer(true, "删除成功") : StubServer.answer(false, "该名片不在名片夹中");
            }
            // "0" the member's own card, "1" a card the member made for someone else: the card goes, and with it
            // every holder's copy and its exchange position
            JSONObject c = card(st, cardId);
            if (c == null || !memberId.equals(c.getString("memberId"))) {
                return StubServer.answer(false, "名片不存在");
            }
            st.remove("cards", x -> cardId.equals(x.getString("id")));
            st.remove("cardHolder", h -> cardId.equals(h.getString("cardId")));
            st.remove("cardPlaces", p -> cardId.equals(p.getString("cardId")));
            return StubServer.answer(true, "删除成功");
        });

        // ---- storing, exchanging, shaking ----
        s.on("card/storeCard.action", r -> {
            String failure = store(st, r.get("memberId", ""), r.get("cardId", ""), r.get("myCardId", ""));
            return failure == null ? StubServer.answer(true, "收藏成功") : StubServer.answer(false, failure);
        });
        s.on("card/storeCardByShake.action", r -> {
            String failure = store(st, r.get("memberId", ""), r.get("cardId1", ""), r.get("cardId2", ""));
            return failure == null ? StubServer.answer(true, "收藏成功") : StubServer.answer(false, failure);
        });
        s.on("card/autoSearchCard.action", r -> nearCards(st, r));
        s.on("card/storeAll.action", r -> {
            String memberId = r.get("memberId", "");
            JSONObject session = st.find("exchangeSessions", "id", r.get("keyId", ""));
            if (member(st, memberId) == null) {
                return StubServer.answer(false, "用户不存在");
            }
            if (session == null || !memberId.equals(session.getString("memberId"))) {
                return StubServer.answer(false, "请先搜索附近的人");
            }
            Set<String> ignored = new HashSet<>(Arrays.asList(r.get("ignoreCardId", "").split(",")));
            int stored = 0;
            for (Object id : session.getJSONArray("cardIds")) {
                if (!ignored.contains(String.valueOf(id)) && holderRow(st, memberId, String.valueOf(id)) == null
                        && store(st, memberId, String.valueOf(id), r.get("myCardId", "")) == null) {
                    stored++;
                }
            }
            return stored == 0 ? StubServer.answer(false, "没有需要收藏的名片") : StubServer.answer(true, "已收藏" + stored + "张名片");
        });
        s.on("card/shake.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            String memberId = m.getString("id");
            String name = r.get("name", "").trim();
            String provinceId = r.get("provinceId", "");
            String cityId = r.get("cityId", "");
            String tradeId = r.get("tradeId", "");
            String postId = r.get("postId", "");
            String sex = r.get("sex", "");
            // other members' own cards not yet in the holder, matching every filter given; newest first
            List<JSONObject> cards = st.where("cards", c -> !memberId.equals(c.getString("memberId")) && "0".equals(text(c, "flag"))
                    && holderRow(st, memberId, c.getString("id")) == null
                    && (name.isEmpty() || text(c, "name").contains(name))
                    && (cityId.isEmpty() || cityId.equals(cardCityId(st, c)))
                    && (provinceId.isEmpty() || provinceId.equals(cardProvinceId(st, c)))
                    && (tradeId.isEmpty() || matches(st, "trades", c.getString("tradeId"), tradeId))
                    && (postId.isEmpty() || hasPost(st, c, postId))
                    && (!("0".equals(sex) || "1".equals(sex)) || sexOf(st, c.getString("memberId")).equals(sex)));
            cards.sort(newestFirst(st, "cards"));
            JSONArray data = new JSONArray();
            for (JSONObject c : cards.subList(0, Math.min(SHAKE_MAX, cards.size()))) {
                JSONObject d = new JSONObject(true);
                d.put("id", c.getString("id"));
                d.put("name", text(c, "name"));
                d.put("company", text(c, "company1"));
                d.put("post", post(st, c, 1));
                d.put("path", text(c, "path1"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, data.isEmpty() ? "暂时没有满足该筛选条件的好友" : "");
            o.put("data", data);
            return o;
        });

        // ---- card friends ----
        s.on("card/getFriendsByName.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            String word = r.get("name", "").trim();
            List<JSONObject> friends = new ArrayList<>();
            for (String id : friendIds(st, m.getString("id"))) {
                JSONObject f = member(st, id);
                if (f != null && (word.isEmpty() || text(f, "memberName").contains(word))) {
                    friends.add(f);
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            JSONArray data = new JSONArray();
            for (JSONObject f : Store.page(friends, page, FRIEND_PAGE_SIZE)) {
                JSONObject d = new JSONObject(true);
                d.put("id", f.getString("id"));
                d.put("name", text(f, "memberName"));
                d.put("address", place(st, f));
                d.put("filePath", text(f, "memberFile"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, data.isEmpty() && page == 1 ? "暂无名片好友" : "");
            o.put("more", friends.size() > page * FRIEND_PAGE_SIZE ? 1 : 0);
            o.put("data", data);
            return o;
        });
        s.on("card/recommendCard.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            JSONObject to = member(st, r.get("memberId2"));
            JSONObject c = card(st, r.get("cardId", ""));
            if (m == null || to == null) {
                return StubServer.answer(false, "用户不存在");
            }
            if (c == null) {
                return StubServer.answer(false, "名片不存在");
            }
            if (m.getString("id").equals(to.getString("id")) || to.getString("id").equals(c.getString("memberId"))) {
                return StubServer.answer(false, "不能推荐给名片本人");
            }
            // the friend finds the card among the card messages of the contacts circle
            JSONObject owner = member(st, c.getString("memberId"));
            JSONObject msg = new JSONObject(true);
            msg.put("memberId", to.getString("id"));
            msg.put("personId", m.getString("id"));
            msg.put("personName", text(m, "memberName"));
            msg.put("personUrl", text(m, "memberFile"));
            msg.put("personId2", text(c, "memberId"));
            msg.put("personName2", text(c, "name"));
            msg.put("personUrl2", owner == null ? "" : text(owner, "memberFile"));
            msg.put("cardId", c.getString("id"));
            msg.put("cardUrl", text(c, "path1"));
            msg.put("info", "向您推荐了" + text(c, "name") + "的名片");
            msg.put("datetime", now("yyyy-MM-dd HH:mm"));
            msg.put("read", "0");
            st.insert("cardMessages", msg);
            return StubServer.answer(true, "推荐成功");
        });

        // ---- paper cards ----
        s.on("paperCard/getPaperCardByName.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            String word = r.get("name", "").trim();
            List<JSONObject> rows = st.where("paperCards", p -> m.getString("id").equals(p.getString("memberId"))
                    && (word.isEmpty() || text(p, "name").contains(word) || text(p, "bakName").contains(word)));
            rows.sort(newestFirst(st, "paperCards"));
            int page = Math.max(1, r.getInt("page", 1));
            JSONArray data = new JSONArray();
            for (JSONObject p : Store.page(rows, page, PAPER_PAGE_SIZE)) {
                JSONObject d = new JSONObject(true);
                for (String k : new String[]{"id", "name", "bakName", "post", "company", "phone1", "phone2", "address"}) {
                    d.put(k, text(p, k));
                }
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("more", rows.size() > page * PAPER_PAGE_SIZE ? "1" : "0");
            o.put("data", data);
            return o;
        });
        s.on("paperCard/updatePaperCard.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            String name = r.get("name", "").trim();
            if (name.isEmpty()) {
                return StubServer.answer(false, "姓名不能为空");
            }
            String cardId = r.get("cardId", "");
            JSONObject p;
            if (cardId.isEmpty()) {
                p = new JSONObject(true);
                p.put("memberId", m.getString("id"));
            } else {
                p = st.find("paperCards", "id", cardId);
                if (p == null || !m.getString("id").equals(p.getString("memberId"))) {
                    return StubServer.answer(false, "纸质名片不存在");
                }
            }
            p.put("name", name);
            for (String k : new String[]{"bakName", "post", "company", "address", "phone1", "phone2", "phone3", "phone4", "phone5"}) {
                p.put(k, r.get(k, "").trim());
            }
            p.put("datetime", now("yyyy-MM-dd HH:mm:ss"));
            if (cardId.isEmpty()) {
                st.insert("paperCards", p);
                return StubServer.answer(true, "添加成功");
            }
            return StubServer.answer(true, "修改成功");
        });
        s.on("paperCard/removePaperCard.action", r -> {
            String cardId = r.get("cardId", "");
            boolean removed = !cardId.isEmpty() && st.remove("paperCards", p -> cardId.equals(p.getString("id")));
            return removed ? StubServer.answer(true, "删除成功") : StubServer.answer(false, "纸质名片不存在");
        });

        // ---- card OCR ----
        s.on("app/getSign.action", r -> {
            // the authorization the app sends along with the picture: when it was made, and a nonce
            String plain = "a=card&t=" + System.currentTimeMillis() / 1000 + "&r=" + Math.abs(RANDOM.nextInt());
            JSONObject o = StubServer.answer(true, "");
            o.put("sign", Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8)));
            return o;
        });
        s.on(OCR_HOST + "/ocr/businesscard", r -> {
            // The business-card OCR. No picture can really be read here: the stand-in reads the text fields the
            // uploaded file carries — JPEG comment segments, PNG text chunks, or the bytes themselves when they are
            // no picture — as lines "label:value" (label 姓名, 职位, 手机, … or the English key), and answers them as
            // the recognised items. A JPEG the app encoded from a bitmap carries none, so its answer lists no items.
            JSONObject result = new JSONObject(true);
            // No authorization sent with the request is checked in this stub, where the real OCR
            // service turns down a request whose signature is missing or does not verify.
            byte[] image = r.files.get("image[0]");
            if (image == null || image.length == 0) {
                result.put("code", -1300);
                result.put("message", "图片为空");
                result.put("data", new JSONArray());
            } else {
                JSONArray data = new JSONArray();
                for (String[] item : readCard(image)) {
                    JSONObject d = new JSONObject(true);
                    d.put("item", item[0]);
                    d.put("value", item[1]);
                    // Each item gets a fixed confidence of 100 in this stub, where the real
                    // business-card OCR service scores every recognised item by itself.
                    d.put("confidence", 100);
                    data.add(d);
                }
                result.put("code", 0);
                result.put("message", "OK");
                result.put("data", data);
            }
            result.put("filename", r.get("image[0]", ""));
            JSONArray list = new JSONArray();
            list.add(result);
            JSONObject o = new JSONObject(true);
            o.put("result_list", list);
            return o;
        });
        s.on(KEY_OCR_HOST + "/businessCard/index", r -> {
            // The same reading as above for QueryAsyPost's service: error_code 0 and the items in result.
            JSONObject o = new JSONObject(true);
            byte[] image = r.files.get("image");
            if (r.get("key", "").isEmpty()) {
                o.put("error_code", 10001);
                o.put("reason", "错误的请求KEY");
                return o;
            }
            if (image == null || image.length == 0) {
                o.put("error_code", 10002);
                o.put("reason", "请上传名片图片");
                return o;
            }
            JSONObject result = new JSONObject(true);
            for (String[] item : readCard(image)) {
                for (String[] known : OCR_ITEMS) {
                    if (known[0].equals(item[0]) && !"note".equals(known[1])) {
                        result.put(known[1], item[1]);
                    }
                }
            }
            o.put("error_code", 0);
            o.put("reason", "成功");
            o.put("result", result);
            return o;
        });
    }

    /**
     * Puts a card into the member's holder, given in exchange for myCardId (the member's own card, may be empty).
     * An exchange is mutual: the card's owner gets myCardId in their holder and a card message. Returns the
     * failure text, or null.
     */
    private static String store(Store st, String memberId, String cardId, String myCardId) {
        JSONObject m = member(st, memberId);
        JSONObject c = card(st, cardId);
        if (m == null) {
            return "用户不存在";
        }
        if (c == null) {
            return "名片不存在";
        }
        if (memberId.equals(c.getString("memberId"))) {
            return "不能收藏自己的名片";
        }
        if (holderRow(st, memberId, cardId) != null) {
            return "该名片已收藏";
        }
        JSONObject mine = myCardId.isEmpty() ? null : card(st, myCardId);
        if (!myCardId.isEmpty() && (mine == null || !memberId.equals(mine.getString("memberId")))) {
            return "请选择自己的名片进行交换";
        }
        st.insert("cardHolder", holderEntry(memberId, cardId, mine == null ? "" : myCardId));
        String ownerId = c.getString("memberId");
        if (mine != null && member(st, ownerId) != null) {
            if (holderRow(st, ownerId, myCardId) == null) {
                st.insert("cardHolder", holderEntry(ownerId, myCardId, cardId));
            }
            JSONObject owner = member(st, ownerId);
            JSONObject msg = new JSONObject(true);
            msg.put("memberId", ownerId);
            msg.put("personId", memberId);
            msg.put("personName", text(m, "memberName"));
            msg.put("personUrl", text(m, "memberFile"));
            msg.put("personId2", ownerId);
            msg.put("personName2", text(owner, "memberName"));
            msg.put("personUrl2", text(owner, "memberFile"));
            msg.put("cardId", myCardId);
            msg.put("cardUrl", text(mine, "path1"));
            msg.put("info", "与您交换了名片");
            msg.put("datetime", now("yyyy-MM-dd HH:mm"));
            msg.put("read", "0");
            st.insert("cardMessages", msg);
        }
        return null;
    }

    private static JSONObject holderEntry(String memberId, String cardId, String myCardId) {
        JSONObject h = new JSONObject(true);
        h.put("memberId", memberId);
        h.put("cardId", cardId);
        h.put("typeId", "");
        h.put("note", "");
        h.put("star", "0");
        h.put("myCardId", myCardId);
        h.put("datetime", now("yyyy-MM-dd HH:mm:ss"));
        return h;
    }

    /**
     * card/autoSearchCard.action: records where the card (cardId, the member's own) is now, then lists the other
     * members' cards whose last position is within NEAR_METRES, nearest first. The list is kept under a keyId
     * (table exchangeSessions) that later pages and storeAll use; page 1 with a keyId searches again.
     */
    private static Object nearCards(Store st, StubServer.Request r) {
        JSONObject mine = card(st, r.get("cardId", ""));
        if (mine == null) {
            return StubServer.answer(false, "请先创建名片");
        }
        double lon;
        double lat;
        try {
            lon = Double.parseDouble(r.get("longitude", ""));
            lat = Double.parseDouble(r.get("latitude", ""));
        } catch (NumberFormatException e) {
            return StubServer.answer(false, "定位信息有误");
        }
        String memberId = mine.getString("memberId");
        JSONObject place = st.find("cardPlaces", "cardId", mine.getString("id"));
        if (place == null) {
            place = new JSONObject(true);
            place.put("cardId", mine.getString("id"));
            st.insert("cardPlaces", place);
        }
        place.put("longitude", String.valueOf(lon));
        place.put("latitude", String.valueOf(lat));
        place.put("datetime", now("yyyy-MM-dd HH:mm:ss"));

        int page = Math.max(1, r.getInt("page", 1));
        JSONObject session = st.find("exchangeSessions", "id", r.get("keyId", ""));
        if (session == null || !memberId.equals(session.getString("memberId"))) {
            session = new JSONObject(true);
            session.put("memberId", memberId);
            st.insert("exchangeSessions", session);
        }
        if (page == 1 || session.getJSONArray("cardIds") == null) {
            List<JSONObject> near = new ArrayList<>();
            for (JSONObject p : st.where("cardPlaces", p -> true)) {
                JSONObject c = card(st, p.getString("cardId"));
                if (c != null && !memberId.equals(c.getString("memberId"))
                        && metres(lon, lat, p.getDoubleValue("longitude"), p.getDoubleValue("latitude")) <= NEAR_METRES) {
                    near.add(p);
                }
            }
            near.sort(Comparator.comparingDouble(p -> metres(lon, lat, p.getDoubleValue("longitude"), p.getDoubleValue("latitude"))));
            JSONArray ids = new JSONArray();
            near.forEach(p -> ids.add(p.getString("cardId")));
            session.put("cardId", mine.getString("id"));
            session.put("cardIds", ids);
        }
        List<Object> ids = session.getJSONArray("cardIds");
        JSONArray data = new JSONArray();
        for (Object id : Store.page(ids, page, EXCHANGE_PAGE_SIZE)) {
            JSONObject c = card(st, String.valueOf(id));
            if (c == null) {
                continue;
            }
            JSONObject d = new JSONObject(true);
            d.put("cardId", c.getString("id"));
            d.put("cardName", text(c, "name"));
            d.put("cardCompany", text(c, "company1"));
            d.put("cardPost", post(st, c, 1));
            d.put("cardFile", text(c, "path1"));
            d.put("store", holderRow(st, memberId, c.getString("id")) == null ? 0 : 1);
            data.add(d);
        }
        JSONObject o = StubServer.answer(true, ids.isEmpty() ? "附近暂时没有人" : "");
        o.put("keyId", session.getString("id"));
        o.put("more", ids.size() > page * EXCHANGE_PAGE_SIZE ? 1 : 0);
        o.put("data", data);
        return o;
    }

    /** Distance in metres between two positions (haversine). */
    private static double metres(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The member's card friends: the owners of the cards in their holder, and those who hold one of their cards. */
    private static Set<String> friendIds(Store st, String memberId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JSONObject h : holder(st, memberId)) {
            ids.add(card(st, h.getString("cardId")).getString("memberId"));
        }
        for (JSONObject h : st.where("cardHolder", h -> !memberId.equals(h.getString("memberId")))) {
            JSONObject c = card(st, h.getString("cardId"));
            if (c != null && memberId.equals(c.getString("memberId"))) {
                ids.add(h.getString("memberId"));
            }
        }
        ids.remove(memberId);
        return ids;
    }

    /** One holder card as the holder lists show it. */
    private static JSONObject entry(Store st, JSONObject h, JSONObject c) {
        JSONObject mine = card(st, h.getString("myCardId"));
        JSONObject d = new JSONObject(true);
        d.put("id", c.getString("id"));
        d.put("name", text(c, "name"));
        d.put("bName", text(h, "note"));
        d.put("company", text(c, "company1"));
        // the company on the member's own card given in exchange
        d.put("myCompany", mine == null ? "" : text(mine, "company1"));
        d.put("post", post(st, c, 1));
        d.put("path", text(c, "path1"));
        d.put("type", groupName(st, h));
        return d;
    }

    /** The member's holder rows whose card still exists. */
    private static List<JSONObject> holder(Store st, String memberId) {
        return st.where("cardHolder", h -> memberId.equals(h.getString("memberId")) && card(st, h.getString("cardId")) != null);
    }

    /** The holder rows in index order: by the initial of the shown name (# last), then by that name. */
    private static List<JSONObject> sortedHolder(Store st, String memberId) {
        List<JSONObject> rows = holder(st, memberId);
        rows.sort(Comparator.comparing((JSONObject h) -> letter(displayName(h, card(st, h.getString("cardId")))).replace('#', '~'))
                .thenComparing(h -> displayName(h, card(st, h.getString("cardId")))));
        return rows;
    }

    private static JSONObject holderRow(Store st, String memberId, String cardId) {
        List<JSONObject> rows = st.where("cardHolder", h -> memberId.equals(h.getString("memberId")) && cardId.equals(h.getString("cardId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The name a holder shows for a card: its note when set, else the card's name. */
    private static String displayName(JSONObject h, JSONObject c) {
        String note = text(h, "note");
        return note.isEmpty() ? text(c, "name") : note;
    }

    private static String groupName(Store st, JSONObject h) {
        JSONObject t = text(h, "typeId").isEmpty() ? null : st.find("cardTypes", "id", h.getString("typeId"));
        return t == null ? DEFAULT_GROUP : text(t, "type");
    }

    /** The index letter of a name: A–Z from a Latin letter or the pinyin initial of a common Chinese character, else "#". */
    static String letter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char ch = name.charAt(0);
        if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
            return String.valueOf(Character.toUpperCase(ch));
        }
        byte[] gb = String.valueOf(ch).getBytes(Charset.forName("GB2312"));
        if (gb.length == 2) {
            int code = ((gb[0] & 0xFF) - 0xA0) * 100 + ((gb[1] & 0xFF) - 0xA0);
            for (int i = 0; i < GB_LETTERS.length(); i++) {
                if (code >= GB_STARTS[i] && code < GB_STARTS[i + 1]) {
                    return String.valueOf(GB_LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }

    /** The name of the card's post n: post{n} when the card keeps a name, else the posts row of postId{n}. */
    private static String post(Store st, JSONObject c, int n) {
        String name = text(c, "post" + n);
        if (!name.isEmpty()) {
            return name;
        }
        JSONObject p = text(c, "postId" + n).isEmpty() ? null : st.find("posts", "id", c.getString("postId" + n));
        return p == null ? "" : text(p, "name");
    }

    private static boolean hasPost(Store st, JSONObject c, String postId) {
        for (int n = 1; n <= 5; n++) {
            if (matches(st, "posts", c.getString("postId" + n), postId)) {
                return true;
            }
        }
        return false;
    }

    /** True when id is the wanted id or a child of it in an id/parentId table (trades, posts). */
    private static boolean matches(Store st, String table, String id, String wanted) {
        if (id == null || id.isEmpty()) {
            return false;
        }
        if (id.equals(wanted)) {
            return true;
        }
        JSONObject row = st.find(table, "id", id);
        return row != null && wanted.equals(row.getString("parentId"));
    }

    /** The city of a card: its cityId, or the city of its regionId (district). */
    private static String cardCityId(Store st, JSONObject c) {
        JSONObject region = text(c, "regionId").isEmpty() ? null : st.find("regions", "id", c.getString("regionId"));
        if (region != null) {
            return text(region, "cityId");
        }
        String cityId = text(c, "cityId");
        JSONObject asRegion = st.find("cities", "id", cityId) == null ? st.find("regions", "id", cityId) : null;
        return asRegion == null ? cityId : text(asRegion, "cityId");
    }

    private static String cardProvinceId(Store st, JSONObject c) {
        JSONObject city = st.find("cities", "id", cardCityId(st, c));
        return city == null ? "" : text(city, "provinceId");
    }

    /** The member's sex as the filters send it: "1" male, "0" female. */
    private static String sexOf(Store st, String memberId) {
        JSONObject m = member(st, memberId);
        return m == null ? "" : String.valueOf(m.getIntValue("sex"));
    }

    /** Where a member is: the province, city and district names of their region. */
    private static String place(Store st, JSONObject m) {
        JSONObject region = text(m, "regionId").isEmpty() ? null : st.find("regions", "id", m.getString("regionId"));
        JSONObject city = region == null ? null : st.find("cities", "id", region.getString("cityId"));
        JSONObject province = city == null ? null : st.find("provinces", "id", city.getString("provinceId"));
        String p = province == null ? "" : text(province, "name");
        String c = city == null || text(city, "name").equals(p) ? "" : text(city, "name");
        return p + c + (region == null ? "" : text(region, "name"));
    }

    /** Newest rows first: by datetime, later rows of the table first when equal. */
    private static Comparator<JSONObject> newestFirst(Store st, String table) {
        List<Object> order = st.table(table);
        return Comparator.comparing((JSONObject x) -> text(x, "datetime")).thenComparing(order::indexOf).reversed();
    }

    /**
     * The items a card picture carries as text: lines "label:value" (also "：" or "=") from JPEG comment segments,
     * PNG tEXt/iTXt chunks (a chunk keyword that is itself a label labels the whole text), or, when the bytes are no
     * JPEG or PNG, from the bytes themselves. Labels are the Chinese item names or the English keys of OCR_ITEMS.
     */
    static List<String[]> readCard(byte[] b) {
        List<String> texts = new ArrayList<>();
        if (b.length > 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) {
            int i = 2;
            while (i + 4 <= b.length && (b[i] & 0xFF) == 0xFF) {
                int marker = b[i + 1] & 0xFF;
                if (marker == 0xD9 || marker == 0xDA) {
                    break;
                }
                if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) {
                    i += 2;
                    continue;
                }
                int len = ((b[i + 2] & 0xFF) << 8) | (b[i + 3] & 0xFF);
                if (marker == 0xFE && i + 2 + len <= b.length) {
                    texts.add(new String(b, i + 4, len - 2, StandardCharsets.UTF_8));
                }
                i += 2 + len;
            }
        } else if (b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            int i = 8;
            while (i + 8 <= b.length) {
                int len = ((b[i] & 0xFF) << 24) | ((b[i + 1] & 0xFF) << 16) | ((b[i + 2] & 0xFF) << 8) | (b[i + 3] & 0xFF);
                String type = new String(b, i + 4, 4, StandardCharsets.ISO_8859_1);
                if (len < 0 || i + 8 + len > b.length || "IEND".equals(type)) {
                    break;
                }
                String chunk = new String(b, i + 8, len, StandardCharsets.UTF_8);
                int zero = chunk.indexOf('\0');
                if (zero > 0 && ("tEXt".equals(type) || "iTXt".equals(type))) {
                    String keyword = chunk.substring(0, zero);
                    String value = chunk.substring(zero + 1);
                    if ("iTXt".equals(type)) {
                        // compression flag, method, language\0, translated keyword\0, text; compressed text is skipped
                        String[] parts = value.length() > 2 && value.charAt(0) == 0 ? value.substring(2).split("\0", 3) : new String[0];
                        value = parts.length == 3 ? parts[2] : "";
                    }
                    texts.add(label(keyword) != null ? keyword + ":" + value : value);
                }
                i += 12 + len;
            }
        } else {
            texts.add(new String(b, StandardCharsets.UTF_8));
        }
        List<String[]> items = new ArrayList<>();
        for (String t : texts) {
            for (String line : t.split("[\\r\\n;；]+")) {
                int sep = -1;
                for (char c : new char[]{':', '：', '='}) {
                    int at = line.indexOf(c);
                    if (at > 0 && (sep < 0 || at < sep)) {
                        sep = at;
                    }
                }
                String item = sep < 0 ? null : label(line.substring(0, sep).trim());
                String value = sep < 0 ? "" : line.substring(sep + 1).trim();
                if (item != null && !value.isEmpty()) {
                    items.add(new String[]{item, value});
                }
            }
        }
        return items;
    }

    /** The Chinese item name for a label (itself, or its English key), or null. */
    private static String label(String label) {
        for (String[] item : OCR_ITEMS) {
            if (item[0].equals(label) || item[1].equalsIgnoreCase(label) || ("fax".equalsIgnoreCase(label) && "传真".equals(item[0]))) {
                return item[0];
            }
        }
        return null;
    }

    private static JSONObject member(Store st, String id) {
        return id == null || id.isEmpty() ? null : st.find("members", "id", id);
    }

    private static JSONObject card(Store st, String id) {
        return id == null || id.isEmpty() ? null : st.find("cards", "id", id);
    }

    private static String text(JSONObject row, String key) {
        String v = row == null ? null : row.getString(key);
        return v == null ? "" : v;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
