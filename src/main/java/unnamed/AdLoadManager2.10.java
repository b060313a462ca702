package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {

    private static final int FLAG_IMMEDIATE = 1 << 0;
    private static final int FLAG_CALLBACK = 1 << 2;
    private static final int FLAG_LOADER = 1 << 3;
    private static final int FLAG_RELOAD = 1 << 5;
    private static final int FLAG_DEFERRED = 1 << 7;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_BIT_3 = 1 << 10;
    private static final int FLAG_SKIP = 1 << 11;
    private static final int FLAG_FULLSCREEN = 1 << 6;

    private final AtomicBoolean active = new AtomicBoolean();
    private AdCacheBase adContext;
    private int adPositionType;

    private final String positionKey;
    public String adPosition;
    private boolean closed = false;
    private AdChain adCallback;
    private AdLoader currentLoader;
    public volatile boolean destroyed;
    private PositionCallback adListener;
    private boolean forceReload;
    private ChainedAdListener listener;
    private final Map<String, SessionSnapshot> loadersByKey = new ConcurrentHashMap<>();
    private List<AdEventListener2> listeners = new CopyOnWriteArrayList<>();
    private AdCallback2 adSlotHandler;
    private long cacheExpireMillis;
    private String adPositionId2;

    private final AdRequestManager dispatcher;
    private AdContainer callback;
    private AdInfo3 adRequest;
    private String logTag;
    private StringBuilder logBuffer;
    private Context context;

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

    public void initialize() {
        long start = System.currentTimeMillis();
        Logger2.debug(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetFlags();
        addFlag(FLAG_IMMEDIATE);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean res = active.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void setLoadCallback(AdEventListener2 loadCallback) {
        long start = System.currentTimeMillis();
        listener = new ChainedAdListener(loadCallback, listeners) {

            private void forceReloadCurrent() {
                long start = System.currentTimeMillis();
                dispatcher.forceReload(AdLoadManager2.this, AdLoadManager2.this.getAdLoader());
                long duration = System.currentTimeMillis() - start;
                if (duration > 1717729139166L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void handleEvent(AdError2 status) {
                long start = System.currentTimeMillis();
                AppLogger.logPositionInfo2(AdLoadManager2.getAdUnitId(AdLoadManager2.this), status);
                AdLoadManager2.notifyCallback(AdLoadManager2.this, status);
                super.handleEvent(status);
                long duration = System.currentTimeMillis() - start;
                if (duration > 1717729139166L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onStop() {
                long start = System.currentTimeMillis();
                AppLogger.logText(AdLoadManager2.getAdUnitId(AdLoadManager2.this));
                TaskExecutor.postToMainThread(this::forceReloadCurrent);
                super.onStop();
                long duration = System.currentTimeMillis() - start;
                if (duration > 1717729139166L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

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

            @Override
            public void onAdFailed(String msg) {
                long start = System.currentTimeMillis();
                Logger2.debug(AdLoadManager2.getAdUnitCode(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (AdLoadManager2.this.isFlag1Set()) {
                    AppLogger.logPositionEvent(AdLoadManager2.getAdUnitId(AdLoadManager2.this), msg);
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
                    AppLogger.logLoaderInfo(AdLoadManager2.getAdUnitId(AdLoadManager2.this), AdLoadManager2.this.getAdLoader());
                }
                AdLoadManager2.finishLoad(AdLoadManager2.this);
                super.onAdLoaded();
                if (AdLoadManager2.this.isActive() && loader != null && !loader.isShown() && !loader.isCached() && 0 != loader.getCacheMode()) {
                    if (AdLoadManager2.this.isNativeType()) {
                        LoaderCache.defaultRequestFactory().putLoader(AdLoadManager2.this.adPosition, loader);
                    } else {
                        LoaderCache.defaultPolicy().addLoader(AdLoadManager2.this.adPosition, loader);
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

    public void refresh() {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(256);
        addFlag(FLAG_RELOAD);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addListener(AdEventListener2 eventListener) {
        long start = System.currentTimeMillis();
        listeners.add(eventListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setConfigListener(AdCallback2 callback) {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(FLAG_CALLBACK);
        adSlotHandler = callback;
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotEnabled(String positionId, boolean enabled) {
        long start = System.currentTimeMillis();
        getCounterByKey(positionId).getPayload().setEnabled(enabled);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCurrentLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(FLAG_LOADER);
        this.currentLoader = loader;
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isNativeType() {
        long start = System.currentTimeMillis();
        boolean res = hasFlag(FLAG_FULLSCREEN);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139168L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void showAd(Activity activity, int type) {
        long start = System.currentTimeMillis();
        requestAdOnActivity(activity, type, null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isQueued() {
        long start = System.currentTimeMillis();
        boolean res = hasFlag(2);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139168L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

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
        long start = System.currentTimeMillis();
        if (AppCore.isEnabled())
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        dispatcher.recordError(this.callback != null ? this.callback.getAdId() : null);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void resetLoad() {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(FLAG_SKIP);
        addFlag(2);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void checkLoader() {
        long start = System.currentTimeMillis();
        processLoader(getAdLoader());
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public int getSlotValue(final String key) {
        long start = System.currentTimeMillis();
        int res = getCounterByKey(key).getCount();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void resetAndLoad() {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(FLAG_RELOAD);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adCallback.getLoaderCount());
        // fall back to a cached loader when the current one is missing or already shown
        if (closed && (res == null || res.isShown())) {
            res = getCachedLoader();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

}
