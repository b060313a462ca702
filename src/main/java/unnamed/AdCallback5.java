/*
 * Merges three listener interfaces and adds reward-result and numbered-event callbacks carrying a
 * Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface AdCallback5 extends AdEventListener3, AdLifecycleListener, ModuleHandle {

    void onVideoReward(boolean success, Bundle extras);

    void onAdEvent(int event, Bundle bundle);
}
