// Stand-in for the banner slider library (ss.com.bannerslider).
// What Slider.init is given: it puts a slide's picture into the slide's ImageView.
package ss.com.bannerslider;

import android.widget.ImageView;

public interface ImageLoadingService {
    void loadImage(int resource, ImageView imageView);
}
