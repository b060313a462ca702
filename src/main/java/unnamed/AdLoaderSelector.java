/*
 * Chooses which cached ad loader should serve an ad position. It draws on four LoaderCache sources
 * (policy, request factory, settings, strategy), and each source is gated by its own check: the
 * position config's cache flag, AdPoolLoader, BottomAdPoolManager and AdConfigManager2.
 * collectAdItems lists every entry from the allowed sources as AdSnapshot objects sorted by
 * TimingComparator. selectAd, and loadAd which calls it, takes one loader per allowed source and
 * keeps the highest priced one. It returns that loader only if it beats the current loader on
 * price, or on getPriorityRank when prices tie. collectLoaders applies the same rules to whole
 * arrays ordered by SortedLoader and returns a chosen loader plus a second candidate.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stateless: every member is static and no field is declared, so each call looks up the position
 * config and the caches itself.
 */
public class AdLoaderSelector {

    /**
     * Returns a new list, empty when every source is switched off or holds nothing.
     */
    public static List<AdSnapshot> collectAdItems(@NonNull String adPositionId, int adType) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean configBean = AdPositionCache.getPositionConfig(adPositionId);
        // The policy source is keyed by the config's VAdPosId when a config exists and that id is
        // non-empty, otherwise by the raw position id, so a position without config still gets a
        // key. The other three sources are keyed by the ad type as text, e.g. adType 3 gives "3".
        String adPIDOrVAppID = configBean != null ? configBean.getVAdPosId() : null;
        if (TextUtils.isEmpty(adPIDOrVAppID)) {
            adPIDOrVAppID = adPositionId;
        }
        String adKey = String.valueOf(adType);

        List<AdSnapshot> list = new ArrayList<>();
        // Each flag gates one source below; a null configBean switches off only the policy source
        // here, while the other two checks receive it unchanged.
        boolean allowPoolLoader = AdPoolLoader.getShared().isAllowedForPosition(adPositionId, configBean);
        boolean allowStrategyLoader = AdConfigManager2.isSwitchOn();
        boolean allowPolicyLoader = (configBean != null && configBean.isEnableCache());
        boolean allowCacheLoader = BottomAdPoolManager.getInstance().isPositionAllowed(adPositionId, configBean);

