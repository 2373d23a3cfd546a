/*
 * A fragment that shows a single image. ButterKnife binds the image after the base class inflates
 * the layout and releases it when the view is destroyed, and tapping the image opens
 * MarketingBooksActivity.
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
import com.lc.card.ui.activity.MarketingBooksActivity;
import com.zcx.helper.fragment.AppV4Fragment;

public class MarketBookFragment extends AppV4Fragment {

    @BindView(R.id.market_book_iv)
    ImageView marketBookIv;
    Unbinder unbinder;

    @Override
    protected int layoutId() {
        return R.layout.fragemnt_market_book;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow the base inflation of layoutId(), since ButterKnife looks up
        // market_book_iv in that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Goes through the base class helper startVerifyActivity instead of a plain startActivity.
     */
    @OnClick(R.id.market_book_iv)
    public void onViewClicked() {
        startVerifyActivity(MarketingBooksActivity.class);
    }
}
