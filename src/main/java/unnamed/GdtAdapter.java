/*
 * Sets up a third-party ad SDK once and reports the outcome to any number of result callbacks.
 * init resolves an app id from the config or a header, applies global privacy and process
 * settings, then starts the SDK asynchronously. The start listener hands the result to the main
 * thread, where notifyCallbacks answers the caller's callback and every callback queued while the
 * start was running. The initStarted flag and the pendingCallbacks set are the state shared
 * between init and that completion path. The class also reports which ad types are cacheable or
 * video, and asks for runtime permissions on API 23 and later.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class GdtAdapter extends AdRequest2{
    /**
     * Overwritten by each init call that wins the initStarted guard; it stays null or empty until
     * then, and it is read by the log lines and getAppId.
     */
    private String appId;
    /**
     * True from the moment an init call wins compareAndSet until notifyCallbacks resets it,
     * whether the start succeeded or failed.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);
    // Callbacks that arrive while initialization is still running
    private final Set<AdResultCallback> pendingCallbacks = new HashSet<>();
    
    /**
     * Static accessor that the anonymous start listener uses to read the current app id; it may be
     * null before init has run.
     */
    public static String getAppId(GdtAdapter adapter)
    {
    	final long thisTime = System.currentTimeMillis();
        String result = adapter.appId;
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }
        
    @TargetApi(23)
    private void requestRequiredPermissions(Activity activity)
    {
    	final long thisTime = System.currentTimeMillis();
        // Collects only the permissions not yet granted, so the list holds between zero and three
        // entries.
        List permissions = new ArrayList();

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{},new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {

            permissions.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{},new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {

            permissions.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{},new byte[]{}))
                != PackageManager.PERMISSION_GRANTED) {

            permissions.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        // When nothing is missing, no permission request is made; otherwise every missing
        // permission goes out in one request, which the activity's result callback can tell apart
        // by code 1024.
        if (permissions.size() > 0) {
            String[] permissionArray = new String[permissions.size()];
            permissions.toArray(permissionArray);
            activity.requestPermissions(permissionArray, 1024);
        }
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Static bridge that lets the listener's helper methods reach the private notifyCallbacks.
     */
    public static void dispatchCallbacks(GdtAdapter adapter, boolean success, String message, AdResultCallback callback)
    {
    	final long thisTime = System.currentTimeMillis();
                adapter.notifyCallbacks(success, message, callback);
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    
    /**
     * Delivers one result to the direct callback first, then to each queued callback, and then
     * empties the queue. It runs on whichever thread calls it: the SDK paths post to the main
     * thread, but the empty-app-id path runs on init's caller.
     */
    private void notifyCallbacks(boolean success, String message, AdResultCallback callback)
    {
    	final long thisTime = System.currentTimeMillis();
        if (AppCore.isEnabled()) {
            boolean onMainThread = Looper.getMainLooper() != null
                    && Looper.getMainLooper().equals(Looper.myLooper());

            AppLogger2.info(
                    null,
                    this.getSourceType()
                            + StringDecoder.decode(new byte[]{},new byte[]{})
                            + appId 
                            + StringDecoder.decode(new byte[]{},new byte[]{}) 
                            + onMainThread);

        }

        // The flag is cleared before any callback runs, so an init call made from inside a
        // callback takes the full init path instead of being added to the set that is being
        // iterated.
        initStarted.set(false);
        if (callback != null) {
            callback.onResult(success, message);
        }
        Set<AdResultCallback> callbacks = pendingCallbacks;
        // Holds the same lock init uses when it queues a callback, so a callback cannot be added
        // halfway through the loop and missed.
        synchronized (callbacks) {
            if (pendingCallbacks.size() > 0) {
                for (AdResultCallback pending : pendingCallbacks) {
                    pending.onResult(success, message);
                }
                // Clearing the set ensures each queued callback receives exactly one result.
                pendingCallbacks.clear();
            }
        }
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    
    @Override
    public boolean canCache(int adType)
    {
    	final long thisTime = System.currentTimeMillis();
        // Only ad type 6 is cacheable; isVideoAd also treats 6 as video.
        boolean result = adType == 6;
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }

    @Override
    public String getSourceType() {
    	final long thisTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},new byte[]{});
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }

    @Override
    public int getVersionCode() {
    	final long thisTime = System.currentTimeMillis();
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
        // Fixed version code reported to the base class.
        return 30100;
    }

    @Override
    public String getVersionName() {
    	final long thisTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{},new byte[]{});
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }

    @Override
    public void init(Context context, AdConfig config)
    {
    	final long thisTime = System.currentTimeMillis();
                AppLogger2.debug(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        // With a null callback, the result only reaches callbacks that were queued by concurrent
        // init calls.
        this.init(context, config, (AdResultCallback) null);
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
    }


    @Override
    public void initWhenActivityStart(final Activity activity)
    {
    	final long thisTime = System.currentTimeMillis();
                super.initWhenActivityStart(activity);
        // checkSelfPermission and requestPermissions exist on Activity only from API 23, so older
        // devices skip the request.
        if (Build.VERSION.SDK_INT >= 23) {
            this.requestRequiredPermissions(activity);
        }
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    

    @Override
    public boolean isVideoAd(int adType)
    {
    	final long thisTime = System.currentTimeMillis();
        boolean result = adType == 6 || adType == 12;
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }

    
    
    /**
     * Logs the source type with the current app id and then returns that id.
     */
    public String logAndGetAppId()
    {
    	final long thisTime = System.currentTimeMillis();
                AppLogger2.info(null, getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + appId);
        String result = appId;
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }
    

    
    
    @Override
    public void personalEnable(boolean enabled)
    {
    	final long thisTime = System.currentTimeMillis();
                // Forwards the consent flag directly to the SDK's global privacy setting.
                GlobalSetting.setAgreePrivacyStrategy(enabled);
        AppLogger2.warn(null, getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}) + enabled);
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    
    @Override
    public void init(Context context, AdConfig config, final AdResultCallback callback)
    {
    	final long thisTime = System.currentTimeMillis();
        // Initialization already started: answer at once if ready, otherwise queue the callback
				if (!initStarted.compareAndSet(false, true)) {
            // On this path a null callback is simply dropped, because nothing else is waiting on
            // it.
            if (callback != null) {
                if (isReady()) {
                    callback.onResult(true, null);
                    AppLogger2.debug(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {
                    // A start is still running, so the callback waits in the set until
                    // notifyCallbacks drains it.
                    Set callbacks = pendingCallbacks;
                    synchronized (callbacks) {
                        pendingCallbacks.add(callback);
                    }
                    AppLogger2.debug(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }
        // The config's app id wins. Only if it is empty is the first value under the header key
        // used; for example, an empty config id with header values [a, b] yields a.
        String appIdKey = StringDecoder.decode(new byte[]{},new byte[]{});
        appId = config.getAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = config.getHeader(appIdKey);
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }
        // With no app id, failure is reported at once on the caller's thread, and notifyCallbacks
        // resets initStarted so a later call can try again.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.decode(new byte[]{},new byte[]{});
            AppLogger2.error(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            this.notifyCallbacks(false, StringDecoder.decode(new byte[]{},new byte[]{}), callback);
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }
        // Two privacy entries, both set to false, plus the install-status and multi-process
        // settings are applied before the SDK is initialized and started.
        Map<String, Boolean> privacyInfo = new HashMap<String, Boolean>();
        privacyInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        privacyInfo.put(StringDecoder.decode(new byte[]{},new byte[]{}), false);
        GlobalSetting.setAgreeReadPrivacyInfo(privacyInfo);
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        MultiProcessFlag.setMultiProcess(true);
        // start reports through the listener, so init returns before any callback fires, with
        // initStarted still true; calls in the meantime are queued.
        GDTAdSdk.initWithoutStart(context, appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            // Records success on the base class before any callback runs, then delivers true with
            // no message.
            private void dispatchSuccess(AdResultCallback resultCallback)
            {
            	final long thisTime = System.currentTimeMillis();
                initSucceed();
                GdtAdapter.dispatchCallbacks(GdtAdapter.this, true, null, resultCallback);
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
            }

            // Unlike the success path, this one does not call initSucceed; it only passes the
            // failure message on.
            private void dispatchFailure(String message, AdResultCallback resultCallback)
            {
            	final long thisTime = System.currentTimeMillis();
                GdtAdapter.dispatchCallbacks(GdtAdapter.this, false, message, resultCallback);
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
            }

            @Override
            public void onStartSuccess() {
            	final long thisTime = System.currentTimeMillis();
				// The thread check decides both what is logged and whether the dispatch can run
				// inline or must be posted.
				boolean onMainThread = Looper.getMainLooper() != null
                        && Looper.getMainLooper().equals(Looper.myLooper());
                AppLogger2.info(null, getSourceType()
                        + StringDecoder.decode(new byte[]{},new byte[]{}) 
                        + getAppId(GdtAdapter.this) 
                        + StringDecoder.decode(new byte[]{},new byte[]{}) 
                        + onMainThread);
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        dispatchSuccess(callback);
                    }
                };
                // Callbacks are always delivered on the main thread
                if (onMainThread) {
                    task.run();
                } else {
                    ThreadUtils3.postToMainThread(task);
                }
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
            }

            @Override
            public void onStartFailed(Exception error) {
            	final long thisTime = System.currentTimeMillis();
				final boolean onMainThread = Looper.getMainLooper() != null
                        && Looper.getMainLooper().equals(Looper.myLooper());

                // The same string serves as the error log text and as the failure message passed
                // to every callback.
                final String message = getSourceType()
                         + StringDecoder.decode(new byte[]{},new byte[]{}) 
                         + getAppId(GdtAdapter.this) 
                         + StringDecoder.decode(new byte[]{},new byte[]{}) 
                         + onMainThread;

                AppLogger2.error(null,message);
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        dispatchFailure(message, callback);
                    }
                };
                // Failure follows the same main-thread delivery rule as success.
                if (onMainThread) {
                    task.run();
                } else {
                    ThreadUtils3.postToMainThread(task);
                }
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
            }
        });
if(System.currentTimeMillis() - thisTime > 1717729139654L){System.out.println(System.currentTimeMillis() - thisTime + unnamed.StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    

    
}
