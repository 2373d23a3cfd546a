/*
 * Wraps an inflated layout, scaled by the screen helper, rather than being a view itself; getView
 * hands that layout to the dialog. The digits typed live in a StringBuilder that the ten number
 * keys append to and the delete key shortens, and after each change showBoxes redraws the six
 * boxes from its length. The listener is fixed at construction and may be null; it receives the
 * password, a cancel or a request for a reset.
 */
package com.lc.card.view.keybroud;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.card.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Pay-password entry: the amount, six boxes that fill with a dot per digit, and a number pad.
 * The password is taken once all six digits are in: onSurePay gets them. The close button
 * cancels, the "forgot" link asks for a reset. The view is shown in a KeyBoardDialog.
 */
public class PayPasswordView {

    /** A pay password has exactly this many digits. */
    private static final int PASSWORD_LENGTH = 6;

    /**
     * The box at index i shows the dot of the i-th digit typed, so this order is the order of
     * entry.
     */
    private static final int[] BOX_IDS = {
            R.id.pay_password_box_1, R.id.pay_password_box_2, R.id.pay_password_box_3,
            R.id.pay_password_box_4, R.id.pay_password_box_5, R.id.pay_password_box_6};
    /**
     * Indexed by digit value: KEY_IDS[3] is the key that types "3", which the loop in the
     * constructor relies on.
     */
    private static final int[] KEY_IDS = {
            R.id.pay_password_key_0, R.id.pay_password_key_1, R.id.pay_password_key_2, R.id.pay_password_key_3,
            R.id.pay_password_key_4, R.id.pay_password_key_5, R.id.pay_password_key_6, R.id.pay_password_key_7,
            R.id.pay_password_key_8, R.id.pay_password_key_9};

    private final View view;
    private final TextView[] boxes = new TextView[PASSWORD_LENGTH];
    /**
     * Holds the digits entered and is not cleared by any code here, so once six are in further
     * digits are ignored until delete is used.
     */
    private final StringBuilder password = new StringBuilder();
    private final OnPayListener listener;

    /**
     * Each call builds a new view with an empty password.
     */
    public static PayPasswordView getInstance(String money, Context context, OnPayListener listener) {
        return new PayPasswordView(money, context, listener);
    }

    private PayPasswordView(String money, Context context, OnPayListener listener) {
        this.listener = listener;
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_pay_password, null);
        view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);

        ((TextView) view.findViewById(R.id.pay_password_money_tv)).setText("¥" + money);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            boxes[i] = (TextView) view.findViewById(BOX_IDS[i]);
        }
        for (int digit = 0; digit < KEY_IDS.length; digit++) {
            // Copied to a final local so each key's listener keeps its own digit.
            final String key = String.valueOf(digit);
            view.findViewById(KEY_IDS[digit]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    input(key);
                }
            });
        }
        view.findViewById(R.id.pay_password_key_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete on an empty password does nothing.
                if (password.length() > 0) {
                    password.deleteCharAt(password.length() - 1);
                    showBoxes();
                }
            }
        });
        view.findViewById(R.id.pay_password_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PayPasswordView.this.listener != null) {
                    PayPasswordView.this.listener.onCancelPay();
                }
            }
        });
        view.findViewById(R.id.pay_password_forget_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PayPasswordView.this.listener != null) {
                    PayPasswordView.this.listener.onForgetPass();
                }
            }
        });
        showBoxes();
    }

    public View getView() {
        return view;
    }

    private void input(String digit) {
        // A seventh key press is dropped, so the length never exceeds six.
        if (password.length() >= PASSWORD_LENGTH) {
            return;
        }
        password.append(digit);
        showBoxes();
        // onSurePay fires on the press that adds the sixth digit, after the boxes are redrawn, so
        // the sixth dot shows before the listener runs.
        if (password.length() == PASSWORD_LENGTH && listener != null) {
            listener.onSurePay(password.toString());
        }
    }

    private void showBoxes() {
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // The digits themselves are never shown, only one dot per digit typed.
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    public interface OnPayListener {
        /** The six digits entered. */
        void onSurePay(String password);

        void onCancelPay();

        void onForgetPass();
    }
}
