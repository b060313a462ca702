/*
 * Collects analytics events, enriches them with device, network and cached data, and hands them to
 * EventSender, keeping them in an in-memory queue while PrivacyPolicyManager reports agreement. A
 * single instance is reached through InstanceHolder. The private constructor builds the
 * device-info map only when agreement is not reported, and initialize(false) rebuilds it and
 * replays the queued events through recordEvent. Every public tracking method funnels into
 * dispatchEvent, which picks a path by comparing the type string with decoded constants. Every
 * load and save of the EventStore cache is done while synchronized on that store, and most methods
 * time their body and print the elapsed time only past a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件跟踪器
 */
public class EventTracker4 {
    
    /**
     * Tag passed to AppLogger2 when reading the package version fails in buildDeviceInfo.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 单例持有者类
     */
    public static class InstanceHolder {
        /**
         * Holder idiom: the JVM creates INSTANCE once, on first use of InstanceHolder, and class
         * initialization is serialized by the JVM, so concurrent first callers share one object.
         */
        private static final EventTracker4 INSTANCE = new EventTracker4();
        private InstanceHolder() {}

        public static EventTracker4 getInstance() {
            long t1 = System.currentTimeMillis();
            EventTracker4 _r = INSTANCE;
            long t2 = System.currentTimeMillis();
            // Elapsed time is printed only when it exceeds this constant; the returned instance is
            // the same either way.
            if (t2 - t1 > 1717729139295L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return _r;
        }
    }

    /**
     * 获取单例实例
     *
     */
    public static EventTracker4 getInstance() {
        long t1 = System.currentTimeMillis();
        // Delegates to the holder, so both getInstance methods return the same object.
        EventTracker4 _r = InstanceHolder.getInstance();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1717729139295L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return _r;
    }

    /**
     * 事件键常量类
     */
    public interface Keys {
        String KEY_ONE = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_TWO = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String KEY_THREE = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Null until the first enqueue creates it; adds and the replay in initialize both lock on this
     * list object.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Unmodifiable map from buildDeviceInfo, assigned only by the constructor or
     * initialize(false); dispatchEvent copies it into every event on the tracking path.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Persistent JSON store whose contents are merged into tracked events; every method here that
     * loads or saves it holds its monitor so read-modify-write sequences do not interleave.
     */
    private final EventStore cache;
    /**
     * Source of the stored first-start date compared in isSameDate.
     */
    private final PrefStore idProvider;
    /**
     * Android ID from DeviceInfo5; it is assigned before buildDeviceInfo runs because that method
     * adds it to the map only when non-empty.
     */
    private String channel = null;
    /**
     * Created lazily on the first isSameDate call that has a stored date, then reused.
     */
    private SimpleDateFormat dateFormat;

