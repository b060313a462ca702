/*
 * Detects the soft keyboard by comparing the window's visible frame with the bottom of the decor
 * view. getKeyboardHeight takes the hidden height and subtracts a baseline, recorded whenever the
 * hidden part is no larger than the navigation and status bars together. attachKeyboardListener
 * runs that check on every global layout of the content view and calls the listener only when the
 * height changes. The listener is stored as a tag on the content view, so removeLayoutListener can
 * find it and detach it. sDecorViewDelta and sDistance are static, so all windows share them.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * <pre>
 *     desc  : 键盘相关工具类
 * </pre>
 */
public final class KeyboardUtils {

    /**
     * Key under which the registered layout listener is stored on the content view, read back by
     * removeLayoutListener.
     */
    private static final int TAG_ON_GLOBAL_LAYOUT_LISTENER = -8;
    /**
     * Largest bottom seen for the decor view or visible frame; the hidden height is measured from
     * it.
     */
    private static int sDecorViewDelta = 0;
    /**
     * Last hidden height small enough to count as system bars only; it is subtracted from later
     * keyboard readings.
     */
    private static int sDistance = 0;

    private KeyboardUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /**
     * Register soft input changed listener.
     *
     * @param activity The activity.
     * @param listener The soft input changed listener.
     */
    public static void registerKeyboardListener(@NonNull final Activity activity,
                                                @NonNull final OnSoftInputChangedListener listener) {
        attachKeyboardListener(activity.getWindow(), listener);
    }


    public static void removeLayoutListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        // With no content view there is nothing registered, so it returns quietly.
        if (contentView == null) return;
        Object listener = contentView.getTag(TAG_ON_GLOBAL_LAYOUT_LISTENER);
        // The removal call is only made from Jelly Bean on; below that the listener stays
        // attached.
        if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(((ViewTreeObserver.OnGlobalLayoutListener) listener));
        }
    }

    private static int getNavBarHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{})
              , StringDecoder.decode(new byte[]{}, new byte[]{})
              , StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // An identifier of 0 means the resource was not found, and the height is then taken as 0.
        if (resourceId != 0) {
            return res.getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    private static int getStatusBarHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(
                StringDecoder.decode(new byte[]{}, new byte[]{})
              , StringDecoder.decode(new byte[]{}, new byte[]{})
              , StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        return resources.getDimensionPixelSize(resourceId);
    }

    public static boolean isKeyboardShowing(@NonNull final Activity activity) {
        Window window = activity.getWindow();
        return getKeyboardHeight(window) > 0;
    }


    public static int getKeyboardHeight(@NonNull final Window window) {
        final View decorView = window.getDecorView();
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Recomputed only when the decor bottom changes, taking the larger of the decor bottom and
        // the visible bottom.
        if (sDecorViewDelta != decorView.getBottom()) {
            sDecorViewDelta = Math.max(decorView.getBottom(), rect.bottom);
        }
        int softInputHeight = sDecorViewDelta - rect.bottom;
        int navBarHeight = getNavBarHeight();
        int statusBarHeight = getStatusBarHeight();
        // Example: with a 126 px nav bar and a 63 px status bar, a hidden height of 126 sets
        // sDistance to 126 and returns 0. A later hidden height of 900 then returns 900 - 126 =
        // 774.
        if (softInputHeight <= navBarHeight + statusBarHeight) {
            sDistance = softInputHeight;
            return 0;
        }
        return softInputHeight - sDistance;
    }

    /**
     * Register soft input changed listener on the window.
     *
     * @param window The window.
     */
    public static void attachKeyboardListener(@NonNull final Window window,
                                              @NonNull final OnSoftInputChangedListener listener) {
        // The flag is cleared before any measurement, so all readings below are taken with it off.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the last height. It starts at the
        // height when registered, so the first callback fires only on a real change.
        final int[] decorViewInvisibleHeightPre = {getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = getKeyboardHeight(window);
                if (decorViewInvisibleHeightPre[0] != height) {
                    listener.onSoftInputChanged(height);
                    decorViewInvisibleHeightPre[0] = height;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        // Registering twice replaces this tag with the newer listener while both stay attached to
        // the tree observer.
        contentView.setTag(TAG_ON_GLOBAL_LAYOUT_LISTENER, onGlobalLayoutListener);
    }

}
