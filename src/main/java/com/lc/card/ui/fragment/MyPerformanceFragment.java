/*
 * Shows one image whose click hands MyPerformanceActivity to the inherited startVerifyActivity.
 * Views are bound to the view returned by the inherited onCreateView and released again in
 * onDestroyView.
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
import com.lc.card.ui.activity.MyPerformanceActivity;
import com.zcx.helper.fragment.AppV4Fragment;

/**
 * @Description: 我的业绩
 */

public class MyPerformanceFragment extends AppV4Fragment {
    /**
     * Holds the binding made in onCreateView, so that onDestroyView can release the same binding.
     */
    Unbinder unbinder;
    @BindView(R.id.performance_view)
    ImageView performanceView;


    @Override
    protected int layoutId() {
        return R.layout.fragmnet_generalize_my_performance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, because it looks up performance_view inside
        // the returned view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets performanceView to null and removes its click listener, so the fragment
        // stops holding the destroyed view.
        unbinder.unbind();
    }

    @OnClick(R.id.performance_view)
    public void onViewClicked() {
        startVerifyActivity(MyPerformanceActivity.class);
    }
}
