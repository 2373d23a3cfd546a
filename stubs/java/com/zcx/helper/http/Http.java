// Stand-in for the com.zcx.helper app framework: Http holds the one OkHttp client and the background
// executor that every request uses.
package com.zcx.helper.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class Http {

    private static Http instance;

    public static synchronized Http getInstance() {
        if (instance == null) {
            instance = new Http();
        }
        return instance;
    }

    /**
     * The client takes the JVM's default ProxySelector, so http.proxyHost/http.proxyPort apply.
     */
    private volatile OkHttpClient client = new OkHttpClient();

    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "zcx-http");
            thread.setDaemon(true);
            return thread;
        }
    });

    private Http() {
    }

    /**
     * Connect, read and write timeout of every request, in seconds.
     */
    public void allTimeout(int seconds) {
        client = client.newBuilder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)
                .build();
    }

    OkHttpClient client() {
        return client;
    }

    ExecutorService executor() {
        return executor;
    }
}
