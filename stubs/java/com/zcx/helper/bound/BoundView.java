// Stand-in for the com.zcx.helper app framework: BoundView marks a field to be filled with the view
// of the given id (see BoundViewInjector).
package com.zcx.helper.bound;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BoundView {
    int value();
}
