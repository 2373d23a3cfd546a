/*
 * Shows one share image that opens ShareToOthersActivity when tapped. The view is built by the
 * base fragment, and ButterKnife binds the image field and its click handler to it, then releases
 * them when the view is destroyed.
 */
package com.lc.card.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lc.card.R;
import com.lc.card.ui.activity.ShareToOthersActivity;
import com.zcx.helper.fragment.AppV4Fragment;

public class ShareToOthersFragment extends AppV4Fragment {
    @BindView(R.id.share_iv)
    ImageView shareIv;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the finished view, so it runs after the base class builds it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_share_to_others;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the image field and its click listener once the view is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.share_iv)
    public void onViewClicked() {
        // Opens the share screen through the base fragment's startVerifyActivity helper.
        startVerifyActivity(ShareToOthersActivity.class);
    }
}
