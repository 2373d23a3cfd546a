/*
 * Shows a one-field input dialog in one of two modes: a free-text note (SET_NOTE) or an unlock
 * phone number (NUMBER), chosen by the constructor's type. init sets the texts and input type for
 * the mode. Confirm validates the field and passes the text to the CallBack from setCallBack, and
 * cancel reports to it as well. The dialog never dismisses itself, so the callback owner has to
 * close it.
 */
package com.lc.card.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.card.R;
import com.lc.card.inter.CallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class SetNoteDialog extends Dialog {

    private Context context;

    private TextView titleTv;
    private EmojiEditText editText;
    private TextView cancelTv, confirmTv;
    private int type;
    private CallBack<String> callBack;

    /**
     * These are plain public static ints rather than constants, and type is compared against their
     * current values.
     */
    public static int SET_NOTE = 1;

    public static int NUMBER = 2;

    public SetNoteDialog(@NonNull Context context, int themeResId, int type) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
    }

    /**
     * Must be set before the buttons are used; with no callback, both buttons do nothing.
     */
    public void setCallBack(CallBack<String> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_set_note_dialog, null);
        contentView = ScaleScreenHelperFactory.getInstance().loadViewGroup(contentView);
        setContentView(contentView);
        titleTv = contentView.findViewById(R.id.set_note_dialog_title_tv);
        editText = contentView.findViewById(R.id.set_note_dialog_content_edt);
        cancelTv = contentView.findViewById(R.id.cancel_tv);
        confirmTv = contentView.findViewById(R.id.confirm_tv);
        // Together with the consumed back key, this leaves the two buttons as the only way out.
        setCanceledOnTouchOutside(false);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies the callback and does not dismiss, so closing is left to
                // onCancel's implementation.
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    String str = "";
                    if(type == SET_NOTE) {
                        if (editText.getText().toString().isEmpty()) {
                            Toast.makeText(context, "设置备注不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        str = editText.getText().toString();
                    }else if (type == NUMBER) {
                        if (editText.getText().toString().isEmpty()) {
                            Toast.makeText(context, "电话号码不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Lengths 6 to 16 inclusive pass; for example, a 5-digit entry shows the
                        // "wrong number of digits" toast.
                        if (editText.getText().toString().length()<6||editText.getText().toString().length()>16){
                            Toast.makeText(context, "电话号码位数不正确", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        str = editText.getText().toString();
                    }
                    // For a type other than SET_NOTE or NUMBER, no check runs and an empty string
                    // is passed on.
                    callBack.onClickConfirm(str);
                }
            }
        });
        if (type == SET_NOTE) {
            titleTv.setText(R.string.set_note);
            confirmTv.setText(R.string.yes);
            cancelTv.setText(R.string.no);
        }else if (type == NUMBER) {
            titleTv.setText(R.string.input_unlock_number);
            confirmTv.setText(R.string.confirm);
            cancelTv.setText(R.string.cancel);
            // Only NUMBER mode switches the keyboard to digits; SET_NOTE keeps the layout's input
            // type.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Returning true swallows the back key so the dialog cannot be dismissed that way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
