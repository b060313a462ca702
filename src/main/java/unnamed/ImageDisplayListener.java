/*
 * Tracks the pending memory cache key per view id in a synchronized map. Prepare records the key,
 * getLoadingUriForView reads it back (null when there is none), and cancel removes it.
 * fireCallback hands runnables to DelayedTaskScheduler.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps which image (memory cache key) each view waits for, so that a late bitmap is not shown in a
 * view that was reused for another image, and runs display callbacks that have no handler.
 */
public class ImageDisplayListener {
    /**
     * Keyed by ImageAware.getId(), so a new prepare for the same view overwrites the older key;
     * each single call is synchronized, but a sequence of calls is not.
     */
    private final Map<Integer, String> cacheKeysForImageAwares = Collections.synchronizedMap(new HashMap<Integer, String>());

    public void prepareDisplayTaskFor(ImageAware imageAware, String memoryCacheKey) {
        cacheKeysForImageAwares.put(imageAware.getId(), memoryCacheKey);
    }

    public String getLoadingUriForView(ImageAware imageAware) {
        return cacheKeysForImageAwares.get(imageAware.getId());
    }

    public void cancelDisplayTaskFor(ImageAware imageAware) {
        cacheKeysForImageAwares.remove(imageAware.getId());
    }

    public void fireCallback(Runnable runnable) {
        DelayedTaskScheduler.execute(runnable);
    }
}
