/*
 * Wires the vote-publishing screen's views into LookWorldPublishVoteActivity and sends clicks on
 * the back area, the right title text and the add text to its one onViewClicked(View) handler. The
 * constructor binds every field through required lookups under a source root. unbind() runs once
 * afterwards: it clears the activity's fields and removes the three listeners.
 */
package com.lc.card.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.card.R;
import com.lc.card.view.MRecyclerView;

public class LookWorldPublishVoteActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); null means the bindings were already released.
     */
    private LookWorldPublishVoteActivity target;

    /**
     * Views that carry listeners, kept so unbind() can detach them.
     */
    private View view2131296401;
    private View view2131298016;
    private View view2131297440;

    @UiThread
    public LookWorldPublishVoteActivity_ViewBinding(LookWorldPublishVoteActivity target) {
        // Looks up ids in the decor view, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookWorldPublishVoteActivity_ViewBinding(final LookWorldPublishVoteActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes this required lookup throw, naming the
        // field in the message.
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
        target.publishVoteContentEdt = Utils.findRequiredViewAsType(source, R.id.publish_vote_content_edt, "field 'publishVoteContentEdt'", EditText.class);
        // One list is bound as a plain RecyclerView and the other as MRecyclerView; the second
        // must be declared as MRecyclerView in the layout.
        target.publishVoteImageRv = Utils.findRequiredViewAsType(source, R.id.publish_vote_image_rv, "field 'publishVoteImageRv'", RecyclerView.class);
        // The "vite" spelling matches the id as declared in R.
        view = Utils.findRequiredView(source, R.id.publish_vite_add_tv, "field 'publishViteAddTv' and method 'onViewClicked'");
        target.publishViteAddTv = Utils.castView(view, R.id.publish_vite_add_tv, "field 'publishViteAddTv'", TextView.class);
        view2131297440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.publishVoteEggRv = Utils.findRequiredViewAsType(source, R.id.publish_vote_egg_rv, "field 'publishVoteEggRv'", MRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookWorldPublishVoteActivity target = this.target;
        // A second unbind() fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backLl = null;
        target.titleTv = null;
        target.titleRightTv = null;
        target.publishVoteContentEdt = null;
        target.publishVoteImageRv = null;
        target.publishViteAddTv = null;
        target.publishVoteEggRv = null;

        // Removing each listener drops the activity reference its anonymous listener captured.
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131298016.setOnClickListener(null);
        view2131298016 = null;
        view2131297440.setOnClickListener(null);
        view2131297440 = null;
    }
}
