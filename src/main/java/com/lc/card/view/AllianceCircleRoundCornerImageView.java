package com.lc.card.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import iknow.android.utils.UnitConverter;

/**
 * Image clipped to a rounded shape. The top corners have radius rx and the bottom corners a larger
 * radius of 3 × rx.
 */
@SuppressLint("AppCompatCustomView")
public class AllianceCircleRoundCornerImageView extends ImageView {

    float width;
    float height;

    public AllianceCircleRoundCornerImageView(Context context) {
        super(context);
    }

    public AllianceCircleRoundCornerImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllianceCircleRoundCornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clipping to a path is not supported with hardware acceleration before API 18, so this
        // constructor, which the layout constructor calls too, switches to software drawing.
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rx = UnitConverter.dpToPx(14);
        // For example, if 14dp is 42px, the bottom corners use 126px, less on a small view.
        int ny = rx * 3;

        // Clips only after layout has given a size larger than the top radius; otherwise the image
        // draws unclipped.
        if(width >rx && height>rx){
            ny = (int) Math.min(ny, Math.min(width / 2, height - rx));
            Path mPath = new Path();
            mPath.moveTo(rx,0);
            mPath.lineTo(width-rx,0);
            mPath.quadTo(width,0,width,rx);
            mPath.lineTo(width,height-ny);
            mPath.quadTo(width,height,width-ny,height);
            mPath.lineTo(ny,height);
            mPath.quadTo(0,height,0,height-ny);
            mPath.lineTo(0,rx);
            mPath.quadTo(0,0,rx,0);
            canvas.clipPath(mPath);
        }
        super.onDraw(canvas);
    }

}
