/*
 * Tracks apps whose package name came from an ad session until they are either installed or their
 * record expires, and reports an event when an install is seen. addApp records a package only
 * while the config is open and the app is not yet installed. Records live in a concurrent map that
 * is restored from MMKV at construction and written back after each pass. Adding or refreshing
 * schedules a pass on a single lazily started HandlerThread. A pass removes expired and installed
 * entries and reschedules itself every minute for as long as entries remain.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PendingAppManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FALLBACK_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by package name, so a second add for the same package replaces the earlier record; it
     * is concurrent because the worker thread iterates it while callers add to it and the pool
     * thread serializes it.
     */
    private final Map<String, AdClickRecord> pendingApps = new ConcurrentHashMap<>();
    private final MMKV storage;
    /**
     * Created on the first schedule and kept for the instance's lifetime; its handler owns the
     * single pending run of processPendingApps.
     */
    private DelayedHandlerThread workerThread;

    /**
     * The holder class is only loaded when its getInstance is first called, so the MMKV read in
     * the constructor happens lazily and once.
     */
    public static class InstanceHolder {
        private static final PendingAppManager INSTANCE = new PendingAppManager();

        private InstanceHolder() {
        }

        public static PendingAppManager getInstance() {
            long startTime = System.currentTimeMillis();
            PendingAppManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139067L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    public static PendingAppManager getInstance() {
        long startTime = System.currentTimeMillis();
        PendingAppManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Restores the tracked records from a JSON map kept in MMKV; a missing or empty string, or a
     * parse that yields null, leaves the map empty.
     */
    private PendingAppManager() {
        this.storage = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String jsonData = this.storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(jsonData)) {
            Map<String, AdClickRecord> cached = GsonUtils.fromJson(jsonData, new TypeToken<Map<String, AdClickRecord>>() {
            }.getType());
            if (cached != null) {
                this.pendingApps.putAll(cached);
            }
        }
    }

    /**
     * The config gate and the null check come before any work, so nothing is recorded while the
     * config is closed.
     */
    public void addApp(SessionToken source) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.getConfig().isOpen()) {
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139068L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (source == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139068L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        addPendingApp(source);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The session id is used as the package name to track; an app that is already installed is
     * skipped, because there is no install left to wait for.
     */
    private void addPendingApp(SessionToken source) {
        long startTime = System.currentTimeMillis();
        AdClickRecord pending = new AdClickRecord();
        String packageName = source.getSessionId();
        if (AppUtils.isAppInstalled(packageName)) {
            AppLogger2.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139068L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        pending.setAdAppPackageName(packageName);
        // The creation time of the session becomes the click time, which isExpired presumably
        // compares against; an entry that stays uninstalled stays in the map until it expires.
        pending.setClickTime(source.getCreatedAt());
        // The session data is stored as a JSON string so it survives the MMKV round trip;
        // processPendingApps later parses it back as a SessionRecord.
        pending.setExtraTag(GsonUtils.toJson(source.source));
        this.pendingApps.put(packageName, pending);
        // New entries are not saved here; they reach storage only after the next worker pass calls
        // persistAsync.
        scheduleWorker();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets callers, for example on app start, resume checking restored entries without adding a
     * new one; with nothing pending, no thread is started.
     */
    public void refresh() {
        long startTime = System.currentTimeMillis();
        if (!AppCore.getConfig().isOpen()) {
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139068L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (this.pendingApps.isEmpty()) {
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139068L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            scheduleWorker();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139068L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts the worker thread on the first call only, and then asks for an immediate pass
     * whenever entries exist.
     */
    private void scheduleWorker() {
        long startTime = System.currentTimeMillis();
        if (this.workerThread == null) {
            Runnable runnable = () -> processPendingApps();
            this.workerThread = new DelayedHandlerThread(runnable);
            DelayedHandlerThread.startWorker(this.workerThread);
        }
        if (!this.pendingApps.isEmpty()) {
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A delay of 0 replaces any queued run, including the one-minute reschedule, so
            // repeated adds collapse into a single immediate pass.
            DelayedHandlerThread.scheduleDelayed(this.workerThread, 0L);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the worker thread, so the install checks and session parsing stay off the caller's
     * thread.
     */
    private void processPendingApps() {
        long startTime = System.currentTimeMillis();
        if (this.pendingApps.isEmpty()) {
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139068L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (AppCore.isEnabled()) {
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pendingApps);
        }
        Iterator<String> iterator = this.pendingApps.keySet().iterator();
        // Removals are gathered first and applied after the loop, so the walk over the key set
        // sees a stable set of decisions.
        List<String> toRemove = new ArrayList<>();
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            // Expiry is checked before install state, so an entry that is both expired and
            // installed is dropped without reporting.
            if (this.pendingApps.get(packageName).isExpired()) {
                AppLogger2.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                toRemove.add(packageName);
            } else if (AppUtils.isAppInstalled(packageName)) {
                AppLogger2.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String extraTag = this.pendingApps.get(packageName).getExtraTag();
                if (extraTag != null) {
                    // Parses the JSON written in addPendingApp and marks it with setVisible4(true)
                    // before reporting; entries without a stored tag are removed without an event.
                    SessionRecord source = GsonUtils.fromJson(extraTag, SessionRecord.class);
                    source.setVisible4(true);
                    EventReporter.reportOptionalEvent(source);
                }
                toRemove.add(packageName);
            } else {
                AppLogger2.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Example: with three entries, one expired, one installed and one neither, two are removed
        // here, and the remaining one triggers another pass 60000 ms later.
        for (String packageName2 : toRemove) {
            this.pendingApps.remove(packageName2);
        }
        // Saving follows every pass, even one that removed nothing, so additions made since the
        // last save are written too.
        persistAsync();
        if (!this.pendingApps.isEmpty()) {
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Polls once a minute for as long as any entry is neither installed nor expired.
            DelayedHandlerThread.scheduleDelayed(this.workerThread, 60000L);
        } else {
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void saveToStorage() {
        long startTime = System.currentTimeMillis();
        // The whole map is written as one JSON string; iteration over a ConcurrentHashMap does not
        // throw on concurrent changes, so the snapshot may or may not include an entry added
        // meanwhile.
        this.storage.encode(CACHE_KEY, GsonUtils.toJson(this.pendingApps));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void persistAsync() {
        long startTime = System.currentTimeMillis();
        // Writing to MMKV happens on the shared pool rather than on the worker thread.
        AdExecutorPool.getInstance().execute(() -> saveToStorage());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139068L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A HandlerThread that runs one fixed task, with at most one run of it queued at a time.
     */
    public static class DelayedHandlerThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedHandlerThread(Runnable task2) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task2;
        }

        public static void scheduleDelayed(DelayedHandlerThread thread, long delay) {
            long startTime = System.currentTimeMillis();
            thread.postTask(delay);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139067L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Must run before scheduleDelayed, because postTask uses the handler that initHandler
         * creates; a second call would start the thread twice and throw
         * IllegalThreadStateException.
         */
        public static void startWorker(DelayedHandlerThread thread) {
            long startTime = System.currentTimeMillis();
            thread.initHandler();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139067L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void initHandler() {
            long startTime = System.currentTimeMillis();
            // getLooper blocks until the started thread has prepared its looper, so the handler is
            // always bound to this thread.
            start();
            if (this.handler == null) {
                this.handler = new Handler(getLooper());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139067L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void postTask(long delay) {
            long startTime = System.currentTimeMillis();
            // Clearing every callback and message first means a new post replaces any run still
            // waiting, whatever its delay.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.postDelayed(this.task, delay);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139067L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
