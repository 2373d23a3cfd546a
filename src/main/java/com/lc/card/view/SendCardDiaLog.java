/*
 * Builds the scan-result dialog in onCreate from a layout scaled by the screen helper, fills in
 * the company and phone given to the constructor, and wires four buttons to the SendCallBack set
 * by setCallBack. No click dismisses the dialog by itself: each button only forwards to the
 * callback, and an outside touch is ignored. The callback may be set before or after show, since
 * each click reads the field at that moment.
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
import android.widget.TextView;

import com.lc.card.R;
import com.lc.card.inter.SendCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Result of scanning a paper card: shows the company and the mobile number read from it and
 * offers to send one's own card to that number, to look the company up, or to keep the card in
 * the holder. Each choice goes to the callback, which also decides when to dismiss.
 */
public class SendCardDiaLog extends Dialog {

    private Context context;
    private String companyName;
    private String phone;
    private SendCallBack<String> callBack;

    /**
     * The company and phone are read only in onCreate and have no setter, so they must be known
     * when the dialog is built.
     */
    public SendCardDiaLog(@NonNull Context context, @StyleRes int themeResId, String companyName, String phone) {
        super(context, themeResId);
        this.context = context;
        this.companyName = companyName;
        this.phone = phone;
    }

    public void setCallBack(SendCallBack<String> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_send_card, null);
        View v = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        setContentView(v);
        // Outside touches do not close it, so leaving the dialog goes through one of the
        // callback's methods.
        setCanceledOnTouchOutside(false);

        TextView companyTv = (TextView) v.findViewById(R.id.send_card_company_tv);
        TextView phoneTv = (TextView) v.findViewById(R.id.send_card_phone_tv);
        // A null or empty value shows a fixed placeholder text instead of a blank field, and the
        // same holds for the phone below.
        companyTv.setText(companyName == null || companyName.isEmpty() ? "未识别到公司" : companyName);
        phoneTv.setText(phone == null || phone.isEmpty() ? "未识别到手机号" : phone);

        v.findViewById(R.id.send_card_send_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback set, each button does nothing.
                if (callBack != null) {
                    callBack.onSendCardInfo();
                }
            }
        });
        v.findViewById(R.id.send_card_enterprise_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onEnterpriseInfo();
                }
            }
        });
        v.findViewById(R.id.send_card_collection_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onCollection();
                }
            }
        });
        v.findViewById(R.id.send_card_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
    }
}
