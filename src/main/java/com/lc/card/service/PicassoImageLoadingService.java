/*
 * Keeps a Context from construction, and on each loadImage call has Picasso load the given
 * drawable resource id into the ImageView.
 */
package com.lc.card.service;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ss.com.bannerslider.ImageLoadingService;

/**
 * Loads the banner slider's pictures with Picasso.
 */
public class PicassoImageLoadingService implements ImageLoadingService {
    private Context context;

    public PicassoImageLoadingService(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        // Picasso.with returns its shared instance for the context. into() loads asynchronously,
        // so the view is filled after the call returns.
        Picasso.with(context).load(resource).into(imageView);
    }
}
