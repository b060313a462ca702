/*
 * Adapts a third-party splash ad SDK to the bidding ad adapter this class extends. The load step
 * builds an SDK listener and fetches an ad without showing it. The SDK callbacks then set shared
 * flags, record price and error state, and pass each event to one AdListener2. A later showAd call
 * displays the fetched ad in the slot's container. Win and loss bidding results go back to the
 * same SplashAD instance. The static accessors let the anonymous listener read and write this
 * wrapper's fields and inherited members.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds one SplashAD per wrapper. A fetch must come before any show or bid notification, because
 * until the fetch runs the SDK object stays null and the null-guarded methods do nothing.
 */
public class SplashAdWrapper extends BiddingRewardAdapter {
    /**
     * Created in onFinished and replaced on each call. It is read by the load callback,
     * showSplashAd, reportEvent, loadFallbackAd and buildAdJson.
     */
    private SplashAD splashAd;
    /**
     * Set true in onADLoaded. onNoAD reads it to tell a failure after a successful load from a
     * failure to load at all.
     */
    private boolean adLoaded;
    /**
     * Latch so the listener hears onAdClosing at most once per wrapper, even though the SDK calls
     * onADTick repeatedly. Nothing shown here resets it.
     */
    private boolean countdownFired;
    /**
     * Written only in onNoAD in the code shown, where it is cleared.
     */
    private boolean fetchPending;

    /**
     * Hands all arguments to the base adapter. Fields such as context, listener, adContainer,
     * positionId and logTag used below come from there.
     */
    public SplashAdWrapper(Context applicationContext, AdRequest2 adLoadRequest, PositionConfigBean.PositionConfigItem positionItem, AdListener2 eventListener, AdSlotState3 adContainer, String positionId) {
        super(applicationContext, adLoadRequest, positionItem, eventListener, adContainer, positionId);

    }



