// Stand-in for the iknow.android.utils helper library.
// Converts density-independent pixels to pixels with the display density of the context given to
// BaseUtils.init (the system density before that).
package iknow.android.utils;

import android.content.Context;
import android.content.res.Resources;

public class UnitConverter {

    private UnitConverter() {
    }

    public static int dpToPx(int dp) {
        Context context = BaseUtils.getContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
