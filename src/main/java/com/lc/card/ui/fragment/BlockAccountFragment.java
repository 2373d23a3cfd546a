/*
 * Lists the frozen amounts for one tab by choosing one of three request classes from the "pos"
 * argument and feeding the reply to a BlockAccountRvAdapter. onCreateView binds the RecyclerView
 * and reads pos. onActivityCreated builds the adapter and then starts the request, so the adapter
 * exists before any reply can arrive. onDestroyView releases the binding. All three requests share
 * one callback, so each must answer with a BlockDetailsBean.
 */
package com.lc.card.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.BlockAccountRvAdapter;
import com.lc.card.bean.BlockDetailsBean;
import com.lc.card.conn.BlockAgencyDetailsAsyGet;
import com.lc.card.conn.BlockSingleDetailsAsyGet;
import com.lc.card.conn.BlockSingleRedSellAsyGet;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

/**
 * One tab of the frozen account: "pos" 0 lists the frozen single-sale red packets, 1 the frozen
 * single-sale income and 2 the frozen agency amounts, in the order of BlockAccountActivity's tabs.
 */
public class BlockAccountFragment extends AppV4Fragment {
    @BindView(R.id.wallet_red_packet_rv)
    RecyclerView mWalletRedPacketRv;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private BlockAccountRvAdapter rvAdapter;
    /**
     * The tab index from "pos": 0, 1 or 2. Any other value sends no request and leaves the list
     * empty.
     */
    private int position = 0;

    @Override
    protected int layoutId() {
        return R.layout.fragment_wallet_red_packet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        position = getArguments().getInt("pos", 0);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created after the view exists and before getData, because the success callback writes
        // into it.
        rvAdapter = new BlockAccountRvAdapter(getContext());
        mWalletRedPacketRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mWalletRedPacketRv.setAdapter(rvAdapter);
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static BlockAccountFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        BlockAccountFragment fragment = new BlockAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getData() {
        AsyCallBack<BlockDetailsBean> callBack = new AsyCallBack<BlockDetailsBean>() {
            @Override
            public void onSuccess(String toast, int type, BlockDetailsBean bean) throws Exception {
                super.onSuccess(toast, type, bean);
                if (bean != null) {
                    // The adapter takes the reply's data list as is. A null bean leaves the list
                    // as it was.
                    rvAdapter.setDataBeans(bean.getData());
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // The server's failure message becomes the toast text.
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
            }
        };
        String memberId = BaseApplication.basePreferences.getUserId();
        // Every branch sends the same member id and the same execute flag; only the request class
        // differs.
        switch (position) {
            case 0:
                new BlockSingleRedSellAsyGet(callBack).setMemberId(memberId).execute(false);
                break;
            case 1:
                new BlockSingleDetailsAsyGet(callBack).setMemberId(memberId).execute(false);
                break;
            case 2:
                new BlockAgencyDetailsAsyGet(callBack).setMemberId(memberId).execute(false);
                break;
        }
    }
}
