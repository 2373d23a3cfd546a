/*
 * Shows a share dialog with an editable title field and, in one mode, an editable content field,
 * then hands the edited text to a CallShangBack. The mode, title and content come from the
 * five-argument constructor. onCreate calls init, which inflates the layout, fills the fields and
 * wires the two image buttons. Confirm passes both fields' current text to onClickConfirm and
 * cancel calls onCancel. Neither button dismisses the dialog, and outside touches and the back key
 * are ignored, so it closes only when other code dismisses it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.card.R;
import com.lc.card.inter.CallShangBack;
import com.lc.card.util.Util;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 分享对话框 type: "1"分享到微信好友，其他分享到微信朋友圈
 */

public class AShareDialog extends Dialog{

    private  Context context;
    /**
     * Empty by default, so a dialog built with the one-argument constructor takes the Moments
     * branch in init, with an empty title.
     */
    private String type="";
    private TextView titleTv;
    private EmojiEditText shareTitleTv;
    private LinearLayout shareContentLlyt;
    private EmojiEditText contentTv;
    private ImageView confirmTv;
    private ImageView cancelTv;
    private CallShangBack<String> callBack;
    private String title="";
    private String content="";

    public AShareDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public AShareDialog(@NonNull Context context,  int themeResId,String type,String title,String content) {
        super(context, themeResId);
        this.context=context;
        this.type=type;
        this.title=title;
        this.content=content;
    }

    /**
     * Set this before the user taps a button; with no callback, both buttons do nothing.
     */
    public void setCallBack(CallShangBack<String> callBack){
        this.callBack=callBack;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private  void init(){
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_share_dialog, null);
        ViewGroup loadViewGroup = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        setContentView(loadViewGroup);
        titleTv=loadViewGroup.findViewById(R.id.view_share_dialog_txt_title);
        shareTitleTv=loadViewGroup.findViewById(R.id.view_share_dialog_edt_share_title);
        shareContentLlyt=loadViewGroup.findViewById(R.id.view_share_dialog_llyt_share_content);
        contentTv=loadViewGroup.findViewById(R.id.view_share_dialog_edt_share_content);
        confirmTv=loadViewGroup.findViewById(R.id.view_share_dialog_img_commit);
        cancelTv=loadViewGroup.findViewById(R.id.view_share_dialog_img_cancel);
        setCanceledOnTouchOutside(false);
        // Only the exact string "1" selects the friend layout; for example "2", "" or null all
        // fall to the else branch, where the content row is hidden.
        if ("1".equals(type)){
            titleTv.setText("分享微信好友");
            shareTitleTv.setText(title);
            contentTv.setText(content);
            // Moves the cursor to the end of the prefilled text so that typing appends to it.
            shareTitleTv.setSelection(shareTitleTv.length());
            contentTv.setSelection(contentTv.length());
            shareContentLlyt.setVisibility(View.VISIBLE);
        }else {
            titleTv.setText("分享微信朋友圈");
            shareTitleTv.setText(title);
            shareTitleTv.setSelection(shareTitleTv.length());
            shareContentLlyt.setVisibility(View.GONE);
        }
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields' keyboards are closed before onCancel runs, and only when a callback
                // exists.
                if (callBack!=null){
                    Util.closeKeyboard(context,shareTitleTv);
                    Util.closeKeyboard(context,contentTv);
                    callBack.onCancel();
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack!=null){
                    // In the Moments layout the content field is hidden, but its text is still
                    // read and sent.
                    callBack.onClickConfirm(shareTitleTv.getText().toString(),contentTv.getText().toString());
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        //把dialog的返回键事件，重写为无反应
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
