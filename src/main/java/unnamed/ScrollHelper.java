/*
 * Static helpers that ask whether a view can scroll horizontally in the negative (-1) or positive
 * (1) direction.
 */
package unnamed;

import android.view.View;

public final class ScrollHelper {

    private ScrollHelper() {
    }

    public static boolean canScrollBackward(View view) {
        return view.canScrollHorizontally(-1);
    }

    public static boolean canScrollForward(View view) {
        return view.canScrollHorizontally(1);
    }
}
