package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 同盾黑盒服务
 */
public class BlackBoxManager {

    public static final int STATUS_FAILED = -1;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOCAL = 1;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface BlackBoxCallback {
        void onResult(String blackBox);
    }

    public static Pair<String, Integer> localResult;

    public static Pair<String, Integer> remoteResult;

    public static long startTime = SystemClock.elapsedRealtime();

    private static final List<BlackBoxCallback> callbacks = new CopyOnWriteArrayList<>();

    private static final AtomicBoolean resultReady = new AtomicBoolean(false);

    private static final AtomicBoolean fetched = new AtomicBoolean(false);

    private static String cachedBlackBox;

    private static void notifyResult(final String blackBox, final int status, final long startTime) {
        long current1 = System.currentTimeMillis();
        ThreadUtils3.postToMainThread(() ->
        {
            long current2 = System.currentTimeMillis();
            if (!TextUtils.isEmpty(blackBox)
                    && callbacks.size() > 0
                    && !resultReady.get()) {
                resultReady.set(true);
                BlackBoxManager.cachedBlackBox = blackBox;
                for (BlackBoxCallback listener : callbacks) {
                    listener.onResult(blackBox);
                }
                callbacks.clear();
                AnalyticsReporter.logSummary(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - startTime);
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
            }
            if (fetched.get()) {
                long current3 = System.currentTimeMillis() - current2;
                if (current3 > 1717729139293L) {
                    System.out.println(current3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 如果还未上报，上报一次
            fetched.set(true);
            AnalyticsReporter.reportDefault(false, SystemClock.elapsedRealtime() - startTime, status);
            long current3 = System.currentTimeMillis() - current2;
            if (current3 > 1717729139293L) {
                System.out.println(current3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long current2 = System.currentTimeMillis() - current1;
        if (current2 > 1717729139293L) {
            System.out.println(current2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getBlackBox() {
        long current1 = System.currentTimeMillis();
        String str = cachedBlackBox;
        long current2 = System.currentTimeMillis() - current1;
        if (current2 > 1717729139293L) {
            System.out.println(current2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static void requestBlackBox(final BlackBoxCallback listener) {
        long current1 = System.currentTimeMillis();
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + listener);
        resultReady.set(false);
        if (listener == null) {
            resultReady.set(true);
            long current2 = System.currentTimeMillis() - current1;
            if (current2 > 1717729139293L) {
                System.out.println(current2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String localCacheBlackBox = getCachedBlackBox();
        if (TextUtils.isEmpty(localCacheBlackBox)) {
            long lastBlackBoxFetchTime = DeviceIdStore.loadSessionStart();
            // 缓存7天，否则返回空，走后续流程
            if (System.currentTimeMillis() - lastBlackBoxFetchTime < 7 * 24 * 60 * 60 * 1000L) {
                localCacheBlackBox = DeviceIdStore.loadFirstSeen();
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + localCacheBlackBox);
            } else {
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long delayMillis = DeviceIdStore.loadSessionId();
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis);
        if (!TextUtils.isEmpty(localCacheBlackBox) || delayMillis == 0) {
            resultReady.set(true);
            BlackBoxManager.cachedBlackBox = localCacheBlackBox;
            listener.onResult(localCacheBlackBox);
            AnalyticsReporter.logSummary(!TextUtils.isEmpty(localCacheBlackBox), -1, SystemClock.elapsedRealtime() - startTime);
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + localCacheBlackBox);
        } else {
            callbacks.add(listener);
            ThreadUtils3.postDelayedOnBackground(() ->
            {
                long current2 = System.currentTimeMillis();
                if (resultReady.get()
                        || callbacks.size() < 1) {
                    long current3 = System.currentTimeMillis() - current2;
                    if (current3 > 1717729139293L) {
                        System.out.println(current3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                ThreadUtils3.postToMainThread(() ->
                {
                    long current3 = System.currentTimeMillis();
                    resultReady.set(true);
                    String blackBox1 = getCachedBlackBox();
                    cachedBlackBox = blackBox1;
                    for (BlackBoxCallback l : callbacks) {
                        l.onResult(blackBox1);
                    }
                    AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + callbacks.size());
                    callbacks.clear();
                    AnalyticsReporter.logSummary(!TextUtils.isEmpty(blackBox1), -1, SystemClock.elapsedRealtime() - startTime);
                    long current4 = System.currentTimeMillis() - current3;
                    if (current4 > 1717729139293L) {
                        System.out.println(current4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long current3 = System.currentTimeMillis() - current2;
                if (current3 > 1717729139293L) {
                    System.out.println(current3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, delayMillis);
        }
        long current2 = System.currentTimeMillis() - current1;
        if (current2 > 1717729139293L) {
            System.out.println(current2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setCacheTime(long time) {
        long current1 = System.currentTimeMillis();
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        DeviceIdStore.saveLong(time);
        long current2 = System.currentTimeMillis() - current1;
        if (current2 > 1717729139293L) {
            System.out.println(current2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void saveResult(final String blackBox, final int status, long startTime) {
        long current1 = System.currentTimeMillis();
        notifyResult(blackBox, status, startTime);
        long current2 = System.currentTimeMillis() - current1;
        if (current2 > 1717729139293L) {
            System.out.println(current2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isResultReady() {
        long current1 = System.currentTimeMillis();
        boolean z = resultReady.get();
        long current2 = System.currentTimeMillis() - current1;
        if (current2 > 1717729139293L) {
            System.out.println(current2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    private static String getCachedBlackBox() {
        long current1 = System.currentTimeMillis();
        if (remoteResult != null) {
            AnalyticsReporter.logSummary(true, remoteResult.second, SystemClock.elapsedRealtime() - startTime);
            String str = remoteResult.first;
            long current2 = System.currentTimeMillis() - current1;
            if (current2 > 1717729139293L) {
                System.out.println(current2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        if (localResult != null) {
            AnalyticsReporter.logSummary(true, localResult.second, SystemClock.elapsedRealtime() - startTime);
            String str2 = localResult.first;
            long current22 = System.currentTimeMillis() - current1;
            if (current22 > 1717729139293L) {
                System.out.println(current22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str2;
        }
        long current23 = System.currentTimeMillis() - current1;
        if (current23 > 1717729139293L) {
            System.out.println(current23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    public static void init(final Context context) {
        long current1 = System.currentTimeMillis();
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BlackBoxManager.startTime = SystemClock.elapsedRealtime();
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN);

        // 关闭读取App列表信息采集
        builder.disableInstallPackageList();

        // 关闭传感器信息采集
        builder.disableSensor();

        ThreadUtils3.postDelayedOnBackground(() ->
        {
            long current2 = System.currentTimeMillis();
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                if (AppCore.isEnabled()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(final String blackBox) {
                    long current3 = System.currentTimeMillis();
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                    remoteResult = new Pair<>(blackBox, STATUS_NONE);
                    saveResult(blackBox, STATUS_NONE, startTime);
                    if (!TextUtils.isEmpty(blackBox)) {
                        DeviceIdStore.saveFirstSeen(blackBox);
                    }
                    new RemoteApiClient(context).requestByToken(blackBox, null, null);
                    long current4 = System.currentTimeMillis() - current3;
                    if (current4 > 1717729139292L) {
                        System.out.println(current4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            try {
                String blackBox = TDRisk.getBlackBox();
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                localResult = new Pair<>(blackBox, STATUS_LOCAL);
                notifyResult(blackBox, STATUS_LOCAL, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long current22 = System.currentTimeMillis() - current2;
            if (current22 > 1717729139293L) {
                System.out.println(current22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 0);
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long current2 = System.currentTimeMillis() - current1;
        if (current2 > 1717729139293L) {
            System.out.println(current2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
