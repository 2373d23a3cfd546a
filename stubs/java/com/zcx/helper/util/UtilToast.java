// Stand-in for the com.zcx.helper app framework: UtilToast shows a short Toast through the
// application context.
package com.zcx.helper.util;

import android.widget.Toast;

import com.zcx.helper.app.AppApplication;

public class UtilToast {

    private UtilToast() {
    }

    public static void show(String text) {
        Toast.makeText(AppApplication.INSTANCE, text, Toast.LENGTH_SHORT).show();
    }
}
