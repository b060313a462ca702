/*
 * Obtains a device identifier from the SmAntiFraud SDK and hands it to callers through callbacks,
 * using one lazily built instance. init configures and creates the SDK and, through
 * requestDeviceId, registers a listener. That listener's server result, or the SDK's local id
 * after an error, fills deviceId, and flushCallbacks pushes it to the queued callbacks.
 * getDeviceIdAsync answers at once when an id is held and its stored save time is under seven days
 * old. Otherwise it joins or starts that request and schedules a delayed fallback, guarded by a
 * per-call AtomicBoolean or an OnceCallback wrapper. The static requesting flag is cleared only by
 * flushCallbacks.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceIdManager2 {

    /**
     * Log tag used by many of the log calls below.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This and the next two constants are the organization, app id and public key handed to
     * SmOption in init.
     */
    private static final String organization = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String appId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String publicKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Callbacks waiting for a request's result, shared by all callers. It is copy-on-write so
     * flushCallbacks can iterate a snapshot while other threads add entries.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    /**
     * True from when requestDeviceId registers the SDK listener until flushCallbacks runs. While
     * it is set, new callers are queued instead of starting another request.
     */
    private static final AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Last id obtained, from the server callback or SmAntiFraud.getDeviceId. Null or empty means
     * none yet, which each method tests with TextUtils.isEmpty.
     */
    private String deviceId;

    /**
     * When no id is held, queues fetchDeviceId through ThreadUtils3.postDelayedOnBackground with
     * zero delay. With an id already held it schedules nothing.
     */
    private void ensureDeviceId() {
        long elapsed;
        long startMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(deviceId)) {
            elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717729139292L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            ThreadUtils3.postDelayedOnBackground(() -> fetchDeviceId(), 0);
            elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717729139292L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Private so the instance comes only from InstanceHolder.
     */
    private DeviceIdManager2() { }

    public static DeviceIdManager2 getInstance() {
        long elapsed;
        long startMillis = System.currentTimeMillis();
        DeviceIdManager2 manager = InstanceHolder.getInstance();
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717729139292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Holder-class idiom: the JVM builds the instance when InstanceHolder is first initialized, on
     * the first getInstance call. Class initialization runs once even when several threads race.
     */
    public static final class InstanceHolder {

        private static final DeviceIdManager2 instance = new DeviceIdManager2();

        private InstanceHolder() { }

        public static DeviceIdManager2 getInstance() {
            long elapsed;
            long startMillis = System.currentTimeMillis();
            DeviceIdManager2 manager = instance;
            elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717729139291L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }
    }

    public void init(Context context) {
        long elapsed;
        long startMillis = System.currentTimeMillis();
        String tag = logTag;
        AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The option excludes one collection item and carries the three credentials.
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        Set<String> notCollect = new HashSet<>();
        notCollect.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        option.setNotCollect(notCollect);
        option.setOrganization(organization);
        option.setAppId(appId);
        option.setPublicKey(publicKey);

        // Runs before SmAntiFraud.create, so requesting is set and the server-id listener is
        // registered ahead of creation, with no callback queued.
        requestDeviceId(null);

        boolean created = SmAntiFraud.create(context, option);

        AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + created);
        // The local id is read through ensureDeviceId only when create returns true.
        if (created) {
            this.ensureDeviceId();
        }
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717729139292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void getDeviceIdAsync(ResultCallback callback) {
        long elapsed;
        long startMillis = System.currentTimeMillis();
        String tag = logTag;
        AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean hasDeviceId = !TextUtils.isEmpty(deviceId);
        // The save time is subtracted from the wall clock, so it is treated as epoch milliseconds.
        // 604800000 is 7 × 24 × 3600 × 1000. Example: a save 8 days back gives 691,200,000 ms,
        // which is not under the limit, so even a held id goes the slow path.
        long lastSaveTime = DeviceIdStore.loadSessionTime();
        // A stored id is only trusted for seven days
        boolean isFresh = System.currentTimeMillis() - lastSaveTime < 604800000L;
        if (!isFresh) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fast path: answers on the caller's thread and schedules nothing.
        if (hasDeviceId && isFresh) {
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            AnalyticsReporter.reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            if (callback != null) {
                callback.onResult(deviceId);
            }
        } else {
            // Shared by the fresh-result lambda and the delayed fallback below, so whichever runs
            // first answers and the other returns early. In the queued branch only the fallback
            // uses it.
            AtomicBoolean delivered = new AtomicBoolean(false);
            // A request is already running. The caller is wrapped in OnceCallback and queued for
            // the flush. The same wrapper then replaces callback so the fallback also goes through
            // it, and whichever fires second is swallowed. A null callback queues nothing.
            if (requesting.get()) {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ResultCallback onceCallback = callback != null ? new OnceCallback(callback) : null;
                if (callback != null) {
                    pendingCallbacks.add(onceCallback);
                }
                callback = onceCallback;
            } else {
                // No request is running, so one is started. If an id is already held (the stale
                // case), requestDeviceId answers through deliverFreshId at once. That sets
                // delivered and turns the later fallback into a no-op.
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final ResultCallback finalResultCallback = callback;
                requestDeviceId(id -> deliverFreshId(finalResultCallback, delivered, id));
            }
            // The long from DeviceIdStore.loadSessionId() becomes the fallback delay in
            // milliseconds. deliverCachedId reads deviceId when it runs, so it hands over whatever
            // has arrived by then, possibly null or empty.
            long retryDelay = DeviceIdStore.loadSessionId();
            final ResultCallback finalResultCallback2 = callback;
            // Fall back to whatever id is known once the delay has passed
            ThreadUtils3.postDelayedOnMainThread(() -> deliverCachedId(finalResultCallback2, delivered), retryDelay);
        }
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717729139292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three cases. An id is held: callback is answered at once and nothing is registered. A
     * request is running: callback is only queued. Otherwise requesting is set, callback queued
     * and a listener registered with SmAntiFraud. A null callback is never queued.
     */
    private void requestDeviceId(ResultCallback callback) {
        long elapsed;
        long startMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(deviceId)) {
            if (callback != null) {
                callback.onResult(deviceId);
            }
            elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717729139292L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            if (requesting.get()) {
                if (callback != null) {
                    pendingCallbacks.add(callback);
                }
                elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1717729139292L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // Set before registering, so calls made while the SDK works take the queuing
                // branch.
                requesting.set(true);
                if (callback != null) {
                    pendingCallbacks.add(callback);
                }
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // elapsedRealtime is monotonic, so the duration computed in flushCallbacks is
                // unaffected by wall-clock changes.
                final long startTime = SystemClock.elapsedRealtime();
                SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
                    // Used after a server error: takes SmAntiFraud's local id and flushes with
                    // fromServer false, so the log line picks the non-server label.
                    private void useLocalDeviceId(long requestStartTime) {
                        long elapsedInner;
                        long startMillisInner = System.currentTimeMillis();
                        DeviceIdManager2.this.deviceId = SmAntiFraud.getDeviceId();
                        DeviceIdManager2.this.flushCallbacks(requestStartTime, false);
                        elapsedInner = System.currentTimeMillis() - startMillisInner;
                        if (elapsedInner > 1717729139291L) {
                            System.out.println(elapsedInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        long elapsedInner;
                        long startMillisInner = System.currentTimeMillis();
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                        ThreadUtils3.postDelayedOnBackground(() -> useLocalDeviceId(startTime), 0);
                        elapsedInner = System.currentTimeMillis() - startMillisInner;
                        if (elapsedInner > 1717729139291L) {
                            System.out.println(elapsedInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(String serverId) {
                        long elapsedInner;
                        long startMillisInner = System.currentTimeMillis();
                        String storedId = DeviceIdStore.loadLastSeen();
                        if (serverId.equals(storedId)) {
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + storedId);
                            elapsedInner = System.currentTimeMillis() - startMillisInner;
                            if (elapsedInner > 1717729139291L) {
                                System.out.println(elapsedInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // The field is set before the flush so queued callbacks read the new id.
                        // The id is then saved through saveSessionStart and passed to
                        // RemoteApiClient.requestByKey with two null arguments.
                        DeviceIdManager2.this.deviceId = serverId;
                        DeviceIdManager2.this.flushCallbacks(startTime, true);
                        DeviceIdStore.saveSessionStart(serverId);
                        new RemoteApiClient(AppCore.getApplication()).requestByKey(serverId, null, null);
                        elapsedInner = System.currentTimeMillis() - startMillisInner;
                        if (elapsedInner > 1717729139291L) {
                            System.out.println(elapsedInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1717729139292L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Answers each queued callback with the current deviceId, reports the request duration, then
     * clears requesting. Example: a requestStartTime of 10,000 with elapsedRealtime now 12,500
     * gives requestDuration 2,500 ms. Callbacks run on whatever thread invoked the flush.
     */
    private void flushCallbacks(final long requestStartTime, final boolean fromServer) {
        long elapsed;
        long startMillis = System.currentTimeMillis();
        long requestDuration = SystemClock.elapsedRealtime() - requestStartTime;
        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (fromServer ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        // Iterates a snapshot of the copy-on-write list, so callbacks added meanwhile are not
        // called by this loop.
        for (ResultCallback pending : pendingCallbacks) {
            pending.onResult(deviceId);
        }
        AnalyticsReporter.reportLongValue(StringDecoder.decode(new byte[]{}, new byte[]{}), requestDuration);
        // Cleared only after the loop, so callers arriving during the flush are queued rather than
        // starting a second request.
        requesting.set(false);
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717729139292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the SDK's local id synchronously and stores it, logging how many elapsedRealtime
     * milliseconds the call took. Returns early if an id is already held, so an existing id is not
     * replaced. Unlike useLocalDeviceId, it neither flushes pending callbacks nor touches
     * requesting.
     */
    private void fetchDeviceId() {
        long elapsed;
        long startMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(deviceId)) {
            elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717729139292L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String localId = SmAntiFraud.getDeviceId();
        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - elapsedRealtime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + localId);
        deviceId = localId;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717729139292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first call for a given delivered flag sets it and passes id to callback; later calls
     * return at once. The reported flag reflects the deviceId field, not the id argument, and
     * fromCache chooses the log label.
     */
    private void deliverDeviceId(final ResultCallback callback, final AtomicBoolean delivered, final String id, final boolean fromCache) {
        long elapsed;
        long startMillis = System.currentTimeMillis();
        if (delivered.get()) {
            elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717729139292L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        delivered.set(true);
        if (callback != null) {
            callback.onResult(id);
        }
        AnalyticsReporter.reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), !TextUtils.isEmpty(deviceId));
        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (fromCache ? StringDecoder.decode(new byte[]{-39, -124, -80, -48, -81, -113, -45, -82, -87, -37, -127, -79, 8}, new byte[]{}) : StringDecoder.decode(new byte[]{-44, -114, -73, -48, -107, -100, -45, -82, -87, -37, -127, -79, 8}, new byte[]{})) + deviceId);
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717729139292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fallback side: passes the deviceId field as it stands when the delayed task runs, with
     * fromCache true.
     */
    private void deliverCachedId(final ResultCallback callback, final AtomicBoolean delivered) {
        long elapsed;
        long startMillis = System.currentTimeMillis();
        deliverDeviceId(callback, delivered, deviceId, true);
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717729139292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Request side: passes the id supplied by requestDeviceId or flushCallbacks, with fromCache
     * false.
     */
    private void deliverFreshId(final ResultCallback callback, final AtomicBoolean delivered, final String id) {
        long elapsed;
        long startMillis = System.currentTimeMillis();
        deliverDeviceId(callback, delivered, id, false);
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1717729139292L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards only the first onResult to delegate. compareAndSet lets exactly one thread win even
     * if the flush and the fallback fire together. getDeviceIdAsync wraps only non-null callbacks,
     * so delegate is non-null there.
     */
    public static class OnceCallback implements ResultCallback {

        private final AtomicBoolean called = new AtomicBoolean(false);

        private final ResultCallback delegate;

        public OnceCallback(ResultCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onResult(String result) {
            long elapsed;
            long startMillis = System.currentTimeMillis();
            if (called.compareAndSet(false, true)) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                delegate.onResult(result);
            }
            elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717729139291L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Receives the id, which may be null or empty when the fallback fires before any id is known.
     */
    public interface ResultCallback {

        void onResult(String result);
    }
}
