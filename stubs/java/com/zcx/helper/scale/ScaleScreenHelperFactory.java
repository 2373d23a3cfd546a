// Stand-in for the com.zcx.helper app framework: ScaleScreenHelperFactory scales views laid out in
// pixels for the design width of @AppInit (e.g. 1080) to the screen's width: layout sizes, margins,
// paddings and text sizes are multiplied by screenWidth / designWidth.
package com.zcx.helper.scale;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;

public class ScaleScreenHelperFactory {

    private static final ScaleScreenHelperFactory INSTANCE = new ScaleScreenHelperFactory();

    public static ScaleScreenHelperFactory getInstance() {
        return INSTANCE;
    }

    private ScaleScreenHelperFactory() {
    }

    /**
     * Scales the group and everything under it, and returns the same group.
     */
    public ViewGroup loadViewGroup(ViewGroup viewGroup) {
        scaleTree(viewGroup, ratio(viewGroup));
        return viewGroup;
    }

    /**
     * Sets the text size to size design pixels, scaled to the screen.
     */
    public void loadViewSize(TextView textView, int size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * ratio(textView));
    }

    private static float ratio(View view) {
        AppApplication app = AppApplication.INSTANCE;
        AppInit appInit = app == null ? null : app.getClass().getAnnotation(AppInit.class);
        if (appInit == null || appInit.width() <= 0) {
            return 1f;
        }
        return view.getResources().getDisplayMetrics().widthPixels / (float) appInit.width();
    }

    private static void scaleTree(View view, float ratio) {
        scale(view, ratio);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleTree(group.getChildAt(i), ratio);
            }
        }
    }

    private static void scale(View view, float ratio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = px(params.width, ratio);
            }
            if (params.height > 0) {
                params.height = px(params.height, ratio);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(px(margins.leftMargin, ratio), px(margins.topMargin, ratio),
                        px(margins.rightMargin, ratio), px(margins.bottomMargin, ratio));
            }
            view.setLayoutParams(params);
        }
        view.setPadding(px(view.getPaddingLeft(), ratio), px(view.getPaddingTop(), ratio),
                px(view.getPaddingRight(), ratio), px(view.getPaddingBottom(), ratio));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * ratio);
        }
    }

    /**
     * A size that was not zero stays at least one pixel, so thin lines do not vanish.
     */
    private static int px(int value, float ratio) {
        if (value == 0) {
            return 0;
        }
        int scaled = Math.round(value * ratio);
        if (scaled == 0) {
            return value > 0 ? 1 : -1;
        }
        return scaled;
    }
}
