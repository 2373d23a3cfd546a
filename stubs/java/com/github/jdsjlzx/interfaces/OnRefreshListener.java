// Stand-in for the LRecyclerView library (com.github.jdsjlzx).
// Called by LRecyclerView when the user pulls the list down past the threshold, or on forceToRefresh().
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
