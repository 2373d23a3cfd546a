// Stand-in for the LRecyclerView library (com.github.jdsjlzx).
// Listener for a reload after a network error; LRecyclerView only keeps it (see setOnNetWorkErrorListener).
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {
    void reload();
}
