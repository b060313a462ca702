package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载管理器
 */
public class AdLoadManager2 {

    private final static int CAPACITY_8 = 8;
    private final AdRequestManager dispatcher;
    private boolean isLoading;
    public String adPosition;
    private AdChain adCallback;
    private boolean ecpmEnabled;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private String adPositionId2;
    private AdLoader cachedLoader = null;
    private AdCallback2 adSlotHandler;
    private String adPosId;
    private final String positionKey;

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

                if (adLoader.getAdInfo() != null) {
                    outBean.setMode2(adLoader.getAdInfo().hashCode());
                }

                outBean.setLocalStgFlag(adBean.getCacheKey());
                outBean.setPriority(priority);
                outBean.setSessionCount(sessionCount);
                outBean.setErrorCode(errorCode);
                outBean.setAuthor(adId);
                outBean.setModeIndex(callCounter);
                outBean.setActive(posId1);
                outBean.setLabel2(recordId);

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
                if (sessionState.isVisible()) {
                    sessionState.setVisible(false);
                    dispatcher.loadAd(adCallback);
                }

                // 上报结果
                SessionRecord statusBean = adLoader.getSessionRecord();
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
        long currentTime = System.currentTimeMillis();
        String result = adPositionId2;
        long elapsed = System.currentTimeMillis() - currentTime;

        if (elapsed > 1717729139170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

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

    public int getChainLength() {
        long currentTime = System.currentTimeMillis();
        int length = 0;
        AdChain adChain = adCallback;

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

}
