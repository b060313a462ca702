/*
 * Runs once a bitmap is ready for an ImageAware target. It checks that the target still exists and
 * still expects this load's URI, then either cancels or displays. It tells the counter listener
 * which of the two happened. The engine supplies the URI currently bound to the view and drops the
 * view's display task afterwards.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows a loaded bitmap in its view through the options' displayer, unless the view was collected or
 * now waits for another image; the loading listener hears which.
 */
public final class BitmapDisplayTask implements Runnable {
    private final Bitmap bitmap;
    private final LoadContext loadContext;
    private final ImageDisplayListener engine;
    private final LoadedFrom loadedFrom;

    public BitmapDisplayTask(Bitmap bitmap, LoadContext loadContext, ImageDisplayListener engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.loadContext = loadContext;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        ImageAware imageAware = loadContext.pool;
        // The label is compared with the engine's current URI for the view because the view may
        // have been reused; showing this bitmap then would put the wrong picture in it.
        if (imageAware.isCollected() || !loadContext.label.equals(engine.getLoadingUriForView(imageAware))) {
            AdLog.debug("Display of [%s] cancelled: view collected or reused", loadContext.label);
            loadContext.counter.onLoadingCancelled(loadContext.id, imageAware.getWrappedView());
        } else {
            AdLog.debug("Display image (loaded from %1$s) [%2$s]", loadedFrom, loadContext.label);
            loadContext.platformInfo.getDisplayer().display(bitmap, imageAware, loadedFrom);
            // The view's binding is dropped only after a successful display, so a cancelled view
            // keeps the URI it now waits for.
            engine.cancelDisplayTaskFor(imageAware);
            loadContext.counter.onLoadingComplete(loadContext.id, imageAware.getWrappedView(), bitmap);
        }
    }
}
