// Stand-in for IRecyclerView 0.0.7 (com.aspsine:irecyclerview): the load-more callback.
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
