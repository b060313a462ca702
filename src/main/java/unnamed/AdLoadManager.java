/*
 * Ad loader cache built on LoaderCache that serves the AdLoaderProvider calls by handing each one
 * to a LoaderCache helper, with a wall-clock timer around every overridden method. The one method
 * with its own logic, pruneLoaders, reads the entries an AdCacheBase holds for a key, drops
 * expired loaders, moves available loaders priced at or above the configured bid floor into the
 * shared default strategy, and adds what remains to this cache under the same key. The lookup
 * methods build an AdLoaderRequestBuilder request and pass it to takeLoaders or takeLoaderFor. The
 * flags each one sets with withFilter and withExpired are the main difference between getLoaders,
 * findLoader and getOrCreateLoader.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoadManager extends LoaderCache implements AdLoaderProvider {

  /**
   * Appends a decoded suffix to the inherited tag, which this instance uses as the prefix of its
   * log messages.
   */
  public AdLoadManager() {
    this.tag += StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  public AdLoadManager(String tag) {
    super(tag);
  }

  /**
   * Same as the tag constructor, but also sets the inherited paused flag once super(tag) has
   * returned.
   */
  public AdLoadManager(String tag, boolean paused) {
    super(tag);
    this.paused = paused;
  }

  /**
   * 清理缓存
   */
  @Override
  public void pruneLoaders(String cacheKey, AdCacheBase cacheBase) {
    // The elapsed milliseconds are printed only when they exceed the fixed constant. The same
    // timing wrapper surrounds every overridden method in this class.
    long startTime = System.currentTimeMillis();

    // Entries come from the external cache base. A null or empty result skips everything else and
    // only logs the key at info level.
    Set<LoaderEntry> localSet = cacheBase.findSpecs(cacheKey);
    if (localSet != null && !localSet.isEmpty()) {
      Set<LoaderEntry> filterSet = new HashSet<>();
      // Pruning runs only when the config switch is on and a bid floor is configured. In every
      // other case the entries are added unchanged at the end.
      if (AdConfigManager2.isSwitchOn()) {
        Double bidFloor = AdConfigManager2.getBidFloor();
        if (bidFloor != null) {
          AppLogger2.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bidFloor);
          // Example with a floor of 1.5: expired A and available B at 2.0 go into filterSet, while
          // available C at 1.0 and unavailable D stay, so C and D are what gets added.
          for (LoaderEntry entry : localSet) {
            AdLoader adLoader = entry.loader;
            // Expiry is checked first, so an expired loader is dropped even if its price clears
            // the floor, and it is never registered.
            if (adLoader.isExpired()) {
              filterSet.add(entry);
              continue;
            }
            String id = adLoader.getLoaderId();
            if (adLoader.isAvailable()
                && adLoader.getPrice() >= bidFloor) {
              AppLogger2.debug(tag,
                  adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                      + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{})
                      + bidFloor);
              // A loader that clears the floor is registered in the shared default strategy under
              // its loader id, then queued for removal from this key's set.
              LoaderCache.defaultStrategy().registerLoader(id, entry.loader);
              filterSet.add(entry);
            } else if (!adLoader.isAvailable()) {
              AppLogger2.debug(this.tag,
                  StringDecoder.decode(new byte[]{}, new byte[]{})
                      + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                      + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
          }

          if (!filterSet.isEmpty()) {
            // removeAll is tried first. If it reports no change, each filtered entry is removed
            // one at a time.
            if (!localSet.removeAll(filterSet)) {
              Iterator<?> iterator = filterSet.iterator();
              while (iterator.hasNext()){
                localSet.remove(iterator.next());
              }
            }
          }

          AppLogger2.debug(this.tag,
              StringDecoder.decode(new byte[]{}, new byte[]{})
                  + localSet.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
          AppLogger2.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      } else {
        AppLogger2.debug(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // Whatever is left in localSet, pruned or not, is added to this cache under the same key.
      addEntries(cacheKey, localSet);
    } else {
      AppLogger2.info(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void registerLoader(String key, AdLoader loader) {
    long startTime = System.currentTimeMillis();
    this.storeLoader(key, loader);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public AdLoader[] getLoaders(String key, @Nullable AdLoader loader, boolean shouldSort) {
    long startTime = System.currentTimeMillis();
    AdLoader[] loaders = this.takeLoaders(
        AdLoaderRequestBuilder.Builder.forKey(key).withExisting(true).withTag(null)
            .withLoaderType(null).withLoader(loader).withFilter(shouldSort).withExpired(true)
            .build());
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return loaders;
  }

  @Override
  public AdLoader getLoader(String key) {
    long startTime = System.currentTimeMillis();
    AdLoader loader = this.getOrCreateLoader(key, null, false, false);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return loader;
  }

  @Override
  public AdLoader findLoader(String key, boolean shouldSort) {
    long startTime = System.currentTimeMillis();
    AdLoader loader = this.takeLoaderFor(
        AdLoaderRequestBuilder.Builder.forKey(key).withExisting(true).withLoader(null)
            .withFilter(false).withExpired(shouldSort).build());
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return loader;
  }

  @Override
  public boolean containsLoader(String key) {
    long startTime = System.currentTimeMillis();
    boolean ret = this.hasLoaders(key);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
  }

  @Override
  public Set<LoaderEntry> getLoaderSet(String key) {
    long startTime = System.currentTimeMillis();
    Set<LoaderEntry> entries = this.getEntriesFor(key);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return entries;
  }

  @Override
  public Set<LoaderEntry> getFilteredLoaderSet(String key, boolean shouldSort) {
    long startTime = System.currentTimeMillis();
    Set<LoaderEntry> entries = this.getEntries(key, shouldSort);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return entries;
  }

  @Override
  public Collection<? extends SortedSet<LoaderEntry>> getAllLoaderSets() {
    long startTime = System.currentTimeMillis();
    Collection allSets = this.allEntries();
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return allSets;
  }

  @Override
  public void removeLoaders(String key) {
    long startTime = System.currentTimeMillis();
    this.clearEntries(key);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void storeLoader(String key, AdLoader loader) {
    long startTime = System.currentTimeMillis();
    this.addLoader(key, loader);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void removeExpired(ConcurrentSkipListSet<LoaderEntry> expired) {
    long startTime = System.currentTimeMillis();
    // super is required here. Calling removeExpired without it would re-enter this override and
    // recurse until the stack overflows.
    super.removeExpired(expired);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void addLoader2(String key, AdLoader loader) {
    long startTime = System.currentTimeMillis();
    this.removeLoader(key, loader);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public AdLoader getOrCreateLoader(String key, @Nullable AdLoader loader, boolean option, boolean defaultValue) {
    long startTime = System.currentTimeMillis();
    AdLoader adLoader = this.takeLoaderFor(
        AdLoaderRequestBuilder.Builder.forKey(key).withExisting(true).withLoader(loader)
            .withFilter(option).withExpired(defaultValue).build());
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adLoader;
  }

  @Override
  public AdLoader createLoader(String key, String preStrategy, int strategyType) {
    long startTime = System.currentTimeMillis();
    AdLoader loader = this.takeLoader(key, preStrategy, strategyType);
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1717729139121L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return loader;
  }
}
