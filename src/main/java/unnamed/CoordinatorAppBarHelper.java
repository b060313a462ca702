/*
 * When the root view is a CoordinatorLayout, turns off nested scrolling on the refresh layout and
 * forwards each direct AppBarLayout child's offset changes to the ScrollTarget as expanded and
 * collapsed flags. Any Throwable during setup is swallowed, so a failure leaves the layout only
 * partly configured.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorAppBarHelper {

    private static void addAppBarOffsetListeners(ViewGroup parent, final ScrollTarget target) {
        // Only direct children are checked, from last to first; app bars nested deeper get no
        // listener.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // The first flag is true when the offset is 0 or more (fully expanded);
                        // the second is true when the scroll range plus the offset is 0 or less,
                        // so a range of 300 with offset -300 counts as collapsed.
                        target.onAppBarStateChanged(verticalOffset >= 0, appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                    }
                });
            }
        }
    }

    public static void configureCoordinator(View rootView, final RefreshContext refreshCtx, final ScrollTarget target) {
        try {
            if (rootView instanceof CoordinatorLayout) {
                refreshCtx.getRefreshLayout().setEnableNestedScroll(false);
                addAppBarOffsetListeners((ViewGroup) rootView, target);
            }
        } catch (Throwable ignored) {

        }
    }
}
