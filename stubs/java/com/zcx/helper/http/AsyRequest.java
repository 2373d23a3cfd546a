// Stand-in for the com.zcx.helper app framework: AsyRequest is the shared part of AsyGet, AsyPost and
// AsyPostForm. The public instance fields of the request class (inherited ones too) are its
// parameters; execute() sends it to the @HttpServer base plus the @HttpInlet path on a background
// thread, hands the JSON body to parser() there, and reports to the AsyCallBack on the main thread.
package com.zcx.helper.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;
import com.zcx.helper.http.note.HttpInlet;
import com.zcx.helper.http.note.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class AsyRequest<T> {

    /**
     * The text handed to the callback; parsers set it from the reply, else it is the reply's message (empty when it
     * has none).
     */
    protected String TOAST;

    private final AsyCallBack<T> asyCallBack;

    public AsyRequest(AsyCallBack<T> asyCallBack) {
        this.asyCallBack = asyCallBack;
    }

    /**
     * Turns the reply into the result; null means the request failed (TOAST says why).
     */
    protected abstract T parser(JSONObject object) throws Exception;

    /**
     * Builds the HTTP request for this method from the URL and the parameters (name, value) in
     * field order; a value is a String or a File.
     */
    abstract Request buildRequest(String url, List<Map.Entry<String, Object>> params) throws Exception;

    public void execute() {
        execute(true);
    }

    /**
     * showProgress asks for a loading indicator; this stand-in shows none.
     */
    public void execute(boolean showProgress) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                try {
                    asyCallBack.onStart(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Request request;
        try {
            request = buildRequest(url(), params());
        } catch (Exception e) {
            e.printStackTrace();
            post(main, null, "request error: " + e.getMessage());
            return;
        }
        log(request.method() + " " + request.url());
        final Request call = request;
        Http.getInstance().executor().execute(new Runnable() {
            @Override
            public void run() {
                send(main, call);
            }
        });
    }

    private void send(Handler main, Request request) {
        String body;
        try (Response response = Http.getInstance().client().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            body = responseBody == null ? "" : responseBody.string();
        } catch (IOException e) {
            log("network error: " + e);
            post(main, null, "network error");
            return;
        }
        log(body);
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            post(main, null, "data error");
            return;
        }
        T t;
        try {
            t = parser(json);
        } catch (Exception e) {
            e.printStackTrace();
            t = null;
        }
        if (TOAST == null) {
            TOAST = json.optString("message");
        }
        post(main, t, TOAST);
    }

    /**
     * Success when t is not null, otherwise failure with the given message.
     */
    private void post(Handler main, final T t, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (t != null) {
                        asyCallBack.onSuccess(TOAST, 0, null, t);
                    } else {
                        asyCallBack.onFail(message, 0, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    asyCallBack.onEnd(t != null ? TOAST : message, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private String url() {
        String inlet = "";
        String server = "";
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            HttpInlet httpInlet = c.getAnnotation(HttpInlet.class);
            if (httpInlet != null) {
                inlet = httpInlet.value();
                break;
            }
        }
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            HttpServer httpServer = c.getAnnotation(HttpServer.class);
            if (httpServer != null) {
                server = httpServer.value();
                break;
            }
        }
        if (inlet.startsWith("http://") || inlet.startsWith("https://")) {
            return inlet;
        }
        return server + inlet;
    }

    private List<Map.Entry<String, Object>> params() throws IllegalAccessException {
        List<Map.Entry<String, Object>> params = new ArrayList<>();
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                continue;
            }
            Object value = field.get(this);
            if (value == null) {
                continue;
            }
            if (!(value instanceof File)) {
                value = String.valueOf(value);
            }
            params.add(new AbstractMap.SimpleEntry<>(field.getName(), value));
        }
        return params;
    }

    private static void log(String text) {
        AppApplication app = AppApplication.INSTANCE;
        AppInit appInit = app == null ? null : app.getClass().getAnnotation(AppInit.class);
        if (appInit != null && appInit.log()) {
            Log.d(appInit.name(), text);
        }
    }
}
