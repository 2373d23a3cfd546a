// Stand-in for the banner slider library (ss.com.bannerslider).
// Holds one slide's ImageView; bindImageSlide shows a picture through Slider's loading service.
package ss.com.bannerslider.viewholder;

import android.widget.ImageView;

import ss.com.bannerslider.ImageLoadingService;

public class ImageSlideViewHolder {

    private final ImageView imageView;
    private final ImageLoadingService imageLoadingService;

    public ImageSlideViewHolder(ImageView imageView, ImageLoadingService imageLoadingService) {
        this.imageView = imageView;
        this.imageLoadingService = imageLoadingService;
    }

    /** Without a service given to Slider.init the resource is set on the view directly. */
    public void bindImageSlide(int imageResource) {
        if (imageLoadingService != null) {
            imageLoadingService.loadImage(imageResource, imageView);
        } else {
            imageView.setImageResource(imageResource);
        }
    }
}
