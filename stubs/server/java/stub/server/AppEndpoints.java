/*
 * Stand-in server for the app's backend: app-wide data. The user agreement, the customer-service contacts, the
 * start pictures (and the picture files they name), the country calling codes, the latest version and the version
 * log.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AppEndpoints {

    /** The keys of the start pictures, by screen ratio, as the app reads them. */
    private static final String[] FIRST_PICTURE_KEYS = {"file16:9", "file17:9", "file18:9", "file18.5:9"};

    private AppEndpoints() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.on("app/getProtocol.action", r -> {
            String text = st.object("texts").getString("protocol");
            if (text == null || text.isEmpty()) {
                return StubServer.answer(false, "暂无用户协议");
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", text);
            return o;
        });
        s.on("app/getServiceInfo.action", r -> {
            JSONObject o = StubServer.answer(true, "");
            o.put("data", st.object("serviceInfo"));
            return o;
        });
        s.on("firstPicture/getFirstPic.action", r -> {
            JSONObject pictures = st.object("firstPicture");
            JSONObject o = StubServer.answer(true, "");
            for (String k : FIRST_PICTURE_KEYS) {
                o.put(k, pictures.getString(k) == null ? "" : pictures.getString(k));
            }
            return o;
        });
        // The start pictures themselves: the app downloads the one that fits its screen. Each is a plain picture
        // of the ratio its name gives ("...-1080x1920.png").
        for (String k : FIRST_PICTURE_KEYS) {
            String url = st.object("firstPicture").getString(k);
            if (url != null && !url.isEmpty()) {
                URI uri = URI.create(url);
                s.on(uri.getHost() + uri.getPath(), r -> picture(uri.getPath()));
            }
        }
        s.on("areacode/getAllCode.action", r -> {
            String name = r.get("name", "").trim();
            JSONArray data = new JSONArray();
            for (JSONObject c : st.where("areaCodes", c -> c.getString("area").contains(name) || c.getString("code").startsWith(name))) {
                JSONObject d = new JSONObject(true);
                d.put("area", c.getString("area"));
                d.put("code", c.getString("code"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, data.isEmpty() ? "没有找到该国家或地区" : "");
            o.put("data", data);
            return o;
        });
        s.on("version/getLastVersion.action", r -> {
            JSONObject android = latest(st, "android");
            JSONObject ios = latest(st, "ios");
            if (android == null) {
                return StubServer.answer(false, "暂无版本信息");
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("version_android", android.getString("version"));
            o.put("force_android", android.getString("force"));
            o.put("android", android.getString("url"));
            o.put("info", android.getString("info"));
            o.put("version_ios", ios == null ? "" : ios.getString("version"));
            o.put("ios", ios == null ? "" : ios.getString("url"));
            return o;
        });
        s.on("version/getVersionLog.action", r -> {
            List<JSONObject> rows = st.where("versions", v -> "android".equals(v.getString("platform")));
            rows.sort(Comparator.comparing((JSONObject v) -> v.getString("date")).reversed());
            JSONArray data = new JSONArray();
            for (JSONObject v : rows) {
                JSONObject d = new JSONObject(true);
                d.put("version", v.getString("version"));
                d.put("date", v.getString("date"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data_andriod", data);
            return o;
        });
    }

    /** The newest version row of a platform, or null. */
    private static JSONObject latest(Store st, String platform) {
        return st.where("versions", v -> platform.equals(v.getString("platform"))).stream()
                .max(Comparator.comparing((JSONObject v) -> v.getString("date"))).orElse(null);
    }

    /** A plain picture for a file name ending in "-WxH.png", drawn at a tenth of that size. */
    static byte[] picture(String path) throws IOException {
        int w = 108;
        int h = 192;
        Matcher m = Pattern.compile("(\\d+)x(\\d+)\\.png$").matcher(path);
        if (m.find()) {
            w = Math.max(1, Integer.parseInt(m.group(1)) / 10);
            h = Math.max(1, Integer.parseInt(m.group(2)) / 10);
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xB50005));
        g.fillRect(0, 0, w, h);
        g.dispose();
        return png(img);
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
