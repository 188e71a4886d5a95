// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout.OnRefreshListener, by Aspsine).
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
