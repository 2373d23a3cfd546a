package com.lc.card.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.ImageLibRvAdapter;
import com.lc.card.conn.ImageLibByIdAsyGet;
import com.lc.card.inter.ClickCallBack;
import com.lc.card.view.GridSpacingItemDecoration;
import com.zcx.helper.http.AsyCallBack;

/**
 * System image library of the type in the "id" extra, opened from ChooseSystemImageTypeActivity.
 * "完成" hands the picked image's address back as "url" with RESULT_OK.
 */
public class PicLibActivity extends BaseActivity {
    @BindView(R.id.back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.title_right_tv)
    TextView mTitleRightTv;
    @BindView(R.id.pic_lib_lrv)
    RecyclerView mPicLibLrv;
    private GridLayoutManager gridLayoutManager;
    private ImageLibRvAdapter imageLibRvAdapter;
    private String id = "";
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_lib);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        mTitleTv.setText(R.string.system_image);
        mTitleRightTv.setText("完成");
    }

    @Override
    public void initData() {
        gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        imageLibRvAdapter = new ImageLibRvAdapter(context);
        mPicLibLrv.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.grid_width), true));
        mPicLibLrv.setLayoutManager(gridLayoutManager);
        mPicLibLrv.setAdapter(imageLibRvAdapter);
        getData();
    }

    @Override
    public void bindEvent() {
        imageLibRvAdapter.setClickCallBack(new ClickCallBack<String>() {
            @Override
            public void onClick(String s) {
                url = s;
            }
        });
    }

    private void getData() {
        new ImageLibByIdAsyGet(new AsyCallBack<ImageLibByIdAsyGet.ImageLibInfo>() {
            @Override
            public void onSuccess(String toast, int what, Object foot, ImageLibByIdAsyGet.ImageLibInfo info) throws Exception {
                super.onSuccess(toast, what, foot, info);
                imageLibRvAdapter.setDataBeans(info.getData());
            }

            @Override
            public void onFail(String toast, int what) throws Exception {
                super.onFail(toast, what);
            }
        }).setTypeId(id).execute(false);
    }

    @OnClick({ R.id.back_ll, R.id.title_right_tv })
    public void onViewClicked(View view) {
        if (fastClick())
            return;
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_right_tv:
                // Nothing picked yet: stay.
                if (url.isEmpty())
                    return;
                setResult(RESULT_OK, new Intent().putExtra("url", url));
                finish();
                break;
            default:
                break;
        }
    }
}
