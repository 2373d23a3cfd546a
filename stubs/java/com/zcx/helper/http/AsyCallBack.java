// Stand-in for the com.zcx.helper app framework: AsyCallBack receives the outcome of a request on
// the main thread: onStart, then onSuccess or onFail, then onEnd.
package com.zcx.helper.http;

import org.jetbrains.annotations.NotNull;

public class AsyCallBack<T> {

    public void onStart(int type) throws Exception {
    }

    public void onSuccess(String toast, int type, T t) throws Exception {
    }

    /**
     * Called first on success; o is the request's extra object (none here, so null). By default it
     * goes on to the three-argument form. t is never null: a null parse goes to onFail.
     */
    public void onSuccess(String toast, int type, Object o, @NotNull T t) throws Exception {
        onSuccess(toast, type, t);
    }

    public void onFail(String toast, int type) throws Exception {
    }

    /**
     * Called first on failure; by default it goes on to the two-argument form.
     */
    public void onFail(String toast, int type, Object o) throws Exception {
        onFail(toast, type);
    }

    public void onEnd(String toast, int type) throws Exception {
    }
}
