/*
 * Lists the cards of one group in a three-column grid and opens a card's detail screen when an
 * item is tapped. The group id comes from the arguments set by newInstance. onActivityCreated
 * builds the grid, loads the group's cards through GetCardByTypeAsyGet, and registers a receiver
 * for the "GetCardInfo" broadcast, which reloads the same group whenever it arrives. The bound
 * views are released in onDestroyView, and the receiver is unregistered later, in onDestroy.
 */
package com.lc.card.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.CardSettingGroupItemRvAdapter;
import com.lc.card.conn.CardTypeAsyGet;
import com.lc.card.conn.GetCardByTypeAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

public class CardSettingGroupFragment extends AppV4Fragment {
    private static String POSITION = "position";
    private static String GROUP_ID = "groupId";
    @BindView(R.id.card_setting_group_rv)
    RecyclerView cardSettingGroupRv;
    private int pos;
    private String groupId;
    Unbinder unbinder;
    private GridLayoutManager manager;
    private List<CardTypeAsyGet.CardTypeInfo.DataBean> dataBeans = new ArrayList<>();
    private CardSettingGroupItemRvAdapter rvAdapter;
    private GetTypeReceiver receiver;

    @Override
    protected int layoutId() {
        return R.layout.fragmnet_card_setting;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        // groupId must be read here, before onActivityCreated sends the first request that uses
        // it.
        groupId = getArguments().getString(GROUP_ID);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The grid is created here rather than in onCreateView, after the views have been bound.
        manager = new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false);
        rvAdapter = new CardSettingGroupItemRvAdapter(getContext());
        cardSettingGroupRv.setLayoutManager(manager);
        cardSettingGroupRv.setAdapter(rvAdapter);

        getCardById();
        // A tap passes the item to BrowseCardActivity with mode "3" and the card's id, name, star
        // value, group name, picture, company and post.
        rvAdapter.setClickCallBack(new ClickCallBack<GetCardByTypeAsyGet.GetCardInfo.DataBean>() {
            @Override
            public void onClick(GetCardByTypeAsyGet.GetCardInfo.DataBean bean) {
                BrowseCardActivity.cardInfoActivity(getContext(), "3",
                        bean.getId(), bean.getBName(), bean.getStar(), bean.getGroupName()
                        , bean.getPath(), bean.getCompany(), bean.getPost()
                );
            }
        });

        receiver = new GetTypeReceiver();
        IntentFilter  filter = new IntentFilter(
                "GetCardInfo");
        // The receiver is registered on the activity, so it stays active past onDestroyView until
        // onDestroy unregisters it.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on the activity, matching the registration in onActivityCreated.
        getActivity().unregisterReceiver(receiver);
    }

    private void getCardById() {
        new GetCardByTypeAsyGet(new AsyCallBack<GetCardByTypeAsyGet.GetCardInfo>() {
            @Override
            public void onSuccess(String toast, int type, GetCardByTypeAsyGet.GetCardInfo getCardInfo) throws Exception {
                super.onSuccess(toast, type, getCardInfo);
                // A response without data leaves the grid unchanged.
                if (getCardInfo.getData() != null) {
                    rvAdapter.setDataBeans(getCardInfo.getData());
                }
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // A failure shows the callback's toast text as a short toast.
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
            }
        }).setMemberId(BaseApplication.basePreferences.getUserId())
                .setGroupId(groupId).execute(false);
    }

    /**
     * Builds the fragment with the group id in its arguments, which onCreateView reads back.
     */
    public static CardSettingGroupFragment newInstance(int position,String groupId) {
        Bundle args = new Bundle();
        args.putString(GROUP_ID, groupId);
        CardSettingGroupFragment fragment = new CardSettingGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Any "GetCardInfo" broadcast triggers a full reload of this fragment's group, whatever the
     * intent's extras.
     */
    public  class GetTypeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("GetTypeReceiver","收到广播");
            getCardById();

        }

    }
}
