/*
 * Loads ad strategy configuration through three remote requests (a protobuf strategy request, a
 * protobuf file request and a JSON request) and turns each reply into an Inventory for the caller.
 * Only the strategy request moves the shared state out of idle, and its outcome also goes to
 * callbacks that whenReady queued before it finished. The file and JSON replies hand their tables
 * to StrategyCache, which calls back with processed sub-tables; that callback completes the
 * Inventory and only then fires the listener. String loading and prefetching go to a
 * StrategyStorage built over the same cache, and the nested Holder provides one shared instance.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 从多种远程接口 下载广告配置
 */
public class AdStrategyLoader {

    /**
     * STATE_IDLE holds until the first strategy response or error; isReady and whenReady treat any
     * other value as ready.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
    public static final boolean DEBUG = false;

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final AdStrategyRequester requester;
    /**
     * Callbacks queued by whenReady while idle. The list object itself is the lock for adding,
     * removing and dispatching.
     */
    private final List<Callback3<Boolean>> pendingCallbacks = new ArrayList<>();

    private final StrategyCache strategyManager;
    private final StrategyStorage storage;

    /**
     * Written only by handleStrategyResponse and handleError. A later error never overwrites
     * success, because handleError changes only an idle state, while a success after a failure
     * does replace it.
     */
    private int state = STATE_IDLE;

    /**
     * The loader registers itself with the shared cache before the storage is built over that
     * cache, so the storage sees a cache that already knows its loader.
     */
    public AdStrategyLoader() {
        this.requester = new AdStrategyRequester(AppCore.getApplication());
        this.strategyManager = StrategyCache.getInstance();
        strategyManager.setLoader(this);
        this.storage = new StrategyStorage(strategyManager);
    }

