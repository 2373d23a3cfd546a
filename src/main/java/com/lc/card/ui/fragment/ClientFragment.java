/*
 * Loads one unpaged list of client rows for a member and shows it in a plain RecyclerView.
 * newInstance stores pos and the member id in the arguments, onCreateView binds the view and reads
 * both back, and onActivityCreated sets up the adapter and calls getData. getData maps pos to the
 * pay value sent with PayClientAsyGet: 0 sends "1", 1 sends "0" and 2 sends "2". Any other pos
 * sends no request, and the list stays empty.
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

import com.lc.card.R;
import com.lc.card.adapter.recyclerview.ClientRvAdapter;
import com.lc.card.conn.PayClientAsyGet;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

public class ClientFragment extends AppV4Fragment {
    @BindView(R.id.client_rv)
    RecyclerView clientRv;
    private LinearLayoutManager linearLayoutManager;
    private ClientRvAdapter clientRvAdapter;
    /**
     * Selects the pay filter in getData; only 0, 1 and 2 start a request.
     */
    private int pos;
    /**
     * Member id passed to setMemberId on the request.
     */
    private  String id;
    Unbinder unbinder;




    @Override
    protected int layoutId() {
        return R.layout.fragment_client;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mContentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mContentView);
        // getArguments() must be non-null, so create this fragment through newInstance. A missing
        // pos reads as 0.
        pos = getArguments().getInt("pos");
        id = getArguments().getString("id");

        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so clientRv is bound. This is the only call to getData, so the
        // list loads again only when the view is recreated.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        clientRvAdapter = new ClientRvAdapter(getContext());
        clientRv.setLayoutManager(linearLayoutManager);
        clientRv.setAdapter(clientRvAdapter);
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //使用ButterKnife解决Fragment内存泄露
        unbinder.unbind();
    }


    public static ClientFragment newInstance(int pos, String id) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putString("id", id);
        ClientFragment clientFragment = new ClientFragment();
        clientFragment.setArguments(bundle);
        return clientFragment;
    }

    private void getData() {
        if (pos == 0) {
            // The three branches differ only in the pay string. On success the branch passes
            // payClientInfo.getData() to the adapter through setDataBeans; on failure it only
            // shows the toast and leaves the adapter untouched.
            new PayClientAsyGet(new AsyCallBack<PayClientAsyGet.PayClientInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, PayClientAsyGet.PayClientInfo payClientInfo) throws Exception {
                    super.onSuccess(toast, type, o, payClientInfo);
                    clientRvAdapter.setDataBeans(payClientInfo.getData());
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                }
            }).setMemberId(id).setPay("1").execute(true);
        } else if (1 == pos) {
            // pos 1 sends pay "0", so for 0 and 1 the pay value does not equal pos.
            new PayClientAsyGet(new AsyCallBack<PayClientAsyGet.PayClientInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, PayClientAsyGet.PayClientInfo payClientInfo) throws Exception {
                    super.onSuccess(toast, type, o, payClientInfo);
                    clientRvAdapter.setDataBeans(payClientInfo.getData());
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                }
            }).setMemberId(id).setPay("0").execute(true);
        } else if (2 == pos) {
            new PayClientAsyGet(new AsyCallBack<PayClientAsyGet.PayClientInfo>() {
                @Override
                public void onSuccess(String toast, int type, Object o, PayClientAsyGet.PayClientInfo payClientInfo) throws Exception {
                    super.onSuccess(toast, type, o, payClientInfo);
                    clientRvAdapter.setDataBeans(payClientInfo.getData());
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    super.onFail(toast, type);
                    Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
                }
            }).setMemberId(id).setPay("2").execute(true);
        }
    }
}
