/*
 * Controls a runtime permission request and keeps request timestamps in PrefsStore so that a
 * recent denial suppresses new prompts. The single instance from getInstance loads two stored
 * timestamps when it is built. requestPermission runs onGranted at once if the permission is
 * already held. If a denial was recorded within the last day, it reports denial and offers the
 * settings screen. Otherwise it records a timestamp, shows a tip, asks through PermissionUtils and
 * removes the tip in either callback. setPermissionMode posts an event code chosen by API level.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionManager {
    private static final String sharedKey = StringDecoder.decode
            (new byte[]{}, new byte[]{});
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000; it is the cooldown after a
     * recorded denial.
     */
    private static final int ONE_DAY_MILLIS = 86400000;
    private long grantTime;
    private long denyTime;
    private static PermissionManager instance;

    /**
     * Loads both timestamps once, so later checks read memory; recordRequestTime keeps these
     * fields in step with preferences.
     */
    private PermissionManager() {
        PrefsStore sharedPreferences = new PrefsStore(AppCore.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        grantTime = sharedPreferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        denyTime = sharedPreferences.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cache = new PermissionTipController();
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each building an instance.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    // 由指定实例显示前往设置的对话框
    public static void showSettingsDialogFor(PermissionManager manager, Activity activity, String tip) {
        // Static entry to the private dialog method; the denial callback calls it with
        // PermissionManager.this.
        manager.showSettingsDialog(activity, tip);
    }

    private PermissionTipController cache;

    /**
     * The confirm action shows a toast and opens an activity whose data URI is built from a scheme
     * plus this app's package name; the cancel action does nothing.
     */
    private void showSettingsDialog(final Activity activity, String tip) {
        new PermissionTipDialog2(activity).showTip(StringDecoder.decode(new byte[]{}, new byte[]{}), tip,
                () -> {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intent intent = new Intent(StringDecoder.decode
                            (new byte[]{}, new byte[]{}));
                    intent.setData
                            (Uri.fromParts(StringDecoder.decode
                                            (new byte[]{},
                                            new byte[]{}),
                                    activity.getPackageName(),
                                    null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }, () -> {
                });
    }

    /**
     * 记录请求时间戳
     *
     * @param requestType 请求类型
     */
    public void recordRequestTime(String requestType) {
        // Writes the time under requestType as the preference key, then mirrors it into grantTime
        // or denyTime when the type matches one of two known values; other types are only
        // persisted.
        long timestamp = System.currentTimeMillis();
        new PrefsStore(AppCore.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(requestType, timestamp);
        if (StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(requestType)) {
            grantTime = timestamp;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals
                (requestType)) {
            denyTime = timestamp;
        }
    }

    /**
     * @param key 权限提示
     */
    public void cacheKey(String key) {
        // Despite the name, this shows the text through PermissionTipController; clearCache
        // cancels it, and requestPermission calls the pair around the system request.
        cache.showTip(key);
    }

    public void clearCache() {
        cache.cancelTip();
    }

    /**
     * 请求权限
     *
     * @param activity   上下文
     * @param tip        提示语
     * @param onGranted  权限允许
     * @param onDenied   权限拒绝
     */
    public void requestPermission(final Activity activity, String tip, final Runnable onGranted,
                                  final Runnable onDenied) {
        // 如果权限获取成功
        if (ContextCompat.checkSelfPermission(activity,
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }
        // A null or empty tip falls back to default text, which is used both for the tip and for
        // any settings dialog.
        final String dialog = TextUtils.isEmpty(tip) ? StringDecoder.decode
                (new byte[]{}, new byte[]{}) : tip;


        // denyTime 0 means nothing was recorded, so the check is skipped. Example: a denial 10
        // hours ago gives 36,000,000 < 86,400,000, so no system prompt is shown; onDenied runs
        // first and the settings dialog follows.
        if (this.denyTime != 0 && System.currentTimeMillis() - this.denyTime < ONE_DAY_MILLIS) {
            Logger2.error(sharedKey,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();
            showSettingsDialog(activity, dialog);
            return;
        }
        // The timestamp is written before the prompt appears, so it is stored whatever the
        // outcome.
        recordRequestTime(StringDecoder.decode
                (new byte[]{}, new byte[]{}));
        cacheKey(dialog);
        // Start time lets onDenied measure how soon the answer came back.
        final long startTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions
        (StringDecoder.decode(new byte[]{},
                new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity,
                                          PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // Every rationale request is answered by asking again, so no explanation
                        // screen is shown first.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Removes the tip in both callbacks, so it never outlives the request.
                        clearCache();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        clearCache();
                        boolean hasDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                        boolean hasDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;

                        // Example: both lists non-empty and the callback arrives 300 ms after
                        // startTime, so the settings dialog is shown and then onDenied runs; at
                        // 800 ms only onDenied runs.
                        if (hasDenied && hasDeniedForever && (System.currentTimeMillis() - startTime) < 500) {
                            PermissionManager.showSettingsDialogFor(PermissionManager.this, activity,
                                    dialog);
                        }
                        onDenied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * 获取记录的时间戳
     *
     * @param requestType 请求类型
     *
     * @return 时间戳
     */
    public long getRecordedTime(String requestType) {
        // Reads preferences again on each call instead of the cached fields, so any type key can
        // be queried.
        PrefsStore sharedPreferences = new PrefsStore(AppCore.getApplication(),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        return sharedPreferences.getLong(requestType);
    }

    /**
     * 权限管理
     *
     * @param context 上下文
     */
    public void setPermissionMode(Context context) {
        // Runtime permissions began with API 23 (Android 6.0); below that the code logs and posts
        // event 1, otherwise event 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Logger2
                    .error(sharedKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager.getInstance().postEvent(1);
        } else { // android 6.0及以上
            ConfigManager.getInstance().postEvent(2);
        }
    }
}
