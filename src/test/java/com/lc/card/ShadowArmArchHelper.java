package com.lc.card;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's native CPU-architecture library that FFmpegAndroid loads (libARM_ARCH.so): this host has
 * no Android native libraries, so the class skips the load and reports this host's own CPU, which is no ARMv7
 * (FFmpeg then takes the app's own not-supported path).
 */
@Implements(className = "com.github.hiteshsondhi88.libffmpeg.ArmArchHelper")
public class ShadowArmArchHelper {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected String cpuArchFromJNI() {
        return System.getProperty("os.arch");
    }
}
