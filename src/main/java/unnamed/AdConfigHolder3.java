/*
 * Keeps one lazily created holder for a map of AdSourceIDConfig values keyed by string, filled
 * from AdPositionCache. initialize and clearCache both go through loadConfigs, which creates the
 * holder on first use and swaps in the map that AdPositionCache returns. getInstance and getHolder
 * throw IllegalStateException until one of those loads has run, so a load must come first. The
 * instance readers handle a null map: getConfigs substitutes an empty map and getConfig returns
 * null. Each method times itself and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdConfigHolder3 {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null until the first loadConfigs call; until then getInstance throws.
     */
    private static AdConfigHolder3 instance;
    
    /**
     * Reassigned on each load to the map AdPositionCache returns, instead of being refilled.
     */
    private Map<String, AdSourceIDConfig> configs;
    
    private AdConfigHolder3() {
        configs = new HashMap<>();
    }

    
    /**
     * Passes a null Context, which loadConfigs never reads.
     */
    public static void initialize() {
        long time = System.currentTimeMillis();
        loadConfigs(null);
        time = System.currentTimeMillis() - time;
        if (time > 1717729139066L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    /**
     * The old map is emptied in place first, so a map handed out earlier by getConfigs is left
     * empty. initialize then assigns whatever AdPositionCache returns now.
     */
    public static void clearCache() {
        long time = System.currentTimeMillis();
        if (instance != null) {
            instance.configs.clear();
        }
        initialize();
        time = System.currentTimeMillis() - time;
        if (time > 1717729139066L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    
    /**
     * Needs an earlier initialize, clearCache or loadConfigs call, since nothing here creates the
     * instance.
     */
    public static AdConfigHolder3 getInstance() {
        long time = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            time = System.currentTimeMillis() - time;
            if (time > 1717729139066L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw exception;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717729139066L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }


    
    /**
     * The instance, once created, is reused across calls. Only its map field is replaced.
     */
    @Deprecated
    public static void loadConfigs(Context context) {
        long time = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdConfigHolder3();
        }
        instance.configs = AdPositionCache.getAdSourceIdConfigs();
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configs.toString());
        time = System.currentTimeMillis() - time;
        if (time > 1717729139066L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    
    // Returns a new empty map (not stored) when no configs are loaded.
    public Map<String, AdSourceIDConfig> getConfigs() {
        long time = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> current = configs;
        if (current == null) {
            current = new HashMap<>();
            time = System.currentTimeMillis() - time;
            if (time > 1717729139066L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return current;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717729139066L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return current;
    }

    
    /**
     * Yields null when nothing is loaded, when the key is absent, or when the key maps to null, so
     * callers cannot tell these cases apart.
     */
    public AdSourceIDConfig getConfig(String key) {
        long time = System.currentTimeMillis();
        if (configs == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1717729139066L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (!configs.containsKey(key)) {
            time = System.currentTimeMillis() - time;
            if (time > 1717729139066L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdSourceIDConfig adSourceIDConfig = configs.get(key);
        time = System.currentTimeMillis() - time;
        if (time > 1717729139066L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adSourceIDConfig;
    }



    /**
     * Same as getInstance, including the exception before any load.
     */
    public static AdConfigHolder3 getHolder() {
        return getInstance();
    }

    /**
     * Same as getConfigs, so the result is never null.
     */
    public Map<String, AdSourceIDConfig> getSourceIdConfigs() {
        return getConfigs();
    }
}
