// Stand-in for IRecyclerView 0.0.7 (com.aspsine:irecyclerview): the refresh callback.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
