package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtFeedAdLoader extends BaseAdLoader {
  private TTFeedAd feedAd;

  public static TTFeedAd setFeedAd(TtFeedAdLoader ttFeedAdLoader, TTFeedAd tTFeedAd) {
    long currentTimeMillis = System.currentTimeMillis();
    ttFeedAdLoader.feedAd = tTFeedAd;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return tTFeedAd;
  }

  public static String getPlacementName(TtFeedAdLoader ttFeedAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = ttFeedAdLoader.placementId;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return str;
  }

  public static String getAdSourceName(TtFeedAdLoader ttFeedAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = ttFeedAdLoader.loaderName;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return str;
  }

  public static AdListener2 getListener(TtFeedAdLoader ttFeedAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener2 adEventListener2 = ttFeedAdLoader.listener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return adEventListener2;
  }

  public static void releaseOnError(TtFeedAdLoader ttFeedAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    ttFeedAdLoader.finishLoading();
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public static void releaseEmptyLoader(TtFeedAdLoader ttFeedAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    ttFeedAdLoader.finishLoading();
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public static String getPlacementLabel(TtFeedAdLoader ttFeedAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = ttFeedAdLoader.placementId;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return str;
  }

  private AdSlot buildAdSlot() {
    long currentTimeMillis = System.currentTimeMillis();
    AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(getUserId()).setMediaExtra(getMediaExtra() != null ? getMediaExtra().toString() : null).setOrientation(1);
    applyRitConfig(builder);
    if (this.renderControl) {
      builder.supportRenderControl();
    }
    if (!TextUtils.isEmpty(this.adm)) {
      builder.withBid(this.adm);
    }
    AdSlot build = builder.build();
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return build;
  }

  public static TTFeedAd getFeedAd(TtFeedAdLoader ttFeedAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    TTFeedAd tTFeedAd = ttFeedAdLoader.feedAd;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return tTFeedAd;
  }

  public static AdListener2 getAdLoadCallback(TtFeedAdLoader ttFeedAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener2 adEventListener2 = ttFeedAdLoader.listener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return adEventListener2;
  }

  public static void reportFailure(TtFeedAdLoader ttFeedAdLoader, String str) {
    long currentTimeMillis = System.currentTimeMillis();
    ttFeedAdLoader.onLoadFailed(str);
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public static String getAdSourceLabel(TtFeedAdLoader ttFeedAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = ttFeedAdLoader.loaderName;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return str;
  }

  public static AdListener2 getAdEventListener(TtFeedAdLoader ttFeedAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    AdListener2 adEventListener2 = ttFeedAdLoader.listener;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return adEventListener2;
  }

  public static String getCodeId(TtFeedAdLoader ttFeedAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = ttFeedAdLoader.codeId;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return str;
  }

  public static NativeAdData setAdContainer(TtFeedAdLoader ttFeedAdLoader, NativeAdData adWrapper) {
    long currentTimeMillis = System.currentTimeMillis();
    ttFeedAdLoader.nativeAdData = adWrapper;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return adWrapper;
  }

  public static String getSlotId(TtFeedAdLoader ttFeedAdLoader) {
    long currentTimeMillis = System.currentTimeMillis();
    String str = ttFeedAdLoader.codeId;
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return str;
  }

  public TtFeedAdLoader(Context context, AdRequest2 adLoadRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adEventListener2, AdSlotState3 adContainer, String str) {
    super(context, adLoadRequest, positionConfigItem, adEventListener2, adContainer, str);
    this.renderControl = true;
  }

  @Override
  public void destroy() {
    long currentTimeMillis = System.currentTimeMillis();
    super.destroy();
    TTNativeAd tTNativeAd = this.feedAd;
    if (tTNativeAd != null) {
      tTNativeAd.destroy();
      this.feedAd = null;
    }
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public JSONObject buildFeedJson() throws Throwable {
    long currentTimeMillis = System.currentTimeMillis();
    JSONObject json = parseJsonResult(this.feedAd);
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return json;
  }

  @Override
  public Object getAdInfo() throws Throwable {
    long currentTimeMillis = System.currentTimeMillis();
    JSONObject buildFeedJson = buildFeedJson();
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return buildFeedJson;
  }

  @Override
  public void onFinished() {
    long currentTimeMillis = System.currentTimeMillis();
    createAdNative().loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {

      @Override
      public void onError(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.info(TtFeedAdLoader.getAdSourceLabel(TtFeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + TtFeedAdLoader.getPlacementLabel(TtFeedAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + TtFeedAdLoader.getSlotId(TtFeedAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + i + StringDecoder.decode(new byte[0], new byte[0]) + str);
        TtFeedAdLoader.releaseOnError(TtFeedAdLoader.this);
        TtFeedAdLoader.reportFailure(TtFeedAdLoader.this, i + StringDecoder.decode(new byte[0], new byte[0]) + str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717729139607L) {
          System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
      }

      @Override
      public void onFeedAdLoad(List<TTFeedAd> list) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger2.info(TtFeedAdLoader.getAdSourceName(TtFeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + TtFeedAdLoader.getPlacementName(TtFeedAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + TtFeedAdLoader.getCodeId(TtFeedAdLoader.this));
        if (list != null && !list.isEmpty()) {
          TtFeedAdLoader.setFeedAd(TtFeedAdLoader.this, list.get(0));
          TtFeedAdLoader.setAdContainer(TtFeedAdLoader.this, new NativeAdWrapper2(TtFeedAdLoader.getFeedAd(TtFeedAdLoader.this), TtFeedAdLoader.getAdLoadCallback(TtFeedAdLoader.this), TtFeedAdLoader.this));
          TtFeedAdLoader.this.applyExtras(list.get(0).getMediaExtraInfo());
          if (TtFeedAdLoader.getListener(TtFeedAdLoader.this) != null) {
            TtFeedAdLoader.getAdEventListener(TtFeedAdLoader.this).onAdLoaded();
          }
          long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
          if (currentTimeMillis2 > 1717729139607L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
          }
        } else {
          TtFeedAdLoader.releaseEmptyLoader(TtFeedAdLoader.this);
          long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
          if (currentTimeMillis3 > 1717729139607L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
          }
        }
      }
    });
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  @Override
  public void showAd(Activity activity) {
    long currentTimeMillis = System.currentTimeMillis();
    showNativeAd(activity);
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  @Override
  public String getRequestToken() {
    long currentTimeMillis = System.currentTimeMillis();
    String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
    if (currentTimeMillis2 > 1717729139607L) {
      System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return biddingToken;
  }
}
