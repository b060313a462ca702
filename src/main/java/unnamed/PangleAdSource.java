/*
 * Connects the TTAdSdk SDK to the AdRequest2 contract and reports each start attempt through
 * AdResultCallback. The initializing flag decides which init call really runs TTAdSdk.init and
 * start. Calls that arrive while a start is pending are parked in the callbacks set.
 * dispatchCallbacks is reached from both start outcomes and from the missing-app-id path; it
 * clears the flag and notifies the starting caller and each parked one. personalEnable pushes a
 * JSON config to the SDK, initWhenActivityStart asks for missing runtime permissions on the first
 * activity start, and PangleCustomController supplies device identifiers.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class PangleAdSource extends AdRequest2 {

    // Callbacks waiting for an init that is already in progress
    private final Set<AdResultCallback> callbacks = new HashSet<>();
    /**
     * Set by the init call that wins compareAndSet and reset by dispatchCallbacks after either
     * outcome. It therefore only blocks init calls that overlap a running start; a later call runs
     * the full init again.
     */
    private final AtomicBoolean initializing = new AtomicBoolean(false);
    // Missing permissions are asked for once, at the first activity start
    private boolean permissionCheckPending = true;

    /**
     * Static helper that the anonymous TTAdSdk.Callback uses to run dispatchCallbacks on the given
     * instance. The message and callback pass through unchanged.
     */
    public static void notifyCallback(PangleAdSource pangleAdSource, boolean success, String message, AdResultCallback adResultCallback) {
        long startTime = System.currentTimeMillis();
        pangleAdSource.dispatchCallbacks(success, message, adResultCallback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Builds a JSON array holding one object with two keys; the second key's value is picked by
     * recommend. jsonArray.put runs last in the try block, so if a put throws, the array stays
     * empty and "[]" is returned.
     */
    private String buildConfigJson(boolean recommend) {
        long startTime = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                    StringDecoder.decode(new byte[0],
                            new byte[0]));
            jsonObject.put(StringDecoder.decode(new byte[0], new byte[0]),
                    recommend ? StringDecoder.decode(new byte[0], new byte[0]) :
                            StringDecoder.decode(new byte[0], new byte[0]));
            jsonArray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String json = jsonArray.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return json;
    }

    /**
     * Checks four runtime permissions and collects the ones not granted. All of them are requested
     * in a single call with request code 1025, and nothing is requested when all four are granted.
     * The user's answer goes to the activity's onRequestPermissionsResult, not to this class.
     * Activity.checkSelfPermission needs API 23, which the caller's SDK_INT check ensures.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();
        List<String> missingPermissions = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[0],
                new byte[0]))
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[0],
                    new byte[0]));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[0],
                new byte[0]))
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[0],
                    new byte[0]));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[0],
                new byte[0]))
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[0],
                new byte[0]))
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(new byte[0], new byte[0]));
        }
        if (missingPermissions.size() > 0) {
            String[] permissions = new String[missingPermissions.size()];
            missingPermissions.toArray(permissions);
            activity.requestPermissions(permissions, 1025);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Resets the flag, notifies the caller's own callback, then notifies every parked callback
     * under the set's lock and empties the set. The flag is cleared before the lock is taken, so a
     * racing init call either gets into the set before it is drained, or sees the flag as false
     * and answers for itself.
     */
    private void dispatchCallbacks(boolean success, String message, AdResultCallback adResultCallback) {
        long startTime = System.currentTimeMillis();
        this.initializing.set(false);
        if (adResultCallback != null) {
            adResultCallback.onResult(success, message);
        }
        synchronized (this.callbacks) {
            try {
                if (this.callbacks.size() > 0) {
                    for (AdResultCallback next : this.callbacks) {
                        next.onResult(success, message);
                    }
                    // Emptying the set means each parked callback is told the result of exactly
                    // one start attempt.
                    this.callbacks.clear();
                }
            } catch (Throwable th) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139594L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                throw th;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean canCache(int adType) {
        long startTime = System.currentTimeMillis();
        // Only ad types 2, 4, 6, 8 and 12 are cacheable. For example, 4 gives true and 5 gives
        // false.
        boolean cacheable = adType == 2 || adType == 4 || adType == 6 || adType == 8 || adType == 12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return cacheable;
    }

    @Override
    public String getSourceType() {
        long startTime = System.currentTimeMillis();
        String sourceType = StringDecoder.decode(new byte[0], new byte[0]);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sourceType;
    }

    /**
     * Overload without a callback that forwards null. The caller can only learn the outcome later
     * through isReady.
     */
    @Override
    public void init(Context context, AdConfig adConfig) {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(null,
                StringDecoder.decode(new byte[0], new byte[0]));
        init(context, adConfig, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.initWhenActivityStart(activity);
        // The permission prompt runs at most once per instance and only on API 23 or higher. The
        // flag is cleared on every path, so devices below API 23 never check again either.
        if (this.permissionCheckPending && Build.VERSION.SDK_INT >= 23) {
            requestMissingPermissions(activity);
        }
        this.permissionCheckPending = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean isSupportAsynCallback() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    @Override
    public boolean isVideoAd(int adType) {
        long startTime = System.currentTimeMillis();
        // Ad types 2 and 5 count as video. Type 2 is both video and cacheable, while type 5 is
        // video but not cacheable.
        boolean videoAd = adType == 2 || adType == 5;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return videoAd;
    }

    @Override
    public void personalEnable(boolean enable) {
        long startTime = System.currentTimeMillis();
        String configJson = buildConfigJson(enable);
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(configJson)
                .build());
        AppLogger2.warn(null,
                getSourceType() + StringDecoder.decode(new byte[0],
                        new byte[0]) + enable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void init(Context context, AdConfig adConfig, AdResultCallback adResultCallback) {
        long startTime = System.currentTimeMillis();
        // Only the caller that switches the flag from false to true goes on to configure and start
        // the SDK. Any other caller takes this branch and returns without touching the SDK.
        if (!this.initializing.compareAndSet(false, true)) {
            // A losing call with a null callback simply returns; nothing is queued.
            if (adResultCallback != null) {
                // If the source already reports ready, success is delivered at once with a null
                // message and nothing is queued.
                if (isReady()) {
                    adResultCallback.onResult(true, (String) null);
                    AppLogger2.debug(null,
                            StringDecoder.decode(new byte[0], new byte[0]));
                } else {
                    synchronized (this.callbacks) {
                        try {
                            // The flag is checked again under the lock because dispatchCallbacks
                            // may have run since the compareAndSet failed. Queuing at that point
                            // would leave the callback waiting for a drain that has already
                            // happened.
                            if (this.initializing.get()) {
                                this.callbacks.add(adResultCallback);
                            } else {
                                // Init finished between the failed compareAndSet and the lock, so
                                // the callback gets the current readiness instead of being parked.
                                adResultCallback.onResult(isReady(), null);
                            }
                        } catch (Throwable th) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729139594L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            throw th;
                        }
                    }
                    AppLogger2.debug(null,
                            StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        AppLogger2.debug(null,
                StringDecoder.decode(new byte[0], new byte[0]));
        String sourceKey = StringDecoder.decode(new byte[0], new byte[0]);
        // The app id comes from getAppId first. If that is empty, the first entry of getAppIds for
        // this source key is used. For example, "" with a list of [a, b] resolves to a.
        String appId = adConfig.getAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = adConfig.getAppIds(sourceKey);
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }
        // With no app id at all, init fails at once. dispatchCallbacks also resets the flag, so a
        // later init call can try again.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.decode(new byte[0], new byte[0]);
            AppLogger2.error(null,
                    StringDecoder.decode(new byte[0],
                            new byte[0]));
            dispatchCallbacks(false, StringDecoder.decode(new byte[0],
                    new byte[0]), adResultCallback);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139594L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                return;
            }
            return;
        }
        // The SDK is set to use TextureView, title bar theme 1, notifications, multi-process
        // support and the config's debug flag. Direct downloads are limited to the network types
        // listed.
        TTAdConfig.Builder builder =
                new TTAdConfig.Builder().appId(appId).useTextureView(true).appName(adConfig.getAppName()).titleBarTheme(1).allowShowNotify(true)
                        .debug(adConfig.isDebug()).directDownloadNetworkType(4, 3, 5, 2)
                        .supportMultiProcess(true);
        // Device identifiers are supplied to the SDK through this controller instead of the SDK's
        // own lookups.
        builder.customController(new PangleCustomController(context, null));
        TTAdSdk.init(context, builder.build());
        // Start is asynchronous. Both outcomes go through notifyCallback, so the flag is reset and
        // the parked callbacks are flushed whether start succeeds or fails.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int req_id, String message) {
                long startTime = System.currentTimeMillis();
                // The error text is built from req_id and the SDK message. The same text goes to
                // the log, the caller's callback and every parked callback.
                String errorMessage = String.format(Locale.CHINA,
                        StringDecoder.decode(new byte[0],
                                new byte[0]), req_id, message);
                AppLogger2.error(null, errorMessage);
                PangleAdSource.notifyCallback(PangleAdSource.this, false, errorMessage, adResultCallback);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139593L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void success() {
                long startTime = System.currentTimeMillis();
                // initSucceed runs before any callback is notified, so the state it records is
                // already in place when callbacks or racing init calls look at readiness.
                PangleAdSource.this.initSucceed();
                AppLogger2.debug(null,
                        StringDecoder.decode(new byte[0], new byte[0]));
                PangleAdSource.notifyCallback(PangleAdSource.this, true, null, adResultCallback);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139593L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139594L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * TTCustomController passed to the SDK at init. Two of its hooks return false, and the device
     * identifiers are read from DeviceInfo5 and the AppCore data store.
     */
    public static final class PangleCustomController extends TTCustomController {
        private Context context;

        @Override
        public boolean alist() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139593L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }

        @Override
        public String getDevImei() {
            long startTime = System.currentTimeMillis();
            // The IMEI is looked up through DeviceInfo5 using the stored application context.
            String imei = DeviceInfo5.getImei(this.context);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139593L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return imei;
        }

        @Override
        public String getDevOaid()
        {
            long startTime = System.currentTimeMillis();
            // The OAID is read from the AppCore data store, not computed here, so it is only as
            // current as the stored value.
            String oaid = AppCore.getDataStore().getOaid();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139593L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return oaid;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139593L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }

        private PangleCustomController(Context context) {
            // Only the application context is kept, so an Activity passed in is not retained by
            // this controller.
            this.context = context.getApplicationContext();
        }

        public PangleCustomController(Context context, CustomControllerListener customControllerListener) {
            this(context);
        }
    }
}
