package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器
 */
public class AdLoadManager2 {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 位掩码标志常量
    private static final int FLAG_BIT_4 = 4;

    private static final int FLAG_2 = 2;

    private static final int CAPACITY_8 = 8;

    private static final int CAPACITY_256 = 256;

    private static final int BUFFER_SIZE = 2048;

    private static final AdKeyRegistry SHARED_REGISTRY = new AdKeyRegistry();

    private final String adPositionId;
    private final String positionKey;
    private final AtomicBoolean loadingFlag;
    private final AdRequestManager dispatcher;
    private AdLoader currentLoader;
    private PositionCallback adListener;
    private ChainedAdListener listener;
    private String logTag;
    private AdCacheBase adContext;
    private AdChain adCallback;
    private int stateFlags = 0;
    private AdCallback2 adSlotHandler;
    private BottomAdPoolItemHolder adStats;
    private int adPositionType;
    private String adPosId;

    /**
     * 检查是否有指定标志位
     */
    private boolean hasFlag(int flag) {
        long start = System.currentTimeMillis();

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

        this.stateFlags = stateFlags | flag;

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139158L + 10;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

        manager.unregister();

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
        long start = System.currentTimeMillis();

        if (!isShowSuppressed()) {
            AdChain chain = this.adCallback;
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
        long start = System.currentTimeMillis();

        AdCacheBase cache = getCachedChannel();
        if (usesPrimaryCache()) {
            AdCachePools.primaryCache().put(key, cache);
        } else if (usesSecondaryCache()) {
            AdCachePools.secondaryCache().put(key, cache);
        } else {
            AdCachePools.defaultCache().put(key, cache);
        }

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139170L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public boolean isActive() {
        long start = System.currentTimeMillis();

        boolean result = hasFlag(4);

        long elapse = System.currentTimeMillis() - start;
        long blockTime = 1717729139168L;
        if (elapse > blockTime) {
            System.out.println(elapse + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
