/*
 * Bundles the inputs of one image load: an id and label, the ImageAware target stored as pool, a
 * requestor, DisplayImageOptions as platformInfo, a loading listener as counter, a progress
 * listener as settings, and a ReentrantLock. Every field is final and set once by the constructor.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.concurrent.locks.ReentrantLock;

public final class LoadContext {
    public final String id;
    public final ImageAware pool;
    public final AdRequestor requestor;
    public final DisplayImageOptions platformInfo;
    public final ImageLoadingListener counter;
    public final ImageProgressListener settings;
    public final ReentrantLock lock;
    public final String label;

    /**
     * label is passed fourth, after requestor, not last.
     */
    public LoadContext(String id, ImageAware pool, AdRequestor requestor, String label, DisplayImageOptions platformInfo, ImageLoadingListener counter, ImageProgressListener settings, ReentrantLock lock) {
        this.id = id;
        this.pool = pool;
        this.requestor = requestor;
        this.platformInfo = platformInfo;
        this.counter = counter;
        this.settings = settings;
        this.lock = lock;
        this.label = label;
    }
}
