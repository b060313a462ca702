package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {

    private static final int FLAG_1 = 0x01;
    private static final int FLAG_2 = 0x02;
    private static final int FLAG_BIT_4 = 0x04;
    private static final int CAPACITY_8 = 0x08;
    private static final int CAPACITY_32 = 0x20;
    private static final int CAPACITY_64 = 0x40;
    private static final int STATE_EXPIRED = 0x80;
    private static final int CAPACITY_256 = 0x100;
    private static final int CAPACITY_512 = 0x200;
    private static final int CAPACITY_1024 = 0x400;
    private static final int BUFFER_SIZE = 0x800;
    private static final int BATCH_SIZE = 0x10;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long defaultTimeoutMs = 5000L;

    private static final KeyValueCache MANAGER = new KeyValueCache();

    private Context context;
    private final String positionKey;
    private AdChain adCallback;
    private final String slotId;
    private int positionType;
    private String adPositionId;
    private long cacheExpireMs;
    private long lastUpdateTime;
    private long loadStartTime;
    private boolean released;
    public String adPosition;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private AdLoader adNetwork;
    private final Handler mainHandler;
    private final AtomicBoolean active = new AtomicBoolean();

    public static class AdLoadCallback implements PositionCallback {

        private final AdLoadManager2 adRequest;
        private final String event;

        AdLoadCallback(String adUnitId, AdLoadManager2 req) {
            this.event = adUnitId;
            this.adRequest = req;
        }

        @Override
        public void onSuccess(PositionConfigBean info) {
            long startTime = System.currentTimeMillis();
            if (adRequest == null || adRequest.isActive()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139167L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (AdLoadManager2.getAdNetwork(adRequest) != null) {
                AdLoadManager2.getAdNetwork(adRequest).onSuccess(info);
            }
            AdLoadManager2.setPositionId(adRequest, info.getVAdPosId());
            AdLoadManager2.setPositionType(adRequest, info.getAdPositionType());
            AdLoadManager2.setSlotId(adRequest, info.getAdPositionTypeName());
            AdLoadManager2.getDispatcher(adRequest).registerBean(info, event);
            if (adRequest.isNativeType() || adRequest.isFlag1024Set()) {
                adRequest.adPosition = String.valueOf(info.getAdPositionType());
            } else {
                adRequest.adPosition = adRequest.getPositionKey();
            }

            if (info.isAutoStrategy() || info.isBidStrategy()) {
                AppLogger2.info(EventReporter.tag, adRequest.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdConfigManager2.getInstance().forceRefresh();
            }

            if (adRequest.isFlag1Set()) {
                if (!TextUtils.isEmpty(AdLoadManager2.getPlacement(adRequest))) {
                    if (AdCacheManager.getInstance().isCached(AdLoadManager2.getPlacement(adRequest), adRequest)) {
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
                    AdLoadManager2.applyConfig(adRequest, info, adLoader, event);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139167L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            if (adRequest.isFlag8Set() && AdLoadManager2.getLoader(adRequest) != null) {
                AdLoadManager2.startLoading(adRequest, info, AdLoadManager2.getLoader(adRequest));
                AppLogger2.verbose(AdLoadManager2.getAdUnitCode(adRequest), AdLoadManager2.getAdUnitId(adRequest) + " " + AdLoadManager2.getPlacement(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139167L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (adRequest.isFlag128Set()) {
                boolean stored = AdLoadManager2.getLoaderForBean(adRequest, info, true) != null;
                if (stored) {
                    AppLogger2.debug(AdLoadManager2.getAdUnitCode(adRequest), AdLoadManager2.getAdUnitId(adRequest) + " " + AdLoadManager2.getPlacement(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoadManager2.getDispatcher(adRequest).onBeanLoaded(info);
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

            AdLoadManager2.getDispatcher(adRequest).addBean(info);

            int adPosId = info.getAdPositionType();
            int limit = AdConfigManager2.getInstance().getPositionById(adPosId).fillLimit;
            AdRequestSession session = adRequest.getCounterByKey(event);
            long uptime = session.getStartTime();

            // Empty position config that still carries a strategy id: report it and hand off
            if (info.isEmpty() && !TextUtils.isEmpty(info.getStgId())) {
                SessionRecord rec = SessionRecord.fromBean(info);
                rec.setMode2(adRequest.hashCode());
                EventReporter.applyPositionLimits(rec, info);
                rec.setModuleId(event);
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
                    rec.setPayload(AdLoadManager2.getLoaderConfig(adRequest).getPayloadJson());
                }
                EventReporter.reportSession(rec);
                AppLogger2.verbose(AdLoadManager2.getAdUnitCode(adRequest), AdLoadManager2.getAdUnitId(adRequest) + " " + AdLoadManager2.getPlacement(adRequest) + StringDecoder.decode(new byte[]{}, new byte[]{}));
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

            long uptimeMillis = SystemClock.uptimeMillis();
            session.setStartTime(uptimeMillis);
            SessionRecord rec = SessionRecord.fromBean(info);
            rec.setModuleId(event);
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
                rec.setPayload(AdLoadManager2.getLoaderConfig(adRequest).getPayloadJson());
            }
            rec.setWeight(adRequest.getPrice());

            EventReporter.applyPositionLimits(rec, info);
            session.addRecord(rec);

            rec = SessionRecord.fromBean(info);
            EventReporter.applyPositionLimits(rec, info);
            rec.setModuleId(event);
            rec.setMode2(adRequest.hashCode());
            rec.setAdUnitId(AdLoadManager2.getAdUnitId(adRequest));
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
                rec.setPayload(AdLoadManager2.getLoaderConfig(adRequest).getPayloadJson());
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

            AdLoadManager2.loadForKey(adRequest, event, info);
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

            AdLoadManager2.setSource(adRequest, event);
            AppLogger2.debug(AdLoadManager2.getAdUnitCode(adRequest), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getAdUnitId(adRequest));
            AdLoadManager2.setReleased(adRequest, false);
            AdLoadManager2.getSession(adRequest).markCompleted();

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
            }, AdLoadManager2.getSession(adRequest).getTimeoutMs() * timeout);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139167L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
