/*
 * Binds LoginActivity's view fields to views in its layout and clears them again. The constructor
 * looks up each of nine views by id under a source view and assigns it to the matching field. Each
 * lookup is required, so a missing id or a wrong view type throws with the quoted field
 * description. unbind nulls the same fields and drops the target, and it can run only once.
 */
package com.lc.card.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public final class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.llytBg = Utils.findRequiredViewAsType(source, R.id.login_llyt_bg, "field 'llytBg'", LinearLayout.class);
        target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'phoneEdt'", EditText.class);
        target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.login_password_edt, "field 'passwordEdt'", EmojiEditText.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.login_forget_tv, "field 'codeTv'", TextView.class);
        target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
        target.PhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'PhoneTv'", TextView.class);
        target.codeEdt = Utils.findRequiredViewAsType(source, R.id.login_code_edt, "field 'codeEdt'", EditText.class);
        target.codeIv = Utils.findRequiredViewAsType(source, R.id.login_code_iv, "field 'codeIv'", ImageView.class);
        target.login_code_tv = Utils.findRequiredViewAsType(source,R.id.login_code_tv, "field 'login_code_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llytBg = null;
        target.phoneEdt = null;
        target.passwordEdt = null;
        target.codeTv = null;
        target.loginTv = null;
        target.PhoneTv = null;
        target.codeEdt = null;
        target.codeIv = null;
        target.login_code_tv = null;
    }
}
