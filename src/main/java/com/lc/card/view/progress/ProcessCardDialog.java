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

import com.lc.card.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Loading dialog shown while cards are being read or loaded: a spinner and "loading" on a dark
 * panel. The caller dismisses it when its work ends; a touch outside does not.
 */
public class ProcessCardDialog extends Dialog {

    private Context context;

    public ProcessCardDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_process_card, null);
        View v = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        setContentView(v);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }
}
