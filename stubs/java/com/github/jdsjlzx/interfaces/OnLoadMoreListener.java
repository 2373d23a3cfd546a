// Stand-in for the LRecyclerView library (com.github.jdsjlzx).
// Called by LRecyclerView when the list is scrolled to its end and more rows may follow.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
