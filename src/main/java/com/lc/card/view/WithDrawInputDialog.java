/*
 * Asks for a withdrawal amount and forwards the user's choice to a CallBack<String> supplied by
 * the caller. onCreate inflates and scales the layout, sets the title and wires the two labels.
 * Cancel calls onCancel, and confirm calls onClickConfirm with the field's text. Neither handler
 * dismisses the dialog, and back presses and outside touches are ignored, so the dialog stays open
 * after either call.
 */
package com.lc.card.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.card.R;
import com.lc.card.inter.CallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class WithDrawInputDialog extends Dialog {
    private Context context;
    private TextView titleTv;
    private TextView cancelTv;
    private TextView confirmTv;
    private CallBack<String> callBack;
    private EditText mEditText;


    public WithDrawInputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    /**
     * Must be called before the user taps either label, because both listeners call callBack
     * without a null check.
     */
    public void addCallBack(CallBack<String> closeLoginCallBack) {
        this.callBack = closeLoginCallBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_with_draw_input_dialog, null);
        View loadView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        setContentView(loadView);

        titleTv = (TextView) loadView.findViewById(R.id.with_draw_dialog_title_tv);
        cancelTv = (TextView) loadView.findViewById(R.id.cancel_tv);
        confirmTv = (TextView) loadView.findViewById(R.id.confirm_tv);
        mEditText = (EditText)loadView.findViewById(R.id.with_draw_dialog_money_edt);
        // Together with the back-key override, this keeps the dialog on screen until a button is
        // handled.
        this.setCanceledOnTouchOutside(false);

        titleTv.setText(R.string.please_input_with_draw_count);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onCancel();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the raw text without any check, so an empty field arrives as "".
                callBack.onClickConfirm(mEditText.getText().toString());
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Returning true consumes the back key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
