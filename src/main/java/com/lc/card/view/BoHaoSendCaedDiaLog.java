/*
 * Dialog where the user types a phone number, with each tap routed to a bohaoCallBack. The
 * bohao_llyt row calls onClickTongxunlu, cancel calls onCancel, and confirm calls onClickConfirm
 * with the entered text. Confirm first rejects an empty field with a toast. The dialog never
 * dismisses itself; the callback or other code must close it.
 */
package com.lc.card.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.card.R;
import com.lc.card.inter.bohaoCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilToast;

/**
 * 输入手机号的拨号对话框
 */

public class BoHaoSendCaedDiaLog extends Dialog {

    private Context context;
    private EditText bohao_ext;
    private LinearLayout bohao_llyt;
    private TextView bohao_cancle_txt;
    private TextView bohao_commit_txt;
    /**
     * Without a callback, the row and cancel taps do nothing and confirm only validates the field.
     */
    private bohaoCallBack<String> callBack;

    public BoHaoSendCaedDiaLog(@NonNull Context context) {
        super(context);
        this.context = context;
    }
    public void setCallBack(bohaoCallBack<String> callBack) {
        this.callBack = callBack;
    }

    /**
     * Call this only after onCreate, since bohao_ext is assigned in init and is null before that.
     */
    public void seandText(String text) {
        this.bohao_ext.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_bohao_sendcard_dialog, null);
        ViewGroup loadViewGroup = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        setContentView(loadViewGroup);
        bohao_ext = loadViewGroup.findViewById(R.id.bohao_ext);
        bohao_llyt = loadViewGroup.findViewById(R.id.bohao_llyt);
        bohao_cancle_txt = loadViewGroup.findViewById(R.id.bohao_cancle_txt);
        bohao_commit_txt = loadViewGroup.findViewById(R.id.bohao_commit_txt);
        // Outside touches no longer cancel the dialog; the back key still does, since onKeyDown is
        // not overridden here.
        setCanceledOnTouchOutside(false);

        bohao_llyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onClickTongxunlu();
                }
            }
        });
        bohao_cancle_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
        bohao_commit_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The check does not trim, so a lone space passes and reaches onClickConfirm as "
                // ".
                if (bohao_ext.getText().toString().isEmpty()) {
                    UtilToast.show("请输入手机号");
                    return;
                }
                if (callBack != null) {
                    callBack.onClickConfirm(bohao_ext.getText().toString());
                }
            }

        });
    }

}
