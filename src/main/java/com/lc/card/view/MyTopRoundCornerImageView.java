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
 * Image clipped so that its two top corners are rounded (radius 10dp) and its bottom corners stay
 * square, as the picture at the top of a card.
 */
@SuppressLint("AppCompatCustomView")
public class MyTopRoundCornerImageView extends ImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float[] radii = new float[8];

    public MyTopRoundCornerImageView(Context context) {
        super(context);
        init();
    }

    public MyTopRoundCornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTopRoundCornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float radius = 10 * getResources().getDisplayMetrics().density;
        // Pairs of x/y radii: top-left, top-right, bottom-right, bottom-left.
        radii[0] = radius;
        radii[1] = radius;
        radii[2] = radius;
        radii[3] = radius;
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            path.reset();
            rect.set(0, 0, width, height);
            path.addRoundRect(rect, radii, Path.Direction.CW);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
