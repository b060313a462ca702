/*
 * Obtains a device identifier once, keeps it in preferences, and reports the first fetch outcome
 * as an analytics event. fetchId is the entry point. It serves the cached id at once, or starts a
 * visible request through requestIds, which uses OpenIdFetcher when the app config carries a
 * non-empty OpenId config and MiitHelper otherwise. Visible results go through reportResult and
 * runWithId. Silent refreshes started by startOnce only update the cached id and store. The static
 * requestStartTime marks a visible request in flight, and reportResult clears it back to -1.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Coordinates OpenID acquisition, caching, and event reporting.
 */
public class DeviceIdProvider {
    public static long requestStartTime = -1; // elapsedRealtime() when a request started, -1 when none is pending

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built provider
     * to other threads.
     */
    private static volatile DeviceIdProvider instance;

    /**
     * Preferences backing the cached id, the reported flag and the fallback flag, so all three
     * survive process restarts.
     */
    private PrefsStore store;

    /**
     * Per-instance guard that lets startOnce launch at most one silent refresh.
     */
    private boolean started = false;
    /**
     * Last known id, loaded from the store at construction. The silent callbacks and setCachedId
     * update it, but runWithId does not.
     */
    private String cachedId;
    /**
     * True once an analytics event has been sent, persisted so later runs skip reporting too.
     */
    private boolean reported;
    /**
     * Set when a request failed with code 500 while the network was connected. After that, fetchId
     * stops starting visible requests.
     */
    private boolean needsFallback;

