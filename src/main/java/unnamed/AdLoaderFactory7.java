/*
 * Picks an AdLoader for one ad request by matching the source's type string against a decoded
 * value, then mapping the position's numeric ad type to a concrete loader class. Every loader is
 * built from the same six arguments, passed through unchanged. A null positionConfigItem gives ad
 * type -1, which matches no case, so the result is null. Creation time is measured and printed
 * only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按广告源类型和广告类型创建对应的广告加载器
 */
public class AdLoaderFactory7 {

  /**
   * Returns null whenever the source type or ad type matches no case, so callers must check the
   * result before using it.
   */
  public static AdLoader createLoader(Context context,
      AdRequest2 adSource,
      PositionConfigBean.PositionConfigItem positionConfigItem,
      AdListener2 adListener,
      AdSlotState3 workerParams,
      String sceneAdId) {
    long startTime = System.currentTimeMillis();
    String sourceType = adSource != null ? adSource.getSourceType() : "";
    int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
    AdLoader loader = null;
    // Stays -1 unless the source type matches, and -1 has no case in the outer switch, so any
    // other source type returns null.
    byte sourceIndex = -1;
    if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      sourceIndex = 0;
    }
    switch (sourceIndex) {
      case 0: {
        // For example, adType 6 builds a RewardVideoLoader; 16, 17, values below 2 and any value
        // above 18 fall through with loader still null.
        switch (adType) {
          case 2:
            loader = new BaiduSplashAdapter(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          case 3:
            loader = new BaiduFeedAdAdapter(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          case 4:
            loader = new FeedNativeAdLoader(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          case 5:
            loader = new BaiduFeedAd3(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          case 6:
            loader = new RewardVideoLoader(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          case 7:
            loader = new BaiduAdLoader(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          case 8:
            loader = new BaiduNativeAdLoader(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          case 9:
            loader = new BaiduExpressAd(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          case 10:
            loader = new BaiduInterstitialAdapter(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          // Case 13 is listed before 11 and 12, but the order of case labels has no effect on
          // which one matches.
          case 13:
            loader = new BaiduFeedAd(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          case 11:
            loader = new RewardVideoAdAdapter(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          case 12:
            loader = new BaiduFeedAd2(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          case 14:
            loader = new BaiduFullScreenAd(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          case 15:
            loader = new SplashAdSource(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
            break;
          case 18: {
            loader = new FullVideoAdSource(context, adSource, positionConfigItem, adListener, workerParams, sceneAdId);
          }
          break;
        }
        break;
      }
    }
    // Elapsed time is in milliseconds; it is printed with a decoded suffix only when it exceeds
    // the fixed constant, and otherwise nothing is logged.
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139388L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return loader;
  }
}
