/*
 * Wires the publish screen's views into fields of LookWorldPublishActivity and sends clicks on
 * nine of them to its single onViewClicked(View) handler, following Butter Knife's Unbinder
 * contract. The constructor looks up each view by id under a source root, casts it to the field's
 * type and stores it on the activity. Views that get a click listener are also kept in this
 * binding's own fields. unbind() undoes both steps: it clears the activity's fields and detaches
 * every listener, and it can succeed only once after construction.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.RoundCornerImageView;

public class LookWorldPublishActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind() sets this to null, which is how a second
     * unbind() call is detected.
     */
    private LookWorldPublishActivity target;

    /**
     * Each of these holds one view that received a click listener here, so unbind() can still
     * detach it after the activity's own field has been nulled.
     */
    private View view2131296401;
    private View view2131297432;
    private View view2131297439;
    private View view2131297435;
    private View view2131297427;
    private View view2131297444;
    private View view2131296731;
    private View view2131296730;
    private View view2131298016;

    @UiThread
    public LookWorldPublishActivity_ViewBinding(LookWorldPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookWorldPublishActivity_ViewBinding(final LookWorldPublishActivity target, View source) {
        this.target = target;

        View view;
        // The scratch variable is reused: the same found view is cast into the activity field,
        // remembered for unbind(), and given a listener.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        view2131296401 = view;
        // DebouncingOnClickListener ignores further clicks until it re-arms on a later main-thread
        // pass, so a fast double tap on back reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views such as this title get no listener, so no binding field keeps them.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.publish_image_ll, "field 'publishImageLl' and method 'onViewClicked'");
        target.publishImageLl = Utils.castView(view, R.id.publish_image_ll, "field 'publishImageLl'", LinearLayout.class);
        view2131297432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id spelling "videl" must match the layout resource as written.
        view = Utils.findRequiredView(source, R.id.publish_videl_ll, "field 'publishVidelLl' and method 'onViewClicked'");
        target.publishVidelLl = Utils.castView(view, R.id.publish_videl_ll, "field 'publishVidelLl'", LinearLayout.class);
        view2131297439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_red_packet_ll, "field 'publishRedPacketLl' and method 'onViewClicked'");
        target.publishRedPacketLl = Utils.castView(view, R.id.publish_red_packet_ll, "field 'publishRedPacketLl'", LinearLayout.class);
        view2131297435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_card_ll, "field 'publishCardLl' and method 'onViewClicked'");
        target.publishCardLl = Utils.castView(view, R.id.publish_card_ll, "field 'publishCardLl'", LinearLayout.class);
        view2131297427 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.publish_vote_ll, "field 'publishVoteLl' and method 'onViewClicked'");
        target.publishVoteLl = Utils.castView(view, R.id.publish_vote_ll, "field 'publishVoteLl'", LinearLayout.class);
        view2131297444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here the card preview parts are bound. The layout must declare RoundCornerImageView
        // for this id, or the typed lookup throws.
        target.lookWorldPublishLl = Utils.findRequiredViewAsType(source, R.id.look_world_menu_publish_ll, "field 'lookWorldPublishLl'", LinearLayout.class);
        target.publishCardRoundIv = Utils.findRequiredViewAsType(source, R.id.publish_card_round_iv, "field 'publishCardRoundIv'", RoundCornerImageView.class);
        target.publishCardNameTv = Utils.findRequiredViewAsType(source, R.id.publish_card_name_tv, "field 'publishCardNameTv'", TextView.class);
        target.publishCardJobTv = Utils.findRequiredViewAsType(source, R.id.publish_card_job_tv, "field 'publishCardJobTv'", TextView.class);
        target.publishCardCompanyTv = Utils.findRequiredViewAsType(source, R.id.publish_card_company_tv, "field 'publishCardCompanyTv'", TextView.class);
        // The close buttons for the card and image previews share onViewClicked with the publish
        // buttons, so the activity must tell them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        view2131296731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cardLl = Utils.findRequiredViewAsType(source, R.id.card_ll, "field 'cardLl'", FrameLayout.class);
        target.publishImageIv = Utils.findRequiredViewAsType(source, R.id.publish_image_iv, "field 'publishImageIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.close_image_iv, "field 'closeImageIv' and method 'onViewClicked'");
        target.closeImageIv = Utils.castView(view, R.id.close_image_iv, "field 'closeImageIv'", ImageView.class);
        view2131296730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.publishedImageLl = Utils.findRequiredViewAsType(source, R.id.published_image_ll, "field 'publishedImageLl'", FrameLayout.class);
        // The right-hand title text is clickable too and goes to the same handler.
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onViewClicked'");
        target.titleRightTv = Utils.castView(view, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
        view2131298016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lookWorldContentEdt = Utils.findRequiredViewAsType(source, R.id.look_world_publish_edt, "field 'lookWorldContentEdt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookWorldPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the fields are cleared, so the guard above also trips if
        // unbind() is entered again.
        this.target = null;

        // After this point the activity no longer holds these views, and any later use of them in
        // the activity sees null.
        target.backLl = null;
        target.titleTv = null;
        target.publishImageLl = null;
        target.publishVidelLl = null;
        target.publishRedPacketLl = null;
        target.publishCardLl = null;
        target.publishVoteLl = null;
        target.lookWorldPublishLl = null;
        target.publishCardRoundIv = null;
        target.publishCardNameTv = null;
        target.publishCardJobTv = null;
        target.publishCardCompanyTv = null;
        target.closeIv = null;
        target.cardLl = null;
        target.publishImageIv = null;
        target.closeImageIv = null;
        target.publishedImageLl = null;
        target.titleRightTv = null;
        target.lookWorldContentEdt = null;

        // Detaching each listener breaks the link from the view to its anonymous listener, which
        // captured the activity as target. The binding's own reference is then dropped.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131297432.setOnClickListener(null);
        view2131297432 = null;
        view2131297439.setOnClickListener(null);
        view2131297439 = null;
        view2131297435.setOnClickListener(null);
        view2131297435 = null;
        view2131297427.setOnClickListener(null);
        view2131297427 = null;
        view2131297444.setOnClickListener(null);
        view2131297444 = null;
        view2131296731.setOnClickListener(null);
        view2131296731 = null;
        view2131296730.setOnClickListener(null);
        view2131296730 = null;
        view2131298016.setOnClickListener(null);
        view2131298016 = null;
    }
}
