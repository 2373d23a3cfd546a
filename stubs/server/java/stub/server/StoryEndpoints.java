/*
 * Stand-in server for the app's backend: stories. The story of a card (story/...), of a brand (storyBusiness/...,
 * found by businessId) and of a business group (storyFirm/..., found by firmId): reading it (each read by another
 * member is counted), its comments (add, delete one's own, praise and un-praise), praising the story, saving an
 * edited story (header, title, music and the content blocks in order), and the music library (types, pieces and
 * the music files themselves).
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class StoryEndpoints {

    /** The text keys of a content block, answered as "" when a block has none. */
    private static final String[] BLOCK_TEXT_KEYS = {"image", "fisrtPicture", "datetime", "video", "text", "title",
            "imageB", "showDate", "image800", "image1200", "fontStyle", "textStyle"};
    /** Block types the story screens can show: 0 text, 1 image, 3 video, 4 diary, 5-9 dividers. */
    private static final Set<Integer> BLOCK_TYPES = new HashSet<>(Arrays.asList(0, 1, 3, 4, 5, 6, 7, 8, 9));

    /** One kind of story: its path prefix, its name in the tables and the parameter that names it. */
    private static final class Kind {
        final String prefix;
        final String name;
        final String keyParam;

        Kind(String prefix, String name, String keyParam) {
            this.prefix = prefix;
            this.name = name;
            this.keyParam = keyParam;
        }
    }

    private StoryEndpoints() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        Kind card = new Kind("story/", "card", "storyId");
        Kind brand = new Kind("storyBusiness/", "brand", "businessId");
        Kind firm = new Kind("storyFirm/", "firm", "firmId");
        // the card story is read by "id", the others by the same parameter as everywhere else
        s.on("story/getStoryById.action", r -> read(st, card, r.get("id", ""), r.get("memberId", "")));
        s.on("storyBusiness/getStory.action", r -> read(st, brand, r.get("businessId", ""), r.get("memberId", "")));
        s.on("storyFirm/getStory.action", r -> read(st, firm, r.get("firmId", ""), r.get("memberId", "")));
        for (Kind k : new Kind[]{card, brand, firm}) {
            s.on(k.prefix + "getStoryCommentByIdNoPage.action", r -> comments(st, k, r.get(k.keyParam, ""), r.get("memberId", "")));
            s.on(k.prefix + "addComment.action", r -> addComment(st, k, r));
            s.on(k.prefix + "removeComment.action", r -> removeComment(st, k, r.get("memberId", ""), r.get("commentId", "")));
            s.on(k.prefix + "praiseComment.action", r -> praiseComment(st, k, r.get("memberId", ""), r.get("commentId", ""), true));
            s.on(k.prefix + "removePraiseComment.action", r -> praiseComment(st, k, r.get("memberId", ""), r.get("commentId", ""), false));
            s.on(k.prefix + "praiseStory.action", r -> praiseStory(st, k, r.get(k.keyParam, ""), r.get("memberId", "")));
            s.on(k.prefix + "saveStory.action", r -> save(st, k, r.get("storyJson", "")));
        }
        s.on("musicUrl/getAllTypes.action", r -> {
            JSONArray data = new JSONArray();
            for (JSONObject t : st.where("musicTypes", t -> true)) {
                JSONObject d = new JSONObject(true);
                d.put("id", t.getString("id"));
                d.put("name", t.getString("name"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("musicUrl/getMusicByTypes.action", r -> {
            String typeId = r.get("typeId", "");
            if (st.find("musicTypes", "id", typeId) == null) {
                return StubServer.answer(false, "音乐类型不存在");
            }
            JSONArray data = new JSONArray();
            for (JSONObject m : st.where("musics", m -> typeId.equals(m.getString("typeId")))) {
                JSONObject d = new JSONObject(true);
                d.put("id", m.getString("id"));
                d.put("name", m.getString("name"));
                d.put("file", m.getString("file"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, data.isEmpty() ? "该类型下暂无音乐" : "");
            o.put("data", data);
            return o;
        });
        // The music files of the library: a second of silence each, so that a player can open them.
        for (JSONObject m : st.where("musics", m -> m.getString("file") != null)) {
            URI uri = URI.create(m.getString("file"));
            s.on(uri.getHost() + uri.getPath(), r -> silence());
        }
    }

    /** The story as the three story screens read it; a read by another member is counted. */
    private static JSONObject read(Store st, Kind k, String key, String memberId) {
        if (key.isEmpty()) {
            return StubServer.answer(false, "id不能为空");
        }
        JSONObject story = story(st, k, key);
        if (story == null && k.name.equals("card")) {
            return StubServer.answer(false, "故事不存在");
        }
        JSONObject d = new JSONObject(true);
        if (story == null) {
            // a brand or business group that has not published its story yet: an empty one, to be written
            d.put("title", "");
            d.put("fileName", "");
            d.put("musicUrl", "");
            d.put("musicName", "");
            d.put("ownerId", "");
            d.put("comment_count", 0);
            d.put("praise_count", 0);
            d.put("read_count", 0);
            d.put("praise_flag", 0);
            d.put("data", new JSONArray());
        } else {
            if (!memberId.isEmpty() && !memberId.equals(story.getString("ownerId")) && member(st, memberId) != null) {
                JSONObject read = new JSONObject(true);
                read.put("kind", k.name);
                read.put("storyKey", key);
                read.put("memberId", memberId);
                read.put("source", "app");
                read.put("dateTime", now());
                st.insert("storyReads", read);
            }
            d.put("title", text(story, "title"));
            d.put("fileName", text(story, "fileName"));
            d.put("musicUrl", text(story, "musicUrl"));
            d.put("musicName", text(story, "musicName"));
            d.put("ownerId", text(story, "ownerId"));
            d.put("comment_count", related(st, "storyComments", k, key).size());
            d.put("praise_count", related(st, "storyPraises", k, key).size());
            d.put("read_count", related(st, "storyReads", k, key).size());
            d.put("praise_flag", related(st, "storyPraises", k, key).stream().anyMatch(p -> memberId.equals(p.getString("memberId"))) ? 1 : 0);
            JSONArray blocks = new JSONArray();
            JSONArray stored = story.getJSONArray("data");
            for (int i = 0; stored != null && i < stored.size(); i++) {
                blocks.add(block(stored.getJSONObject(i)));
            }
            d.put("data", blocks);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("data", d);
        return o;
    }

    /** All comments of a story, newest first, as seen by memberId; max is the highest comment id. */
    private static JSONObject comments(Store st, Kind k, String key, String memberId) {
        if (key.isEmpty()) {
            return StubServer.answer(false, "id不能为空");
        }
        List<JSONObject> rows = related(st, "storyComments", k, key);
        rows.sort(Comparator.comparing((JSONObject c) -> text(c, "dateTime")).thenComparing(c -> number(c.getString("id"))).reversed());
        JSONArray data = new JSONArray();
        long max = 0;
        for (JSONObject c : rows) {
            max = Math.max(max, number(c.getString("id")));
            JSONObject author = member(st, c.getString("memberId"));
            JSONObject d = new JSONObject(true);
            d.put("id", c.getString("id"));
            d.put("personName", author == null ? "" : text(author, "memberName"));
            d.put("personUrl", author == null ? "" : text(author, "memberFile"));
            d.put("info", text(c, "info"));
            d.put("dateTime", text(c, "dateTime"));
            d.put("remove", memberId.equals(c.getString("memberId")) ? 1 : 0);
            List<JSONObject> praises = st.where("storyCommentPraises", p -> c.getString("id").equals(p.getString("commentId")));
            d.put("isPraise", praises.stream().anyMatch(p -> memberId.equals(p.getString("memberId"))) ? 1 : 0);
            JSONArray praiseComment = new JSONArray();
            for (JSONObject p : praises) {
                JSONObject who = member(st, p.getString("memberId"));
                JSONObject pc = new JSONObject(true);
                pc.put("praiseId", p.getString("memberId"));
                pc.put("praiseName", who == null ? "" : text(who, "memberName"));
                praiseComment.add(pc);
            }
            d.put("praiseComment", praiseComment);
            data.add(d);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("data", data);
        o.put("max", max);
        o.put("more", 0);
        return o;
    }

    private static JSONObject addComment(Store st, Kind k, StubServer.Request r) {
        String memberId = r.get("memberId", "");
        String key = r.get(k.keyParam, "");
        String info = r.get("info", "");
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        if (key.isEmpty()) {
            return StubServer.answer(false, "id不能为空");
        }
        JSONObject story = story(st, k, key);
        if (story == null) {
            return StubServer.answer(false, "该故事尚未发布，暂不能评论");
        }
        if (info.trim().isEmpty()) {
            return StubServer.answer(false, "评论内容不能为空");
        }
        JSONObject c = new JSONObject(true);
        c.put("kind", k.name);
        c.put("storyKey", key);
        c.put("memberId", memberId);
        c.put("info", info);
        c.put("dateTime", now());
        st.insert("storyComments", c);
        JSONObject o = StubServer.answer(true, "评论成功");
        o.put("commentId", c.getString("id"));
        o.put("dateTime", c.getString("dateTime"));
        return o;
    }

    private static JSONObject removeComment(Store st, Kind k, String memberId, String commentId) {
        JSONObject c = comment(st, k, commentId);
        if (c == null) {
            return StubServer.answer(false, "评论不存在");
        }
        if (!memberId.equals(c.getString("memberId"))) {
            return StubServer.answer(false, "只能删除自己的评论");
        }
        st.remove("storyComments", x -> x == c);
        st.remove("storyCommentPraises", p -> commentId.equals(p.getString("commentId")));
        return StubServer.answer(true, "删除成功");
    }

    private static JSONObject praiseComment(Store st, Kind k, String memberId, String commentId, boolean praise) {
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        if (comment(st, k, commentId) == null) {
            return StubServer.answer(false, "评论不存在");
        }
        boolean praised = !st.where("storyCommentPraises", p -> commentId.equals(p.getString("commentId")) && memberId.equals(p.getString("memberId"))).isEmpty();
        if (praise) {
            if (praised) {
                return StubServer.answer(false, "您已经赞过了");
            }
            JSONObject p = new JSONObject(true);
            p.put("commentId", commentId);
            p.put("memberId", memberId);
            p.put("dateTime", now());
            st.insert("storyCommentPraises", p);
            return StubServer.answer(true, "点赞成功");
        }
        if (!praised) {
            return StubServer.answer(false, "您还没有赞过");
        }
        st.remove("storyCommentPraises", p -> commentId.equals(p.getString("commentId")) && memberId.equals(p.getString("memberId")));
        return StubServer.answer(true, "已取消点赞");
    }

    private static JSONObject praiseStory(Store st, Kind k, String key, String memberId) {
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        if (key.isEmpty()) {
            return StubServer.answer(false, "id不能为空");
        }
        if (story(st, k, key) == null) {
            return StubServer.answer(false, "该故事尚未发布");
        }
        if (related(st, "storyPraises", k, key).stream().anyMatch(p -> memberId.equals(p.getString("memberId")))) {
            return StubServer.answer(false, "您已经赞过了");
        }
        JSONObject p = new JSONObject(true);
        p.put("kind", k.name);
        p.put("storyKey", key);
        p.put("memberId", memberId);
        p.put("dateTime", now());
        st.insert("storyPraises", p);
        return StubServer.answer(true, "点赞成功");
    }

    /**
     * Saves the story sent as JSON (the app's UpLoadStoryBean): header, title, music and the content blocks in the
     * order given. A card story sent without an id is the card's story, made (and set on the card) when the card has
     * none; a brand or business group story is made by its first save. Only the owner may change a story.
     */
    private static JSONObject save(Store st, Kind k, String storyJson) {
        JSONObject in;
        try {
            in = JSON.parseObject(storyJson);
        } catch (Exception e) {
            in = null;
        }
        if (in == null) {
            return StubServer.answer(false, "故事内容不能为空");
        }
        String memberId = in.getString("memberId") == null ? "" : in.getString("memberId");
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        String key = in.getString(k.keyParam) == null ? "" : in.getString(k.keyParam);
        JSONArray blocks = new JSONArray();
        JSONArray sent = in.getJSONArray("data");
        for (int i = 0; sent != null && i < sent.size(); i++) {
            JSONObject b = sent.getJSONObject(i);
            if (b == null || !BLOCK_TYPES.contains(b.getIntValue("type"))) {
                return StubServer.answer(false, "故事内容格式不正确");
            }
            blocks.add(block(b));
        }
        JSONObject story;
        JSONObject cardRow = null;
        if (key.isEmpty()) {
            if (!k.name.equals("card")) {
                return StubServer.answer(false, "id不能为空");
            }
            String cardId = in.getString("cardId") == null ? "" : in.getString("cardId");
            cardRow = st.find("cards", "id", cardId);
            if (cardRow == null) {
                return StubServer.answer(false, "名片不存在");
            }
            if (!memberId.equals(cardRow.getString("memberId"))) {
                return StubServer.answer(false, "无权编辑该故事");
            }
            // a card that has a story meanwhile keeps it; otherwise a new one is made below
            story = story(st, k, text(cardRow, "storyId"));
        } else {
            story = story(st, k, key);
            if (story == null && k.name.equals("card")) {
                return StubServer.answer(false, "故事不存在");
            }
        }
        if (story != null && !text(story, "ownerId").isEmpty() && !memberId.equals(story.getString("ownerId"))) {
            return StubServer.answer(false, "无权编辑该故事");
        }
        if (story == null) {
            story = new JSONObject(true);
            story.put("kind", k.name);
            story.put("ownerId", memberId);
            st.insert("stories", story);
            story.put("key", k.name.equals("card") ? story.getString("id") : key);
            if (cardRow != null) {
                story.put("cardId", cardRow.getString("id"));
                cardRow.put("storyId", story.getString("id"));
            }
        }
        String musicUrl = in.getString("musicUrl") == null ? "" : in.getString("musicUrl");
        // the app sends no music name: it is the library's name of the piece, or the old one for the same piece
        JSONObject music = musicUrl.isEmpty() ? null : st.find("musics", "file", musicUrl);
        String musicName = music != null ? music.getString("name") : musicUrl.equals(text(story, "musicUrl")) ? text(story, "musicName") : "";
        story.put("title", in.getString("title") == null ? "" : in.getString("title"));
        story.put("fileName", in.getString("fileName") == null ? "" : in.getString("fileName"));
        story.put("musicUrl", musicUrl);
        story.put("musicName", musicName);
        if (k.name.equals("card") && in.getIntValue("flag") != 0) {
            story.put("flag", in.getIntValue("flag"));
        }
        story.put("data", blocks);
        JSONObject o = StubServer.answer(true, "保存成功");
        o.put("storyId", story.getString("key"));
        return o;
    }

    /** A content block with every text key present ("" when missing), its type and time. */
    private static JSONObject block(JSONObject b) {
        JSONObject d = new JSONObject(true);
        for (String key : BLOCK_TEXT_KEYS) {
            d.put(key, text(b, key));
        }
        d.put("type", b.getIntValue("type"));
        d.put("datetimeLong", b.getLongValue("datetimeLong"));
        return d;
    }

    /** The story of this kind named by key (a card story's id, a brand's or a business group's id), or null. */
    private static JSONObject story(Store st, Kind k, String key) {
        List<JSONObject> rows = st.where("stories", s -> k.name.equals(s.getString("kind")) && key.equals(s.getString("key")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows of a table that belong to this story. */
    private static List<JSONObject> related(Store st, String table, Kind k, String key) {
        return st.where(table, x -> k.name.equals(x.getString("kind")) && key.equals(x.getString("storyKey")));
    }

    /** A comment on a story of this kind, or null. */
    private static JSONObject comment(Store st, Kind k, String commentId) {
        JSONObject c = commentId.isEmpty() ? null : st.find("storyComments", "id", commentId);
        return c != null && k.name.equals(c.getString("kind")) ? c : null;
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
            return Long.parseLong(id);
        } catch (Exception e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** A WAV file holding one second of silence (8 kHz, 8 bit, mono). */
    private static byte[] silence() {
        int samples = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes());
        le(out, 36 + samples, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, 8000, 4);
        le(out, 8000, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.writeBytes("data".getBytes());
        le(out, samples, 4);
        for (int i = 0; i < samples; i++) {
            out.write(128);
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xFF);
        }
    }
}
