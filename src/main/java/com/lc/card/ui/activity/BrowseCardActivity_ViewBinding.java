/*
 * Binds the card-browsing activity's views by resource id and wires twelve of them to the
 * activity's single onViewClicked handler through debounced click listeners. The constructor
 * assigns each target field and, for clickable views, also keeps the view in one of twelve private
 * fields. unbind() first nulls every target field, then uses those private references to detach
 * each listener and drop the view. Because the listener views are held apart from the target's
 * fields, detaching still works after the target fields are gone. The class is not final, and
 * unbind() is marked @CallSuper so a subclass that overrides it still runs this cleanup.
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
import com.lc.card.view.MyScrollView;

public class BrowseCardActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and cleared at the start of unbind(); a null here means unbind()
     * already ran.
     */
    private BrowseCardActivity target;

    /**
     * Each of these twelve fields holds one view that gets a click listener below. They are read
     * only in unbind() to remove that listener, independent of the target fields, which are nulled
     * earlier.
     */
    private View view2131296401;
    private View view2131298009;
    private View view2131296500;
    private View view2131296484;
    private View view2131296517;
    private View view2131296486;
    private View view2131296509;
    private View view2131296508;
    private View view2131296738;
    private View view2131298195;
    private View view2131298016;
    private View view2131296462;

    @UiThread
    public BrowseCardActivity_ViewBinding(BrowseCardActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must be
        // set before this runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrowseCardActivity_ViewBinding(final BrowseCardActivity target, View source) {
        this.target = target;

        // One local reused for every clickable lookup; each value is copied into its private field
        // before the next lookup overwrites it.
        View view;
        target.mBackIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
        // findRequiredView checks only that the id exists, and its message names both the field
        // and onViewClicked so a failure points at the field and its handler.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'mBackLl' and method 'onViewClicked'");
        // castView adds the class check, throwing IllegalStateException if back_ll is not a
        // LinearLayout.
        target.mBackLl = Utils.castView(view, R.id.back_ll, "field 'mBackLl'", LinearLayout.class);
        // Stored before the listener is attached so unbind() can later remove exactly this view's
        // listener.
        view2131296401 = view;
        // DebouncingOnClickListener lets one click through and ignores further clicks until it
        // re-enables itself on a later main-thread message. That gate is shared by all such
        // listeners, so near-simultaneous taps on two bound views produce one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All twelve clickable views route here with the view that was clicked, so
                // onViewClicked has to tell them apart from that argument.
                target.onViewClicked(clicked);
            }
        });
        // Same pattern as back_ll: required lookup, LinearLayout class check, saved reference,
        // then a debounced listener.
        view = Utils.findRequiredView(source, R.id.title_more_ll, "field 'mTitleMoreLl' and method 'onViewClicked'");
        target.mTitleMoreLl = Utils.castView(view, R.id.title_more_ll, "field 'mTitleMoreLl'", LinearLayout.class);
        view2131298009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The following card detail fields are display-only. They are bound with a combined lookup
        // and class check and get no listener.
        target.mBrowseCardBigIv = Utils.findRequiredViewAsType(source, R.id.browse_card_big_iv, "field 'mBrowseCardBigIv'", ImageView.class);
        target.mBrowseCardNameTv = Utils.findRequiredViewAsType(source, R.id.browse_card_name_tv, "field 'mBrowseCardNameTv'", TextView.class);
        target.mBrowseCardLowercaseNameTv = Utils.findRequiredViewAsType(source, R.id.browse_card_lowercase_name_tv, "field 'mBrowseCardLowercaseNameTv'", TextView.class);
        target.mBrowseCardCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.browse_card_company_name_tv, "field 'mBrowseCardCompanyNameTv'", TextView.class);
        target.mBrowseCardJobTv = Utils.findRequiredViewAsType(source, R.id.browse_card_job_tv, "field 'mBrowseCardJobTv'", TextView.class);
        target.mBrowseCardContactTv = Utils.findRequiredViewAsType(source, R.id.browse_card_contact_tv, "field 'mBrowseCardContactTv'", TextView.class);
        target.mBrowseCardPhoneTv = Utils.findRequiredViewAsType(source, R.id.browse_card_phone_tv, "field 'mBrowseCardPhoneTv'", TextView.class);
        target.browseCityTv = Utils.findRequiredViewAsType(source, R.id.browse_card_city_tv, "field 'browseCityTv'", TextView.class);
        target.browseAddressTv = Utils.findRequiredViewAsType(source, R.id.browse_card_address_tv, "field 'browseAddressTv'", TextView.class);
        target.mBrowseCardProfessionTv = Utils.findRequiredViewAsType(source, R.id.browse_card_profession_tv, "field 'mBrowseCardProfessionTv'", TextView.class);
        // The first of four text actions in a row, each a required TextView that forwards clicks
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.browse_card_contact_private_tv, "field 'mBrowseCardContactPrivateTv' and method 'onViewClicked'");
        target.mBrowseCardContactPrivateTv = Utils.castView(view, R.id.browse_card_contact_private_tv, "field 'mBrowseCardContactPrivateTv'", TextView.class);
        view2131296500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.browse_card_call_phone_tv, "field 'mBrowseCardCallPhoneTv' and method 'onViewClicked'");
        target.mBrowseCardCallPhoneTv = Utils.castView(view, R.id.browse_card_call_phone_tv, "field 'mBrowseCardCallPhoneTv'", TextView.class);
        view2131296484 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.browse_card_save_address_book_tv, "field 'mBrowseCardSaveAddressBookTv' and method 'onViewClicked'");
        target.mBrowseCardSaveAddressBookTv = Utils.castView(view, R.id.browse_card_save_address_book_tv, "field 'mBrowseCardSaveAddressBookTv'", TextView.class);
        view2131296517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last of the four text actions; its listener reference is cleared in unbind() like the
        // others.
        view = Utils.findRequiredView(source, R.id.browse_card_collect_to_card_list_tv, "field 'mBrowseCardCollectToCardListTv' and method 'onViewClicked'");
        target.mBrowseCardCollectToCardListTv = Utils.castView(view, R.id.browse_card_collect_to_card_list_tv, "field 'mBrowseCardCollectToCardListTv'", TextView.class);
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Two ImageViews in a row, browse_card_my_story_iv and browse_card_my_story_go_iv, both
        // send clicks to the same handler.
        view = Utils.findRequiredView(source, R.id.browse_card_my_story_iv, "field 'mBrowseCardMyStoryIv' and method 'onViewClicked'");
        target.mBrowseCardMyStoryIv = Utils.castView(view, R.id.browse_card_my_story_iv, "field 'mBrowseCardMyStoryIv'", ImageView.class);
        view2131296509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.browse_card_my_story_go_iv, "field 'mBrowseCardMyStoryGoIv' and method 'onViewClicked'");
        target.mBrowseCardMyStoryGoIv = Utils.castView(view, R.id.browse_card_my_story_go_iv, "field 'mBrowseCardMyStoryGoIv'", ImageView.class);
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The story field is the only EditText bound here, while its neighbour
        // browse_card_my_story_txt is a plain TextView.
        target.mBrowseCardMyStoryExt = Utils.findRequiredViewAsType(source, R.id.browse_card_my_story_ext, "field 'mBrowseCardMyStoryExt'", EditText.class);
        target.mBrowseCardMyStoryTxt = Utils.findRequiredViewAsType(source, R.id.browse_card_my_story_txt, "field 'mBrowseCardMyStoryTxt'", TextView.class);
        // Requires the layout to use MyScrollView itself, or a subclass, for this id; a stock
        // ScrollView fails the class check.
        target.mBrowseCardScrollView = Utils.findRequiredViewAsType(source, R.id.browse_card_scroll_view, "field 'mBrowseCardScrollView'", MyScrollView.class);
        target.localLl = Utils.findRequiredViewAsType(source, R.id.browse_card_local_ll, "field 'localLl'", LinearLayout.class);
        target.localTv = Utils.findRequiredViewAsType(source, R.id.browse_card_local_tv, "field 'localTv'", TextView.class);
        // The id is spelled compan_qr_code_iv in the layout resources and is referenced here
        // exactly as written.
        view = Utils.findRequiredView(source, R.id.compan_qr_code_iv, "field 'companyQrCodeIv' and method 'onViewClicked'");
        target.companyQrCodeIv = Utils.castView(view, R.id.compan_qr_code_iv, "field 'companyQrCodeIv'", ImageView.class);
        view2131296738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.we_chat_qr_code_iv, "field 'weChatQrCodeIv' and method 'onViewClicked'");
        target.weChatQrCodeIv = Utils.castView(view, R.id.we_chat_qr_code_iv, "field 'weChatQrCodeIv'", ImageView.class);
        view2131298195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Three title-area views bound without listeners, unlike title_right_tv and title_more_ll.
        target.titleCenterll = Utils.findRequiredViewAsType(source, R.id.title_center_ll, "field 'titleCenterll'", LinearLayout.class);
        target.titleAccessTv = Utils.findRequiredViewAsType(source, R.id.title_access_tv, "field 'titleAccessTv'", TextView.class);
        target.titleCollectTv = Utils.findRequiredViewAsType(source, R.id.title_collect_tv, "field 'titleCollectTv'", TextView.class);
        // The field is named titlleRightTv, spelled as the activity declares it; this id also gets
        // a debounced listener.
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titlleRightTv' and method 'onViewClicked'");
        target.titlleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titlleRightTv'", TextView.class);
        view2131298016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The bottom_ll LinearLayout is clickable as a whole, so taps anywhere on it reach
        // onViewClicked with bottom_ll as the argument.
        view = Utils.findRequiredView(source, R.id.bottom_ll, "field 'bottomll' and method 'onViewClicked'");
        target.bottomll = Utils.castView(view, R.id.bottom_ll, "field 'bottomll'", LinearLayout.class);
        view2131296462 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // Four parallel rows with suffixes _02 to _05. Each row is a LinearLayout plus two
        // TextViews, with names differing only by an underscore, such as companyOtherTxt02 and
        // companyOtherTxt_02.
        target.companyOtherLlyt = Utils.findRequiredViewAsType(source, R.id.browse_card_company_other_llyt, "field 'companyOtherLlyt'", LinearLayout.class);
        target.companyOtherTxt02 = Utils.findRequiredViewAsType(source, R.id.browse_card_company_other_txt02, "field 'companyOtherTxt02'", TextView.class);
        target.companyOtherTxt_02 = Utils.findRequiredViewAsType(source, R.id.browse_card_company_other_txt_02, "field 'companyOtherTxt_02'", TextView.class);

        // The third row follows the same layout-plus-two-texts pattern as the row above.
        target.companyOtherLlyt03 = Utils.findRequiredViewAsType(source, R.id.browse_card_company_other_llyt03, "field 'companyOtherLlyt03'", LinearLayout.class);
        target.companyOtherTxt03 = Utils.findRequiredViewAsType(source, R.id.browse_card_company_other_txt03, "field 'companyOtherTxt03'", TextView.class);
        target.companyOtherTxt_03 = Utils.findRequiredViewAsType(source, R.id.browse_card_company_other_txt_03, "field 'companyOtherTxt_03'", TextView.class);

        target.companyOtherLlyt04 = Utils.findRequiredViewAsType(source, R.id.browse_card_company_other_llyt04, "field 'companyOtherLlyt04'", LinearLayout.class);
        target.companyOtherTxt04 = Utils.findRequiredViewAsType(source, R.id.browse_card_company_other_txt04, "field 'companyOtherTxt04'", TextView.class);
        target.companyOtherTxt_04 = Utils.findRequiredViewAsType(source, R.id.browse_card_company_other_txt_04, "field 'companyOtherTxt_04'", TextView.class);

        // The fifth and last row of the series; a row added to the layout needs its own three
        // lookups here and three nulls in unbind().
        target.companyOtherLlyt05 = Utils.findRequiredViewAsType(source, R.id.browse_card_company_other_llyt05, "field 'companyOtherLlyt05'", LinearLayout.class);
        target.companyOtherTxt05 = Utils.findRequiredViewAsType(source, R.id.browse_card_company_other_txt05, "field 'companyOtherTxt05'", TextView.class);
        target.companyOtherTxt_05 = Utils.findRequiredViewAsType(source, R.id.browse_card_company_other_txt_05, "field 'companyOtherTxt_05'", TextView.class);
        // Bound as emileTxt with the id browse_card_emile_tv, both spelled as they stand.
        target.tradeTxt = Utils.findRequiredViewAsType(source, R.id.browse_card_trade_tv, "field 'tradeTxt'", TextView.class);
        target.emileTxt = Utils.findRequiredViewAsType(source, R.id.browse_card_emile_tv, "field 'emileTxt'", TextView.class);

        // Picture container and its two sub-containers, bound without listeners. These are the
        // last lookups, after which every target field is non-null.
        target.picLlyt = Utils.findRequiredViewAsType(source, R.id.browse_card_pic_llyt, "field 'picLlyt'", LinearLayout.class);
        target.picLlyt01 = Utils.findRequiredViewAsType(source, R.id.browse_card_pic_llyt01, "field 'picLlyt01'", LinearLayout.class);
        target.picLlyt02 = Utils.findRequiredViewAsType(source, R.id.browse_card_pic_llyt02, "field 'picLlyt02'", LinearLayout.class);


    }

    @Override
    @CallSuper
    public void unbind() {
        BrowseCardActivity target = this.target;
        // The first unbind() clears this.target, so any later call stops here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every target field assigned in the constructor; the clickable ones are still
        // reachable through the private view fields for the listener removal below.
        target.mBackIv = null;
        target.mBackLl = null;
        target.mTitleMoreLl = null;
        target.mBrowseCardBigIv = null;
        target.mBrowseCardNameTv = null;
        target.mBrowseCardLowercaseNameTv = null;
        target.mBrowseCardCompanyNameTv = null;
        target.mBrowseCardJobTv = null;
        target.mBrowseCardContactTv = null;
        target.mBrowseCardPhoneTv = null;
        target.browseCityTv = null;
        target.browseAddressTv = null;
        target.mBrowseCardProfessionTv = null;
        target.mBrowseCardContactPrivateTv = null;
        target.mBrowseCardCallPhoneTv = null;
        target.mBrowseCardSaveAddressBookTv = null;
        target.mBrowseCardCollectToCardListTv = null;
        target.mBrowseCardMyStoryIv = null;
        target.mBrowseCardMyStoryGoIv = null;
        target.mBrowseCardMyStoryExt = null;
        target.mBrowseCardMyStoryTxt = null;
        target.mBrowseCardScrollView = null;
        target.localLl = null;
        target.localTv = null;
        target.companyQrCodeIv = null;
        target.weChatQrCodeIv = null;
        target.titleCenterll = null;
        target.titleAccessTv = null;
        target.titleCollectTv = null;
        target.titlleRightTv = null;
        target.bottomll = null;
        target.companyOtherLlyt = null;
        target.companyOtherTxt02 = null;
        target.companyOtherTxt_02 = null;
        target.companyOtherLlyt03 = null;
        target.companyOtherTxt03 = null;
        target.companyOtherTxt_03 = null;
        target.companyOtherLlyt04 = null;
        target.companyOtherTxt04 = null;
        target.companyOtherTxt_04 = null;
        target.companyOtherLlyt05 = null;
        target.companyOtherTxt05 = null;
        target.companyOtherTxt_05 = null;
        target.tradeTxt = null;
        target.emileTxt = null;
        target.picLlyt = null;
        target.picLlyt01 = null;
        target.picLlyt02 = null;



        // Removing each listener drops the anonymous object that captured target, so the views no
        // longer keep the activity alive through it. These fields can't be null here, since a
        // constructor that returned normally set all twelve.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131298009.setOnClickListener(null);
        view2131298009 = null;
        view2131296500.setOnClickListener(null);
        view2131296500 = null;
        view2131296484.setOnClickListener(null);
        view2131296484 = null;
        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131296738.setOnClickListener(null);
        view2131296738 = null;
        view2131298195.setOnClickListener(null);
        view2131298195 = null;
        view2131298016.setOnClickListener(null);
        view2131298016 = null;
        view2131296462.setOnClickListener(null);
        // The last of the twelve view references is cleared, leaving this binding with no
        // references to views or to the activity.
        view2131296462 = null;
    }
}
