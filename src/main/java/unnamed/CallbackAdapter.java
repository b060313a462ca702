/*
 * Adapts a plain DownloadListener to BaseDownloadHandler: the listener it builds forwards start,
 * progress, completion and error events unchanged to the one passed to the constructor.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public class CallbackAdapter extends BaseDownloadHandler {

    private DownloadListener listener;

    @Override
    public DownloadListener createListener(CacheKey cacheKey, final Activity activity) {
        return new DownloadListener() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onProgress(long progress, long max) {
                listener.onProgress(progress, max);
            }

            @Override
            public void onComplete(File file) {
                listener.onComplete(file);
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }
        };
    }

    public CallbackAdapter(DownloadListener listener) {
        this.listener = listener;
    }

}
