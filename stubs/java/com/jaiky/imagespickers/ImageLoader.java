// Stand-in for the image picker library (com.jaiky.imagespickers).
// The app's picture loader (GlidePickLoader): shows the image file at path in the picker's grid cells.
// Serializable because the picker receives its ImageConfig (which holds the loader) in an Intent.
package com.jaiky.imagespickers;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
