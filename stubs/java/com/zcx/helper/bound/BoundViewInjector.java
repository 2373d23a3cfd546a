// Stand-in for the com.zcx.helper app framework: fills the @BoundView fields of an object (its class
// and superclasses) with the views of those ids found under a root view.
package com.zcx.helper.bound;

import android.view.View;

import java.lang.reflect.Field;

public final class BoundViewInjector {

    private BoundViewInjector() {
    }

    /**
     * A field whose id is not under root is left as it is.
     */
    public static void inject(Object target, View root) {
        if (root == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                BoundView bound = field.getAnnotation(BoundView.class);
                if (bound == null) {
                    continue;
                }
                View view = root.findViewById(bound.value());
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    throw new IllegalStateException("@BoundView " + c.getName() + "." + field.getName()
                            + " cannot take a " + view.getClass().getName(), e);
                }
            }
        }
    }
}
