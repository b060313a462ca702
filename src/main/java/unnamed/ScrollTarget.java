/*
 * Callback told whether refresh and load-more should be enabled after the app bar changes state.
 */
package unnamed;

/**
 * AppBarLayout 展开/收起时更新能否刷新、加载
 */
public interface ScrollTarget {
    void onAppBarStateChanged(boolean enableRefresh, boolean enableLoadMore);
}
