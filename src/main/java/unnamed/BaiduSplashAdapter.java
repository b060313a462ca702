/*
 * Adapts the Baidu SDK's SplashAd to the BiddingAdLoader contract. loadAd builds request
 * parameters from the screen size, creates a SplashAd whose SplashInteractionListener forwards SDK
 * events to the inherited adListener, stores it in splashAd and starts loading. When the SDK
 * reports a cached creative, the eCPM level is parsed into the price if loading is already marked
 * finished, and then onAdLoaded fires; failures record the message and call notifyLoadFailed.
 * showAd later renders the stored ad into the container held by adSlotState, and destroy releases
 * it. The static accessors take the adapter explicitly and read inherited fields or call inherited
 * setters, and the anonymous listener reaches the adapter's state only through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Holds at most one SplashAd per adapter instance. splashAd stays null until loadAd runs, and
 * showAd and createAdInstance dereference it without a null check, so loadAd must be called before
 * either of them.
 */
public class BaiduSplashAdapter extends BiddingAdLoader {
    /**
     * Assigned in loadAd just before load() is called; destroy checks it for null, while
     * getAdInstance and getSplashAd may return null before loading.
     */
    private SplashAd splashAd;

    /**
     * Passes every argument unchanged to BiddingAdLoader; no SDK object is created here, which
     * leaves request building and SDK setup to loadAd.
     */
    public BaiduSplashAdapter(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adListener, AdSlotState3 condition, String adLoadPositionId) {
        super(context, adRequest, positionConfig, adListener, condition, adLoadPositionId);
    }

    /**
     * Returns the adapter's current splashAd reference; onAdCacheSuccess uses it to read the eCPM
     * level of the ad that has just been cached.
     */
    public static SplashAd getSplashAd(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        SplashAd splashAd2 = baiduSplashAdapter.splashAd;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd2;
    }

