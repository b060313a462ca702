/*
 * Loads ads for a slot through the TTAdSdk ad SDK, optionally after a server-side bid, and sends
 * win, loss and impression tracking requests. loadAd either calls startBidding, which asks
 * CsjBidClient for a price and adm with the request token, or goes straight to finishLoad. A
 * successful bid stores adm and the price through applyBidInfo and then finishes the load. Every
 * bid failure goes through postResult and submitTask to handleBidFail on the main thread. The adm
 * field is shared state: the bid response writes it and buildDefaultSlot later hands it to
 * AdSlot.Builder.withBid when it is not empty. Self-rendered ads go through createNativeView, then
 * attachContainer, then addNativeView, and any null result along that chain means no view is
 * added.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 穿山甲广告加载器
 *
 * 该类集成第三方SDK进行广告的竞价
 *
 * @see AdBiddingLoader
 */
public abstract class BaseAdLoader extends AdBiddingLoader {

  /**
   * true时构建AdSlot会调用supportRenderControl
   */
  public boolean renderControl;
  /**
   * 请求过程中服务端返回的adm
   */
  public String adm;
  /**
   * 竞价广告位的主代码位与本次加载序号（开启时随 AdSlot 传给穿山甲）
   */
  public String primeRit;
  /**
   * Read only by applyRitConfig, next to primeRit, and only when express mode is on there. Nothing
   * in this class assigns it, so it stays 0 unless code outside this class sets it.
   */
  public int adloadSeq;
  /**
   * 自渲染广告的数据（穿山甲广告包装为 {@link NativeAdWrapper2}）
   */
  public NativeAdData<?> nativeAdData;

  /**
   * Passes every argument up to AdBiddingLoader unchanged and sets no state here. renderControl
   * starts false, adm and primeRit start null, and adloadSeq starts at 0 until something sets
   * them.
   */
  public BaseAdLoader(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState3 adContainer, String tag) {
    super(context, adRequest, positionConfigItem, adListener, adContainer,tag);
  }

  /**
   * 加载：服务端竞价的先取价格与 adm（{@link #startBidding()}），其余直接加载
   */
  @Override
  public void loadAd() {
    // Server bidding does not reach finishLoad directly: startBidding does so only after a
    // successful bid, through postBidResult. Without bidding, adm stays as it is, and
    // buildDefaultSlot skips withBid while it is empty.
    if (isServerBidding()) {
      startBidding();
    } else {
      finishLoad();
    }
  }

  /**
   * 展示时上报一次曝光
   */
  @Override
  public void markShown() {
    // first is read before super.markShown() so that reportImpression runs only on the call where
    // isShown() was false going in. Later calls send no second impression.
    boolean first = !isShown();
    super.markShown();
    if (first) {
      reportImpression();
    }
  }

  /**
   * 自渲染广告：按广告位样式做出广告视图，放进广告位容器
   */
  public void showNativeAd(Activity activity) {
    // Order matters: createNativeView builds the view, attachContainer lets a subclass swap it,
    // and addNativeView binds the data and attaches the view. A null at any step ends quietly in
    // addNativeView's early return.
    addNativeView(this, nativeAdData, attachContainer(createNativeView(this, nativeAdData, activity)));
  }

  /**
   * 展示前替换广告视图，默认不换
   */
  public AdView2 attachContainer(AdView2 adView2) {
    // Subclasses may wrap or replace the view here. Returning null skips attaching, because
    // addNativeView returns on a null view.
    return adView2;
  }

  /**
   * 广告位的视图工厂（没有时用广告样式对应的默认视图）为自渲染广告做的视图；没有数据或容器时为 null
   */
  public static AdView2 createNativeView(AdLoader loader, NativeAdData<?> data, Context context) {
    // A missing slot state gives a null container, so this method returns null instead of failing
    // on the lookup.
    AdSlotState3 slot = loader.getAdSlotState();
    ViewGroup container = slot != null ? slot.getContainer() : null;
    if (data == null || container == null) {
      return null;
    }
    // The slot's own ViewCreator takes priority. Only when it is null does
    // AdViewFactory.createSecondaryView build a view for the loader's ad style.
    ViewCreator creator = slot.getResult();
    return creator != null ? creator.createView(loader.getAdStyle(), context, container, data)
        : AdViewFactory.createSecondaryView(loader.getAdStyle(), context, container, data);
  }

