/*
 * Decides whether a content view is at its top or bottom edge. It first asks the view whether it
 * can still scroll; when it cannot, it descends into the child under the touch point, and that
 * child's own answer decides. A custom decider, when set, replaces this logic entirely. touchPoint
 * must be kept current by the caller for any descent to happen.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

/**
 * 默认边界判断：按触摸点找到实际滚动的子视图再判断
 */
public class DefaultBoundaryDecider implements BoundaryDecider {

    public PointF touchPoint;
    public BoundaryDecider customBoundaryDecider;
    public boolean enableLoadMoreWhenContentNotFull = true;

    @Override
    public boolean isTop(View content) {
        if (customBoundaryDecider != null) {
            return customBoundaryDecider.isTop(content);
        }
        return isTop(content, touchPoint);
    }

    @Override
    public boolean isBottom(View content) {
        if (customBoundaryDecider != null) {
            return customBoundaryDecider.isBottom(content);
        }
        return isBottom(content, touchPoint, enableLoadMoreWhenContentNotFull);
    }

    private static boolean isTop(View target, PointF touch) {
        if (ScrollUtils.canScrollUp(target) && target.getVisibility() == View.VISIBLE) {
            return false;
        }
        // touchedChild only returns a child of a ViewGroup, so the cast below holds; the offset
        // written into point moves the touch into the child's coordinates.
        View child = touchedChild(target, touch);
        if (child != null) {
            PointF point = new PointF();
            ScrollUtils.isPointInChild((ViewGroup) target, child, touch.x, touch.y, point);
            PointF local = new PointF(touch.x + point.x, touch.y + point.y);
            return isTop(child, local);
        }
        return true;
    }

    private static boolean isBottom(View target, PointF touch, boolean contentNotFull) {
        if (ScrollUtils.canScrollDown(target) && target.getVisibility() == View.VISIBLE) {
            return false;
        }
        // A view that ListViewScroller reports as scrollable is judged as a whole, not by the item
        // under the finger.
        if (!ListViewScroller.isScrollable(target)) {
            View child = touchedChild(target, touch);
            if (child != null) {
                PointF point = new PointF();
                ScrollUtils.isPointInChild((ViewGroup) target, child, touch.x, touch.y, point);
                PointF local = new PointF(touch.x + point.x, touch.y + point.y);
                return isBottom(child, local, contentNotFull);
            }
        }
        // Content that cannot scroll either way counts as bottom only when
        // enableLoadMoreWhenContentNotFull is true.
        return contentNotFull || ScrollUtils.canScrollUp(target);
    }

    private static View touchedChild(View target, PointF touch) {
        if (!(target instanceof ViewGroup) || touch == null) {
            return null;
        }
        ViewGroup group = (ViewGroup) target;
        // Checks from the last child down, so where children overlap the child drawn on top wins.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (ScrollUtils.isPointInChild(group, child, touch.x, touch.y, null)) {
                return child;
            }
        }
        return null;
    }
}
