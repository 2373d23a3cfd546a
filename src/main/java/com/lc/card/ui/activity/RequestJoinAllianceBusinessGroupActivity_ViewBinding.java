/*
 * Wires the join-request form's views into the activity's fields and sends clicks on six of them
 * (back row, right title text, the two picker texts, the license image and the group icon image)
 * to the activity's single onViewClicked(View), which must tell them apart by view id. The
 * constructor resolves every view from one root and fails at once if an id is absent or has the
 * wrong type. unbind then clears the activity's fields and detaches the six listeners.
 * Construction and unbind each run once, in that order, on the UI thread.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.EmojiEditText;

public class RequestJoinAllianceBusinessGroupActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign that it was
     * already called.
     */
    private RequestJoinAllianceBusinessGroupActivity target;

    /**
     * This and the five fields below hold the views that got click listeners. They are kept apart
     * from the activity's fields so that unbind can still detach the listeners after it has nulled
     * those fields.
     */
    private View view2131296401;

    private View view2131298016;

    private View view2131296533;

    private View view2131296534;

    private View view2131296540;

    private View view2131296536;

    @UiThread
    public RequestJoinAllianceBusinessGroupActivity_ViewBinding(RequestJoinAllianceBusinessGroupActivity target) {
        // Searches from the window's decor view, so the content layout must already be set, or the
        // first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RequestJoinAllianceBusinessGroupActivity_ViewBinding(final RequestJoinAllianceBusinessGroupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the id is
        // not found under source. castView then checks the type, so a layout change to a
        // non-LinearLayout fails here at bind time and not later at use.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        view2131296401 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and cast in one call, and no reference is
        // kept for unbind.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
        target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        view2131298016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.businessGroupNameEdt = Utils.findRequiredViewAsType(source, R.id.business_group_name_edt, "field 'businessGroupNameEdt'", EmojiEditText.class);
        target.businessGroupIntroEdt = Utils.findRequiredViewAsType(source, R.id.business_group_intro_edt, "field 'businessGroupIntroEdt'", EmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.business_choose_city_tv, "field 'businessChooseCityTv' and method 'onViewClicked'");
        target.businessChooseCityTv = Utils.castView(view, R.id.business_choose_city_tv, "field 'businessChooseCityTv'", TextView.class);
        view2131296533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.businessAddressDetailsEdt = Utils.findRequiredViewAsType(source, R.id.business_address_details_edt, "field 'businessAddressDetailsEdt'", EmojiEditText.class);
        // The field is cast to TextView and given a click listener, so the layout must declare
        // this id as a TextView or a subclass of it.
        view = Utils.findRequiredView(source, R.id.business_choose_diqu_tv, "field 'businessAddressDiquEdt' and method 'onViewClicked'");
        target.businessAddressDiquEdt = Utils.castView(view, R.id.business_choose_diqu_tv, "field 'businessAddressDiquEdt'", TextView.class);
        view2131296534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.businessPrincipalEdt = Utils.findRequiredViewAsType(source, R.id.business_principal_edt, "field 'businessPrincipalEdt'", EmojiEditText.class);
        // Only the contact field is bound as a plain EditText; the other input fields expect
        // EmojiEditText, and a layout that swaps these types makes the cast throw.
        target.businessContactWaysEdt = Utils.findRequiredViewAsType(source, R.id.business_contact_ways_edt, "field 'businessContactWaysEdt'", EditText.class);
        target.businessScaleEdt = Utils.findRequiredViewAsType(source, R.id.business_scale_edt, "field 'businessScaleEdt'", EmojiEditText.class);
        target.FanweiScaleEdt = Utils.findRequiredViewAsType(source, R.id.faanwei_scale_edt, "field 'FanweiScaleEdt'", EmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.business_license, "field 'businessLicense' and method 'onViewClicked'");
        target.businessLicense = Utils.castView(view, R.id.business_license, "field 'businessLicense'", ImageView.class);
        view2131296540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both image views share onViewClicked with the text views, so the handler must
        // distinguish all six ids.
        view = Utils.findRequiredView(source, R.id.business_group_icon_iv, "field 'businessIconIv' and method 'onViewClicked'");
        target.businessIconIv = Utils.castView(view, R.id.business_group_icon_iv, "field 'businessIconIv'", ImageView.class);
        view2131296536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying into a local and nulling this.target first makes any second unbind throw instead
        // of working on a half-cleared activity.
        RequestJoinAllianceBusinessGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so the views can be
        // released even if the activity object is still held.
        target.backLl = null;
        target.titleTv = null;
        target.titleRightTv = null;
        target.businessGroupNameEdt = null;
        target.businessGroupIntroEdt = null;
        target.businessChooseCityTv = null;
        target.businessAddressDetailsEdt = null;
        target.businessAddressDiquEdt = null;
        target.businessPrincipalEdt = null;
        target.businessContactWaysEdt = null;
        target.businessScaleEdt = null;
        target.FanweiScaleEdt = null;
        target.businessLicense = null;
        target.businessIconIv = null;

        // Each listener captures the activity, so removing it cuts the path from the view back to
        // the activity. The field is nulled next so this binding holds no views either.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131298016.setOnClickListener(null);
        view2131298016 = null;
        view2131296533.setOnClickListener(null);
        view2131296533 = null;
        view2131296534.setOnClickListener(null);
        view2131296534 = null;
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
        view2131296536.setOnClickListener(null);
        view2131296536 = null;
    }
}