  /**
   * 把数据绑进广告视图，再把视图放进广告位容器
   */
  public static void addNativeView(AdLoader loader, NativeAdData<?> data, AdView2 adView2) {
    // A null view or a null banner view means no data is bound and nothing is added.
    ViewGroup banner = adView2 != null ? adView2.getBannerView() : null;
    if (banner == null) {
      return;
    }
    // Data is bound before the view is attached, so the view already holds its content when it
    // enters the container.
    adView2.setNativeDate(data);
    // Android's ViewGroup.addView throws if the child still has a parent, so the banner is
    // detached from any earlier parent first.
    ViewRemover.removeFromParent(banner);
    // Requires the loader's slot state and container to be non-null. createNativeView returns null
    // when either is missing, so the showNativeAd chain never reaches this line without them.
    loader.getAdSlotState().getContainer().addView(banner);
  }

  /**
   * Runs on the main thread, posted by submitTask. A destroyed loader gets no callbacks. Otherwise
   * the steps are beforeLoadFailed, then onLoadFailed with code and message joined into one
   * string, then reportWin. reportWin sends nothing when winUrl is null or reporting is off.
   */
  private void handleBidFail(String code, String message) {
    long allStartTime = System.currentTimeMillis();
    if (destroyed) {
      long allEndTime = System.currentTimeMillis();
      long allTime = allEndTime - allStartTime;
      if (allTime > 1717729139595L) {
        System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    // beforeLoadFailed runs ahead of onLoadFailed so that any preparation it does is in place when
    // listeners hear of the failure.
    beforeLoadFailed();
    onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
    reportWin();
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The lambda captures code and message and posts handleBidFail to the main thread. Failure
   * handling therefore runs there, whatever thread the bid callback arrived on.
   */
  private void submitTask(String code, String message) {
    long allStartTime = System.currentTimeMillis();
    ThreadUtils3.postToMainThread(() -> handleBidFail(code, message));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Reports the loader as available in every case.
   */
  @Override
  public boolean isAvailable() {
    long allStartTime = System.currentTimeMillis();
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
}

  /**
   * Sends a bid request only when isReportEnabled() is true. With it off, onFinished is called
   * instead, and neither finishLoad nor a failure callback follows from here.
   */
  public void startBidding() {
    long allStartTime = System.currentTimeMillis();
    if (isReportEnabled()) {
      // An empty request token fails at once with code 504 through submitTask, and no network
      // request is made.
      if (TextUtils.isEmpty(getRequestToken())) {
        submitTask(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long allEndTime = System.currentTimeMillis();
        long allTime = allEndTime - allStartTime;
        if (allTime > 1717729139595L) {
          System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
      // The bid request carries the token, appId, codeId and the position's IP, which is null when
      // there is no positionConfig. The callbacks may arrive off the main thread.
      CsjBidClient.obtain().requestBid(getRequestToken(), appId, codeId, positionConfig != null ? positionConfig.getIp() : null, new ResultCallback3() {
        @Override
        public void onSuccess(Object result) {
          long allStartTime = System.currentTimeMillis();
          // The result is cast to CSJS2SBiddingBean.Resp. Any other type would throw
          // ClassCastException here.
          onBidResponse((CSJS2SBiddingBean.Resp) result);
          long allEndTime = System.currentTimeMillis();
          long allTime = allEndTime - allStartTime;
          if (allTime > 1717729139594L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }

        // All response handling is posted to the main thread, so the write to adm and the calls
        // into the loader happen there.
        private void onBidResponse(CSJS2SBiddingBean.Resp result) {
          long allStartTime = System.currentTimeMillis();
          ThreadUtils3.postToMainThread(() -> {
            String statusCode = String.valueOf(result.getStatusCode());
            // An empty status string falls back to the generic code 512.
            if (TextUtils.isEmpty(statusCode)) {
              statusCode = String.valueOf(512);
            }
            // adm is stored before the outcome is checked, so a failed response that still carries
            // an adm leaves that value in the field.
            adm = result.getAdm();
            // 请求成功的处理
            String message;
            // Success needs both the expected success status and a non-empty adm. If either is
            // missing, control falls through to the failure report below.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode) && !TextUtils.isEmpty(adm)) {
              try {
                // The price is parsed from its string form; for example, 12.5 becomes "12.5" and
                // then 12.5. A parse error, or any other exception in this block, turns the status
                // into 512 and sends control to the failure path.
                Double price = Double.parseDouble(String.valueOf(result.getPrice()));
                ProtocolStringList winUrls = result.getWinNoticeUrlList();
                ProtocolStringList lossUrls = result.getLossNoticeUrlList();
                // 回传竞价的价格信息(包括竞赢和竞败的url)
                BaseAdLoader.postBidResult(BaseAdLoader.this, adm, price, JSON.toJSONString(winUrls), JSON.toJSONString(lossUrls));
                long allEndTime = System.currentTimeMillis();
                long allTime = allEndTime - allStartTime;
                if (allTime > 1717729139594L) {
                  System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returning here keeps a successful bid from also being reported as a failure
                // below.
                return;
              } catch (Exception e) {
                // Replaces the success status so the failure report carries 512 rather than the
                // success code.
                statusCode = String.valueOf(512);
              }
            }
            // 请求失败的处理
            message = result.getDesc();
            // An empty description from the server is replaced by a default message, so
            // onLoadFailed always gets text after the code.
            if (TextUtils.isEmpty(message)) {
              message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // postResult goes through submitTask, which posts again to the main thread. The
            // failure callback therefore runs on a later main-thread turn, not inside this one.
            BaseAdLoader.postResult(BaseAdLoader.this, statusCode, message);
            long allEndTime = System.currentTimeMillis();
            long allTime = allEndTime - allStartTime;
            if (allTime > 1717729139594L) {
              System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          });
        }

        // A request that got no usable response is reported with code 510. An empty error text is
        // replaced by a default message.
        @Override
        public void onFail(String result) {
          long allStartTime = System.currentTimeMillis();
          String message;
          if (TextUtils.isEmpty(result)) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
          } else {
            message = result;
          }
          BaseAdLoader.postResult(BaseAdLoader.this, String.valueOf(510), message);
          long allEndTime = System.currentTimeMillis();
          long allTime = allEndTime - allStartTime;
          if (allTime > 1717729139594L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }
      });
    } else {
      // Reporting disabled: the bidding flow ends here through onFinished, and no bid, price or
      // adm is set.
      onFinished();
    }
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 获取请求的token
   *
   * @return 请求的token
   */
  public abstract String getRequestToken();

  /**
   * applyBidInfo takes the loss URLs before the win URLs, which is the reverse of this method's
   * parameter order. finishLoad runs only after the bid info is stored, so the load sees the adm
   * and price.
   */
  public static void postBidResult(BaseAdLoader adLoader, String adm, Double price, String bidWinUrls, String bidLossUrls) {
    long allStartTime = System.currentTimeMillis();
    adLoader.applyBidInfo(adm, price, bidLossUrls, bidWinUrls);
    adLoader.finishLoad();
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Sends every bid failure through submitTask, so handleBidFail always runs on the main thread.
   */
  public static void postResult(BaseAdLoader adLoader, String code, String message) {
    long allStartTime = System.currentTimeMillis();
    adLoader.submitTask(code, message);
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Reflectively calls a no-argument method on the given object and casts what it returns to
   * JSONObject. The result is null when that method returns null, and it throws ClassCastException
   * for any other type. Reflection errors propagate to the caller. The debug log records the
   * call's duration in milliseconds.
   */
  public JSONObject parseJsonResult(Object jsonString) throws Throwable {
    long allStartTime = System.currentTimeMillis();
    long parseStartTime = System.currentTimeMillis();
    Object newDataObj = ReflectUtils.reflect(jsonString).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    long parseEndTime = System.currentTimeMillis();
    JSONObject jsonData = null;
    if (newDataObj != null) {
      jsonData = (JSONObject) newDataObj;
    }
    AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
            + ((newDataObj != null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + (parseEndTime - parseStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return jsonData;
  }

  /**
   * Looks for a string value in three places, in order: inside a JSON string stored under a
   * top-level key, then inside a nested object reached through a data object, then directly at the
   * top level. The first non-empty value is stored with setModuleNameValue. jsonData must not be
   * null.
   */
  private void parseConfig(JSONObject jsonData) {
    long allStartTime = System.currentTimeMillis();
    if (jsonData.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      try {
        String strategyResultJson = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The stored value is itself JSON text. If it does not parse, the JSONException is caught
        // and the next lookup is tried.
        JSONObject strategyResult = new JSONObject(strategyResultJson);
        String adm = strategyResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adm)) {
          adInfo.setModuleNameValue(adm);
          long allEndTime = System.currentTimeMillis();
          long allTime = allEndTime - allStartTime;
          if (allTime > 1717729139595L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return;
        }
      } catch (JSONException e) {}
    }

    // Second lookup: a data object whose field holds JSON text, which in turn contains an object
    // with the value.
    if (jsonData.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      try {
        JSONObject dataJson = jsonData.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (dataJson != null) {
          String strategyResultJson = dataJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
          JSONObject strategyResult = new JSONObject(strategyResultJson);
          JSONObject dataJsonResult = strategyResult.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
          if (dataJsonResult != null) {
            String adm = dataJsonResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(adm)) {
              adInfo.setModuleNameValue(adm);
              long allEndTime = System.currentTimeMillis();
              long allTime = allEndTime - allStartTime;
              if (allTime > 1717729139595L) {
                System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return;
            }
          }
        }
      } catch (JSONException e) {}
    }

    // Last lookup, straight on the top-level object. optString returns a string rather than
    // throwing when the key is missing.
    try {
      String adm = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (!TextUtils.isEmpty(adm)) {
        adInfo.setModuleNameValue(adm);
        long allEndTime = System.currentTimeMillis();
        long allTime = allEndTime - allStartTime;
        if (allTime > 1717729139595L) {
          System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
    } catch (Exception e) {
      return;
    }
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Logs the source key and position, then leaves the actual load completion to the superclass.
   */
  @Override
  public void finishLoad() {
    long allStartTime = System.currentTimeMillis();
    AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPosition() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    super.finishLoad();
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }


  /**
   * Each call asks the SDK's ad manager for a new TTAdNative bound to appContext, not to an
   * Activity.
   */
  public TTAdNative createAdNative() {
    long allStartTime = System.currentTimeMillis();
    TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(appContext);
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adNative;
  }

  /**
   * Builds a one-ad slot with deep links on and orientation 1. It sets the image size in pixels,
   * the express size in dp, the user id, and the media extra as a string or null. Then come the
   * prime-rit settings, render control, the bid adm and the splash sizing. For example, a
   * 1080×2340 px screen at density 3 gives an express size of 360×780 dp.
   */
  public AdSlot buildDefaultSlot() {
    long allStartTime = System.currentTimeMillis();
    int screenWidth = ScreenUtils.getAppScreenWidth();
    int screenHeight = ScreenUtils.getAppScreenHeight();
    AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setImageAcceptedSize(screenWidth, screenHeight)
            .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
            .setUserID(getUserId())
            .setMediaExtra(getMediaExtra() != null ? getMediaExtra().toString() : null)
            .setOrientation(1);

    // Called before the bid and splash settings, so those later calls act on a builder that
    // already has the prime-rit values when express mode is on.
    applyRitConfig(adSlotBuilder);

    // 是否支持模板渲染和自渲染
    if (renderControl) {
      adSlotBuilder.supportRenderControl();
    }

    // A slot with an adm is built for the bid result. Without one, a plain slot for codeId is
    // built.
    if (!TextUtils.isEmpty(adm)) {
      adSlotBuilder.withBid(adm);
    }

    // 处理开屏广告的尺寸设置
    if (getAdSourceType() == AdSourceType.SPLASH && adContainer != null) {
      ViewGroup container = adContainer.getContainer();
      if (container != null) {
        int width = container.getWidth();
        int height = container.getHeight();
        if (width > 0 && height > 0) {
          adSlotBuilder.setImageAcceptedSize(width, height);
          adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
        } else {
          // 如果没有容器尺寸，使用屏幕尺寸
          adSlotBuilder.setImageAcceptedSize(screenWidth, screenHeight);
          adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
        }
      }
    }

    AdSlot adSlot = adSlotBuilder.build();
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adSlot;
  }

  /**
   * Reads two entries from the options. Only String values are copied into adInfo, and other types
   * are ignored. A null map does nothing.
   */
  public void applyExtras(Map<String, Object> options) {
    long allStartTime = System.currentTimeMillis();
    if (options != null) {
      Object host = options.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
      Object legacyName = options.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

      AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + host);
      AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyName);

      if (host instanceof String) {
        adInfo.setHost3((String) host);
      }

      if (legacyName instanceof String) {
        adInfo.setLegacyName((String) legacyName);
      }
    }
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * With express mode on in AdConfigManager2, primeRit and adloadSeq are set on the builder.
   * Otherwise only a log line is written and the builder is left unchanged.
   */
  public void applyRitConfig(AdSlot.Builder adSlotBuilder) {
    long allStartTime = System.currentTimeMillis();
    if (AdConfigManager2.getInstance().isExpressEnabled()) {
      AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
              + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
      // 传递primeRit和adloadSeq
      adSlotBuilder.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
    } else {
      AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The impression URLs come from winUrl, parsed as a JSON array of strings. A null list sends
   * nothing. Each URL gets one placeholder replaced and is then requested. The result is only
   * logged, with no retry.
   */
  public void reportImpression() {
    long allStartTime = System.currentTimeMillis();
    List<String> impUrls = JSON.parseArray(winUrl, String.class);
    if (impUrls != null) {
      for (String url : impUrls) {
        String trackUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + trackUrl);
        HttpRequestBuilder.create(AppCore.getApplication())
            .setUrl(trackUrl)
            .setSuccessListener(this::onImpressionSuccess)
            .setErrorListener(this::onImpressionError)
            .build()
            .sendRequest();
      }
    }
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Only logs the failed impression request. No retry and no callback to listeners.
   */
  private void onImpressionError(VolleyError error) {
    long allStartTime = System.currentTimeMillis();
    AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Only logs success; the response body is not read.
   */
  private void onImpressionSuccess(String response) {
    long allStartTime = System.currentTimeMillis();
    AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Failure handler for loss-report requests; it only logs.
   */
  private void onReportError(VolleyError error) {
    long allStartTime = System.currentTimeMillis();
    AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Success handler for loss-report requests; it only logs and ignores the body.
   */
  private void onReportSuccess(String response) {
    long allStartTime = System.currentTimeMillis();
    AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Does nothing without win URLs or with reporting off. The higher-priced loader's source type is
   * mapped to a name through a fixed chain of matches. No higherLoader, or an unmatched type,
   * leaves the name empty. Each URL then gets three replacements: a fixed token, the win price and
   * that name.
   */
  @Override
  public void reportWin() {
    long allStartTime = System.currentTimeMillis();
    if (winUrl == null || !isReportEnabled()) {
      return;
    }
    String sourceName1 = "";
    if (higherLoader != null) {
      // Assumes higherLoader.getSource() and its source type are non-null. A null type would throw
      // on equals.
      String sourceType = higherLoader.getSource().getSourceType();
      if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        sourceName1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        sourceName1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        sourceName1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        sourceName1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        sourceName1 = StringDecoder.decode(new byte[]{}, new byte[]{});
      }
    }
    List<String> impUrls = JSON.parseArray(winUrl, String.class);
    if (impUrls != null) {
      for (String url : impUrls) {
        // The price goes in as String.valueOf(winPrice); for example, a win price of 12.5 is
        // written as "12.5".
        String trackUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice))
            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName1);
        AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + String.valueOf(winPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName1
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackUrl);
        HttpRequestBuilder.create(AppCore.getApplication())
            .setUrl(trackUrl)
            .setSuccessListener(this::onFetchSuccess)
            .setErrorListener(this::onFetchError)
            .build()
            .sendRequest();
      }
    }
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Failure handler for win-report requests; it only logs.
   */
  private void onFetchError(VolleyError error) {
    long allStartTime = System.currentTimeMillis();
    AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Success handler for win-report requests; it only logs.
   */
  private void onFetchSuccess(String response) {
    long allStartTime = System.currentTimeMillis();
    AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Unlike reportWin, the loss URLs are requested exactly as stored, with no placeholder replaced.
   */
  @Override
  public void reportLoss() {
    long allStartTime = System.currentTimeMillis();
    if (lossUrl == null || !isReportEnabled()) {
      return;
    }
    List<String> impUrls = JSON.parseArray(lossUrl, String.class);
    if (impUrls != null) {
      for (String url : impUrls) {
        AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        HttpRequestBuilder.create(AppCore.getApplication())
            .setUrl(url)
            .setSuccessListener(this::onReportSuccess)
            .setErrorListener(this::onReportError)
            .build()
            .sendRequest();
      }
    }
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns null here. handleResponse uses this value's class name only when a subclass returns
   * something non-null.
   */
  public Object getExtraData() {
    long allStartTime = System.currentTimeMillis();
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * Always true in this class.
   */
  public boolean isLoadable() {
    long allStartTime = System.currentTimeMillis();
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  /**
   * Casts getAdInfo() to JSONObject. Any failure, including a wrong type, lands in the Throwable
   * catch. When the key is present, it parses a nested JSON string and copies two top-level fields
   * into the result. The finally block then moves five fields into adInfo, even if a later put
   * failed after parsing. Finally, the SDK plugin version is recorded, and any error there is
   * ignored.
   */
  public void handleResponse() {
    long allStartTime = System.currentTimeMillis();
    JSONObject parseCacheResult = null;
    JSONObject parseManageStrategyResult = null;
    try {
      parseCacheResult = (JSONObject) getAdInfo();
      if (parseCacheResult != null && parseCacheResult.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        parseManageStrategyResult = new JSONObject(parseCacheResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        parseManageStrategyResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), parseCacheResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        parseManageStrategyResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), parseCacheResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
      }
    } catch (Throwable e) {
      // On failure, records the class name of getExtraData() when there is one. getExtraData is
      // called twice, so an override must return the same kind of value both times.
      AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (getExtraData() != null) {
        adInfo.setPredictIdValue(getExtraData().getClass().getName());
      }
    } finally {
      if (parseManageStrategyResult != null) {
        adInfo.setAlias(parseManageStrategyResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        adInfo.setModuleNameValue(parseManageStrategyResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        adInfo.setBaseUrl(parseManageStrategyResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        adInfo.setLabel4(parseManageStrategyResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        adInfo.setCategory2(parseManageStrategyResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
      }
      // When there was JSON but no account name resulted, the module name falls back to the title.
      if (parseCacheResult != null && TextUtils.isEmpty(adInfo.getAccountName())) {
        adInfo.setModuleNameValue(adInfo.getTitle3());
      }
    }
    try {
      // getPluginVersion errors are swallowed, so a missing plugin leaves the region unset instead
      // of failing the response handling.
      adInfo.setRegion(TTAdSdk.getAdManager().getPluginVersion());
    } catch (Throwable e) {
    }
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

}
