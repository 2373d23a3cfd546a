// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the RongCloud IM SDK: names a message content type. value is the object name a
 * message of this type carries; flag tells the in-process store whether such messages are kept
 * (ISPERSISTED) and counted as unread when received (ISCOUNTED).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {

    int ISPERSISTED = 1;

    int ISCOUNTED = 2;

    String value();

    int flag();
}