    /**
     * Restores cachedId, reported and needsFallback from the store, with both flags defaulting to
     * false when absent.
     */
    public DeviceIdProvider(Context context) {
        store = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        cachedId = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        needsFallback = store.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Reports one request outcome. It logs the duration and code and always clears
     * requestStartTime. Only the first call ever sends an event and sets the persisted reported
     * flag.
     */
    private void reportResult(final Context context, int resultCode, String duid) {
        long currentTimeMillis = System.currentTimeMillis();
        // Time since fetchId stamped requestStartTime; for example, a start of 10000 ms and a
        // result at 10350 ms give 350.
        final long elapsed = SystemClock.elapsedRealtime() - requestStartTime;
        AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + duid);
        // Cleared before the reported check, so fetchId can start a new request even when no event
        // is sent.
        requestStartTime = -1L;

        if (reported) {
            // Already sent once; skip duplicate analytics.
            // Timing trace: prints only when a method ran longer than the (unreachable) threshold.
            long spent = System.currentTimeMillis() - currentTimeMillis;
            if (spent > 1717729139201L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Event payload: the duration, a success flag, and either the id on success or an error
        // string on failure.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsed);
            // Success means exactly code 200; any other code takes the error path.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode == 200);
            if (resultCode != 200) {
                // Default error string, kept for codes outside the switch, for example 404.
                String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (resultCode) {
                    case 1008611:
                        errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 500:
                        errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                // Codes 1008611, 1008612, 1008613, 1008615 and 500 get their own strings; 1008611
                // is also the code requestIds passes for the two excluded manufacturers.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            } else {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventTracker4.getInstance().trackWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        // Persisted right after tracking, so the event is sent once per stored state rather than
        // once per process.
        store.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        reported = true;

        // Only a 500 with a live connection turns on the fallback; a 500 while offline leaves
        // later fetchId calls free to retry.
        if (resultCode == 500 && DeviceInfo5.isNetworkConnected(context)) {
            needsFallback = true;
            store.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        long spent = System.currentTimeMillis() - currentTimeMillis;
        if (spent > 1717729139201L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false, so the branch in requestIds is chosen by the config alone.
     */
    private boolean isSkipped() {
        long currentTimeMillis = System.currentTimeMillis();
        long spent = System.currentTimeMillis() - currentTimeMillis;
        if (spent > 1717729139201L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Delivers an id. It publishes the id through AppCore, runs the caller's callback, persists
     * the id, then posts event 3.
     */
    private void runWithId(String id, Runnable callback) {
        long currentTimeMillis = System.currentTimeMillis();
        AppCore.setDataValue(id);
        if (callback != null) {
            callback.run();
        }
        // Persists the id, so the next constructed provider starts with it as cachedId.
        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        ConfigManager.getInstance().postEvent(3);
        long spent = System.currentTimeMillis() - currentTimeMillis;
        if (spent > 1717729139201L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the id through one of two helpers. When silent, results only refresh cachedId and
     * the store, and failures are ignored. When not silent, every outcome is reported, successes
     * are delivered to the callback, and failures post event 4 without running the callback.
     */
    private void requestIds(final Context context, final boolean silent, final Runnable callback) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig config = AppCore.getConfig();
        // OpenIdFetcher needs a config string, so a missing config or an empty one falls back to
        // MiitHelper.
        if (isSkipped() || config == null || TextUtils.isEmpty(config.getOpenIdConfig())) {
            String manufacturer = Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim();
            // For two manufacturers no fetch is attempted; a visible request reports 1008611 and
            // posts event 4, which also clears requestStartTime.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!silent) {
                    reportResult(context, 1008611, "");
                    ConfigManager.getInstance().postEvent(4);
                }
                long spent = System.currentTimeMillis() - currentTimeMillis;
                if (spent > 1717729139201L) {
                    System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            new MiitHelper(new MiitHelper.ResultCallback() {
                @Override
                public void onStatus(int resultCode) {
                    long callbackStart = System.currentTimeMillis();
                    // The failure status is reported with an empty id; a silent refresh drops it
                    // without touching any state.
                    if (!silent) {
                        DeviceIdProvider.reportFromCallback(DeviceIdProvider.this, context, resultCode, "");
                        ConfigManager.getInstance().postEvent(4);
                    }
                    long spent = System.currentTimeMillis() - callbackStart;
                    if (spent > 1717729139200L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResult(@NonNull String defaultId) {
                    long callbackStart = System.currentTimeMillis();
                    // A silent success updates only the id holders. It sends no report and runs no
                    // callback, so requestStartTime is left as it was.
                    if (silent) {
                        AppCore.setDataValue(defaultId);
                        cachedId = defaultId;
                        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), defaultId);
                    } else {
                        DeviceIdProvider.reportFromCallback(DeviceIdProvider.this, context, 200, defaultId);
                        DeviceIdProvider.deliverId(DeviceIdProvider.this, defaultId, callback);
                    }
                    long spent = System.currentTimeMillis() - callbackStart;
                    if (spent > 1717729139200L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).fetchIds(context);
        } else {
            // Same callback contract as the MiitHelper branch, but the id comes from the
            // OpenIdFetcher initialised with the config string.
            new OpenIdFetcher(new OpenIdFetcher.ResultCallback() {
                @Override
                public void onStatus(int resultCode) {
                    long callbackStart = System.currentTimeMillis();
                    if (!silent) {
                        DeviceIdProvider.reportFromCallback(DeviceIdProvider.this, context, resultCode, "");
                        ConfigManager.getInstance().postEvent(4);
                    }
                    long spent = System.currentTimeMillis() - callbackStart;
                    if (spent > 1717729139200L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResult(@NonNull String id) {
                    long callbackStart = System.currentTimeMillis();
                    if (silent) {
                        AppCore.setDataValue(id);
                        cachedId = id;
                        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
                    } else {
                        DeviceIdProvider.reportFromCallback(DeviceIdProvider.this, context, 200, id);
                        DeviceIdProvider.deliverId(DeviceIdProvider.this, id, callback);
                    }
                    long spent = System.currentTimeMillis() - callbackStart;
                    if (spent > 1717729139200L) {
                        System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }).init(context, config.getOpenIdConfig());
        }
        long spent = System.currentTimeMillis() - currentTimeMillis;
        if (spent > 1717729139201L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for the provider's store.
     */
    public static PrefsStore getStore(DeviceIdProvider provider) {
        long currentTimeMillis = System.currentTimeMillis();
        PrefsStore result = provider.store;
        long spent = System.currentTimeMillis() - currentTimeMillis;
        if (spent > 1717729139201L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge used by the anonymous callbacks to reach the private runWithId.
     */
    public static void deliverId(DeviceIdProvider provider, String id, Runnable callback) {
        long currentTimeMillis = System.currentTimeMillis();
        provider.runWithId(id, callback);
        long spent = System.currentTimeMillis() - currentTimeMillis;
        if (spent > 1717729139201L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the provider's cachedId and returns the same id so it can be used inline.
     */
    public static String setCachedId(DeviceIdProvider provider, String id) {
        long currentTimeMillis = System.currentTimeMillis();
        provider.cachedId = id;
        long spent = System.currentTimeMillis() - currentTimeMillis;
        if (spent > 1717729139201L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Static bridge used by the anonymous callbacks to reach the private reportResult.
     */
    public static void reportFromCallback(DeviceIdProvider provider, Context context, int resultCode, String duid) {
        long currentTimeMillis = System.currentTimeMillis();
        provider.reportResult(context, resultCode, duid);
        long spent = System.currentTimeMillis() - currentTimeMillis;
        if (spent > 1717729139201L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lazily creates the single provider. The context is only used on the first call, and later
     * calls return the existing instance whatever context they pass.
     */
    public static DeviceIdProvider getInstance(Context ctx) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DeviceIdProvider.class) {
                    if (instance == null) {
                        instance = new DeviceIdProvider(ctx);
                    }
                }
            }
            return instance;
        } finally {
            long spent = System.currentTimeMillis() - currentTimeMillis;
            if (spent > 1717729139200L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Starts a silent refresh on the first call for this instance; later calls return at once.
     */
    private void startOnce(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (started) {
            long spent = System.currentTimeMillis() - currentTimeMillis;
            if (spent > 1717729139200L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the request starts, so a reentrant call cannot start a second refresh.
        started = true;
        requestIds(context, true, null);
        long spent = System.currentTimeMillis() - currentTimeMillis;
        if (spent > 1717729139201L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves the id for the caller. The branches are checked in order: the cached id, then the
     * fallback flag, then a request already in flight, then a new request.
     */
    public void fetchId(final Context context, final Runnable callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // With a cached id the callback runs synchronously, and the silent refresh may replace the
        // stored id afterwards.
        if (!TextUtils.isEmpty(cachedId)) {
            AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedId);
            runWithId(cachedId, callback);
            startOnce(context);
            long spent = System.currentTimeMillis() - currentTimeMillis;
            if (spent > 1717729139200L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // In fallback mode the callback is not run; event 4 is posted and only a silent refresh is
        // attempted.
        if (needsFallback) {
            AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager.getInstance().postEvent(4);
            startOnce(context);
            long spent = System.currentTimeMillis() - currentTimeMillis;
            if (spent > 1717729139200L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A visible request is pending, so this call returns without running its callback.
        if (requestStartTime != -1L) {
            long spent = System.currentTimeMillis() - currentTimeMillis;
            if (spent > 1717729139200L) {
                System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stamped before requestIds, so reportResult can compute the duration and knows when the
        // request has finished.
        requestStartTime = SystemClock.elapsedRealtime();
        requestIds(context, false, callback);
        long spent = System.currentTimeMillis() - currentTimeMillis;
        if (spent > 1717729139200L) {
            System.out.println(spent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
