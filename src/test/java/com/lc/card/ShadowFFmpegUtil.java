package com.lc.card;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host difference for FFmpegAndroid's debug check: on a phone it masks the flags of its own copy of the app's
 * ApplicationInfo, but under Robolectric that object is the package manager's, and the mask would mark the app as
 * not installed. Same answer, without writing the flags.
 */
@Implements(className = "com.github.hiteshsondhi88.libffmpeg.Util")
public class ShadowFFmpegUtil {

    @Implementation
    protected static boolean isDebug(Context context) {
        return (context.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
