// Stand-in for the PermissionGen library (kr.co.namee.permissiongen).
// Asks for runtime permissions through the Android permission API and reports the outcome by
// calling the activity's methods annotated @PermissionSuccess / @PermissionFail with the same
// request code (every matching method, found by reflection up the class chain).
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PermissionGen {

    private PermissionGen() {
    }

    /**
     * Calls the success method at once when every permission is already granted; otherwise asks
     * the system for the missing ones. The answer arrives in the activity's
     * onRequestPermissionsResult, which has to pass it on to {@link #onRequestPermissionsResult}.
     */
    public static void needPermission(Activity activity, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callAnnotated(activity, PermissionSuccess.class, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * Success when the result holds at least one entry and all are granted; an empty result (the
     * request was interrupted) or any refusal counts as failure.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        callAnnotated(activity, granted ? PermissionSuccess.class : PermissionFail.class, requestCode);
    }

    private static void callAnnotated(Object target, Class<? extends Annotation> type, int requestCode) {
        // An overriding method is called once, not again through its overridden parent.
        Set<String> called = new HashSet<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null || codeOf(annotation) != requestCode || !called.add(method.getName())) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        }
    }

    private static int codeOf(Annotation annotation) {
        if (annotation instanceof PermissionSuccess) {
            return ((PermissionSuccess) annotation).requestCode();
        }
        return ((PermissionFail) annotation).requestCode();
    }
}
