/*
 * Shows a single red packet image whose click hands RedPacketRewardActivity to the inherited
 * startVerifyActivity. Binding happens on the view returned by the inherited onCreateView and is
 * undone in onDestroyView.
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
import com.lc.card.ui.activity.RedPacketRewardActivity;
import com.zcx.helper.fragment.AppV4Fragment;

public class RedPacketBonusFragment extends AppV4Fragment {
    @BindView(R.id.red_packet_iv)
    ImageView redPacketIv;
    /**
     * Kept from onCreateView so that onDestroyView can release the same binding.
     */
    Unbinder unbinder;

    @Override
    protected int layoutId() {
        return R.layout.fragment_red_packet_bonus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Has to run after super.onCreateView, because it looks up red_packet_iv in the returned
        // view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets redPacketIv to null and removes its listener, so the destroyed view is no longer
        // referenced.
        unbinder.unbind();
    }

    @OnClick(R.id.red_packet_iv)
    public void onViewClicked() {
        startVerifyActivity(RedPacketRewardActivity.class);
    }
}
