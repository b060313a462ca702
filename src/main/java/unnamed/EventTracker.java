package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件追踪门面类。
 * <p>
 * 提供广告事件、状态变更事件、用户行为事件以及自定义事件的统一上报入口。
 * 支持延迟上报缓存。
 * 全局使用单例模式（双重检查锁定）。
 */
public class EventTracker {

    // 延迟上报缓存列表
    private List<PendingEvent> pendingEvents;
    // 下一次上报时使用的扩展参数（一次性消费）
    private static volatile String pendingExtra;

    /**
     * 将事件名和参数封装为延迟上报缓存条目
     *
     * @param eventName 事件名称
     * @param params 事件参数
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject params;

        public PendingEvent(String eventName, JSONObject params) {
            this.eventName = eventName;
            this.params = params;
        }
    }

    // 应用上下文，确保使用 Application Context 避免内存泄漏
    private Context context;
    // 事件上报模块
    private EventTracker2 eventStore;
    // 单例实例
    private static EventTracker instance;

    /**
     * 私有构造函数，初始化事件上报模块。
     *
     * @param context 应用上下文
     */
    private EventTracker(Context context) {
        this.context = context.getApplicationContext();
        this.eventStore = new EventTracker2(this.context);
    }

    /**
     * 判断给定时间戳与当前时间是否处于一年中的同一天。
     * 用于 {@link #trackUrlClick} 判断跨天。
     *
     * @param timestamp 待判断的时间戳
     * @return true 表示同一天，false 表示跨天
     */
    private boolean isSameDay(long timestamp) {
        Calendar today = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timestamp);
        return today.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 将事件缓存到延迟上报列表中。
     * 等待 {@link #flushPendingEvents(boolean)} 批量上报。
     *
     * @param eventName 事件名
     * @param params 事件参数
     */
    private synchronized void cachePending(String eventName, JSONObject params) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, params));
    }

    /**
     * 获取事件追踪器单例实例。
     * 使用双重检查锁定（DCL）实现线程安全的延迟初始化。
     *
     * @param context 应用上下文
     * @return 单例实例
     */
    public static EventTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker(context);
                }
            }
        }
        return instance;
    }

    /**
     * 设置下一次事件上报时携带的扩展参数。
     * 在 {@link #trackWithPendingExtra} 中使用后清空。
     *
     * @param extra 扩展参数
     */
    public static void setPendingExtra(String extra) {
        pendingExtra = extra;
    }

    /**
     * 将两个参数值注入到 JSON 事件的子对象中。
     *
     * @param eventJson 原始事件 JSON 字符串
     * @param firstValue 第一个注入值
     * @param secondValue 第二个注入值
     * @return 注入后的事件 JSON 字符串，解析失败时返回原字符串
     */
    public static String injectParams(String eventJson, String firstValue, String secondValue) {
        try {
            JSONObject root = new JSONObject(eventJson);
            // 获取或创建子对象
            JSONObject extraObj = root.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extraObj == null) {
                extraObj = new JSONObject();
                root.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraObj);
            }
            extraObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            extraObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            return root.toString();
        } catch (Exception e) {
            // JSON 解析异常时返回原字符串
            e.printStackTrace();
            return eventJson;
        }
    }

    /**
     * 将广告网络标识字符串解析为 {@link UROIAdEnum.ADN} 枚举。
     *
     * @param value 广告网络标识
     * @return 对应的广告网络枚举，未识别时返回 other
     */
    private UROIAdEnum.ADN parseAdNetwork(String value) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            return UROIAdEnum.ADN.bytedance_pangle;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            return UROIAdEnum.ADN.gdt;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)) {
            return UROIAdEnum.ADN.baidu;
        } else {
            return UROIAdEnum.ADN.other;
        }
    }

    /**
     * 追踪广告事件（扩展版本）。
     * 委托给 {@link ReportManagerImpl} 执行实际上报。
     *
     * @param eventType 事件类型
     * @param posId 广告位 ID
     * @param adType 广告类型
     * @param second 整数参数
     * @param extra 扩展参数（可为 null）
     */
    public void trackEvent(String eventType, String posId, String adType, int second, @Nullable Map<String, Object> extra) {
        ReportManagerImpl.getInstance(context)
            .reportStart(eventType, posId, adType, second, extra);
    }

    /**
     * 追踪广告事件（简化版本）。
     * 构建事件 JSON 对象，包含整数参数、广告信息、事件类型、事件值、当前城市和时长，
     * 然后通过 {@link #dispatchEvent} 分发事件。
     *
     * @param code 事件携带的整数参数
     * @param adInfo 广告信息模型
     * @param eventType 事件类型
     * @param eventValue 事件关联值
     * @param duration 事件时长，>0 时附加到 JSON
     * @param extra 额外参数 Map，可为 null
     */
    public void trackAdEvent(int code, TextWrapper adInfo, String eventType, String eventValue, long duration, Map<String, Object> extra) {
        try {
            JSONObject eventJson = new JSONObject();
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getContent());
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventValue);
            // 获取当前城市信息
            UserInfo user = ServiceLocator.get(UserApi.class).getUserInfo();
            String city = user != null ? user.getCurrentCity() : null;
            eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);

            // 仅当 duration > 0 时才写入
            if (duration > 0) {
                eventJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            }
            // 追加所有额外参数到事件 JSON 顶层
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    eventJson.put(entry.getKey(), entry.getValue());
                }
            }

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 追踪状态变更事件。
     * 构建状态事件 JSON，包含状态码、两个字符串参数和可选的附加消息。
     *
     * @param fromStatus 状态码
     * @param toStatus 目标状态
     * @param phase 业务阶段名
     * @param message 附加消息（可为空）
     */
    public void trackStatus(int fromStatus, String toStatus, String phase, String message) {
        try {
            JSONObject statusJson = new JSONObject();
            statusJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fromStatus);
            statusJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), toStatus);
            statusJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), phase);

            // 仅在消息非空时写入
            if (!TextUtils.isEmpty(message)) {
                statusJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            }

            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), statusJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 追踪带时长的事件。
     * 构建包含事件名和时长的 JSON。
     *
     * @param eventType 事件类型
     * @param duration 时长
     */
    public void trackDuration(String eventType, long duration) {
        try {
            JSONObject perfJson = new JSONObject();
            perfJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            perfJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), perfJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 追踪自定义事件（JSON 对象版本）。
     * 将事件名注入到 JSON 对象中后分发，若 JSON 为 null 则创建新对象。
     *
     * @param eventType 事件类型
     * @param eventJson 事件参数 JSON 对象，可为 null
     */
    public void trackJson(String eventType, JSONObject eventJson) {
        try {
            JSONObject customJson = eventJson == null ? new JSONObject() : eventJson;
            customJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), customJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 事件分发决策中心。
     * 根据 ConfigProvider.shouldCache() 结果选择分发路径：
     * <ul>
     *   <li>shouldCache=true：缓存到 pendingEvents，等待稍后批量上报</li>
     *   <li>shouldCache=false：交给 EventTracker2 上报</li>
     * </ul>
     *
     * @param eventName 事件名称
     * @param params 事件参数 JSON，可为 null
     */
    public void dispatchEvent(String eventName, JSONObject params) {
        if (((ConfigProvider) ServiceLocator.get(BuildFlavor.class)).shouldCache()) {
            // 缓存模式：加入 pendingEvents，等待 flushPendingEvents 批量处理
            cachePending(eventName, params);
        } else {
            // 直接上报模式
            eventStore.sendAsync(eventName, params);
        }
    }

    /**
     * 追踪广告事件，交给 {@link ReportManagerImpl#reportEvent} 上报。
     *
     * @param adInfo 广告信息模型
     * @param adType 广告类型
     * @param posId 广告位 ID
     * @param second 整数参数
     * @param extra 扩展参数（可为 null）
     */
    public void trackAdRequest(TextWrapper adInfo, String adType, String posId,
                                int second, @Nullable Map<String, Object> extra) {
        ReportManagerImpl.getInstance(context)
            .reportEvent(adInfo, adType, posId, second, extra);
    }

    /**
     * 追踪广告事件，交给 {@link ReportManagerImpl#reportLoad} 上报。
     *
     * @param adInfo 广告信息模型
     * @param adType 广告类型
     * @param posId 广告位 ID
     * @param second 整数参数
     * @param extra 扩展参数（可为 null）
     */
    public void trackAdShow(TextWrapper adInfo, String adType, String posId,
                             int second, @Nullable Map<String, Object> extra) {
        ReportManagerImpl.getInstance(context)
            .reportLoad(adInfo, adType, posId, second, extra);
    }

    /**
     * 构建固定内容的事件 JSON，交给 ConfigProvider 上报。
     */
    public void trackPresetEvent() {
        JSONObject presetJson = new JSONObject();
        try {
            presetJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            presetJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator.get(BuildFlavor.class)
            .report(StringDecoder.decode(new byte[]{}, new byte[]{}), presetJson);
    }

    /**
     * 追踪广告事件，交给 {@link ReportManagerImpl#reportClick} 上报。
     *
     * @param adInfo 广告信息模型
     * @param adType 广告类型
     * @param posId 广告位 ID
     * @param second 整数参数
     * @param extra 扩展参数（可为 null）
     * @param additional 第二组扩展参数
     */
    public void trackAdError(TextWrapper adInfo, String adType, String posId,
                              int second, @Nullable Map<String, Object> extra,
                              Map<String, Object> additional) {
        ReportManagerImpl.getInstance(context)
            .reportClick(adInfo, adType, posId, second, extra, additional);
    }

    /**
     * 追踪广告事件，交给 {@link ReportManagerImpl#reportShow} 上报。
     *
     * @param adInfo 广告信息模型
     * @param adType 广告类型
     * @param posId 广告位 ID
     * @param second 整数参数
     * @param extra 扩展参数（可为 null）
     * @param additional 第二组扩展参数
     */
    public void trackAdClick(TextWrapper adInfo, String adType, String posId,
                              int second, @Nullable Map<String, Object> extra,
                              Map<String, Object> additional) {
        ReportManagerImpl.getInstance(context)
            .reportShow(adInfo, adType, posId, second, extra, additional);
    }

    /**
     * 追踪带携带整数参数的完整事件。
     *
     * @param code 事件携带的整数参数
     * @param adInfo 广告信息
     * @param eventType 事件类型
     * @param eventValue 事件关联值
     * @param extra 扩展参数
     */
    public void trackFullEvent(int code, String adInfo, String eventType,
                                String eventValue, String extra) {
        ReportManagerImpl.getInstance(context)
            .reportWithCallbacks(code, adInfo, eventType, eventValue, extra);
    }

    /**
     * 追踪自定义事件（JSON 对象版本）。
     * 将事件名注入到 JSON 对象中后分发，若 JSON 为 null 则创建新对象。
     *
     * @param eventType 事件类型
     * @param params 事件参数 JSON 对象，可为 null
     */
    public void trackWithObject(String eventType, JSONObject params) {
        try {
            JSONObject objParams = params == null ? new JSONObject() : params;
            objParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), objParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 追踪带扩展参数的事件。
     *
     * @param eventType 事件类型
     * @param extra 扩展参数
     */
    public void trackWithExtra(String eventType, String extra) {
        try {
            JSONObject extraEvent = new JSONObject();
            extraEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            if (!TextUtils.isEmpty(extra)) {
                extraEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extraEvent);
            // 同时交给 ReportManager 单例执行额外上报
            ReportManager.getInstance().report(context, StringDecoder.decode(new byte[]{}, new byte[]{}), extraEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分发不带参数的事件。
     */
    public void trackEmpty() {
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    /**
     * 追踪仅包含事件名称的简单事件。
     *
     * @param eventType 事件类型
     */
    public void trackEventName(String eventType) {
        try {
            JSONObject nameEvent = new JSONObject();
            nameEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), nameEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 使用 ParamsBuilder 构建参数，交给 LocalCacheManager 保存。
     */
    public void uploadLocalData() {
        LocalCacheManager.getInstance(context).save(new ParamsBuilder().build());
    }

    /**
     * 追踪 Map 类型的自定义事件。
     *
     * @param eventType 事件类型
     * @param params 事件参数 Map
     */
    public void trackMap(String eventType, Map<?, ?> params) {
        try {
            JSONObject objParams = params == null ? null : new JSONObject(params);
            dispatchEvent(eventType, objParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 追踪带键值对的简单事件。
     *
     * @param key 参数键
     * @param valueFormat 参数值
     */
    public void trackPair(String key, String valueFormat) {
        JSONObject pairJson = new JSONObject();
        try {
            pairJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            pairJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), valueFormat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), pairJson);
    }

    /**
     * 追踪事件，并附带由 {@link #setPendingExtra} 设置的扩展参数（使用后清空）。
     *
     * @param eventType 事件类型
     */
    public void trackWithPendingExtra(String eventType) {
        try {
            JSONObject extraEvent = new JSONObject();
            extraEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            if (!TextUtils.isEmpty(pendingExtra)) {
                extraEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingExtra);
                pendingExtra = null;
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), extraEvent);
            // 同时交给 ReportManager 单例执行额外上报
            ReportManager.getInstance().report(context, StringDecoder.decode(new byte[]{}, new byte[]{}), extraEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新所有待上报事件。
     * 仅当 force 为 false 时：遍历 {@link #pendingEvents} 中的缓存事件，逐一调用 {@link #dispatchEvent} 分发，
     * 然后清空缓存列表，并调用 LocalCacheManager.flush()。
     */
    public synchronized void flushPendingEvents(boolean force) {
        if (!force) {
            // 第一步：遍历缓存列表上报所有 pending 事件
            if (pendingEvents != null) {
                for (PendingEvent event : pendingEvents) {
                    dispatchEvent(event.eventName, event.params);
                }
                // 清空缓存列表
                pendingEvents.clear();
            }
            // 第二步：刷新本地缓存
            LocalCacheManager.getInstance(context).flush();
        }
    }

    /**
     * 预热事件追踪器。
     * 当前为空实现。
     */
    public void warmUp() {
    }

    /**
     * URL 点击上报。
     *
     * @param aid  上报地址
     * @param timestamp 时间戳（毫秒）
     */
    public void trackUrlClick(String aid, long timestamp) {
        // aid 校验：不能为 null/空
        if (TextUtils.isEmpty(aid)) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 时间戳校验：必须大于 0
        if (timestamp <= 0) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 跨天限制：跨天时只记录日志并返回
        if (!isSameDay(timestamp)) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 构建 URL：在 aid 后面追加查询参数
        Uri.Builder uriBuilder = Uri.parse(aid).buildUpon();
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 第二个参数：当前系统时间戳（毫秒）
        uriBuilder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));

        String finalUrl = uriBuilder.build().toString();
        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
        // 通过 EventTracker2 上报 URL
        eventStore.trackEvent(finalUrl);
    }

    /**
     * 追踪带名称和可选参数的事件。
     * 当 eventType 为空时，直接返回不做任何操作，防止上报无效事件。
     *
     * @param timeName 可选参数
     * @param eventType 事件类型
     * @param extraValue 可选附加参数
     */
    public void trackNamed(String timeName, String eventType, String extraValue) {
        // 空值校验：防止上报无效事件
        if (TextUtils.isEmpty(eventType)) {
            return;
        }
        try {
            JSONObject namedEvent = new JSONObject();
            namedEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            if (!TextUtils.isEmpty(extraValue)) {
                namedEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
            }
            if (!TextUtils.isEmpty(timeName)) {
                namedEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeName);
            }
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), namedEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 追踪仅包含单个字符串值的事件。
     *
     * @param value 事件值
     */
    public void trackValue(String value) {
        try {
            JSONObject valueEvent = new JSONObject();
            valueEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), valueEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static EventTracker app() {
        return getInstance(AppCore.getApplication());
    }

    /**
     * 上报仅含事件名的事件
     */
    public static void report(String eventType) {
        app().trackEventName(eventType);
    }

    /**
     * 上报带附加值的事件（同时交给渠道上报）
     */
    public static void reportWithValue(String eventType, String value) {
        app().trackWithExtra(eventType, value);
    }

    /**
     * 登录成功
     */
    public static void reportLogin() {
        app().trackEmpty();
    }

    /**
     * 记录 App 启动时间，首页展示时据此计算时长
     */
    public static void recordStartTime(long timeMillis) {
        SensorsAppLifecycleTracker.setPrivacyAgreedTime(timeMillis);
    }

    /**
     * 开始新的一次 App 开启/结束统计
     */
    public static void resetSession() {
        SensorsAppLifecycleTracker.reset();
    }

    /**
     * 首页展示：记录启动时长并上报 App 开启
     */
    public static void reportMainShow() {
        SensorsAppLifecycleTracker.recordAppDuration();
        SensorsAppLifecycleTracker.trackAppStart();
    }

    /**
     * App 退出：上报 App 结束
     */
    public static void reportExit() {
        SensorsAppLifecycleTracker.trackAppEnd();
    }

    /**
     * 网络请求各阶段：阶段名与请求地址
     */
    private static void trackPhase(String phase, String url) {
        if (!TextUtils.isEmpty(url)) {
            app().trackPair(phase, url);
        }
    }

    public static void onCallStart(String url) {
        trackPhase("callStart", url);
    }

    public static void onCallEnd(String url) {
        trackPhase("callEnd", url);
    }

    public static void onCallFailed(String url) {
        trackPhase("callFailed", url);
    }

    public static void onDnsStart(String url) {
        trackPhase("dnsStart", url);
    }

    public static void onDnsEnd(String url) {
        trackPhase("dnsEnd", url);
    }

    public static void onConnectStart(String url) {
        trackPhase("connectStart", url);
    }

    public static void onConnectEnd(String url) {
        trackPhase("connectEnd", url);
    }

    public static void onSecureConnectStart(String url) {
        trackPhase("secureConnectStart", url);
    }

    public static void onSecureConnectEnd(String url) {
        trackPhase("secureConnectEnd", url);
    }

    public static void onRequestHeadersStart(String url) {
        trackPhase("requestHeadersStart", url);
    }

    public static void onRequestHeadersEnd(String url) {
        trackPhase("requestHeadersEnd", url);
    }

    public static void onRequestBodyStart(String url) {
        trackPhase("requestBodyStart", url);
    }

    public static void onRequestBodyEnd(String url) {
        trackPhase("requestBodyEnd", url);
    }

    public static void onResponseHeadersStart(String url) {
        trackPhase("responseHeadersStart", url);
    }

    public static void onResponseHeadersEnd(String url) {
        trackPhase("responseHeadersEnd", url);
    }

    public static void onResponseBodyStart(String url) {
        trackPhase("responseBodyStart", url);
    }

    public static void onResponseBodyEnd(String url) {
        trackPhase("responseBodyEnd", url);
    }
}
