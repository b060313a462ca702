/*
 * Decides, per ad placement, whether ads are allowed and which position settings apply, based on a
 * position config that PresetStrategyLoader loads in the background. init installs an empty
 * AdConfigData and schedules the load. Queries then map a placement id to a position type, trying
 * the cached bean first and then the loaded config's id lists, and check that type against the
 * loaded config. resolveAdState adds a gate for position type 5 that depends on AdConfigManager2's
 * pending-refresh state and on an MMKV flag that markShown sets. When nothing applies, the result
 * is a PositionConfigHolder with presetCacheEnabled false.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdConfigManager implements AdConfigSource {

    public static final boolean DEBUG = false;

    private static AdConfigSource instance;

    public static final String DEFAULT_CONFIG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile because init's background task replaces this while other threads may be reading it.
     * It is null until init runs, so each reader checks for null and for the loaded flag before
     * scanning positionConfigs.
     */
    private volatile AdConfigData positionConfig;

    private final PresetStrategyLoader configLoader = new PresetStrategyLoader();

    /**
     * MMKV key for the boolean that markShown sets for position 5; isNewUserPending reads it.
     */
    private static final String SHOWN_FLAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * True only when AdConfigManager2 reports a pending refresh and the shown flag has not been
     * written. A missing key reads as false, so a fresh store counts as not yet shown.
     */
    private boolean isNewUserPending(String placementId) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean shown = mmkv.getBoolean(SHOWN_FLAG_KEY, false);
        boolean pending = AdConfigManager2.getInstance().isPendingRefresh() && !shown;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pending;
    }

    /**
     * Lazily creates the shared instance with a plain null check; later calls return whatever
     * instance the first call created.
     */
    public static AdConfigSource getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdConfigManager();
        }
        AdConfigSource source = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @NonNull
    @Override
    public PositionConfigHolder getAdState(String placementId, int position) {
        long startTime = System.currentTimeMillis();
        // A position of 0 means the type is looked up from the placement id. For example, position
        // 0 for a placement listed under type 3 gives 3, while position 4 is used as given.
        int positionType = position != 0 ? position : resolvePositionType(placementId);

        // If the type is allowed, the matching entry is converted with toHolder(true); otherwise a
        // bare holder with presetCacheEnabled false is returned, so the result is never null.
        if (isPositionAllowed(positionType)) {
            AdConfigData.AdPositionConfig config = findPositionConfig(positionType);
            PositionConfigHolder holder = config.toHolder(true);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138940L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }

        PositionConfigHolder holder = new PositionConfigHolder();
        holder.presetCacheEnabled = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    /**
     * Checks the per-placement cache first. Only if it has no bean does it scan the loaded config,
     * returning the type of the first entry whose id list contains the placement id; entries with
     * no list are skipped. Returns 0 when neither source knows the id or the config is not loaded
     * yet.
     */
    private int resolvePositionType(String placementId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean cached = AdPositionCache.loadPositionConfig(placementId);
        if (cached != null) {
            int positionType = cached.getAdPositionType();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138941L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionType;
        }

        if (positionConfig != null && positionConfig.loaded) {
            for (AdConfigData.AdPositionConfig posConf : positionConfig.positionConfigs) {
                if (posConf.positionIdList != null) {
                    for (String id : posConf.positionIdList) {
                        if (id.equals(placementId)) {
                            int positionType = posConf.positionType;
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729138941L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return positionType;
                        }
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    private boolean isPositionEnabled(int positionType) {
        long startTime = System.currentTimeMillis();
        boolean enabled = positionConfig != null && positionConfig.loaded && isPositionAllowed(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Runs on a background thread started by init. The single volatile write publishes the
     * loader's result to all readers, replacing the placeholder.
     */
    private void loadConfig(Context context, long startTime) {
        long loadStart = System.currentTimeMillis();
        positionConfig = configLoader.load(context);
        long elapsed = System.currentTimeMillis() - loadStart;
        if (elapsed > 1717729138941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first entry whose positionType matches. If nothing matches or the config is not
     * loaded, it returns a fresh default AdPositionConfig instead of null, so callers can call
     * toHolder directly.
     */
    private AdConfigData.AdPositionConfig findPositionConfig(int positionType) {
        long startTime = System.currentTimeMillis();
        AdConfigData.AdPositionConfig result = null;

        if (positionConfig != null && positionConfig.loaded) {
            for (AdConfigData.AdPositionConfig posConf : positionConfig.positionConfigs) {
                if (positionType == posConf.positionType) {
                    result = posConf;
                    break;
                }
            }
        }

        if (result == null) {
            result = new AdConfigData.AdPositionConfig();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Refuses every position while the SDK check reports ready and ConfigManager is enabled.
     * Otherwise a type is allowed only if the loaded config has an entry for it, so an unresolved
     * type 0 passes only when a type 0 entry exists.
     */
    private boolean isPositionAllowed(int positionType) {
        long startTime = System.currentTimeMillis();
        if (AdSdkInitCheck.isReady() && ConfigManager.getInstance().isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138940L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (positionConfig != null && positionConfig.loaded) {
            for (AdConfigData.AdPositionConfig aConfig : positionConfig.positionConfigs) {
                if (positionType == aConfig.positionType) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729138940L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void markShown(String placementId, int position) {
        long startTime = System.currentTimeMillis();
        // Only position 5 records the flag. Once it is written, isNewUserPending returns false, so
        // resolveAdState stops enabling type-5 placements.
        if (position == 5) {
            MMKV mmkv = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mmkv.putBoolean(SHOWN_FLAG_KEY, true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public PositionConfigHolder resolveAdState(String placementId, boolean enabled) {
        long startTime = System.currentTimeMillis();
        PositionConfigHolder holder = new PositionConfigHolder();
        holder.presetCacheEnabled = false;
        if (!enabled) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138940L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holder;
        }

        // Enabling needs all three: the placement resolves to type 5, a refresh is pending and the
        // flag is unset, and the loaded config allows the type. Example: a configured type-5
        // placement with a pending refresh and no flag gets toHolder(true); the same call after
        // markShown(id, 5) returns the disabled holder.
        int positionType = resolvePositionType(placementId);
        boolean isNewUserScene = positionType == 5;
        boolean isPendingRefresh = isNewUserPending(placementId);
        boolean isConfigured = isPositionEnabled(positionType);
        boolean shouldEnable = isNewUserScene && isPendingRefresh && isConfigured;
        if (shouldEnable) {
            AdConfigData.AdPositionConfig config = findPositionConfig(positionType);
            holder = config.toHolder(true);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holder;
    }

    @Override
    public boolean shouldShowAd(String placementId) {
        long startTime = System.currentTimeMillis();
        int positionType = resolvePositionType(placementId);
        boolean show = isPositionEnabled(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return show;
    }

    /**
     * Installs an empty AdConfigData at once so readers never see null afterwards, then schedules
     * loadConfig on a background thread with no delay. Calling it again swaps in a new empty
     * config until that load finishes.
     */
    @Override
    public void init(Context context) {
        long startTime = System.currentTimeMillis();
        long loadStartTime = System.currentTimeMillis();
        positionConfig = new AdConfigData();
        ThreadUtils3.postDelayedOnBackground(() -> loadConfig(context, loadStartTime), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138940L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
