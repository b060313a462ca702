package unnamed;

import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器。
 */
public class AdLoadManager2 {
    @Deprecated
    public static final String LEGACY_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static long defaultTimeoutMs = 5000L;
    private static final KeyValueCache MANAGER = new KeyValueCache();

    private static final int FLAG_1 = 1;
    private static final int FLAG_BIT_4 = 1 << 2;
    private static final int CAPACITY_1024 = 1024;
    private final String positionKey;
    private String logTag;
    public String adPosition;
    /** 上下文 */
    private Context context;
    private PositionCallback adListener;
    private AdStrategy adCallback;
    private String adPosId;
    private boolean isLoading;
    private String slotId;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private final AtomicBoolean active;
    private int stateFlags = 0;
    private boolean closed = false;

    public static String accessPositionKey(AdLoadManager2 manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionKey = manager.positionKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return positionKey;
    }

    public static void accessApplyLoader(AdLoadManager2 manager, PositionConfigBean bean, AdLoader loader, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.applyLoader(bean, loader, s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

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
        String s = getCacheKey();
        String s1 = getPreloadKey();
        String s2 = getSharedPoolKey();
        int i;
        if (getLoadOptions() != null && getLoadOptions().isForceLoad()) {
            i = 1;
        } else {
            i = 0;
        }
        AdLoader loader;
        if (i == 0 && PreloadController.getInstance().shouldUsePreload(positionKey, bean)) {
            AdLog.info(logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            loader = LoaderPools.preload().obtain(s1, false);
            if (loader != null) {
                AdLog.info(logTag,
                        StringDecoder.decode(new byte[] {},
                        new byte[] {}) + loader.getSourceId());
                AdLog.info(logTag,
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getEcpm());
            } else {
                AdLog.info(logTag,
                        StringDecoder.decode(new byte[] {},
                        new byte[] {}));
                PreloadController.getInstance().removeKey(s1);
            }
        } else {
            if (i != 0) {
                AdLog.info(logTag,
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            } else {
                AdLog.info(logTag,
                        StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            loader = null;
        }
        AdLoader loader1 = LoaderPools.shared().obtain(s2, getSharedPoolCategory(), getSharedPoolScene(), false);
        boolean hasSharedCandidate = LoaderPools.shared().hasCandidate(s, s2);
        if (loader1 != null) {
            AdLog.info(logTag,
                    StringDecoder.decode(new byte[] {},
                    new byte[] {}) + loader1.getSourceId());
            AdLog.info(logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + loader1.getEcpm());
        } else {
            AdLog.info(logTag,
                    StringDecoder.decode(new byte[] {},
                    new byte[] {}));
        }
        AdLoader loader2;
        if (bean.isEnableCache()) {
            AdLog.info(logTag,
                    StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            loader2 = LoaderPools.cached().obtain(s);
            if (loader2 != null) {
                AdLog.info(logTag,
                        StringDecoder.decode(new byte[] {},
                        new byte[] {}) + loader2.getSourceId());
                AdLog.info(logTag,
                        StringDecoder.decode(new byte[] {}, new byte[] {}) + loader2.getEcpm());
            } else {
                AdLog.info(logTag,
                        StringDecoder.decode(new byte[] {},
                        new byte[] {}));
            }
        } else {
            AdLog.info(logTag,
                    StringDecoder.decode(new byte[] {},
                    new byte[] {}));
            loader2 = null;
        }
        AdLoader loader3 = selectLoader(loader2, selectLoader(loader, loader1));
        if (loader == null && loader2 == null && !hasSharedCandidate) {
            AdLog.warn(logTag,
                    StringDecoder.decode(new byte[] {}, new byte[] {}));
            loader3 = null;
        }
        if (loader3 != null) {
            if (loader != null && loader3 != loader) {
                loader.getStatistics().setOriginalEcpm(loader.getEcpm());
                double ecpm = loader3.getEcpm();
                loader.getStatistics().setWinningEcpm(ecpm);
            }
            AdLog.info(logTag,
                    StringDecoder.decode(new byte[] {},
                    new byte[] {}) + loader3.getSourceId());
            if (!peek) {
                loader3.markTaken();
            }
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

    public static void accessHandleEvent(AdLoadManager2 manager, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.handleEvent(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        active.compareAndSet(true, false);
        if (!isLoading) {
            AdCacheManager.getInstance().onLoadFinished(this);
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
        UiThread.run(() -> dispatchResult(result));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139169L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void postFinish() {
        long currentTimeMillis = System.currentTimeMillis();
        UiThread.run(() -> handleFinish());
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

    public static KeyValueCache getManager() {
        long currentTimeMillis = System.currentTimeMillis();
        KeyValueCache cache = MANAGER;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cache;
    }

    private void clearFlag(int flag) {
        long currentTimeMillis = System.currentTimeMillis();
        stateFlags = ~flag & stateFlags;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139168L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private AdLoader firstLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getLoaders()[0];
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139170L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader;
    }

    private void resetFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        stateFlags = 0;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139168L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
