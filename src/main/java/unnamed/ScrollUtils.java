/*
 * Static helpers for vertical scroll checks and for testing whether a point in parent coordinates
 * falls inside a child view.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

public final class ScrollUtils {

    private ScrollUtils() {
    }

    public static boolean canScrollUp(View view) {
        return view.canScrollVertically(-1);
    }

    public static boolean canScrollDown(View view) {
        return view.canScrollVertically(1);
    }

    /**
     * 点 (x, y)（父视图坐标）是否落在 child 内；outOffset 得到换算到 child 坐标的偏移
     */
    public static boolean isPointInChild(ViewGroup parent, View child, float x, float y, PointF outOffset) {
        // Invisible or gone children never count as a hit.
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Adds the parent's scroll and subtracts the child's edge. For example, x=50, scrollX=100
        // and left=120 give localX=30.
        float localX = x + parent.getScrollX() - child.getLeft();
        float localY = y + parent.getScrollY() - child.getTop();
        // The left and top edges are inclusive and the right and bottom edges exclusive, so localX
        // equal to the width misses.
        boolean inside = localX >= 0 && localY >= 0 && localX < child.getWidth() && localY < child.getHeight();
        if (inside && outOffset != null) {
            // The offset is written only on a hit and only when a PointF is supplied.
            outOffset.set(localX - x, localY - y);
        }
        return inside;
    }
}
