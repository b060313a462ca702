package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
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

  public BaseAdLoader(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdContainer adContainer, String tag) {
    super(context, adRequest, positionConfigItem, adListener, adContainer,tag);
  }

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
    beforeLoadFailed();
    onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
    reportWin();
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void submitTask(String code, String message) {
    long allStartTime = System.currentTimeMillis();
    TaskExecutor.postToMainThread(() -> handleBidFail(code, message));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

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

  @Override
  public void startBidding() {
    long allStartTime = System.currentTimeMillis();
    if (isReportEnabled()) {
      if (TextUtils.isEmpty(getRequestToken())) {
        submitTask(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long allEndTime = System.currentTimeMillis();
        long allTime = allEndTime - allStartTime;
        if (allTime > 1717729139595L) {
          System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }
      CsjBidClient.obtain().requestBid(getRequestToken(), appId, codeId, extraParam,new BidCallback() {
        @Override
        public void onSuccess(Object result) {
          long allStartTime = System.currentTimeMillis();
          onBidResponse((CSJS2SBiddingBean.Resp) result);
          long allEndTime = System.currentTimeMillis();
          long allTime = allEndTime - allStartTime;
          if (allTime > 1717729139594L) {
            System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
        }

        private void onBidResponse(CSJS2SBiddingBean.Resp result) {
          long allStartTime = System.currentTimeMillis();
          TaskExecutor.postToMainThread(() -> {
            String statusCode = String.valueOf(result.getStatusCode());
            if (TextUtils.isEmpty(statusCode)) {
              statusCode = String.valueOf(512);
            }
            adm = result.getAdm();
            // 请求成功的处理
            String message;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode) && !TextUtils.isEmpty(adm)) {
              try {
                Double price = Double.parseDouble(String.valueOf(result.getPrice()));
                ProtocolStringList winUrls = result.getWinNoticeUrlList_2();
                ProtocolStringList lossUrls = result.getLossNoticeUrlList_2();
                // 回传竞价的价格信息(包括竞赢和竞败的url)
                BaseAdLoader.postBidResult(BaseAdLoader.this, adm, price, JSON.toJSONString(winUrls), JSON.toJSONString(lossUrls));
                long allEndTime = System.currentTimeMillis();
                long allTime = allEndTime - allStartTime;
                if (allTime > 1717729139594L) {
                  System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
              } catch (Exception e) {
                statusCode = String.valueOf(512);
              }
            }
            // 请求失败的处理
            message = result.getDesc();
            if (TextUtils.isEmpty(message)) {
              message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            BaseAdLoader.postResult(BaseAdLoader.this, statusCode, message);
            long allEndTime = System.currentTimeMillis();
            long allTime = allEndTime - allStartTime;
            if (allTime > 1717729139594L) {
              System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          });
        }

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

  public static void postBidResult(BaseAdLoader adLoader, String adm, Double price, String bidWinUrls, String bidLossUrls) {
    long allStartTime = System.currentTimeMillis();
    adLoader.applyBidInfo(adm, price, bidWinUrls, bidLossUrls);
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static void postResult(BaseAdLoader adLoader, String code, String message) {
    long allStartTime = System.currentTimeMillis();
    adLoader.submitTask(code, message);
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public JSONObject parseJsonResult(Object jsonString) throws Throwable {
    long allStartTime = System.currentTimeMillis();
    long parseStartTime = System.currentTimeMillis();
    Object newDataObj = ThreadUtils3.invoke(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonString);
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

  private void parseConfig(JSONObject jsonData) {
    long allStartTime = System.currentTimeMillis();
    if (jsonData.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      try {
        String strategyResultJson = jsonData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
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

  public AdSlot buildAdSlot() {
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
            .setMediaExtra(getMediaExtra())
            .setOrientation(1);

    applyRitConfig(adSlotBuilder);

    // 是否支持模板渲染和自渲染
    if (renderControl) {
      adSlotBuilder.supportRenderControl();
    }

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

  @Override
  public void reportImpression() {
    long allStartTime = System.currentTimeMillis();
    super.reportImpression();
    List<String> impUrls = JSON.parseArray(winUrl, String.class);
    if (impUrls != null) {
      for (String url : impUrls) {
        String trackUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + trackUrl);
        HttpRequestBuilder.create(AppCore.getApplication())
            .url(trackUrl)
            .onSuccess(this::onImpressionSuccess)
            .onError(this::onImpressionError)
            .build()
            .execute();
      }
    }
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void onImpressionError(VolleyError error) {
    long allStartTime = System.currentTimeMillis();
    AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void onImpressionSuccess(String response) {
    long allStartTime = System.currentTimeMillis();
    AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void onReportError(VolleyError error) {
    long allStartTime = System.currentTimeMillis();
    AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void onReportSuccess(String response) {
    long allStartTime = System.currentTimeMillis();
    AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void reportWin() {
    long allStartTime = System.currentTimeMillis();
    if (winUrl == null || !isReportEnabled()) {
      return;
    }
    String sourceName1 = "";
    if (higherLoader != null) {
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
        String trackUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice))
            .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName1);
        AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + String.valueOf(winPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName1
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackUrl);
        HttpRequestBuilder.create(AppCore.getApplication())
            .url(trackUrl)
            .onSuccess(this::onFetchSuccess)
            .onError(this::onFetchError)
            .build()
            .execute();
      }
    }
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void onFetchError(VolleyError error) {
    long allStartTime = System.currentTimeMillis();
    AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void onFetchSuccess(String response) {
    long allStartTime = System.currentTimeMillis();
    AppLogger2.debug(tag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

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
            .url(url)
            .onSuccess(this::onReportSuccess)
            .onError(this::onReportError)
            .build()
            .execute();
      }
    }
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public Object getExtraData() {
    long allStartTime = System.currentTimeMillis();
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  @Override
  public boolean isLoadable() {
    long allStartTime = System.currentTimeMillis();
    long allEndTime = System.currentTimeMillis();
    long allTime = allEndTime - allStartTime;
    if (allTime > 1717729139595L) {
      System.out.println(allTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return true;
  }

  @Override
  public void handleResponse() {
    long allStartTime = System.currentTimeMillis();
    JSONObject parseCacheResult = null;
    JSONObject parseManageStrategyResult = null;
    try {
      parseCacheResult = (JSONObject) getCacheResult();
      if (parseCacheResult != null && parseCacheResult.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        parseManageStrategyResult = new JSONObject(parseCacheResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        parseManageStrategyResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), parseCacheResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
        parseManageStrategyResult.put(StringDecoder.decode(new byte[]{}, new byte[]{}), parseCacheResult.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
      }
    } catch (Throwable e) {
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
      if (parseCacheResult != null && TextUtils.isEmpty(adInfo.getAccountName())) {
        adInfo.setModuleNameValue(adInfo.getTitle3());
      }
    }
    try {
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
