/*
 * Runs a permission request with a 24-hour cooldown after a denial. Timestamps are kept in an MMKV
 * store reached through CrashReporter and cached in fields. requestPermission skips everything
 * when the permission is already granted. Within the cooldown it reports denial and offers the
 * app's settings page. Otherwise it records the request time, shows a tip through
 * PermissionTipController, and asks through PermissionUtils; each callback cancels the tip before
 * running the caller's Runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 工具类用于管理Android权限的请求、记录和打开设置页面提示用户授予权限
 */
public class PermissionRequestManager {

    public interface Keys {
        String PERMISSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000; // 24 小时的毫秒数

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile PermissionRequestManager instance; // 单例对象
    private long lastAskedTime; // 上次请求权限的时间
    private long lastDeniedTime; // 上次拒绝权限的时间
    private final PermissionTipController permissionRecorder;

    private PermissionRequestManager() {
        // Both timestamps are read once here, defaulting to 0 when absent; after that only
        // saveRequestTime updates the fields.
        MMKV preference = CrashReporter.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastAskedTime = preference.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        lastDeniedTime = preference.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        permissionRecorder = new PermissionTipController();

    }

    public static PermissionRequestManager getInstance() {
        // The unsynchronized check avoids locking once the instance exists; the second check
        // inside the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (PermissionRequestManager.class) {
                if (instance == null) {
                    instance = new PermissionRequestManager();
                }
            }
        }
        return instance;
    }


    // 静态方法用于显示拒绝权限提示
    public static void showDeniedPermissionToast(PermissionRequestManager requestManager, Activity activity, String reason) {
        requestManager.promptOpenSettings(activity, reason);
    }

    // 提示用户打开设置页面修改权限
    private void promptOpenSettings(Activity activity, String reason) {
        // The confirm action shows a toast and starts an intent whose data URI carries this
        // activity's package name, with FLAG_ACTIVITY_NEW_TASK; the cancel action does nothing.
        new PermissionTipDialog2(activity).showTip(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                reason,
                () -> {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                },
                () -> {
                }
        );
    }

    /**
     * The tip stays up until finishRequest cancels it from a permission callback.
     */
    public void recordRequest(String reason) {
        permissionRecorder.showTip(reason);
    }

    // 请求权限的主要方法
    public void requestPermission(
            Activity activity,
            String reason,
            Runnable onGranted,
            Runnable onDenied
    ) {
        // When the permission is already held, onGranted runs at once and nothing is recorded or
        // shown.
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            onGranted.run();
            return;
        }
        // A null or empty reason falls back to a default message.
        String message = TextUtils.isEmpty(reason) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : reason;

        // 检查距离上次拒绝权限的时间是否在24小时内
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < ONE_DAY_MILLIS) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Inside the cooldown no system request is made. A denial 10 hours ago gives
            // 36,000,000 < 86,400,000, so onDenied runs and the settings prompt follows. A
            // lastDeniedTime of 0 skips this branch.
            onDenied.run();
            promptOpenSettings(activity, message); // 提示打开设置界面
            return;
        }

        // 记录请求时间和原因
        saveRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The time is saved and the tip shown before the request starts, so the tip covers the
        // system dialog.
        recordRequest(message);

        // 请求权限
        long requestTime = System.currentTimeMillis();
        // The rationale always asks again; the theme callback makes the permission screen full
        // screen.
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}))).rationale((activity1, shouldRequest) -> shouldRequest.again(true)).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
                finishRequest();
                onGranted.run();
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                finishRequest();
                boolean foreverDeniedEmpty = !(permissionsDeniedForever.isEmpty());
                boolean deniedEmpty = !(permissionsDenied.isEmpty());
                // The settings prompt appears only when both lists are non-empty and the callback
                // arrives within 500 ms of requestTime. At 300 ms it shows; at 800 ms only
                // onDenied runs.
                if (foreverDeniedEmpty && deniedEmpty && (System.currentTimeMillis() - requestTime < 500)) {
                    showDeniedPermissionToast(PermissionRequestManager.this, activity, message);
                }
                onDenied.run();

            }
        }).theme(ScreenUtils::setFullScreen).request();
    }

    // 保存请求时间到 MMKV
    public void saveRequestTime(String key) {
        // The value is always written under the given key, but a field is updated only when the
        // key equals one of the two compared strings.
        long currentTime = System.currentTimeMillis();
        CrashReporter.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(key, currentTime);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastAskedTime = currentTime;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDeniedTime = currentTime;
        }
    }


    public void finishRequest() {
        permissionRecorder.cancelTip();
    }

    // 获取指定键保存的时间
    public long getRequestTime(String key) {
        // Returns 0 when nothing is stored under the key.
        return CrashReporter.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(key, 0);
    }

}
