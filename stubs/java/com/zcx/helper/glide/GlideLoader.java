// Stand-in for the com.zcx.helper app framework: GlideLoader loads an image URL (or path) into an
// ImageView with Glide.
package com.zcx.helper.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoader {

    private static final GlideLoader INSTANCE = new GlideLoader();

    public static GlideLoader getInstance() {
        return INSTANCE;
    }

    private GlideLoader() {
    }

    public void get(String url, ImageView imageView) {
        get(imageView.getContext(), url, imageView);
    }

    /**
     * Loads through the application's Glide manager, so a reply that arrives after the screen is
     * gone does not fail.
     */
    public void get(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
    }
}
