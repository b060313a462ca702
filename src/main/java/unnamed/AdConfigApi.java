/*
 * Sends ad-configuration and user-info POST requests, each method choosing one of two endpoints
 * according to the app's test-mode flag. Every endpoint passes through buildUrl, which signs it
 * with the device state code and the address returned by getBaseUrl. The JSON methods post small
 * payloads with a 15-second retrying policy. requestPositionConfig instead builds a protobuf
 * request, updates first-request trackers in PositionTypeTracker, and maps the protobuf reply to a
 * PositionConfigBean before calling back. Each method times its own body and prints only when the
 * elapsed time exceeds a fixed threshold.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * 广告配置接口
 */
public class AdConfigApi extends BaseAdSource2 {

  /**
   * Decoded once, when the class is initialized.
   */
  private static final String placeholderKey = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * 广告配置构造方法
   *
   * @param context 上下文
   */
  public AdConfigApi(Context context) {
    super(context);
  }

  /**
   * 请求广告配置
   *
   * @param successListener 成功监听
   * @param errorListener   失败监听
   */
  public void requestAdConfig(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
    // The start time comes from currentTimeMillis, so every duration in this class is in
    // milliseconds despite the variable names.
    long nanoTime_filtered = System.currentTimeMillis();
    String url;
    // Test mode and production differ only in the endpoint string passed to buildUrl; the rest of
    // the request is built the same way.
    if (AppCore.getConfig().isTestMode()) {
      url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
      url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // The body is an empty JSON object. Volley's DefaultRetryPolicy(15000, 3, 1.0F) adds timeout ×
    // multiplier after each failure, so successive attempts time out at 15, 30, 60 and 120 seconds
    // across the first try and three retries.
    JSONObject payload = new JSONObject();
    ((JsonApiRequest) JsonApiRequest.newBuilder(AppCore.getApplication()).setUrl(url).setParams(payload).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build()).sendRequest();
    // The measured span ends when sendRequest returns, so it covers URL signing and request
    // dispatch rather than the server's reply.
    long nanoTime_filtered_end = System.currentTimeMillis();
    long duration = nanoTime_filtered_end - nanoTime_filtered;
    // The message is printed only when the elapsed milliseconds exceed this fixed threshold.
    if (duration > 1717729138936L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 请求广告配置
   *
   * @param successListener 成功监听
   * @param errorListener   失败监听
   */
  public void requestAdConfigFallback(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
    // Takes the same steps as requestAdConfig: a test-mode endpoint choice, an empty JSON body and
    // the same 15-second retry policy.
    long nanoTime_filtered = System.currentTimeMillis();
    String url;
    if (AppCore.getConfig().isTestMode()) {
      url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
      url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    JSONObject payload = new JSONObject();
    ((JsonApiRequest) JsonApiRequest.newBuilder(AppCore.getApplication()).setUrl(url).setParams(payload).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build()).sendRequest();
    long nanoTime_filtered_end = System.currentTimeMillis();
    long duration = nanoTime_filtered_end - nanoTime_filtered;
    if (duration > 1717729138936L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public String buildUrl(String endpoint) {
    long nanoTime_filtered = System.currentTimeMillis();
    // The returned URL is whatever buildSignature produces from the state code, the base address
    // and the endpoint; getBaseUrl is evaluated again on every call.
    String sign = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getStateCode(), getBaseUrl(), endpoint);
    long nanoTime_filtered_end = System.currentTimeMillis();
    long duration = nanoTime_filtered_end - nanoTime_filtered;
    if (duration > 1717729138936L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return sign;
  }

  /**
   * 请求广告位置配置
   * 该方法用于向服务器请求特定广告位置的配置信息
   *
   * @param config          广告位信息，包含广告位ID、类型等必要信息
   * @param successListener 成功回调监听器，接收服务器返回的配置数据，为null则不回调
   * @param errorListener   错误回调监听器，接收请求失败的信息
   */
  public void requestPositionConfig(AdConfig2 config, Response.Listener<PositionConfigBean> successListener, Response.ErrorListener errorListener) {
    // 记录请求开始时间戳，用于耗时统计
    long nanoTime_filtered = System.currentTimeMillis();
    // 初始化请求URL，用于指向广告配置服务的端点
    String url;
    // 根据运行环境选择不同的URL
    if (AppCore.getConfig().isTestMode()) {
      url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
      url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Slot ID, placement ID and network type go through TokenEncoder before being set. The
    // operation count is narrowed to int by the cast, and the bid type is taken directly from
    // config.getStatus().
    AdConfigProto.AdConfigRequest.Builder builder = AdConfigProto.AdConfigRequest.newBuilder()
            .setPosition(TokenEncoder.encode(config.getSlotId())) // 设置广告位ID
            .setSessionId(TokenEncoder.encode(config.getPlacementId())) // 设置会话ID
            .setRealtimeBid(true) // 启用实时竞价
            .setNetworkType(TokenEncoder.encode(NetworkInfo2.getNetworkType(AppCore.getApplication()))) // 设置网络类型
            .setOperationCount((int) AlgStrategyManager.getInstance().getOperationCount()) // 设置操作次数
            .setRealTimeBidType(config.getStatus()); // 设置实时竞价类型

    // The previous strategy ID is sent only when AdPositionCache already holds one for this slot;
    // otherwise that field keeps its protobuf default and the miss is only logged.
    if (AdPositionCache.containsPositionId(config.getSlotId())) {
      builder.setPreStgId(TokenEncoder.encode(AdPositionCache.getStgIdForPosition(config.getSlotId())));
    } else {
      AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId(),
              StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Bid support is flagged only when version info exists and its targetCode is at least 220; a
    // null result leaves the field unset.
    if (versionInfo != null && versionInfo.targetCode >= 220) {
      builder.setBidSupport(true);
    }

    // Load type, cached price, extras map and task stats are each optional: a load type of zero or
    // less, or a null value, leaves the protobuf default in place.
    if (config.getLoadType() > 0) {
      builder.setStgType(config.getLoadType());
    }
    if (config.getPrice() != null) {
      builder.setCachePrice(config.getPrice());
    }
    if (config.getExtras() != null) {
      builder.putAllMaxBidEcpmMap(config.getExtras());
    }
    if (AdLoadManager2.AdTaskMonitor.hasCachedValues()) {
      builder.putAllCustomTagMap(AdLoadManager2.AdTaskMonitor.getStats());
    }
    // The lookup must come before addInt. For priority 3, the first call finds no entry and sends
    // 1, then records 3, so every later call sends 0. A priority of 0 or less is neither sent nor
    // tracked.
    if (config.getPriority() > 0) {
      // 该类型首次请求时标记为1，并记录该类型
      builder.setFirstAdPositionType(PositionTypeTracker.containsInt(config.getPriority()) ? 0 : 1);
      PositionTypeTracker.addInt(config.getPriority());
    }
    builder.setFirstSessionId(TokenEncoder.encode(AdPositionCache.getCachedDeviceId()));
    // Slot IDs follow the same first-seen pattern: the lookup happens before addString, so only
    // the first request for a given slot sends 1.
    boolean isFirstAdPosId = !PositionTypeTracker.containsString(config.getSlotId());
    // 首次请求该广告位时记录下来
    if (isFirstAdPosId) {
      PositionTypeTracker.addString(config.getSlotId());
    }
    builder.setFirstAdPosId(isFirstAdPosId ? 1 : 0);

    // A custom policy is built only when shouldShowAd is true for the slot; otherwise null is
    // handed to the request builder.
    TimedRetryPolicy retryPolicy = null;
    if (AdConfigManager.getInstance().shouldShowAd(config.getSlotId())) {
      int timeout = 5000;
      AdStrategyConfig2 strategyConfig = AdPositionCache.loadSourceConfig();
      // A positive presetStrategyTimeout replaces the 5000 ms default. For example, a value of
      // 3000 yields TimedRetryPolicy(3000, 0, 1.0F), with a retry-count argument of 0.
      if (strategyConfig != null && strategyConfig.presetStrategyTimeout > 0) {
        timeout = strategyConfig.presetStrategyTimeout;
      }
      retryPolicy = new TimedRetryPolicy(timeout, 0, 1.0F);
    }

    ((ProtobufRequest) ProtobufRequest.newBuilder(AppCore.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance()).setRequestMessage(builder.build()).setUrl(url).setMethod(Request.Method.POST).setRetryPolicy(retryPolicy).setSuccessListener(response -> {
      // Conversion through AdConfigMapper runs only when a success listener is present, so a null
      // listener skips the mapping as well as the callback.
      long response_start = System.currentTimeMillis();
      if (successListener != null) {
        // 调用转换器将proto对象转换为PositionConfigBean，然后回调
        successListener.onResponse(AdConfigMapper.toPositionConfigBean(response));
      }
      long response_end = System.currentTimeMillis();
      long responseTime = response_end - response_start;
      if (responseTime > 1717729138937L) {
        System.out.println(responseTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }).setErrorListener(errorListener).build()).sendRequest();
    long nanoTime_filtered_end = System.currentTimeMillis();
    long duration = nanoTime_filtered_end - nanoTime_filtered;
    if (duration > 1717729138937L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 使用指定的 positionId 和 adCollection 请求广告配置
   *
   * @param positionId      广告位ID
   * @param adCollection      广告集合
   * @param successListener 成功监听
   * @param errorListener   失败监听
   */
  public void requestAdConfigWithIds(String positionId, String adCollection, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
    long nanoTime_filtered = System.currentTimeMillis();
    String url;
    if (AppCore.getConfig().isTestMode()) {
      url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
      url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // JSONObject.put declares the checked JSONException, so building the payload and dispatching
    // the request both sit inside this try. Any exception from either is wrapped in a VolleyError
    // and passed to errorListener, which therefore must not be null.
    try {
      JSONObject payload = new JSONObject();
      // Keys are decoded at runtime. Unlike requestPositionConfig, this method stores positionId
      // and adCollection without TokenEncoder.
      payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
      payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adCollection);
      payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkInfo2.getNetworkType(AppCore.getApplication()));
      payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AlgStrategyManager.getInstance().getOperationCount());

      // As in the protobuf path, the strategy entry is added only for cached positions, and the
      // bid-support entry only when targetCode is 220 or above.
      if (AdPositionCache.containsPositionId(positionId)) {
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdPositionCache.getStgIdForPosition(positionId));
      } else {
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (versionInfo != null && versionInfo.targetCode >= 220) {
        payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
      }

      ((JsonApiRequest) JsonApiRequest.newBuilder(AppCore.getApplication()).setUrl(url).setParams(payload).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0f)).build()).sendRequest();
    } catch (Exception e) {
      errorListener.onErrorResponse(new VolleyError(e));
    }
    long nanoTime_filtered_end = System.currentTimeMillis();
    long duration = nanoTime_filtered_end - nanoTime_filtered;
    if (duration > 1717729138936L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public String getBaseUrl() {
    long nanoTime_filtered = System.currentTimeMillis();
    // The base address is decoded again on each call, and buildUrl depends on it for every signed
    // URL.
    String s = StringDecoder.decode(new byte[]{}, new byte[]{});
    long nanoTime_filtered_end = System.currentTimeMillis();
    long duration = nanoTime_filtered_end - nanoTime_filtered;
    if (duration > 1717729138936L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return s;
  }

  /**
   * Fills a JSON body first with the task monitor's cached stats through reportJson, then with the
   * operation count, and posts it with the same 15-second retry policy. Failures while building or
   * sending are routed to errorListener.
   */
  public void requestUserInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
    long nanoTime_filtered = System.currentTimeMillis();
    String url;
    if (AppCore.getConfig().isTestMode()) {
      url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
      url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    JSONObject info = new JSONObject();
    // Stats are written only when the monitor reports cached values; otherwise the body holds just
    // the operation count.
    if (AdLoadManager2.AdTaskMonitor.hasCachedValues()) {
      AdLoadManager2.AdTaskMonitor.reportJson(info);
    }

    try {
      info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AlgStrategyManager.getInstance().getOperationCount());
      ((JsonApiRequest) JsonApiRequest.newBuilder(AppCore.getApplication()).setUrl(url).setParams(info).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new DefaultRetryPolicy(15000, 3, 1.0F)).build()).sendRequest();
    } catch (Exception e) {
      errorListener.onErrorResponse(new VolleyError(e));
    }

    long nanoTime_filtered_end = System.currentTimeMillis();
    long duration = nanoTime_filtered_end - nanoTime_filtered;
    if (duration > 1717729138936L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
