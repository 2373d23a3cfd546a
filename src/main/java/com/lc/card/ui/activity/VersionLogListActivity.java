/*
 * Shows a list of update-log entries, fetched from the server, in a vertically scrolling
 * RecyclerView with a thin line between items. The layout is inflated in onCreate, and findView
 * binds the views and sets the title. initView wires the adapter to the list field. initData
 * appends the fetched entries to that same list field and tells the adapter to redraw.
 */
package com.lc.card.ui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lc.card.BaseActivity;
import com.lc.card.R;
import com.lc.card.adapter.recyclerview.VersionLogListAdapter;
import com.lc.card.bean.VersionLogModel;
import com.lc.card.conn.GetVersionLogAsyGet;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 更新日志列表
 */

public class VersionLogListActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.title_bg_rl)
    RelativeLayout titleBgRl;
    @BindView(R.id.rcyList)
    RecyclerView rcyList;
    private VersionLogListAdapter versionLogListAdapter;
    /**
     * Starts empty so the RecyclerView has something to bind before the request returns; entries
     * are only ever appended to it.
     */
    private List<VersionLogModel.DataAndriodBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_log_list);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        titleTv.setText("更新日志");
    }

    @Override
    public void initView() {
        versionLogListAdapter = new VersionLogListAdapter(list, context);
        rcyList.setLayoutManager(new LinearLayoutManager(this));
        rcyList.setAdapter(versionLogListAdapter);
        rcyList.addItemDecoration(new SimpleDividerDecoration(this));
    }

    @Override
    public void initData() {
        // Depends on initView having already created versionLogListAdapter, because the success
        // callback notifies it. Entries are appended, so a response with three items on an empty
        // list leaves three rows; an empty response adds nothing but still triggers a redraw.
        new GetVersionLogAsyGet(new AsyCallBack<VersionLogModel>() {
            @Override
            public void onSuccess(String toast, int type, VersionLogModel model) throws Exception {
                super.onSuccess(toast, type, model);
                if (model.getData_andriod().size() > 0) {
                    list.addAll(model.getData_andriod());
                }
                versionLogListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String toast, int type) throws Exception {
                super.onFail(toast, type);
                // Failure only shows the server message; the list keeps whatever it held before.
                UtilToast.show(toast);
            }
        }).execute();
    }

    @Override
    public void bindEvent() {

    }

    @OnClick({R.id.back_ll})
    public void onViewClicked() {
        finish();
    }

    /**
     * RecyclerView的分割线
     */
    public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {

        private Paint dividerPaint;
        private int dividerHeight;

        public SimpleDividerDecoration(Context context) {
            dividerPaint = new Paint();
            dividerPaint.setColor(context.getResources().getColor(R.color.colorWhiteLine));
            dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.grid_width);

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Reserves dividerHeight pixels below every item, the last one included, so onDraw has
            // a gap to paint into.
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int childSize = parent.getChildCount();
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // Stops one short of the child count, so the last visible child gets no line: with
            // five children on screen, four lines are drawn. Each line spans from a child's bottom
            // edge down by dividerHeight, between the parent's left and right padding.
            for (int i = 0; i < childSize - 1; i++) {
                View child = parent.getChildAt(i);
                int bottom = child.getBottom();
                int top = bottom + dividerHeight;
                c.drawRect(left, bottom, right, top, dividerPaint);
            }
        }
    }
}
