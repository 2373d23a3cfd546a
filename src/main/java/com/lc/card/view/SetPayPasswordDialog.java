/*
 * Shows a pay-password dialog with a verification-code field, two new-password fields and
 * cancel/confirm labels. onCreate inflates the layout, passes it through the screen-scaling helper
 * and wires the listeners. Tapping the code label starts a 60-second countdown held in the inner
 * timer class. That timer rewrites the label every second and shares the isCountDown flag with the
 * click handler, which will not start it while the flag is set. Both labels only dismiss the
 * dialog, and the back key is swallowed.
 */
package com.lc.card.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lc.card.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class SetPayPasswordDialog extends Dialog {
    private Context context;
    private EditText payPassCodeEdt;
    private TextView payPassCodeTv;
    private EditText payPassNewEdt;
    private EditText payPassNewConfirmEdt;
    private TextView setNoteDialogTitleTv;
    private TextView cancelTv;
    private TextView confirmTv;
    private PayPassCountDownTimer countDownTimer;
    /**
     * Set true by onTick and false by onFinish; the code label's click handler reads it so a
     * running countdown is not started again.
     */
    private boolean isCountDown = false;

    public SetPayPasswordDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_set_pay_password_dialog, null);
        // The scaled view group is both the content and the tree searched below, so every lookup
        // goes through loadView rather than view.
        View loadView = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        setContentView(loadView);

        setNoteDialogTitleTv = (TextView) loadView.findViewById(R.id.set_note_dialog_title_tv);
        payPassCodeEdt = (EditText) loadView.findViewById(R.id.pay_pass_code_edt);
        payPassCodeTv = (TextView) loadView.findViewById(R.id.pay_pass_code_tv);
        payPassNewEdt = (EditText)loadView.findViewById(R.id.pay_pass_new_edt);
        payPassNewConfirmEdt = (EditText)loadView.findViewById(R.id.pay_pass_new_confirm_edt);
        cancelTv = (TextView) loadView.findViewById(R.id.cancel_tv);
        confirmTv = (TextView) loadView.findViewById(R.id.confirm_tv);


        // 60000 ms in total with 1000 ms ticks, so the label counts down from about 60 to 1 before
        // onFinish restores the original text.
        countDownTimer = new PayPassCountDownTimer(60000, 1000);

        payPassCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //验证码点击
                if (!isCountDown) {
                    countDownTimer.start();
                }
            }
        });


        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetPayPasswordDialog.this.dismiss();
            }
        });

        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without reading the code or password fields.
                SetPayPasswordDialog.this.dismiss();
            }
        });

    }



    /**
     * Declared as an inner, non-static class so its callbacks can call the dialog's isShowing()
     * and write its flag and label.
     */
    public class PayPassCountDownTimer extends CountDownTimer {
        public PayPassCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Label and flag change only while the dialog is showing. If it is dismissed
            // mid-countdown, isCountDown keeps its last value until onFinish.
            if (isShowing()){
                isCountDown = true;
                // Integer division truncates the remaining time, so 59500 ms shows as 59.
                payPassCodeTv.setText( millisUntilFinished / 1000 + "秒后获取");
            }
        }

        @Override
        public void onFinish() {
            // The flag is reset even when dismissed, so the dialog shown again can start a new
            // countdown.
            isCountDown = false;
            if (isShowing()){
                payPassCodeTv.setText("获取验证码");
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Consuming the back key keeps the dialog open; the cancel or confirm label closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
