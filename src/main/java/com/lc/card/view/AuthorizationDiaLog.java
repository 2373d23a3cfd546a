/*
 * Shows an authorization image in a dialog. init inflates dialog_authorization and, when impowers
 * is non-empty, Glide loads it into the image view. The dialog sets no listeners, so callers
 * attach dismissal to its close button after the dialog is created.
 */
package com.lc.card.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lc.card.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * @Description <授权书dialog>
 */
public class AuthorizationDiaLog extends AlertDialog {

    private Context context;
    /**
     * Stays empty with the one-argument constructor, which leaves the image view as the layout
     * defines it.
     */
    private String impowers = "";
    private ImageView authorizationIv;

    public AuthorizationDiaLog(@NonNull Context context) {
        super(context, R.style.myDialog);
        this.context = context;
    }

    public AuthorizationDiaLog(@NonNull Context context, String impowers) {
        super(context, R.style.myDialog);
        this.context = context;
        this.impowers = impowers;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_authorization, null);
        ViewGroup loadViewGroup = ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup);
        this.setContentView(loadViewGroup);

        authorizationIv = loadViewGroup.findViewById(R.id.authorization_iv);
        // A null or empty value skips loading instead of handing Glide nothing to load.
        if (impowers != null && !impowers.equals("")) {
            Glide.with(context).load(impowers).into(authorizationIv);
        }
    }


}
