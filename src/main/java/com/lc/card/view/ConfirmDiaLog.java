/*
 * Shows a two-button prompt whose title, message and button labels are chosen by type, from 1 to
 * 11. Some types use fixed messages; types 4, 5, 6, 8 and 11 show info as the message, and type 3
 * appends info to a fixed prompt. Both buttons only forward to callBack. onKeyDown and
 * setCanceledOnTouchOutside(false) keep the back key and outside taps from closing it, so the
 * caller's callback has to dismiss the dialog.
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

public class ConfirmDiaLog extends Dialog{

    /**
     * Named codes exist only for 1 and 2; init compares types 3 to 11 as literals.
     */
    public static int CONFIRM_OPERATION = 1;
    public static int NEVER_FOLLOW = 2;
    private TextView titleTv;
    private TextView contentTv01;
    private Context context;
    private int type;
    private CallBack<String> callBack;
    private TextView cancelTv;
    private TextView confirmTv;
    /**
     * Defaults to empty, so when the constructor without info is used, the types that display info
     * show a blank message, and type 3 shows its prompt with nothing after it.
     */
    private String info = "";

    /**
     * Leaves type at 0, which no branch in init matches, so the layout's own title, message and
     * labels stay.
     */
    public ConfirmDiaLog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ConfirmDiaLog(@NonNull Context context, @StyleRes int themeResId, int type) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
    }

    public ConfirmDiaLog(@NonNull Context context, @StyleRes int themeResId, int type, String info) {
        super(context, themeResId);
        this.context = context;
        this.type = type;
        this.info = info;
    }

    public void setCallBack(CallBack<String> callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.view_confirm_dialog, null);
        View v = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);

        setContentView(v);

        titleTv = (TextView) v.findViewById(R.id.confirm_dialog_title_tv);
        contentTv01 = (TextView) v.findViewById(R.id.confirm_dialog_content_tv1);
        cancelTv = (TextView) v.findViewById(R.id.confirm_dialog_cancel_tv);
        confirmTv = (TextView) v.findViewById(R.id.confirm_dialog_confirm_tv);

        // Outside taps are ignored, matching the swallowed back key below.
        setCanceledOnTouchOutside(false);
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
                    // Confirm always passes an empty string, whatever the type or info.
                    callBack.onClickConfirm("");
                }
            }
        });


        if (type == CONFIRM_OPERATION) {
            //是否保存当前操作
            titleTv.setText("提示");
            contentTv01.setText("是否保存当前操作");
            confirmTv.setText(R.string.yes);
            cancelTv.setText(R.string.no);
        }else if (type == NEVER_FOLLOW){
            //不再关注此人
            titleTv.setText("提示");
            contentTv01.setText("确定不再关注此人了么");
            confirmTv.setText(R.string.confirm);
            cancelTv.setText(R.string.cancel);
        }else if (type == 3){
            titleTv.setText("提示");
            // With info "abc", the message is the fixed prompt followed directly by "abc", with no
            // space after the colon.
            contentTv01.setText("是否拨打:" + this.info);
            confirmTv.setText(R.string.confirm);
            cancelTv.setText(R.string.cancel);
        }else if(type == 4){
            titleTv.setText("入驻申请");
            contentTv01.setText(info);
            // Types 4 and 5 hide cancel, leaving confirm as the only button; the cancel label set
            // below has no visible effect while the button is hidden.
            cancelTv.setVisibility(View.GONE);
            confirmTv.setText(R.string.confirm);
            cancelTv.setText(R.string.cancel);
        }else if (type == 5){
            titleTv.setText("提示");
            contentTv01.setText(info);
            cancelTv.setVisibility(View.GONE);
            confirmTv.setText(R.string.confirm);
            cancelTv.setText(R.string.cancel);
        }else if (type == 6){
            // Type 6 matches type 5 except that cancel stays visible.
            titleTv.setText("提示");
            contentTv01.setText(info);
            confirmTv.setText(R.string.confirm);
            cancelTv.setText(R.string.cancel);
        }else if (type == 7){
            //是否清空聊天记录
            titleTv.setText("提示");
            contentTv01.setText("是否清空聊天记录");
            confirmTv.setText(R.string.confirm);
            cancelTv.setText(R.string.cancel);
        }else if (type == 8){
            // Type 8 differs from type 6 only in its title.
            titleTv.setText("系统消息");
            contentTv01.setText(info);
            confirmTv.setText(R.string.confirm);
            cancelTv.setText(R.string.cancel);
        }else if (type == 9){
            //清除缓存
            titleTv.setText("清除缓存");
            contentTv01.setText("是否清除缓存");
            confirmTv.setText(R.string.confirm);
            cancelTv.setText(R.string.cancel);
        }else if (type == 10){
            //确定删除动态么？
            titleTv.setText("提示");
            contentTv01.setText("确定删除动态么？");
            confirmTv.setText(R.string.confirm);
            cancelTv.setText(R.string.cancel);
        }else if (type == 11){
            titleTv.setText("提示");
            contentTv01.setText(info);
            // Type 11 labels confirm with a literal string instead of a string resource.
            confirmTv.setText("立即前往");
            cancelTv.setText(R.string.cancel);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Consuming the back key means that only code, such as the caller's callback, can
            // close the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
