/*
 * Drives a view's scroll from a ValueAnimator. startScroll checks that the requested direction can
 * scroll and records the starting value, and onAnimationUpdate then scrolls by the change since
 * the previous frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import androidx.annotation.NonNull;

public class ScrollOffsetListener extends ScrollListenerBase {

    public ScrollOffsetListener(@NonNull View view) {
        super(view);
    }

    /**
     * 设置滚动偏移量
     * 视图可以向该方向滚动时返回自身，否则返回null
     */
    @Override
    public ValueAnimator.AnimatorUpdateListener startScroll(int offset){
        // Returns null, so the caller gets no listener, when the view is missing, the offset is
        // zero, or ScrollHelper reports the view cannot move that way; otherwise the offset
        // becomes the baseline for the first frame's delta.
        if(targetView==null||offset ==0) return null;
        if(offset<0){
            //偏移为负时，检查是否可以继续滚动
            if(!ScrollHelper.canScrollBackward(targetView)){
                return null;
            }
        }else if(offset>0){
            //偏移为正时，检查是否可以继续滚动
            if(!ScrollHelper.canScrollForward(targetView)){
                return null;
            }
        }
        this.scrollOffset = offset;
        return this;
    }


    @Override
    //动画的监听器，用于实时获取动画过程中滚动的数值
    public void onAnimationUpdate(ValueAnimator animation) {

        // The animated value must be an Integer, as from an int animator, or this cast throws
        // outside the try.
        int value = (int) animation.getAnimatedValue();
        try {
            if (targetView instanceof AbsListView) {
                // Scrolling by the delta rather than the raw value keeps the total movement equal
                // to the animated range: baseline 10 and value 25 scroll 15, then value 40 scrolls
                // another 15. List views go through ListViewScroller, and other views move
                // horizontally only.
                ListViewScroller.scrollBy((AbsListView)targetView, value - scrollOffset);
            } else {
                targetView.scrollBy(value - scrollOffset, 0);
            }
        } catch (Throwable e) {
            
        }
        // Updated even when the scroll threw, so the next frame does not repeat the failed delta.
        scrollOffset = value;
    }

}
