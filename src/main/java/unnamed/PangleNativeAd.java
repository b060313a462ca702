/*
 * Loads and shows a template-rendered native feed ad through the openadsdk SDK. onFinished builds
 * a slot sized to the container, requests one express ad, keeps the first result, attaches
 * listeners and renders it. Render success stores the view and its pixel size and only then
 * reports loaded; load or render errors report failure. showAd later re-attaches the listeners and
 * a dislike callback and places the stored view in a centered wrapper inside the container, so it
 * relies on a prior successful render.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板信息流广告加载
 */
public class PangleNativeAd extends BaseAdLoader {

  /**
   * Pixel size taken from onRenderSuccess; it stays 0 until then, and showAd applies a fixed size
   * only when both values are positive.
   */
  private int adHeight;
  private int adWidth;
  /**
   * Set only on render success; showAd adds this view to the container.
   */
  private View expressAdView;
  private TTNativeExpressAd expressAd;
  /**
   * Kept so showAd can attach the same listener again before display.
   */
  private TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

  public PangleNativeAd(Context context, AdRequest2 requestParam, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, AdSlotState3 state, String token) {
    super(context, requestParam, configItem, adListener, state, token);
  }


  @Override
  public Object getAdInfo() throws Throwable {
    return buildBidJson();
  }

  @Override
  public void onFinished() {
    // The slot is built at load time, so the container width is measured now; if the container has
    // not been laid out yet, the default of 320 is used.
    AdSlot adSlot = buildAdSlot();
    createAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
      @Override
      public void onError(int code, String message) {
        onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        notifyLoadFailed();
      }

      @Override
      public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty result is treated as a failure, with no error code passed to
        // onLoadFailed.
        if (ads == null || ads.isEmpty()) {
          notifyLoadFailed();
          return;
        }

        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first ad is used, matching setAdCount(1) in buildAdSlot.
        expressAd = ads.get(0);
        applyExtras(expressAd.getMediaExtraInfo());
        expressAd.setDownloadListener(new AdDownloadListener(PangleNativeAd.this));
        expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
          @Override
          public void onAdClicked(View view, int type) {
            if (adListener != null) {
              adListener.onAdClicked();
            }
          }

          @Override
          public void onAdShow(View view, int type) {
            if (adListener != null) {
              adListener.onAdShowed();
            }
          }

          @Override
          public void onRenderFail(View view, String msg, int code) {
            AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            notifyLoadFailed();
          }

          @Override
          public void onRenderSuccess(View view, float width, float height) {
            expressAdView = view;
            // The SDK reports the size in dp; it is converted to pixels for the layout params used
            // in showAd.
            adWidth = DisplayDensityUtils.dpToPixels(width);
            adHeight = DisplayDensityUtils.dpToPixels(height);
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
              // Loaded is reported only after rendering succeeds, not when the ad data first
              // arrives.
              adListener.onAdLoaded();
            }
          }
        };
        expressAd.setExpressInteractionListener(expressInteractionListener);
        // The outcome arrives through onRenderSuccess or onRenderFail above.
        expressAd.render();
      }
    });

  }

  private AdSlot buildAdSlot() {
    int mExpressViewWidth = 320; // 默认宽度
    if (adContainer != null && adContainer.getContainer() != null) {
      final ViewGroup container = adContainer.getContainer();
      // Example: a 1080 px wide container with 24 px padding on each side gives 1032 px, which is
      // then converted to dp.
      int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
      if (containerWidth > 0) {
        mExpressViewWidth = (int) DisplayDensityUtils.pixelsToDp(containerWidth);
      }
    }

    AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
      .setCodeId(codeId)
      .setSupportDeepLink(true)
      .setAdCount(1)
      .setExpressViewAcceptedSize(mExpressViewWidth, 0)
      .setImageAcceptedSize(640, 320);

    // A non-empty adm means a bid response is present, so the load uses that bid.
    if (!TextUtils.isEmpty(adm)) {
      // 有竞价数据时设置此参数
      adSlotBuilder.withBid(adm);
    }

    applyRitConfig(adSlotBuilder);

    return adSlotBuilder.build();
  }

  /**
   * 展示
   */
  @Override
  public void showAd(Activity activity) {
    // With no activity, the call only logs and shows nothing.
    if (activity == null) {
      AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }

    if (expressAd != null) {
      expressAd.setDownloadListener(new AdDownloadListener(PangleNativeAd.this));
      expressAd.setExpressInteractionListener(expressInteractionListener);

      expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
        @Override
        public void onSelected(int index, String msg, boolean state) {
          if (expressAd != null) {
            // 移除广告
            ViewRemover.removeFromParent(expressAd.getExpressAdView());
          }

          if (adListener != null) {
            adListener.onAdClosed();
          }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onShow() {
        }
      });
    }

    // The parent check stops the view from being added twice; Android throws when adding a view
    // that already has a parent, for example on a second showAd call.
    if (expressAdView != null && expressAdView.getParent() == null) {
      if (adContainer != null && adContainer.getContainer() != null) {
        final ViewGroup container = adContainer.getContainer();
        // 外层包一层 FrameLayout 再放入 container
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        final FrameLayout frameLayout = new FrameLayout(activity);
        containerParams.gravity = Gravity.CENTER;
        // The wrapper fills the container width, wraps its height, and centers the ad.
        container.addView(frameLayout, containerParams);

        if (adWidth > 0 && adHeight > 0) {
          FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(adWidth, adHeight);
          params.gravity = Gravity.CENTER;
          frameLayout.addView(expressAdView, params);
        } else {
          // 不设置高宽，自适应
          frameLayout.addView(expressAdView);
        }
      }
    }
  }

  @Override
  public void destroy() {
    super.destroy();
    // Clearing the field makes a later showAd skip the listener and dislike setup.
    if (expressAd != null) {
      expressAd.destroy();
      expressAd = null;
    }
  }

  /**
   * 构建竞价json
   */
  public JSONObject buildBidJson() throws Throwable {
    return parseJsonResult(expressAd);
  }

  /**
   * 获取竞价token
   */
  @Override
  public String getRequestToken() {
    AdSlot adSlot = buildAdSlot();
    // The slot is built the same way as for loading, so the token request uses the same code id,
    // size and bid settings.
    return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);
  }
}
