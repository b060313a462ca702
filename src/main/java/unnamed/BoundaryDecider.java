/*
 * Lets pull-to-refresh code ask a content view whether either scroll end has been reached.
 */
package unnamed;

import android.view.View;

/**
 * 判断内容是否滚动到顶部（可刷新）或底部（可加载）
 */
public interface BoundaryDecider {
    boolean isTop(View content);

    boolean isBottom(View content);
}
