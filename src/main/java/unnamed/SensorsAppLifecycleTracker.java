/*
 * Reports an app start event (state value 1) and an app end event (state value 2) to the Sensors
 * Data SDK, each at most once per cycle, using only static state. If an end is requested before
 * the start has been sent, it is held in endDeferred and sent right after the next start. For the
 * duration to be included, call setPrivacyAgreedTime and then recordAppDuration before
 * trackAppStart. Call reset to rearm both events.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * App 生命周期追踪，上报开启和关闭事件
 */
public class SensorsAppLifecycleTracker {
    public static String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static long privacyAgreedTimeMillis = 0L;
    private static long appDurationMillis = 0L;
    private static String splashAdPassState = "";

    // App 开启防抖
    private static AtomicBoolean startEventSent = new AtomicBoolean(false);
    private static AtomicBoolean endEventSent = new AtomicBoolean(false);
    // App 结束是否属于滞后数据
    public static final AtomicBoolean endDeferred = new AtomicBoolean(false);

    // 首页展示的页面
    private static String homePageType = "";
    private static String homePageUrl = "";


    /**
     * 记录 App 启动数据
     */
    public static void trackAppStart() {
        // Only the first call per cycle reports anything, and later calls do nothing until reset
        // clears the flag.
        if (startEventSent.compareAndSet(false, true)) {
            JSONObject data = buildEventProperties(1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), splashAdPassState);
                // Zero means recordAppDuration has not run since the last reset, so the key is
                // left out.
                if (appDurationMillis > 0L) {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appDurationMillis);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            trackEvent(data);

            // App 本次的开启事件被上报了，要判断有没有之前滞后的 App 结束数据也要上报
            if (endDeferred.compareAndSet(true, false)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // startEventSent is already true here, so trackAppEnd passes its guard and sends.
                // Clearing endDeferred first keeps the held end from being sent twice.
                trackAppEnd();
            }
        }
    }


    private static void trackEvent(final JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(new byte[]{},
                new byte[]{}), jsonObject);

        if (DeviceInfo4.getSoundState()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        }
    }

    /**
     * 记录 App 结束数据，开启事件尚未上报时先标记为滞后数据
     */
    public static void trackAppEnd() {
        // endEventSent stays false here, so the deferred end can still be sent once the start
        // event goes out.
        if (!startEventSent.get()) {
            endDeferred.set(true);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        if (endEventSent.compareAndSet(false, true)) {
            JSONObject data = buildEventProperties(2,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), homePageType);
                // The type is always written, even when empty, but the URL key is left out while
                // no URL has been set.
                if (!TextUtils.isEmpty(homePageUrl)) {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            homePageUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            trackEvent(data);
        }
    }

    /**
     * endDeferred, the privacy time, the splash state and the home page all survive a reset, so a
     * held end event still goes out after the next start.
     */
    public static void reset() {
        startEventSent.set(false);
        endEventSent.set(false);
        appDurationMillis = 0L;
    }

    public static void setHomePage(String homePageType, String homePageUrl) {
        SensorsAppLifecycleTracker.homePageType = homePageType;
        // An empty URL keeps the previous one, so this method cannot clear the URL.
        if (!TextUtils.isEmpty(homePageUrl)) {
            SensorsAppLifecycleTracker.homePageUrl = homePageUrl;
        }
    }

    public static JSONObject buildEventProperties(int activityStateValue, String activityState) {
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), activityState);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
            ConfigManager config = ConfigManager.getInstance();
            int mode;
            // 取不到或不大于 0 时默认为 1
            if (config == null || (mode = config.mode) <= 0) {
                // For example, a mode of -3 or a missing ConfigManager both report 1, while a mode
                // of 2 is sent unchanged.
                mode = 1;
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 计算同意隐私协议到现在的时长，只记录一次
     */
    public static void recordAppDuration() {
        // The difference is kept until reset. For example, agreement at 1,000 and a call at 6,000
        // give 5,000. If the privacy time was never set, the result is the whole current epoch
        // time.
        if (appDurationMillis == 0L) {
            appDurationMillis = System.currentTimeMillis() - privacyAgreedTimeMillis;
            String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + appDurationMillis;
        }
    }

    public static void setPrivacyAgreedTime(long agreePrivacyTimeMillis) {
        privacyAgreedTimeMillis = agreePrivacyTimeMillis;
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{})
                + agreePrivacyTimeMillis;
    }

    public static void setSplashAdPassState(String splashAdPassState) {
        String logText = StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAdPassState;
        SensorsAppLifecycleTracker.splashAdPassState = splashAdPassState;
    }
}