    /**
     * Returns the inherited adListener; every listener and check accessor below reads this same
     * field, so a null test through one and a call through another address the same object.
     */
    public static AdListener2 getCloseListener(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        AdListener2 adListener = baiduSplashAdapter.adListener;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls the inherited notifyLoadFailed; both onAdCacheFailed and onAdFailed route through it,
     * so they report load failure in the same way.
     */
    public static void triggerFallback(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        baiduSplashAdapter.notifyLoadFailed();
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited positionId, which onAdDismissed passes as the first argument to
     * AppLogger2.info.
     */
    public static String getDismissPosId(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        String adPositionId = baiduSplashAdapter.positionId;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    /**
     * Returns adListener for onAdCacheSuccess to call onAdLoaded after getLoadCheck has confirmed
     * it is non-null.
     */
    public static AdListener2 getLoadListener(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        AdListener2 adListener = baiduSplashAdapter.adListener;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId for the log call in onAdSkip.
     */
    public static String getSkipPosId(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        String adPositionId = baiduSplashAdapter.positionId;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    /**
     * Returns adListener for onAdPresent to call onAdShowed once getPresentCheck has found it
     * non-null.
     */
    public static AdListener2 getShowListener(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        AdListener2 adListener = baiduSplashAdapter.adListener;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener for onAdClick to call onAdClicked after getClickCheck has found it
     * non-null.
     */
    public static AdListener2 getClickListener(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        AdListener2 adListener = baiduSplashAdapter.adListener;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId, passed to AppLogger2.error in onAdFailed together with the SDK's error
     * description.
     */
    public static String getFailPosId(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        String adPositionId = baiduSplashAdapter.positionId;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    /**
     * Returns positionId for the log call in onAdPresent.
     */
    public static String getPresentPosId(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        String adPositionId = baiduSplashAdapter.positionId;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    /**
     * Returns adListener for onAdSkip to call onSkippedVideo after getSkipHandler has checked it.
     */
    public static AdListener2 getSkipListener(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        AdListener2 adListener = baiduSplashAdapter.adListener;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; onAdSkip uses it only for the null test before calling through
     * getSkipListener.
     */
    public static AdListener2 getSkipHandler(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        AdListener2 adListener = baiduSplashAdapter.adListener;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns adListener; onAdDismissed uses it only for the null test before calling onAdClosed
     * through getCloseListener.
     */
    public static AdListener2 getDismissListener(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        AdListener2 adListener = baiduSplashAdapter.adListener;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the price through the inherited setEcpm; onAdCacheSuccess passes the double from
     * parsePrice boxed with Double.valueOf.
     */
    public static void reportEcpmValue(BaiduSplashAdapter baiduSplashAdapter, Double price) {
        long startTiming = System.currentTimeMillis();
        baiduSplashAdapter.setEcpm(price);
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId for the log call in onLpClosed.
     */
    public static String getLpClosePosId(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        String adPositionId = baiduSplashAdapter.positionId;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    /**
     * Stores the SDK's error text through setErrorMessage. onAdFailed calls this before
     * triggerFallback, so the message is already set when notifyLoadFailed runs.
     */
    public static void recordFailureFor(BaiduSplashAdapter baiduSplashAdapter, String errorMessage) {
        long startTiming = System.currentTimeMillis();
        baiduSplashAdapter.setErrorMessage(errorMessage);
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onAdCacheSuccess uses it for the null test before onAdLoaded is invoked.
     */
    public static AdListener2 getLoadCheck(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        AdListener2 adListener = baiduSplashAdapter.adListener;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId for the log call in onAdCacheSuccess.
     */
    public static String getCacheSuccessPosId(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        String adPositionId = baiduSplashAdapter.positionId;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    /**
     * Returns adListener; onAdPresent uses it for the null test before onAdShowed.
     */
    public static AdListener2 getPresentCheck(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        AdListener2 adListener = baiduSplashAdapter.adListener;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId for the log call in onAdExposed.
     */
    public static String getExposePosId(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        String adPositionId = baiduSplashAdapter.positionId;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    /**
     * Returns adListener; onAdClick uses it for the null test before onAdClicked.
     */
    public static AdListener2 getClickCheck(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        AdListener2 adListener = baiduSplashAdapter.adListener;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns positionId for the log call in onAdClick.
     */
    public static String getClickPosId(BaiduSplashAdapter baiduSplashAdapter) {
        long startTiming = System.currentTimeMillis();
        String adPositionId = baiduSplashAdapter.positionId;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

    /**
     * Keeps the superclass answer unchanged; bidding for this splash adapter follows
     * BiddingAdLoader's rule.
     */
    @Override
    public boolean supportsBidding() {
        long startTiming = System.currentTimeMillis();
        boolean supportsBidding = super.supportsBidding();
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportsBidding;
    }

    /**
     * Runs the superclass cleanup first, then destroys the SDK ad only if loadAd ever created one,
     * so calling destroy before loading is harmless.
     */
    @Override
    public void destroy() {
        long startTiming = System.currentTimeMillis();
        super.destroy();
        SplashAd splashAd2 = this.splashAd;
        if (splashAd2 != null) {
            splashAd2.destroy();
        }
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new SplashAd on each call and replaces the previous splashAd reference. Results
     * arrive asynchronously through the listener, not through a return value.
     */
    @Override
    public void loadAd() {
        long startTiming = System.currentTimeMillis();
        // Starts from the inherited buildRequestParams builder and sets height and width from the
        // configuration's screenHeightDp and screenWidthDp, which are density-independent units
        // rather than pixels. It then adds three fixed key/value extras.
        RequestParameters.Builder builderAddExtra = buildRequestParams().setHeight(this.context.getResources().getConfiguration().screenHeightDp).setWidth(this.context.getResources().getConfiguration().screenWidthDp).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The SDK ad is built with the application context rather than the given context, with the
        // inherited posId and the built parameters. The anonymous listener maps each SDK callback
        // onto this adapter's state and adListener.
        SplashAd splashAdAddExtra = new SplashAd(this.context.getApplicationContext(), this.posId, builderAddExtra.build(), new SplashInteractionListener() {
            // Does nothing beyond timing; success is signalled to adListener only from
            // onAdCacheSuccess.
            @Override
            public void onADLoaded() {
                long startTiming2 = System.currentTimeMillis();
                long endTiming = System.currentTimeMillis() - startTiming2;
                if (endTiming > 1717729139376L) {
                    System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Treats a cache failure as a load failure, but unlike onAdFailed it records no error
            // message first.
            @Override
            public void onAdCacheFailed() {
                long startTiming2 = System.currentTimeMillis();
                BaiduSplashAdapter.triggerFallback(BaiduSplashAdapter.this);
                long endTiming = System.currentTimeMillis() - startTiming2;
                if (endTiming > 1717729139376L) {
                    System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Fires once the creative is cached and is the only place where onAdLoaded is invoked.
            @Override
            public void onAdCacheSuccess() {
                long startTiming2 = System.currentTimeMillis();
                AppLogger2.info(BaiduSplashAdapter.getCacheSuccessPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored only when isLoadFinished is already true; otherwise the
                // listener is still notified, but without an eCPM value being set.
                if (BaiduSplashAdapter.this.isLoadFinished()) {
                    // getECPMLevel is read from the stored SplashAd and converted to a double by
                    // the inherited parsePrice before being stored through reportEcpmValue.
                    double ecpmD = BaiduSplashAdapter.this.parsePrice(BaiduSplashAdapter.getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                    BaiduSplashAdapter.reportEcpmValue(BaiduSplashAdapter.this, Double.valueOf(ecpmD));
                }
                // The listener is optional: with no adListener the cache success is only logged.
                if (BaiduSplashAdapter.getLoadCheck(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.getLoadListener(BaiduSplashAdapter.this).onAdLoaded();
                }
                long endTiming = System.currentTimeMillis() - startTiming2;
                if (endTiming > 1717729139376L) {
                    System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the click and forwards it as onAdClicked when a listener is present.
            @Override
            public void onAdClick() {
                long startTiming2 = System.currentTimeMillis();
                AppLogger2.info(BaiduSplashAdapter.getClickPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduSplashAdapter.getClickCheck(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.getClickListener(BaiduSplashAdapter.this).onAdClicked();
                }
                long endTiming = System.currentTimeMillis() - startTiming2;
                if (endTiming > 1717729139376L) {
                    System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the dismissal and reports it as onAdClosed when a listener is present.
            @Override
            public void onAdDismissed() {
                long startTiming2 = System.currentTimeMillis();
                AppLogger2.info(BaiduSplashAdapter.getDismissPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduSplashAdapter.getDismissListener(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.getCloseListener(BaiduSplashAdapter.this).onAdClosed();
                }
                long endTiming = System.currentTimeMillis() - startTiming2;
                if (endTiming > 1717729139376L) {
                    System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is only logged; the show event reaches adListener from onAdPresent instead.
            @Override
            public void onAdExposed() {
                long startTiming2 = System.currentTimeMillis();
                AppLogger2.info(BaiduSplashAdapter.getExposePosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTiming = System.currentTimeMillis() - startTiming2;
                if (endTiming > 1717729139376L) {
                    System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the SDK's description appended to a fixed prefix, stores it as the error
            // message, and then signals load failure; the order ensures the message is set before
            // notifyLoadFailed runs.
            @Override
            public void onAdFailed(String errorDescription) {
                long startTiming2 = System.currentTimeMillis();
                AppLogger2.error(BaiduSplashAdapter.getFailPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorDescription);
                BaiduSplashAdapter.recordFailureFor(BaiduSplashAdapter.this, errorDescription);
                BaiduSplashAdapter.triggerFallback(BaiduSplashAdapter.this);
                long endTiming = System.currentTimeMillis() - startTiming2;
                if (endTiming > 1717729139376L) {
                    System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the presentation and reports it as onAdShowed when a listener is present.
            @Override
            public void onAdPresent() {
                long startTiming2 = System.currentTimeMillis();
                AppLogger2.info(BaiduSplashAdapter.getPresentPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduSplashAdapter.getPresentCheck(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.getShowListener(BaiduSplashAdapter.this).onAdShowed();
                }
                long endTiming = System.currentTimeMillis() - startTiming2;
                if (endTiming > 1717729139376L) {
                    System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A skip of the splash is forwarded as onSkippedVideo when a listener is present.
            @Override
            public void onAdSkip() {
                long startTiming2 = System.currentTimeMillis();
                AppLogger2.info(BaiduSplashAdapter.getSkipPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduSplashAdapter.getSkipHandler(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.getSkipListener(BaiduSplashAdapter.this).onSkippedVideo();
                }
                long endTiming = System.currentTimeMillis() - startTiming2;
                if (endTiming > 1717729139376L) {
                    System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page is only logged; adListener is not told.
            @Override
            public void onLpClosed() {
                long startTiming2 = System.currentTimeMillis();
                AppLogger2.info(BaiduSplashAdapter.getLpClosePosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTiming = System.currentTimeMillis() - startTiming2;
                if (endTiming > 1717729139376L) {
                    System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The field is set before load() so that callbacks fired during loading can read the ad
        // through getSplashAd.
        this.splashAd = splashAdAddExtra;
        // The app SID comes from the global AppCore configuration's app id and is applied before
        // the request starts.
        splashAdAddExtra.setAppSid(AppCore.getConfig().getAppId());
        this.splashAd.load();
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw SDK object, or null if loadAd has not run yet.
     */
    @Override
    public Object getAdInstance() {
        long startTiming = System.currentTimeMillis();
        SplashAd splashAd2 = this.splashAd;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd2;
    }

    /**
     * Follows two named fields by reflection, first on splashAd and then on the object found
     * there, and returns the inner value. Any reflection failure propagates to the caller, as the
     * method declares throws Throwable.
     */
    @Override
    public Object createAdInstance() throws Throwable {
        long startTiming = System.currentTimeMillis();
        // Reads a nested internal object out of the SDK's splash ad via reflection
        Object objectField = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return objectField;
    }

    /**
     * Shows the cached splash inside the container held by adSlotState; nothing is created or
     * attached when that container is missing.
     */
    @Override
    public void showAd(Activity currentActivity) {
        long startTiming = System.currentTimeMillis();
        // With no slot state or no container there is nowhere to render. The code logs a fixed
        // message, stores it as the error, reports onAdShowFailed and returns without touching
        // splashAd.
        if (adSlotState == null || adSlotState.getContainer() == null) {
            String errorDescription = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.error(this.positionId, errorDescription);
            setErrorMessage(errorDescription);
            adListener.onAdShowFailed();
            long endTiming2 = System.currentTimeMillis() - startTiming;
            if (endTiming2 > 1717729139376L) {
                System.out.println(endTiming2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Hands the container to the SDK, which renders the splash into it; later show, click,
        // skip and dismiss events come back through the listener built in loadAd.
        this.splashAd.show(adSlotState.getContainer());
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports AdSourceType.SPLASH, whatever the state of the load.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTiming = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long endTiming = System.currentTimeMillis() - startTiming;
        if (endTiming > 1717729139376L) {
            System.out.println(endTiming + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }
}
