/*
 * Builds one page of the guide, with its background taken from the "guide_bg_id" argument. On a
 * page flagged "guide_end", the start label sets the isGuide preference to true, opens
 * LoginNewActivity and finishes the host activity.
 */
package com.lc.card.view.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lc.card.BaseApplication;
import com.lc.card.R;
import com.lc.card.ui.activity.LoginNewActivity;

public class GuideFragment extends Fragment {

    private Intent intent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // getArguments() must be non-null; a missing id gives 0, which clears the background.
        int resId = getArguments().getInt("guide_bg_id",0);
        View view = inflater.inflate(R.layout.view_guide, container, false);
        view.setBackgroundResource(resId);
        // The flag defaults to true, so a fragment created without it acts as the last page.
        if (getArguments().getBoolean("guide_end",true)) {
            view.findViewById(R.id.view_guide_4_txt_start).setVisibility(View.VISIBLE);
            view.findViewById(R.id.view_guide_4_txt_start).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This step runs before the preference write, the new activity and the finish;
                    // the enter button's listener repeats the same four steps.
                    AnimationUtil.finishActivityAnimation(getActivity());
                    BaseApplication.basePreferences.setIsGuide(true);
                    intent = new Intent();
                    intent.setClass(getActivity(), LoginNewActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            });
            // The enter button is hidden but gets the same listener, so showing it later needs no
            // further wiring.
            view.findViewById(R.id.view_guide_4_btn_into).setVisibility(View.GONE);
            view.findViewById(R.id.view_guide_4_btn_into).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimationUtil.finishActivityAnimation(getActivity());
                    BaseApplication.basePreferences.setIsGuide(true);
                    intent = new Intent();
                    intent.setClass(getActivity(), LoginNewActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            });

        }

        return view;
    }
}
