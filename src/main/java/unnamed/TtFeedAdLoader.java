/*
 * Loads one feed ad for a configured placement through the TT ad SDK and hands it to the shared
 * loader base. onFinished builds an AdSlot and requests a feed ad. In the SDK callback it either
 * stores the first ad and its NativeAdWrapper2 and notifies the listener, or finishes loading and
 * reports a failure. The same slot builder feeds getRequestToken, so bidding tokens and loads
 * share one request shape. The static accessors let the anonymous callback reach the loader's
 * inherited fields and methods, and destroy releases the stored ad.
 */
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
  /**
   * First ad of the last successful feed load; null before a load succeeds and after destroy.
   */
  private TTFeedAd feedAd;

  /**
   * Stores the ad on the given loader and returns the same reference.
   */
  public static TTFeedAd setFeedAd(TtFeedAdLoader ttFeedAdLoader, TTFeedAd ad) {
    long startTime = System.currentTimeMillis();
    ttFeedAdLoader.feedAd = ad;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return ad;
  }

  /**
   * Returns the inherited placementId; getPlacementLabel reads the same field.
   */
  public static String getPlacementName(TtFeedAdLoader ttFeedAdLoader) {
    long startTime = System.currentTimeMillis();
    String placementId = ttFeedAdLoader.placementId;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return placementId;
  }

  /**
   * Returns the inherited loaderName, used as the log tag; getAdSourceLabel reads the same field.
   */
  public static String getAdSourceName(TtFeedAdLoader ttFeedAdLoader) {
    long startTime = System.currentTimeMillis();
    String loaderName = ttFeedAdLoader.loaderName;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return loaderName;
  }

  /**
   * Returns the inherited listener; getAdLoadCallback and getAdEventListener return the same
   * field, so a null check through one covers the others.
   */
  public static AdListener2 getListener(TtFeedAdLoader ttFeedAdLoader) {
    long startTime = System.currentTimeMillis();
    AdListener2 listener = ttFeedAdLoader.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return listener;
  }

  /**
   * Ends the loading state through finishLoading on the SDK error path.
   */
  public static void releaseOnError(TtFeedAdLoader ttFeedAdLoader) {
    long startTime = System.currentTimeMillis();
    ttFeedAdLoader.finishLoading();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  /**
   * Makes the same finishLoading call as releaseOnError, used when the SDK returns no ads.
   */
  public static void releaseEmptyLoader(TtFeedAdLoader ttFeedAdLoader) {
    long startTime = System.currentTimeMillis();
    ttFeedAdLoader.finishLoading();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public static String getPlacementLabel(TtFeedAdLoader ttFeedAdLoader) {
    long startTime = System.currentTimeMillis();
    String placementId = ttFeedAdLoader.placementId;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return placementId;
  }

  /**
   * Builds the request sent both to loadFeedAd and to getBiddingToken, so a change here alters
   * loads and bid tokens alike.
   */
  private AdSlot buildAdSlot() {
    long startTime = System.currentTimeMillis();
    // Asks for one ad at a 640 by 320 image size; getMediaExtra is read twice, once for the null
    // test and once for its string, and a null extra is passed as null.
    AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(getUserId()).setMediaExtra(getMediaExtra() != null ? getMediaExtra().toString() : null).setOrientation(1);
    // Runs after the fixed defaults are set and before the render and bid options are added.
    applyRitConfig(builder);
    // renderControl is set to true by this class's constructor.
    if (this.renderControl) {
      builder.supportRenderControl();
    }
    // A non-empty adm attaches bid data to the slot; with null or empty adm the slot is a plain
    // request.
    if (!TextUtils.isEmpty(this.adm)) {
      builder.withBid(this.adm);
    }
    AdSlot adSlot = builder.build();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return adSlot;
  }

  /**
   * Read by the success callback right after setFeedAd, so the wrapper receives the ad just
   * stored.
   */
  public static TTFeedAd getFeedAd(TtFeedAdLoader ttFeedAdLoader) {
    long startTime = System.currentTimeMillis();
    TTFeedAd ad = ttFeedAdLoader.feedAd;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return ad;
  }

  public static AdListener2 getAdLoadCallback(TtFeedAdLoader ttFeedAdLoader) {
    long startTime = System.currentTimeMillis();
    AdListener2 listener = ttFeedAdLoader.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return listener;
  }

  /**
   * Forwards the message to the inherited onLoadFailed; both failure paths call it after
   * finishLoading.
   */
  public static void reportFailure(TtFeedAdLoader ttFeedAdLoader, String message) {
    long startTime = System.currentTimeMillis();
    ttFeedAdLoader.onLoadFailed(message);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public static String getAdSourceLabel(TtFeedAdLoader ttFeedAdLoader) {
    long startTime = System.currentTimeMillis();
    String loaderName = ttFeedAdLoader.loaderName;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return loaderName;
  }

  public static AdListener2 getAdEventListener(TtFeedAdLoader ttFeedAdLoader) {
    long startTime = System.currentTimeMillis();
    AdListener2 listener = ttFeedAdLoader.listener;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return listener;
  }

  /**
   * Returns the inherited codeId that names the SDK slot; getSlotId reads the same field.
   */
  public static String getCodeId(TtFeedAdLoader ttFeedAdLoader) {
    long startTime = System.currentTimeMillis();
    String codeId = ttFeedAdLoader.codeId;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return codeId;
  }

  /**
   * Stores the wrapper in the inherited nativeAdData field and returns it.
   */
  public static NativeAdData setAdContainer(TtFeedAdLoader ttFeedAdLoader, NativeAdData adWrapper) {
    long startTime = System.currentTimeMillis();
    ttFeedAdLoader.nativeAdData = adWrapper;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return adWrapper;
  }

  public static String getSlotId(TtFeedAdLoader ttFeedAdLoader) {
    long startTime = System.currentTimeMillis();
    String codeId = ttFeedAdLoader.codeId;
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return codeId;
  }

  /**
   * All arguments go unchanged to the base loader.
   */
  public TtFeedAdLoader(Context context, AdRequest2 adLoadRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdSlotState3 adContainer, String adSource) {
    super(context, adLoadRequest, positionConfigItem, adListener, adContainer, adSource);
    // Turns on render control so buildAdSlot calls supportRenderControl for this loader.
    this.renderControl = true;
  }

  /**
   * Runs base cleanup first, then destroys the stored SDK ad.
   */
  @Override
  public void destroy() {
    long startTime = System.currentTimeMillis();
    super.destroy();
    TTNativeAd nativeAd = this.feedAd;
    if (nativeAd != null) {
      nativeAd.destroy();
      // Clearing the field means a second destroy call skips the SDK destroy.
      this.feedAd = null;
    }
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  /**
   * Converts the stored ad with the inherited parseJsonResult; before a successful load or after
   * destroy it passes null.
   */
  public JSONObject buildFeedJson() throws Throwable {
    long startTime = System.currentTimeMillis();
    JSONObject json = parseJsonResult(this.feedAd);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return json;
  }

  /**
   * Ad info for this loader is the JSON built from the stored feed ad.
   */
  @Override
  public Object getAdInfo() throws Throwable {
    long startTime = System.currentTimeMillis();
    JSONObject json = buildFeedJson();
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return json;
  }

  /**
   * Starts the feed load; results come back through the listener's onError or onFeedAdLoad.
   */
  @Override
  public void onFinished() {
    long startTime = System.currentTimeMillis();
    createAdNative().loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {

      @Override
      public void onError(int code, String message) {
        long startTime = System.currentTimeMillis();
        // Logs the placement, slot, SDK error code and message under the loader's name.
        Logger2.info(TtFeedAdLoader.getAdSourceLabel(TtFeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + TtFeedAdLoader.getPlacementLabel(TtFeedAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + TtFeedAdLoader.getSlotId(TtFeedAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + message);
        // Finishes loading, then reports a failure whose text is the numeric code and the SDK
        // message joined by a fixed separator.
        TtFeedAdLoader.releaseOnError(TtFeedAdLoader.this);
        TtFeedAdLoader.reportFailure(TtFeedAdLoader.this, code + StringDecoder.decode(new byte[0], new byte[0]) + message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139607L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
      }

      @Override
      public void onFeedAdLoad(List<TTFeedAd> list) {
        long startTime = System.currentTimeMillis();
        Logger2.info(TtFeedAdLoader.getAdSourceName(TtFeedAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + TtFeedAdLoader.getPlacementName(TtFeedAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + TtFeedAdLoader.getCodeId(TtFeedAdLoader.this));
        // A null or empty list is treated as a failure in the else branch.
        if (list != null && !list.isEmpty()) {
          // Only the first ad is kept; any further ads in the list are ignored.
          TtFeedAdLoader.setFeedAd(TtFeedAdLoader.this, list.get(0));
          // The ad must be stored first because the wrapper is built from getFeedAd; the wrapper
          // gets the ad, the listener and this loader.
          TtFeedAdLoader.setAdContainer(TtFeedAdLoader.this, new NativeAdWrapper2(TtFeedAdLoader.getFeedAd(TtFeedAdLoader.this), TtFeedAdLoader.getAdLoadCallback(TtFeedAdLoader.this), TtFeedAdLoader.this));
          // Passes the first ad's media extra info to the inherited applyExtras before the
          // listener is told the load succeeded.
          TtFeedAdLoader.this.applyExtras(list.get(0).getMediaExtraInfo());
          // The listener is optional; the ad and wrapper are still stored when it is null.
          if (TtFeedAdLoader.getListener(TtFeedAdLoader.this) != null) {
            TtFeedAdLoader.getAdEventListener(TtFeedAdLoader.this).onAdLoaded();
          }
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1717729139607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
          }
        } else {
          // An empty result ends loading and reports a failure with a fixed message instead of an
          // SDK code.
          TtFeedAdLoader.releaseEmptyLoader(TtFeedAdLoader.this);
          TtFeedAdLoader.reportFailure(TtFeedAdLoader.this, StringDecoder.decode(new byte[0], new byte[0]));
          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1717729139607L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
          }
        }
      }
    });
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  /**
   * Showing is handled by the inherited showNativeAd.
   */
  @Override
  public void showAd(Activity activity) {
    long startTime = System.currentTimeMillis();
    showNativeAd(activity);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  /**
   * Builds the same slot as a real load, including any bid data, and asks the SDK manager for a
   * bidding token for it.
   */
  @Override
  public String getRequestToken() {
    long startTime = System.currentTimeMillis();
    String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717729139607L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return biddingToken;
  }
}
