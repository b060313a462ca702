/*
 * Adapts a reward-video ad from the com.qq.e ads library to the bidding adapter base class.
 * onFinished builds a library listener and starts loading, and that listener's callbacks carry the
 * ad through load, show, click, reward, completion, close and error, passing each step to the
 * inherited AdListener2 when one is set. The instance keeps two flags of its own: loaded, set by
 * the first load callback, and shown, set by showAd. They decide whether a later error counts as a
 * load failure or a show failure, and whether a second show is refused. Before showing, showAd
 * registers posKey and reportKeys with the ActivityAdInjector singleton, which the show and error
 * callbacks later query by the same key. The many one-field static helpers let the anonymous
 * listener read inherited fields through the outer instance, while getAdInfo, reportEvent and
 * loadFallbackAd carry bidding data and outcomes between the library and the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter extends BiddingRewardAdapter {

    /**
     * Created and stored in onFinished and null until then, which is why showAd, reportEvent,
     * isShown and loadFallbackAd each test it before use.
     */
    private RewardVideoAD rewardVideoAd;

    /**
     * This class's own load flag, separate from the inherited AdLoader field that setAdReady
     * writes. The first onADLoad sets it so repeat callbacks are ignored, and onError reads it to
     * choose between the show-failure branch and the load-failure branch.
     */
    private boolean loaded;

    /**
     * Set only when showAd actually calls showAD and never reset, so one adapter instance can
     * start its ad at most once, and isShown reports true from then on.
     */
    private boolean shown;

    /**
     * Key under which showAd registers reportKeys with ActivityAdInjector and which onADShow and
     * onError pass to consumePending. It joins a decoded prefix, the configured position type and
     * hashCode(), so adapters sharing a position type still get different keys unless their hash
     * codes collide.
     */
    private String posKey;

    /**
     * Four decoded strings, fixed in the constructor and handed to putRules together with posKey
     * each time showAd starts the ad.
     */
    private ArrayList<String> reportKeys;

    /**
     * Hands every argument to the base class, then sets both flags to false and builds posKey and
     * the four-entry reportKeys list. Nothing here touches the ad library; the ad object is only
     * created later, in onFinished.
     */
    public RewardVideoAdapter(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdSlotState3 container, String slotName) {
        super(context, adRequest, config, listener, container, slotName);
        this.loaded = false;
        this.shown = false;
        this.posKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + hashCode();
        this.reportKeys = new ArrayList<>();
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.reportKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the inherited tag so the anonymous listener can log under it. loadTag, clickTag,
     * rewardTag, completeTag, errorTag, cachedTag, closeTag, showTag, rewardInfoTag and exposeTag
     * all read that same field and differ only in which callback calls them.
     */
    public static String loadTag(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes this class's private loaded flag, not the AdLoader one, and returns the value it was
     * given. onADLoad calls it with true before doing any pricing work.
     */
    public static boolean setLoaded(RewardVideoAdapter rewardVideoAdapter, boolean loaded) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdapter.loaded = loaded;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Same tag read as loadTag, used by onADClick for its log line.
     */
    public static String clickTag(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the inherited listener. Every listener accessor in this class returns this same
     * field; each callback reads it once to test for null and again to call it, so a null listener
     * silently skips every notification.
     */
    public static AdListener2 loadListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same tag read, used for the first of the two log lines in onReward.
     */
    public static String rewardTag(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Records the message through the inherited setErrorMessage. onError calls it only when the ad
     * never loaded, with a message of the form error code, decoded separator, error text.
     */
    public static void reportLoadError(RewardVideoAdapter rewardVideoAdapter, String message) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdapter.setErrorMessage(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adInfo record, on which onADClose sets its flag between the closing
     * and closed notifications.
     */
    public static SessionRecord closeAdInfo(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord adInfo = rewardVideoAdapter.adInfo;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Returns the inherited posId, the same position id that onFinished passes to createRewardAd;
     * the expose, show, error and load log lines append it.
     */
    public static String exposeSlot(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String posId = rewardVideoAdapter.posId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String completeTag(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Listener read used by onADShow only for its null test before onAdShowed.
     */
    public static AdListener2 showCheckListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String showSlot(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String posId = rewardVideoAdapter.posId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Same adInfo record as closeAdInfo; onADClick sets its flag before notifying the click.
     */
    public static SessionRecord clickAdInfo(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord adInfo = rewardVideoAdapter.adInfo;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Returns the inherited loaderName. It and the other AdType helpers feed log text only and
     * never affect control flow.
     */
    public static String exposeAdType(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String loaderName = rewardVideoAdapter.loaderName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderName;
    }

    /**
     * Listener read used by onADClose to decide whether any of its three steps run.
     */
    public static AdListener2 closeCheckListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String errorSlot(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String posId = rewardVideoAdapter.posId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Calls the inherited notifyLoadFailed. onError reaches it only in the not-loaded branch,
     * after reportLoadError, so the error message is already set when the failure is announced.
     */
    public static void reportLoadFailed(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdapter.notifyLoadFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String errorTag(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tag read used only by onVideoCached, which logs and does nothing else.
     */
    public static String cachedTag(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 rewardCheckListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 clickListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the ad object for onADLoad to read its eCPM, eCPM level and extra info. It is
     * already set there because onFinished stores the object before calling loadAD.
     */
    public static RewardVideoAD getRewardVideoAd(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        RewardVideoAD ad = rewardVideoAdapter.rewardVideoAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * adInfo read used by onADShow to store the consumePending result through setEnabled.
     */
    public static SessionRecord showAdInfo(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord adInfo = rewardVideoAdapter.adInfo;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    public static AdListener2 clickCheckListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 rewardListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String errorAdType(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String loaderName = rewardVideoAdapter.loaderName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderName;
    }

    /**
     * adInfo read used by onADShow to store the checkAndMarkSeen result through setActive.
     */
    public static SessionRecord showResultAdInfo(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord adInfo = rewardVideoAdapter.adInfo;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Reads this class's private loaded flag. onADLoad uses it to ignore repeat loads, and onError
     * uses it to choose the failure branch.
     */
    public static boolean isLoaded(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        boolean loaded = rewardVideoAdapter.loaded;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static String loadSlot(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String posId = rewardVideoAdapter.posId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    public static String closeTag(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String loadAdType(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String loaderName = rewardVideoAdapter.loaderName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderName;
    }

    /**
     * Returns posKey so the listener can pass the same key to consumePending that showAd gave to
     * putRules.
     */
    public static String getPosKey(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String posKey = rewardVideoAdapter.posKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posKey;
    }

    public static String showTag(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 closeNotifyListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 completeCheckListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 showListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Identical to reportLoadError, but called from the branch of onError taken after the ad has
     * loaded, before forwardError.
     */
    public static void reportShowError(RewardVideoAdapter rewardVideoAdapter, String message) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdapter.setErrorMessage(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String showAdType(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String loaderName = rewardVideoAdapter.loaderName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderName;
    }

    public static String rewardInfoTag(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * adInfo read whose getLabel2 value onADShow passes to checkAndMarkSeen together with a
     * decoded key.
     */
    public static SessionRecord showRuleAdInfo(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        SessionRecord adInfo = rewardVideoAdapter.adInfo;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * The cast makes this assignment hit the loaded field declared on AdLoader rather than this
     * class's private loaded, which hides it. onADLoad sets the private flag first and this
     * inherited one only after price and extras are applied.
     */
    public static boolean setAdReady(RewardVideoAdapter rewardVideoAdapter, boolean adReady) {
        long startTime = System.currentTimeMillis();
        ((AdLoader) rewardVideoAdapter).loaded = adReady;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReady;
    }

    public static AdListener2 completeListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 loadCheckListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag read used by onADExpose, whose log line is the callback's only effect.
     */
    public static String exposeTag(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = rewardVideoAdapter.tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener2 closeListener(RewardVideoAdapter rewardVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdapter.listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Always true, so the base class treats this adapter as a bidding participant and will use
     * getAdInfo, reportEvent and loadFallbackAd.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the JSON built by buildBidJson from the current ad object. Any exception from
     * parsing propagates to the caller through the throws clause rather than being caught here.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = buildBidJson();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Always true, marking this adapter as video regardless of load state.
     */
    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds the library listener and starts the load. All later state changes in this class,
     * apart from showAd, happen inside these callbacks, which reach the outer instance through
     * RewardVideoAdapter.this.
     */
    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        // One listener per onFinished call. Each callback logs first and then forwards to the
        // AdListener2 only when it is non-null.
        RewardVideoADListener adListener = new RewardVideoADListener() {
            @Override
            public void onADClick() {
                long startTime = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdapter.clickTag(RewardVideoAdapter.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.clickCheckListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.clickAdInfo(RewardVideoAdapter.this).setFlag(ActivityAdInjector.getInstance().isDimensionsStable());
                    RewardVideoAdapter.clickListener(RewardVideoAdapter.this).onAdClicked();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139661L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClose() {
                long startTime = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdapter.closeTag(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.closeCheckListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.closeNotifyListener(RewardVideoAdapter.this).onAdClosing();
                    RewardVideoAdapter.closeAdInfo(RewardVideoAdapter.this).setFlag(ActivityAdInjector.getInstance().isDimensionsStable());
                    RewardVideoAdapter.closeListener(RewardVideoAdapter.this).onAdClosed();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139661L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExpose() {
                long startTime = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdapter.exposeTag(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + RewardVideoAdapter.exposeAdType(RewardVideoAdapter.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + RewardVideoAdapter.exposeSlot(RewardVideoAdapter.this));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139661L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoad() {
                long startTime = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdapter.loadTag(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + RewardVideoAdapter.loadAdType(RewardVideoAdapter.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + RewardVideoAdapter.loadSlot(RewardVideoAdapter.this));
                // A second onADLoad returns here, so handlePrice, applyExtras and onAdLoaded run
                // at most once; it also stops a repeat load from reaching onError's load branch
                // state.
                if (RewardVideoAdapter.isLoaded(RewardVideoAdapter.this)) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1717729139661L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Setting the flag before the pricing calls means an error raised after this point
                // takes onError's show-failure branch.
                RewardVideoAdapter.setLoaded(RewardVideoAdapter.this, true);
                RewardVideoAdapter adapter = RewardVideoAdapter.this;
                // Passes the library's eCPM value and eCPM level to the inherited handlePrice;
                // both are read from the stored ad object.
                adapter.handlePrice(RewardVideoAdapter.getRewardVideoAd(adapter).getECPM(), RewardVideoAdapter.getRewardVideoAd(RewardVideoAdapter.this).getECPMLevel());
                RewardVideoAdapter adapter2 = RewardVideoAdapter.this;
                // Hands the library's extra-info map to the inherited applyExtras before the ready
                // flag is set.
                adapter2.applyExtras(RewardVideoAdapter.getRewardVideoAd(adapter2).getExtraInfo());
                // Writes the inherited AdLoader flag; the private flag was already set at the
                // start of this path.
                RewardVideoAdapter.setAdReady(RewardVideoAdapter.this, true);
                if (RewardVideoAdapter.loadCheckListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.loadListener(RewardVideoAdapter.this).onAdLoaded();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139661L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADShow() {
                long startTime = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdapter.showTag(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + RewardVideoAdapter.showAdType(RewardVideoAdapter.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + RewardVideoAdapter.showSlot(RewardVideoAdapter.this));
                // Queries the injector with the key that showAd registered through putRules just
                // before showAD; the boolean result goes to adInfo through setEnabled.
                boolean removed = ActivityAdInjector.getInstance().consumePending(RewardVideoAdapter.getPosKey(RewardVideoAdapter.this));
                RewardVideoAdapter.showAdInfo(RewardVideoAdapter.this).setEnabled(removed);
                // Passes a decoded key and adInfo's second label to checkAndMarkSeen; the boolean
                // result is stored through setActive on the next line.
                boolean matched = ActivityAdInjector.getInstance()
                        .checkAndMarkSeen(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        RewardVideoAdapter.showRuleAdInfo(RewardVideoAdapter.this).getLabel2());
                RewardVideoAdapter.showResultAdInfo(RewardVideoAdapter.this).setActive(matched);
                if (RewardVideoAdapter.showCheckListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.showListener(RewardVideoAdapter.this).onAdShowed();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139661L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(AdError e) {
                long startTime = System.currentTimeMillis();
                int errorCode;
                String errorMsg;
                // Code and message are taken from the error here; forwardError below uses them in
                // the loaded branch.
                if (e != null) {
                    errorCode = e.getErrorCode();
                    errorMsg = e.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMsg = "";
                }
                AppLogger2.debug(RewardVideoAdapter.errorTag(RewardVideoAdapter.this),
                        new StringBuilder().append(RewardVideoAdapter.this.toString())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(RewardVideoAdapter.errorAdType(RewardVideoAdapter.this))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(RewardVideoAdapter.errorSlot(RewardVideoAdapter.this))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(e != null ? e.getErrorMsg() : "")
                        .toString());
                if (e != null) {
                    // Branches on this class's private loaded flag. Once onADLoad has run, the
                    // failure is treated as a show failure: the pending injector entry for posKey
                    // is queried, the message is stored and code and message go to forwardError.
                    // Before any load, the other branch reports a load failure.
                    if (RewardVideoAdapter.isLoaded(RewardVideoAdapter.this)) {
                        ActivityAdInjector.getInstance().consumePending(RewardVideoAdapter.getPosKey(RewardVideoAdapter.this));
                        RewardVideoAdapter.reportShowError(RewardVideoAdapter.this,
                                e.getErrorCode()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + e.getErrorMsg());
                        RewardVideoAdapter.this.forwardError(errorCode, errorMsg);
                    } else {
                        // Not-loaded path: calls the inherited loadUrl with the arguments shown,
                        // stores the code-plus-text message, then calls reportLoadFailed, in that
                        // order.
                        RewardVideoAdapter.this.loadUrl("", 0, 3);
                        RewardVideoAdapter.reportLoadError(RewardVideoAdapter.this,
                                e.getErrorCode()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + e.getErrorMsg());
                        RewardVideoAdapter.reportLoadFailed(RewardVideoAdapter.this);
                    }
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139661L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long startTime = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdapter.rewardTag(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object value = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.debug(RewardVideoAdapter.rewardInfoTag(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + value);
                if (RewardVideoAdapter.rewardCheckListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.rewardListener(RewardVideoAdapter.this).onAdRewarded();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139661L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdapter.cachedTag(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139661L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
                long startTime = System.currentTimeMillis();
                AppLogger2.debug(RewardVideoAdapter.completeTag(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdapter.completeCheckListener(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.completeListener(RewardVideoAdapter.this).onVideoComplete();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729139661L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        (rewardVideoAd = createRewardAd(context, posId, adListener, bidId)).loadAD();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (shown) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139661L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RewardVideoAD ad = rewardVideoAd;
        // With no ad object the method returns quietly and shown stays false, so a later call can
        // still show once the ad exists.
        if (ad != null) {
            if (!ad.hasShown()) {
                // Set before showAD so that any re-entrant call to showAd or isShown made during
                // the show already sees the ad as shown.
                shown = true;
                ActivityAdInjector.getInstance().putRules(posKey, reportKeys);
                rewardVideoAd.showAD();
            } else {
                AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String adnId, int winPrice) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null) {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            rewardVideoAd.sendLossNotification(winPrice, 1, adnId);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isShown() {
        long startTime = System.currentTimeMillis();
        boolean adShown;
        if (!shown) {
            RewardVideoAD ad = rewardVideoAd;
            if (ad == null || !ad.hasShown()) {
                adShown = false;
            } else {
                adShown = true;
            }
        } else {
            adShown = true;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adShown;
    }

    @Override
    public void loadFallbackAd() {
        long startTime = System.currentTimeMillis();
        LiteAbstractAD ad = rewardVideoAd;
        if (ad != null) {
            ad.sendWinNotification(winPrice);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the bid JSON by passing the current ad object to the inherited parseResponse.
     * getAdInfo returns this result, and any exception from parsing is thrown to the caller.
     */
    public JSONObject buildBidJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject object = parseResponse(rewardVideoAd);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139661L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

}
