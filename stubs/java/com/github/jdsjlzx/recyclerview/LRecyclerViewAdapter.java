// Stand-in for the LRecyclerView library (com.github.jdsjlzx).
// Wraps the app's own RecyclerView adapter and lays out, in order: the pull-to-refresh header that
// LRecyclerView hands in, the header views added with addHeaderView, the wrapped adapter's rows,
// and LRecyclerView's load-more footer. Changes the wrapped adapter reports are passed on with the
// positions shifted past the headers.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 2;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private View refreshHeader;
    private View footer;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + innerOffset(), innerCount(positionStart, itemCount));
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + innerOffset(), innerCount(positionStart, itemCount), payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + innerOffset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + innerOffset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /** Adds a header row above the wrapped adapter's rows (below the pull-to-refresh header). */
    public void addHeaderView(View view) {
        if (view == null || headerViews.contains(view)) {
            return;
        }
        headerViews.add(view);
        notifyDataSetChanged();
    }

    void setRefreshHeader(View view) {
        refreshHeader = view;
        notifyDataSetChanged();
    }

    void setFooter(View view) {
        footer = view;
        notifyDataSetChanged();
    }

    int getInnerItemCount() {
        return innerAdapter.getItemCount();
    }

    /** A changed range is cut at the wrapped adapter's last row, so that it never reaches the footer. */
    private int innerCount(int positionStart, int itemCount) {
        return Math.max(0, Math.min(itemCount, innerAdapter.getItemCount() - positionStart));
    }

    private int innerOffset() {
        return (refreshHeader != null ? 1 : 0) + headerViews.size();
    }

    private boolean isSpecialType(int viewType) {
        return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER
                || (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size());
    }

    @Override
    public int getItemCount() {
        return innerOffset() + innerAdapter.getItemCount() + (footer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (refreshHeader != null) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            position--;
        }
        if (position < headerViews.size()) {
            return TYPE_HEADER_BASE + position;
        }
        position -= headerViews.size();
        if (position < innerAdapter.getItemCount()) {
            return innerAdapter.getItemViewType(position);
        }
        return TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View special = null;
        if (viewType == TYPE_REFRESH_HEADER) {
            special = refreshHeader;
        } else if (viewType == TYPE_FOOTER) {
            special = footer;
        } else if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            special = headerViews.get(viewType - TYPE_HEADER_BASE);
        }
        if (special == null) {
            return innerAdapter.onCreateViewHolder(parent, viewType);
        }
        if (special.getParent() instanceof ViewGroup && special.getParent() != parent) {
            ((ViewGroup) special.getParent()).removeView(special);
        }
        if (!(special.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
            ViewGroup.LayoutParams old = special.getLayoutParams();
            special.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    old != null ? old.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new RecyclerView.ViewHolder(special) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = position - innerOffset();
        if (inner >= 0 && inner < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int inner = position - innerOffset();
        if (inner >= 0 && inner < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, inner, payloads);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!isSpecialType(holder.getItemViewType())) {
            innerAdapter.onViewRecycled(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        if (!isSpecialType(holder.getItemViewType())) {
            return innerAdapter.onFailedToRecycleView(holder);
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (isSpecialType(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        } else {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!isSpecialType(holder.getItemViewType())) {
            innerAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        applySpans(recyclerView.getLayoutManager());
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /** In a grid the headers and the footer take a whole row; the wrapped rows keep their spans. */
    void applySpans(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) layoutManager;
        GridLayoutManager.SpanSizeLookup current = grid.getSpanSizeLookup();
        if (current instanceof FullRowSpans) {
            if (((FullRowSpans) current).owner == this) {
                return;
            }
            current = ((FullRowSpans) current).original;
        }
        grid.setSpanSizeLookup(new FullRowSpans(this, grid, current));
    }

    private static class FullRowSpans extends GridLayoutManager.SpanSizeLookup {
        final LRecyclerViewAdapter owner;
        final GridLayoutManager grid;
        final GridLayoutManager.SpanSizeLookup original;

        FullRowSpans(LRecyclerViewAdapter owner, GridLayoutManager grid, GridLayoutManager.SpanSizeLookup original) {
            this.owner = owner;
            this.grid = grid;
            this.original = original;
        }

        @Override
        public int getSpanSize(int position) {
            if (position < 0 || position >= owner.getItemCount() || owner.isSpecialType(owner.getItemViewType(position))) {
                return grid.getSpanCount();
            }
            return original != null ? original.getSpanSize(position - owner.innerOffset()) : 1;
        }
    }
}
