package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {

    private static final int FLAG_512 = 512;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    private static final int STATE_EXPIRED = 0x80;
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2 = 2;
    private static final int FLAG_8 = 8;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_256 = 256;

    @Deprecated
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static long defaultTimeoutMs = 5000L;

    private static final KeyValueCache MANAGER = new KeyValueCache();

    private ChainedAdListener listener;
    private LoadRecorder loadRecorder;
    public String adPosition;
    private String slotId;
    private long loadTimestamp;
    private long lastElapsedMs;
    private long expireTimestamp;
    private String adPositionId2;
    private AdLoader currentLoader;
    private String adPosId;
    private int adPositionType;

    private boolean closed = false;

    private Context context;
    private final Handler mainHandler;
    private final String title;
    private final String adPositionId;
    private AdContainer callback;
    private AdInfo3 adRequest;
    private String logTag;
    private final AtomicBoolean loadingFlag;
    private final AdRequestManager dispatcher;
    public volatile boolean destroyed;

    private void startLoad() {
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
        destroyed = false;
        closed = false;
        SourceConfig sourceConfig = AdPositionCache.loadSourceConfig();
        List<String> blocked = sourceConfig != null 
                ? sourceConfig.closePositionList : null;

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
        dispatcher.resetState();
        if (loadedNative()) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId);
            AdExecutorPool.getExecutor().execute(this::handleNativeLoad);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139169L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loadReward()) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId);
            AdExecutorPool.getExecutor().execute(this::handleRewardLoad);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139169L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        lastElapsedMs = SystemClock.uptimeMillis();
        PositionConfigBean config = AdPositionCache.getPositionConfig(adPositionId);


        int biddingType = config != null ? config.getBidStrategyType() : 0;
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdConfig2.getNameForCode(biddingType));


        String newSessionId  = EventReporter.getSessionId();
        adPositionId2 = newSessionId;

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
                    if (AdCacheManager.getInstance().hasCachedAd(adPosId, this)) {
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
            if (!this.loadingFlag.compareAndSet(false, true)) {
                AppLogger2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139169L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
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
            String cbKey = getCallback() != null ? getCallback().getCallbackKey() : null;
            dispatcher.notifyCacheReady(cbKey);

            if (config != null) {
                adPosId = config.getVAdPosId();
                adPositionType = config.getAdPositionType();
                slotId = config.getAdPositionTypeName();

                AdLoader loader2 = loadAd(config, false);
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

        if (isFlag8Set() && config != null) {
            adPosId = config.getVAdPosId();
            adPositionType = config.getAdPositionType();
            slotId = config.getAdPositionTypeName();
            adPosition = getKey();

            if (currentLoader != null) {
                setupBiddingResult(config, currentLoader);
                AppLogger2.verbose(logTag, adPositionId + " " + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139169L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isFlag128Set() && config != null) {
            adPosId = config.getVAdPosId();
            AdLoader loader = loadAd(config, true);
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

        getCounterByKey(newSessionId).setStartTime(SystemClock.uptimeMillis());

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


        boolean isDisabled = callback != null && callback.isFailed();
        AdConfig2 request = builder.setEnabled(isDisabled).build();
        
        AdPositionConfigLoader configLoader = AdPositionConfigLoader.getInstance(this.context);
        configLoader.requestPosition(request);
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139169L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    public static Handler getMainHandler(AdLoadManager2 parent) {
        long startTime = System.currentTimeMillis();
        Handler handler = parent.mainHandler;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public static AdLoader getLoaderForBean(AdLoadManager2 parent, PositionConfigBean config, boolean flag) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = parent.loadAd(config, flag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static void markCached(String key, boolean value) {
        long startTime = System.currentTimeMillis();
        MANAGER.putBoolean(key, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoadManager2 cloneManager(AdLoadManager2 source) {
        long startTime = System.currentTimeMillis();
        Context ctx = source.context;
        if (ctx == null) {
            ctx = AppCore.getApplication();
        }
        AdContainer cb = source.callback != null ? source.callback.copy() : null;
        AdLoadManager2 copy = new AdLoadManager2(ctx, source.adRequest, cb);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139168L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return copy;
    }
}
