// Stand-in for the banner slider library (ss.com.bannerslider).
// Supplies a Slider with its number of slides and binds each slide's picture.
package ss.com.bannerslider.adapters;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public abstract class SliderAdapter {

    public abstract int getItemCount();

    public abstract void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder);
}