        // Every source is queried with true as the second argument; a null or empty set returned
        // adds nothing, as addItems shows.
        if (allowPolicyLoader) {
            addItems(list, LoaderCache.defaultPolicy().findSpecsOrCreate(adPIDOrVAppID, true));
        }
        if (allowPoolLoader) {
            addItems(list, LoaderCache.defaultRequestFactory().findSpecsOrCreate(adKey, true));
        }
        if (allowCacheLoader) {
            addItems(list, LoaderCache.defaultSettings().findSpecsOrCreate(adKey, true));
        }
        if (allowStrategyLoader) {
            addItems(list, LoaderCache.defaultStrategy().findSpecsOrCreate(adKey, true));
        }
        // Sorting happens after all sources are merged, so TimingComparator orders entries across
        // sources. Collections.sort is stable, so entries it judges equal keep insertion order:
        // policy, request factory, settings, strategy.
        Collections.sort(list, new TimingComparator());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Wraps each entry's loader in an AdSnapshot and appends it in the set's iteration order; a
     * null or empty set leaves the list untouched.
     */
    private static void addItems(List<AdSnapshot> list, Set<LoaderEntry> set) {
        long startTime = System.currentTimeMillis();
        if (null == set || set.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139116L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (LoaderEntry entry : set) {
            list.add(new AdSnapshot(entry.loader));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whichever loader has the larger getPrice, treating null as absent: one null yields
     * the other, both null yield null, and a tie yields loader1. Because selectAd nests these
     * calls, ties resolve toward the outer argument, e.g. policy at 2.5 against factory at 2.5
     * picks policy.
     */
    private static AdLoader pickHigherPrice(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        if (null == loader2) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139116L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        } else if (null == loader1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139116L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        } else if (loader1.getPrice() >= loader2.getPrice()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139116L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader1;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139116L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }
    }

    /**
     * Non-fallback selection: passing fromFallback false means an accepted winner is marked used.
     * Returns null when the current loader should stay.
     */
    public static AdLoader loadAd(String adPositionId, AdLoadManager2 loadManager,
                                  AdLoader currentAdLoader, boolean lastAdIsCache) {
        long startTime = System.currentTimeMillis();
        AdLoader selected = selectAd(adPositionId, loadManager, currentAdLoader, lastAdIsCache, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    /**
     * Skips a null array and null elements, so a source that returned nothing or a partly filled
     * array adds no empty wrappers. When the collection is a TreeSet, a wrapper that compares
     * equal to one already present is not added.
     */
    private static void addLoaders1(Collection<SortedLoader> list, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader adLoader : loaders) {
                if (adLoader != null) {
                    list.add(new SortedLoader(adLoader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike selectAd, this returns a two-slot array that is never null. Slot 0 holds the loader
     * to switch to, or null to keep currentAdLoader. Slot 1 holds a second candidate: the entry
     * after the first in SortedLoader order, or the rejected top candidate when it is priced below
     * the current loader.
     */
    public static AdLoader[] collectLoaders(String adPositionId, AdLoadManager2 loadManager,
                                            AdLoader currentAdLoader, boolean lastAdIsCache, boolean fromFallback) {
        long startTime = System.currentTimeMillis();
        // -1 stands for no current loader, so any candidate priced at 0 or more passes the price
        // test below.
        double selectedPrice = (null != currentAdLoader) ? currentAdLoader.getPrice() : -1;
        PositionConfigBean configBean = AdPositionCache.getPositionConfig(adPositionId);
        String policyKey = loadManager.getKey();
        String factoryKey = loadManager.getLoadCountText();
        // Keys are paired with sources exactly as in selectAd: getRequestCount goes to the
        // strategy source and describeCount to the settings source.
        String cacheKey = loadManager.getRequestCount();
        String strategyKey = loadManager.describeCount();
        String tag = loadManager.getCurrentTag();

        AdLoader[] result = new AdLoader[2];
        AdLoader[] loadersInCacheFactory = null;
        boolean allowLoadCacheLoader = AdPoolLoader.getShared().isAllowedForPosition(adPositionId,
                configBean);
        if (allowLoadCacheLoader) {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadersInCacheFactory = LoaderCache.defaultRequestFactory().loadAdLoaders(factoryKey, currentAdLoader, lastAdIsCache);
            // Only slot 0 of each returned array is inspected here; every non-null slot is merged
            // later by addLoaders1.
            if (loadersInCacheFactory != null && loadersInCacheFactory[0] != null) {
                AdLoader loaderInCacheFactory = loadersInCacheFactory[0];
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInCacheFactory.getSourceName());
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInCacheFactory.getPrice());
            } else {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] loadersInStrategy = null;
        boolean allowLoadStrategyLoader = AdConfigManager2.isSwitchOn();
        if (allowLoadStrategyLoader) {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadersInStrategy = LoaderCache.defaultStrategy().getLoaderArray(cacheKey, adPositionId, loadManager.getSlotName(),
                    currentAdLoader, lastAdIsCache);
            if (null != loadersInStrategy && null != loadersInStrategy[0]) {
                AdLoader loaderInStrategy = loadersInStrategy[0];
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInStrategy.getSourceName());
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInStrategy.getPrice());
            } else {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] loadersInPolicy = null;
        if (null != configBean && configBean.isEnableCache()) {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadersInPolicy = LoaderCache.defaultPolicy().getLoaders(policyKey, currentAdLoader,
                    lastAdIsCache);
            if (null != loadersInPolicy && null != loadersInPolicy[0]) {
                AdLoader loaderInPolicy = loadersInPolicy[0];
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInPolicy.getSourceName());
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInPolicy.getPrice());
            } else {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader[] loadersInCache = null;
        boolean allowCacheLoader = BottomAdPoolManager.getInstance().isPositionAllowed(adPositionId, configBean);
        if (allowCacheLoader) {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadersInCache = LoaderCache.defaultSettings().takeLoaders(strategyKey,
                    currentAdLoader, lastAdIsCache);
            if (loadersInCache != null && loadersInCache[0] != null) {
                AdLoader loaderInCache = loadersInCache[0];
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInCache.getSourceName());
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInCache.getPrice());
            } else {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The TreeSet orders wrappers by SortedLoader's own comparison. The order in which the
        // four sources are added matters only for wrappers that compare equal, where the first one
        // added is kept.
        NavigableSet<SortedLoader> sortedLoaders = new TreeSet<>();
        addLoaders1(sortedLoaders, loadersInPolicy);
        addLoaders1(sortedLoaders, loadersInCacheFactory);
        addLoaders1(sortedLoaders, loadersInCache);
        addLoaders1(sortedLoaders, loadersInStrategy);

        // The candidate is taken before currentAdLoader joins the set, so ordering alone can never
        // make the current loader the candidate. It can still match below if a source returned
        // that same object.
        SortedLoader higherLoader1 = !sortedLoaders.isEmpty() ? sortedLoaders.first() : null;
        AdLoader higherLoader = higherLoader1 != null ? higherLoader1.loader : null;

        // Adding the current loader now lets it fill the second slot: higher() returns the element
        // right after the candidate, which may be currentAdLoader or the next cached loader. If
        // currentAdLoader sorts ahead of the candidate, it does not change what higher() returns.
        addLoaders1(sortedLoaders, currentAdLoader);
        SortedLoader lowerLoader1 = (higherLoader1 != null && sortedLoaders.size() > 0) ? sortedLoaders.higher(higherLoader1) : null;
        AdLoader lowerLoader = lowerLoader1 != null ? lowerLoader1.loader : null;
        // Slot 0 starts null, meaning keep the current loader; it is filled only on the final
        // accept path.
        result[0] = null;
        result[1] = lowerLoader;

        if (higherLoader != null) {
            // The candidate is the very object already in use, so there is nothing to switch, but
            // the second candidate is still returned.
            if (higherLoader == currentAdLoader) {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139116L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            double adPrice = higherLoader.getPrice();
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + higherLoader.getDescription()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + higherLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice);
            // When the last ad came from cache and AdLoaderPolicy reports the current loader
            // ready, the price and rank checks are skipped and the candidate is accepted even if
            // it is cheaper.
            if (lastAdIsCache && currentAdLoader != null && AdLoaderPolicy.isLoaderReady(currentAdLoader)) {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice);
            } else {
                // Cheaper candidate, e.g. 1.2 against a current 1.5: keep the current loader and
                // hand the candidate back in slot 1 in place of the entry found by higher().
                if (adPrice < selectedPrice) {
                    AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result[1] = higherLoader;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139116L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                } else if (adPrice == selectedPrice) {
                    int rank1 = getPriorityRank(higherLoader);
                    int rank2 = getPriorityRank(currentAdLoader);
                    // With currentAdLoader null its rank is -1, below the 6 to 10 of any real
                    // loader, so this branch, which reads currentAdLoader.getSourceName, is not
                    // reached.
                    if (rank2 >= rank1) {
                        AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + higherLoader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139116L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }
            }
            // Fallback lookups leave the candidate unmarked; every other accepted candidate gets
            // markUsed before being returned in slot 0.
            if (!fromFallback) {
                higherLoader.markUsed();
            }
            result[0] = higherLoader;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139116L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 出价相同时用于比较的优先级，loader 为空时返回 -1
     */
    private static int getPriorityRank(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (null == loader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139116L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        // Ranks are checked in this order: a loader with an error gets 10; a fill from none of
        // bottom, policy or strategy gets 9; bottom gets 8; policy gets 7; strategy gets 6. A
        // loader with several flags set takes the first match, e.g. bottom and strategy both true
        // gives 8.
        boolean fillFromBottom = loader.isFillFromBottom();
        boolean fillFromPolicy = loader.isFillFromPolicy();
        boolean fillFromStrategy = loader.isFillFromStrategy();
        boolean hasNoError = loader.hasNoError();
        boolean curFill = hasNoError && !fillFromBottom && !fillFromPolicy && !fillFromStrategy;
        // Callers compare current rank >= candidate rank, so a current loader with an error (10)
        // is never replaced on a price tie, and a strategy candidate (6) never replaces a plain
        // fill (9).
        int rank = 0;
        if (!loader.hasNoError()) {
            rank = 10;
        } else if (curFill) {
            rank = 9;
        } else if (fillFromBottom) {
            rank = 8;
        } else if (fillFromPolicy) {
            rank = 7;
        } else if (fillFromStrategy) {
            rank = 6;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    /**
     * Returns the loader to switch to, or null to keep currentAdLoader. It also returns null when
     * no allowed source yields a loader.
     */
    public static AdLoader selectAd(String adPositionId, AdLoadManager2 loadManager,
                                    AdLoader currentAdLoader, boolean lastAdIsCache, boolean fromFallback) {
        long startTime = System.currentTimeMillis();
        // -1 means there is no current loader; then any candidate priced 0 or more wins the price
        // test, e.g. 0.8 > -1.
        double selectedPrice = (null != currentAdLoader) ? currentAdLoader.getPrice() : -1;

        PositionConfigBean configBean = AdPositionCache.getPositionConfig(adPositionId);
        String policyKey = loadManager.getKey();
        String factoryKey = loadManager.getLoadCountText();
        String cacheKey = loadManager.getRequestCount();
        String strategyKey = loadManager.describeCount();
        String tag = loadManager.getCurrentTag();
        AdLoader loaderInCacheFactory = null;
        boolean allowLoadCacheLoader = AdPoolLoader.getShared().isAllowedForPosition(adPositionId,
                configBean);
        if (allowLoadCacheLoader) {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each source returns at most one loader here, in contrast to the arrays used by
            // collectLoaders; a null result just leaves that source out of the price comparison.
            loaderInCacheFactory = LoaderCache.defaultRequestFactory().loadOrCreateLoader(factoryKey, currentAdLoader, lastAdIsCache, true);
            if (loaderInCacheFactory != null) {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInCacheFactory.getSourceName());
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInCacheFactory.getPrice());
            } else {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader loaderInStrategy = null;
        boolean allowLoadStrategyLoader = AdConfigManager2.isSwitchOn();
        if (allowLoadStrategyLoader) {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderInStrategy = LoaderCache.defaultStrategy().getOrCreateLoader(cacheKey, adPositionId, loadManager.getSlotName(),
                    currentAdLoader, lastAdIsCache, true);
            if (null != loaderInStrategy) {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInStrategy.getSourceName());
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInStrategy.getPrice());
            } else {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader loaderInPolicy = null;
        if (null != configBean && configBean.isEnableCache()) {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderInPolicy = LoaderCache.defaultPolicy().getOrCreateLoader(policyKey, currentAdLoader,
                    lastAdIsCache, true);
            if (null != loaderInPolicy) {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInPolicy.getSourceName());
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInPolicy.getPrice());
            } else {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader loaderInCache = null;
        boolean allowCacheLoader = BottomAdPoolManager.getInstance().isPositionAllowed(adPositionId, configBean);
        if (allowCacheLoader) {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The settings source is reached through putLoader with the describeCount key, and its
            // result is compared like the other sources' candidates.
            loaderInCache = LoaderCache.defaultSettings().putLoader(strategyKey,
                    currentAdLoader, lastAdIsCache);
            if (loaderInCache != null) {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInCache.getSourceName());
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInCache.getPrice());
            } else {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 得到最贵的广告出价
        AdLoader higherLoader = pickHigherPrice(loaderInPolicy, pickHigherPrice(loaderInCacheFactory,
                pickHigherPrice(loaderInCache, loaderInStrategy)));
        // The nesting makes ties resolve in this order: policy, then request factory, then
        // settings, then strategy. Null means every allowed source came back empty.
        if (higherLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139116L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The best cached loader is the one already in use, so returning null keeps it.
        if (higherLoader == currentAdLoader) {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139116L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        double adPrice = higherLoader.getPrice();
        AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + higherLoader.getDescription()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + higherLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice);
        // When the last ad came from cache and the current loader is ready, the candidate is
        // accepted without any price or rank comparison.
        if (lastAdIsCache && currentAdLoader != null && AdLoaderPolicy.isLoaderReady(currentAdLoader)) {
            AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice);
        } else {
            // Cheaper than the current loader, e.g. 1.0 against 1.4: keep the current loader.
            // Unlike collectLoaders, the rejected candidate is not reported back.
            if (adPrice < selectedPrice) {
                AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedPrice
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139116L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else if (adPrice == selectedPrice) {
                int rank1 = getPriorityRank(higherLoader);
                int rank2 = getPriorityRank(currentAdLoader);
                // An equal or higher rank keeps the current loader; a null current ranks -1 and so
                // never blocks the candidate here.
                if (rank2 >= rank1) {
                    AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + higherLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdLoader.getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139116L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
        }
        // Only non-fallback selections mark the winner used, matching collectLoaders.
        if (!fromFallback) {
            higherLoader.markUsed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139116L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when the candidate beat the current loader on price or rank, or when the
        // cached-and-ready rule skipped the comparison.
        return higherLoader;
    }
}