    /**
     * Starts a load. It wires SDK events to the shared listener, builds the SplashAD, and fetches
     * without displaying, so the ad can be priced in bidding before showAd is called.
     */
    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        // Runs inside the SDK and reaches the wrapper's state only through the static accessors
        // and SplashAdWrapper.this.
        SplashADListener splashADListener = new SplashADListener() {
            // Forwards a user click to the listener's onAdClicked.
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(SplashAdWrapper.getClickTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The guard and the call use getClickDelegate and getClickListener, which both
                // return the same listener field. A null listener therefore skips the callback
                // instead of throwing.
                if (SplashAdWrapper.getClickDelegate(SplashAdWrapper.this) != null) {
                    SplashAdWrapper.getClickListener(SplashAdWrapper.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Turns the SDK dismissal into onAdClosed on the listener, again guarded against a
            // null listener.
            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(SplashAdWrapper.getDismissTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdWrapper.getPresentDelegateOrLoad(SplashAdWrapper.this) != null) {
                    SplashAdWrapper.getCloseListener(SplashAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Exposure is only logged. No listener method is called for it here.
            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(SplashAdWrapper.getExposureTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The fetch succeeded. The SDK has a price, so it is handed to the bidding base class
            // before anyone is told the ad is ready.
            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime = System.currentTimeMillis();
                // Passes both the numeric eCPM and the SDK's eCPM level string to handlePrice.
                SplashAdWrapper.this.handlePrice(SplashAdWrapper.getSplashAd(SplashAdWrapper.this).getECPM(), SplashAdWrapper.getSplashAd(SplashAdWrapper.this).getECPMLevel());
                // Must be set before any later onNoAD, which uses this flag to choose the
                // after-load error branch.
                SplashAdWrapper.setAdLoaded(SplashAdWrapper.this, true);
                // Gives the SDK's extra info map to the base class through applyExtras.
                SplashAdWrapper.this.applyExtras(SplashAdWrapper.getSplashAd(SplashAdWrapper.this).getExtraInfo());
                // The listener hears onAdLoaded only after price, loaded flag and extras are
                // stored.
                if (SplashAdWrapper.getLoadDelegate(SplashAdWrapper.this) != null) {
                    SplashAdWrapper.getLoadListener(SplashAdWrapper.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(SplashAdWrapper.getPresentTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (SplashAdWrapper.getPresentDelegate(SplashAdWrapper.this) != null) {
                    SplashAdWrapper.getPresentListener(SplashAdWrapper.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Called with the time left on the splash countdown. It is used to warn the listener
            // just before the ad closes.
            @Override // com.qq.e.ads.splash.SplashADListener
            public void onADTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // All three conditions must hold. For example, with ticks of 2900, 1900, 900 and 0
                // ms, only the 900 ms tick fires, because the flag is set by then. If the listener
                // is null at 900 ms, the flag stays false, so a later tick with a listener could
                // still fire.
                if (millisUntilFinished <= 900 && SplashAdWrapper.getTickDelegate(SplashAdWrapper.this) != null && !SplashAdWrapper.getCountdownFired(SplashAdWrapper.this)) {
                    AppLogger2.info(SplashAdWrapper.getTickTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    SplashAdWrapper.getTickListener(SplashAdWrapper.this).onAdClosing();
                    // Set after the callback so that any tick at or below 900 ms is ignored from
                    // then on.
                    SplashAdWrapper.setCountdownFired(SplashAdWrapper.this, true);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles both a failed fetch and a failure reported after a load. The two cases get
            // different error paths.
            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                int errorCode;
                String errorMsg;
                // A null AdError is tolerated. It falls back to code 500 and an empty message so
                // the logging and reporting below always have values.
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMsg = "";
                }
                AppLogger2.error(SplashAdWrapper.getNoAdTag(SplashAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // Cleared on every failure, whichever branch follows.
                SplashAdWrapper.setFetchPending(SplashAdWrapper.this, false);
                // After a successful load, the error goes through forwardError and the stored
                // message. No load-failure notification is sent, since the load already succeeded.
                if (SplashAdWrapper.getAdLoaded(SplashAdWrapper.this)) {
                    SplashAdWrapper.this.forwardError(errorCode, errorMsg);
                    SplashAdWrapper.dispatchErrorMessage(SplashAdWrapper.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    // This is the load-failure path. loadUrl is given an empty string, 0 and 3
                    // before the message is recorded.
                    SplashAdWrapper.this.loadUrl("", 0, 3);
                    SplashAdWrapper.recordError(SplashAdWrapper.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    // Ends the failed load through notifyLoadFailed on the base class. It runs
                    // after the error message is stored.
                    SplashAdWrapper.cleanupAfterFailure(SplashAdWrapper.this);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A non-empty bidId selects the SDK constructor that takes a bid token. Otherwise the
        // plain constructor is used. Both pass a 5000 ms (5 * 1000) delay argument.
        if (!TextUtils.isEmpty(bidId)) {
            splashAd = new SplashAD(context, getPlacementId(), splashADListener, 5 * 1000, bidId);
        } else {
            splashAd = new SplashAD(context, getPlacementId(), splashADListener, 5 * 1000);
        }
        // Fetches only. Display happens later through showSplashAd when the caller invokes showAd.
        splashAd.fetchAdOnly();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the JSON built by buildAdJson as a plain Object. Exceptions from parsing propagate
     * to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adJson = buildAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    /**
     * Delegates to parseResponse with the current SplashAD. Called before onFinished, that
     * argument is null.
     */
    public JSONObject buildAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adJson = parseResponse(splashAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

    /**
     * Entry point for display. All checks and error reporting live in showSplashAd.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        showSplashAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a lost auction to the SDK with the winner's id and price. Nothing happens if no
     * SplashAD has been created yet.
     */
    @Override
    public void reportEvent(String winnerAdnId, int winPrice) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // Argument order is price, the constant 1, then the winner id.
            splashAd.sendLossNotification(winPrice, 1, winnerAdnId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true unconditionally, whether or not an ad has loaded.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the fetched ad in the slot container only when the container is attached to a window
     * and the activity is still alive. Otherwise it reports a show failure.
     */
    private void showSplashAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The null checks come first so that the && chain below never calls isAttachedToWindow on
        // a null container.
        boolean hasContainer = adContainer != null && adContainer.getContainer() != null;
        boolean activityAlive = activity != null && !activity.isFinishing();
        // For example, a non-null container that is not yet attached gives canShow false even with
        // a live activity.
        boolean canShow = hasContainer && adContainer.getContainer().isAttachedToWindow() && activityAlive;
        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);
        // Showing here triggers the SDK callbacks, such as onADPresent, onADTick and
        // onADDismissed, set up in onFinished.
        if (canShow) {
            splashAd.showAd(adContainer.getContainer());
        } else {
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Show failures use code -500, separate from the 500 default in onNoAD. They are
            // stored through setErrorMessage as well.
            forwardError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this reports a won auction to the SDK using the inherited winPrice. It
     * does nothing until onFinished has created the SplashAD.
     */
    @Override
    public void loadFallbackAd() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every static accessor whose name ends in Tag returns the same logTag field, so all callbacks
     * log under one tag.
     */
    public static String getDismissTag(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the flag and returns the value it was given.
     */
    public static boolean setFetchPending(SplashAdWrapper splashAdWrapper, boolean fetchPending) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper.fetchPending = fetchPending;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchPending;
    }

    /**
     * Used by onADLoaded to read price and extras from the current SDK object.
     */
    public static SplashAD getSplashAd(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        SplashAD splashAd = splashAdWrapper.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * Each listener accessor here, whatever its name, returns the one inherited listener field.
     */
    public static AdListener2 getCloseListener(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the message through setErrorMessage. It is used on the load-failure path.
     */
    public static void recordError(SplashAdWrapper splashAdWrapper, String message) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read by onADTick so the closing warning fires once.
     */
    public static boolean getCountdownFired(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        boolean fired = splashAdWrapper.countdownFired;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fired;
    }

    public static AdListener2 getPresentListener(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the flag and returns the value passed in, like the other setters here.
     */
    public static boolean setAdLoaded(SplashAdWrapper splashAdWrapper, boolean value) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper.adLoaded = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener2 getTickListener(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadListener(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same effect as recordError, through setErrorMessage, but called on the after-load failure
     * path.
     */
    public static void dispatchErrorMessage(SplashAdWrapper splashAdWrapper, String message) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getClickDelegate(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read only by onNoAD to pick its branch.
     */
    public static boolean getAdLoaded(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        boolean loaded = splashAdWrapper.adLoaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static String getNoAdTag(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 getTickDelegate(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls notifyLoadFailed on the base class. onNoAD calls it last on the load-failure path,
     * after the error message is stored.
     */
    public static void cleanupAfterFailure(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getExposureTag(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the shared listener. onADDismissed uses it as its null check.
     */
    public static AdListener2 getPresentDelegateOrLoad(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickTag(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPresentTag(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Written by onADTick once the closing warning is sent.
     */
    public static boolean setCountdownFired(SplashAdWrapper splashAdWrapper, boolean value) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper.countdownFired = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static AdListener2 getPresentDelegate(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check for the load callback. It returns the same listener that getLoadListener returns.
     */
    public static AdListener2 getLoadDelegate(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickListener(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Supplies the tag for the countdown log line in onADTick.
     */
    public static String getTickTag(SplashAdWrapper splashAdWrapper) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdWrapper.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139663L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
