/*
 * Lists what a refresh container's content must provide: its view and scroll target, and
 * canRefresh and canLoadMore answers. It also takes scroll offsets, touches, header and footer
 * views and a boundary decider, and startScroll returns an AnimatorUpdateListener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 刷新容器中的内容视图
 */
public interface PullLayout {
    @NonNull
    View getView();

    @NonNull
    View getTargetView();

    void onScroll(int offset, int headerViewPagerId, int footerViewPagerId);

    boolean canRefresh();

    boolean canLoadMore();

    void attachHeaderFooter(RefreshContext context, View header, View footer);

    void onTouchEvent(MotionEvent e);

    void setScrollBoundaryDecider(BoundaryDecider boundary);

    void setEnableLoadMoreWhenContentNotFull(boolean enable);

    ValueAnimator.AnimatorUpdateListener startScroll(int offset);
}
