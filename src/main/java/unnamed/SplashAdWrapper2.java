/*
 * Adapts one splash ad to the BaseAdController flow: onFinished asks
 * AdComponentFactory.getAdConfig().loadFullScreen for a DramaItem, built from the inherited
 * appContext and buildRequest(), and reacts through a DramaSource callback. A successful load
 * stores the item in the ad field and then calls the listener's onAdLoaded. A failed load runs
 * beforeLoadFailed and then onLoadFailed. showAd needs that stored item, a non-null activity and a
 * slot container; it attaches a SplashInteractionListener that relays show, show-failure, click
 * and close events to the listener, then adds the item's view to the container. If any of those
 * four is missing, showAd calls only onAdShowFailed. The static accessors read the inherited
 * posId, placementId, logTag and listener fields, or write ad, on behalf of the anonymous
 * callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Splash ad adapter that loads a {@link DramaItem} and shows it inside the slot's container view.
 */
public class SplashAdWrapper2 extends BaseAdController {
    /**
     * The loaded item, or null until handleLoaded stores one through setAd. setAd is the only
     * writer here, and nothing in this class sets the field back to null, not even destroy or a
     * later failed load. showAd, getConfigJson, onPause, onResume and destroy each check it for
     * null first, so before a load they do nothing, or report failure or null.
     */
    private DramaItem ad;

    /**
     * Passes every argument to the base class and sets up nothing of its own, so ad starts as null
     * and stays null until a load succeeds.
     */
    public SplashAdWrapper2(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdSlotState3 container, String posId) {
        super(context, request, configItem, listener, container, posId);
    }

