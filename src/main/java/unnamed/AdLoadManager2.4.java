package unnamed;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    private static final int BATCH_SIZE = 16;
    private static final int FLAG_BIT_4 = 4;
    private static final int FLAG_2 = 2;
    private final AdRequestManager dispatcher;
    private AdCallback2 adSlotHandler;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private long lastElapsedMs;
    private String adPosId;
    private String logTag;
    private final Map<String, SessionSnapshot> loadersByKey = new ConcurrentHashMap<>();
    private AdLoader cachedLoader;
    private boolean ecpmEnabled;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdChain adCallback;
    private Context context;
    private long cacheExpireMillis;
    private TextWrapper adRequest;
    private AdSlotState3 callback;
    private final String adPositionId;
    private ChainedAdListener listener;
    private boolean forceReload;
    private final AtomicBoolean loadingFlag;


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
        if (adCallback != null) {
            if (AppCore.isEnabled()) {
                AdLoader adLoader = getAdLoader();
                if (adLoader != null) {
                    if (!adLoader.IlII() && !forceReload) {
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
            forceReload = false;
            AdChain fetchProcessor = adCallback;
            fetchProcessor.release();
        }

        long requestTime = SystemClock.uptimeMillis() - cacheExpireMillis;
        boolean bidding =
                isCacheMode() || isConfigured() || hasRetryFlag() || isNativeType() || isFlag1024Set();
        AdLoaderFactory5.LoadRequest loadRequest = new AdLoaderFactory5.LoadRequest();
        loadRequest.slot = adPositionId;
        loadRequest.scene = this.adPositionId;
        loadRequest.bidding = bidding;
        loadRequest.context = context;
        loadRequest.params = this;
        loadRequest.positionConfig = positionConfigBean;
        loadRequest.callback = adRequest;
        loadRequest.requestTime = requestTime;
        adCallback = AdLoaderFactory5.buildAdChain(loadRequest);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139169L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyLoadState(SessionRecord sessionRecord, HttpResult result) {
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

    private void renderAd(PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        if (cachedLoader != null && adCallback != null) {
            cachedLoader.I111iil1l(adCallback);
            if (cachedLoader.IIl1() != null) {
                cachedLoader.iIII1il(this.cachedLoader.IIl1().l1IiIiIi());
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

    public static String getAdUnitCode(AdLoadManager2 adLoadManager2) {
        long startTime = System.currentTimeMillis();
        String logTag = adLoadManager2.logTag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static String setPositionId(AdLoadManager2 adLoadManager2, String adPositionId) {
        long startTime = System.currentTimeMillis();
        adLoadManager2.adPosId = adPositionId;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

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

    private void dispatchEvent(AdError2 error) {
        long startTime = System.currentTimeMillis();
        this.dispatcher.onLoadError(this, getAdLoader(), error);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setCanceled(AdLoadManager2 adLoadManager2, boolean canceled) {
        long startTime = System.currentTimeMillis();
        adLoadManager2.forceReload = canceled;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canceled;
    }

    private void updateAdStatusText(String adStatusValue) {
        long startTime = System.currentTimeMillis();
        boolean isLoadChain = adCallback instanceof AbstractAdChain;
        AdChain fetchProcessor1 = adCallback;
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

    private void dispatchLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        dispatcher.performLoad(this);
        if (loadingFlag.get()) {
            postTask(new AdError2(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdRequestManager getDispatcher(AdLoadManager2 adLoadManager2) {
        long startTime = System.currentTimeMillis();
        AdRequestManager dispatcher = adLoadManager2.dispatcher;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dispatcher;
    }

    public static void startLoading(AdLoadManager2 adLoadManager2, PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        adLoadManager2.setupBiddingResult(positionConfigBean, adLoader);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139170L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
