package com.lc.card.ui.activity;

import com.lc.card.R;

/**
 * System image library of the type in the "id" extra, opened from ChooseSystemImageTypeActivity.
 * It works as the background library does ("完成" hands the picked image's address back as "url"
 * with RESULT_OK) under its own title.
 */
public class PicLibActivity extends PicLibBgActivity {

    @Override
    public void initView() {
        super.initView();
        mTitleTv.setText(R.string.system_image);
    }
}
