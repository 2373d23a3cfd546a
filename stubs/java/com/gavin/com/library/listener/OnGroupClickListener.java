// Stand-in for the sticky group header library (com.gavin.com.library).
// Called when a group header drawn by PowerfulStickyDecoration is tapped.
package com.gavin.com.library.listener;

public interface OnGroupClickListener {
    /**
     * @param adapterPos adapter position of the group's first row
     * @param position   index of the group among all groups, counted from 0
     */
    void onClick(int adapterPos, int position);
}
