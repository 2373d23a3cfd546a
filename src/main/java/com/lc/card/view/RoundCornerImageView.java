/*
 * Clips the image to a rounded rectangle so all four corners are cut round. init turns the corner
 * radius from dp into pixels once, and each onDraw rebuilds the clip path to the view's current
 * size before the ImageView draws the picture.
 */
package com.lc.card.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image clipped to a rectangle whose four corners are rounded with a radius of 8dp.
 */
@SuppressLint("AppCompatCustomView")
public class RoundCornerImageView extends ImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundCornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundCornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Density turns dp into pixels: at density 2.0 the radius is 16px.
        radius = 8 * getResources().getDisplayMetrics().density;
        // Clipping to a path needs software drawing before API 18.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is zero, so no clip is set and the image draws with square
        // corners.
        if (width > 0 && height > 0) {
            // The path is reused across draws, so reset clears the shape built for the previous
            // size.
            path.reset();
            rect.set(0, 0, width, height);
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
