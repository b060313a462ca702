/*
 * Deduplicates ad preloads by ad id, so that only one request per id does the loading while others
 * are answered at once or parked behind it. load hands each request to a single worker thread,
 * where preload reads and updates two shared collections: cacheMap, which maps an id to its
 * started leader and the non-started requests waiting on it, and pendingKeys, which holds ids
 * whose non-started loader has not yet finished. Listeners added to the leaders clear this state
 * when a load succeeds or fails. Each leader also cancels the requests that were waiting on it.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloader {

    /**
     * Ad id to a one-entry map, keyed by the started request that leads that id and valued by the
     * non-started requests queued behind it.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>>> cacheMap = new ConcurrentHashMap<>();
    /**
     * Ids of non-started requests that became loaders themselves, removed again by their own
     * listener on load or failure.
     */
    private final CopyOnWriteArrayList<String> pendingKeys = new CopyOnWriteArrayList<>();
    /**
     * One worker thread runs every preload call in turn, so their check-then-put steps never
     * interleave with each other.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AdPreloader getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns at once, and cb is called later from the worker thread.
     */
    public void load(final AdRequest request, final ResultCallback4<Boolean> cb) {
        executor.execute(() -> preload(request, cb));
    }

    /**
     * cb receives true when another request for the same id already covers this one, and false
     * when this request was registered to do the loading itself.
     */
    private void preload(final AdRequest request, final ResultCallback4<Boolean> cb) {
        final String key = request.getAdId();
        if (TextUtils.isEmpty(key)) {
            cb.onResult(false);
            return;
        }

        final RequestKey requestKey = new RequestKey();
        requestKey.setRequest(request);

        ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> cacheMap;
        // Started requests become leaders that others can wait on, unless a non-started loader for
        // the id is still pending.
        if (request.isStarted()) {
            if (pendingKeys.contains(key)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                cb.onResult(true);
                return;
            }

            if (this.cacheMap.containsKey(key)) {
                ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> existingMap = this.cacheMap.get(key);
                cacheMap = existingMap != null ? existingMap : new ConcurrentHashMap<>();
            } else {
                cacheMap = new ConcurrentHashMap<>();
                this.cacheMap.put(key, cacheMap);
            }

            // A non-empty map means another started request already leads this id.
            if (!cacheMap.isEmpty()) {
                cb.onResult(true);
            } else {
                // An empty waiting list is registered first, so later non-started requests can
                // attach to it before this one finishes.
                cacheMap.put(requestKey, new CopyOnWriteArrayList<>());
                requestKey.getRequest().addListener(new ListenerAdapter(request) {
                    @Override
                    public void onAdFailed(final String msg) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        final List<RequestKey> waitingList = findWaitingList(request);
                        if (waitingList == null) {
                            return;
                        }
                        // Success and failure end the same way: every waiting request is cancelled
                        // and the id's entry is cleared, so the next started request for it
                        // becomes a new leader.
                        for (final RequestKey rk : waitingList) {
                            rk.getRequest().cancel();
                        }
                        AdPreloader.this.cacheMap.remove(request.getAdId());
                    }

                    @Override
                    public void onAdLoaded() {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = request.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                        final List<RequestKey> waitingList = findWaitingList(request);
                        if (waitingList == null) {
                            return;
                        }
                        for (final RequestKey rk : waitingList) {
                            rk.getRequest().cancel();
                        }
                        AdPreloader.this.cacheMap.remove(request.getAdId());
                    }
                });
                cb.onResult(false);
            }
        } else {
            // A non-started request first tries to attach to an existing leader for its id, and
            // otherwise loads alone and is recorded in pendingKeys.
            if (this.cacheMap.containsKey(key)) {
                cacheMap = this.cacheMap.get(key);
                if (cacheMap != null && !cacheMap.isEmpty()) {
                    // Attach to the first in-flight preload for this key
                    for (final RequestKey preloadRequestKey : cacheMap.keySet()) {
                        CopyOnWriteArrayList<RequestKey> waitingList = cacheMap.get(preloadRequestKey);
                        if (waitingList == null) {
                            waitingList = new CopyOnWriteArrayList<>();
                            cacheMap.put(preloadRequestKey, waitingList);
                        }
                        // If several leaders were somehow present, only the first one the
                        // iteration yields gets the request, because of the return below.
                        waitingList.add(requestKey);
                        cb.onResult(true);
                        return;
                    }
                }
            }
            requestKey.getRequest().addListener(new ListenerAdapter(request) {
                @Override
                public void onAdFailed(final String msg) {
                    pendingKeys.remove(key);
                }

                @Override
                public void onAdLoaded() {
                    pendingKeys.remove(key);
                }
            });
            // The key is added only after the listener is attached, and the listener takes it out
            // again once the request ends.
            pendingKeys.add(key);
            cb.onResult(false);
        }
    }

    /**
     * Returns the first non-null waiting list stored under the request's id. It returns null if
     * the id is null, if the id has no map, or if that map is empty.
     */
    private List<RequestKey> findWaitingList(final AdRequest request) {
        final String key = request.getAdId();
        if (key == null) {
            return null;
        }
        if (cacheMap.containsKey(key)) {
            final ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> cacheMap = this.cacheMap.get(key);
            if (cacheMap != null && !cacheMap.isEmpty()) {
                for (final RequestKey requestKey : cacheMap.keySet()) {
                    final CopyOnWriteArrayList<RequestKey> waitingList = cacheMap.get(requestKey);
                    if (waitingList != null) {
                        return waitingList;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The holder idiom defers building the instance until the first getInstance call, and JVM
     * class initialization makes that happen exactly once across threads.
     */
    public static class InstanceHolder {

        private static final AdPreloader INSTANCE = new AdPreloader();

        private InstanceHolder() {
        }

        public static AdPreloader getInstance() {
            return INSTANCE;
        }

    }

    public static class ListenerAdapter extends AdEventLogger {

        public final AdRequest request;

        public ListenerAdapter(AdRequest request) {
            this.request = request;
        }

    }

    /**
     * Equality and hash come from the wrapped request, so setRequest must run before a key goes
     * into a map, and keys that wrap equal requests collide.
     */
    public static class RequestKey {

        private AdRequest request;

        private RequestKey() {
        }

        public AdRequest setRequest(final AdRequest request) {
            this.request = request;
            return request;
        }

        public AdRequest getRequest() {
            return request;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RequestKey)) {
                return false;
            }
            final RequestKey that = (RequestKey) obj;
            return request.equals(that.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }
}