    public static AdStrategyLoader getInstance() {
        // Each method here records a start time and, in a finally block that runs on return or
        // throw, prints the elapsed milliseconds with a decoded suffix only when they exceed the
        // fixed threshold; the result or exception passes through unchanged.
        long startTime = System.currentTimeMillis();
        try {
            return Holder.getInstance();
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void handleStrategyResponse(ResultCallback3<Inventory> callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long startTime = System.currentTimeMillis();
        try {
            // State is set before the caller's callback runs, so a whenReady call made inside that
            // callback answers true at once instead of queueing.
            state = STATE_SUCCESS;
            callback.onSuccess(AdAutoStrategyConverter.fromResponse(response));
            // Every callback queued while idle then receives true.
            dispatchPending(true);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * The error path for this request never reaches here: fetchFileStrategy passes the caller's
     * error listener straight to the requester, so neither state nor queued callbacks change.
     */
    private void handleFileResponse(Response.Listener<Inventory> callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long startTime = System.currentTimeMillis();
        try {
            Inventory inventory = FileResponseConverter.parseResponse(response);
            // Seeded with the primary racks, so the final secondary list holds the primary racks
            // first and then the processed sub-tables; for example, 2 primary racks and 3 returned
            // sub-tables give 5 entries.
            ArrayList<Inventory.Rack> tempList = new ArrayList<>();
            ArrayList<Inventory.Rack> primaryRacks = inventory.getPrimaryRacks();
            tempList.addAll(primaryRacks);
            // Every primary table is persisted before processing of the secondary racks begins.
            for (Inventory.Rack table : primaryRacks) {
                strategyManager.persistTable(table);
            }
            strategyManager.processTables(
                    inventory.getSecondaryRacks(),
                    subTables -> {
                        long c1startTime = System.currentTimeMillis();
                        try {
                            tempList.addAll(subTables);
                            // The reply's secondary racks are replaced by the combined list, not
                            // appended to.
                            inventory.setSecondaryRacks(tempList);
                            // A null listener is allowed; the tables are still persisted and
                            // processed.
                            if (callback != null) {
                                callback.onResponse(inventory);
                            }
                        } finally {
                            long c1duration = System.currentTimeMillis() - c1startTime;
                            if (c1duration > 1717729138929L) {
                                System.out.println(c1duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }
                    }
            );
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Builds the Inventory from two arrays in the JSON reply. The parsed racks go straight into
     * the secondary list, and the second array is processed by the cache before the listener
     * fires.
     */
    private void handleJsonResponse(Response.Listener<Inventory> callback, JSONObject json) {
        long startTime = System.currentTimeMillis();
        try {
            Inventory inventory = new Inventory();
            ArrayList<Inventory.Rack> tempList = new ArrayList<>();
            // The list is attached before it is filled, so the later addAll calls, including the
            // one in the lambda, update the Inventory in place.
            inventory.setSecondaryRacks(tempList);
            // The first array must be present: optJSONArray returns null for a missing key, and
            // toString is called on the result directly. The array is serialised to text and
            // reparsed by fastjson into Rack objects.
            tempList.addAll(JSON.parseArray(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Inventory.Rack.class));
            // This array may be null when its key is absent; it is passed on as-is.
            JSONArray subTablesJson = json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            strategyManager.processJsonTables(
                    subTablesJson,
                    subTables -> {
                        long c1startTime = System.currentTimeMillis();
                        try {
                            tempList.addAll(subTables);
                            if (callback != null) {
                                callback.onResponse(inventory);
                            }
                        } finally {
                            long c1duration = System.currentTimeMillis() - c1startTime;
                            if (c1duration > 1717729138929L) {
                                System.out.println(c1duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                        }
                    }
            );
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Failure path of fetchStrategy only.
     */
    private void handleError(ResultCallback3<Inventory> callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        try {
            // The caller hears of the failure first; Throwable.getMessage may return null.
            callback.onFail(error.getMessage());
            // Only an idle state becomes FAILED, so an earlier success stays in place.
            if (state == STATE_IDLE) {
                state = STATE_FAILED;
            }
            // Queued callbacks receive false even when the state is still SUCCESS from an earlier
            // response.
            dispatchPending(false);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Delivers one outcome to every queued callback and empties the queue, all under the list
     * lock.
     */
    private void dispatchPending(boolean success) {
        long startTime = System.currentTimeMillis();
try {
    List<Callback3<Boolean>> list = pendingCallbacks;
    synchronized (list) {
        if (pendingCallbacks.size() > 0) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        for (Callback3<Boolean> callback : pendingCallbacks) {
            // Each callback is posted rather than called, so it runs later on the main thread
            // after the lock is released, and every callback sees the same success flag.
            ThreadUtils3.postToMainThread(() -> {
                    long ilIstartTime = System.currentTimeMillis();
                    try {
                        callback.accept(success);
                    } finally {
                        long ilIduration = System.currentTimeMillis() - ilIstartTime;
                        if (ilIduration > 1717729138929L) {
                            System.out.println(ilIduration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                }
            );
        }
        // Clearing inside the lock delivers each queued callback once; a whenReady call made
        // meanwhile waits for the lock and is queued for the next dispatch.
        pendingCallbacks.clear();
    }
}finally{
long duration=System.currentTimeMillis()-startTime;
if(duration>1717729138929L){
    System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
}

}
    }

    /**
     * Static accessor for the cache, used by the anonymous callback in refreshString.
     */
    public static StrategyCache getStrategyManager(AdStrategyLoader loader) {
        long startTime = System.currentTimeMillis();
        try {
            return loader.strategyManager;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * The only request that changes state and flushes the queued callbacks, on success and on
     * failure alike.
     */
    public void fetchStrategy(ResultCallback3<Inventory> callback) {
        long startTime = System.currentTimeMillis();
        try {
            requester.requestStrategy(
                    response -> handleStrategyResponse(callback, response),
                    error -> handleError(callback, error)
            );
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * List.remove(Object) drops the first equal entry only. It has no effect if the callback was
     * already dispatched or never queued.
     */
    public void removeCallback(Callback3<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        try {
            List<Callback3<Boolean>> list = pendingCallbacks;
            synchronized (list) {
                pendingCallbacks.remove(callback);
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        try {
            // True after success or failure; whenReady tells the two apart.
            return state != STATE_IDLE;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void whenReady(Callback3<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        try {
            // The state is read once so that the branch taken and the boolean passed come from the
            // same value.
            int localState = state;
            if (localState == STATE_IDLE) {
                // not loaded yet: queue until the strategy request completes
                List<Callback3<Boolean>> list = pendingCallbacks;
                synchronized (list) {
                    AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    pendingCallbacks.add(callback);
                }
            } else {
                // Runs synchronously on the caller's thread, unlike queued callbacks, which are
                // posted to the main thread; it receives true only for SUCCESS and false for
                // FAILED.
                callback.accept(localState == AdStrategyLoader.STATE_SUCCESS);
            }
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void getString(String interceptKey, String placement, ResultCallback3<String> callback) {
        long startTime = System.currentTimeMillis();
        try {
            // Passes interceptKey first and placement second.
            storage.loadFile(interceptKey, placement, callback);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void setString(String placement, String utmContent) {
        long startTime = System.currentTimeMillis();
        try {
            // Delegates to the storage's prefetch with the placement and utmContent unchanged.
            storage.prefetchFile(placement, utmContent);
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Errors go directly to the given listener, bypassing handleError.
     */
    public void fetchFileStrategy(Response.Listener<Inventory> callback, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        try {
            requester.requestFileStrategy(
                    response -> handleFileResponse(callback, response),
                    error
            );
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void refreshString(String placement, String interceptKey) {
        long startTime = System.currentTimeMillis();
        try {
            // Passes placement first and interceptKey second, the reverse of getString's order.
            storage.loadFile(placement, interceptKey, new ResultCallback3<String>() {
                // The downloaded text is not used; only the placement and interceptKey pair is
                // reported to the cache.
                public void save(String data) {
                    long l1startTime = System.currentTimeMillis();
                    try {
                        getStrategyManager(AdStrategyLoader.this).onStrategyDownloaded(placement, interceptKey);
                    } finally {
                        long l1duration = System.currentTimeMillis() - l1startTime;
                        if (l1duration > 1717729138928L) {
                            System.out.println(l1duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                }

                // A failure is dropped; only the timing check runs.
                @Override
                public void onFail(String msg) {
                    long l1startTime = System.currentTimeMillis();
                    try {
                    } finally {
                        long l1duration = System.currentTimeMillis() - l1startTime;
                        if (l1duration > 1717729138928L) {
                            System.out.println(l1duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                }

                // Success is routed through save, so the cache hears of each completed download.
                @Override
                public void onSuccess(String data) {
                    long l2startTime = System.currentTimeMillis();
                    try {
                        save(data);
                    } finally {
                        long l2duration = System.currentTimeMillis() - l2startTime;
                        if (l2duration > 1717729138928L) {
                            System.out.println(l2duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                }
            });
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void fetchJsonStrategy(Response.Listener<Inventory> callback, Response.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        try {
            // Like the file request, errors go straight to the given listener and leave state and
            // queued callbacks untouched.
            requester.requestJsonStrategy(
                    response -> handleJsonResponse(callback, response),
                    error
            );
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138929L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * The instance is created when Holder is first initialised, which happens on the first
     * getInstance call; JVM class initialisation runs the constructor once.
     */
    public static final class Holder {
        private static final AdStrategyLoader INSTANCE = new AdStrategyLoader();

        private Holder() {

        }

        public static AdStrategyLoader getInstance() {
            long startTime = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1717729138928L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        }
    }
}
