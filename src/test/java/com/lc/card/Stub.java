package com.lc.card;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/**
 * Test support: the stand-in server (with the proxy setting; one per test class, each with a fresh seeded store) and
 * waiting on the main looper.
 */
public final class Stub {

    private static StubServer server;
    private static String owner;

    private Stub() {
    }

    public static synchronized StubServer server() {
        clicksOn();
        String caller = StackWalker.getInstance().walk(frames -> frames.map(StackWalker.StackFrame::getClassName)
                .filter(c -> c.endsWith("Test")).findFirst().orElse(""));
        if (server != null && !caller.equals(owner)) {
            stopServer();
        }
        owner = caller;
        if (server == null) {
            try {
                server = new StubServer().start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Saves a stored member as the logged-in user, as the login screens do after a successful login. */
    public static void loginAs(String memberId) {
        com.alibaba.fastjson.JSONObject m = server().store().find("members", "id", memberId);
        BasePreferences p = BaseApplication.basePreferences;
        p.setIsGuide(true);
        p.setUserId(memberId);
        p.setUserName(m.getString("memberName"));
        p.setUserPhone(m.getString("phone"));
        p.setUserHeadFile(m.getString("memberFile"));
        p.setToken("t0:" + memberId);
    }

    /** Stops the server; the next server() call starts a new one with a fresh store. */
    public static synchronized void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Runs the main looper until no request of the app's request framework is in flight and the answers have been
     * handled (also those of requests that the handling started).
     */
    public static void settle() {
        java.util.concurrent.ThreadPoolExecutor pool;
        try {
            java.lang.reflect.Method m = com.zcx.helper.http.Http.class.getDeclaredMethod("executor");
            m.setAccessible(true);
            pool = (java.util.concurrent.ThreadPoolExecutor) m.invoke(com.zcx.helper.http.Http.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // a request just handed to the pool may not count as active yet: ask for three quiet looks 20 ms apart
        for (int quiet = 0; quiet < 3; quiet = pool.getActiveCount() == 0 ? quiet + 1 : 0) {
            idleUntil(() -> pool.getActiveCount() == 0);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife's click guard turns itself back on in the frame after a click; when a test ends before that frame,
     * Robolectric drops it and the guard would stay off for the next test in the same sandbox. The app's own
     * double-tap guards (500 ms) keep the time of a previous test's last tap too.
     */
    private static void clicksOn() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            for (Class<?> c : new Class<?>[] {BaseActivity.class, BaseFragment.class, com.lc.card.util.Util.class}) {
                java.lang.reflect.Field last = c.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Leaves no screen behind a test: waits for the requests in flight and their answers, then takes every window
     * (screens, dialogs, pop-ups) off the window manager, so that none of them has a frame to draw in the next test.
     */
    public static void closeScreens() {
        settle();
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            android.view.View root = windows.getRootView(name);
            if (root != null) {
                windows.removeView(root, true);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers from the server arrive on other threads). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
