/*
 * Adapts a UnifiedBannerView banner from the com.qq.e ads library to the BiddingRewardAdapter
 * flow. onFinished builds the view with an anonymous listener, then calls loadAD. The listener
 * forwards load, exposure, click and close events to the shared listener and handles a no-fill.
 * showAd later attaches the loaded view to the slot container, reportEvent and loadFallbackAd send
 * loss and win notifications, and destroy releases the view. The static helpers give the anonymous
 * listener access to the adapter's fields, and loadFailed keeps the no-fill handling from running
 * twice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class UnifiedBannerAd extends BiddingRewardAdapter {
    /**
     * Created in onFinished and null until then; showAd, reportEvent, loadFallbackAd and destroy
     * each check it before use.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set to true once onNoAD has handled a failure, and no shown code sets it back to false.
     */
    private boolean loadFailed;

    public UnifiedBannerAd(Context context,
                           AdRequest2 request,
                           PositionConfigBean.PositionConfigItem item,
                           AdListener2 listener,
                           AdSlotState3 slotState,
                           String posId) {
        super(context, request, item, listener, slotState, posId);
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true without checking that bannerView exists or has loaded.
        return true;
    }

    public JSONObject buildResultJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the current view to the inherited parseResponse; before onFinished has run, that
        // view is still null.
        JSONObject object = parseResponse(bannerView);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs the superclass teardown first. The null check covers a destroy that comes before
        // onFinished created a view, or after onFinished returned early without an activity.
        super.destroy();
        AppLogger2.info(null, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (bannerView != null) {
            bannerView.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Gives public callers the same JSON that buildResultJson produces.
        JSONObject object = buildResultJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void onFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        // A UnifiedBannerView needs an activity, so without one the load fails at once: the
        // message is logged, notifyLoadFailed and recordError run, and the method returns before
        // any view is built.
        if (getActivity() == null) {
            final String log = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            AppLogger2.info(tag, log);
            notifyLoadFailed();
            recordError(log);
            // Only debug configurations show a toast that names loaderName along with the failure
            // message.
            if (AppCore.getConfig().isDebug()) {
                Toast.makeText(context,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loaderName + " " + log, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717729139656L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The listener is built before the view because the UnifiedBannerView constructor takes
        // it. Its callbacks read bannerView, which is assigned right after construction and before
        // loadAD starts loading.
        UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                // ECPM, ECPM level and extra info are read from the loaded view first, so
                // handlePrice and applyExtras have finished before anyone hears onAdLoaded.
                handlePrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyExtras(bannerView.getExtraInfo());
                // getListenerForLoad and getListenerToLoad both return the same listener field, so
                // this is a plain null check before forwarding.
                if (getListenerForLoad(UnifiedBannerAd.this) != null) {
                    getListenerToLoad(UnifiedBannerAd.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139656L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                // This is the same null-then-forward pattern over the shared listener; here it
                // reports onAdShowed.
                if (getListenerForExposure(UnifiedBannerAd.this) != null) {
                    getListenerToExpose(UnifiedBannerAd.this).onAdShowed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139656L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                if (getListenerForClose(UnifiedBannerAd.this) != null) {
                    getListenerToClose(UnifiedBannerAd.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139656L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                if (getListenerForClick(UnifiedBannerAd.this) != null) {
                    getListenerToClick(UnifiedBannerAd.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139656L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139656L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(getTag(UnifiedBannerAd.this), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error.getErrorCode());
                // Only the first failure is handled, because the loadFailed flag makes any later
                // onNoAD calls only log their error code.
                if (!isLoadFailed(UnifiedBannerAd.this)) {
                    // loadUrl runs first. releaseAd then calls notifyLoadFailed, and reportError
                    // records the error code and message through recordError; only after all three
                    // is the flag set.
                    UnifiedBannerAd.this.loadUrl("", 0, 3);
                    releaseAd(UnifiedBannerAd.this);
                    reportError(UnifiedBannerAd.this, error.getErrorCode() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + error.getErrorMsg());
                    setLoadFailed(UnifiedBannerAd.this, true);
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139656L) {
                    System.out.println(l
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        final Activity activity = getActivity();
        // Without a bidId the view is built for a plain placement load. Otherwise the bidding
        // constructor is used, with bidId as its last argument and null before it.
        if (TextUtils.isEmpty(bidId)) {
            bannerView = new UnifiedBannerView(activity, placementId, adListener);
        } else {
            bannerView = new UnifiedBannerView(activity, placementId, adListener, null, bidId);
        }
        // Refresh is set to 0 before loadAD, so the setting is in place from the first load.
        bannerView.setRefresh(0);
        bannerView.loadAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The view is added only if it exists, the slot has a container and the view has no
        // parent. A repeated showAd therefore does not call addView again on a view already
        // attached, which Android rejects.
        if (bannerView != null && slotState != null
                && slotState.getContainer() != null && bannerView.getParent() == null) {
            slotState.getContainer().addView(bannerView);
            // Passes the container, the view and this adapter's destroy method to
            // ExposureHelper.registerDestroyCallback, so that helper can start the teardown.
            ExposureHelper.registerDestroyCallback(slotState.getContainer(), bannerView, this::destroy);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String price, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            // The log line joins source type, placement id, price and i, with separator text
            // between them.
            AppLogger2.debug(tag,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + getSourceType()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + placementId + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + i);
            // Sends a loss notification with i first, a fixed 1 second, and the price string last.
            bannerView.sendLossNotification(i, 1, price);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadFallbackAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (bannerView != null) {
            // Sends a win notification carrying the inherited lowerPrice; nothing happens until
            // onFinished has built a view.
            bannerView.sendWinNotification(lowerPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static accessors let the anonymous listener reach this adapter's fields and methods
     * through an explicit instance. Each one reads or writes a single field, or forwards a single
     * call.
     */
    public static String getTag(UnifiedBannerAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = self.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Every getListener... helper returns the same listener field; their different names carry no
     * different behavior.
     */
    public static AdListener2 getListenerForClose(UnifiedBannerAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = self.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static UnifiedBannerView getBannerView(UnifiedBannerAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedBannerView view = self.bannerView;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the value it just stored, so a caller can use it the way it would use an assignment
     * expression.
     */
    public static boolean setLoadFailed(UnifiedBannerAd self, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        self.loadFailed = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener2 getListenerForExposure(UnifiedBannerAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = self.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getListenerToClick(UnifiedBannerAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = self.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards to recordError; onNoAD uses it to record the error code and message.
     */
    public static void reportError(UnifiedBannerAd self, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        self.recordError(value);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getListenerToExpose(UnifiedBannerAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = self.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * onNoAD reads this to decide whether a failure has already been handled.
     */
    public static boolean isLoadFailed(UnifiedBannerAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loadFailed = self.loadFailed;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadFailed;
    }

    public static AdListener2 getListenerForClick(UnifiedBannerAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = self.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getListenerForLoad(UnifiedBannerAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = self.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getListenerToClose(UnifiedBannerAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = self.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls notifyLoadFailed and nothing else; onNoAD reaches it on the first failure only.
     */
    public static void releaseAd(UnifiedBannerAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        self.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getListenerToLoad(UnifiedBannerAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = self.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139656L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
