// Stand-in for the com.zcx.helper app framework: HttpInlet names the path of a request class,
// appended to its HttpServer base; a full http(s) URL is used as it is.
package com.zcx.helper.http.note;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpInlet {
    String value();
}
