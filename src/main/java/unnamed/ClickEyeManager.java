/*
 * A process-wide singleton whose calls must come in order. show stores the splash view and the
 * root, register later moves a view into a corner window of that root, and dismiss removes the
 * window. setEnabled decides whether register may run at all.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 开屏"点睛"：开屏结束后把开屏视图缩到页面一角继续展示，点睛视图出现后再交给 SDK 展示
 */
public class ClickEyeManager {
    private static final ClickEyeManager INSTANCE = new ClickEyeManager();

    private boolean enabled;
    private boolean showing;
    private View splashView;
    private ViewGroup decorView;
    private View floatingView;

    public static ClickEyeManager getInstance() {
        return INSTANCE;
    }

    public interface ClickEyeCallback {
        void onShow();

        void onError(int code);
    }

    public boolean isShowing() {
        return showing;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 记下开屏视图与页面的根视图，开屏结束时由此缩到页面一角
     */
    public void show(Object splashAd, View splashView, View decorView) {
        this.splashView = splashView;
        // A root that is not a ViewGroup is stored as null, so register then reports an error
        // instead of adding views.
        this.decorView = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
    }

    /**
     * 把开屏视图移到页面右下角的小窗里，完成后回调 onShow；未启用或没有页面时回调 onError
     */
    public void register(View view, ViewGroup container, ClickEyeCallback callback) {
        // A view passed in takes precedence; otherwise the splash view stored by show is used.
        View target = view != null ? view : splashView;
        if (!enabled || decorView == null || target == null) {
            // Code 1 means disabled; code 2 means enabled but with no root or no view.
            callback.onError(enabled ? 2 : 1);
            return;
        }
        // The view is detached from its old parent first, because a view can have only one parent.
        ViewRemover.removeFromParent(target);
        FrameLayout window = new FrameLayout(decorView.getContext());
        window.addView(target);
        // The window takes a third of the root's width and a quarter of its height, at least 1
        // pixel each; a 1080 by 1920 root gives 360 by 480.
        int width = Math.max(1, decorView.getWidth() / 3);
        int height = Math.max(1, decorView.getHeight() / 4);
        decorView.addView(window, new FrameLayout.LayoutParams(width, height, Gravity.END | Gravity.BOTTOM));
        floatingView = window;
        showing = true;
        callback.onShow();
    }

    /**
     * 收起点睛小窗
     */
    public void dismiss() {
        // Clears the stored window so a later register starts fresh; the stored splash view and
        // root are kept.
        ViewRemover.removeFromParent(floatingView);
        floatingView = null;
        showing = false;
    }
}
