package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdLoadManager2 {
    @Deprecated
    public static final String LEGACY_STRING = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final KeyValueCache LOADER_CACHE = new KeyValueCache();

    public String adPosition;
    private String slotId;
    private long expireTime;
    private int adPositionType;

    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_64 = 64;
    private static final int FLAG_32 = 32;
    private static final int FLAG_128 = 128;
    private static final int FLAG_256 = 256;
    private static final int FLAG_2048 = 2048;

    private Context context;
    private AdSlotState3 callback;
    private TextWrapper adRequest;
    private final String positionKey;
    private final String adPositionId;
    private final AtomicBoolean loadingFlag;
    private final AdRequestManager dispatcher;
    private final Handler mainHandler;
    private String prefixedPositionKey;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<AdListener2>();
    public volatile boolean destroyed;

    private AdChain adCallback;
    public AdLoadManager2(Context context, @NonNull TextWrapper adRequest, AdSlotState3 callback) {
        this(context, adRequest, callback, null);
    }

    public AdLoadManager2(Context context, @NonNull TextWrapper adRequest, AdSlotState3 callback, AdListener2 adAdapter) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager2.getInstance().containsPosition(adRequest.getContent())) {
            adPositionId = adRequest.getContent();
            positionKey = AdConfigManager2.getInstance().mapProductId(adPositionId);
        } else {
            adPositionId = null;
            positionKey = adRequest.getContent();
        }
        this.callback = callback;
        setLoadCallback(adAdapter);
        this.adRequest = adRequest;

        prefixedPositionKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionKey;
        loadingFlag = new AtomicBoolean(false);
        dispatcher = new AdRequestManager(positionKey);
        destroyed = false;

    }

    public static final class AdTaskMonitor {
        private final AdLoadManager2 loader;
        public AdTaskMonitor(AdLoadManager2 loader) {
            this.loader = loader;
        }
        public static void reportJson(JSONObject report) {
            long startTime = System.currentTimeMillis();

            AdLoadManager2.getLoaderCache().writeTo(report);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139166L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        public static Map<String, String> getStats() {
            long startTime = System.currentTimeMillis();

            Map<String, String> result = AdLoadManager2.getLoaderCache().getAll();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139166L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        public static boolean hasCachedValues() {
            long startTime = System.currentTimeMillis();

            boolean result = AdLoadManager2.getLoaderCache().hasValues();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139166L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }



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

        public void startLoad() {
            long startTime = System.currentTimeMillis();

            AdLoadManager2.getDispatcher(loader).markNoAd();

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139166L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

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

        public void addListener(AdResults.AdResult listener) {
            long startTime = System.currentTimeMillis();

            AdLoadManager2.getDispatcher(loader).updateCacheKey(listener);

            long duration = System.currentTimeMillis() - startTime;

            if (duration > 1717729139166L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }




    public static class AdLoadCallback implements PositionCallback {
        private final AdLoadManager2 adRequest;
        private final String positionName;

        public AdLoadCallback(AdLoadManager2 adRequest, String positionName) {
            this.positionName = positionName;
            this.adRequest = adRequest;
        }

        private void notifyFailure() {
            long startTime = System.currentTimeMillis();

            if (adRequest.isConfigured()) {
                AppLogger2.info(AdLoadManager2.getAdUnitCode(adRequest), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                adRequest.requestAd(positionName);
            }

            if (AdLoadManager2.getListener(adRequest) != null) {
                AdLoadManager2.getListener(adRequest).onAdFailed(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionKey(adRequest)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getAdUnitId(adRequest)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139167L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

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


            if (adRequest == null || adRequest.isActive()) {

                long duration = System.currentTimeMillis() - startTime;

                if (duration > 1717729139167L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            if (AdLoadManager2.getAdNetwork(adRequest) != null) {
                AdLoadManager2.getAdNetwork(adRequest).onFailure(code, message);
            }
            long startTimestamp = adRequest.getCounterByKey(positionName).getTimestamp();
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
            EventTracker.getInstance(AdLoadManager2.getContext(adRequest)).trackFullEvent(3, AdLoadManager2.getAdUnitId(adRequest), "", "", message);

            ThreadUtils3.postToMainThread(() -> notifyFailureMessage(message));

            long durationTotal = System.currentTimeMillis() - startTime;
            if (durationTotal > 1717729139167L) {
                System.out.println(durationTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
