/*
 * Runs the configured post-processor on an already decoded bitmap and then hands the result on for
 * display. The processed bitmap is wrapped in a BitmapDisplayTask that is marked as loaded from
 * the memory cache. That task is then dispatched asynchronously through the supplied handler, with
 * the same listener attached.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class PostProcessDisplayTask implements Runnable {
	private static final String POST_PROCESS_LOG_FORMAT = "PostProcess image before displaying [%s]";

	private final Bitmap bitmap;
	private final LoadContext loadingInfo;
	private final ImageDisplayListener imageLoadingListener;
	private final Handler handler;

	public PostProcessDisplayTask(ImageDisplayListener imageLoadingListener, Bitmap bitmap, LoadContext loadAndDisplayImageTask, Handler handler) {
		this.imageLoadingListener = imageLoadingListener;
		this.bitmap = bitmap;
		this.loadingInfo = loadAndDisplayImageTask;
		this.handler = handler;
	}

	@Override
	public void run() {
		AdLog.debug(POST_PROCESS_LOG_FORMAT, loadingInfo.label);
		// The post-processor comes from the load context's platform info and may return a
		// different bitmap from the one passed in.
		Bitmap processedBitmap = loadingInfo.platformInfo.getPostProcessor().process(bitmap);
		BitmapDisplayTask displayBitmapTask = new BitmapDisplayTask(processedBitmap, loadingInfo, imageLoadingListener, LoadedFrom.MEMORY_CACHE);
		// DisplayImageOptions keeps isSyncLoading() to UIL's own package; options built outside it are never synchronous
		LoadAndDisplayImageTask.runTask(displayBitmapTask, false, handler, imageLoadingListener);
	}
}
