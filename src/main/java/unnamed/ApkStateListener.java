/*
 * Notified when installing or opening a download ad's app starts and finishes, with the app state
 * type.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * 下载类广告点击前后应用的安装/打开状态
 */
public interface ApkStateListener {
    void onApkStarted(GdtApkType.Type type);

    void onApkFinished(GdtApkType.Type type);
}
