/*
 * Drives one ad position from load to display. Mode setters such as initialize, refresh or
 * setConfigListener clear stateFlags, set their own bits and call startLoad. startLoad either
 * serves a pooled or cached loader at once or requests the position config with an AdLoadCallback.
 * That callback stores per-session SessionSnapshot data, builds the strategy chain in adCallback
 * through requestPositionAd, refreshes it and arms a main-thread timeout that shares results
 * through dispatchRequest. Show requests are posted to the main thread and use the chain or the
 * highest-ecpm loader. The ChainedAdListener from setLoadCallback ends each load through
 * markFinished, and destroy sets the active flag that several entry points check before acting.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;

/**
 * Thread use is mixed. loadingFlag and active are atomics, destroyed is volatile, snapshots sit in
 * a ConcurrentHashMap, and the rest are plain fields. requestAd(String) is the only synchronized
 * method. Show requests, timeouts and some startLoad branches are posted to the main thread
 * through ThreadUtils3 or mainHandler, or run on AdExecutorPool.
 */
public class AdLoadManager2 {

    private static final int STATE_EXPIRED = 128;

    private static final int CAPACITY_512 = 512;

    private static final int CAPACITY_32 = 32;

    private static final int CAPACITY_64 = 64;

    private static final int CAPACITY_1024 = 1024;

    private static final int FLAG_BIT_4 = 4;

    private static final int CAPACITY_8 = 8;

    private static final int CAPACITY_256 = 256;

    private static final int FLAG_1 = 1;

    private static final int BUFFER_SIZE = 2048;

    private static final int FLAG_2 = 2;

    private static final int BATCH_SIZE = 16;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * One KeyValueCache shared by every instance. reportEvent, recordValue and markCached write to
     * it, and the static helpers of AdTaskMonitor read or serialize it.
     */
    private static final KeyValueCache MANAGER = new KeyValueCache();

    /**
     * Public and non-final, so a write from anywhere changes the value seen by every instance.
     */
    public static long defaultTimeoutMs = 5000;

    /**
     * Bound to the main looper in the constructor. markFinished and AdLoadCallback.onSuccess both
     * remove all of its pending callbacks, so at most the most recently armed session timeout
     * stays queued.
     */
    private final Handler mainHandler;


    /**
     * Per-instance AdRequestManager keyed by positionKey. It is created at the end of the
     * constructor, after setLoadCallback, so the listener only reaches it once a callback actually
     * fires.
     */
    private final AdRequestManager dispatcher;

    /**
     * Set by the compareAndSet in the flag-1 branch of startLoad and cleared by markFinished. A
     * second flag-1 startLoad while it is still true stops with an error log, and dispatchLoad
     * treats a true value after performLoad as a failure with code 500.
     */
    private final AtomicBoolean loadingFlag;

    /**
     * Raw content of the TextWrapper given to the constructor. The closed-position check in
     * startLoad, the AdConfig2 slot id and the chain's scene use it, while positionKey holds the
     * mapped form.
     */
    private final String adPositionId;

    /**
     * Holds the product id AdConfigManager2 maps adPositionId to when it knows the position,
     * otherwise the raw content unchanged. It keys the dispatcher, snapshot activation, cache
     * lookups and most reports.
     */
    private final String positionKey;

    /**
     * Ad container that supplies the ad id and extras for reports. requestAdOnActivity replaces it
     * when given a non-null container, and destroy sets it to null.
     */
    private AdSlotState3 callback;

    /**
     * The TextWrapper given at construction. cloneManager passes it on, and requestPositionAd
     * hands it to AdLoaderFactory5 as the load request callback.
     */
    private TextWrapper adRequest;

    /**
     * Position type from the config. Its decimal text is what getRequestCount, getPreloadKey and
     * describeCount return, so a type of 3 looks loaders up under "3" in the preload, shared and
     * settings pools.
     */
    private int adPositionType;

    /**
     * Extra listeners handed to every ChainedAdListener built by setLoadCallback. A
     * CopyOnWriteArrayList lets addListener append without locking against readers.
     */
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();

    /**
     * Set to true by destroy and back to false only by finishLoading. While it is true, startLoad,
     * loadAdForPosition, requestAd(Activity, int) and both AdLoadCallback results return without
     * acting.
     */
    private final AtomicBoolean active = new AtomicBoolean();

    /**
     * Subtracted from uptime to give the requestTime passed to AdLoaderFactory5.
     */
    private long cacheExpireMillis;

    /**
     * Set to true by markFinished when a load ends, and to false by AdLoadCallback.onSuccess
     * through setReleased when a new chain starts. loadAdForPosition reuses the current loader
     * when it is true, and finishLoading cancels the AdCacheManager request only when it is false.
     */
    private boolean isLoading;

    /**
     * Bit set of load modes; it is zero until a mode setter runs. hasFlag tests masks against it,
     * and loadAdForPosition and requestAd(Activity, int) refuse to act while it is zero.
     */
    private int stateFlags = 0;


    private Context context;

    /**
     * Volatile flag. The constructor and startLoad clear it, and the listener's onAdFailed sets it
     * when the message equals one fixed string.
     */
    public volatile boolean destroyed;

    /**
     * Position type name from the config, refreshed together with adPosId and adPositionType
     * whenever a config arrives.
     */
    private String slotId;

    /**
     * Per-key SessionSnapshot records, mostly keyed by session id. getCounterByKey creates an
     * entry on first use, so a lookup through it never yields null.
     */
    private final Map<String, SessionSnapshot> loadersByKey = new ConcurrentHashMap<>();

    /**
     * Created lazily by appendLog or getLogContent. It is never trimmed, so it grows with every
     * appended line.
     */
    private StringBuilder logBuffer;


    /**
     * vAdPosId of the position config. getKey prefers it over positionKey when it is non-empty,
     * and startLoad and onSuccess pass it to AdCacheManager.loadAd.
     */
    private String adPosId;

    /**
     * Cache channel created on the first getCachedChannel call from the flags and adPosition at
     * that moment. Later flag changes do not replace it.
     */
    private AdCacheBase adContext;

    /**
     * Loader supplied by setCurrentLoader for the flag-8 path, where startLoad or onSuccess builds
     * the chain directly around it.
     */
    private AdLoader currentLoader;

    /**
     * When true, getAdLoader can fall back to cachedLoader. startLoad resets it to false, and
     * loadAdForPosition sets it to true together with cachedLoader.
     */
    private boolean closed = false;

    /**
     * Loader most recently picked for showing. The instance getCurrentLoader returns it,
     * requestAd(String) prefers it when its ecpm beats the chain's loader, and removeLoader clears
     * it.
     */
    private AdLoader cachedLoader = null;

    /**
     * Tag used by most log calls in this class. setCurrentTag and setLoadTag set it, and
     * getAdUnitCode returns it.
     */
    private String logTag;


    /**
     * Set to true by reportAdRequest, both on this manager and on the loader's owning manager.
     * isLoaded returns it, and this class never sets it back to false.
     */
    private boolean ecpmEnabled;

    /**
     * High-ecpm item stored by setPositionItem. notifyAdResult replays it into an AdLoadCallback,
     * and getBidLimitEcpm reads its limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;


    /**
     * Pending show request created by requestAd(Activity, int) when no config is cached yet.
     * AdLoadCallback forwards the config result to it before doing its own work.
     */
    private PositionCallback adListener;

    private long lastLoadTime;

    /**
     * Holds the freq argument of setPositionItem. getLastUpdateTime returns it, and native-type
     * records use it as their load time.
     */
    private long expireTime;

    /**
     * Current session id. startLoad sets it from EventReporter.getSessionId, onSuccess sets it to
     * the callback's key through setSource, and getCacheKey returns it.
     */
    private String adPositionId2;

    /**
     * Set to true when the ad closes (onAdClosed through setCanceled). While it is true,
     * pickBestLoader skips the preload pool; requestPositionAd clears it again before rebuilding
     * the chain.
     */
    private boolean forceReload;

    /**
     * Uptime start of the current load. startLoad stamps it on most paths, setPositionItem writes
     * its caller's value, and notifyAdResult copies it into the session snapshot.
     */
    private long lastElapsedMs;

    /**
     * ChainedAdListener built by setLoadCallback. Every load result and failure reaches the caller
     * through it.
     */
    private ChainedAdListener listener;

    /**
     * Pool item holder given to setLoaderConfig; loadAd2 reads its item to report success or
     * failure.
     */
    private BottomAdPoolItemHolder adStats;


    /**
     * Callback given to setConfigListener (flag 4). It supplies the price, the start time, and the
     * prefix, title, ratio and message used in configured-mode reports.
     */
    private AdCallback2 adSlotHandler;

    /**
     * Current strategy chain. requestPositionAd or reportAdRequest builds it, requestPositionAd
     * releases the old one before a rebuild, and getAdLoader takes its loader.
     */
    private AdStrategy adCallback;


    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
  // 128 的二进制位标记

    private static final int MAX_ENTRIES = 1024;


    private String extraInfo;


    private String auxInfo;

    @Deprecated
    public static final String LEGACY_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    public String adPosition;


    private static final int FLAG_512 = 512;

    private static final int FLAG_64 = 64;

    private static final int FLAG_32 = 32;

    private static final int FLAG_4 = 4;

    private static final int FLAG_1024 = 1024;

    private static final int FLAG_16 = 16;

    private static final int FLAG_8 = 8;

    private static final int FLAG_2048 = 2048;

    private static final int FLAG_256 = 256;


    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private LoadRecorder loadRecorder;

    private long loadTimestamp;

    private long expireTimestamp;

    /**
     * Text of the constructor's TextWrapper, sent as the AdConfig2 title.
     */
    private final String title;


    /**
     * Registry shared by every instance; addSharedKey is its writer here.
     */
    private static final AdKeyRegistry SHARED_REGISTRY = new AdKeyRegistry();


    private AdLoadSession loadSession;


    /**
     * Named single-bit masks for stateFlags: FLAG_IMMEDIATE is 1, FLAG_CALLBACK 4, FLAG_LOADER 8,
     * FLAG_RELOAD 32, FLAG_FULLSCREEN 64, FLAG_DEFERRED 128, FLAG_BIT_3 1024 and FLAG_SKIP 2048.
     * The predicates test the same values, some by these names and some by literal: isConfigured
     * tests 4 and isNativeType tests 64.
     */
    private static final int FLAG_IMMEDIATE = 1 << 0;

    private static final int FLAG_CALLBACK = 1 << 2;

    private static final int FLAG_LOADER = 1 << 3;

    private static final int FLAG_RELOAD = 1 << 5;

    private static final int FLAG_DEFERRED = 1 << 7;

    private static final int FLAG_BIT_3 = 1 << 10;

    private static final int FLAG_SKIP = 1 << 11;

    private static final int FLAG_FULLSCREEN = 1 << 6;

    @Deprecated
    public static final String LEGACY_STRING = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final int FLAG_128 = 128;

    /**
     * positionKey prefixed with a fixed string, computed once at construction.
     */
    private String prefixedPositionKey;

    private long loadStartTime;


    /**
     * Delegates with no container and no listener, so the ChainedAdListener built by
     * setLoadCallback wraps a null AdListener2.
     */
    public AdLoadManager2(Context context, @NonNull TextWrapper textWrapper) {
        this(context, textWrapper, null, null);
    }


    /**
     * Ends the current load attempt. It drops every pending mainHandler callback, which removes
     * the session timeout armed by AdLoadCallback.onSuccess. It then clears loadingFlag so a
     * flag-1 startLoad can run again, and sets isLoading, which loadAdForPosition reads as
     * permission to reuse the current loader. The listener's onAdLoaded and onAdFailed reach it
     * through finishLoad, and handleEmptyPosition calls it directly.
     */
    private void markFinished() {
        long millis=System.currentTimeMillis();
        // Removed before the flags change, so a timeout still queued for this session cannot call
        // dispatchRequest after the load has been closed.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.loadingFlag.compareAndSet(true, false);
        isLoading = true;
        millis = System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }



