// Stand-in for the sticky group header library (com.gavin.com.library).
// Tells PowerfulStickyDecoration each row's group name (null: no group) and the header view for it.
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
