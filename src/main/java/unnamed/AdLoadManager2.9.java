package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * <p>
 * 广告加载管理器，负责单个广告位的广告请求与状态管理。
 * </p>
 */
public class AdLoadManager2 {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String positionKey;
    private boolean isLoading;
    private AdLoader currentLoader;
    public String adPosition;
    private AdCacheBase adContext;
    private AdChain adCallback;
    private String adPosId;
    private PositionCallback adListener;

    private long expireTime;
    private boolean ecpmEnabled;
    private int adPositionType;
    private AdSlotState3 highEcpmItem;
    private String adPositionId2;
    private StringBuilder logBuffer;
    private String logTag;
    private AdCallback2 adSlotHandler;
    private final Handler mainHandler;
    private ChainedAdListener listener;
    private long lastElapsedMs;
    private BottomAdPoolItemHolder adStats;
    private int stateFlags = 0;
    private static final int FLAG_4 = 1 << 2;  // 4
    private static final int CAPACITY_32 = 1 << 5;
    public volatile boolean destroyed;
    private static final int CAPACITY_64 = 1 << 6;
    private static final int FLAG_1 = 1 << 0;  // 1
    private static final int FLAG_2 = 1 << 1;  // 2
    private final AdRequestManager dispatcher;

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
            adContext = LoaderCache.getNativeCache(adPosition);
        } else if (isFlag1024Set()) {
            adContext = LoaderCache.getSpecialCache(adPosition);
        } else {
            adContext = LoaderCache.getDefaultCache(adPosition);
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
        ThreadUtils3.runOnMainThread(() -> performLoad(), false);

        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public boolean isAdReady() {
        long ts = System.currentTimeMillis();
        boolean result = getAdLoader() != null && getAdLoader().isReady();
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void loadAd(Activity activity, AdSlotState3 listener) {
        long ts = System.currentTimeMillis();
        requestAdOnActivity(activity, -1, listener);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void incrementLoadCount(String phase) {
        long ts = System.currentTimeMillis();
        SessionSnapshot snapshot = getCounterByKey(phase);
        snapshot.setCount(snapshot.getCount() + 1);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLoadCountText() {
        long ts = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isLoaded() {
        long ts = System.currentTimeMillis();
        boolean result = ecpmEnabled;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139168L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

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

    public HttpResult createRequest() {
        long ts = System.currentTimeMillis();
        HttpResult result = dispatcher.getPositionState();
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

    public String describeCount() {
        long ts = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestAd(Activity activity, int operationMode) {
        long ts = System.currentTimeMillis();
        if (!isActive() && stateFlags != 0) {
            PositionConfigBean bean = AdPositionCache.getPositionConfig(positionKey);
            if (bean == null) {
                // No cached config yet: wait for the position config callback
                adListener = new PositionCallback() {

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        long ts = System.currentTimeMillis();
                        if (AdLoadManager2.getListener(AdLoadManager2.this) != null) {
                            AdError2 error = new AdError2();
                            error.setCode(errorCode);
                            error.setMessage(errorMessage);
                            AdLoadManager2.getListener(AdLoadManager2.this).handleEvent(error);
                        }
                        long duration = System.currentTimeMillis() - ts;
                        if (duration > 1717729139166L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(PositionConfigBean configBean) {
                        long ts = System.currentTimeMillis();
                        AdLoadManager2.showAd(AdLoadManager2.this, activity, operationMode, configBean);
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
        AdSlotState3 result = highEcpmItem;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139170L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdPosition() {
        long ts = System.currentTimeMillis();
        String result = adPosition;
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean checksPassed() {
        long ts = System.currentTimeMillis();
        AdChain cb = adCallback;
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

    public void reset() {
        long ts = System.currentTimeMillis();
        resetFlags();
        addFlag(FLAG_2);
        startLoading();
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdChain getRuleChain() {
        long ts = System.currentTimeMillis();
        AdChain result = adCallback;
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

    public boolean hasRetryFlag() {
        long ts = System.currentTimeMillis();
        boolean result = hasFlag(CAPACITY_32);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139168L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean shouldRetry() {
        long ts = System.currentTimeMillis();
        AdChain chain = adCallback;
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

    public void markExpired() {
        long ts = System.currentTimeMillis();
        addFlag(16);
        long duration = System.currentTimeMillis() - ts;
        if (duration > 1717729139169L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
