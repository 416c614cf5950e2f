// Replacement of the SmartRefreshLayout 1.x library (com.scwang.smartrefresh.layout) for this build.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    /** Ends the refresh that onRefresh started. */
    RefreshLayout finishRefresh();

    /** Ends the load that onLoadmore started. */
    RefreshLayout finishLoadmore();

}
