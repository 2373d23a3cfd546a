// Stand-in for the com.zcx.helper app framework: AppInit on the Application class gives the log
// switch, the app name (log tag) and the design width in pixels the layouts are drawn for.
package com.zcx.helper.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AppInit {
    boolean log();

    String name();

    int width();
}
