/*
 * Turns each download callback into one debug line under the loader's log tag; fileName is never
 * logged.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 穿山甲下载类广告的下载进度：记入加载器的日志
 */
public class AdDownloadListener implements TTAppDownloadListener {
    private final AdLoader adLoader;

    public AdDownloadListener(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    private void log(String state, String appName) {
        // A null loader logs with a null tag instead of failing.
        AppLogger2.debug(adLoader != null ? adLoader.getLogTag() : null, state + " " + appName);
    }

    @Override
    public void onIdle() {
        // onIdle has no app name, so the line is "idle" followed by a space.
        log("idle", "");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Example: currBytes 512 of totalBytes 2048 for app X logs "downloading 512/2048 X".
        log("downloading " + currBytes + "/" + totalBytes, appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        log("paused " + currBytes + "/" + totalBytes, appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // Failure and finish drop the byte counts; only the state word and app name are logged.
        log("download failed", appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        log("downloaded", appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        log("installed", appName);
    }
}
