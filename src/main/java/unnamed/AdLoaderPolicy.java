/*
 * Keeps a static table of time limits, keyed by ad position type and then by platform, which load
 * or applyConfig rebuilds from an AdStrategyConfig2. It also keeps the elapsed-realtime moment at
 * which each loader, by loader id, started loading. getCachedValue finds a loader's limit in
 * seconds, and isCacheValid measures the time since recordLoadTime against it. hasCache, isShared,
 * isLoaderReady and canRetry are built from those two checks. A loader with no recorded start, or
 * a table that has not been loaded, never counts as valid.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoaderPolicy {

    private static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Maps loader id to SystemClock.elapsedRealtime() in milliseconds at load start. Recording
     * again for the same id overwrites the earlier time, and nothing in this class removes
     * entries.
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();

    /**
     * The outer key is the config's adPositionType string and the inner key is each
     * PlatformLimit's limitedPlatform. load clears and refills it.
     */
    private static final Map<String, Map<String, AdStrategyConfig2.PlatformLimit>> cacheMap = new HashMap<>();

    /**
     * 获取广告位类型在指定平台的缓存时间
     * @return 缓存时间（单位：秒）
     */
    public static Integer getCachedValue(AdLoader loader, boolean log) {
        long startTime = System.currentTimeMillis();
        // Checked first, so before any config is loaded every loader gets null, whatever its type
        // or platform.
        if (isCacheEmpty()) {
            if (log) {
                AppLogger2.debug(TAG, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getPositionId() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getLoaderId());
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1717729139105L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // String.valueOf turns the loader's position type into the same string form used as the
        // outer key in cacheMap.
        String positionType = String.valueOf(loader.getAdPositionType());
        String sourceType = loader.getSource().getSourceType();
        // Either bidding flag makes the loader count as bidding for the limitedBidding check
        // below.
        boolean isBidding = loader.isBidding() || loader.isMultiBidding();
        Map<String, AdStrategyConfig2.PlatformLimit> mapLimits = cacheMap.get(positionType);
        // An inner map that is present but empty is treated the same as a missing position type.
        if (mapLimits == null || mapLimits.size() == 0) {
            if (log) {
                AppLogger2.debug(TAG, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + positionType + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getPositionId() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getLoaderId());
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1717729139106L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // The loader's source type is matched against the limitedPlatform values stored by load.
        AdStrategyConfig2.PlatformLimit limit = mapLimits.get(sourceType);
        if (limit == null) {
            if (log) {
                AppLogger2.debug(TAG, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + positionType + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + sourceType + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getPositionId() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getLoaderId());
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1717729139106L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // Non-bidding loaders skip this branch and get the limit whatever limitedBidding says.
        if (!limit.limitedBidding && isBidding) {
            // 竞价广告且未开启竞价限制时返回 null
            if (log) {
                AppLogger2.debug(TAG, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + positionType + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + sourceType + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getPositionId() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getLoaderId());
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1717729139106L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        if (log) {
            AppLogger2.debug(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + positionType + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + sourceType + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + limit.limitedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + loader.getPositionId());
        }
        Integer result = limit.limitedTime;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717729139106L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }


    public static void load(AdStrategyConfig2 config) {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // Clearing before the null checks means a null config, or one without impressionLimits,
        // leaves the table empty. Every later lookup then returns null.
        cacheMap.clear();
        if (config != null && config.impressionLimits != null) {
            List<AdStrategyConfig2.PositionTypeLimit> positionTypeLimits = config.impressionLimits;
            for (AdStrategyConfig2.PositionTypeLimit pType : positionTypeLimits) {
                Map<String, AdStrategyConfig2.PlatformLimit> mapLimits = new HashMap<>();
                for (AdStrategyConfig2.PlatformLimit pLimit : pType.platformLimits) {
                    // If two limits name the same platform, the later one in the list replaces the
                    // earlier.
                    mapLimits.put(pLimit.limitedPlatform, pLimit);
                }
                AppLogger2.debug(TAG, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + pType.adPositionType);
                // If a position type appears twice in the config, its later entry replaces the
                // whole platform map of the earlier one.
                cacheMap.put(pType.adPositionType, mapLimits);
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717729139105L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 判断缓存时间配置是否为空
     */
    private static boolean isCacheEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = cacheMap.size() == 0;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717729139106L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 记录广告开始加载时间
     */
    public static void recordLoadTime(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.getLoaderId();
        // Uses the same monotonic clock that isCacheValid reads, so changes to the wall clock
        // don't affect the elapsed time.
        loadTimes.put(tag, SystemClock.elapsedRealtime());
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717729139105L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 判断缓存时间配置是否存在
     */
    public static boolean hasCache(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Passes false so that this yes/no probe writes no debug output.
        boolean result = getCachedValue(loader, false) != null;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717729139106L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 判断缓存时间是否仍在有效期内
     */
    public static boolean isCacheValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(loader.getLoaderId());
        // With no recorded start for this loader id, the cache is reported invalid before any
        // limit lookup.
        if (loadTime == null) {
            AppLogger2.debug(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + loader.getPositionId() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + loader.getAdPositionType() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1717729139105L) {
                System.out.println(cost + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        Integer sec = getCachedValue(loader, true);
        // Seconds are widened to long before multiplying by 1000, so large limits can't overflow
        // int. A missing limit gives an expiry of 0 ms, which passes only if no time has passed at
        // all.
        long expire = sec != null ? (long) sec * 1000L : 0L;
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - loadTime;
        // The boundary is inclusive. For example, with a limit of 30 the expiry is 30000 ms: 12000
        // ms elapsed is valid, 30000 is still valid and 30001 is not.
        boolean isValid = elapsed <= expire;
        String tag = StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getPositionId() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getAdPositionType() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + expire + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + isValid;
        AppLogger2.debug(TAG, tag);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1717729139105L) {
            System.out.println(cost + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return isValid;
    }

    public static void applyConfig(AdStrategyConfig2 config) {
        // Same as load; both entry points rebuild the table.
        load(config);
    }

    /** 加载器所属平台在该广告位类型上有限时配置 */
    public static boolean isShared(AdLoader loader) {
        // True exactly when getCachedValue finds a non-null limit for this loader.
        return hasCache(loader);
    }

    public static boolean isLoaderReady(AdLoader loader) {
        return isCacheValid(loader);
    }

    /** 有限时配置且已过了限时：不能再展示，需重新加载 */
    public static boolean canRetry(AdLoader loader) {
        // A loader with a limit but no recorded start also counts here, because isCacheValid
        // returns false when the start time is absent. The limit is looked up twice, once in each
        // call.
        return hasCache(loader) && !isCacheValid(loader);
    }
}