    /**
     * Returns the inherited posId for the cache log line in handleCached. Every static accessor
     * below shares this shape: it reads or writes a single member between two clock readings. The
     * printed branch depends only on the elapsed time, never on the value, so the result is just
     * the member.
     */
    public static String getPosId(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String posId = splashAdWrapper2.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns the inherited listener. onAdClosed uses it for its null test before calling the
     * closing and closed hooks through two other accessors that read the same field again.
     */
    public static AdListener2 getListener(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Despite its name, this returns the inherited placementId field; onAdClicked appends it to
     * the click log line.
     */
    public static String getAdTag(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adTag = splashAdWrapper2.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Returns the same listener field. onShowFail casts the result to AdListener only after
     * getListenerForShow has passed an instanceof test, so the cast cannot fail unless the field
     * changes between those two reads.
     */
    public static AdListener2 getListenerForFail(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited logTag field, not anything named after a code; onFail uses it as the
     * tag for its error log entry.
     */
    public static String getAdCode(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adCode = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Returns posId for the load-success log line in handleLoaded.
     */
    public static String getPosIdForLoad(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String posId = splashAdWrapper2.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns the listener; onShowFail uses it only for the instanceof AdListener test that picks
     * which failure hook to call.
     */
    public static AdListener2 getListenerForShow(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag as the log tag for onAdClosed.
     */
    public static String getAdCodeForClose(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adCode = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Returns placementId; despite the Load suffix, only onFail appends it, to the failed-load
     * error line.
     */
    public static String getAdTagForLoad(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adTag = splashAdWrapper2.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Returns posId for the show log line in onAdShow.
     */
    public static String getPosIdForShow(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String posId = splashAdWrapper2.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns the listener. onAdClicked uses it only as the null guard, and getListenerForClick
     * supplies the reference that is actually called.
     */
    public static AdListener2 getListenerForAdLoad(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Passes the message to the inherited setErrorMessage. onShowFail calls this before notifying
     * the listener, so the message is recorded even when no listener is set.
     */
    public static void setShowFailMessage(SplashAdWrapper2 splashAdWrapper2, String message) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper2.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the message to the inherited onLoadFailed. onFail calls it after clearAdInfo, with
     * the error code and message joined into one string.
     */
    public static void setFailMessage(SplashAdWrapper2 splashAdWrapper2, String message) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper2.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only writer of the ad field. It returns the same item it was given; handleLoaded ignores
     * that return value.
     */
    public static DramaItem setAd(SplashAdWrapper2 splashAdWrapper2, DramaItem ad) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper2.ad = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns logTag as the log tag for onAdClicked.
     */
    public static String getAdCodeForClick(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adCode = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Returns the listener whose onAdClicked is invoked from the click callback after the separate
     * null test.
     */
    public static AdListener2 getListenerForClick(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener for the null test in onAdShow; getListenerForAdShowNotify reads the
     * field again for the actual onAdShowed call.
     */
    public static AdListener2 getListenerForAdShow(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Runs the inherited beforeLoadFailed hook. onFail calls it ahead of setFailMessage, so that
     * hook always runs before onLoadFailed.
     */
    public static void clearAdInfo(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        splashAdWrapper2.beforeLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns posId for the click log line.
     */
    public static String getPosIdForClick(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String posId = splashAdWrapper2.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns the listener for the null guard in handleLoaded, which comes before onAdLoaded is
     * invoked through getLoadedCallback.
     */
    public static AdListener2 getListenerForLoaded(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener on which handleLoaded calls onAdLoaded. It is a second read of the same
     * field that getListenerForLoaded has just tested.
     */
    public static AdListener2 getLoadedCallback(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns posId for the failed-load error line in onFail.
     */
    public static String getPosIdForFail(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String posId = splashAdWrapper2.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns logTag as the log tag for onShowFail.
     */
    public static String getAdCodeForShowFail(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adCode = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Returns posId for the close log line.
     */
    public static String getPosIdForClose(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String posId = splashAdWrapper2.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns the listener for the outer null test in onShowFail. Without a listener, onShowFail
     * only logs and stores the error message.
     */
    public static AdListener2 getListenerForShowFail(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener whose onAdClosed is called second, after onAdClosing, in the close
     * callback.
     */
    public static AdListener2 getListenerForClosed(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns placementId for the cache log line in handleCached.
     */
    public static String getAdTagForCache(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adTag = splashAdWrapper2.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Returns placementId for the show log line in onAdShow.
     */
    public static String getAdTagForShow(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adTag = splashAdWrapper2.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Returns logTag as the log tag for handleLoaded.
     */
    public static String getAdCodeForLoad(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adCode = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Returns placementId for the close log line.
     */
    public static String getAdTagForClose(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adTag = splashAdWrapper2.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Returns posId for the show-failure log line.
     */
    public static String getPosIdForShowFail(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String posId = splashAdWrapper2.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns logTag as the log tag for onAdShow.
     */
    public static String getAdCodeForShow(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adCode = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Returns logTag as the log tag for handleCached.
     */
    public static String getAdCodeForCache(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adCode = splashAdWrapper2.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    /**
     * Returns the listener that receives onAdShowFailed in onShowFail when it is not an
     * AdListener; in that branch the error code and message are not passed on.
     */
    public static AdListener2 getListenerForShowFailNotify(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener on which onAdShow calls onAdShowed.
     */
    public static AdListener2 getListenerForAdShowNotify(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener on which onAdClosed calls onAdClosing. The same object then gets
     * onAdClosed.
     */
    public static AdListener2 getListenerForFinish(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = splashAdWrapper2.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns placementId for the show-failure log line.
     */
    public static String getAdTagForShowFail(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adTag = splashAdWrapper2.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Returns placementId for the load-success log line in handleLoaded.
     */
    public static String getAdTagForLoaded(SplashAdWrapper2 splashAdWrapper2) {
        long startTime = System.currentTimeMillis();
        String adTag = splashAdWrapper2.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Runs the base-class teardown first and then destroys the held item, if any. The ad field
     * keeps its reference afterwards, so later calls to onPause, onResume or showAd still find a
     * non-null item.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        DramaItem ad = this.ad;
        if (ad != null) {
            ad.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports ready unconditionally, even before any item is loaded. The real guard is in showAd,
     * which reports onAdShowFailed when ad is still null.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts the load: the inherited appContext and the request from buildRequest() go to
     * loadFullScreen, and the outcome comes back only through the anonymous DramaSource below.
     * Nothing is returned and nothing is stored here; the ad field changes only when onLoaded
     * fires.
     */
    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        // Of the callbacks, onLoaded stores the item and notifies the listener, and onCached only
        // writes a log line. onFail runs the base-class failure hooks and leaves ad unchanged, so
        // an item from an earlier successful load stays available to showAd.
        AdComponentFactory.getAdConfig().loadFullScreen(appContext, buildRequest(), new DramaSource<DramaItem>() {
            @Override
            public void onLoaded(DramaItem data) {
                long startTime = System.currentTimeMillis();
                // Hands the item to handleLoaded, where it is stored and the listener is told.
                handleLoaded((DramaItem) data);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139512L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Writes an info entry tagged with logTag, joining posId and placementId. The cached
            // item is neither stored nor passed to the listener, so a cache event alone does not
            // make showAd able to display anything.
            public void handleCached(DramaItem dramaItem) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(SplashAdWrapper2.getAdCodeForCache(SplashAdWrapper2.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + SplashAdWrapper2.getPosId(SplashAdWrapper2.this)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + SplashAdWrapper2.getAdTagForCache(SplashAdWrapper2.this));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139512L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCached(DramaItem data) {
                long startTime = System.currentTimeMillis();
                // Delegates to handleCached, which only logs.
                handleCached((DramaItem) data);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139512L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs first, then stores the item, then notifies the listener. The store has to come
            // before onAdLoaded, so that a listener calling showAd from inside that callback finds
            // ad already set.
            public void handleLoaded(DramaItem dramaItem) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(SplashAdWrapper2.getAdCodeForLoad(SplashAdWrapper2.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + SplashAdWrapper2.getPosIdForLoad(SplashAdWrapper2.this)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + SplashAdWrapper2.getAdTagForLoaded(SplashAdWrapper2.this));
                SplashAdWrapper2.setAd(SplashAdWrapper2.this, dramaItem);
                // If the listener is null, the item is still stored; it can be shown later, but no
                // load event is delivered.
                if (SplashAdWrapper2.getListenerForLoaded(SplashAdWrapper2.this) != null) {
                    SplashAdWrapper2.getLoadedCallback(SplashAdWrapper2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139512L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the failure with posId, placementId, the numeric code and the message. It then
            // runs beforeLoadFailed followed by onLoadFailed, giving onLoadFailed the code and
            // message combined in one string.
            @Override
            public void onFail(int errCode, String errMsg) {
                long startTime = System.currentTimeMillis();
                AppLogger2.error(SplashAdWrapper2.getAdCode(SplashAdWrapper2.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + SplashAdWrapper2.getPosIdForFail(SplashAdWrapper2.this)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + SplashAdWrapper2.getAdTagForLoad(SplashAdWrapper2.this)
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                // The base-class pre-failure hook must run before onLoadFailed; swapping these two
                // calls would change the order the base class sees them in.
                SplashAdWrapper2.clearAdInfo(SplashAdWrapper2.this);
                SplashAdWrapper2.setFailMessage(SplashAdWrapper2.this,
                        errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139512L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the extra info from the loaded item, viewed through its AdCallbackData type, or null
     * when nothing has loaded yet. The object comes straight from getExtraInfo, so callers see
     * whatever that method hands out.
     */
    @Override
    public JSONObject getConfigJson() {
        long startTime = System.currentTimeMillis();
        AdCallbackData ad = this.ad;
        JSONObject object = ad != null ? ad.getExtraInfo() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Forwards a resume to the held item; before a successful load this does nothing.
     */
    public void onResume() {
        long startTime = System.currentTimeMillis();
        DramaItem ad = this.ad;
        if (ad != null) {
            ad.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the stored item inside the slot's container. All four conditions must hold: ad loaded,
     * activity given, adSlotState set, and a container present. For example, a null activity or a
     * slot without a container goes straight to the else branch and yields only onAdShowFailed.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        AdSlotState3 slot;
        // The slot is captured into a local variable inside the condition so it can be checked for
        // null. The view is added further down through a second read of
        // adSlotState.getContainer().
        if (ad != null && activity != null && (slot = adSlotState) != null && slot.getContainer() != null) {
            // Bid prices are applied only when price is set; sourcePrice is passed as it is, even
            // if it is null.
            if (price != null) {
                ad.setBidPrices(price, sourcePrice);
            }
            // The interaction listener is attached before the view is created and added, so it is
            // in place by the time the item's view exists. Each call to showAd sets a new listener
            // and adds another view; nothing here removes views added by earlier calls.
            ad.setListener(new SplashInteractionListener() {
                @Override
                public void onShowFail(int code, String message) {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(SplashAdWrapper2.getAdCodeForShowFail(SplashAdWrapper2.this),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + SplashAdWrapper2.getPosIdForShowFail(SplashAdWrapper2.this)
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + SplashAdWrapper2.getAdTagForShowFail(SplashAdWrapper2.this));
                    SplashAdWrapper2.setShowFailMessage(SplashAdWrapper2.this,
                            code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    if (SplashAdWrapper2.getListenerForShowFail(SplashAdWrapper2.this) != null) {
                        if (SplashAdWrapper2.getListenerForShow(SplashAdWrapper2.this) instanceof AdListener) {
                            ((AdListener) SplashAdWrapper2.getListenerForFail(SplashAdWrapper2.this)).onEventStart(new AdError2(code, message));
                        } else {
                            SplashAdWrapper2.getListenerForShowFailNotify(SplashAdWrapper2.this).onAdShowFailed();
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139512L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(SplashAdWrapper2.getAdCodeForShow(SplashAdWrapper2.this),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + SplashAdWrapper2.getPosIdForShow(SplashAdWrapper2.this)
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + SplashAdWrapper2.getAdTagForShow(SplashAdWrapper2.this));
                    if (SplashAdWrapper2.getListenerForAdShow(SplashAdWrapper2.this) != null) {
                        SplashAdWrapper2.getListenerForAdShowNotify(SplashAdWrapper2.this).onAdShowed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139512L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(SplashAdWrapper2.getAdCodeForClick(SplashAdWrapper2.this),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + SplashAdWrapper2.getPosIdForClick(SplashAdWrapper2.this)
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + SplashAdWrapper2.getAdTag(SplashAdWrapper2.this));
                    if (SplashAdWrapper2.getListenerForAdLoad(SplashAdWrapper2.this) != null) {
                        SplashAdWrapper2.getListenerForClick(SplashAdWrapper2.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139512L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClosed() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(SplashAdWrapper2.getAdCodeForClose(SplashAdWrapper2.this),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + SplashAdWrapper2.getPosIdForClose(SplashAdWrapper2.this)
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + SplashAdWrapper2.getAdTagForClose(SplashAdWrapper2.this));
                    if (SplashAdWrapper2.getListener(SplashAdWrapper2.this) != null) {
                        SplashAdWrapper2.getListenerForFinish(SplashAdWrapper2.this).onAdClosing();
                        SplashAdWrapper2.getListenerForClosed(SplashAdWrapper2.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139512L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The remaining four callbacks do no logging or forwarding here; each hands
                // itself, plus any code and message it received, to the matching
                // SplashInteractionListenerDefaults method.
                @Override
                public void onSkip() {
                    SplashInteractionListenerDefaults.onSkip(this);
                }

                @Override
                public void onRenderFail(int code, String message) {
                    SplashInteractionListenerDefaults.onRenderFail(this, code, message);
                }

                @Override
                public void onVideoComplete() {
                    SplashInteractionListenerDefaults.onVideoComplete(this);
                }

                @Override
                public void onVideoStart() {
                    SplashInteractionListenerDefaults.onVideoStart(this);
                }
            });
            // Builds the item's view against the activity and the container, then adds it to that
            // same container.
            adSlotState.getContainer().addView(ad.createView(activity, adSlotState.getContainer()));
        } else {
            // This branch reaches the listener only through onAdShowFailed, even when it is an
            // AdListener. The error message is not set here, unlike the onShowFail path.
            AdListener2 listener = this.listener;
            if (listener != null) {
                listener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports SPLASH as the source type, whether or not an item is loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Forwards a pause to the held item; does nothing when no item has loaded.
     */
    public void onPause() {
        long startTime = System.currentTimeMillis();
        DramaItem ad = this.ad;
        if (ad != null) {
            ad.pause();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
