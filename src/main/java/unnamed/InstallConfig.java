/*
 * Supplies the default update-flow components as a process-wide singleton. The check request, load
 * callback and download listener are set by callers and start out null. The executor and fallback
 * handler are single instances shared by every caller, while most other getters build a new
 * component on every call. The nested classes are those defaults: JSON parsing, a version filter,
 * the update and install dialogs, the installer launch and an HTTP download into the target file.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import org.json.JSONObject;
import org.lzh.framework.updatepluginlib.impl.HttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The update pieces an InstallController uses unless it is given others: the check request (its URL comes
 * from the setting update_check_url), the answer's parser and filter, the dialogs, the download, the file
 * check and the installer.
 */
public final class InstallConfig {
    private static InstallConfig defaultConfig;

    private HttpRequest keyBuilder;
    /**
     * A cached pool creates threads as needed and reuses idle ones; this one pool serves every
     * user of the config.
     */
    private final Executor executor = Executors.newCachedThreadPool();
    private final UpdateInstaller fallbackHandler = new ApkIntegrityChecker();
    private LoadCallback loadCallback;
    private DownloadListener downloadListener;

    public static synchronized InstallConfig getDefault() {
        // Created lazily under the class lock, so concurrent first calls still get a single
        // instance.
        if (defaultConfig == null) {
            defaultConfig = new InstallConfig();
        }
        return defaultConfig;
    }

    public InstallConfig setKeyBuilder(HttpRequest keyBuilder) {
        this.keyBuilder = keyBuilder;
        return this;
    }

    public InstallConfig setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
        return this;
    }

    public InstallConfig setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public HttpRequest getKeyBuilder() {
        return keyBuilder;
    }

    public Executor getExecutor() {
        return executor;
    }

    public LoadCallback getLoadCallback() {
        return loadCallback;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    /**
     * These return classes rather than instances, leaving construction to the caller.
     */
    public Class<? extends AdLoadTask2> getDecoderClass() {
        return HttpRequestClient.class;
    }

    public Class<? extends DownloadTask4> getHandlerClass() {
        return UrlDownloadTask.class;
    }

    public TokenResolver getBitmapPool() {
        return new JsonTokenResolver();
    }

    public RequestFilter getStorage() {
        return new VersionFilter();
    }

    public ResultChecker getMemoryPolicy() {
        return new DialogFirstChecker();
    }

    public DialogController getExpirationPolicy() {
        return new UpdateDialogController();
    }

    public BaseDownloadHandler getFetcher() {
        return new DownloadDialogHandler();
    }

    public CacheFactory getCallback() {
        return new UpdateFileStrategy();
    }

    public UpdateInstaller getFallbackHandler() {
        return fallbackHandler;
    }

    public UpdateDialogLauncher getMemoryCache() {
        return new InstallDialogLauncher();
    }

    public DownloadLauncher getRequestInterceptor() {
        return new ApkInstallLauncher();
    }

    /** The check's JSON answer: url, versionCode, md5, forceUpdate, key (the versionCode when absent). */
    public static class JsonTokenResolver extends TokenResolver {
        @Override
        public CacheKey resolve(String access) throws Exception {
            JSONObject json = new JSONObject(access);
            int versionCode = json.getInt("versionCode");
            // versionCode and url are required, and getInt and getString throw JSONException when
            // they are absent. A missing md5 or forceUpdate takes the optString or optBoolean
            // default. For {"url":u,"versionCode":5} the key becomes "5".
            return new CacheKey(json.optString("key", String.valueOf(versionCode)), json.getString("url"),
                    json.optBoolean("forceUpdate"), versionCode, json.optString("md5"));
        }
    }

    /** An update is one when it is forced or newer than the installed version. */
    public static class VersionFilter extends RequestFilter {
        @Override
        public boolean accept(CacheKey request) throws Exception {
            Context context = AppContextHolder2.getInstance().getContext();
            // Reads the installed package's versionCode; a NameNotFoundException from
            // getPackageInfo passes out through accept's throws clause.
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // With 4 installed, an answer of 5 passes, while 4 or lower passes only when forced.
            return request.isForceUpdate() || request.getVersionCode() > installed;
        }
    }

    /** Asks before downloading, shows the download's progress, and asks before installing. */
    public static class DialogFirstChecker extends ResultChecker {
        @Override
        public boolean accepts(CacheKey cacheKey) {
            // Constant answers: every result is accepted and the checker is enabled, while isReady
            // is always false.
            return true;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean isReady() {
            return false;
        }
    }

    /** The update dialog: update now, or later unless the update is forced. */
    public static class UpdateDialogController extends DialogController {
        @Override
        public Dialog createDialog(Activity activity) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setCancelable(!data.isForceUpdate())
                    .setMessage("发现新版本，是否更新？")
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            show();
                        }
                    });
            if (!data.isForceUpdate()) {
                builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        controller.getPipeline().onStart();
                    }
                });
            }
            return builder.create();
        }
    }

    /** The install dialog: install, or cancel unless the update is forced. */
    public static class InstallDialogLauncher extends UpdateDialogLauncher {
        @Override
        public Dialog createDialog(Activity context) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setCancelable(!request.isForceUpdate())
                    .setMessage("新版本已下载，是否安装？")
                    .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startDownload();
                        }
                    });
            if (!request.isForceUpdate()) {
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        notifyPrepare();
                    }
                });
            }
            return builder.create();
        }
    }

    /** Hands the downloaded APK to the system installer. */
    public static class ApkInstallLauncher extends DownloadLauncher {
        @Override
        public void launch(Context context, String tempDirPath, CacheKey request) {
            AppHelper.installApk(tempDirPath, context);
        }
    }

    /** Streams the update's URL into its file. */
    public static class UrlDownloadTask extends DownloadTask4 {
        @Override
        public void doDownload(String url, File output) throws Exception {
            HttpConnectionImpl connection = new HttpConnectionImpl(url);
            try {
                connection.execute();
                int code = connection.getResponseCode();
                // Any status outside 200–299, redirects included, aborts with an HttpException
                // carrying the code and URL.
                if (code < 200 || code >= 300) {
                    throw new HttpException(code, url);
                }
                String length = connection.getResponseHeaderField("Content-Length");
                // Without a Content-Length header the total is -1, so progress is reported against
                // an unknown total; a non-numeric value throws NumberFormatException.
                long total = TextUtils.isEmpty(length) ? -1 : Long.parseLong(length);
                long current = 0;
                byte[] buffer = new byte[8192];
                // Both streams close before the finally block disconnects, and any existing file
                // at output is overwritten.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(output)) {
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        current += count;
                        // Progress is reported after every chunk of up to 8192 bytes, with the
                        // running byte count.
                        notifyProgress(total, current);
                    }
                }
            } finally {
                connection.disconnect();
            }
            // Reached only when the copy finished without an exception, and after the connection
            // has been closed.
            onDownloadComplete(output);
        }
    }
}
