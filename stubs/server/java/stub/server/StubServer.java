/*
 * Stand-in server for the app's backend and the outside web APIs it calls (card OCR, geocoder, enterprise search).
 * One small HTTP server on 127.0.0.1. The app reaches it through the JVM's standard proxy properties
 * (http.proxyHost / http.proxyPort), so no URL in the app changes: requests arrive in proxy form and are
 * dispatched on their host and path. Each endpoint does its work on the in-memory Store.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class StubServer {

    /** One endpoint: computes its answer from the request and the store. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A parsed request: its host, path, parameters (query, form or multipart fields) and uploaded files. */
    public static class Request {
        public String method;
        public String host;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public byte[] body;

        public String get(String key) {
            return params.get(key);
        }

        public String get(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String key, int def) {
            try {
                return Integer.parseInt(params.get(key).trim());
            } catch (Exception e) {
                return def;
            }
        }
    }

    private final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final FileEndpoints files = new FileEndpoints();
    private HttpServer server;

    public StubServer() {
        this(Store.seeded());
    }

    public StubServer(Store store) {
        this.store = store;
        AccountEndpoints.register(this);
        MemberEndpoints.register(this);
        AppEndpoints.register(this);
        AllianceEndpoints.register(this);
        LookWorldEndpoints.register(this);
        StoryEndpoints.register(this);
        CardHolderEndpoints.register(this);
        CardEndpoints.register(this);
        WalletEndpoints.register(this);
        AgencyEndpoints.register(this);
        MessageEndpoints.register(this);
    }

    public Store store() {
        return store;
    }

    /** Registers a handler for a path ("rongyun/login2.action"), on any host, or on one host ("host/path"). */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** Starts on a free port of 127.0.0.1 and points the JVM's HTTP proxy properties at it. */
    public StubServer start() throws IOException {
        return start(0);
    }

    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json;charset=utf-8";
        try {
            Request r = parse(ex);
            Handler h = handlers.get(r.host + "/" + r.path);
            if (h == null) {
                h = handlers.get(r.path);
            }
            Object answer = h != null ? h.handle(r) : files.handle(r);
            if (answer == null) {
                status = 404;
                out = ("{\"success\":false,\"message\":\"no such endpoint: " + r.path + "\"}").getBytes(StandardCharsets.UTF_8);
            } else {
                if (answer instanceof byte[]) {
                    out = (byte[]) answer;
                    type = "application/octet-stream";
                } else if (answer instanceof String) {
                    out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                    type = "text/html;charset=utf-8";
                } else {
                    out = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            out = ("{\"success\":false,\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod();
        URI uri = ex.getRequestURI();
        String host = uri.getHost();
        if (host == null) {
            host = ex.getRequestHeaders().getFirst("Host");
        }
        if (host != null && host.contains(":")) {
            host = host.substring(0, host.indexOf(':'));
        }
        r.host = host == null ? "" : host;
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        r.path = path.startsWith("/") ? path.substring(1) : path;
        parseForm(uri.getRawQuery(), r.params);
        r.body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            Multipart.parse(r.body, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), r.params, r.files);
        } else if (ct == null || ct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    /** Builds the usual answer: {"success": ok, "message": message}. */
    public static JSONObject answer(boolean ok, String message) {
        JSONObject o = new JSONObject(true);
        o.put("success", ok);
        o.put("message", message);
        return o;
    }

    /** Starts the server on the given port (default 8089) until the process is stopped. */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server on 127.0.0.1:" + s.port());
    }
}
