/*
 * Stand-in server for the app's backend: the in-memory store, seeded from seed.json. Tables are lists of JSON rows;
 * SMS codes sent to a phone are kept here, where a test reads them as a user reads the phone.
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public class Store {

    private final JSONObject data;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public Store(JSONObject data) {
        this.data = data;
    }

    /** A store holding the seed data file. */
    public static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            return new Store(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rows of a table (created empty when missing). */
    public synchronized JSONArray table(String name) {
        JSONArray t = data.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            data.put(name, t);
        }
        return t;
    }

    /** A single value kept under a name (texts, settings). */
    public synchronized JSONObject object(String name) {
        JSONObject o = data.getJSONObject(name);
        if (o == null) {
            o = new JSONObject(true);
            data.put(name, o);
        }
        return o;
    }

    public synchronized List<JSONObject> where(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The first row whose key holds the value (compared as text), or null. */
    public synchronized JSONObject find(String table, String key, Object value) {
        List<JSONObject> rows = where(table, r -> Objects.equals(r.getString(key), value == null ? null : String.valueOf(value)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row, giving it a new "id" when it has none; returns it. */
    public synchronized JSONObject insert(String table, JSONObject row) {
        if (row.getString("id") == null) {
            row.put("id", nextId());
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, Predicate<JSONObject> test) {
        return table(table).removeIf(o -> test.test((JSONObject) o));
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Page n (from 1) of rows, size rows each. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public synchronized void putSmsCode(String phone, String code) {
        smsCodes.put(phone, code);
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }
}
