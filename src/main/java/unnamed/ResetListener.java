/*
 * Implements every ErrorHandler callback by calling finish(). Begin, end, error, failure,
 * file-ready and key events therefore all end the same way, whatever their argument.
 */
package unnamed;

import java.io.File;

public class ResetListener extends ErrorHandler {
    @Override
    public void onBegin() {
        finish();
    }

    @Override
    public void onEnd() {
        finish();
    }

    @Override
    public void onError(Throwable throwable) {
        finish();
    }

    @Override
    public void onFailure(Throwable throwable) {
        finish();
    }

    @Override
    public void onFileReady(File file) {
        finish();
    }

    @Override
    public void onKey(CacheKey cacheKey) {
        finish();
    }
}
