/*
 * Shows the review status of an application in a dialog whose title comes from the caller and
 * whose body and buttons depend on type. Types 1, 3 and 5 are the pending cases for three kinds of
 * application: they hide the third line and the cancel button, leaving a single confirm button.
 * Types 2, 4 and 6 are the refused cases: they show number in the third line and offer a call
 * button and a resubmit button. Both buttons only forward to callBack, so closing the dialog is up
 * to the caller.
 */
package com.lc.card.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lc.card.R;
import com.lc.card.inter.CallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class CelebrityConfirmDiaLog extends Dialog {


    private Context context;
    private CallBack<String> callBack;
    private String title;
    private int type;
    private TextView titleTv;
    private TextView contentTv01;
    private TextView contentTv02;
    private TextView contentTv03;
    private TextView confirmTv;
    private TextView cancelTv;
    /**
     * Shown only by the refused types 2, 4 and 6; it stays null when the constructor without it is
     * used.
     */
    private String number;

    /**
     * Named codes exist only for 1 and 2; init compares types 3 to 6 as literals.
     */
    public static int CELEBRITY_CHECK = 1;
    public static int CELEBRITY_REFUSE = 2;

    public CelebrityConfirmDiaLog(@NonNull Context context, @StyleRes int themeResId, String title, int type) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
        this.type = type;
    }

    /**
     * Suited to the refused types, whose third line shows number.
     */
    public CelebrityConfirmDiaLog(@NonNull Context context, @StyleRes int themeResId, String title, int type, String number) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
        this.type = type;
        this.number = number;
    }

    public void setCallBack(CallBack<String> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in init, so the TextView fields stay null until the dialog is first
        // created.
        init();
    }

    private void init() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_celebrity_dialog, null);
        View view = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);

        setContentView(view);

        titleTv = (TextView) view.findViewById(R.id.celebrity_dialog_title_tv);
        contentTv01 = (TextView) view.findViewById(R.id.celebrity_dialog_content_tv1);
        contentTv02 = (TextView) view.findViewById(R.id.celebrity_dialog_content_tv2);
        contentTv03 = (TextView) view.findViewById(R.id.celebrity_dialog_content_tv3);
        confirmTv = (TextView) view.findViewById(R.id.celebrity_dialog_confirm_tv);
        cancelTv = (TextView) view.findViewById(R.id.celebrity_dialog_canael_tv);

        // Tapping outside the dialog cancels it, even though onKeyDown swallows the back key.
        setCanceledOnTouchOutside(true);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onCancel();
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Confirm always passes an empty string, whatever the type.
                    callBack.onClickConfirm("");
                }
            }
        });

        // The title is set for every type; a type outside 1 to 6 leaves the body lines and buttons
        // with the layout's own text and visibility.
        titleTv.setText(title);
        if (type == CELEBRITY_CHECK) {
            //正在审核
            contentTv01.setText("您的名人名家申请正在审核中");
            contentTv02.setText("请耐心等待");
            confirmTv.setText("确定");

            // Hiding the third line and the cancel button leaves confirm as the only button, with
            // an outside tap as the other way out.
            contentTv03.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);
        } else if (type == CELEBRITY_REFUSE) {
            //审核未通过
            contentTv01.setText("您的名人名家申请未通过审核");
            contentTv02.setText("如有疑问请致电客服");
            contentTv03.setText(number);
            // In the refused branches the cancel button becomes the call button, so onCancel is
            // what the caller receives when the user chooses to call.
            cancelTv.setText("拨打客户");
            confirmTv.setText("重新提交");
        }else if (type == 3){
            //审核中
            contentTv01.setText("您的联盟商会申请正在审核中");
            contentTv02.setText("请耐心等待");
            confirmTv.setText("确定");
            contentTv03.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);
        }else if (type == 4){
            //审核未通过
            contentTv01.setText("您的联盟商会申请未通过审核");
            contentTv02.setText("如有疑问请致电客服");
            contentTv03.setText(number);
            cancelTv.setText("拨打客户");
            confirmTv.setText("重新提交");
        }else if (type == 5){
            //审核中
            contentTv01.setText("您的品牌联盟请正在审核中");
            contentTv02.setText("请耐心等待");
            confirmTv.setText("确定");
            contentTv03.setVisibility(View.GONE);
            cancelTv.setVisibility(View.GONE);
        }else if (type == 6){
            //审核未通过
            contentTv01.setText("您的品牌联盟申请未通过审核");
            contentTv02.setText("如有疑问请致电客服");
            contentTv03.setText(number);
            cancelTv.setText("拨打客户");
            confirmTv.setText("重新提交");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Returning true consumes the back key, so back neither cancels nor dismisses the
            // dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
