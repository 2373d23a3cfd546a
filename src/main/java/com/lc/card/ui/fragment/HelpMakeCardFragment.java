/*
 * Shows one image that opens ReplaceMakeCardActivity when tapped; the view and click binding are
 * made in onCreateView and released in onDestroyView.
 */
package com.lc.card.ui.fragment;

import android.content.Intent;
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
import com.lc.card.ui.activity.ReplaceMakeCardActivity;
import com.zcx.helper.fragment.AppV4Fragment;

public class HelpMakeCardFragment extends AppV4Fragment {
    @BindView(R.id.help_iv)
    ImageView helpIv;
    Unbinder unbinder;

    @Override
    protected int layoutId() {
        return R.layout.fragment_help_to_make_card;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the base class; ButterKnife then binds help_iv in it and wires its
        // click to onViewClicked.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, helpIv is null and its click listener is removed, so no more taps reach
        // onViewClicked.
        unbinder.unbind();
    }


    @OnClick(R.id.help_iv)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), ReplaceMakeCardActivity.class));
    }
}
