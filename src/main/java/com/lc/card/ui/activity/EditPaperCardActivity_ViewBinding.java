/*
 * Fills EditPaperCardActivity's twelve annotated fields from a root view and wires three click
 * listeners. The back row and the title's right text go to onViewClicked(View), and the address
 * row goes to the no-argument onViewClicked(). Every lookup is required and type-checked when the
 * constructor runs. unbind() nulls those fields once, throws on a second call, and detaches the
 * listeners through the three views kept here.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public class EditPaperCardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); null afterwards marks the binding as cleared.
     */
    private EditPaperCardActivity target;

    /**
     * Views holding this class's click listeners, kept so unbind() can remove the listeners after
     * the target's fields are nulled.
     */
    private View view2131296401;
    private View view2131298016;
    private View view2131296311;

    @UiThread
    public EditPaperCardActivity_ViewBinding(EditPaperCardActivity target) {
        // This single-argument form binds against the whole window through the decor view;
        // ButterKnife.bind(this) in the activity reaches this path.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPaperCardActivity_ViewBinding(final EditPaperCardActivity target, View source) {
        this.target = target;

        View view;
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        // A missing id throws from findRequiredView and a view of the wrong class throws from
        // castView; each message names the field.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        view2131296401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
        target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        view2131298016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleBgRl = Utils.findRequiredViewAsType(source, R.id.title_bg_rl, "field 'titleBgRl'", RelativeLayout.class);
        target.paperEditNameEdt = Utils.findRequiredViewAsType(source, R.id.paper_edit_name_edt, "field 'paperEditNameEdt'", EmojiEditText.class);
        target.paperEditNoteEdt = Utils.findRequiredViewAsType(source, R.id.paper_edit_note_edt, "field 'paperEditNoteEdt'", EmojiEditText.class);
        // The phone field is a plain EditText, while name, note, company and job are
        // EmojiEditText. The declared class must match the activity's field type, or the cast
        // fails at bind time.
        target.paperEditPhoneEdt = Utils.findRequiredViewAsType(source, R.id.paper_edit_phone_edt, "field 'paperEditPhoneEdt'", EditText.class);
        target.paperEditCompanyEdt = Utils.findRequiredViewAsType(source, R.id.paper_edit_company_edt, "field 'paperEditCompanyEdt'", EmojiEditText.class);
        target.paperEditJobEdt = Utils.findRequiredViewAsType(source, R.id.paper_edit_job_edt, "field 'paperEditJobEdt'", EmojiEditText.class);
        target.paperEditAddressTv = Utils.findRequiredViewAsType(source, R.id.paper_edit_address_tv, "field 'paperEditAddressTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
        target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
        view2131296311 = view;
        // This listener calls the no-argument onViewClicked(), so the clicked view is not passed
        // on for address taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPaperCardActivity target = this.target;
        // A second unbind() finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.backLl = null;
        target.titleTv = null;
        target.titleRightTv = null;
        target.titleBgRl = null;
        target.paperEditNameEdt = null;
        target.paperEditNoteEdt = null;
        target.paperEditPhoneEdt = null;
        target.paperEditCompanyEdt = null;
        target.paperEditJobEdt = null;
        target.paperEditAddressTv = null;
        target.addressLl = null;

        // Listener removal uses the kept views because the target's fields are already null here.
        // This also releases the listeners' references to the activity.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131298016.setOnClickListener(null);
        view2131298016 = null;
        view2131296311.setOnClickListener(null);
        view2131296311 = null;
    }
}
