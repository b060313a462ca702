/*
 * Keeps one process-wide registry of ad source adapters keyed by name, filled when the singleton
 * is first created. The constructor builds the map through addAdapter, which checks each name's
 * credentials, looks the adapter up in AdapterRegistry and falls back to a CustomAdSource
 * placeholder. Names that get a real adapter and pass the version check are recorded upper-cased
 * in loadedKeys. registerFromConfigs later adds sources from AdConfigHolder3 that are not yet
 * loaded. Adapters are initialized on demand per name by initAdapter or requestAd, or in bulk by
 * initAll, and requestAd reports readiness through an AdCallback.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdSourceManager {
    /**
     * Static map from source key to adapter class, shared by all instances; registerFromConfigs
     * checks keys here and instantiateAdapter creates adapters from it by reflection.
     */
    private static final Map<String, Class<? extends AdRequest2>> adapterClassMap = new HashMap<>();
    /**
     * Static registry of SourceConfig by name; registerConfig writes it and getConfig reads it,
     * returning null for unknown names.
     */
    private static final Map<String, SourceConfig> configMap = new HashMap<>();
    private static AdSourceManager instance;
    /**
     * Names that initAll walks; only adapters listed here are initialized in bulk, all others wait
     * for initAdapter or requestAd.
     */
    private final String[] initKeys = new String[]{};
    private Map<String, AdRequest2> adapters;
    private boolean initialized = false;
    private AdConfig config;
    /**
     * Upper-cased names of sources that got a real adapter; registerFromConfigs skips a key found
     * here.
     */
    private Set<String> loadedKeys;

    private AdSourceManager(AdConfig config) {
        this.config = config;
        // loadedKeys must exist before initAdapters runs, because addAdapter and the version check
        // write into it during construction.
        this.loadedKeys = new HashSet<>();
        this.initAdapters();
    }

    /**
     * The config argument is used only by the call that creates the instance; later calls return
     * the existing manager and ignore their argument.
     */
    public static AdSourceManager getInstance(AdConfig config) {
        if (AdSourceManager.instance == null) {
            synchronized (AdSourceManager.class) {
                if (AdSourceManager.instance == null) {
                    AdSourceManager.instance = new AdSourceManager(config);
                }
            }
        }
        return AdSourceManager.instance;
    }

    /**
     * For callers that must not create the manager; throws RuntimeException if getInstance has not
     * been called yet.
     */
    public static AdSourceManager getExistingInstance() {
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void registerConfig(SourceConfig config) {
        // Null configs and configs with an empty name are ignored; a second config with the same
        // name replaces the first.
        if (config != null && !TextUtils.isEmpty(config.name)) {
            configMap.put(config.name, config);
        }
    }

    @Nullable
    public static SourceConfig getConfig(String key) {
        return configMap.get(key);
    }

    /**
     * Static bridge so the anonymous init callback in requestAd can reach the private
     * invokeCallback of its manager.
     */
    public static void dispatchResult(AdSourceManager manager, final AdCallback callback, final boolean success, final String errMsg) {
        manager.invokeCallback(callback, success, errMsg);
    }

    private void initAdapters() {
        // Reuses the existing map when present, so calling this again rebuilds the adapter set
        // from scratch instead of adding to stale entries.
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }

        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getPrimaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSecondaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getTertiaryConfig());
        // Sources given two credentials are added only when both are non-empty; one empty value
        // skips the source entirely.
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getQuaternaryConfig(), config.getQuinaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSenaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSeptenaryConfig(), config.getOctonaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getNonaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDenaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getUndenaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getDuodenaryConfig(), config.getTredenaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getQuattuordenaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getQuindenaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSexdenaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSeptendenaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getOctodenaryConfig(), config.getNovendenaryConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getVigintiConfig());
        addAdapter(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getVigintiOneConfig());
        // Bulk initialization runs at construction only when isEnvironmentReady holds; otherwise
        // adapters stay uninitialized until asked for.
        if (isEnvironmentReady()) {
            initAll();
        }
    }

    /**
     * Returns false when AppCore has no config yet; otherwise the result is the negation of
     * ConfigManager's enabled flag.
     */
    private boolean isEnvironmentReady() {
        if (AppCore.getConfig() == null) return false;
        return !ConfigManager.getInstance().isEnabled();
    }

    private boolean anyEmpty(String... strings) {
        // A null or zero-length array counts as not empty, so addAdapter(name) with no credentials
        // still adds the source.
        if (strings == null || strings.length == 0) return false;
        for (String value : strings) {
            if (TextUtils.isEmpty(value)) return true;
        }
        return false;
    }

    private boolean addAdapter(String name, String... credentials) {
        // Example: credentials ("a", "") makes anyEmpty true, so nothing is stored and false is
        // returned.
        if (anyEmpty(credentials)) return false;
        boolean added = putAdapter(name);
        // Only a real adapter that passes checkVersion is recorded in loadedKeys; a placeholder
        // stays in the map but is not recorded.
        if (added && checkVersion(name)) {
            loadedKeys.add(name.toUpperCase());
        }
        return added;
    }

    private boolean putAdapter(String name) {
        AdRequest2 adapter = getOrCreateAdapter(name);
        // The adapter is stored even when it is a placeholder, so getAdapter returns a non-null
        // CustomAdSource for such names.
        adapters.put(name, adapter);
        // a placeholder source means no real adapter was found
        return !(adapter instanceof CustomAdSource);
    }

    private boolean checkVersion(String name) {
        // The version comparison runs only when AppCore.isEnabled(); in every case that returns,
        // the result is true.
        if (AppCore.isEnabled()) {
            AdVersionRegistry.AdVersionInfo existing = AdVersionRegistry.loadVersionInfo(name);
            AdVersionRegistry.AdVersionInfo newer = AdVersionRegistry.getVersionInfo(name);
            if (existing != null) {
                // A stored target code lower than the current one aborts with RuntimeException,
                // which during construction stops the manager from being created.
                if (existing.getTargetCode() < newer.getTargetCode()) {
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + newer.getTargetName());
                }
            }
            return true;
        }
        return true;
    }

    public AdRequest2 getAdapter(String name) {
        return adapters.get(name);
    }

    private void invokeCallback(AdCallback callback, boolean success, String message) {
        if (callback == null) return;
        callback.onResult(success, message);
    }

    public void registerFromConfigs() {
        Map<String, AdSourceIDConfig> idConfigs = AdConfigHolder3.getHolder()
                .getSourceIdConfigs();
        for (String key : idConfigs.keySet()) {
            AdSourceIDConfig idConfig = idConfigs.get(key);
            if (!loadedKeys.contains(key) && idConfig != null) {
                // Only non-empty appId, appKey and appSecret are kept, in that order; an entry
                // with all three empty yields a zero-length array, which the credential checks
                // accept.
                List<String> tokens = new ArrayList<>();
                if (!TextUtils.isEmpty(idConfig.appId)) {
                    tokens.add(idConfig.appId);
                }
                if (!TextUtils.isEmpty(idConfig.appKey)) {
                    tokens.add(idConfig.appKey);
                }
                if (!TextUtils.isEmpty(idConfig.appSecret)) {
                    tokens.add(idConfig.appSecret);
                }
                String[] secrets = tokens.toArray(new String[0]);
                if (AppCore.isEnabled()) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + idConfig.toString());
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + secrets.length);
                }
                // The class map is checked by key, but instantiateAdapter looks up
                // idConfig.platform and throws IllegalArgumentException when that platform has no
                // registered class.
                if (adapterClassMap.containsKey(key)) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    instantiateAdapter(idConfig.platform, secrets);
                } else {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    addAdapter(idConfig.platform, secrets);
                }
            } else {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void instantiateAdapter(String name, String... credentials) {
        // Adapters created here are stored under their own getSourceType() rather than under name,
        // while loadedKeys gets name upper-cased.
        Class<? extends AdRequest2> adapterClass = adapterClassMap.get(name);
        if (adapterClass == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!anyEmpty(credentials)) {
            AdRequest2 adapter = null;
            // A failed reflective construction is logged and leaves adapter null, so nothing is
            // stored or recorded.
            try {
                adapter = adapterClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                AppLogger2.warn(null, adapterClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (adapter != null) {
                adapters.put(adapter.getSourceType(), adapter);
                loadedKeys.add(name.toUpperCase());
                AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapter.getClass().getSimpleName());
            }
        } else {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adapterClass.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates an adapter by its no-arg constructor, stores it under its source type and records
     * name upper-cased; construction failures are only printed.
     */
    private void createAdapter(String name, Class<? extends AdRequest2> cls) {
        AdRequest2 adapter = null;
        try {
            adapter = cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adapter != null) {
            adapters.put(adapter.getSourceType(), adapter);
            loadedKeys.add(name.toUpperCase());
        }
    }

    public List<AdRequest2> getAdapters() {
        // Returns a snapshot list; adding or removing adapters later does not change it.
        return new ArrayList<>(adapters.values());
    }

    public Set<String> getLoadedKeys() {
        // Read-only view of loadedKeys; callers cannot modify it, but it reflects later additions.
        return Collections.unmodifiableSet(loadedKeys);
    }

    public void initAdapter(final String name) {
        AdRequest2 adapter = getAdapter(name);
        // The readiness check is repeated inside the lock so two threads racing on the same name
        // do not both call init.
        if (adapter != null && !adapter.isReady()) {
            synchronized (name) {
                if (!adapter.isReady()) {
                    adapter.init(AppCore.getApplication(), AppCore.getConfig());
                }
            }
        }
    }

    public void initAll() {
        // Runs once per manager; after the first pass every later call returns immediately.
        if (initialized) return;
        for (final String key : initKeys) {
            AdRequest2 adapter = getAdapter(key);
            if (adapter != null && !adapter.isReady()) {
                synchronized (key) {
                    if (!adapter.isReady()) {
                        // Adapters that support an asynchronous callback are skipped here and are
                        // initialized with a callback in requestAd.
                        if (!adapter.isSupportAsynCallback()) {
                            adapter.init(AppCore.getApplication(), AppCore.getConfig());
                        }
                    }
                }
            }
        }
        initialized = true;
    }

    public void requestAd(final String name, final AdCallback callback) {
        AdRequest2 adapter = getAdapter(name);
        // An unknown name fails at once through the callback; placeholder adapters are in the map
        // and take the normal init path.
        if (adapter == null) {
            invokeCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!adapter.isReady()) {
            synchronized (name) {
                if (!adapter.isReady()) {
                    // The result of init arrives later through AdResultCallback and is passed to
                    // the caller's callback via dispatchResult.
                    adapter.init(AppCore.getApplication(), AppCore.getConfig(), new AdRequest2.AdResultCallback() {
                        @Override
                        public void onResult(boolean success, String errMsg) {
                            AdSourceManager.dispatchResult(AdSourceManager.this, callback, success, errMsg);
                        }
                    });
                } else {
                    // Another thread finished init while this one waited for the lock, so success
                    // is reported with an empty message.
                    invokeCallback(callback, true, "");
                }
            }
        } else {
            invokeCallback(callback, true, "");
        }
    }

    public void setPersonalized(boolean enabled) {
        if (adapters == null) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The flag is pushed to every stored adapter, placeholders included.
        for (AdRequest2 adapter : adapters.values()) {
            adapter.personalEnable(enabled);
        }
    }

    public AdRequest2 getOrCreateAdapter(String name) {
        // Falls back to a new CustomAdSource when the registry has no adapter, so the result is
        // never null; putAdapter treats that placeholder as not found.
        AdRequest2 adapter = AdapterRegistry.find(name);
        if (adapter != null) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        } else {
            AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adapter = new CustomAdSource(name);
        }
        return adapter;
    }
}
