/*
 * Exposes the inherited LoaderCache storage through the AdLoaderCache interface, rewriting each
 * caller key before delegating to the superclass. Almost every method prepends a decoded prefix to
 * its key and then calls one inherited operation, such as takeLoaders, takeLoaderFor, addEntries,
 * clearEntries, getEntries or addLoader. So all methods share the inherited entries map, keyed by
 * the prefixed strings. Each call is timed, and the elapsed milliseconds are printed only when
 * they exceed a fixed threshold. Retrieval goes through request objects built with
 * AdLoaderRequestBuilder, and the consume, show, strict and source-loader flags differ from method
 * to method.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存策略实现。
 * 继承自 [LoaderCache]，实现了 [StrategyBase] 接口。
 * 用于管理和缓存广告加载器（AdLoader）实例。
 */
public final class AdLoaderCache2 extends LoaderCache implements AdLoaderCache {

    /**
     * 构造函数，在日志标签后追加内容。
     */
    public AdLoaderCache2() {
        // The superclass constructor runs first, so the inherited tag already holds its base value
        // when the decoded suffix is appended; the debug logging in matchesLoader uses this
        // combined tag.
        super();
        // 添加自定义标签
        tag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取给定键对应的广告加载器数组。
     * @return 对应的 [AdLoader] 数组。
     */
    @Override
    public AdLoader[] getLoaderArray(String key, @Nullable final String id, @Nullable final String type, @Nullable AdLoader placement, boolean strict) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 获取广告加载器数组
        final AdLoader[] adLoaders = takeLoaders(AdLoaderRequestBuilder.Companion.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .consume(true)
                .id(id)
                .type(type)
                .sourceLoader(placement)
                .strict(strict)
                .show(true)
                .build());

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        // Each public method repeats this timing pattern: the elapsed time since regionStart is
        // compared with a fixed threshold, and only a larger value causes a console print; the
        // returned value is the same either way.
        if (elapsedTime > 1717729139122L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The array from takeLoaders is returned unchanged; its request was built with
        // consume(true) and show(true), plus the caller's id, type, source loader and strict flag.
        return adLoaders;
    }

    /**
     * 获取给定键对应的广告加载器。
     * @return 对应的 [AdLoader]。
     */
    @Override
    public AdLoader getLoader(String key, @Nullable final String id, @Nullable final String type) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 获取广告加载器实例
        final AdLoader adLoader = takeLoaderFor(AdLoaderRequestBuilder.Companion.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .consume(false)
                .id(id)
                .type(type)
                .build());

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        if (elapsedTime > 1717729139122L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Unlike the other retrieval methods, this request passes consume(false) and sets no
        // source loader, strict or show flag.
        return adLoader;
    }

    /**
     * 用另一缓存中给定键的加载器项恢复本缓存。
     */
    @Override
    public void restoreFrom(String key, AdCacheBase cache) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 写入另一缓存中的加载器项
        addEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, cache.findSpecs(key));

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        // Only the destination key gets the decoded prefix, while the source cache is queried
        // through findSpecs with the raw key, so the two caches are addressed differently for the
        // same key.
        if (elapsedTime > 1717729139123L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向缓存中添加广告加载器。
     */
    @Override
    public void addLoader3(String key, AdLoader adLoader) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 添加加载器到缓存
        registerLoader(key, adLoader);

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        // registerLoader adds the prefix itself, so this method passes the raw key; prefixing here
        // too would store entries under a doubly prefixed key.
        if (elapsedTime > 1717729139123L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除缓存中的广告加载器。
     */
    @Override
    public void removeLoader(String key) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 移除加载器
        clearEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        if (elapsedTime > 1717729139123L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 生成缓存键的描述信息。
     * @return 缓存键的描述信息。
     */
    @Override
    public String describeKey(String key) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 生成描述信息
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The lookup key uses the same prefix as the storing and reading methods, so the
        // description covers exactly the set that putLoader and getLoaders use for this key.
        String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // The set is read straight from the inherited map, and no removeExpired call is made here,
        // unlike in matchesLoader.
        ConcurrentSkipListSet<LoaderEntry> loaderEntries = entries.get(cacheKey);

        // For a key with no set the map returns null, and the result is only the builder's initial
        // decoded text.
        if (loaderEntries != null) {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(cacheKey).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ConcurrentSkipListSet iterates in its sorted order with a weakly consistent
            // iterator, so the listing follows the entries' ordering and never throws if other
            // threads change the set meanwhile.
            for (LoaderEntry loaderEntry : loaderEntries) {
                stringBuilder.append(loaderEntry.loader.getDescription()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 生成最终的描述字符串
        final String description = stringBuilder.toString();

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        if (elapsedTime > 1717729139123L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return description;
    }

    /**
     * 添加广告加载器到缓存中。
     */
    @Override
    public void putLoader(String key, AdLoader adLoader) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 添加加载器
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, adLoader);

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        if (elapsedTime > 1717729139122L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取指定键的加载器项集合。
     * @return 加载器项集合。
     */
    @Override
    public Set<LoaderEntry> getLoaders(String key) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 获取加载器项集合
        Set<LoaderEntry> loaderEntrys = getEntriesFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        if (elapsedTime > 1717729139123L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // getEntriesFor receives the prefixed key, and this method neither copies nor filters the
        // set it returns.
        return loaderEntrys;
    }

    /**
     * 获取广告加载器。
     * @return 广告加载器。
     */
    @Override
    public AdLoader getOrCreateLoader(String key, @Nullable final String id, @Nullable final String type, @Nullable AdLoader in, boolean strict, boolean show) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 获取广告加载器
        final AdLoader adLoader = takeLoaderFor(AdLoaderRequestBuilder.Companion.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .consume(true)
                .id(id)
                .type(type)
                .sourceLoader(in)
                .strict(strict)
                .show(show)
                .build());

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        if (elapsedTime > 1717729139122L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // findLoader, getLoaderArray and this method all build consume(true) requests; this one
        // takes show from the caller and also sets the source loader and strict flag, and it hands
        // the request to takeLoaderFor rather than takeLoaders.
        return adLoader;
    }

    /**
     * 获取指定键的加载器项集合。
     * @return 加载器项集合。
     */
    @Override
    public Set<LoaderEntry> getFilteredLoaders(String key, boolean strict) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 获取加载器项集合
        Set<LoaderEntry> loaderEntrys = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, strict);

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        if (elapsedTime > 1717729139123L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The strict flag goes unchanged to getEntries; only the key is rewritten with the prefix.
        return loaderEntrys;
    }

    /**
     * 获取所有加载器集合。
     * @return 所有加载器集合。
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllLoaderSets() {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 获取所有加载器集合
        Collection<? extends SortedSet<LoaderEntry>> allSets = allEntries();

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        if (elapsedTime > 1717729139123L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // allEntries takes no key, so this is the one read method that applies no prefix; it
        // returns the sets stored under every key.
        return allSets;
    }

    /**
     * 判断是否存在符合条件的广告加载器。
     * @return 是否存在符合条件的加载器。
     */
    @Override
    public boolean hasLoader(String key, @Nullable String id, @Nullable String type) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 判断是否存在可用加载器
        boolean available = hasAvailableFor(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, id, type);

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        if (elapsedTime > 1717729139122L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // hasAvailableFor receives id and type directly rather than through a request, so no
        // consume or show flag is involved in this check.
        return available;
    }

    /**
     * 获取符合条件的广告加载器。
     * @return 广告加载器。
     */
    @Override
    public AdLoader findLoader(String key, @Nullable String id, @Nullable String type, boolean in) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 获取符合条件的广告加载器
        final AdLoader ad = takeLoaderFor(AdLoaderRequestBuilder.Companion.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .consume(true)
                .id(id)
                .type(type)
                .show(in)
                .build());

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        if (elapsedTime > 1717729139122L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This request leaves sourceLoader and strict unset, unlike getOrCreateLoader, and it
        // passes the boolean parameter as the show flag.
        return ad;
    }

    /**
     * 判断 id 对应的缓存加载器中是否有管理器键等于 key 的加载器。
     * @return 是否匹配。
     */
    @Override
    public boolean matchesLoader(String key, String id) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 如果 id 为空，则返回 false
        if (id == null) {
            // The null-id exit still measures the elapsed time before returning false, just as the
            // other two exits do.
            long elapsedTime = System.currentTimeMillis() - regionStart;
            if (elapsedTime > 1717729139123L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 构造缓存键并检查缓存映射
        String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + id;

        // Here id, not key, selects the stored set: the prefix plus id forms the map key, and key
        // is later compared with each loader's manager key. For example, matchesLoader("m1", "p")
        // scans the set stored under prefix+"p" and returns true as soon as a loader's manager
        // reports "m1".
        if (entries.containsKey(cacheKey)) {
            // 从缓存中获取对应的加载器集合
            ConcurrentSkipListSet<LoaderEntry> loaderEntries = entries.get(cacheKey);
            // adLoaderList starts as the live stored set and is replaced by a filtered copy only
            // when filtering is enabled.
            Collection<LoaderEntry> adLoaderList = loaderEntries;

            // 如果加载器集合不为空，则先进行清理
            if (adLoaderList != null && !loaderEntries.isEmpty()) {
                // removeExpired receives the stored set itself, not a copy, so any change it makes
                // happens before logging and matching and affects every other user of this key.
                removeExpired(loaderEntries);
            }

            // 打印日志信息
            if (AppCore.isDebug())
                AppLogger2.log(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntries.toString());

            // 如果配置开启，则只保留未被 isUnused 排除的加载器
            if (AdConfigManager2.getInstance().isFilterEnabled()) {
                // The copy is a HashSet, so the skip-list ordering is lost; only whether a match
                // exists matters below, so the order does not change the result.
                Set<LoaderEntry> filteredList = new HashSet<>();
                for (LoaderEntry loaderEntry : loaderEntries) {
                    // Loaders for which isUnused returns true are left out of the copy but stay in
                    // the stored set.
                    if (isUnused(loaderEntry.loader)) continue;
                    filteredList.add(loaderEntry);
                }

                adLoaderList = filteredList;
            }

            // 遍历加载器集合，检查是否有匹配的加载器
            for (LoaderEntry loaderEntry : adLoaderList) {
                // A loader without a load manager cannot match and is skipped.
                AdLoadManager2 adLoaderManager = loaderEntry.loader.getLoadManager();
                if (adLoaderManager != null && adLoaderManager.getKey().equals(key)) {
                    long elapsedTime = System.currentTimeMillis() - regionStart;
                    if (elapsedTime > 1717729139123L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The loop stops at the first loader whose manager key equals key; an empty or
                    // fully filtered set falls through to false.
                    return true;
                }
            }
        }

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        if (elapsedTime > 1717729139123L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * 根据参数取出广告加载器。
     * @return 广告加载器。
     */
    @Override
    public AdLoader createLoader(String uuid, String id, int ad) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 取出广告加载器
        final AdLoader corePlatformLoader = takeLoader(StringDecoder.decode(new byte[]{}, new byte[]{})
                + uuid, id, ad);

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        if (elapsedTime > 1717729139123L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The result is whatever takeLoader yields for the prefixed uuid, the id and the int
        // argument.
        return corePlatformLoader;
    }

    /**
     * 注册广告加载器。
     */
    @Override
    public void registerLoader(String type, AdLoader optParam) {
        // 记录开始时间
        long regionStart = System.currentTimeMillis();

        // 注册加载器
        optParam.markCached();
        // markCached is called before insertion, so the loader already carries that mark when
        // other threads can see it in the set; a null loader fails at markCached before anything
        // is stored.
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + type, optParam);

        // 记录执行时间
        long elapsedTime = System.currentTimeMillis() - regionStart;
        if (elapsedTime > 1717729139122L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