    /**
     * Writes into the shared MANAGER cache, so the value is visible to every instance and to
     * AdTaskMonitor.getStats and reportJson.
     */
    public static void reportEvent(String key, String value) {
        long millis=System.currentTimeMillis();
        MANAGER.putString(key, value);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * Shows an ad once a position config is available, either from the cache in
     * requestAd(Activity, int) or through the pending adListener. If the last load has finished it
     * reuses the chain's loader. Otherwise it takes the best of up to four candidates from
     * fetchBestLoaders and shows it directly. When nothing qualifies, it reports event 701 and
     * passes an error with code 701 to the listener.
     */
    private void loadAdForPosition(Activity activity, int i, PositionConfigBean positionConfigBean) {
        long millis=System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new StringBuilder().append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(this.positionKey).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(this.adCallback != null).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(this.isLoading).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(this).toString());
        // Refuses while the manager is torn down (active set by destroy), before any mode has been
        // chosen (stateFlags still 0), or without a config.
        if (isActive() || stateFlags == 0 || positionConfigBean == null) {
            long elapsed=System.currentTimeMillis() - millis;
            if(elapsed > 1717729139170L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
            return;
        }

        AdLoader loader = getAdLoader();
        // isLoading is true once markFinished has run. A finished load that still has a loader,
        // from the chain or the closed fallback, is shown through the chain via showAd instead of
        // picking a new one. closed and cachedLoader are set first so that getAdLoader keeps
        // returning this loader.
        if (this.isLoading && loader != null) {
            closed = true;
            cachedLoader = loader;
            showAd(activity, i);
            millis=System.currentTimeMillis() - millis;
            if(millis > 1717729139170L) {
                System.out.println(millis + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return;
            }
            return;
        }

        // Refreshes the position fields from this config, so that the reports and the loader
        // selection below see the values of this config.
        this.adPosId = positionConfigBean.getVAdPosId();
        this.adPositionType = positionConfigBean.getAdPositionType();
        this.slotId = positionConfigBean.getAdPositionTypeName();

        AdLoader[] fetched = this.fetchBestLoaders();
        // Only the best candidate is shown; the runner-up in fetched[1] is used only as the
        // fallback handed to AdLoadDispatcher below.
        AdLoader primary = fetched[0];

        AppLogger2.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + primary);

        // A candidate qualifies when it has not been shown and is not a bidding loader priced
        // under the bid ecpm limit of the config. isBeanReady returns true in that second case.
        if (primary != null && !primary.isShown() && !isBeanReady(positionConfigBean, primary)) {
            AppLogger2.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + primary.getPositionId()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + primary.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + primary.getSourceName()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + primary.isReusable()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + primary.getCacheTime()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + primary.getExpireTime()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + primary.getLoadMode() + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + this.adPositionId2);

            // A reusable loader is copied for this activity, manager, container, session id and
            // listener, and the copy is attached to the current chain. copyFor may give null,
            // which sends control to the 701 failure path below.
            if (primary.isReusable()) {
                primary = primary.copyFor(activity, this, this.callback, this.adPositionId2, this.listener);
                if (primary != null && this.adCallback != null) {
                    primary.setAdChain(this.adCallback);
                }
            }

            if (primary != null) {
                // The load time is recorded, and closed and cachedLoader are set, before show.
                // This lets getAdLoader and requestAd(String) find this loader even after the
                // chain's own loader has been shown.
                dispatcher.recordLoadTime(this, this.positionKey, this.adPositionId2);
                closed = true;
                cachedLoader = primary;

                // The pair is reported under the chain's slot id when a chain exists, otherwise
                // under the session id held in adPositionId2.
                String key = adCallback != null ? adCallback.getSlotId() : getCacheKey();
                EventReporter.reportPair(this.positionKey, key);

                // For a primary whose source type matches one fixed string, the runner-up from
                // fetchBestLoaders is handed to AdLoadDispatcher as a fallback before the primary
                // is shown.
                if (primary.getSource() != null && StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(primary.getSource().getSourceType())) {
                    AdLoadDispatcher.loadAdWithFallback(primary, primary, fetched[1]);
                }

                primary.show(activity, i, true);

                // If the session snapshot is already marked running, by requestAd(String) or
                // markLoadStart, the shown loader is attached to the current chain through
                // renderAd right away.
                SessionSnapshot snapshot = this.getCounterByKey(key);
                if (snapshot != null && snapshot.isRunning()) {
                    this.renderAd(positionConfigBean);
                }
                millis=System.currentTimeMillis() - millis;
                if(millis > 1717729139170L) {
                    System.out.println(millis + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    return;
                }
                return;
            }
        }

        // Reached when there is no candidate, when the best one was already shown or priced below
        // the limit, or when the reusable copy failed. The event is reported with the config and
        // the operation index, then the listener gets an AdError2 with code 701.
        this.reportEvent(positionConfigBean, i);
        if (this.listener != null) {
            AdError2 error = new AdError2();
            error.setCode(701);
            error.setMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            this.listener.onEventStart(error);
        }
        millis=System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * Static bridge that lets AdLoadCallback call the private requestPositionAd with its session
     * key.
     */
    public static void loadForKey(AdLoadManager2 m,String key,  PositionConfigBean bean) {
        long millis=System.currentTimeMillis();
        m.requestPositionAd(key, bean);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }



    /**
     * Returns expireTime, which setPositionItem stores from its freq argument. AdLoadCallback uses
     * it as the load time of native-type records.
     */
    public static long getLastUpdateTime(AdLoadManager2 m ) {
        long millis=System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return m.expireTime;
    }


    /**
     * Static read of the ChainedAdListener, used by AdLoadCallback and by the PositionCallback
     * built in requestAd(Activity, int).
     */
    public static ChainedAdListener getListener(AdLoadManager2 m) {
        long millis=System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return m.listener;
    }


    /**
     * Tears the manager down. It sets the active flag that makes startLoad, loadAdForPosition and
     * both AdLoadCallback results return early, and detaches the listener's delegate. The current
     * loader is destroyed only if AdCacheManager allows this manager to load and the loader was
     * already shown. Finally the context and container references are dropped. It is reached
     * through accessUnregister.
     */
    private void destroy() {
        long millis=System.currentTimeMillis();

        AppLogger2.debug(this.logTag,
                this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        this.active.set(true);

        if (this.listener != null) {
            this.listener.setDelegate(null);
        }

        AdLoader loader = this.getAdLoader();
        if (loader != null) {
            // When AdCacheManager says this manager may not load, the loader is only logged and
            // left alive. An unshown loader is also kept, and with active set, the listener's
            // onAdLoaded may park it in a shared pool once it finishes loading.
            if (!AdCacheManager.getInstance().canLoad(this)) {
                AppLogger2.debug(this.logTag,
                        this + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            } else if (loader.isShown()) {
                AppLogger2.debug(this.logTag,
                        this + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + loader);
                this.destroyLoader(loader);
            }
        }

        // After this, code that reads context or the container sees null; cloneManager falls back
        // to AppCore.getApplication() in that case.
        this.context = null;
        this.callback = null;

        millis=System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * Writes isLoading and returns the value written. AdLoadCallback.onSuccess passes false just
     * before refreshing the new chain.
     */
    public static boolean setReleased(AdLoadManager2 m,boolean value) {
        long millis=System.currentTimeMillis();
        m.isLoading = value;
        millis = System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }


    /**
     * 根据广告位配置与广告源创建请求，并启动链式广告加载
     *
     * @param config 广告位配置
     * @param adLoader 广告源
     * @param config2 请求模式
     */
    private void reportAdRequest(PositionConfigBean config, AdLoader adLoader, String config2) {

        long startTime = System.currentTimeMillis();

        // The session config wraps this manager as listener, the ChainedAdListener as delegate and
        // the container as handler. It also carries the strategy id as label, the position type in
        // the retries slot and the given string as mode.
        SessionConfig adRequest = new SessionConfig();

        adRequest.setListener(this);  // 注册回调监听器

        adRequest.setSummary(this.positionKey);

        adRequest.setDelegate(this.listener);

        adRequest.setContext(context);

        adRequest.setHandler(this.callback);

        adRequest.setLabel(config.getStgId());

        adRequest.setRetries(config.getAdPositionType());

        adRequest.setMode(config2);

        // A loader whose load type is 0 gives timeout 0; any other load type gives 1.
        adRequest.setTimeout(adLoader.getLoadType() == 0 ? 0 : 1);

        AdLoadManager2 adLoadManager2 = adLoader.getLoadManager();

        // When the loader names a load manager, that manager is marked ecpm-enabled and the
        // loader's stat info is labelled for it. If that manager is neither configured (flag 4)
        // nor native (flag 64), it gets a comment chosen by whether the config is a local-cache
        // config. If it is native, it gets the module and position fields of this config. A
        // configured, non-native owner gets neither.
        if (adLoadManager2 != null) {
            adLoadManager2.ecpmEnabled = true;
            if (adLoadManager2.isConfigured() == false && adLoadManager2.isNativeType() == false) {

                if (config.isLocalCacheConfig()) {

                    adLoader.getStatInfo().setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else {
                    adLoader.getStatInfo().setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else if (adLoadManager2.isNativeType()) {

                adLoader.getStatInfo().setModuleId(config.getModuleId());

                adLoader.getStatInfo().setMode(config.getModuleName());

                adLoader.getStatInfo().setAdPosName(config.getAdPosName());

                adLoader.getStatInfo().setAdPositionType(config.getAdPositionType());

                adLoader.getStatInfo().setAdPositionTypeName(config.getAdPositionTypeName());
            }
        }

        // 创建链式广告加载器
        adCallback = ChainAdLoader.create(adRequest, adLoader);

        // The chain created above replaces adCallback directly, and ecpmEnabled makes isLoaded
        // report true from now on.
        ecpmEnabled = true;

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getSource().getSourceType());

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getLoadType());

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getAdType());

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getSourceName());

        // The dispatcher receives the config's auto strategy first, then refresh starts the new
        // chain.
        dispatcher.applyAutoStrategy(config);

        adCallback.refresh();

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139169L) {

            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 汇总配置中的广告源与当前广告位的广告源，取 ecpm 最高的两个
     *
     * @return 两个元素的数组，按 ecpm 从高到低排列，元素可能为 null
     */
    private AdLoader[] fetchBestLoaders() {

        long startTime = System.currentTimeMillis();

        // The first pair comes from AdLoaderSelector for this position key, and its result is read
        // as a two-slot array whose entries may be null.
        AdLoader[] adLoader = AdLoaderSelector.collectLoaders(this.positionKey, this,
                null, true, false);

        if (adLoader != null && adLoader[0] != null) {

            Logger2.info(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getSourceName() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getSourceId() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getPriority() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getEcpm() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getWeight() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[0].getStageId() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + this.adPositionId2);
        }

        if (adLoader != null && adLoader[1] != null) {

            Logger2.info(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getPositionId() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getSourceName() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getSourceId() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getPriority() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getEcpm() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getWeight() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + adLoader[1].getStageId() + StringDecoder.decode(new byte[]{},
                            new byte[]{})

                            + this.adPositionId2);
        }

        // The second pair comes from this manager's cache channel, at indexes 0 and 1 under
        // adPosition and the session id. Without an adPosition both stay null.
        String adPositionId = this.getAdPosition();

        AdLoader adLoader1;

        AdLoader adLoader2;

        if (adPositionId != null) {

            adLoader1 = this.findLoader(adPositionId, this.adPositionId2, 0);

            if (adLoader1 != null) {

                Logger2.info(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getPositionId() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getSourceName() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getSourceId() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getPriority() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getEcpm() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getWeight() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + adLoader1.getStageId() + StringDecoder.decode(new byte[]{},
                                new byte[]{})

                                + this.adPositionId2);
            }

            adLoader2 = this.findLoader(adPositionId, this.adPositionId2, 1);

            if (adLoader2 != null) {

                Logger2.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getPositionId() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getSourceName() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getSourceId() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getPriority() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getEcpm() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getWeight() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + adLoader2.getStageId() + StringDecoder.decode(new byte[]{},
                        new byte[]{})

                        + this.adPositionId2);
            }

        } else {
            adLoader1 = null;
            adLoader2 = null;
        }

        // Merges the two channel loaders into the selector pair, keeping the two highest ecpm
        // values in order. A newcomer that ties or beats slot 0 takes it and pushes the old slot 0
        // down. One that ties or beats only slot 1, or finds slot 1 empty, replaces it. Example:
        // the selector gives A(5) and B(3) and the channel gives C(4) and D(6). C replaces B,
        // giving [A, C], then D leads, giving [D, A].
        AdLoader[] adLoader3 = new AdLoader[]{adLoader[0], adLoader[1]};

        // 按 ecpm 从高到低只保留两个广告源
        if (adLoader3[0] != null) {

            if (adLoader1 != null) {

                if (adLoader1.getEcpm() >= adLoader3[0].getEcpm()) {

                    adLoader3[1] = adLoader3[0];

                    adLoader3[0] = adLoader1;

                } else if (adLoader3[1] == null || adLoader1.getEcpm() >= adLoader3[1].getEcpm()) {

                    adLoader3[1] = adLoader1;
                }
            }

        } else {
            // An empty slot 0 takes the newcomer without any comparison, and slot 1 stays as the
            // selector gave it, even when it already holds a loader.
            adLoader3[0] = adLoader1;
        }

        if (adLoader3[0] != null) {

            if (adLoader2 != null) {

                if (adLoader2.getEcpm() >= adLoader3[0].getEcpm()) {

                    adLoader3[1] = adLoader3[0];

                    adLoader3[0] = adLoader2;

                } else if (adLoader3[1] == null || adLoader2.getEcpm() >= adLoader3[1].getEcpm()) {

                    adLoader3[1] = adLoader2;

                }
            }

        } else {
            adLoader3[0] = adLoader2;
        }

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139170L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        // Either slot may be null. Callers read slot 0 as the primary and use slot 1 only as a
        // fallback.
        return adLoader3;
    }


    /**
     * 返回广告加载管理器的 isLoading 标志
     *
     * @param adLoadManager2 广告加载管理器实例
     * @return isLoading 标志
     */
    public static boolean isReady(AdLoadManager2 adLoadManager2) {

        long startTime = System.currentTimeMillis();

        boolean loading = adLoadManager2.isLoading;

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139170L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loading;
    }


    /**
     * 通过 postTask 将错误信息交给回调处理
     *
     * @param adLoadManager2 广告加载管理器实例
     * @param adError2 错误信息
     */
    public static void notifyCallback(AdLoadManager2 adLoadManager2, AdError2 adError2) {

        long startTime = System.currentTimeMillis();

        adLoadManager2.dispatchEvent(adError2);

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139170L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * 获取广告加载管理器持有的广告容器
     *
     * @param adLoadManager2 广告加载管理器实例
     * @return AdSlotState3 广告容器对象
     */
    public static AdSlotState3 getLoaderConfig(AdLoadManager2 adLoadManager2) {

        long startTime = System.currentTimeMillis();

        AdSlotState3 h = adLoadManager2.callback;

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139170L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return h;
    }


    /**
     * 设置广告位类型
     *
     * @param adLoadManager2 广告加载管理器实例
     * @param pos 广告位类型
     * @return 返回传入的广告位类型
     */
    public static int setPositionType(AdLoadManager2 adLoadManager2, int pos) {

        long startTime = System.currentTimeMillis();

        adLoadManager2.adPositionType = pos;

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139170L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return pos;
    }


    /**
     * 上报广告事件（事件码 701）
     *
     * @param position 广告位配置，为 null 时按配置键从缓存获取
     * @param configId 写入上报信息的数值
     */
    private void reportEvent(PositionConfigBean position, int configId) {

        long startTime = System.currentTimeMillis();

        // 创建并填充 AdInfo2 对象（广告信息）
        AdInfo2 adInfo = new AdInfo2();

        // Container fields are copied only when a container is set; after destroy it is null, and
        // the info carries no ad id or extras.
        AdSlotState3 h = callback;

        if (h != null) {

            adInfo.setAdId(h.getAdId());

            adInfo.setPositionKey(positionKey);

            adInfo.setNote(h.getAdId());

            adInfo.setPayload(h.getExtras());
        }

        // Falls back to the cached config for positionKey. When that is also missing, the position
        // fields, the configId note and adPosId all stay unset.
        if (position == null) {
            position = AdPositionCache.getPositionConfig(positionKey);
        }

        if (position != null) {
            adInfo.setCpAdPosId(position.getCpAdPosId());

            adInfo.setVAdPosId(position.getVAdPosId());

            adInfo.setVadPosName(position.getVadPosName());

            adInfo.setAdPosName(position.getAdPosName());

            adInfo.setAdPositionType(position.getAdPositionType());

            adInfo.setAdPositionTypeName(position.getAdPositionTypeName());

            adInfo.setTagLine(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            adInfo.setNote3(String.valueOf(configId));
            adInfo.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo.setNote2(position.getStgId());
            adInfo.setSessionToken(position.getStgName());
            adInfo.setBucket(position.getCrowdId());
            adInfo.setModuleId(position.getModuleId());
            adInfo.setMode(position.getModuleName());
            adInfo.setLimit(position.getEcpmLimit());
            adInfo.setAdPosId(this.adPositionId2);
        }

        // Reported with code 701 together with the dispatcher's current position state from
        // createRequest.
        AdEventReporter.reportEvent(adInfo, this.createRequest(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139170L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 通过 TaskExecutor 提交加载广告任务
     */
    private void postDelayedLoad() {

        // Posts loadAd2 to the main thread. scheduleLoad uses it when requestPositionAd left no
        // chain, so the listener still hears an outcome; loadAd2 reports failure when no pool item
        // is held.
        long startTime = System.currentTimeMillis();

        ThreadUtils3.postToMainThread(() -> loadAd2());

        long i = System.currentTimeMillis() - startTime;

        if (i > 1717729139169L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String accessPositionKey(AdLoadManager2 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionKey = manager.positionKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return positionKey;
    }


    /**
     * Static bridge used by AdLoadCallback.onSuccess. The string becomes the request mode of the
     * session config.
     */
    public static void accessApplyLoader(AdLoadManager2 manager, PositionConfigBean bean, AdLoader loader, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.reportAdRequest(bean, loader, s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    /**
     * Records into the MANAGER cache that every instance shares.
     */
    public static void recordValue(String s, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        MANAGER.record(s, i);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    /**
     * 从预加载、共享池和缓存中选出可用的加载器，没有则返回 null。
     */
    private AdLoader pickBestLoader(PositionConfigBean bean, boolean peek) {
        long currentTimeMillis = System.currentTimeMillis();
        // Three keys are in play: getKey (adPosId or positionKey) for the policy cache, and the
        // position type text for both the preload pool and the shared strategy pool.
        String s = getKey();
        String s1 = getPreloadKey();
        String s2 = getRequestCount();
        int i;
        // After the ad has closed (forceReload), the preload pool is skipped for this pick.
        if (forceReload) {
            i = 1;
        } else {
            i = 0;
        }
        AdLoader loader;
        // The preload pool is read only when not reloading and when AdPoolLoader allows this
        // position. An empty pool triggers refreshPosition on the preload key.
        if (i == 0 && AdPoolLoader.getShared().isAllowedForPosition(positionKey, bean)) {
            AppLogger2.info(logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            loader = LoaderCache.defaultRequestFactory().loadCachedAdLoader(s1, false);
            if (loader != null) {
                AppLogger2.info(logTag,
                        StringDecoder.decode(new byte[] {},
                        new byte[] {}) + loader.getSourceId());
                AppLogger2.info(logTag,
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getEcpm());
            } else {
                AppLogger2.info(logTag,
                        StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                AdPoolLoader.getShared().refreshPosition(s1);
            }
        } else {
            if (i != 0) {
                AppLogger2.info(logTag,
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                AppLogger2.info(logTag,
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            loader = null;
        }
        // The shared strategy loader is looked up without being taken (false), and hasLoader is
        // asked separately. Only the hasLoader answer counts in the emptiness check below.
        AdLoader loader1 = LoaderCache.defaultStrategy().findLoader(s2, positionKey, adPosId, false);
        boolean hasSharedCandidate = LoaderCache.defaultStrategy().hasLoader(s2, positionKey, adPosId);
        if (loader1 != null) {
            AppLogger2.info(logTag,
                    StringDecoder.decode(new byte[] {},
                    new byte[] {}) + loader1.getSourceId());
            AppLogger2.info(logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + loader1.getEcpm());
        } else {
            AppLogger2.info(logTag,
                    StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        AdLoader loader2;
        // The policy cache is consulted only when the config enables caching.
        if (bean.isEnableCache()) {
            AppLogger2.info(logTag,
                    StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            loader2 = LoaderCache.defaultPolicy().getLoader(s);
            if (loader2 != null) {
                AppLogger2.info(logTag,
                        StringDecoder.decode(new byte[] {},
                        new byte[] {}) + loader2.getSourceId());
                AppLogger2.info(logTag,
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + loader2.getEcpm());
            } else {
                AppLogger2.info(logTag,
                        StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
        } else {
            AppLogger2.info(logTag,
                    StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            loader2 = null;
        }
        // Higher priority wins, and a tie keeps the first argument, so preload beats shared on a
        // tie and the policy loader beats both. Example with priorities preload 2, shared 3 and
        // policy 3: shared wins the inner call, then policy wins the tie against shared.
        AdLoader loader3 = selectHigherPriority(loader2, selectHigherPriority(loader, loader1));
        // When neither preload nor policy produced a loader and hasLoader says the shared pool has
        // none, any shared loader found above is discarded and the result is null.
        if (loader == null && loader2 == null && !hasSharedCandidate) {
            AppLogger2.warn(logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            loader3 = null;
        }
        if (loader3 != null) {
            // If a preload loader lost, its statistics record its own ecpm and the winner's ecpm.
            if (loader != null && loader3 != loader) {
                loader.getStatistics().setOriginalEcpm(loader.getEcpm());
                double ecpm = loader3.getEcpm();
                loader.getStatistics().setWinningEcpm(ecpm);
            }
            AppLogger2.info(logTag,
                    StringDecoder.decode(new byte[] {},
                    new byte[] {}) + loader3.getSourceId());
            // peek, which the flag-128 paths pass as true, leaves the loader in its pool;
            // otherwise markTaken claims it.
            if (!peek) {
                loader3.markTaken();
            }
            // adPosition is pointed at the key of the pool the winner came from. Later
            // dispatchRequest calls use it, as does a cache channel not created yet.
            if (loader3.isFromPreload()) {
                adPosition = s1;
            } else if (loader3.isFromSharedPool()) {
                adPosition = s2;
            } else {
                adPosition = s;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717729139169L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loader3;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139169L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }


    /**
     * Static bridge to updateAdStatusText for the given snapshot key.
     */
    public static void accessHandleEvent(AdLoadManager2 manager, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.updateAdStatusText(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    /**
     * Clears the active flag that destroy set. It cancels this manager's AdCacheManager request
     * only while isLoading is false, which holds from construction and from each onSuccess until
     * markFinished.
     */
    private void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        active.compareAndSet(true, false);
        if (!isLoading) {
            AdCacheManager.getInstance().cancelRequest(this);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139169L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    public static Context accessContext(AdLoadManager2 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = manager.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return context;
    }


    public static AdStrategy accessStrategy(AdLoadManager2 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStrategy adCallback = manager.adCallback;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adCallback;
    }


    private void postResult(LoadResult result) {
        long currentTimeMillis = System.currentTimeMillis();
        // Posts notifyAdResult to the main thread.
        ThreadUtils3.postToMainThread(() -> notifyAdResult());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139169L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    private void postFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        // Posts finishLoading to the main thread.
        ThreadUtils3.postToMainThread(() -> finishLoading());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139169L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    public static String accessAdPosId(AdLoadManager2 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPosId = manager.adPosId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adPosId;
    }


    public static String accessSetSlotId(AdLoadManager2 manager, String slotId) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.slotId = slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return slotId;
    }


    /**
     * Exposes the shared MANAGER cache, used by the static helpers of AdTaskMonitor.
     */
    public static KeyValueCache getManager() {
        long currentTimeMillis = System.currentTimeMillis();
        KeyValueCache cache = MANAGER;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cache;
    }


    /**
     * Clears only the given bits: with stateFlags 514 (512|2), clearFlag(2) leaves 512.
     */
    private void clearFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        stateFlags = ~flag & stateFlags;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139168L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    /**
     * Runs the full fetchBestLoaders merge and keeps only the top-ecpm loader.
     */
    private AdLoader firstLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = fetchBestLoaders()[0];
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader;
    }


    /**
     * Each mode setter calls this first, so modes do not combine across calls. markExpired is the
     * one setter that adds a bit without resetting.
     */
    private void resetFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        stateFlags = 0;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139168L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }



    /**
     * 深度梳理广告配置,进行广告请求
     *
     * @param adPositionId 广告位 id
     */
    private void requestPositionAd(String adPositionId, PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        if (positionConfigBean.getAdConfig() == null && !positionConfigBean.isBidStrategy()) {
            // 没有广告位配置并且没有走聚合样式
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1717729139169L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Here an existing chain is released before the new one is built. When AppCore.isEnabled()
        // reports true, the chain's loader has not been shown and forceReload is false, two debug
        // logs and a short toast are emitted first.
        if (adCallback != null) {
            if (AppCore.isEnabled()) {
                AdLoader adLoader = getAdLoader();
                if (adLoader != null) {
                    if (!adLoader.isShown() && !forceReload) {
                        AppLogger2.debug(logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        AppLogger2.debug(logTag,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            // forceReload applies to one rebuild only.
            forceReload = false;
            AdStrategy fetchProcessor = adCallback;
            fetchProcessor.release();
        }

        // This class never assigns cacheExpireMillis, so requestTime equals the current uptime.
        long requestTime = SystemClock.uptimeMillis() - cacheExpireMillis;
        // The chain bids when any of flags 1, 4, 32, 64 or 1024 is set. For example, refresh
        // (256|32) bids through the 32 bit, while markCancelled (256|2) does not.
        boolean bidding =
                isCacheMode() || isConfigured() || hasRetryFlag() || isNativeType() || isFlag1024Set();
        AdLoaderFactory5.LoadRequest loadRequest = new AdLoaderFactory5.LoadRequest();
        // slot is the key passed in, which is the session key from AdLoadCallback. scene is the
        // field adPositionId, which this parameter shadows.
        loadRequest.slot = adPositionId;
        loadRequest.scene = this.adPositionId;
        loadRequest.bidding = bidding;
        loadRequest.context = context;
        loadRequest.params = this;
        loadRequest.positionConfig = positionConfigBean;
        loadRequest.callback = adRequest;
        loadRequest.requestTime = requestTime;
        // When adCallback is null after this, AdLoadCallback.onSuccess falls back to scheduleLoad.
        adCallback = AdLoaderFactory5.buildAdChain(loadRequest);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139169L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Fills the record's path from the position state and sets a mode number from the flags: 3 for
     * flag 4 and 4 for flag 64. For flag 1 or 32 it sets 1 (flag 256), 2 (flag 512 or 2048) or 0;
     * anything else is 0. Example: refresh sets 256|32, so the mode is 1, and setCompletedState
     * sets 512|32, giving 2.
     */
    private void applyLoadState(SessionRecord sessionRecord, ExposureData result) {
        long startTime = System.currentTimeMillis();
        sessionRecord.setPath4(result.getVerb());

        // 单独处理 路径和广告状态的问题
        if (isConfigured()) {
            sessionRecord.setMode(3);
        } else if (isNativeType()) {
            sessionRecord.setMode(4);
        } else if (isCacheMode() || hasRetryFlag()) {
            if (isDisabled()) {
                sessionRecord.setMode(1);
            } else if (isExpired()) {
                sessionRecord.setMode(2);
            } else if (isFlag2048Set()) {
                sessionRecord.setMode(2);
            } else {
                sessionRecord.setMode(0);
            }
        } else {
            sessionRecord.setMode(0);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139169L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Attaches the current chain to cachedLoader and names its slot after the owning manager's
     * adPosId (getSlotName). Without cachedLoader or a chain it only logs the pair.
     */
    private void renderAd(PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        if (cachedLoader != null && adCallback != null) {
            cachedLoader.attachChain(adCallback);
            if (cachedLoader.getLoadManager() != null) {
                cachedLoader.setSlot(this.cachedLoader.getLoadManager().getSlotName());
            } else {
                AppLogger2.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger2.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adCallback);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns logTag, not the position key; callers use it as the log tag, while getAdUnitId
     * returns positionKey.
     */
    public static String getAdUnitCode(AdLoadManager2 adLoadManager2) {
        long startTime = System.currentTimeMillis();
        String logTag = adLoadManager2.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }


    /**
     * Writes adPosId, not positionKey, and returns the value written.
     */
    public static String setPositionId(AdLoadManager2 adLoadManager2, String adPositionId) {
        long startTime = System.currentTimeMillis();
        adLoadManager2.adPosId = adPositionId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }


    /**
     * Replays the result stored by setPositionItem. The session snapshot gets lastElapsedMs as its
     * start time. A fresh AdLoadCallback then receives the item as a success, or as a failure with
     * code -1 and the item's message. Without a stored item, the listener is told the load failed.
     * startLoad runs this on AdExecutorPool for flag 64, and postResult posts it to the main
     * thread.
     */
    private void notifyAdResult() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String key = EventReporter.getSessionId();
            SessionSnapshot counter = getCounterByKey(key);
            counter.setTimestamp(lastElapsedMs);
            if (highEcpmItem.isSuccess()) {
                new AdLoadCallback(this, key).onSuccess(this.highEcpmItem);
            } else {
                new AdLoadCallback(this, key).onFailure(-1, this.highEcpmItem.errorMsg);
            }
        } else if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reports the error to the dispatcher together with whatever getAdLoader currently yields,
     * which may be null or the cachedLoader fallback.
     */
    private void dispatchEvent(AdError2 error) {
        long startTime = System.currentTimeMillis();
        this.dispatcher.onLoadError(this, getAdLoader(), error);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Writes forceReload and returns it; the listener's onAdClosed sets it to true.
     */
    public static boolean setCanceled(AdLoadManager2 adLoadManager2, boolean canceled) {
        long startTime = System.currentTimeMillis();
        adLoadManager2.forceReload = canceled;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canceled;
    }


    /**
     * Walks from adCallback up through getParentChain, noting whether any chain has fewer than two
     * entries and whether any has two or more, and stops as soon as both are seen. The label
     * stored on the key's snapshot is one of four fixed strings. It depends on the second fact and
     * on whether adCallback is an AbstractAdChain.
     */
    private void updateAdStatusText(String adStatusValue) {
        long startTime = System.currentTimeMillis();
        boolean isLoadChain = adCallback instanceof AbstractAdChain;
        AdStrategy fetchProcessor1 = adCallback;
        boolean hasInit = false;
        boolean isLoading = false;
        // 沿父链查找，是否存在长度小于 2 和不小于 2 的链
        while (fetchProcessor1 != null) {
            if (fetchProcessor1.getChainSize() < 2) {
                if (!hasInit) {
                    hasInit = true;
                }
            } else if (!isLoading) {
                isLoading = true;
            }
            if (hasInit && isLoading) {
                break;
            }
            fetchProcessor1 = fetchProcessor1.getParentChain();
        }
        String adStatus = isLoading ? (isLoadChain ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) : isLoadChain
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

        getCounterByKey(adStatusValue).setLabel(adStatus);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139168L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Asks the dispatcher to load. If loadingFlag is still set when performLoad returns, the load
     * is treated as failed with an AdError2 of code 500.
     */
    private void dispatchLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        dispatcher.performLoad(this);
        if (loadingFlag.get()) {
            dispatchEvent(new AdError2(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static read of the dispatcher, used by AdLoadCallback and AdTaskMonitor.
     */
    public static AdRequestManager getDispatcher(AdLoadManager2 adLoadManager2) {
        long startTime = System.currentTimeMillis();
        AdRequestManager dispatcher = adLoadManager2.dispatcher;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dispatcher;
    }


    /**
     * Static bridge used by the flag-8 path of onSuccess; the request mode is the current session
     * id adPositionId2.
     */
    public static void startLoading(AdLoadManager2 adLoadManager2, PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoadManager2.reportAdRequest(positionConfigBean, adLoader, adLoadManager2.adPositionId2);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Main load entry, run by every mode setter after the flags are set. It fails fast when
     * AppCore is not initialized, refuses while torn down, and fails when the position is on the
     * closed list. Flags 64 and 1024 replay a stored result on AdExecutorPool. Otherwise it opens
     * a new session and, for flags 1, 8 and 128, tries AdCacheManager, a pooled loader or the
     * current loader. When none of these applies, it requests the config with an AdLoadCallback
     * that continues the flow.
     */
    public void startLoad() {
        long startTime = System.currentTimeMillis();

        if (!AppCore.isInitialized()) {
            ChainedAdListener chainedAdListener = this.listener;
            if (chainedAdListener != null) {
                chainedAdListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Elapsed-time trace
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139169L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isActive()) {
            AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139169L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Both are cleared per attempt, so getAdLoader stops falling back to the previous
        // cachedLoader until a new one is chosen.
        destroyed = false;
        closed = false;
        AdStrategyConfig2 sourceConfig = AdPositionCache.loadSourceConfig();
        List<String> blocked = sourceConfig != null 
                ? sourceConfig.closePositionList : null;

        // The closed list comes from the source config. A match fails the load through the
        // listener before the dispatcher is touched.
        if (blocked != null && blocked.size() > 0 && blocked.contains(adPositionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ChainedAdListener chainedAdListener = this.listener;
            if (chainedAdListener != null) {
                chainedAdListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139169L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Dispatcher state is reset only after the early exits, so refused or blocked calls leave
        // the previous session's state intact.
        dispatcher.resetState();
        // Flag 64 (setPositionItem) and flag 1024 (setLoaderConfig) never fetch a config. They
        // hand the stored item to notifyAdResult or loadAd2 on the executor and return.
        if (isNativeType()) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId);
            AdExecutorPool.getExecutor().execute(this::notifyAdResult);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139169L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isFlag1024Set()) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId);
            AdExecutorPool.getExecutor().execute(this::loadAd2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139169L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Flag-64 calls have returned above, so the value setPositionItem stored survives for
        // notifyAdResult; every other path restamps it here.
        lastElapsedMs = SystemClock.uptimeMillis();
        PositionConfigBean config = AdPositionCache.getPositionConfig(adPositionId);


        // Without a cached config, the bid strategy type defaults to 0.
        int biddingType = config != null ? config.getBidStrategyType() : 0;
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdConfig2.getNameForCode(biddingType));


        // Each attempt gets a fresh session id. It is stored in adPositionId2 and keys the
        // snapshot, the reports and the config request.
        String newSessionId  = EventReporter.getSessionId();
        adPositionId2 = newSessionId;

        // Flag-1 path (initialize): it reports the session start, copies the position fields from
        // the cached config and tries AdCacheManager first.
        if (isFlag1Set()) {
            SessionRecord sessionRecord = new SessionRecord();
            sessionRecord.setPositionKey(adPositionId);
            sessionRecord.setSessionKey(newSessionId);

            EventReporter.sendEvent(sessionRecord);
            if (config != null) {
                adPosId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                slotId = config.getAdPositionTypeName();
                dispatcher.applyPositionConfig(config, newSessionId);
                adPosition = getKey();

                if (!TextUtils.isEmpty(adPosId)) {
                    // When AdCacheManager.loadAd accepts the request for adPosId, this attempt
                    // ends here.
                    if (AdCacheManager.getInstance().loadAd(adPosId, this)) {
                        AppLogger2.verbose(logTag, adPositionId + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139169L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        AppLogger2.verbose(logTag, adPositionId + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            }
            // Only one flag-1 attempt may be in flight at a time; loadingFlag stays set until
            // markFinished.
            if (!this.loadingFlag.compareAndSet(false, true)) {
                AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139169L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Covers the case where some chain up the parent line is not fully ready while its
            // loader is unfinished, above the bid limit and not usable per LoaderEntry. The load
            // is then reported as loaded at once instead of starting another one, and the
            // listener's onAdLoaded clears loadingFlag through markFinished.
            if (!checksPassed()) {
                AdLoader loader3 = getAdLoader();
                if (loader3 != null && !loader3.isFinished() && !isBeanReady(config, loader3) && !LoaderEntry.isUsable(loader3)) {
                    AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (this.listener != null) {
                        this.listener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139169L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // The dispatcher is told the cache is ready for the container's ad id, which is null
            // when no container is set.
            String cbKey = getCallback() != null ? getCallback().getAdId() : null;
            dispatcher.notifyCacheReady(cbKey);

            if (config != null) {
                adPosId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                slotId = config.getAdPositionTypeName();

                // A pooled loader above the bid limit is taken, not peeked, and starts a chain
                // through reportAdRequest. Unless AdConfig2.isOne accepts the bid strategy type,
                // the config is also requested from AdPositionConfigLoader, here without a
                // callback.
                AdLoader loader2 = pickBestLoader(config, false);
                if (loader2 != null && !isBeanReady(config, loader2)) {
                    reportAdRequest(config, loader2, newSessionId);
                    if (!AdConfig2.isOne(biddingType)) {
                        AdConfig2 request = AdConfig2.newBuilder().setTitle(title)
                                .setSlotId(adPositionId)
                                .setPriority(adPositionType)
                                .setPlacementId(newSessionId)
                                .setPrice(getPrice())
                                .setLoadType(getLoadStatus())
                                .setStatus(biddingType)
                                .build();

                        AdPositionConfigLoader configLoader = AdPositionConfigLoader.getInstance(this.context);
                        configLoader.requestPosition(request);

                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139169L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }

        // Flag-8 path (setCurrentLoader): it builds the chain around the supplied loader. With a
        // config but no loader it just returns; without a config it falls through to the config
        // request.
        if (isFlag8Set() && config != null) {
            adPosId = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            slotId = config.getAdPositionTypeName();
            adPosition = getKey();

            if (currentLoader != null) {
                reportAdRequest(config, currentLoader, adPositionId2);
                AppLogger2.verbose(logTag, adPositionId + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139169L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Flag-128 path (markShowFailed) only peeks. A pooled loader above the bid limit is left
        // in its pool, the auto strategy is applied and the load is reported as done.
        if (isFlag128Set() && config != null) {
            adPosId = config.getVAdPosId();
            AdLoader loader = pickBestLoader(config, true);
            if (loader != null && !isBeanReady(config, loader)) {
                AppLogger2.debug(logTag, adPositionId + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                dispatcher.applyAutoStrategy(config);
                if (this.listener != null) {
                    this.listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139169L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Stamps the snapshot for the new session, so AdLoadCallback can measure how long the
        // config took to arrive.
        getCounterByKey(newSessionId).setTimestamp(SystemClock.uptimeMillis());

        adPositionType = config != null ? config.getAdPositionType() : 0;


        AdConfig2.Builder builder = AdConfig2.newBuilder()
                .setTitle(title)
                .setSlotId(adPositionId)
                .setPriority(adPositionType)
                .setPlacementId(newSessionId)
                .setPrice(getPrice())
                .setLoadType(getLoadStatus())
                .setStatus(biddingType)
                .setCallback(new AdLoadCallback(this, newSessionId));


        // The enabled flag is true only when a container exists and reports failure.
        boolean isDisabled = callback != null && callback.isFailed();
        AdConfig2 request = builder.setEnabled(isDisabled).build();
        
        AdPositionConfigLoader configLoader = AdPositionConfigLoader.getInstance(this.context);
        // The AdLoadCallback bound to this session id receives the config result and continues in
        // onSuccess or onFailure.
        configLoader.requestPosition(request);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * Static read of mainHandler; AdLoadCallback uses it to arm and clear the session timeout.
     */
    public static Handler getMainHandler(AdLoadManager2 parent) {
        long startTime = System.currentTimeMillis();
        Handler handler = parent.mainHandler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }


    /**
     * Static bridge to pickBestLoader for AdLoadCallback; passing true only peeks at the pools.
     */
    public static AdLoader getLoaderForBean(AdLoadManager2 parent, PositionConfigBean config, boolean flag) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = parent.pickBestLoader(config, flag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    /**
     * Stores a boolean in the MANAGER cache that every instance shares.
     */
    public static void markCached(String key, boolean value) {
        long startTime = System.currentTimeMillis();
        MANAGER.putBoolean(key, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a new manager for the same TextWrapper with a copy of the container. It uses the
     * source context, or the application when destroy has cleared it. The clone starts with
     * stateFlags 0 and a listener wrapping no callback, so loadAdForPosition and
     * requestAd(Activity, int) refuse it until a mode setter runs.
     */
    public static AdLoadManager2 cloneManager(AdLoadManager2 source) {
        long startTime = System.currentTimeMillis();
        Context ctx = source.context;
        if (ctx == null) {
            ctx = AppCore.getApplication();
        }
        AdSlotState3 cb = source.callback != null ? source.callback.copy() : null;
        AdLoadManager2 copy = new AdLoadManager2(ctx, source.adRequest, cb);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return copy;
    }


    /**
     * 检查是否有指定标志位
     */
    private boolean hasFlag(int flag) {
        long start = System.currentTimeMillis();

        // Requires every bit of the mask: with stateFlags 544 (512|32), hasFlag(32) is true while
        // hasFlag(34) is false.
        boolean result = (stateFlags & flag) == flag;

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139158L + 10;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * 添加标志位
     */
    private void addFlag(int flag) {
        long start = System.currentTimeMillis();

        // ORs bits in without clearing others: resetFlags followed by addFlag(512) and addFlag(2)
        // gives 514.
        this.stateFlags = stateFlags | flag;

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139158L + 10;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns whichever loader is non-null, or the one with higher priority when both are present.
     * A tie keeps a, so the argument order decides ties.
     */
    private AdLoader selectHigherPriority(AdLoader a, AdLoader b) {
        long start = System.currentTimeMillis();

        AdLoader result;
        if (b == null) {
            result = a;
        } else if (a == null) {
            result = b;
        } else if (a.getPriority() >= b.getPriority()) {
            result = a;
        } else {
            result = b;
        }

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139169L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * 执行广告加载
     */
    private void loadAd2() {
        long start = System.currentTimeMillis();

        // Reports the pool item given to setLoaderConfig through a fresh AdLoadCallback for a new
        // session id: success with the item, or failure code -1 with its message. Without a holder
        // or item, the listener hears a failure instead. startLoad runs this on AdExecutorPool for
        // flag 1024, and postDelayedLoad posts it to the main thread.
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.adStats == null || adStats.getItem() == null) {
            if (this.listener != null) {
                this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            String sessionId = EventReporter.getSessionId();
            getCounterByKey(sessionId).setTimestamp(SystemClock.uptimeMillis());
            if (this.adStats.getItem().isSuccess()) {
                new AdLoadCallback(this, sessionId).onSuccess(adStats.getItem());
            } else {
                new AdLoadCallback(this, sessionId).onFailure(-1, adStats.getItem().errorMsg);
            }
        }

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139170L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Adds the key to the registry that every instance shares.
     */
    public static void addSharedKey(String key) {
        long start = System.currentTimeMillis();

        SHARED_REGISTRY.add(key);

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139170L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 销毁广告加载器
     */
    private void destroyLoader(AdLoader loader) {
        // Stops the loader's load before destroying it, and ignores a null loader. destroy and
        // closeAd call it only for loaders that were already shown.
        long start = System.currentTimeMillis();

        if (loader == null) {
        } else {
            loader.stopLoad();
            loader.destroy();
        }

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139170L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static AdLoader getCurrentLoader(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();

        AdLoader loader = manager.currentLoader;

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139170L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }


    public static void accessMarkFinished(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();

        manager.markFinished();

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139170L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void accessUnregister(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();

        manager.destroy();

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139170L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void accessLoadAdForPosition(AdLoadManager2 manager, Activity activity, int position, PositionConfigBean posConfig) {
        long start = System.currentTimeMillis();

        manager.loadAdForPosition(activity, position, posConfig);

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139170L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 记录并展示当前广告链
     */
    private void showLoadedAd(Activity activity, int position) {
        // Shows through the current chain unless flag 2048 (resetLoad) suppresses showing; the
        // load time and the position/slot pair are recorded first. Without a chain nothing
        // happens. It runs on the main thread, posted by requestAdOnActivity.
        long start = System.currentTimeMillis();

        if (!isShowSuppressed()) {
            AdStrategy chain = this.adCallback;
            if (chain != null) {
                dispatcher.recordLoadTime(this, positionKey, chain.getSlotId());
                EventReporter.reportPair(positionKey, this.adCallback.getSlotId());
                this.adCallback.show(activity, position);
            }
        }

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139170L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static String getAdPositionId(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();

        String positionId = manager.adPositionId;

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139170L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return positionId;
    }


    public static PositionCallback getAdListener(AdLoadManager2 manager) {
        long start = System.currentTimeMillis();

        PositionCallback callback = manager.adListener;

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139170L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }


    /**
     * 按广告类型把缓存放入对应的缓存池
     */
    public void saveToCache(String key) {
        // Registers this manager's cache channel under the key in the pool matching the mode.
        // Native (64) goes to the settings pool, flag 1024 to the policy pool and everything else
        // to the request-factory pool. This is the same split getCachedChannel uses to create the
        // channel.
        long start = System.currentTimeMillis();

        AdCacheBase cache = getCachedChannel();
        if (isNativeType()) {
            LoaderCache.defaultSettings().register(key, cache);
        } else if (isFlag1024Set()) {
            LoaderCache.defaultPolicy().register(key, cache);
        } else {
            LoaderCache.defaultRequestFactory().register(key, cache);
        }

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139170L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * A key without a snapshot gets a new one, so an unknown key returns the new snapshot's
     * running state instead of failing.
     */
    public boolean isSessionRunning(String sessionId) {
        long start = System.currentTimeMillis();

        boolean running = getCounterByKey(sessionId).isRunning();

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139169L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return running;
    }


    /**
     * Finalizes a session once. If its snapshot is not yet running, it builds the report record
     * from the best loader: the chain's loader, or cachedLoader when that belongs to this key and
     * has higher ecpm. It reports the timings and the result, marks the snapshot running and, if
     * the snapshot was visible, hands the chain to dispatcher.loadAd. In every case it then shares
     * results through dispatchRequest. Synchronized, so two calls on one manager cannot
     * interleave.
     */
    public synchronized void requestAd(String adKey) {
        long startTimeUs = System.currentTimeMillis();

        SessionSnapshot sessionState = getCounterByKey(adKey);
        boolean callbackCalled = sessionState.isRunning();
        int priority = sessionState.getPriority();
        int sessionCount = sessionState.getLevel();
        int errorCode = sessionState.getCount();
        String adId = sessionState.getLabel();
        SessionRecord adBean = sessionState.getPayload();
        int callCounter = adBean.getModeIndex();
        boolean posId1 = adBean.getActive();
        String recordId = adBean.getNickname2();
        // The path is set from the dispatcher's current ad id before any branch, so the record
        // carries it even when the session was already running.
        adBean.setPath4(dispatcher.getCurrentAdId());
        boolean shouldBreak = false;

        if (!callbackCalled) {
            AdLoader adLoader = getAdLoader();
            long timeCost = adBean.getElapsedMillis();
            long endTimeUs = SystemClock.uptimeMillis();

            boolean adInfoInvalid = false;

            // 获取缓存的loader
            AdLoader cachedLoader = this.cachedLoader;
            boolean hasCachedLoader = cachedLoader != null;

            // cachedLoader only competes for its own key. It replaces the chain's loader when that
            // is missing or has strictly lower ecpm; for example, a chain loader at 2.0 against a
            // cached loader at 3.5 picks the cached one.
            if (hasCachedLoader) {
                String cachedKey = cachedLoader.getPositionId();
                boolean sameKey = cachedKey.equals(adKey);

                if (sameKey) {
                    // 缓存的loader属于该广告位且ecpm更高时，优先使用
                    adInfoInvalid = adLoader == null ||
                            adLoader.getEcpm() < cachedLoader.getEcpm();

                    if (adInfoInvalid) {
                        adLoader = cachedLoader;
                        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
                    }
                }
            }

            if (adLoader != null) {
                SessionRecord outBean;

                // A shared loader that belongs to another position keeps this session's own
                // record. In configured mode that record gets a start offset measured from the
                // start time of adSlotHandler.
                if (adLoader.isShared() && !adLoader.getPositionId().equals(adKey)) {
                    // loader不属于当前广告位时，沿用当前记录
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (isConfigured()) {
                        outBean = adBean;
                        outBean.setAddress(adBean.getAddress());
                        outBean.setSourceType(adBean.getLanguage());
                        outBean.setScale(adBean.getWeight3());
                        outBean.setOwner(adBean.getCaption());
                        outBean.setStartOffset(SystemClock.elapsedRealtime() - adSlotHandler.getStartTime());
                    } else {
                        outBean = adBean;
                    }
                } else {
                    // Otherwise the loader's own record is reported, tagged with its source id. In
                    // configured mode it also gets the source type, ecpm, caption, and the offset
                    // from the start of adSlotHandler to the loader's load time.
                    outBean = adLoader.getSessionRecord();
                    outBean.setHeader(adLoader.getSourceId());

                    if (isConfigured()) {
                        outBean.setAddress(adLoader.getSourceId());
                        outBean.setSourceType(adLoader.getSource().getSourceType());
                        outBean.setScale(adLoader.getEcpm());
                        outBean.setOwner(adLoader.getSessionRecord().getCaption());
                        outBean.setStartOffset(adLoader.getLoadedTime() - adSlotHandler.getStartTime());
                    }
                }

                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + outBean.getAddress() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                outBean.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                outBean.getWeight3());

                // 应用基础加载状态
                applyLoadState(outBean, createRequest());

                // 设置额外信息
                if (isConfigured()) {
                    outBean.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    outBean.setPrefix(adSlotHandler.getPositionPrefix());
                    outBean.setTitle2(adSlotHandler.getTitle());
                    outBean.setLimit(adSlotHandler.getRatio());
                    outBean.setMessage(adSlotHandler.getMessage());
                } else if (isNativeType()) {
                    outBean.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    outBean.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isDisabled()) {
                    outBean.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isExpired()) {
                    outBean.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag2048Set()) {
                    outBean.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // The hash of the ad info object serves as a mode tag; any error while reading it
                // is swallowed so the reporting continues.
                try {
                    if (adLoader.getAdInfo() != null) {
                        outBean.setMode2(adLoader.getAdInfo().hashCode());
                    }
                } catch (Throwable ignored) {
                }

                // Values captured from the snapshot on entry (priority, level, count, label, mode
                // index, active flag and nickname) are copied onto the outgoing record.
                outBean.setLocalStgFlag(adBean.getCacheKey());
                outBean.setPriority(priority);
                outBean.setSessionCount(sessionCount);
                outBean.setErrorCode(errorCode);
                outBean.setAuthor(adId);
                outBean.setModeIndex(callCounter);
                outBean.setActive(posId1);
                outBean.setLabel2(recordId);

                // timeCost runs from the snapshot size, which AdLoadCallback.onSuccess sets to the
                // uptime at config arrival, to the uptime read on entry. Example: a size of 10000
                // and entry at 10450 give 450 ms. A zero or negative result is recomputed against
                // the current uptime.
                long sessionElapsedMs = sessionState.getSize();
                timeCost = endTimeUs - sessionElapsedMs;
                if (timeCost <= 0) {
                    timeCost = SystemClock.uptimeMillis() - sessionElapsedMs;
                }

                dispatcher.setTimeoutMillis(timeCost);

                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                outBean.getAddress() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeCost);

                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter.reportSessionWithTimings(outBean, sessionElapsedMs, endTimeUs, timeCost);

                // 标记加载完成
                sessionState.setRunning(true);
                // A visible snapshot is switched off and the chain is handed to the dispatcher
                // once, because the running flag set just before makes later calls skip this
                // branch.
                if (sessionState.isVisible()) {
                    sessionState.setVisible(false);
                    dispatcher.loadAd(adCallback);
                }

                // 上报结果
                SessionRecord statusBean = adLoader.getSessionRecord();
                // The success report uses the loader's own record fields and ad details, not those
                // of outBean.
                AdReporter.getInstance().reportResult(true, statusBean.getLabelText(), adLoader.getAdType(),
                        statusBean.getStatus(), adLoader.getSourceId(), adLoader.getAdStyle(),
                        statusBean.getEffectiveValue(), statusBean.getLanguage(), false,
                        System.currentTimeMillis());
            } else {
                // 没有可用的loader，使用当前记录
                applyLoadState(adBean, createRequest());

                // 设置上报额外信息
                if (isConfigured()) {
                    adBean.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isNativeType()) {
                    adBean.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag1024Set()) {
                    adBean.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isDisabled()) {
                    adBean.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isExpired()) {
                    adBean.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFlag2048Set()) {
                    adBean.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Without a loader, the manager's own hash stands in for the ad-info tag, the load
                // time is the current uptime, and the dispatcher timeout becomes the record's
                // remaining value.
                adBean.setMode2(hashCode());
                adBean.setPriority(priority);
                adBean.setSessionCount(sessionCount);
                adBean.setErrorCode(errorCode);
                adBean.setAuthor(adId);
                adBean.setLoadTime(SystemClock.uptimeMillis());
                EventReporter.reportSessionWithTimings(adBean, timeCost, endTimeUs, adBean.getRemaining());

                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionKey +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBean.getRemaining());

                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                dispatcher.setTimeoutMillis(adBean.getRemaining());

                // 标记加载完成
                sessionState.setRunning(true);
                if (sessionState.isVisible()) {
                    sessionState.setVisible(false);
                    dispatcher.loadAd(adCallback);
                }
            }
            shouldBreak = true;
        } else {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Runs whether or not the session was already handled, so loaders pooled under adPosition
        // are offered to waiting requests every time.
        dispatchRequest(adPosition);
        if (shouldBreak) {
            renderAd(null);
        }

        long elapsed = System.currentTimeMillis() - startTimeUs;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取缓存key
     */
    public String getCacheKey() {
        // Returns the current session id (adPositionId2), which loadAdForPosition uses as the
        // report key when no chain exists.
        long currentTime = System.currentTimeMillis();
        String result = adPositionId2;
        long elapsed = System.currentTimeMillis() - currentTime;

        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * Returns adPosId when it is non-empty, otherwise positionKey. Policy-cache lookups and the
     * key set by startLoad use it.
     */
    public String getKey() {
        long currentTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(adPosId)) {
            String result = positionKey;
            long elapsed = System.currentTimeMillis() - currentTime;

            if (elapsed > 1717729139169L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        String result = adPosId;
        long elapsed = System.currentTimeMillis() - currentTime;

        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * Counts the strategies from the parent of an AbstractAdChain, or from adCallback itself
     * otherwise, up to the root, with a minimum of 1. Example: adCallback is an AbstractAdChain
     * whose parent P has parent Q, and Q has none, giving 2. AdLoadCallback multiplies the chain's
     * expire time by this count to arm the session timeout.
     */
    public int getChainLength() {
        long currentTime = System.currentTimeMillis();
        int length = 0;
        AdStrategy adChain = adCallback;

        if (adChain instanceof AbstractAdChain) {
            adChain = ((AbstractAdChain) adChain).getParentStrategy();
        }

        if (adChain == null) {
            length++;
        }

        while (adChain != null) {
            adChain = adChain.getParentChain();
            length++;
        }

        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return length;
    }


    /**
     * Config data of the loader getAdLoader yields, or null when there is none.
     */
    public AdConfigData2 getLoaderState() {
        long currentTime = System.currentTimeMillis();
        AdLoader adLoader = getAdLoader();

        if (adLoader != null) {
            AdConfigData2 result = adLoader.getConfigData();
            long elapsed = System.currentTimeMillis() - currentTime;

            if (elapsed > 1717729139170L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }



    /*=============  以下方法检查 stateFlags 中的各个位   ================*/

    public boolean isFlag1Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }


    /**
     * Bit 8, set by setCurrentLoader, selects the path that builds the chain around currentLoader.
     */
    public boolean isFlag8Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }


    /**
     * Bit 16 is set only by markExpired, which adds it without clearing other bits or restarting
     * the load.
     */
    public boolean isFlag16Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(16);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }


    public boolean isFlag128Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(128);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }


    /**
     * Same bit as isDisabled; set by markCancelled and refresh.
     */
    public boolean isFlag256Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(256);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }


    public boolean isFlag1024Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(1024);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }


    public boolean isFlag2048Set() {
        long startTime = System.currentTimeMillis();
        boolean isSet = hasFlag(2048);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSet;
    }


    /*=============  标记位检查 end   ================*/

    public boolean isLoaderAccepted(AdLoader newLoader) {
        // Without a chain every loader is rejected; otherwise the chain decides whether the loader
        // is its primary one.
        long startTime = System.currentTimeMillis();
        AdStrategy adCallback = this.adCallback;
        if (adCallback != null) {
            boolean accepted = adCallback.isPrimaryLoader(newLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139170L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accepted;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Returns the position type as text; type 3 gives "3". getPreloadKey and pickBestLoader use it
     * as the key of the preload and shared pools.
     */
    public String getRequestCount() {
        long startTime = System.currentTimeMillis();
        String count = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }



    /**
     * Returns cachedLoader, the loader picked for showing; the static
     * getCurrentLoader(AdLoadManager2) returns currentLoader instead.
     */
    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.cachedLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    /**
     * Ad request of the loader getAdLoader yields, or null without one.
     */
    public AdRequest2 getLoaderInfo() {
        long startTime = System.currentTimeMillis();
        final AdLoader prepare = this.getAdLoader();
        AdRequest2 request = (prepare != null) ? prepare.getAdRequest() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }



    //设置当前的tag日志
    public void setCurrentTag(final String anInt) {
        // Changes the tag that most log calls and getAdUnitCode use.
        long startTime = System.currentTimeMillis();
        logTag = anInt;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getCurrentTagValue() {
        long startTime = System.currentTimeMillis();
        String tag = this.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }


    //把加载器按key存入缓存
    public void cacheLoader(final String key, final AdLoader loader) {
        // Puts the loader into this manager's cache channel, which is created on first use from
        // the current flags and adPosition.
        long startTime = System.currentTimeMillis();
        this.getCachedChannel().put(key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 清空标记位，设置 512 和 32 两个标记后继续加载流程
     */
    public void setCompletedState() {
        // With flags 544 (512|32), getLoadStatus returns 5 and applyLoadState picks mode 2, while
        // the 32 bit makes requestPositionAd build a bidding chain.
        long startTime = System.currentTimeMillis();

        //清空标记位
        resetFlags();
        addFlag(512);
        addFlag(32);

        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Flag 1024 sends startLoad straight to loadAd2 on the executor, which reports the given
     * holder's item instead of fetching a config. The holder is stored before startLoad so loadAd2
     * sees it.
     */
    public void setLoaderConfig(BottomAdPoolItemHolder bottomAdPoolItemHolder) {
        long startTime = System.currentTimeMillis();
        resetFlags();
        this.adStats = bottomAdPoolItemHolder;
        addFlag(1024);
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public long getDelay(String anInt) {
        long startTime = System.currentTimeMillis();
        long delay = dispatcher.getStartTimeFor(anInt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delay;
    }


    //保存 highEcpmItem 广告评分配置
    public void setPositionItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem HighEcpmPositionConfigItem,
                                long startTileC, long freq) {
        // Flag 64 makes startLoad run notifyAdResult on the executor, replaying this item without
        // fetching a config. The start time and freq are stored first so that the replay and the
        // native-type reports can read them. startLoad(item, requestTime, localLoadTime) also
        // reaches this method.
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(64);
        highEcpmItem = HighEcpmPositionConfigItem;
        lastElapsedMs = startTileC;
        expireTime = freq;
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Bid limit of the stored high-ecpm item, or null when setPositionItem has not supplied one.
     */
    public Double getBidLimitEcpm() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139168L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = highEcpmItem.bidLimitEcpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }


    /**
     * Flags 514 (512|2): getLoadStatus gives 5, and applyLoadState falls to mode 0 because neither
     * bit 1 nor bit 32 is set.
     */
    public void setErrorState() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(512);
        addFlag(2);
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Flags 258 (256|2): getLoadStatus gives 4, and requestPositionAd builds a non-bidding chain.
     */
    public void markCancelled() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(256);
        addFlag(2);
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * True only for a bidding loader whose ecpm is strictly below the config's bid ecpm limit;
     * callers treat true as not usable. The config falls back to the cached one for positionKey.
     * With no config the limit is -1, so any non-negative ecpm gives false. Example: ecpm 3.0
     * against a limit of 5.0 gives true, and ecpm 5.0 gives false. Non-bidding or null loaders
     * always give false.
     */
    public boolean isBeanReady(PositionConfigBean positionItem, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null && loader.isBidding()) {
            if (positionItem == null) {
                positionItem = AdPositionCache.getPositionConfig(positionKey);
            }
            double ecpmLimit = -1;
            if (positionItem != null) {
                ecpmLimit = positionItem.getBidEcpmLimit();
            }
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceTag() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            boolean belowLimit = loader.getEcpm() < ecpmLimit;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139170L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return belowLimit;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Copies the AdResult fields into the key's snapshot record. Nothing happens for a null result
     * or a snapshot without a record.
     */
    public void reportAdResult(String adResultType, AdCallbackHolder.AdResult result) {
        long startTime = System.currentTimeMillis();
        if (result == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139169L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 获取对应key的计数器中的记录数据
        SessionRecord record = getCounterByKey(adResultType).getPayload();

        if (record != null) {
            record.setRegion2(result.id);
            record.setMimeType(result.name);
            record.setWeight(result.startUs);
            record.setRatio(result.endUs);
            record.setHost4(result.title);
            // The footer offset ends as the record's page index when that is positive, else 2: a
            // page index of 5 gives 5, and 0 gives 2.
            record.setFooterOffset(2);
            if (record.getPageIndex() > 0) {
                record.setFooterOffset(record.getPageIndex());
            } else {
                record.setFooterOffset(2);
            }
            // Shelf data is copied only when the result names a source shelf.
            Inventory.Shelf shelf = result.source;
            if (shelf != null) {
                record.setRetryCount2(shelf.getPosition());
                record.buildKey(shelf.getSlots(), shelf.getLevel());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Flags 130 (2|128): getLoadStatus gives 2, and the flag-128 path of startLoad peeks at pooled
     * loaders before falling back to a config request.
     */
    public void markShowFailed() {
        long startTime = System.currentTimeMillis();
        resetFlags();
        addFlag(2);
        addFlag(128);
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Shows with index -1 and keeps the current container.
     */
    public void requestAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        requestAdOnActivity(activity, -1, null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    //外部执行广告展示的入口
    public void requestAdOnActivity(final Activity activity, int index, AdSlotState3 adContainer) {
        // A non-null container replaces the stored one before the show is posted to the main
        // thread, where showLoadedAd shows through the current chain.
        long startTime = System.currentTimeMillis();
        Activity originalActivity = activity;
        if (adContainer != null) {
            this.callback = adContainer;
        }
        ThreadUtils3.postToMainThread(() -> showLoadedAd(originalActivity, index));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Binary text of the flags, for example 514 gives "1000000010"; the failure and session
     * records carry it.
     */
    public String getStateBinary() {
        long startTime = System.currentTimeMillis();
        String binary = Integer.toBinaryString(stateFlags);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binary;
    }


    /**
     * Returns the active value the snapshot took from AdConfigManager2.shouldAllow when it was
     * first created; an unknown key gets a new snapshot.
     */
    public boolean isPlatformEnabled(final String key) {
        long startTime = System.currentTimeMillis();
        boolean enabled = getCounterByKey(key).isActive();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }


    /**
     * Stores the value as the snapshot's level, which requestAd(String) later writes as the
     * record's session count.
     */
    public void setPlatformPriority(final String key, final int anInt) {
        long startTime = System.currentTimeMillis();
        getCounterByKey(key).setLevel(anInt);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    //把加载器的记录数据复制到对应计数器的记录中
    public void copyLoaderConfig(final String key, final AdLoader adLoader) {
        // Copies selected fields of the loader's record into the snapshot's record, and does
        // nothing when the snapshot holds no record.
        long startTime = System.currentTimeMillis();
        SessionSnapshot counter = getCounterByKey(key);
        SessionRecord sourceRecord = adLoader.getSessionRecord();
        SessionRecord targetRecord = counter.getPayload();
        if (targetRecord != null) {
            targetRecord.setLegacyName(sourceRecord.getOldLabel());
            targetRecord.setHost3(sourceRecord.getLabel2());
            targetRecord.setPredictKey(sourceRecord.getLanguage());
            targetRecord.setHeader(sourceRecord.getAddress());
            targetRecord.setScale2(sourceRecord.getScale());
            targetRecord.setEffectiveValue(sourceRecord.getEffectiveValue());
            targetRecord.setFeatureOn(sourceRecord.isActive());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Reads the loader at the index from this manager's cache channel for the key and tag;
     * fetchBestLoaders asks for indexes 0 and 1.
     */
    public AdLoader findLoader(final String adKey, final String ltag, final int index) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getCachedChannel().getLoader(adKey, ltag, index);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    /**
     * Returns everything appendLog has collected so far.
     */
    public String getLogContent() {
        long startTime = System.currentTimeMillis();
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        String content = logBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }


    /**
     * Returns the label updateAdStatusText stored for the key.
     */
    public String getCounterLabel(String key) {
        long startTime = System.currentTimeMillis();
        String label = getCounterByKey(key).getLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }


    /**
     * 从各个缓存中取出候选加载器，排序后返回排在第一位的加载器
     */
    public AdLoader pickBestLoader(boolean includePrimary, boolean flag) {
        // Candidates come from the preload pool (only with includePrimary), the shared strategy
        // pool, the policy pool and, when BottomAdPoolManager allows this position, the settings
        // pool. Lookups may yield null, and those nulls go into the list unfiltered, so
        // AdLoaderComparator alone decides their place. At least two entries are always added, so
        // get(0) is in range.
        long startTime = System.currentTimeMillis();
        String keyCacheId = getKey();
        String primaryCacheId = getPreloadKey();
        String requestCount = getRequestCount();
        String extraCacheId = describeCount();
        List list = new ArrayList<>();
        if (includePrimary) {
            list.add(LoaderCache.defaultRequestFactory().loadCachedAdLoader(primaryCacheId, flag));
        }
        list.add(LoaderCache.defaultStrategy().findLoader(requestCount, positionKey, adPosId, flag));
        list.add(LoaderCache.defaultPolicy().findLoader(keyCacheId, flag));
        PositionConfigBean bean = AdPositionCache.getPositionConfig(positionKey);
        if (BottomAdPoolManager.getInstance().isPositionAllowed(positionKey, bean)) {
            list.add(LoaderCache.defaultSettings().getLoader(extraCacheId));
        }
        Collections.sort(list, new AdLoaderComparator());
        AdLoader loader = (AdLoader) list.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    /**
     * The channel is created once, from the flags and adPosition at the first call: the settings
     * pool for native (64), the policy pool for 1024, the request pool otherwise. Later calls
     * return that instance even if the flags or adPosition change.
     */
    public AdCacheBase getCachedChannel() {
        long ts = System.currentTimeMillis();
        if (adContext != null) {
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1717729139169L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adContext;
        }
        if (isNativeType()) {
            adContext = LoaderCache.createSettings(adPosition);
        } else if (isFlag1024Set()) {
            adContext = LoaderCache.createPolicy(adPosition);
        } else {
            adContext = LoaderCache.createRequest(adPosition);
        }
        AdCacheBase result = adContext;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public void loadInBackground() {
        long ts = System.currentTimeMillis();
        // Runs startLoad through ThreadUtils3.runOnMainThread, with false as its second argument.
        ThreadUtils3.runOnMainThread(() -> startLoad(), false);

        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Maps the first matching flag to a status code in this order: 128 gives 2, 4 gives 3, 256
     * gives 4, 512 gives 5, 1024 gives 6 and 2048 gives 7; no match gives -1. Example: refresh
     * (256|32) gives 4, and resetLoad (2048|2) gives 7. The value is sent as the AdConfig2 load
     * type.
     */
    public int getLoadStatus() {
        long ts = System.currentTimeMillis();
        if (isBlocked()) {
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1717729139170L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }
        if (isConfigured()) {
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1717729139170L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isDisabled()) {
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1717729139170L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        }
        if (isExpired()) {
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1717729139170L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        }
        if (isFlag1024Set()) {
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1717729139170L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        if (isFlag2048Set()) {
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1717729139170L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }


    /**
     * True when getAdLoader yields a loader that reports itself ready.
     */
    public boolean isAdReady() {
        long ts = System.currentTimeMillis();
        boolean result = getAdLoader() != null && getAdLoader().isReady();
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Stores the container and posts a show with index -1.
     */
    public void loadAd(Activity activity, AdSlotState3 listener) {
        long ts = System.currentTimeMillis();
        requestAdOnActivity(activity, -1, listener);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the whole log so far. When AppCore is not enabled nothing is stored and a fixed
     * string is returned.
     */
    public String appendLog(String log) {
        long ts = System.currentTimeMillis();
        if (!AppCore.isEnabled()) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1717729139169L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (logBuffer == null) {
            logBuffer = new StringBuilder("");
        }
        logBuffer.append(log).append("\n");
        String result = logBuffer.toString();
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Increments the snapshot's count, which getSlotValue returns and requestAd(String) writes as
     * the record's error code.
     */
    public void incrementLoadCount(String phase) {
        long ts = System.currentTimeMillis();
        SessionSnapshot snapshot = getCounterByKey(phase);
        snapshot.setCount(snapshot.getCount() + 1);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Position type as text, the same value getRequestCount returns.
     */
    public String getLoadCountText() {
        long ts = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns ecpmEnabled, which reportAdRequest sets once it has built a chain.
     */
    public boolean isLoaded() {
        long ts = System.currentTimeMillis();
        boolean result = ecpmEnabled;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139168L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Price from the configured-mode handler, or null when setConfigListener has not supplied one.
     * It is used as the AdConfig2 price and the record weight.
     */
    public Double getPrice() {
        long ts = System.currentTimeMillis();
        AdCallback2 handler = adSlotHandler;
        if (handler == null) {
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1717729139168L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double result = handler.getPrice();
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139168L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Returns the dispatcher's current position state; applyLoadState reads its verb as the record
     * path.
     */
    public ExposureData createRequest() {
        long ts = System.currentTimeMillis();
        ExposureData result = dispatcher.getPositionState();
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public String getPositionKey() {
        long ts = System.currentTimeMillis();
        String result = positionKey;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Position type as text, used as the settings-pool key in pickBestLoader.
     */
    public String describeCount() {
        long ts = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Show entry for a live manager whose mode has been set. With a cached config it shows at once
     * through loadAdForPosition. Without one, it installs a PositionCallback that AdLoadCallback
     * notifies when the config arrives: success shows, failure sends the error to the listener. If
     * the last load has already finished (isLoading) and there is still no config, the callback is
     * failed at once with code 701.
     */
    public void requestAd(Activity activity, int operationMode) {
        long ts = System.currentTimeMillis();
        if (!isActive() && stateFlags != 0) {
            PositionConfigBean bean = AdPositionCache.getPositionConfig(positionKey);
            if (bean == null) {
                // No cached config yet: wait for the position config callback
                adListener = new PositionCallback() {

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        // Wraps the code and message in an AdError2 for the listener, whose
                        // onEventStart also reports it to the dispatcher.
                        long ts = System.currentTimeMillis();
                        if (AdLoadManager2.getListener(AdLoadManager2.this) != null) {
                            AdError2 error = new AdError2();
                            error.setCode(errorCode);
                            error.setMessage(errorMessage);
                            AdLoadManager2.getListener(AdLoadManager2.this).onEventStart(error);
                        }
                        long duration = System.currentTimeMillis() - ts;
                        if (duration > 1717729139166L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(PositionConfigBean configBean) {
                        // Shows through loadAdForPosition with the activity and operation mode
                        // captured when the request was made.
                        long ts = System.currentTimeMillis();
                        AdLoadManager2.accessLoadAdForPosition(AdLoadManager2.this, activity, operationMode, configBean);
                        long duration = System.currentTimeMillis() - ts;
                        if (duration > 1717729139166L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                };
                if (isLoading) {
                    AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                    adListener.onFailure(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                }
            } else {
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
                loadAdForPosition(activity, operationMode, bean);
            }
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1717729139170L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public AdSlotState3 getCallback() {
        long ts = System.currentTimeMillis();
        AdSlotState3 result = callback;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Key of the pool the last picked loader came from, or the key set when the config arrived.
     */
    public String getAdPosition() {
        long ts = System.currentTimeMillis();
        String result = adPosition;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * True without a chain; otherwise true only if every chain from adCallback up through its
     * parents reports all loaders ready.
     */
    public boolean checksPassed() {
        long ts = System.currentTimeMillis();
        AdStrategy cb = adCallback;
        if (cb == null) {
            long duration = System.currentTimeMillis() - ts;
            if (duration > 1717729139170L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Every chain up to the root must be ready
        while (cb != null) {
            if (!cb.areAllLoadersReady()) {
                long duration = System.currentTimeMillis() - ts;
                if (duration > 1717729139170L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            cb = cb.getParentChain();
        }
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    /**
     * Flag 2 alone: startLoad finds no flag-1, 8 or 128 path and goes straight to the config
     * request, and requestPositionAd builds a non-bidding chain.
     */
    public void reset() {
        long ts = System.currentTimeMillis();
        resetFlags();
        addFlag(FLAG_2);
        startLoad();
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public AdStrategy getRuleChain() {
        long ts = System.currentTimeMillis();
        AdStrategy result = adCallback;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public String getSlotName() {
        long ts = System.currentTimeMillis();
        String result = adPosId;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Tests bit 32 (CAPACITY_32), the bit that refresh, resetAndLoad and setCompletedState set.
     */
    public boolean hasRetryFlag() {
        long ts = System.currentTimeMillis();
        boolean result = hasFlag(CAPACITY_32);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139168L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * False without a chain or when the chain's tag is false. Otherwise it is true unless the
     * current loader is a bidding loader below the bid limit.
     */
    public boolean shouldRetry() {
        long ts = System.currentTimeMillis();
        AdStrategy chain = adCallback;
        if (chain != null) {
            if (chain.getTag()) {
                boolean result = !isBeanReady(null, getAdLoader());
                long duration = System.currentTimeMillis() - ts;
                if (duration > 1717729139170L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else {
                long duration = System.currentTimeMillis() - ts;
                if (duration > 1717729139170L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Increments the snapshot's priority, which requestAd(String) writes as the record priority.
     */
    public void incrementFailCount(String phase) {
        long ts = System.currentTimeMillis();
        SessionSnapshot snapshot = getCounterByKey(phase);
        snapshot.setPriority(snapshot.getPriority() + 1);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public AdListener getCurrentLoader2() {
        long ts = System.currentTimeMillis();
        ChainedAdListener result = listener;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Adds bit 16 to the current flags without clearing others or restarting the load.
     */
    public void markExpired() {
        long ts = System.currentTimeMillis();
        addFlag(16);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Bit 4, set by setConfigListener. When it is set, reports take their fields from
     * adSlotHandler and the chain bids.
     */
    public boolean isConfigured() {
        long start = System.currentTimeMillis();
        boolean res = hasFlag(FLAG_CALLBACK);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139168L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    public int getLoadState() {
        long start = System.currentTimeMillis();
        int res = adPositionType;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    /**
     * Flag-1 mode: startLoad takes its flag-1 path and tries AdCacheManager and pooled loaders
     * before requesting the config.
     */
    public void initialize() {
        long start = System.currentTimeMillis();
        Logger2.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetFlags();
        addFlag(FLAG_IMMEDIATE);
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * True from destroy until the next finishLoading.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean res = active.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    /**
     * Replaces the listener with a ChainedAdListener that wraps the given callback and the
     * listeners list, adding manager-side handling around each super call. The constructor calls
     * it, and a later call drops the previous wrapper.
     */
    public void setLoadCallback(AdListener2 loadCallback) {
        long start = System.currentTimeMillis();
        listener = new ChainedAdListener(loadCallback, listeners) {

            // Asks the dispatcher to force a reload with the current loader; posted to the main
            // thread when the ad starts closing.
            private void forceReloadCurrent() {
                long start = System.currentTimeMillis();
                dispatcher.forceReload(AdLoadManager2.this, AdLoadManager2.this.getAdLoader());
                long duration = System.currentTimeMillis() - start;
                if (duration > 1717729139166L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reports the error to the dispatcher through notifyCallback before the wrapped
            // listeners hear it.
            @Override
            public void onEventStart(AdError2 status) {
                long start = System.currentTimeMillis();
                AppLogger2.debug(AdLoadManager2.getAdUnitId(AdLoadManager2.this), String.valueOf(status));
                AdLoadManager2.notifyCallback(AdLoadManager2.this, status);
                super.onEventStart(status);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1717729139166L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Posts the forced reload to the main thread, then lets the wrapped listeners hear the
            // closing.
            @Override
            public void onAdClosing() {
                long start = System.currentTimeMillis();
                AppLogger2.debug(AdLoadManager2.getAdUnitId(AdLoadManager2.this), logTag);
                ThreadUtils3.postToMainThread(this::forceReloadCurrent);
                super.onAdClosing();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1717729139166L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Sets forceReload, so the next pick skips the preload pool and requestPositionAd
            // skips its debug toast; requestPositionAd clears it again.
            @Override
            public void onAdClosed() {
                long start = System.currentTimeMillis();
                AdLoadManager2.setCanceled(AdLoadManager2.this, true);
                super.onAdClosed();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1717729139166L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Ends the load through markFinished before the wrapped listeners run; one fixed
            // message also marks the manager destroyed.
            @Override
            public void onAdFailed(String msg) {
                long start = System.currentTimeMillis();
                Logger2.debug(AdLoadManager2.getAdUnitCode(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdLoadManager2.this.isFlag1Set()) {
                    AppLogger2.debug(AdLoadManager2.getAdUnitId(AdLoadManager2.this), msg);
                }
                AdLoadManager2.finishLoad(AdLoadManager2.this);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(msg)) {
                    AdLoadManager2.this.destroyed = true;
                }
                super.onAdFailed(msg);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1717729139166L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Runs bidding for the loader first. A bidding loader below the bid limit is turned
            // into onAdFailed with a fixed message. Otherwise the load ends through markFinished
            // and the wrapped listeners are told.
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AdLoader loader = AdLoadManager2.this.getAdLoader();
                AdBidManager.runBidding(AdLoadManager2.this, loader);
                Logger2.debug(AdLoadManager2.getAdUnitCode(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.getAdType() : -1));
                if (AdLoadManager2.this.isBeanReady(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1717729139166L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (AdLoadManager2.this.isFlag1Set()) {
                    AppLogger2.debug(AdLoadManager2.getAdUnitId(AdLoadManager2.this), String.valueOf(AdLoadManager2.this.getAdLoader()));
                }
                AdLoadManager2.finishLoad(AdLoadManager2.this);
                super.onAdLoaded();
                // After super, a loader that arrives while the active flag is set (after destroy)
                // is parked under adPosition if it is neither shown nor cached and has a non-zero
                // cache mode. It goes to the request-factory pool for native positions and to the
                // policy pool otherwise.
                if (AdLoadManager2.this.isActive() && loader != null && !loader.isShown() && !loader.isCached() && 0 != loader.getCacheMode()) {
                    if (AdLoadManager2.this.isNativeType()) {
                        LoaderCache.defaultRequestFactory().put(AdLoadManager2.this.adPosition, loader);
                    } else {
                        LoaderCache.defaultPolicy().put(AdLoadManager2.this.adPosition, loader);
                    }
                }
                long duration = System.currentTimeMillis() - start;
                if (duration > 1717729139166L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Flags 288 (256|32): startLoad requests the config, the chain bids through bit 32,
     * getLoadStatus gives 4 and applyLoadState gives mode 1.
     */
    public void refresh() {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(256);
        addFlag(FLAG_RELOAD);
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Appends to the list that every ChainedAdListener built by setLoadCallback receives.
     */
    public void addListener(AdListener2 eventListener) {
        long start = System.currentTimeMillis();
        listeners.add(eventListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Flag-4 mode: the handler supplies the price and the configured-mode report fields, and the
     * chain bids. The handler is stored before startLoad so that the AdConfig2 price can read it.
     */
    public void setConfigListener(AdCallback2 callback) {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(FLAG_CALLBACK);
        adSlotHandler = callback;
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sets the enabled state on the key's snapshot record when one exists.
     */
    public void setSlotEnabled(String positionId, boolean enabled) {
        long start = System.currentTimeMillis();
        SessionRecord payload = getCounterByKey(positionId).getPayload();
        if (payload != null) {
            payload.setEnabled(enabled);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Flag-8 mode: the loader is stored before startLoad, whose flag-8 path builds the chain
     * around it when a config is cached; AdLoadCallback.onSuccess does the same once the config
     * arrives.
     */
    public void setCurrentLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(FLAG_LOADER);
        this.currentLoader = loader;
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Bit 64 (FLAG_FULLSCREEN), set by setPositionItem.
     */
    public boolean isNativeType() {
        long start = System.currentTimeMillis();
        boolean res = hasFlag(FLAG_FULLSCREEN);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139168L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    /**
     * Posts a show at the given index without changing the container.
     */
    public void showAd(Activity activity, int type) {
        long start = System.currentTimeMillis();
        requestAdOnActivity(activity, type, null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Bit 2, set by reset, setErrorState, markCancelled, markShowFailed and resetLoad.
     */
    public boolean isQueued() {
        long start = System.currentTimeMillis();
        boolean res = hasFlag(2);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139168L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    /**
     * Bit 512, set by setCompletedState and setErrorState.
     */
    public boolean isExpired() {
        long start = System.currentTimeMillis();
        boolean res = hasFlag(512);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139168L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    @Deprecated
    public void showDebugToast() {
        // Shows a short toast only when AppCore is enabled, then records an error for the
        // container's ad id, which is null without a container.
        long start = System.currentTimeMillis();
        if (AppCore.isEnabled())
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        dispatcher.recordError(this.callback != null ? this.callback.getAdId() : null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Tells the listener the ad closed, which sets forceReload, then destroys the current loader
     * if it was shown.
     */
    public void closeAd() {
        long start = System.currentTimeMillis();
        if (listener != null) listener.onAdClosed();
        AdLoader loader = getAdLoader();
        if (loader != null && loader.isShown()) {
            destroyLoader(loader);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Flags 2050 (2048|2): showLoadedAd suppresses showing and getLoadStatus gives 7.
     */
    public void resetLoad() {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(FLAG_SKIP);
        addFlag(2);
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs dispatchLoad, which raises error 500 if loadingFlag is still set afterwards.
     */
    public void checkLoader() {
        long start = System.currentTimeMillis();
        dispatchLoad(getAdLoader());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the key's snapshot. A new one takes its active value from
     * AdConfigManager2.shouldAllow(positionKey) at creation and keeps it afterwards.
     */
    public SessionSnapshot getCounterByKey(final String key) {
        long start = System.currentTimeMillis();
        SessionSnapshot res;
        if (loadersByKey.containsKey(key)) {
            res = loadersByKey.get(key);
        } else {
            res = new SessionSnapshot();
            res.setActive(AdConfigManager2.getInstance().shouldAllow(positionKey));
            loadersByKey.put(key, res);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    /**
     * Returns the count that incrementLoadCount raises.
     */
    public int getSlotValue(final String key) {
        long start = System.currentTimeMillis();
        int res = getCounterByKey(key).getCount();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    /**
     * Flag 32 alone: a config request with a bidding chain; applyLoadState gives mode 0 because
     * none of 256, 512 or 2048 is set.
     */
    public void resetAndLoad() {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(FLAG_RELOAD);
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Takes the loader from the current chain and logs its details; the fallback below is what
     * gives closed and cachedLoader their effect.
     */
    public AdLoader getAdLoader() {
        long start = System.currentTimeMillis();
        AdLoader res = adCallback != null ? adCallback.takeLoader() : null;
        if (res != null)
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + res.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + res.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + res.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + res.isCached()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + res.getLoadStatus()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + res.getAdSource()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + res.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adCallback.getChainSize());
        // fall back to a cached loader when the current one is missing or already shown
        if (closed && (res == null || res.isShown())) {
            res = cachedLoader;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Same as the four-argument constructor, without an AdListener2.
     */
    public AdLoadManager2(Context context, @NonNull TextWrapper adRequest, AdSlotState3 callback) {
        this(context, adRequest, callback, null);
    }


    public AdLoadManager2(Context context, @NonNull TextWrapper adRequest, AdSlotState3 callback, AdListener2 adAdapter) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // A known position is mapped to its product id for positionKey; an unknown one keeps the
        // raw content, so positionKey equals adPositionId.
        if (AdConfigManager2.getInstance().containsPosition(adRequest.getContent())) {
            adPositionId = adRequest.getContent();
            positionKey = AdConfigManager2.getInstance().mapProductId(adPositionId);
        } else {
            adPositionId = adRequest.getContent();
            positionKey = adRequest.getContent();
        }
        this.title = adRequest.getText();
        this.callback = callback;
        // The listener is built before adRequest, dispatcher and loadingFlag are assigned; its
        // methods reach them only when a callback fires.
        setLoadCallback(adAdapter);
        this.adRequest = adRequest;

        prefixedPositionKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionKey;
        loadingFlag = new AtomicBoolean(false);
        dispatcher = new AdRequestManager(positionKey);
        destroyed = false;

    }



    public String getPositionId() {
        return positionKey;
    }

    public String getDescription() {
        return positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType;
    }

    public String getPrimaryId() {
        return adPositionId;
    }

    public String getSecondaryId() {
        return adPosId;
    }

    public boolean isLoading() {
        return loadingFlag.get();
    }

    /**
     * True only when both 512 and 2 are set, as after setErrorState.
     */
    public boolean hasError() {
        return hasFlag(512) && isQueued();
    }

    /**
     * Mode aliases over single flags: preload is 4, render pool 64, high priority 1024, background
     * 32 and widget 2048.
     */
    public boolean isPreloadMode() {
        return isConfigured();
    }

    public boolean isRenderPoolMode() {
        return isNativeType();
    }

    public boolean isHighPriorityMode() {
        return isFlag1024Set();
    }

    public boolean isBackgroundMode() {
        return hasRetryFlag();
    }

    public boolean isWidgetMode() {
        return isFlag2048Set();
    }

    /** 本广告位对这个加载器的缓存是否按过期时间处理 */
    public boolean isExpireEnabled(AdLoader loader) {
        // False for a null loader and for native (64) or flag-1024 positions.
        return loader != null && !isNativeType() && !isFlag1024Set();
    }

    /** 这个加载器是否正由本广告位持有（当前或已取出待展示） */
    public boolean isHolding(AdLoader loader) {
        return loader != null && (loader == currentLoader || loader == cachedLoader);
    }

    /**
     * Forgets the loader if it is the one held as current or cached; any other loader leaves both
     * fields as they are.
     */
    public void removeLoader(String key, AdLoader loader) {
        if (loader == currentLoader) {
            currentLoader = null;
        }
        if (loader == cachedLoader) {
            cachedLoader = null;
        }
    }

    /**
     * Marks the snapshot not running, so the next requestAd(String) for the key reports again.
     */
    public void clearLoadState(String key) {
        getCounterByKey(key).setRunning(false);
    }

    /**
     * Marks the snapshot running, which makes requestAd(String) skip its report and lets
     * loadAdForPosition attach through renderAd.
     */
    public void markLoadStart(String key) {
        getCounterByKey(key).setRunning(true);
    }

    /**
     * Clears every flag without starting a load; loadAdForPosition and requestAd(Activity, int)
     * then refuse to act.
     */
    public void setIdleState() {
        resetFlags();
    }

    public static String getAdUnitId(AdLoadManager2 manager) {
        return manager.positionKey;
    }

    public static String getPlacement(AdLoadManager2 manager) {
        return manager.adPosId;
    }

    public static String getCounterKey(AdLoadManager2 manager) {
        return manager.adPositionId2;
    }

    public static AdStrategy getSession(AdLoadManager2 manager) {
        return manager.adCallback;
    }

    /**
     * Sets the session id that getCacheKey returns; onSuccess passes its session key.
     */
    public static String setSource(AdLoadManager2 manager, String sessionId) {
        manager.adPositionId2 = sessionId;
        return sessionId;
    }

    /** 会话超时：把已加载的结果交出去 */
    public static void dispatchPending(AdLoadManager2 manager) {
        // Run by the timeout AdLoadCallback posts on mainHandler; markFinished removes it first
        // when the load ends before then.
        manager.dispatchRequest(manager.adPosition);
    }

    public static void finishLoad(AdLoadManager2 manager) {
        manager.markFinished();
    }

    /**
     * Called by onSuccess, on the main thread, when no chain was built.
     */
    private void scheduleLoad() {
        postDelayedLoad();
    }

    public boolean isDisabled() {
        return hasFlag(256);
    }

    public boolean isCacheMode() {
        return hasFlag(FLAG_IMMEDIATE);
    }

    public boolean isBlocked() {
        return hasFlag(128);
    }

    public boolean isShowSuppressed() {
        return hasFlag(FLAG_SKIP);
    }

    // How LoaderCache keeps this position's loaders: the same position-type flags LoaderEntry reads
    public boolean isSharedCache() {
        return isPreloadMode();
    }

    public boolean isGlobalCache() {
        return isCacheMode();
    }

    public boolean isBiddingCache() {
        return isHighPriorityMode();
    }

    public boolean isExclusiveCache() {
        return isWidgetMode();
    }

    public boolean hasReservedSlot() {
        return isBackgroundMode();
    }

    /**
     * Same text as getRequestCount, the position type.
     */
    private String getPreloadKey() {
        return getRequestCount();
    }

    /** 广告位配置为空：结束本次加载 */
    private void handleEmptyPosition(PositionConfigBean bean) {
        // Ends the load and fails it with the strategy id appended; onSuccess posts it for empty
        // configs.
        markFinished();
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + (bean != null ? bean.getStgId() : null));
        }
    }

    /** 加载链把已加载的加载器放入广告池后：共享给同一广告位上等待的请求 */
    public void dispatchRequest(String key) {
        // An empty or null key is ignored.
        if (!TextUtils.isEmpty(key)) {
            AdCacheManager.getInstance().loadAd(key, this);
        }
    }

    public void addLog(String log) {
        appendLog(log);
    }

    public String getStatus() {
        return getStateBinary();
    }

    public String getCurrentTag() {
        return getCurrentTagValue();
    }

    public void setLoadTag(String tag) {
        setCurrentTag(tag);
    }

    public void startLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long requestTime, long localLoadTime) {
        // Runs setPositionItem: the item is replayed, requestTime becomes lastElapsedMs and
        // localLoadTime becomes expireTime.
        setPositionItem(item, requestTime, localLoadTime);
    }

    /**
     * The static helpers read or serialize the shared MANAGER cache, and the instance methods act
     * on the wrapped manager's session records and dispatcher.
     */
    public static final class AdTaskMonitor {
        private final AdLoadManager2 loader;
        public AdTaskMonitor(AdLoadManager2 loader) {
            this.loader = loader;
        }
        public static void reportJson(JSONObject report) {
            long startTime = System.currentTimeMillis();

            AdLoadManager2.getManager().writeTo(report);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139166L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        public static Map<String, String> getStats() {
            long startTime = System.currentTimeMillis();

            Map<String, String> result = AdLoadManager2.getManager().getAll();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139166L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        public static boolean hasCachedValues() {
            long startTime = System.currentTimeMillis();

            boolean result = AdLoadManager2.getManager().hasValues();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139166L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }



        /**
         * Writes the cpm into both ratio and weight and the sdk name into the mime type and region
         * of the code's snapshot record; with no record nothing changes.
         */
        public void applyPrice(double cpm, String sdk, String code) {
            long startTime = System.currentTimeMillis();

            SessionRecord record = loader.getCounterByKey(code).getPayload();

            long duration;
            if (record != null) {
                record.setRatio(cpm);
                record.setWeight(cpm);
                record.setMimeType(sdk);
                record.setRegion2(sdk);
            }

            duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139166L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Marks no-ad on the dispatcher; it does not call the manager's startLoad.
         */
        public void startLoad() {
            long startTime = System.currentTimeMillis();

            AdLoadManager2.getDispatcher(loader).markNoAd();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139166L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the manager's isLoading, which is true once the last load has finished.
         */
        public boolean isLoading() {
            long startTime = System.currentTimeMillis();

            boolean result = AdLoadManager2.isReady(loader);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139166L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public void release() {
            long startTime = System.currentTimeMillis();

            AdLoadManager2.getDispatcher(loader).setPriorityOne();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139166L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void addListener(AdCallbackHolder.AdResult listener) {
            long startTime = System.currentTimeMillis();

            AdLoadManager2.getDispatcher(loader).updateCacheKey(listener);

            long duration = System.currentTimeMillis() - startTime;

            if (duration > 1717729139166L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    




    /**
     * Receives the position config result for one session key (positionName) and drives the rest
     * of the load. Results are ignored when the manager is torn down.
     */
    public static class AdLoadCallback implements PositionCallback {
        private final AdLoadManager2 adRequest;
        private final String positionName;

        public AdLoadCallback(AdLoadManager2 adRequest, String positionName) {
            this.positionName = positionName;
            this.adRequest = adRequest;
        }

        /**
         * In configured mode it first finalizes the session through requestAd(positionName), then
         * fails the listener with a message built from the position key and the ad unit id.
         */
        private void notifyFailure() {
            long startTime = System.currentTimeMillis();

            if (adRequest.isConfigured()) {
                AppLogger2.info(AdLoadManager2.getAdUnitCode(adRequest), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                adRequest.requestAd(positionName);
            }

            if (AdLoadManager2.getListener(adRequest) != null) {
                AdLoadManager2.getListener(adRequest).onAdFailed(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getPositionKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getAdUnitId(adRequest)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139167L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        /**
         * Appends the message to the manager's log and fails the listener with it; onFailure posts
         * this to the main thread.
         */
        private void notifyFailureMessage(String errorMessage) {
            long startTime = System.currentTimeMillis();

            adRequest.appendLog(errorMessage);
            if (AdLoadManager2.getListener(adRequest) != null) {
                AdLoadManager2.getListener(adRequest).onAdFailed(errorMessage);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139167L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }



        /**
         * Logs the position name and fails the listener with it plus a fixed suffix.
         */
        private void notifyFailureBean(PositionConfigBean posBean) {
            long startTime = System.currentTimeMillis();


            adRequest.appendLog(posBean.getAdPosName());
            if (AdLoadManager2.getListener(adRequest) != null) {
                AdLoadManager2.getListener(adRequest).onAdFailed(posBean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139167L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        @Override
        public void onFailure(int code, String message) {

            long startTime = System.currentTimeMillis();


            // A null manager, or one torn down by destroy, gets no reports and no callbacks.
            if (adRequest == null || adRequest.isActive()) {

                long duration = System.currentTimeMillis() - startTime;

                if (duration > 1717729139167L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // A pending show from requestAd(Activity, int) hears the failure first.
            if (AdLoadManager2.getAdListener(adRequest) != null) {
                AdLoadManager2.getAdListener(adRequest).onFailure(code, message);
            }
            // Start uptime that startLoad stamped for this session; the log below shows the time
            // since then.
            long startTimestamp = adRequest.getCounterByKey(positionName).getTimestamp();
            // Code -2 gets a block of fixed error lines; every other code gets one line with the
            // code and message.
            if (code == -2) {
                AppLogger2.error(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                AppLogger2.error(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + AdLoadManager2.getAdUnitId(adRequest) + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + code + " " + message + StringDecoder.decode(new byte[]{},
                        new byte[]{}));

                AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                AppLogger2.error(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                AppLogger2.error(null,
                        AdLoadManager2.getAdUnitId(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message);
            }
            long duration = SystemClock.uptimeMillis() - startTimestamp;

            AppLogger2.info(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + AdLoadManager2.getAdUnitId(adRequest)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);

            // The failure record carries the manager's hash, the session key and the ad unit, plus
            // the start uptime and a load time: expireTime for native positions, the current
            // uptime otherwise. It also carries a mode comment, the code, the message and the flag
            // bits.
            SessionRecord params = new SessionRecord();
            params.setHashCode(adRequest.hashCode());
            params.setPositionName(positionName);
            params.setAdUnitId(AdLoadManager2.getAdUnitId(adRequest));
            params.setDurationMillis(startTimestamp);

            if (adRequest.isNativeType()) {
                params.setLoadTime(AdLoadManager2.getLastUpdateTime(adRequest));
            } else {
                params.setLoadTime(SystemClock.uptimeMillis());
            }

            if (adRequest.isConfigured()) {
                params.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isNativeType()) {
                params.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isFlag1024Set()) {
                params.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isDisabled()) {
                params.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isExpired()) {
                params.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isFlag2048Set()) {
                params.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                params.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            params.setPageSize(code);
            params.setDomain(message);
            params.setStateBinary(adRequest.getStateBinary());

            if (AdLoadManager2.getLoaderConfig(adRequest) != null) {
                params.setPayload(AdLoadManager2.getLoaderConfig(adRequest).getExtras());
            }
            EventReporter.reportSession((params));
            // Also tracked as event type 3 with the message, and the listener is told on the main
            // thread.
            EventTracker.getInstance(AdLoadManager2.accessContext(adRequest)).trackFullEvent(3, AdLoadManager2.getAdUnitId(adRequest), "", "", message);

            ThreadUtils3.postToMainThread(() -> notifyFailureMessage(message));

            long durationTotal = System.currentTimeMillis() - startTime;
            if (durationTotal > 1717729139167L) {
                System.out.println(durationTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    

        @Override
        public void onSuccess(PositionConfigBean info) {
            long startTime = System.currentTimeMillis();
            // Ignored for a null or torn-down manager, as in onFailure.
            if (adRequest == null || adRequest.isActive()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139167L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The pending show from requestAd(Activity, int), if any, gets the config first and
            // shows through loadAdForPosition.
            if (AdLoadManager2.getAdListener(adRequest) != null) {
                AdLoadManager2.getAdListener(adRequest).onSuccess(info);
            }
            // Position fields and the dispatcher config are refreshed for this session before any
            // path below.
            AdLoadManager2.setPositionId(adRequest, info.getVAdPosId());
            AdLoadManager2.setPositionType(adRequest, info.getAdPositionType());
            AdLoadManager2.accessSetSlotId(adRequest, info.getAdPositionTypeName());
            AdLoadManager2.getDispatcher(adRequest).applyPositionConfig(info, positionName);
            // adPosition becomes the position type text for native and flag-1024 positions,
            // otherwise the position key; a native position of type 3 gets "3".
            if (adRequest.isNativeType() || adRequest.isFlag1024Set()) {
                adRequest.adPosition = String.valueOf(info.getAdPositionType());
            } else {
                adRequest.adPosition = adRequest.getPositionKey();
            }

            if (info.isAutoStrategy() || info.isBidStrategy()) {
                AppLogger2.info(LOG_TAG, adRequest.describeCount() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager2.getInstance().forceRefresh();
            }

            // Flag-1 path, as in startLoad: AdCacheManager first, then a taken pooled loader that
            // starts a chain with positionName as request mode.
            if (adRequest.isFlag1Set()) {
                if (!TextUtils.isEmpty(AdLoadManager2.getPlacement(adRequest))) {
                    if (AdCacheManager.getInstance().loadAd(AdLoadManager2.getPlacement(adRequest), adRequest)) {
                        AppLogger2.verbose(AdLoadManager2.getAdUnitCode(adRequest), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getAdUnitId(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPlacement(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139167L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    AppLogger2.verbose(AdLoadManager2.getAdUnitCode(adRequest), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getAdUnitId(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPlacement(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AdLoader adLoader = AdLoadManager2.getLoaderForBean(adRequest, info, false);
                if (adLoader != null) {
                    AdLoadManager2.accessApplyLoader(adRequest, info, adLoader, positionName);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139167L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Flag-8 path: a chain built around the loader from setCurrentLoader.
            if (adRequest.isFlag8Set() && AdLoadManager2.getCurrentLoader(adRequest) != null) {
                AdLoadManager2.startLoading(adRequest, info, AdLoadManager2.getCurrentLoader(adRequest));
                AppLogger2.verbose(AdLoadManager2.getAdUnitCode(adRequest), AdLoadManager2.getAdUnitId(adRequest) + " " + AdLoadManager2.getPlacement(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139167L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Flag-128 path: peek at a pooled loader and report the load as done without taking
            // it.
            if (adRequest.isFlag128Set()) {
                boolean stored = AdLoadManager2.getLoaderForBean(adRequest, info, true) != null;
                if (stored) {
                    AppLogger2.debug(AdLoadManager2.getAdUnitCode(adRequest), AdLoadManager2.getAdUnitId(adRequest) + " " + AdLoadManager2.getPlacement(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoadManager2.getDispatcher(adRequest).applyAutoStrategy(info);
                    if (AdLoadManager2.getListener(adRequest) != null) {
                        AdLoadManager2.getListener(adRequest).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139167L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Reached only when no shortcut applied: the strategy is applied and the session is
            // prepared for a new chain.
            AdLoadManager2.getDispatcher(adRequest).applyStrategy(info);

            // limit is the expire time configured for this position type and is written as the
            // record timestamp.
            int adPosId = info.getAdPositionType();
            int limit = AdConfigManager2.getInstance().getPositionById(adPosId).expireTime;
            SessionSnapshot session = adRequest.getCounterByKey(positionName);
            long uptime = session.getTimestamp();

            // Empty position config that still carries a strategy id: report it and hand off
            if (info.isEmpty() && !TextUtils.isEmpty(info.getStgId())) {
                SessionRecord rec = SessionRecord.fromBean(info);
                rec.setMode2(adRequest.hashCode());
                EventReporter.applyPositionLimits(rec, info);
                rec.setModuleId(positionName);
                rec.setAdUnitId(AdLoadManager2.getAdUnitId(adRequest));
                rec.setDurationMillis(SystemClock.uptimeMillis());
                if (adRequest.isConfigured()) {
                    rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (adRequest.isNativeType()) {
                    rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (adRequest.isFlag1024Set()) {
                    rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (adRequest.isDisabled()) {
                    rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (adRequest.isExpired()) {
                    rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (adRequest.isFlag2048Set()) {
                    rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    rec.setComment(info.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                rec.setActive(info.isConfigFromCache());
                if (adRequest.isNativeType()) {
                    rec.setLoadTime(AdLoadManager2.getLastUpdateTime(adRequest));
                } else {
                    rec.setLoadTime(SystemClock.uptimeMillis());
                }

                rec.setPageSize(0);
                rec.setTimestamp(limit);
                rec.setStateBinary(adRequest.getStateBinary());
                if (AdLoadManager2.getLoaderConfig(adRequest) != null) {
                    rec.setPayload(AdLoadManager2.getLoaderConfig(adRequest).getExtras());
                }
                EventReporter.reportSession(rec);
                AppLogger2.verbose(AdLoadManager2.getAdUnitCode(adRequest), AdLoadManager2.getAdUnitId(adRequest) + " " + AdLoadManager2.getPlacement(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // handleEmptyPosition runs markFinished and fails the listener with the strategy
                // id.
                ThreadUtils3.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adRequest.handleEmptyPosition(info);
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139167L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The snapshot size is set to the uptime at config arrival; requestAd(String) measures
            // its time cost from here.
            long uptimeMillis = SystemClock.uptimeMillis();
            session.setSize(uptimeMillis);
            SessionRecord rec = SessionRecord.fromBean(info);
            rec.setModuleId(positionName);
            rec.setAdUnitId(AdLoadManager2.getAdUnitId(adRequest));
            rec.setModeIndex(info.getFillAdTargetNum());
            rec.setDurationMillis(uptimeMillis);
            if (adRequest.isConfigured()) {
                rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isNativeType()) {
                rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isFlag1024Set()) {
                rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isDisabled()) {
                rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isExpired()) {
                rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isFlag2048Set()) {
                rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                rec.setComment(info.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            rec.setTimestamp(limit);
            rec.setActive(info.isConfigFromCache());
            rec.setVisible3(info.isUsePresetCache());
            rec.setLabel2(info.getUseLocalStgReason());
            rec.setStateBinary(adRequest.getStateBinary());
            if (AdLoadManager2.getLoaderConfig(adRequest) != null) {
                rec.setPayload(AdLoadManager2.getLoaderConfig(adRequest).getExtras());
            }
            rec.setWeight(adRequest.getPrice());

            EventReporter.applyPositionLimits(rec, info);
            // The first record becomes the snapshot payload that requestAd(String), reportAdResult
            // and copyLoaderConfig later fill in; a second record built from the same config is
            // reported now.
            session.setPayload(rec);

            rec = SessionRecord.fromBean(info);
            EventReporter.applyPositionLimits(rec, info);
            rec.setModuleId(positionName);
            rec.setMode2(adRequest.hashCode());
            rec.setAdUnitId(AdLoadManager2.getAdUnitId(adRequest));
            // The reported record's duration is the start uptime that startLoad stamped, while the
            // payload's is the arrival uptime.
            rec.setDurationMillis(uptime);
            if (adRequest.isConfigured()) {
                rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isNativeType()) {
                rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isFlag1024Set()) {
                rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isDisabled()) {
                rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isExpired()) {
                rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adRequest.isFlag2048Set()) {
                rec.setComment(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                rec.setComment(info.isConfigFromCache() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            rec.setActive(info.isConfigFromCache());
            rec.setLabel2(info.getUseLocalStgReason());
            if (adRequest.isNativeType()) {
                rec.setLoadTime(AdLoadManager2.getLastUpdateTime(adRequest));
            } else {
                rec.setLoadTime(SystemClock.uptimeMillis());
            }

            rec.setPageSize(0);
            rec.setTimestamp(limit);
            rec.setStateBinary(adRequest.getStateBinary());
            if (AdLoadManager2.getLoaderConfig(adRequest) != null) {
                rec.setPayload(AdLoadManager2.getLoaderConfig(adRequest).getExtras());
            }
            EventReporter.reportSession(rec);
            adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getCounterKey(adRequest));
            adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getAdUnitId(adRequest));
            adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getCpAdPosId());
            adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getVAdPosId());
            adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getAdPosName());
            adRequest.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getStgId());
            AppLogger2.debug(AdLoadManager2.getAdUnitCode(adRequest), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getCounterKey(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getAdUnitId(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.debug(AdLoadManager2.getAdUnitCode(adRequest), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getCounterKey(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getAdUnitId(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.getVAdPosId());

            // Builds the chain through requestPositionAd keyed by this session; when no chain
            // results, loadAd2 is posted through scheduleLoad instead.
            AdLoadManager2.loadForKey(adRequest, positionName, info);
            if (AdLoadManager2.getSession(adRequest) == null) {
                AppLogger2.error(AdLoadManager2.getAdUnitCode(adRequest), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getCounterKey(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getAdUnitId(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadUtils3.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adRequest.scheduleLoad();
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139167L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // With a chain in place, the session id is stored, isLoading is cleared so later
            // checks see a load in flight, and the chain is refreshed.
            AdLoadManager2.setSource(adRequest, positionName);
            AppLogger2.debug(AdLoadManager2.getAdUnitCode(adRequest), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getAdUnitId(adRequest));
            AdLoadManager2.setReleased(adRequest, false);
            AdLoadManager2.getSession(adRequest).refresh();

            // The timeout is the chain's expire time multiplied by getChainLength; for example,
            // 3000 ms with a length of 2 posts dispatchPending after 6000 ms. Earlier mainHandler
            // callbacks are removed first, and markFinished removes this one when the load ends
            // sooner.
            int timeout = adRequest.getChainLength();
            AdLoadManager2.getMainHandler(adRequest).removeCallbacksAndMessages(null);
            // Dispatch whatever is pending once the session's timeout has run out for the whole chain
            AdLoadManager2.getMainHandler(adRequest).postDelayed(new Runnable() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                    AdLoadManager2.dispatchPending(adRequest);
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1717729139167L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, AdLoadManager2.getSession(adRequest).getExpireTime() * timeout);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
