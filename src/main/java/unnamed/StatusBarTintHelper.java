/*
 * Adds a full-width view as tall as the status bar to the top of the activity's decor view, hidden
 * at first, and lets callers show it and set its color.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 4.4 半透明状态栏下，在状态栏位置放一块着色视图
 */
public class StatusBarTintHelper {

    private final View tintView;

    public StatusBarTintHelper(Activity activity) {
        // Relies on the decor view being a ViewGroup, since the cast throws otherwise; the params
        // are FrameLayout's so that gravity TOP applies.
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils2.getStatusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        // Starts GONE, so nothing is drawn until setTintEnabled(true) is called.
        tintView.setVisibility(View.GONE);
        decorView.addView(tintView);
    }

    public void setTintEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so a disabled tint takes no layout space.
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(int color) {
        tintView.setBackgroundColor(color);
    }
}
