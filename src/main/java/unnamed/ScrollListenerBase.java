/*
 * Adapts a content view to a pull-to-refresh layout. It finds the innermost scrollable view to
 * drive as targetView and can move header and footer views into a FrameLayout that wraps the
 * content. It also translates views as the pull offset changes and scrolls the target while an
 * animation runs. canRefresh and canLoadMore combine the enable flags with the boundary decider
 * checked against rootView, and touch events pick the touched scrollable child and hand its point
 * to that decider. startScroll returns this object as the animator listener only when the target
 * can scroll that way, and onAnimationUpdate then applies deltas from scrollOffset.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.legacy.widget.Space;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

public class ScrollListenerBase implements PullLayout, ScrollTarget, ValueAnimator.AnimatorUpdateListener {
    public View rootView;
    /**
     * This is the view that is scrolled and reported. While it equals rootView no inner child has
     * been picked, which onTouchEvent checks.
     */
    public View targetView;
    public int scrollOffset = 0;
    /**
     * Stays the original view within this class: onScroll translates it and looks up the pager ids
     * inside it even after rootView has been wrapped.
     */
    public View contentView;
    public View headerView;
    public View footerView;
    public DefaultBoundaryDecider boundaryDecider;
    public boolean enableLoadMore = true;
    public boolean enableRefresh = true;

    public ScrollListenerBase(@NonNull View targetView) {
        boundaryDecider = new DefaultBoundaryDecider();
        this.targetView = rootView = contentView = targetView;
    }

    public View findNestedScrollChild(View nestedScroll, boolean first) {
        View target = null;
        // The search is breadth-first, so the first scrollable view in level order wins. A null or
        // non-scrollable node is replaced by its children, and when first is false the start view
        // itself is not eligible.
        Queue<View> names = new LinkedList<>(Collections.singletonList(nestedScroll));
        while (!names.isEmpty() && target == null) {
            View node = names.poll();
            if (node == null || (!first && node == nestedScroll) || !ListViewScroller.isScrollable(node)) {
                if (node instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) node;
                    for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        names.add(viewGroup.getChildAt(i));
                    }
                }
            } else {
                target = node;
            }
        }
        // When nothing scrollable is found, the start view comes back, which applyToParents uses
        // as its signal to stop.
        return target == null ? nestedScroll : target;
    }

    @Override
    public void onAppBarStateChanged(boolean enableRefresh, boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        this.enableRefresh = enableRefresh;
    }

    @Override
    public boolean canRefresh() {
        return enableRefresh && boundaryDecider.isTop(rootView);
    }

    public void applyToParents(View target, RefreshContext context) {
        boolean isInEditMode = rootView.isInEditMode();
        View nestedScroll = null;
        // Descends while the last view found is a nested-scrolling parent but not a child: the
        // next search skips that view and looks in its descendants. Outside edit mode, each view
        // found is passed to CoordinatorAppBarHelper.
        while (nestedScroll == null || (nestedScroll instanceof NestedScrollingParent && !(nestedScroll instanceof NestedScrollingChild))) {
            View parentTarget = findNestedScrollChild(target, nestedScroll == null);
            // Example: if view P qualifies but holds no scrollable descendant, the search returns
            // P again and the loop ends with P as the target.
            if (parentTarget == nestedScroll) {
                break;
            }
            nestedScroll = parentTarget;
            if (!isInEditMode) {
                CoordinatorAppBarHelper.configureCoordinator(nestedScroll, context, this);
            }
            target = nestedScroll;
        }
        if (nestedScroll != null) {
            targetView = nestedScroll;
        }
    }

    @Override
    public ValueAnimator.AnimatorUpdateListener startScroll(int offset) {
        // A negative offset needs the target to scroll up and a positive one needs it to scroll
        // down; zero or a blocked direction returns null.
        if (targetView != null && offset != 0 && ((offset < 0 && ScrollUtils.canScrollUp(targetView)) || (offset > 0 && ScrollUtils.canScrollDown(targetView)))) {
            // The offset becomes the baseline, so an update with animated value 20 after offset 30
            // scrolls the target by -10.
            this.scrollOffset = offset;
            return this;
        }
        return null;
    }

    @Override
    public void attachHeaderFooter(RefreshContext context, View header, View footer) {
        applyToParents(rootView, context);
        if (header != null || footer != null) {
            ViewGroup.LayoutParams params;
            this.headerView = header;
            this.footerView = footer;
            // This local shadows the field until the field is reassigned below. The wrapper takes
            // the content's place in the refresh layout with the content's original layout params,
            // and the content fills the wrapper (-1 is MATCH_PARENT).
            FrameLayout rootView = new FrameLayout(this.rootView.getContext());
            context.getRefreshLayout().getLayout().removeView(this.rootView);
            ViewGroup.LayoutParams lp = this.rootView.getLayoutParams();
            rootView.addView(this.rootView, -1, -1);
            context.getRefreshLayout().getLayout().addView(rootView, lp);

            this.rootView = rootView;
            // The header and footer must already sit in a ViewGroup parent. Each is moved into the
            // wrapper, and a Space of its measured height keeps its slot at the same index.
            if (header != null) {
                header.setClickable(true);
                params = header.getLayoutParams();
                ViewGroup viewGroup = (ViewGroup) header.getParent();
                int index = viewGroup.indexOfChild(header);
                viewGroup.removeView(header);
                params.height = ListViewScroller.getViewHeight(header);
                viewGroup.addView(new Space(this.rootView.getContext()), index, params);
                rootView.addView(header);
            }
            if (footer != null) {
                footer.setClickable(true);
                params = footer.getLayoutParams();
                ViewGroup viewGroup = (ViewGroup) footer.getParent();
                int index = viewGroup.indexOfChild(footer);
                viewGroup.removeView(footer);
                // Copied before the height change, so the footer keeps its own params while only
                // the placeholder takes the measured height.
                FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(params);
                params.height = ListViewScroller.getViewHeight(footer);
                viewGroup.addView(new Space(this.rootView.getContext()), index, params);
                footerParams.gravity = Gravity.BOTTOM;
                rootView.addView(footer, footerParams);
            }
        }
    }

    @NonNull
    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onTouchEvent(MotionEvent e) {
        PointF touchPoint = new PointF(e.getX(), e.getY());
        touchPoint.offset(-rootView.getLeft(), -rootView.getTop());
        // Only an inner target that was already picked is re-picked; the touched child replaces
        // it, or it stays when no child is hit.
        if (targetView != rootView) {
            targetView = findTouchedChild(rootView, touchPoint, targetView);
        }
        if (targetView == rootView) {
            boundaryDecider.touchPoint = null;
        } else {
            boundaryDecider.touchPoint = touchPoint;
        }
    }

    @Override
    public void onScroll(int offset, int headerViewPagerId, int footerViewPagerId) {

        boolean horizontal = false;
        if (headerViewPagerId != -1) {
            View headerPagerView = contentView.findViewById(headerViewPagerId);
            if (headerPagerView != null) {
                // A positive pull moves the header pager down instead of the content; a later
                // non-positive offset resets any leftover downward shift.
                if (offset > 0) {
                    headerPagerView.setTranslationY(offset);
                    horizontal = true;
                } else if (headerPagerView.getTranslationY() > 0) {
                    headerPagerView.setTranslationY(0);
                }
            }
        }
        if (footerViewPagerId != -1) {
            final View footerPagerView = contentView.findViewById(footerViewPagerId);
            if (footerPagerView != null) {
                if (offset < 0) {
                    footerPagerView.setTranslationY(offset);
                    horizontal = true;
                } else if (footerPagerView.getTranslationY() < 0) {
                    footerPagerView.setTranslationY(0);
                }
            }
        }
        if (!horizontal) contentView.setTranslationY(offset);
        else contentView.setTranslationY(0);
        if (headerView != null) {
            // Example: offset 40 shifts the header by 40 and the footer by 0; offset -25 shifts
            // the header by 0 and the footer by -25.
            headerView.setTranslationY(Math.max(0, offset));
        }
        if (footerView != null) {
            footerView.setTranslationY(Math.min(0, offset));
        }


    }

    @NonNull
    @Override
    public View getTargetView() {
        return targetView;
    }

    @Override
    public boolean canLoadMore() {
        return enableLoadMore && boundaryDecider.isBottom(rootView);
    }

    public View findTouchedChild(View parent, PointF touchPoint, View target) {
        if (parent instanceof ViewGroup && touchPoint != null) {
            ViewGroup viewGroup = (ViewGroup) parent;
            int count = viewGroup.getChildCount();
            PointF tmpPoint = new PointF();
            // Children are tested from the last-added to the first, and the first hit is returned.
            for (; count > 0; count--) {
                View child = viewGroup.getChildAt(count - 1);
                if (ScrollUtils.isPointInChild(viewGroup, child, touchPoint.x, touchPoint.y, tmpPoint)) {
                    if (child instanceof ViewPager || !ListViewScroller.isScrollable(child)) {
                        // A hit on a ViewPager or on a non-scrollable child recurses with the
                        // point moved by the offset isPointInChild stored in tmpPoint. The point
                        // is then moved back so the caller's point is unchanged; if nothing inside
                        // qualifies, the recursion returns target.
                        touchPoint.offset(tmpPoint.x, tmpPoint.y);
                        child = findTouchedChild(child, touchPoint, target);
                        touchPoint.offset(-tmpPoint.x, -tmpPoint.y);
                    }
                    return child;
                }
            }
        }
        return target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int progress = (Integer) animation.getAnimatedValue();
        try {
            if (targetView instanceof AbsListView) {
                // ListViewScroller scrolls an AbsListView and other views use scrollBy on the y
                // axis; values 30, 20, 5 scroll by -10 and then -15.
                ListViewScroller.scrollBy(((AbsListView) targetView), progress - scrollOffset);
            } else {
                targetView.scrollBy(0, progress - scrollOffset);
            }
        } catch (Throwable ignored) {
            // scrolling failures are ignored
        }
        // Updated even when scrolling threw, so the next update does not repeat this delta.
        scrollOffset = progress;
    }

    @Override
    public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
        boundaryDecider.enableLoadMoreWhenContentNotFull = enable;
    }

    @Override
    public void setScrollBoundaryDecider(BoundaryDecider boundary) {
        if (boundary instanceof DefaultBoundaryDecider) {
            // A default decider replaces the current one outright, so the old decider's
            // enableLoadMoreWhenContentNotFull and touch point are not carried over; any other
            // decider becomes the custom one inside the current default.
            this.boundaryDecider = (DefaultBoundaryDecider) boundary;
        } else {
            this.boundaryDecider.customBoundaryDecider = boundary;
        }
    }
}
