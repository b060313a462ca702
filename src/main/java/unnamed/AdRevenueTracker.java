/*
 * Adds up the eCPM values of shown ads into a running total, derives a figure from that total and
 * reports changes of it to a callback supplied by the caller. loadAd is the entry point: it passes
 * the loader's placement id and eCPM to recordShow, which converts the value synchronously and
 * calls recordAndSave under the write lock. The counters reset when the stored record date no
 * longer matches the formatted current date. After each show the count, total, derived figure and
 * date are written to MMKV as JSON through PersistedState, and the constructor restores them. One
 * shared instance comes from getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRevenueTracker implements AdCallbackProvider {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastShowDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String stateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only recordAndSave takes this lock, as a write lock, so each update of the four counters and
     * the save that follows happen as one step.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Turns the current time into the date string that is compared with stored dates; two times
     * fall in the same period exactly when they format to equal strings.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV storage = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private int showCount;
    private BigDecimal totalRevenue;
    /**
     * Holds the derived figure from recordAndSave (total times 100, divided by 1000), not the eCPM
     * of the last ad; it is saved as accumulativeARPU.
     */
    private BigDecimal lastEcpm;
    /**
     * Formatted date of the last recorded show; it stays null until the first show or a restore,
     * which makes isToday false and forces a reset.
     */
    private String lastRecordDate;

    /**
     * Runs once, from InstanceHolder, and restores the counters from stored JSON: accumulativeEcpm
     * becomes the total, accumulativeARPU becomes lastEcpm and cacheDayARPU becomes the date.
     */
    private AdRevenueTracker() {
        // Restore the persisted counters, if any.
        String persisted = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(persisted)) {
            PersistedState state = JSON.parseObject(persisted, PersistedState.class);
            if (state != null) {
                showCount = state.adShowCount;
                totalRevenue = new BigDecimal(state.accumulativeEcpm);
                lastEcpm = new BigDecimal(state.accumulativeArpu);
                lastRecordDate = state.cacheDayArpu;
            }
        }
        // With no stored state both amounts start at zero, so recordAndSave can add to them and
        // compare against them.
        if (totalRevenue == null) {
            totalRevenue = new BigDecimal(0);
        }
        if (lastEcpm == null) {
            lastEcpm = new BigDecimal(0);
        }
    }

    /**
     * Returns true when no last-show date is stored yet, after storing the current formatted date,
     * or when the stored date equals the current one; the key is written only on that first call,
     * so later dates are compared with the first stored date.
     */
    private boolean isShownToday() {
        long T = System.currentTimeMillis();
        String lastShowDate = storage.getString(lastShowDateKey, null);
        boolean condition;
        if (TextUtils.isEmpty(lastShowDate)) {
            storage.putString(lastShowDateKey, dateFormat.format(System.currentTimeMillis()));
            condition = true;
            long interval = System.currentTimeMillis() - T;
            if (interval > 1717729139181L) {
                System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return condition;
        } else {
            condition = lastShowDate.equals(dateFormat.format(System.currentTimeMillis()));
            long interval = System.currentTimeMillis() - T;
            if (interval > 1717729139181L) {
                System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return condition;
        }
    }

    /**
     * An empty or null date counts as not today, so a tracker with no recorded date resets on its
     * first show.
     */
    private boolean isToday(String checkDate) {
        long T = System.currentTimeMillis();
        boolean condition;
        if (TextUtils.isEmpty(checkDate)) {
            condition = false;
        } else {
            condition = checkDate.equals(dateFormat.format(System.currentTimeMillis()));
        }
        long interval = System.currentTimeMillis() - T;
        if (interval > 1717729139181L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return condition;
    }

    private void recordShow(String source, double ecpm, AdCallbackProvider.AdCallback callback) {
        long T = System.currentTimeMillis();
        // convertEcpm calls the callback before it returns, so recording and saving finish on the
        // calling thread before recordShow returns.
        convertEcpm(ecpm, new EcpmCallback() {
            @Override
            public void onEcpm(BigDecimal ecpmDecimal) {
                recordAndSave(source, callback, ecpmDecimal);
            }
        });
        long interval = System.currentTimeMillis() - T;
        if (interval > 1717729139181L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The holder class is initialised on first use, and JVM class initialisation runs the
     * constructor once, even when several threads make the first call at the same time.
     */
    public static AdRevenueTracker getInstance() {
        long T = System.currentTimeMillis();
        AdRevenueTracker result = InstanceHolder.get();
        long interval = System.currentTimeMillis() - T;
        if (interval > 1717729139181L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void recordAndSave(String source, AdCallbackProvider.AdCallback callback, BigDecimal ecpmDecimal) {
        long T = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmDecimal);
            // A show on a new date resets the count, the total and the derived figure to zero
            // before this show is added.
            if (!isToday(lastRecordDate)) {
                showCount = 0;
                totalRevenue = new BigDecimal(0);
                lastEcpm = new BigDecimal(0);
            }

            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEcpm.toString());

            showCount += 1;
            totalRevenue = totalRevenue.add(ecpmDecimal);
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + totalRevenue.toString());
            // Example: a total of 12.3456 becomes 1234.56, then 1.23456, and rounds up to 1.235;
            // RoundingMode.UP raises the last kept digit for any nonzero remainder.
            BigDecimal currentEcpm = totalRevenue.multiply(BigDecimal.valueOf(100L)).divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm.toString());

            // The callback gets the new figure as a string only when isShownToday is true and the
            // figure differs from the previous one by compareTo, which ignores scale, so 1.50 and
            // 1.5 count as equal.
            if (isShownToday()) {
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (currentEcpm.compareTo(lastEcpm) != 0) {
                    AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onAdResult(currentEcpm.toString());
                    }
                }
            } else {
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stored after the comparison so that the next show compares against this value.
            lastEcpm = currentEcpm;
            lastRecordDate = dateFormat.format(System.currentTimeMillis());
            // The amounts are saved as strings so the constructor can rebuild the BigDecimal
            // values exactly.
            String persisted = PersistedState.toJson(showCount, totalRevenue.toString(), lastEcpm.toString(), lastRecordDate);
            storage.putString(stateKey, persisted);
        } finally {
            lock.writeLock().unlock();
            long interval = System.currentTimeMillis() - T;
            if (interval > 1717729139181L) {
                System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * BigDecimal.valueOf uses the double's canonical string form, so 0.1 stays 0.1 instead of the
     * long binary expansion that new BigDecimal(double) gives.
     */
    public void convertEcpm(double ecpm, EcpmCallback callback) {
        long T = System.currentTimeMillis();
        callback.onEcpm(BigDecimal.valueOf(ecpm));
        long interval = System.currentTimeMillis() - T;
        if (interval > 1717729139181L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAdCallback(AdCallback callback) {
        long T = System.currentTimeMillis();
        long interval = System.currentTimeMillis() - T;
        if (interval > 1717729139181L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPendingCount() {
        long T = System.currentTimeMillis();
        long interval = System.currentTimeMillis() - T;
        if (interval > 1717729139181L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 10;
    }

    @Override
    public void loadAd(AdLoader adLoader, AdCallback callback) {
        long T = System.currentTimeMillis();
        // A null loader is ignored: nothing is recorded and the callback is never called.
        if (adLoader == null) {
            long interval = System.currentTimeMillis() - T;
            if (interval > 1717729139181L) {
                System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        recordShow(adLoader.getPlacementId(), adLoader.getEcpm(), callback);
        long interval = System.currentTimeMillis() - T;
        if (interval > 1717729139181L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the derived figure from the last show, or the restored or zero value, not a raw
     * eCPM.
     */
    public BigDecimal getLastEcpm() {
        long T = System.currentTimeMillis();
        BigDecimal result = lastEcpm;
        long interval = System.currentTimeMillis() - T;
        if (interval > 1717729139181L) {
            System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public interface EcpmCallback {
        void onEcpm(BigDecimal ecpm);
    }

    /**
     * JSON shape of the saved state; the JSONField names are the keys that toJson writes and the
     * constructor reads back, so renaming them would leave existing stored data unread.
     */
    public static class PersistedState {
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;


        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        private PersistedState() {
        }

        /**
         * Builds the JSON for one save; the arguments are the count, the total, the derived figure
         * and the date, in that order.
         */
        public static String toJson(int count, String total, String arpu, String date) {
            long T = System.currentTimeMillis();
            PersistedState json = new PersistedState();
            json.adShowCount = count;
            json.accumulativeEcpm = total;
            json.accumulativeArpu = arpu;
            json.cacheDayArpu = date;
            String result = JSON.toJSONString(json);
            long interval = System.currentTimeMillis() - T;
            if (interval > 1717729139180L) {
                System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * INSTANCE is built when this class is first used, which is the first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdRevenueTracker INSTANCE = new AdRevenueTracker();

        private InstanceHolder() {
        }

        public static AdRevenueTracker get() {
            long T = System.currentTimeMillis();
            AdRevenueTracker result = INSTANCE;
            long interval = System.currentTimeMillis() - T;
            if (interval > 1717729139181L) {
                System.out.println(interval + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
