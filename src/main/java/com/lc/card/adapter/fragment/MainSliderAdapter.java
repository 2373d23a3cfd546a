/*
 * Feeds a banner slider with dataSize slides that all show the same launcher icon. Only the count
 * varies; position does not change what is bound.
 */
package com.lc.card.adapter.fragment;

import com.lc.card.R;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class MainSliderAdapter extends SliderAdapter {

    private int dataSize;

    public MainSliderAdapter(int dataSize){
        this.dataSize = dataSize;
    }

    @Override
    public int getItemCount() {
        return this.dataSize;
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        imageSlideViewHolder.bindImageSlide(R.mipmap.ic_launcher);

    }
}
