/*
 * Attaches an edit-card screen's views to the fields of an EditCardDetailsActivity and sends their
 * clicks to that activity. The constructor looks up every required view under a root view and
 * casts it to its field's type. It assigns the result straight into the activity's fields. Views
 * that accept clicks also get a debouncing listener, and this object keeps each such view in a
 * private field. Every one of those listeners calls the activity's single onViewClicked, so that
 * method has to tell the views apart by the View it receives. unbind reverses all of this once: it
 * nulls the activity fields, detaches every listener, and refuses a second call.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

/**
 * One instance covers one binding of one activity. Between construction and unbind, the activity's
 * view fields point into the bound layout. After unbind they are null again, so the activity must
 * not touch them after that point.
 */
public class EditCardDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the end of the constructor until unbind runs. unbind uses null as its "already
     * cleared" marker, so this field must be set before anything else can call unbind.
     */
    private EditCardDetailsActivity target;

    /**
     * Each of these 24 fields holds one view that received a click listener in the constructor.
     * unbind needs them to call setOnClickListener(null), because the activity fields alone would
     * not let it reach the listeners. Each is written exactly once, right after its lookup, and
     * unbind sets it back to null.
     */
    private View view2131296401;
    private View view2131298016;
    private View view2131296581;
    private View view2131296592;
    private View view2131296604;
    private View view2131296609;
    private View view2131296606;
    private View view2131296557;
    private View view2131296556;
    private View view2131296550;
    private View view2131296555;
    private View view2131296552;
    private View view2131296560;
    private View view2131296561;
    private View view2131296558;
    private View view2131296590;
    private View view2131296591;
    private View view2131296567;
    private View view2131296569;
    private View view2131298193;
    private View view2131296739;
    private View view2131298194;
    private View view2131296740;
    private View view2131296559;

    @UiThread
    public EditCardDetailsActivity_ViewBinding(EditCardDetailsActivity target) {
        // Uses the window's decor view as the search root, so every id is searched across the
        // whole window. The activity's content view has to be in place before this runs; otherwise
        // the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCardDetailsActivity_ViewBinding(final EditCardDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so it holds the raw View long enough to cast it into the
        // activity field and also store it in the matching private field.
        View view;
        // Fetches the view without a cast first, because the same View object is needed three
        // times: for the typed activity field, for the private field, and as the click listener's
        // host.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        view2131296401 = view;
        // The listener captures the final constructor parameter target, not this.target. Nulling
        // the field in unbind therefore does not stop clicks; only the setOnClickListener(null)
        // calls in unbind do. ButterKnife's DebouncingOnClickListener drops a repeat click that
        // arrives before its re-enable step runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call. Nothing is stored here,
        // because this view gets no listener and unbind has nothing to detach from it.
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
        view = Utils.findRequiredView(source, R.id.card_head_iv, "field 'cardHeadIv' and method 'onViewClicked'");
        target.cardHeadIv = Utils.castView(view, R.id.card_head_iv, "field 'cardHeadIv'", ImageView.class);
        view2131296581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as EmojiEditText, so the activity field must be declared as that class or a
        // supertype of it, or the cast fails at bind time.
        target.cardNameEdt = Utils.findRequiredViewAsType(source, R.id.card_name_edt, "field 'cardNameEdt'", EmojiEditText.class);
        target.cardCompanyEdt = Utils.findRequiredViewAsType(source, R.id.card_company_edt, "field 'cardCompanyEdt'", EmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.card_job_tv, "field 'cardJobTv' and method 'onViewClicked'");
        target.cardJobTv = Utils.castView(view, R.id.card_job_tv, "field 'cardJobTv'", TextView.class);
        view2131296592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardCellPhoneEdt = Utils.findRequiredViewAsType(source, R.id.card_cell_phone_edt, "field 'cardCellPhoneEdt'", EditText.class);
        // Only the icon inside the row is fetched here. The clickable element is the surrounding
        // LinearLayout bound next. The phone visibility choice therefore arrives as a click on one
        // of three rows: all can see, friend can see, or all hide. Each row has its own icon field
        // that the activity can update.
        target.cardPhoneAllCanSeeIv = Utils.findRequiredViewAsType(source, R.id.card_phone_all_can_see_iv, "field 'cardPhoneAllCanSeeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.card_phone_all_can_see_ll, "field 'cardPhoneAllCanSeeLl' and method 'onViewClicked'");
        target.cardPhoneAllCanSeeLl = Utils.castView(view, R.id.card_phone_all_can_see_ll, "field 'cardPhoneAllCanSeeLl'", LinearLayout.class);
        view2131296604 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardPhoneFriendCanSeeIv = Utils.findRequiredViewAsType(source, R.id.card_phone_friend_can_see_iv, "field 'cardPhoneFriendCanSeeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.card_phone_friend_can_see_ll, "field 'cardPhoneFriendCanSeeLl' and method 'onViewClicked'");
        target.cardPhoneFriendCanSeeLl = Utils.castView(view, R.id.card_phone_friend_can_see_ll, "field 'cardPhoneFriendCanSeeLl'", LinearLayout.class);
        view2131296609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardPhoneAllHideIv = Utils.findRequiredViewAsType(source, R.id.card_phone_all_hide_iv, "field 'cardPhoneAllHideIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.card_phone_all_hide_ll, "field 'cardPhoneAllHideLl' and method 'onViewClicked'");
        target.cardPhoneAllHideLl = Utils.castView(view, R.id.card_phone_all_hide_ll, "field 'cardPhoneAllHideLl'", LinearLayout.class);
        view2131296606 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a TextView with a click handler. Its value is set in response to onViewClicked
        // instead of being edited directly in this binding.
        view = Utils.findRequiredView(source, R.id.card_business_tv, "field 'cardBusinessTv' and method 'onViewClicked'");
        target.cardBusinessTv = Utils.castView(view, R.id.card_business_tv, "field 'cardBusinessTv'", TextView.class);
        view2131296557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id and field say "edt", but the cast is to TextView and the view is clickable. A
        // layout change that makes it something other than a TextView subclass would fail the cast
        // here.
        view = Utils.findRequiredView(source, R.id.card_area_edt, "field 'cardAreaEdt' and method 'onViewClicked'");
        target.cardAreaEdt = Utils.castView(view, R.id.card_area_edt, "field 'cardAreaEdt'", TextView.class);
        view2131296556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardAddressEdt = Utils.findRequiredViewAsType(source, R.id.card_address_edt, "field 'cardAddressEdt'", EmojiEditText.class);
        // Same three-row pattern as the phone block: an icon plus a clickable row for all can see,
        // friend can see and all hide, here for the address.
        target.cardAddressAllCanSeeIv = Utils.findRequiredViewAsType(source, R.id.card_address_all_can_see_iv, "field 'cardAddressAllCanSeeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.card_address_all_can_see_ll, "field 'cardAddressAllCanSeeLl' and method 'onViewClicked'");
        target.cardAddressAllCanSeeLl = Utils.castView(view, R.id.card_address_all_can_see_ll, "field 'cardAddressAllCanSeeLl'", LinearLayout.class);
        view2131296550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardAddressFriendCanSeeIv = Utils.findRequiredViewAsType(source, R.id.card_address_friend_can_see_iv, "field 'cardAddressFriendCanSeeIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.card_address_friend_can_see_ll, "field 'cardAddressFriendCanSeeLl' and method 'onViewClicked'");
        target.cardAddressFriendCanSeeLl = Utils.castView(view, R.id.card_address_friend_can_see_ll, "field 'cardAddressFriendCanSeeLl'", LinearLayout.class);
        view2131296555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardAddressAllHideIv = Utils.findRequiredViewAsType(source, R.id.card_address_all_hide_iv, "field 'cardAddressAllHideIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.card_address_all_hide_ll, "field 'cardAddressAllHideLl' and method 'onViewClicked'");
        target.cardAddressAllHideLl = Utils.castView(view, R.id.card_address_all_hide_ll, "field 'cardAddressAllHideLl'", LinearLayout.class);
        view2131296552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name ends in Tv, but the view is cast to EmojiEditText. The layout view must
        // be that class or the bind throws.
        target.cardLocalTv = Utils.findRequiredViewAsType(source, R.id.card_local_tv, "field 'cardLocalTv'", EmojiEditText.class);
        target.cardMailEdt = Utils.findRequiredViewAsType(source, R.id.card_mail_edt, "field 'cardMailEdt'", EmojiEditText.class);
        target.cardPhoneEdt = Utils.findRequiredViewAsType(source, R.id.card_phone_edt, "field 'cardPhoneEdt'", EmojiEditText.class);
        // These three icons are themselves the click targets, unlike the visibility blocks above,
        // where the icon and the clickable row are separate views.
        view = Utils.findRequiredView(source, R.id.card_can_local_iv, "field 'cardCanLocalIv' and method 'onViewClicked'");
        target.cardCanLocalIv = Utils.castView(view, R.id.card_can_local_iv, "field 'cardCanLocalIv'", ImageView.class);
        view2131296560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_can_transmit_iv, "field 'cardCanTransmitIv' and method 'onViewClicked'");
        target.cardCanTransmitIv = Utils.castView(view, R.id.card_can_transmit_iv, "field 'cardCanTransmitIv'", ImageView.class);
        view2131296561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_can_comment_iv, "field 'cardCanCommentIv' and method 'onViewClicked'");
        target.cardCanCommentIv = Utils.castView(view, R.id.card_can_comment_iv, "field 'cardCanCommentIv'", ImageView.class);
        view2131296558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only located and cast. This binding attaches no listener to it, so clicks on its items
        // never reach onViewClicked through this object.
        target.cardMoreStaetRv = Utils.findRequiredViewAsType(source, R.id.card_more_staet_rv, "field 'cardMoreStaetRv'", RecyclerView.class);
        // The add and remove icons for jobs both go to the same onViewClicked, which must branch
        // on the clicked View to tell them apart.
        view = Utils.findRequiredView(source, R.id.card_job_add_iv, "field 'cardJobAddIv' and method 'onViewClicked'");
        target.cardJobAddIv = Utils.castView(view, R.id.card_job_add_iv, "field 'cardJobAddIv'", ImageView.class);
        view2131296590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_job_remove_add_iv, "field 'cardJobRemoveAddIv' and method 'onViewClicked'");
        target.cardJobRemoveAddIv = Utils.castView(view, R.id.card_job_remove_add_iv, "field 'cardJobRemoveAddIv'", ImageView.class);
        view2131296591 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_delete_tv, "field 'cardDeleteTv' and method 'onViewClicked'");
        target.cardDeleteTv = Utils.castView(view, R.id.card_delete_tv, "field 'cardDeleteTv'", TextView.class);
        view2131296567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name differs from the id name. The description string follows the field name,
        // so error messages point at addGroupEdit.
        target.addGroupEdit = Utils.findRequiredViewAsType(source, R.id.card_edit_add_group_edt, "field 'addGroupEdit'", EmojiEditText.class);
        view = Utils.findRequiredView(source, R.id.card_edit_add_job_tv, "field 'addJobNameTv' and method 'onViewClicked'");
        target.addJobNameTv = Utils.castView(view, R.id.card_edit_add_job_tv, "field 'addJobNameTv'", TextView.class);
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A container that is only located. It gets no listener and has no private field.
        target.cardEditAddLl = Utils.findRequiredViewAsType(source, R.id.card_edit_add_ll, "field 'cardEditAddLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.we_chat_iv, "field 'weChatIv' and method 'onViewClicked'");
        target.weChatIv = Utils.castView(view, R.id.we_chat_iv, "field 'weChatIv'", ImageView.class);
        view2131298193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_iv, "field 'companyIv' and method 'onViewClicked'");
        target.companyIv = Utils.castView(view, R.id.company_iv, "field 'companyIv'", ImageView.class);
        view2131296739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A separate id and field from weChatIv, with its own listener and its own private field.
        // unbind clears the two independently.
        view = Utils.findRequiredView(source, R.id.we_chat_iv01, "field 'weChatIv01' and method 'onViewClicked'");
        target.weChatIv01 = Utils.castView(view, R.id.we_chat_iv01, "field 'weChatIv01'", ImageView.class);
        view2131298194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.company_iv01, "field 'companyIv01' and method 'onViewClicked'");
        target.companyIv01 = Utils.castView(view, R.id.company_iv01, "field 'companyIv01'", ImageView.class);
        view2131296740 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound from the card_can_defult_card_iv id into a field named imgDefultCard. A rename on
        // either side has to keep this mapping in step.
        view = Utils.findRequiredView(source, R.id.card_can_defult_card_iv, "field 'imgDefultCard' and method 'onViewClicked'");
        target.imgDefultCard = Utils.castView(view, R.id.card_can_defult_card_iv, "field 'imgDefultCard'", ImageView.class);
        view2131296559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ilytDefultCard = Utils.findRequiredViewAsType(source, R.id.card_llyt_defult_card, "field 'ilytDefultCard'", LinearLayout.class);
        // Uses findRequiredView with no cast, so the activity field gets whatever View class the
        // layout declares.
        target.ilytDefultCardLine = Utils.findRequiredView(source, R.id.card_llyt_defult_card_line, "field 'ilytDefultCardLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled before the per-field clearing, while the
        // clearing still has the activity to write to.
        EditCardDetailsActivity target = this.target;
        // A second unbind call, or one made after the field was cleared, reaches this check and
        // throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the clearing below, so even if a later step throws, any further unbind
        // call fails fast at the check above.
        this.target = null;

        // Sets every field the constructor assigned back to null, including fields bound without a
        // listener. The activity then holds no references into the old view tree.
        target.backLl = null;
        target.titleTv = null;
        target.titleRightTv = null;
        target.cardHeadIv = null;
        target.cardNameEdt = null;
        target.cardCompanyEdt = null;
        target.cardJobTv = null;
        target.cardCellPhoneEdt = null;
        target.cardPhoneAllCanSeeIv = null;
        target.cardPhoneAllCanSeeLl = null;
        target.cardPhoneFriendCanSeeIv = null;
        target.cardPhoneFriendCanSeeLl = null;
        target.cardPhoneAllHideIv = null;
        target.cardPhoneAllHideLl = null;
        target.cardBusinessTv = null;
        target.cardAreaEdt = null;
        target.cardAddressEdt = null;
        target.cardAddressAllCanSeeIv = null;
        target.cardAddressAllCanSeeLl = null;
        target.cardAddressFriendCanSeeIv = null;
        target.cardAddressFriendCanSeeLl = null;
        target.cardAddressAllHideIv = null;
        target.cardAddressAllHideLl = null;
        target.cardLocalTv = null;
        target.cardMailEdt = null;
        target.cardPhoneEdt = null;
        target.cardCanLocalIv = null;
        target.cardCanTransmitIv = null;
        target.cardCanCommentIv = null;
        target.cardMoreStaetRv = null;
        target.cardJobAddIv = null;
        target.cardJobRemoveAddIv = null;
        target.cardDeleteTv = null;
        target.addGroupEdit = null;
        target.addJobNameTv = null;
        target.cardEditAddLl = null;
        target.weChatIv = null;
        target.companyIv = null;
        target.weChatIv01 = null;
        target.companyIv01 = null;
        target.imgDefultCard = null;
        target.ilytDefultCard = null;
        target.ilytDefultCardLine = null;

        // Each stored view has its listener removed before its reference is dropped. The anonymous
        // listeners hold the activity through the captured constructor parameter, so leaving them
        // attached would keep routing clicks to it. All 24 private view fields are handled here in
        // pairs.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131298016.setOnClickListener(null);
        view2131298016 = null;
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131296592.setOnClickListener(null);
        view2131296592 = null;
        view2131296604.setOnClickListener(null);
        view2131296604 = null;
        view2131296609.setOnClickListener(null);
        view2131296609 = null;
        view2131296606.setOnClickListener(null);
        view2131296606 = null;
        view2131296557.setOnClickListener(null);
        view2131296557 = null;
        view2131296556.setOnClickListener(null);
        view2131296556 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
        view2131296555.setOnClickListener(null);
        view2131296555 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131296560.setOnClickListener(null);
        view2131296560 = null;
        view2131296561.setOnClickListener(null);
        view2131296561 = null;
        view2131296558.setOnClickListener(null);
        view2131296558 = null;
        view2131296590.setOnClickListener(null);
        view2131296590 = null;
        view2131296591.setOnClickListener(null);
        view2131296591 = null;
        view2131296567.setOnClickListener(null);
        view2131296567 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131298193.setOnClickListener(null);
        view2131298193 = null;
        view2131296739.setOnClickListener(null);
        view2131296739 = null;
        view2131298194.setOnClickListener(null);
        view2131298194 = null;
        view2131296740.setOnClickListener(null);
        view2131296740 = null;
        view2131296559.setOnClickListener(null);
        view2131296559 = null;
    }
}
