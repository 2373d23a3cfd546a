/*
 * Collects a number that the user types or that the caller supplies. A tap on the contact-book row
 * only fires contactCallBack, and the caller then writes its result into the field with setNumber.
 * The views are found in init during onCreate, so setNumber must wait until the dialog has been
 * created. Both callbacks are read at tap time and can be set before or after showing.
 */
package com.lc.card.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.card.R;
import com.lc.card.inter.CallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Dialog with a number field and a contact-book row. Confirm passes the field's text to
 * callBack, and no button dismisses the dialog itself.
 */
public class ChooseNumberDialog extends Dialog {

    private CallBack<String> callBack;
    /**
     * Only signals the tap on the contact-book row; any number it yields comes back through
     * setNumber.
     */
    private OnClickContactCallBack contactCallBack;
    private TextView confirmTv;
    private TextView cancelTv;
    private EditText numberEdt;
    private Context context;
    private LinearLayout contactLl;

    public ChooseNumberDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setCallBack(CallBack<String> callBack) {
        this.callBack = callBack;
    }

    public void setContactCallBack(OnClickContactCallBack contactCallBack) {
        this.contactCallBack = contactCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's layout attributes from the XML are not applied
        // before setContentView.
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.view_choose_number_dialog, null);
        View v = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);

        setContentView(v);

        numberEdt = (EditText) v.findViewById(R.id.select_number_edt);
        contactLl = (LinearLayout) v.findViewById(R.id.select_number_contact_book_ll);
        cancelTv = (TextView) v.findViewById(R.id.cancel_tv);
        confirmTv = (TextView) v.findViewById(R.id.confirm_tv);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only notifies the callback and leaves the field's text as typed.
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The text is read at tap time and passed untrimmed; an empty field yields an
                    // empty string.
                    callBack.onClickConfirm(numberEdt.getText().toString());
                }
            }
        });

        contactLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contactCallBack != null) {
                    // Without a contact callback, a tap on the row does nothing.
                    contactCallBack.clickContactBook();
                }
            }
        });
    }

    /**
     * Replaces the whole field content; numberEdt is null before onCreate, so calling this earlier
     * fails.
     */
    public void setNumber(String number) {
        numberEdt.setText(number);
    }

    /**
     * Implemented by the caller; the dialog calls it when the contact-book row is tapped and
     * expects nothing back.
     */
    public interface OnClickContactCallBack {
        void clickContactBook();
    }
}
