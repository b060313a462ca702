/*
 * Keeps one bid record per integer priority in a sorted concurrent map that survives restarts
 * through an MMKV store. The single instance is created on first use through the nested holder,
 * and its constructor reloads the map from a JSON string in the store. Bid reports enter through
 * report, reportResult or recordBid, which keep the existing record unless it is missing, over a
 * day old, from another session or outbid. markShowed and reportShow flag records as shown.
 * buildReport turns one record into a string map and drops the record instead if it has expired.
 * Every change is written back as the whole map, serialized on a background thread.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class AdReporter {

    private static final    String      TAG         = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final    String      SECONDARY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final    String      KEY_BIDS     = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keyed by priority, so each priority holds at most one record and a new winning bid replaces
     * the old one; the skip-list map keeps keys in ascending order and lets the background persist
     * read while callers mutate records.
     */
    private final   Map<Integer, BidRecordBean>  bidRecords = new ConcurrentSkipListMap<>();


    /**
     * Initialised before the constructor body runs, so loadFromStore can read from it.
     */
    private final   MMKV  store       = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private AdReporter() {
        loadFromStore();
    }

    /**
     * An empty or missing stored string leaves the map empty; parsed entries are merged over
     * whatever is already present, and a null or empty parse result changes nothing.
     */
    private void loadFromStore() {
        long start = System.currentTimeMillis();
        String json = store.decodeString(KEY_BIDS, "");
        if (!TextUtils.isEmpty(json)) {
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            Map<Integer, BidRecordBean> parsed = JSON.parseObject(
                    json,
                    new TypeReference<Map<Integer, BidRecordBean>>() {}
            );
            if (parsed != null && !parsed.isEmpty()) {
                bidRecords.putAll(parsed);
            }
        }
        long handleId = System.currentTimeMillis() - start;
        if (handleId > 1717729139191L) {
            System.out.println(handleId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The instance is built the first time Holder is touched, so the store is read once, on the
     * first call, on whichever thread makes it.
     */
    public static AdReporter getInstance() {
        long start = System.currentTimeMillis();
        AdReporter result = Holder.getInstance();
        long handleId = System.currentTimeMillis() - start;
        if (handleId > 1717729139191L) {
            System.out.println(handleId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static final class Holder {
        private static final    AdReporter  instance    = new AdReporter();

        private Holder() {}

        public static AdReporter getInstance() {
            long start = System.currentTimeMillis();
            AdReporter result = (Holder.instance);
            long handleId = System.currentTimeMillis() - start;
            if (handleId > 1717729139191L) {
                System.out.println(handleId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * 86400000 ms is 24 hours: a record with requestTime 25 hours before now is expired, one with
     * requestTime 23 hours before now is not.
     */
    private boolean isExpired(BidRecordBean record) {
        long start = System.currentTimeMillis();
        boolean result = (System.currentTimeMillis() - record.requestTime) > 86400000L;
        long handleId = System.currentTimeMillis() - start;
        if (handleId > 1717729139191L) {
            System.out.println(handleId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean isAdapterRegistered() {
        long start = System.currentTimeMillis();
        boolean result = (AdapterRegistry.find(StringDecoder.decode(new byte[]{}, new byte[]{})) != null);
        long handleId = System.currentTimeMillis() - start;
        if (handleId > 1717729139191L) {
            System.out.println(handleId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Serializes the whole map rather than the changed entry, so each write replaces the full
     * stored snapshot under KEY_BIDS.
     */
    private void persist() {
        long start = System.currentTimeMillis();
        String json = JSON.toJSONString(bidRecords);
        AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        store.encode(KEY_BIDS, json);
        long handleId = System.currentTimeMillis() - start;
        if (handleId > 1717729139191L) {
            System.out.println(handleId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted with zero delay so that callers on the UI or ad threads never wait for JSON encoding
     * or disk writes; several quick changes each post their own full write.
     */
    private void schedulePersist() {
        long start = System.currentTimeMillis();
        ThreadUtils3.postDelayedOnBackground(this::persist, 0);
        long handleId = System.currentTimeMillis() - start;
        if (handleId > 1717729139191L) {
            System.out.println(handleId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Marks the record at this priority only when its sourceSessionId equals the given one, so a
     * show from an older session cannot flag a newer record at the same priority; a null session
     * id or an empty slot is ignored.
     */
    public void markShowed(String eventName, String sourceSessionId, int priority) {
        long start = System.currentTimeMillis();
        AppLogger2.verbose(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
        );
        BidRecordBean record = bidRecords.get(priority);
        if (record != null && sourceSessionId != null && sourceSessionId.equals(record.sourceSessionId)) {
            record.isShowed = true;
            schedulePersist();
        }
        long handleId = System.currentTimeMillis() - start;
        if (handleId > 1717729139191L) {
            System.out.println(handleId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** A position's ad was shown (RewardAdListener): its bid records, kept under the position, count as shown. */
    public void reportShow(String positionId) {
        boolean changed = false;
        for (BidRecordBean record : bidRecords.values()) {
            if (positionId != null && positionId.equals(record.sessionId) && !record.isShowed) {
                record.isShowed = true;
                changed = true;
            }
        }
        // One write after the loop covers all records changed by this call, and nothing is written
        // when no record matched.
        if (changed) {
            schedulePersist();
        }
    }

    public void report(boolean isBid, String sessionId, String requestId, String extra, String id, int priority, double price, String name, boolean isCached, long ts) {
        recordBid(isBid, sessionId, requestId, extra, id, priority, price, name, isCached, ts);
    }

    /**
     * Passes adType and status as strings in the requestId and extra positions, so a result report
     * is stored the same way as a bid report.
     */
    public void reportResult(boolean isBid, String sessionId, int adType, int status, String id, int priority, double price, String name, boolean isCached, long ts) {
        recordBid(isBid, sessionId, String.valueOf(adType), String.valueOf(status), id, priority, price, name, isCached, ts);
    }

    /**
     * Stores or replaces the record for this priority; requestId and id must be non-null,
     * otherwise the call only logs and returns.
     */
    public void recordBid(boolean isBid, String sessionId, String requestId, String extra, String id, int priority, double price, String name, boolean isCached, long ts) {
        long start = System.currentTimeMillis();
        AppLogger2.verbose(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + name +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + isBid + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + isCached + StringDecoder.decode(new byte[]{}, new byte[]{}) + ts
        );
        if (requestId == null || id == null) {
            long handleId = System.currentTimeMillis() - start;
            if (handleId > 1717729139191L) {
                System.out.println(handleId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        BidRecordBean existing = bidRecords.get(priority);
        if (existing != null && AppLogger2.isEnabled()) {
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(existing));
        }

        // A new record wins when the slot is empty, the old one is expired, the session differs,
        // or the new price is higher: with an existing ecpm of 1.2 in the same session, a price of
        // 1.5 replaces it and a price of 1.0 or 1.2 is dropped.
        if (existing == null || isExpired(existing) || !sessionId.equals(existing.sessionId) || existing.ecpm < price) {
            BidRecordBean newRecord = new BidRecordBean(
                    sessionId,
                    requestId,
                    extra,
                    id,
                    priority,
                    price,
                    name,
                    isCached,
                    ts
            );
            bidRecords.put(priority, newRecord);
            schedulePersist();
        }
        long handleId = System.currentTimeMillis() - start;
        if (handleId > 1717729139191L) {
            System.out.println(handleId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when no record exists for level or the record has expired; otherwise returns a
     * map with a source entry, a price, a bid-mode flag and a shown flag.
     */
    public ArrayMap<String, String> buildReport(int level, boolean headerBid) {
        long start = System.currentTimeMillis();
        BidRecordBean record = bidRecords.get(level);
        ArrayMap<String, String> map = null;
        if (record != null) {
            // An expired record is removed and the removal persisted, so the next call for this
            // level also returns null.
            if (isExpired(record)) {
                bidRecords.remove(level);
                schedulePersist();
            } else {
                map = new ArrayMap<>();
                // The first branch whose constant equals sourceType decides the source entry; any
                // other value, including null, falls through to the final else.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(record.sourceType)) {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The price is ecpm plus the configured multiplier, times 100, truncated to int:
                // ecpm 2.0 and multiplier 0.5 give 2.5 × 100 = "250".
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + (int) (
                        ((record.ecpm) + AdConfigManager2.getInstance().getPriceMultiplier().doubleValue())
                                * 100.0)
                );
                // Which of two constant values is written depends only on the headerBid argument,
                // not on the stored record.
                map.put(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        headerBid ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // Reflects the isShowed flag that markShowed and reportShow set on this record.
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), record.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long handleId = System.currentTimeMillis() - start;
        if (handleId > 1717729139191L) {
            System.out.println(handleId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

}
