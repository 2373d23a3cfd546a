/*
 * Shows a borderless waiting dialog. Its layout is inflated, passed through the screen-scaling
 * helper, and given the message from the constructor.
 */
package com.lc.card.view.progress;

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
import android.widget.TextView;

import com.lc.card.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Waiting dialog: a spinner with the given message under it on a dark panel. The caller
 * dismisses it; a touch outside does not.
 */
public class RoundProcessDialog extends Dialog {

    private Context context;
    private String message;

    public RoundProcessDialog(@NonNull Context context, String message) {
        super(context);
        this.context = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before any content is set, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_round_process, null);
        // The view returned by the scaling helper, not the raw inflated group, becomes the content
        // and is searched for the message view.
        View v = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        setContentView(v);
        // A transparent window background lets the layout's own panel show without the dialog's
        // default frame around it.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        ((TextView) v.findViewById(R.id.round_process_message_tv)).setText(message);
    }
}
