/*
 * Shows one team ranking list, chosen by the tab index that newInstance stores in the fragment's
 * arguments. onCreateView reads that index and finds the list, and onActivityCreated attaches an
 * adapter before it calls getData. getData sends the one request that matches the index, and a
 * successful reply hands its rows to the adapter. The adapter numbers the rows from their
 * position. The ranking order comes from the server.
 */
package com.lc.card.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.bean.TeamRankBean;
import com.lc.card.conn.AgencyRankAsyGet;
import com.lc.card.conn.ResultRankAsyGet;
import com.lc.card.conn.VipRankAsyGet;
import com.lc.card.view.RoundCornerImageView;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * One tab of the team ranking: "pos" 0 ranks the team by performance, 1 by agencies and 2 by
 * members, in the order of TeamRankActivity's tabs. Rows come in rank order.
 */
public class TeamRankFragment extends AppV4Fragment {
    private RecyclerView teamRankRv;
    private TeamRankRvAdapter rvAdapter;
    /**
     * Tab index read from the "pos" argument; getData switches on it to pick the request.
     */
    private int position = 0;

    @Override
    protected int layoutId() {
        return R.layout.fragment_team_rank;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        teamRankRv = view.findViewById(R.id.team_rank_rv);
        // Read here, before onActivityCreated runs getData, so the request matches this tab; an
        // absent key falls back to 0, the performance ranking.
        position = getArguments().getInt("pos", 0);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is made before getData runs, so the success callback always finds rvAdapter
        // set.
        rvAdapter = new TeamRankRvAdapter();
        teamRankRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        teamRankRv.setAdapter(rvAdapter);
        getData();
    }

    public static TeamRankFragment newInstance(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        TeamRankFragment fragment = new TeamRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getData() {
        AsyCallBack<TeamRankBean> callBack = new AsyCallBack<TeamRankBean>() {
            @Override
            public void onSuccess(String toast, int type, TeamRankBean bean) throws Exception {
                super.onSuccess(toast, type, bean);
                // Each success replaces the adapter's whole list; nothing is appended, since this
                // ranking has no paging.
                rvAdapter.setDataBeans(bean.getData());
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // On failure only the server's message is shown; the adapter keeps its previous
                // rows, or none on the first load.
                Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
            }
        };
        String memberId = BaseApplication.basePreferences.getUserId();
        // A pos outside 0 to 2 matches no case, so no request is sent and the list stays empty.
        switch (position) {
            case 0:
                new ResultRankAsyGet(callBack).setMemberId(memberId).execute(false);
                break;
            case 1:
                new AgencyRankAsyGet(callBack).setMemberId(memberId).execute(false);
                break;
            case 2:
                new VipRankAsyGet(callBack).setMemberId(memberId).execute(false);
                break;
        }
    }

    /**
     * Rank number, avatar, name and the counted value of each team member.
     */
    class TeamRankRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<TeamRankBean.DataBean> dataBeans;

        /**
         * Keeps the given list itself and redraws every row; a null list draws zero rows through
         * getItemCount.
         */
        public void setDataBeans(List<TeamRankBean.DataBean> dataBeans) {
            this.dataBeans = dataBeans;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RankHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.item_team_rank, parent, false)));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RankHolder rankHolder = (RankHolder) holder;
            TeamRankBean.DataBean bean = dataBeans.get(position);
            // Rank is one-based from the row index, so row 0 shows "1"; the int is turned into
            // text because setText(int) would read it as a resource id.
            rankHolder.rankNumTv.setText((position + 1) + "");
            GlideLoader.getInstance().get(bean.getFile(), rankHolder.rankHeadRiv);
            rankHolder.rankNameTv.setText(bean.getName());
            rankHolder.rankCountTv.setText(bean.getCount());
        }

        @Override
        public int getItemCount() {
            // dataBeans stays null until the first successful reply, so the list starts with no
            // rows.
            return dataBeans != null ? dataBeans.size() : 0;
        }
    }

    /**
     * Finds the four row views once per inflated row, so binding only sets their contents.
     */
    static class RankHolder extends RecyclerView.ViewHolder {
        TextView rankNumTv;
        RoundCornerImageView rankHeadRiv;
        TextView rankNameTv;
        TextView rankCountTv;

        public RankHolder(View itemView) {
            super(itemView);
            rankNumTv = itemView.findViewById(R.id.team_rank_num_tv);
            rankHeadRiv = itemView.findViewById(R.id.team_rank_head_riv);
            rankNameTv = itemView.findViewById(R.id.team_rank_name_tv);
            rankCountTv = itemView.findViewById(R.id.team_rank_count_tv);
        }
    }
}
