package com.lc.card.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Pop-up holding the given layout (scaled to the screen like the app's dialogs), as wide as the
 * screen and as tall as its content. It takes the focus, so its fields accept input, and a touch
 * outside it or the back key closes it.
 */
public class PopWindow extends PopupWindow {

    public PopWindow(Context context, int layoutId) {
        super(context);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is what lets an outside touch dismiss a pop-up.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
