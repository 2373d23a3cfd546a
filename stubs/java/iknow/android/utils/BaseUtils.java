// Stand-in for the iknow.android.utils helper library.
// Keeps the application context that the library's helpers (UnitConverter) read display metrics from.
package iknow.android.utils;

import android.content.Context;

public class BaseUtils {

    private static Context context;

    private BaseUtils() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    static Context getContext() {
        return context;
    }
}
