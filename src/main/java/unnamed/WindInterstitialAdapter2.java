/*
 * Loads and shows a Sigmob interstitial ad and passes its SDK events on to the inherited
 * adListener and failure hooks. onFinished builds a request from placementId and getUserId(),
 * creates the WindNewInterstitialAd, attaches the shared listener and loads it, using bidId when
 * bidding. showAd can show the ad only after that load has made it ready. The anonymous listener
 * logs each SDK event under slotId and reaches inherited members through the static accessors at
 * the end of the class. destroy releases the SDK ad and clears the field, after which showAd does
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 插屏广告适配器。
 * 主要功能：
 * 1. 插屏广告的加载（支持普通请求和竞价请求）、展示及生命周期管理；
 * 2. 异常捕获与日志打点；
 * 3. 事件回调转发（加载、点击、关闭、错误等），便于上层统一处理。
 */
public class WindInterstitialAdapter2 extends AbstractSigmobBidAdapter {

    // 插屏广告实例
    private WindNewInterstitialAd interstitialAd;
    // 插屏广告监听器，转发各类事件
    private final WindNewInterstitialAdListener interstitialListener = new WindNewInterstitialAdListener() {
        // Called by the SDK after a load succeeds; it logs under slotId and then reports
        // onAdLoaded. The null check and the call use different accessors, but both return
        // adapter.adListener, so the check guards the object that is called.
        @Override
        public void onInterstitialAdLoadSuccess(String adId) {
            // Every method in this class records a start time and at the end prints the elapsed
            // milliseconds only when they exceed the fixed constant; this timing never changes the
            // method's result.
            long varTimestamp = System.currentTimeMillis();
            // 记录加载成功日志，并通知外部监听器
            AppLogger2.info(getAdKey(WindInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdDelegate(WindInterstitialAdapter2.this) != null) {
                getAdSink(WindInterstitialAdapter2.this).onAdLoaded();
            }
            long varCost = System.currentTimeMillis() - varTimestamp;
            if (varCost > 1717729139772L) {
                System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Load failures run two inherited hooks in order: beforeLoadFailed through onLoadStart
        // first, then onLoadFailed with the built message through handleLoadError.
        @Override
        public void onInterstitialAdLoadError(WindAdError varError, String windId) {
            long varTimestamp = System.currentTimeMillis();
            onLoadStart(WindInterstitialAdapter2.this);
            // This default message is kept when the SDK passes a null error, so the log line and
            // onLoadFailed still get a message.
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (varError != null) {
                // With an error, the message joins the error code, a decoded separator and the
                // error's own toString, in that order.
                errorMsg = varError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + varError.toString();
            }
            AppLogger2.info(getSourceKey(WindInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            handleLoadError(WindInterstitialAdapter2.this, errorMsg);
            long varCost = System.currentTimeMillis() - varTimestamp;
            if (varCost > 1717729139772L) {
                System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Preload success only writes a log line; no listener method or failure hook is called.
        @Override
        public void onInterstitialAdPreLoadSuccess(String windId) {
            long varTimestamp = System.currentTimeMillis();
            AppLogger2.info(getAdUnitId(WindInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long varCost = System.currentTimeMillis() - varTimestamp;
            if (varCost > 1717729139772L) {
                System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Preload failure is only logged as well, so it does not reach onLoadFailed; only
        // onInterstitialAdLoadError reports a load failure upward.
        @Override
        public void onInterstitialAdPreLoadFail(String adId) {
            long varTimestamp = System.currentTimeMillis();
            AppLogger2.info(getPlacementId(WindInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long varCost = System.currentTimeMillis() - varTimestamp;
            if (varCost > 1717729139772L) {
                System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Called when the SDK displays the ad; forwards onAdShowed to adListener if it is set.
        @Override
        public void onInterstitialAdShow(String requestId) {
            long varTimestamp = System.currentTimeMillis();
            // 展示时统一回调
            AppLogger2.info(getSlotKey(WindInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdTarget(WindInterstitialAdapter2.this) != null) {
                getAdEventListener(WindInterstitialAdapter2.this).onAdShowed();
            }
            long varCost = System.currentTimeMillis() - varTimestamp;
            if (varCost > 1717729139772L) {
                System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Show failures reach onPlayFailed through handleShowError; unlike the load error path,
        // beforeLoadFailed is not called first.
        @Override
        public void onInterstitialAdShowError(WindAdError varError, String windId) {
            long varTimestamp = System.currentTimeMillis();
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A null error leaves the default message, as in the load error callback.
            if (varError != null) {
                errorMsg = varError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + varError.toString();
            }
            AppLogger2.info(getRequestId(WindInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
            handleShowError(WindInterstitialAdapter2.this, errorMsg);
            long varCost = System.currentTimeMillis() - varTimestamp;
            if (varCost > 1717729139772L) {
                System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // A click is logged under slotId and forwarded as onAdClicked when adListener is set.
        @Override
        public void onInterstitialAdClicked(String adId) {
            long varTimestamp = System.currentTimeMillis();
            // 点击时统一回调
            AppLogger2.info(getTrackingId(WindInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdReceiver(WindInterstitialAdapter2.this) != null) {
                getAdHandler(WindInterstitialAdapter2.this).onAdClicked();
            }
            long varCost = System.currentTimeMillis() - varTimestamp;
            if (varCost > 1717729139772L) {
                System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // On close, adListener receives onAdClosing and then onAdClosed, in that order, both on
        // the same object.
        @Override
        public void onInterstitialAdClosed(String windId) {
            long varTimestamp = System.currentTimeMillis();
            // 关闭时统一回调
            AppLogger2.info(getUnitId(WindInterstitialAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If adListener is null, neither close notification is sent and only the log line
            // remains.
            if (getAdCallback(WindInterstitialAdapter2.this) != null) {
                getAdListener(WindInterstitialAdapter2.this).onAdClosing();
                getAdObserver(WindInterstitialAdapter2.this).onAdClosed();
            }
            long varCost = System.currentTimeMillis() - varTimestamp;
            if (varCost > 1717729139772L) {
                System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * 构造方法，初始化父类
     */
    public WindInterstitialAdapter2(Context context,
                                    AdRequest2 request,
                                    PositionConfigBean.PositionConfigItem slotConfig,
                                    AdListener2 listener,
                                    AdSlotState3 loader,
                                    String unitId) {
        // All arguments go to the superclass; interstitialAd stays null until onFinished runs, so
        // showAd does nothing before then.
        super(context, request, slotConfig, listener, loader, unitId);
    }

    /**
     * 加载插屏广告，根据竞价参数决定加载方式
     */
    @Override
    public void onFinished() {
        // Each call builds a new request and ad object from the current placementId and
        // getUserId(), with null as the third request argument, and stores the ad in
        // interstitialAd.
        long varTimestamp = System.currentTimeMillis();
        // 构建插屏广告请求
        WindNewInterstitialAdRequest varRequest = new WindNewInterstitialAdRequest(placementId, getUserId(), null);
        // 初始化插屏广告实例
        interstitialAd = new WindNewInterstitialAd(varRequest);
        // The listener is attached before loadAd so that load success or error callbacks reach
        // interstitialListener.
        interstitialAd.setWindNewInterstitialAdListener(interstitialListener);
        // 支持竞价加载
        if (isBidding() && !TextUtils.isEmpty(bidId)) {
            interstitialAd.loadAd(bidId);
        } else {
            interstitialAd.loadAd();
        }
        long varCost = System.currentTimeMillis() - varTimestamp;
        if (varCost > 1717729139772L) {
            System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示插屏广告，需先判断广告已加载
     */
    @Override
    public void showAd(Activity activity) {
        long varTimestamp = System.currentTimeMillis();
        try {
            // The guard skips showing when onFinished has not run, destroy has cleared the field,
            // or the ad is not ready yet. In those cases nothing is shown and no failure is
            // reported to the listener.
            if (interstitialAd != null && interstitialAd.isReady()) {
                // The listener is set again right before show, so show, click, close and show
                // error events go to interstitialListener.
                interstitialAd.setWindNewInterstitialAdListener(interstitialListener);
                // The ad is shown with an empty options map.
                interstitialAd.show(new HashMap<String, String>());
            }
        } catch (Exception exception) {
            // An exception thrown while checking or showing is reported through onPlayFailed with
            // the exception's message, which may be null.
            onPlayFailed(exception.getMessage());
        }
        long varCost = System.currentTimeMillis() - varTimestamp;
        if (varCost > 1717729139772L) {
            System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回广告源类型（插屏）
     */
    @Override
    public AdSourceType getAdSourceType() {
        long varTimestamp = System.currentTimeMillis();
        // This adapter always reports the INTERACTION source type.
        AdSourceType varType = AdSourceType.INTERACTION;
        long varCost = System.currentTimeMillis() - varTimestamp;
        if (varCost > 1717729139772L) {
            System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return varType;
    }

    /**
     * 此部分不处理构建结果
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long varTimestamp = System.currentTimeMillis();
        // 此部分不处理构建结果
        long varCost = System.currentTimeMillis() - varTimestamp;
        if (varCost > 1717729139772L) {
            System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null; no ad info object is built here.
        return null;
    }

    /**
     * 广告渠道可用
     */
    @Override
    public boolean isValid() {
        long varTimestamp = System.currentTimeMillis();
        // 广告渠道可用
        long varCost = System.currentTimeMillis() - varTimestamp;
        if (varCost > 1717729139772L) {
            System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true whatever the state of interstitialAd, including before loading and after
        // destroy.
        return true;
    }

    /**
     * 释放资源
     */
    @Override
    public void destroy() {
        long varTimestamp = System.currentTimeMillis();
        // The superclass clean-up runs before the SDK ad is destroyed.
        super.destroy();
        if (interstitialAd != null) {
            // The null check makes a second destroy call, or a call before onFinished, skip the
            // SDK call.
            interstitialAd.destroy();
        }
        // Clearing the field makes later showAd calls fail the guard and do nothing.
        interstitialAd = null;
        long varCost = System.currentTimeMillis() - varTimestamp;
        if (varCost > 1717729139772L) {
            System.out.println(varCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // region 以下为供监听器访问父类成员的静态方法
    public static String getSourceKey(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        // This accessor and the other String accessors below all return the same inherited slotId;
        // the listener uses them as log tags.
        String value = adapter.slotId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static AdListener2 getAdHandler(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        // This accessor and the other AdListener2 accessors all return the same inherited
        // adListener, so a null check through one and a call through another test and use one
        // object.
        AdListener2 listener = adapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static String getRequestId(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.slotId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static String getPlacementId(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.slotId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static String getUnitId(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.slotId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static String getTrackingId(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.slotId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static String getAdKey(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.slotId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static String getAdUnitId(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.slotId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static String getSlotKey(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.slotId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static AdListener2 getAdTarget(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener2 getAdEventListener(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener2 getAdSink(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener2 getAdObserver(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener2 getAdDelegate(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener2 getAdReceiver(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener2 getAdCallback(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static AdListener2 getAdListener(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    public static void onLoadStart(WindInterstitialAdapter2 adapter) {
        long start = System.currentTimeMillis();
        // Runs the inherited beforeLoadFailed; only the load error callback calls this, right
        // before handleLoadError.
        adapter.beforeLoadFailed();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void handleLoadError(WindInterstitialAdapter2 adapter, String msg) {
        long start = System.currentTimeMillis();
        // Passes the built error message to the inherited onLoadFailed.
        adapter.onLoadFailed(msg);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void handleShowError(WindInterstitialAdapter2 adapter, String msg) {
        long start = System.currentTimeMillis();
        // Passes the built error message to the inherited onPlayFailed, the same hook showAd uses
        // for exceptions.
        adapter.onPlayFailed(msg);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139772L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // endregion
}
