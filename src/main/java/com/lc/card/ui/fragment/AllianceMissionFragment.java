/*
 * Shows one mission, taken from the serialized "data" argument, as a picture loaded by GlideLoader
 * above its name. Tapping the picture opens AllianceMissionDetailsActivity for that mission.
 * newInstance builds the argument this code expects.
 */
package com.lc.card.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.card.R;
import com.lc.card.conn.AllMissionAsyGet;
import com.lc.card.ui.activity.AllianceMissionDetailsActivity;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.glide.GlideLoader;

/**
 * One mission card of the alliance mission pager: its picture and name. Tapping the card opens
 * the mission's details.
 */
public class AllianceMissionFragment extends AppV4Fragment {
    private ImageView missionIv;
    private TextView missionNameTv;
    /**
     * Null if the argument holds no mission. The card then stays blank and taps do nothing.
     */
    private AllMissionAsyGet.AllMissionInfo.DataBean dataBean;

    @Override
    protected int layoutId() {
        return R.layout.fragment_alliance_mission;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        missionIv = view.findViewById(R.id.alliance_mission_iv);
        missionNameTv = view.findViewById(R.id.alliance_mission_name_tv);
        dataBean = (AllMissionAsyGet.AllMissionInfo.DataBean) getArguments().getSerializable("data");
        if (dataBean != null) {
            GlideLoader.getInstance().get(dataBean.getFile(), missionIv);
            missionNameTv.setText(dataBean.getName());
        }
        missionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataBean != null) {
                    // Passes only the mission's id as "missionId", not the whole bean.
                    startActivity(new Intent(getContext(), AllianceMissionDetailsActivity.class).putExtra("missionId", dataBean.getId()));
                }
            }
        });
        return view;
    }

    /**
     * The bean is stored as Serializable, so its class must stay Serializable for the argument to
     * be saved and read back.
     */
    public static AllianceMissionFragment newInstance(AllMissionAsyGet.AllMissionInfo.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataBean);
        AllianceMissionFragment fragment = new AllianceMissionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
