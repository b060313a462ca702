/*
 * Keeps a long timestamp backed by a PrefsStore and cached in a field. setTimestamp writes the
 * store and the field together, and getTimestamp re-reads the store only when the cached value
 * lags the clock by more than 30 seconds. Each method also times itself and prints the elapsed
 * milliseconds when they exceed a fixed threshold.
 */
package unnamed;

public class SessionTimer {
    private final PrefsStore store = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private long timestamp = 0;

    /**
     * 30,000 ms, widened to long where it is returned.
     */
    private static final int TIMEOUT_MILLIS = 30 * 1000;

    public long getTimestamp() {
        long ts1 = System.currentTimeMillis();

        long now = System.currentTimeMillis();
        // The field starts at 0, so the first call always reads the store, since now minus 0 is
        // far over 30,000. A cached value set within the last 30 s is returned without a read.
        if ((now - timestamp) > TIMEOUT_MILLIS) {
            timestamp = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long result = timestamp;

        long ts2 = System.currentTimeMillis() - ts1;
        if (ts2 > 1717729139296L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setTimestamp(long newTimestamp) {
        long ts1 = System.currentTimeMillis();

        // The store is written before the field, so the field is updated only if saveLong returns
        // normally.
        store.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), newTimestamp);
        timestamp = newTimestamp;

        long ts2 = System.currentTimeMillis() - ts1;
        if (ts2 > 1717729139296L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimeoutMillis() {
        long ts1 = System.currentTimeMillis();

        long result = TIMEOUT_MILLIS;

        long ts2 = System.currentTimeMillis() - ts1;
        if (ts2 > 1717729139296L) {
            System.out.println(ts2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
