package com.lc.card.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Pop-up of a screen (lists, pickers, a card) holding the given layout, scaled to the screen like
 * the app's dialogs: as wide as the screen and as tall as its content. It takes the focus and
 * closes on a touch outside it or on the back key; the caller places it (showAsDropDown,
 * showAtLocation) and restores the screen on dismiss.
 */
public class GoodsDetailsPopWindow extends PopupWindow {

    public GoodsDetailsPopWindow(Activity activity, int layoutId) {
        super(activity);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(layoutId, null);
        setContentView(ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