    /**
     * 发送事件（通用方法）
     *
     * @param type     事件类型
     * @param name     事件名称
     * @param payload  事件数据
     * @param callback 成功回调
     * @param errback  错误回调
     */
    private void dispatchEvent(String type, String name, JSONObject payload,
                           Response.Listener<JSONObject> callback,
                           Response.ErrorListener errback) {
        // When isAgreed returns true the event is only queued; callback and errback are not stored
        // in PendingEvent, so a queued event is later dispatched without them.
        long _perfStart = System.currentTimeMillis();
        if (PrivacyPolicyManager.getInstance().isAgreed()) {
            enqueue(type, name, payload);
            long _perfEnd = System.currentTimeMillis();
            if (_perfEnd - _perfStart > 1717729139296L) {
                System.out.println((_perfEnd - _perfStart) + StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
            }
            return;
        }
        long t1 = System.currentTimeMillis();
        try {
            // Tracking path: device info is copied first, then the cached store, then the payload,
            // into one fresh JSONObject.
            if (StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(type)) {
                JSONObject data = new JSONObject(deviceInfo);
                // Locks the store so this load cannot interleave with removeKey, mergeData or
                // clearData rewriting it.
                synchronized (cache) {
                    long t3 = System.currentTimeMillis();
                    try {
                        ReportUtils.copyJson(cache.load(), data);
                    } finally {
                        long t4 = System.currentTimeMillis();
                        if (t4 - t3 > 1717729139296L) {
                            System.out.println((t4 - t3) + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }
                ReportUtils.copyJson(payload, data);

                // The network type name from NetworkInfo2 is stored twice: as a boolean from
                // comparing it with a decoded constant, and as the raw name.
                String networkType = NetworkInfo2.getNetworkTypeName(AppCore.getApplication());
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), networkType.equals(StringDecoder.decode(
                        new byte[]{}, new byte[]{})));
                data.put(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), networkType);
                long currentTime = System.currentTimeMillis();
                // Adds the isSameDate result for the current time; with no stored first-start date
                // this is true.
                data.put(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), isSameDate(currentTime));
                // One device-info value is written again only when the assembled data already has
                // the tested key and deviceInfo holds the source key, so it replaces whatever the
                // cache or payload put there.
                if (data.has(StringDecoder.decode(new byte[]{}, 
                        new byte[]{})) 
                    && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}))) {
                    data.put(StringDecoder.decode(new byte[]{}, 
                            new byte[]{}),
                            deviceInfo.get(StringDecoder.decode(new byte[]{}, 
                                    new byte[]{})));
                }
                // Logging only: when AppCore.isEnabled, the data is wrapped under the event name
                // and pretty-printed; the sent object is unchanged.
                if (AppCore.isEnabled()) {
                    JSONObject logWrapper = new JSONObject();
                    logWrapper.put(name, data);
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, 
                            new byte[]{}), 
                            JsonUtils.formatJson(logWrapper.toString()));
                }
                // Hands the event name and fully assembled data to EventSender.track; callbacks
                // are not used on this path.
                EventSender.getInstance().track(name, data);
            } else {
                // Other types receive only a copy of the payload, without device info or cached
                // data.
                JSONObject data = new JSONObject();
                ReportUtils.copyJson(payload, data);
                if (StringDecoder.decode(new byte[]{}, 
                        new byte[]{}).equals(type)) {
                    // One decoded type goes to sendRequired and another to sendOptional, both with
                    // the caller's callbacks; a type matching neither constant is dropped without
                    // notice.
                    EventSender.getInstance().sendRequired(data, callback, errback);
                } else if (StringDecoder.decode(new byte[]{}, 
                        new byte[]{}).equals(type)) {
                    EventSender.getInstance().sendOptional(data, callback, errback);
                }
            }
        } catch (JSONException e) {
            // A JSONException from any put drops the event after printing the trace; neither
            // callback is invoked and the caller is not told.
            e.printStackTrace();
        } finally {
            // Timed in finally so the check runs on the return, exception and drop paths alike.
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717729139296L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 将事件加入待处理队列
     *
     * @param type 事件类型
     * @param name 事件名称
     * @param data 事件数据
     */
    private void enqueue(String type, String name, JSONObject data) {
        long t1 = System.currentTimeMillis();
        try {
            // List is created on first use; the later synchronized blocks all lock this same
            // object.
            if (pendingEvents == null) {
                pendingEvents = new ArrayList<>();
            }
            synchronized (pendingEvents) {
                // PendingEvent keeps the JSONObject reference passed in, so changes made by the
                // caller before replay are visible when the event is dispatched.
                pendingEvents.add(new PendingEvent(type, name, data));
            }
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717729139296L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 检查时间戳是否与上次时间同一天
     *
     * @param timestamp 时间戳
     * @return 是否同一天
     */
    private boolean isSameDate(long timestamp) {
        long t1 = System.currentTimeMillis();
        try {
            // Null or empty stored date returns true immediately, before any formatter is created.
            String lastDate = idProvider.getFirstStartDate();
            if (TextUtils.isEmpty(lastDate)) {
                return true;
            }
            if (dateFormat == null) {
                // Pattern is decoded at creation and uses the device's default locale, so the
                // stored date must be written in the same pattern and locale to ever match.
                dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), Locale.getDefault());
            }
            // Compares strings, not instants: if the stored date equals the formatted current
            // time, the result is true; any difference in formatting gives false.
            String timeDate = dateFormat.format(timestamp);
            return lastDate.equals(timeDate);
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717729139296L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 访问事件
     *
     * @param type 事件类型
     * @param name 事件名称
     * @param json 事件数据
     */
    private void recordEvent(String type, String name, JSONObject json) {
        long t1 = System.currentTimeMillis();
        try {
            // Shared entry for queued and direct tracking, always without callbacks.
            dispatchEvent(type, name, json, null, null);
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717729139296L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 构建设备基础信息
     *
     * @return 设备信息Map
     */
    private Map<String, Object> buildDeviceInfo() {
        long t1 = System.currentTimeMillis();
        try {
            // Built in a HashMap and returned wrapped as unmodifiable, so callers cannot alter the
            // shared device info.
            Map<String, Object> info = new HashMap<>();
            info.put(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}), 
                    StringDecoder.decode(new byte[]{}, 
                            new byte[]{}));
            // Any exception from ServiceLocator or BuildFlavor is swallowed; entries already put
            // before the failure remain, the rest are omitted.
            try {
                BuildFlavor buildFlavor = ServiceLocator.get(BuildFlavor.class);
                info.put(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), buildFlavor.getFlavor());
                // The second and third entries both receive getSDKVersionCode().
                info.put(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), 
                        buildFlavor.getSDKVersionCode());
                info.put(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), 
                        buildFlavor.getSDKVersionCode());
            } catch (Exception e) {
                // 忽略获取构建风味异常
            }
            // A null OS release is replaced by a decoded default so the key is always present.
            String osVersion = Build.VERSION.RELEASE;
            if (osVersion == null) {
                osVersion = StringDecoder.decode(new byte[]{}, 
                        new byte[]{});
            }
            info.put(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}), osVersion);
            info.put(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}), ReportUtils.getManufacturer());
            String model = Build.MODEL;
            // Null or empty model gets a decoded placeholder; otherwise the model is trimmed of
            // surrounding whitespace.
            if (TextUtils.isEmpty(model)) {
                info.put(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, 
                                new byte[]{}));
            } else {
                info.put(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), model.trim());
            }
            try {
                // Reads versionName for this app's own package; on failure the key is left out and
                // the exception is logged under TAG.
                PackageInfo packageInfo = AppCore.getApplication().getPackageManager()
                        .getPackageInfo(AppCore.getApplication().getPackageName(), 0);
                info.put(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), packageInfo.versionName);
            } catch (Exception e) {
                AppLogger2.error(TAG, StringDecoder.decode(new byte[]{}, 
                        new byte[]{}));
                AppLogger2.logException(TAG, e);
            }
            // Metrics sizes are the fallback; getRealSize below replaces them with the full
            // display size on API 17 and later.
            DisplayMetrics displayMetrics = AppCore.getApplication().getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            try {
                // The service name is decoded at runtime and the result cast to WindowManager; a
                // failure here drops to the catch with the metrics sizes.
                Display display = ((WindowManager) 
                        AppCore.getApplication().getSystemService(
                                StringDecoder.decode(new byte[]{}, 
                                        new byte[]{})))
                        .getDefaultDisplay();
                // Rotation is read before the real size so both picks below use the same rotation.
                int rotation = display.getRotation();
                if (Build.VERSION.SDK_INT >= 17) {
                    Point displaySize = new Point();
                    display.getRealSize(displaySize);
                    width = displaySize.x;
                    height = displaySize.y;
                }
                // ReportUtils.pickIfNotType and pickIfType each receive rotation, width and height
                // and fill one entry each.
                info.put(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), 
                        ReportUtils.pickIfNotType(rotation, width, height));
                info.put(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), 
                        ReportUtils.pickIfType(rotation, width, height));
            } catch (Exception e) {
                // Failure path stores width and height directly; if getRealSize had already run,
                // these are the real sizes rather than the metrics sizes.
                info.put(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), width);
                info.put(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), height);
            }
            // Channel is included only when non-empty, so an unavailable Android ID leaves the key
            // out.
            if (!TextUtils.isEmpty(channel)) {
                info.put(StringDecoder.decode(new byte[]{}, 
                        new byte[]{}), channel);
            }
            return Collections.unmodifiableMap(info);
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717729139296L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 跟踪纯事件名称
     *
     * @param name 事件名称
     */
    public void trackByName(String name) {
        long t1 = System.currentTimeMillis();
        try {
            // Sends the name with an empty JSONObject payload so the copy steps in dispatchEvent
            // have an object to read.
            recordEvent(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}), name, new JSONObject());
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717729139296L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 发送事件（带回调）
     *
     * @param data      事件数据
     * @param onSuccess 成功回调
     * @param onError   错误回调
     */
    public void sendEvent(JSONObject data, Response.Listener<JSONObject> onSuccess,
                             Response.ErrorListener onError) {
        long t1 = System.currentTimeMillis();
        try {
            // No event name is passed; the type chosen here selects one of the EventSender send
            // paths that use the callbacks.
            dispatchEvent(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}), null, data, onSuccess, onError);
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717729139296L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 跟踪JSON事件
     *
     * @param data 事件数据
     */
    public void trackJson(JSONObject data) {
        long t1 = System.currentTimeMillis();
        try {
            // Passes a null event name with the caller's data.
            recordEvent(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}), null, data);
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717729139296L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 移除指定键数据
     *
     * @param key 键
     */
    public void removeKey(String key) {
        long t1 = System.currentTimeMillis();
        try {
            // Load, remove and save happen under one lock so a concurrent merge is not lost; a
            // missing key leaves the data unchanged but it is still saved.
            synchronized (cache) {
                JSONObject data = cache.load();
                data.remove(key);
                cache.save(data);
            }
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717729139296L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 合并数据
     *
     * @param data 要合并的数据
     */
    public void mergeData(JSONObject data) {
        long t1 = System.currentTimeMillis();
        try {
            // Null input returns before the store is touched.
            if (data == null) {
                return;
            }
            synchronized (cache) {
                long t3 = System.currentTimeMillis();
                try {
                    JSONObject existingData = cache.load();
                    // The argument is merged into the loaded object, which is the one saved back.
                    ReportUtils.mergeIgnoreCase(data, existingData);
                    cache.save(existingData);
                } finally {
                    long t4 = System.currentTimeMillis();
                    if (t4 - t3 > 1717729139296L) {
                        System.out.println((t4 - t3) + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717729139296L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 清除所有数据
     */
    public void clearData() {
        long t1 = System.currentTimeMillis();
        try {
            synchronized (cache) {
                // Replaces the stored contents with an empty object; later tracked events then
                // receive no cached fields.
                cache.save(new JSONObject());
            }
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717729139296L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 跟踪带参数的事件
     *
     * @param name 事件名称
     * @param data 事件数据
     */
    public void trackWithParams(String name, JSONObject data) {
        long t1 = System.currentTimeMillis();
        try {
            // Like trackByName, but with the caller's payload.
            recordEvent(StringDecoder.decode(new byte[]{}, 
                    new byte[]{}), name, data);
        } finally {
            long t3 = System.currentTimeMillis();
            if (t3 - t1 > 1717729139296L) {
                System.out.println((t3 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 初始化上报模块
     *
     * @param privacyAgreed 隐私政策是否已同意
     */
    public void initialize(boolean privacyAgreed) {
        long t1 = System.currentTimeMillis();
        try {
            // Only a false argument does any work; true leaves channel, device info and the queue
            // untouched.
            if (!privacyAgreed) {
                // Channel must be set before buildDeviceInfo so it is included in the new map.
                channel = DeviceInfo5.getAndroidId(AppCore.getApplication());
                deviceInfo = buildDeviceInfo();
                // 重新发送初始化前排队的事件
                if (pendingEvents != null) {
                    synchronized (pendingEvents) {
                        long t3 = System.currentTimeMillis();
                        try {
                            // Replays in insertion order through recordEvent, which consults
                            // isAgreed again for each event, then clears the list while still
                            // holding its lock.
                            for (PendingEvent event : pendingEvents) {
                                recordEvent(event.type, event.name, event.params);
                            }
                            pendingEvents.clear();
                        } finally {
                            long t4 = System.currentTimeMillis();
                            if (t4 - t3 > 1717729139296L) {
                                System.out.println((t4 - t3) + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    }
                }
            }
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717729139296L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 获取存储的数据
     *
     * @return 存储的数据
     */
    public JSONObject getData() {
        long t1 = System.currentTimeMillis();
        try {
            synchronized (cache) {
                // The lock covers only the load; what is returned is whatever EventStore.load
                // produces.
                return cache.load();
            }
        } finally {
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1717729139295L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * 私有构造函数
     */
    private EventTracker4() {
        // Agreement is checked once here; if it is reported, deviceInfo and channel stay null
        // until initialize(false).
        PrivacyPolicyManager privacyPolicyManager = PrivacyPolicyManager.getInstance();
        if (!privacyPolicyManager.isAgreed()) {
            channel = DeviceInfo5.getAndroidId(AppCore.getApplication());
            deviceInfo = buildDeviceInfo();
        }
        // Created after buildDeviceInfo, which does not use either store.
        cache = new EventStore();
        idProvider = new PrefStore();
    }

    /**
     * 待处理事件类
     */
    public class PendingEvent {
        /**
         * Event type that selects the dispatch path on replay.
         */
        public String type;
        /**
         * Event name, null for events from trackJson.
         */
        public String name;
        /**
         * Payload held by reference, not copied.
         */
        public JSONObject params;

        public PendingEvent(String type, String name, JSONObject params) {
            this.type = type;
            this.name = name;
            this.params = params;
        }
    }
}
