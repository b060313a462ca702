/*
 * Pair of hooks that receive a Context and a callback when attaching and detaching.
 */
package unnamed;

import android.content.Context;

public interface LifecycleCallback {
    void onAttach(Context context, AlipayAuthCallback callback);

    void onDetach(Context context, AlipayAuthCallback callback);
}
