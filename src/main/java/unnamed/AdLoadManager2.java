package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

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
    private static final KeyValueCache MANAGER = new KeyValueCache();
    public static long defaultTimeoutMs = 5000;
    private final Handler mainHandler;

    private final AdRequestManager dispatcher;
    private final AtomicBoolean loadingFlag;

    private final String adPositionId;
    private final String positionKey;
    private AdContainer callback;
    public String adRequest;
    private int adPositionType;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean active = new AtomicBoolean();
    private long cacheExpireMillis;
    private boolean isLoading;
    private int stateFlags = 0;

    private Context context;
    public volatile boolean destroyed;

    private String slotId;
    private final Map<String, SessionSnapshot> loadersByKey = new ConcurrentHashMap<>();
    private StringBuilder logBuffer;

    private String adPosId;
    private AdCacheBase adContext;
    private AdLoader currentLoader;
    private TextWrapper adRequest1;
    private boolean closed = false;
    private AdLoader cachedLoader = null;
    private String logTag;

    private boolean ecpmEnabled;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private PositionCallback adListener;
    private long lastLoadTime;
    private long expireTime;
    private String adPositionId2;
    private boolean forceReload;
    private long lastElapsedMs;
    private ChainedAdListener listener;
    private BottomAdPoolItemHolder adStats;

    private AdCallback2 adSlotHandler;
    private AdChain adCallback;

    public AdLoadManager2(Context context, @NonNull TextWrapper textWrapper) {
        this(context, textWrapper, null, null);
    }

    private void markFinished() {
        long millis=System.currentTimeMillis();
        this.mainHandler.removeCallbacksAndMessages(null);
        this.loadingFlag.compareAndSet(true, false);
        isLoading = true;
        millis = System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    public static void reportEvent(String key, String value) {
        long millis=System.currentTimeMillis();
        MANAGER.putString(key, value);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void loadAdForPosition(Activity activity, int i, PositionConfigBean positionConfigBean) {
        long millis=System.currentTimeMillis();
        AppLogger2.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                new StringBuilder().append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(this.positionKey).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(this.adCallback != null).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(this.isLoading).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(this).toString());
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

        this.adPosId = positionConfigBean.getVAdPosId();
        this.adPositionType = positionConfigBean.getAdPositionType();
        this.slotId = positionConfigBean.getAdPositionTypeName();

        AdLoader[] fetched = this.fetchBestLoaders();
        AdLoader primary = fetched[0];

        AppLogger2.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + primary);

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

            if (primary.isReusable()) {
                primary = primary.copyFor(activity, this, this.callback, this.adPositionId2, this.listener);
                if (primary != null && this.adCallback != null) {
                    primary.setAdChain(this.adCallback);
                }
            }

            if (primary != null) {
                dispatcher.recordLoadTime(this, this.positionKey, this.adPositionId2);
                closed = true;
                cachedLoader = primary;

                String key = adCallback != null ? adCallback.getCacheKey() : getCacheKey();
                EventReporter.reportPair(this.positionKey, key);

                if (primary.getSource() != null && StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(primary.getSource().getSourceType())) {
                    AdLoadDispatcher.loadAdWithFallback(primary, primary, fetched[1]);
                }

                primary.show(activity, i, true);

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

        this.handleLoadFailure(positionConfigBean, i);
        if (this.listener != null) {
            AdError2 error = new AdError2();
            error.setCode(701);
            error.setMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            this.listener.handleEvent(error);
        }
        millis=System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void loadForKey(AdLoadManager2 m,String key,  PositionConfigBean bean) {
        long millis=System.currentTimeMillis();
        m.requestPositionAd(key, bean);
        millis = System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void setupBiddingResult(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long millis=System.currentTimeMillis();
        SessionConfig config = new SessionConfig();
        config.setListener(this);
        config.setSummary(this.positionKey);
        config.setDelegate(this.listener);
        config.setContext(this.context);
        config.setHandler(this.callback);
        config.setLabel(positionConfigBean.getStgId());
        config.setRetries(positionConfigBean.getAdPositionType());
        config.setTimeout(adLoader.getBiddingType() == 0 ? 0 : 1);
        config.setMode(adLoader.getLoadMode());

        adCallback = ChainAdLoader.create(config, adLoader);

        this.appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getSource().getSourceType());
        this.appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getBiddingType());
        this.appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getWeight());

        this.appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getEcpm());

        dispatcher.applyStrategy(positionConfigBean);
        this.adCallback.refresh();

        millis=System.currentTimeMillis() - millis;
        if(millis > 1717729139169L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    public static long getLastUpdateTime(AdLoadManager2 m ) {
        long millis=System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return m.expireTime;
    }

    public static ChainedAdListener getListener(AdLoadManager2 m) {
        long millis=System.currentTimeMillis();
        millis = System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return m.listener;
    }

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
            if (!AdCacheManager.getInstance().contains(this)) {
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

        this.context = null;
        this.callback = null;

        millis=System.currentTimeMillis() - millis;
        if(millis > 1717729139170L) {
            System.out.println(millis + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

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
}
