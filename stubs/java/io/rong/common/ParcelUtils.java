// Stand-in for the RongCloud IM SDK 2.x, written from the app's callers; the class comment says what it does.
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the RongCloud IM SDK: Parcel helpers the message classes use to write and read
 * their fields. Strings are written as is; a Parcelable is written with its class name, or as
 * null, and read back with the class loader of the type asked for.
 */
public class ParcelUtils {

    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T model) {
        out.writeParcelable(model, 0);
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> cls) {
        return cls.cast(in.readParcelable(cls.getClassLoader()));
    }
}
