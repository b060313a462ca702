/*
 * Implements each refresh and load callback of the listener interface with an empty body, so a
 * subclass can override just the events it needs and inherit do-nothing handling for the rest,
 * including header and footer movement, release, animation start and finish.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public class EmptyRefreshListener implements MultiPurposeListener {
    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int offset, int footerHeight) {

    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {

    }

    /**
     * Does nothing with the load result, which is marked non-null.
     */
    @Override
    public void onLoadStart(@NonNull LoadResult loadResult) {

    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {

    }

    @Override
    public void onRefreshStart(@NonNull LoadResult loadResult) {

    }

    /**
     * State transitions are ignored here; override to react to old and new states.
     */
    @Override
    public void onStateChanged(@NonNull LoadResult loadResult, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
