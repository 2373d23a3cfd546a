/*
 * Bridges a WebView's JavaScript to the app: pages may call openImage with a string, which
 * currently does nothing.
 */
package com.lc.card.view.webview;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class JavaScriptInterface {

    private Context context;

    public JavaScriptInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(String img) {
    }

}
