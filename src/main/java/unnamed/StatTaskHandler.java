/*
 * Queues statistics work onto a Handler whose callback is this object, so inserts, upload marking,
 * flushes and startup cleanup each run as a message through handleMessage. The public enqueue,
 * flush and init methods only post messages. handleMessage first tries to put an exception-logging
 * wrapper on the Room invalidation tracker, then dispatchMessage does the database work for the
 * message code. A locked database sends a copy of the message back through retryMessage, which
 * wraps its payload in a MessageEnvelope, so each case unwraps either form. A flush runs
 * collectStats inside a database transaction via call() and hands the selected rows to StatSaver.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;
import com.talratra.guang.statistics.cache.repository.StatDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatTaskHandler implements Handler.Callback, Callable {
    /**
     * Message codes read by dispatchMessage; each posting method sends one of them.
     */
    private static final int MSG_INIT = 101;
    private static final int MSG_UPLOAD = 102;
    private static final int MSG_FLUSH = 103;
    private static final int MSG_SAVE_STAT = 104;

    /**
     * Receives the rows selected by a flush; it is built from the constructor's config.
     */
    private final StatSaver statSaver;
    private final Handler handler;
    /**
     * May be null; dispatchMessage checks it before calling applyOffset.
     */
    private final OffsetListener listener;
    /**
     * Becomes true only after a non-null runnable has been wrapped, so the hook is tried again on
     * later messages until that happens and is skipped after it.
     */
    private volatile boolean hooked = false;

    public StatTaskHandler(StatStoreConfig config, OffsetListener listener) {
        this.statSaver = new StatSaver(config);
        this.listener = listener;
        // Passes this as the callback, so every message posted through handler arrives in
        // handleMessage.
        this.handler = StatJsonUtils.createHandler(
                StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    // Wraps the invalidation tracker's runnable so that its exceptions are logged instead of propagated.
    private void hookInvalidationTracker() {
        long startTime = System.currentTimeMillis();
        if (hooked) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139787L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            StatDatabase database = StatDatabaseProvider.getDatabase();
            InvalidationTracker tracker = database.getInvalidationTracker();
            // getDeclaredField finds the field on the tracker's own class whatever its visibility,
            // and setAccessible allows reading and replacing it from here.
            Field field = tracker.getClass()
                    .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            final Runnable runnable = (Runnable) field.get(tracker);
            // When the field holds null, nothing is replaced and hooked stays false, so the next
            // message tries again.
            if (runnable != null) {
                field.set(tracker, new Runnable() {
                    @Override
                    public void run() {
                        long runStartTime = System.currentTimeMillis();
                        try {
                            runnable.run();
                        } catch (Exception e) {
                            AppLogger2.logException(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                        }
                        long runElapsed = System.currentTimeMillis() - runStartTime;
                        if (runElapsed > 1717729139787L) {
                            System.out.println(runElapsed
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                hooked = true;
            }
        } catch (Exception e) {
            AppLogger2.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139787L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives a message that hit a locked database two more tries. On the first failure the payload
     * is wrapped in a MessageEnvelope with attempt 1 and the message is reposted after 3000 ms. On
     * the second, attempt becomes 2, any open transaction is ended, and the message is reposted
     * after 5000 ms. On the third, e is rethrown out of handleMessage. For example, a Stat insert
     * locked three times runs at about 0 s, 3 s and 8 s, then throws.
     */
    private void retryMessage(Message msg, SQLiteDatabaseLockedException e) {
        long startTime = System.currentTimeMillis();
        Object payload = msg.obj;
        if (payload instanceof MessageEnvelope) {
            MessageEnvelope env = (MessageEnvelope) payload;
            if (env.attempt == 1) {
                env.attempt = 2;
                StatDatabase db = StatDatabaseProvider.getDatabase();
                // Ends the open transaction before the delayed retry; with no
                // setTransactionSuccessful call, SQLite rolls it back.
                if (db.inTransaction()) {
                    db.endTransaction();
                }
                AppLogger2.debug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(msg, 5000L);
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139787L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        } else {
            MessageEnvelope env = new MessageEnvelope();
            env.attempt = 1;
            env.payload = payload;
            // Replacing obj lets the next failure find the envelope and see that one retry has
            // already happened.
            msg.obj = env;
            AppLogger2.debug(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000L);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139787L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the database work for one message code; unknown codes do nothing. Exceptions not caught
     * inside a case reach handleMessage, which retries on a lock and prints full-disk and disk I/O
     * errors.
     */
    private void dispatchMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        Object payload = msg.obj;
        switch (msg.what) {
            case MSG_INIT: {
                // Runs the two DAO cleanups in this order on each init request; neither call is
                // wrapped in a transaction.
                StatDatabaseProvider.getStatDao().resetUploadFlags();
                StatDatabaseProvider.getStatDao().deleteUploaded();
                StatJsonUtils.logElapsed(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case MSG_UPLOAD: {
                // The payload is a plain JSONObject on first delivery and a MessageEnvelope after
                // a lock retry; both unwrap to the object posted by enqueueUpload.
                JSONObject json = (payload instanceof MessageEnvelope)
                        ? (JSONObject) ((MessageEnvelope) payload).payload
                        : (JSONObject) payload;
                List stats = StatJsonUtils.parseStringList(json);
                // A null or empty list from parseStringList marks nothing and logs nothing.
                if (stats != null && !stats.isEmpty()) {
                    StatDatabaseProvider.getStatDao().markUploaded(stats);
                    StatJsonUtils.logElapsed(
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                }
                break;
            }
            case MSG_FLUSH: {
                StatJsonUtils.logElapsed(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unboxes the Integer posted by sendFlush, for example 0 from flush().
                int threshold = (payload instanceof MessageEnvelope)
                        ? ((Integer) ((MessageEnvelope) payload).payload)
                        : (Integer) payload;
                int count = 0;
                // If counting fails, the error is logged and count stays 0, which ends the flush
                // at the check below.
                try {
                    count = StatDatabaseProvider.getStatDao().countPending();
                } catch (Exception e) {
                    AppLogger2.logException(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // The listener hears about pending rows whenever any exist, even when the
                // threshold below then stops the flush.
                if (listener != null && count != 0) {
                    listener.applyOffset(2);
                }
                // With threshold 10 and 3 pending rows the flush stops here; with flush()'s
                // threshold 0 and 3 rows it goes on. Zero rows always stop it.
                if (count == 0 || count < threshold) {
                    break;
                }
                BuildFlavor flavor = ServiceLocator.get(BuildFlavor.class);
                // A disabled flavor skips saving and leaves pending rows in the table for a later
                // flush.
                if (flavor.isDisabled()) {
                    StatJsonUtils.logElapsed(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
                try {
                    StatDatabase db = StatDatabaseProvider.getDatabase();
                    // runInTransaction calls this object's call(), so collectStats' delete, read
                    // and marking run in one transaction; the returned rows then go to statSaver
                    // outside it.
                    List<Stat> flushed = (List<Stat>) db.runInTransaction(this);
                    statSaver.saveAll(flushed);
                    StatJsonUtils.logElapsed(
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + flushed);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                break;
            }
            case MSG_SAVE_STAT: {
                // Unwraps the Stat built by enqueueStat, either directly or from a retry envelope.
                Stat stat = (payload instanceof MessageEnvelope)
                        ? (Stat) ((MessageEnvelope) payload).payload
                        : (Stat) payload;
                // A full database drops this stat after printing the error; the log line below
                // still runs.
                try {
                    StatDatabaseProvider.getStatDao().insertStat(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatJsonUtils.logElapsed(
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139787L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests a flush with threshold 0, so it goes ahead whenever at least one row is pending.
     */
    public void flush() {
        long startTime = System.currentTimeMillis();
        sendFlush(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139787L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the nested object chosen by DeviceInfoHelper.optNestedObject is queued, not the
     * caller's object itself.
     */
    public void enqueueUpload(JSONObject caseJson) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = DeviceInfoHelper.optNestedObject(caseJson);
        Message msg = handler.obtainMessage(MSG_UPLOAD, payload);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139787L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * minCount is autoboxed into msg.obj; the flush case later unboxes it as the lowest pending
     * count that triggers saving.
     */
    public void sendFlush(int minCount) {
        long startTime = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_FLUSH, minCount);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139787L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body that runInTransaction runs in the flush case; it returns collectStats' rows so the
     * caller can save them.
     */
    @Override
    public Object call() throws Exception {
        long startTime = System.currentTimeMillis();
        List<Stat> result = collectStats();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139787L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Entry point for every posted message. A null message returns false with no work done.
     * Otherwise the tracker hook is tried and then the message is dispatched. A lock failure
     * retries with Message.obtain(msg), a copy, because the Looper recycles the original after
     * this method returns. Returning false lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        if (msg == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139787L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        hookInvalidationTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139787L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Picks the rows to flush: it deletes uploaded rows, reads those not yet uploaded and marks
     * them as uploading by sessionId. If the read fails, it logs and returns an empty list. An
     * empty list returns early without calling markUploading. Each row adds its sessionId, so
     * duplicates are passed on as they are.
     */
    public List<Stat> collectStats() throws Exception {
        long startTime = System.currentTimeMillis();
        StatDatabaseProvider.getStatDao().deleteUploaded();
        List<Stat> result;
        try {
            result = StatDatabaseProvider.getStatDao().getUnuploadedStats();
        } catch (Exception e) {
            result = new ArrayList<>();
            AppLogger2.logException(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> ids = new ArrayList<>();
        if (result.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139787L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        for (Stat s : result) {
            ids.add(s.sessionId);
        }
        StatDatabaseProvider.getStatDao().markUploading(ids);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139787L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Queues the init cleanup; like the other posting methods it returns at once, and the work
     * runs later in handleMessage.
     */
    public void requestInit() {
        long startTime = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139787L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * StatJsonUtils.createStat builds the Stat on the caller's thread; only the insert runs later
     * in handleMessage.
     */
    public void enqueueStat(String sessionId, JSONObject data) {
        long startTime = System.currentTimeMillis();
        Stat stat = StatJsonUtils.createStat(sessionId, data);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, stat);
        handler.sendMessage(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139787L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only retryMessage creates this wrapper for msg.obj. attempt is 1 after the first lock retry
     * and 2 after the second, and payload holds the original obj.
     */
    public static class MessageEnvelope {
        public int attempt;
        public Object payload;

        /**
         * Private, so instances come only from code inside StatTaskHandler.
         */
        private MessageEnvelope() {}
    }
}
