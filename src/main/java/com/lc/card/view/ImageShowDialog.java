/*
 * Dialog with no title, a transparent window and the scaled dialog_image_show layout. Its two
 * views forward taps to the callback. Neither listener dismisses the dialog, so that is left to
 * the callback.
 */
package com.lc.card.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lc.card.R;
import com.lc.card.inter.CallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Picture pop-up (the shared red packet): a tap on the picture confirms with "", the close
 * button cancels. The callback is read at tap time, so it may be set after show().
 */
public class ImageShowDialog extends Dialog {

    /**
     * Kept for inflating the layout in onCreate.
     */
    private Context context;
    /**
     * When null, taps on both views are ignored.
     */
    private CallBack<String> callBack;

    public ImageShowDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void setCallBack(CallBack<String> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_image_show, null);
        // Scales the inflated layout the way the app's other dialogs are scaled.
        View v = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        setContentView(v);
        // Makes the window transparent, so only the layout's own shape is seen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside are ignored; the back key, left cancelable by default, closes the dialog
        // without calling the callback.
        setCanceledOnTouchOutside(false);

        v.findViewById(R.id.image_show_dialog_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    // A picture tap carries an empty string; nothing else is passed.
                    callBack.onClickConfirm("");
                }
            }
        });
        v.findViewById(R.id.image_show_dialog_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
    }
}
