/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the states
 * a pull-to-refresh layout passes through.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * Lacks SmartRefreshLayout 1.x states such as PullDownCanceled and TwoLevel.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    ReleaseToRefresh,
    ReleaseToLoad,
    Refreshing,
    Loading,
    RefreshFinish,
    LoadFinish
}
