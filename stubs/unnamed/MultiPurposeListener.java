/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: the
 * all-in-one listener that EmptyRefreshListener (package unnamed) implements, with the members it
 * overrides.
 */
package unnamed;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface MultiPurposeListener {
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight);

    void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight);

    void onHeaderFinish(RefreshHeader header, boolean success);

    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    void onFooterReleased(RefreshFooter footer, int offset, int footerHeight);

    void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight);

    void onFooterFinish(RefreshFooter footer, boolean success);

    void onRefreshStart(LoadResult loadResult);

    void onLoadStart(LoadResult loadResult);

    void onStateChanged(LoadResult loadResult, RefreshState oldState, RefreshState newState);
}
