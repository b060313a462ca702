/*
 * Wraps an AdLoader with the time it was loaded, so loaders can be ordered and aged. The load time
 * is on the SystemClock.elapsedRealtime clock and is also written onto the loader, letting
 * isUsable rebuild an entry from the loader alone. compareTo defers to comparePriority, which
 * orders same-kind bidders by price, pairs with non-zero priority by priority and weight, and
 * other pairs by price. isExpired picks a timeout from global config or the loader, then may
 * recheck against the loader's expiry minutes depending on its load manager. Each method times
 * itself on the wall clock and prints the cost above a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

public class LoaderEntry implements Comparable {

  /**
   * Every comparison and expiry check reads this loader's settings at call time, so changes to the
   * loader change how this entry sorts and ages.
   */
  public final AdLoader loader;
  /**
   * Milliseconds on the SystemClock.elapsedRealtime clock, not wall time; every age here subtracts
   * it from that same clock.
   */
  private final long loadTime;
  private boolean used;
  /**
   * Tag for AppLogger2 debug output; it ends with the loader's position id.
   */
  private final String logTag;

  private LoaderEntry(AdLoader loader, long loadTime) {
    this.loader = loader;
    this.loadTime = loadTime;
    // Stores the stamp on the loader too, so isUsable can later rebuild an equivalent entry from
    // the loader without keeping this object.
    loader.setLoadTime(loadTime);
    used = false;
    logTag = StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId();
  }

  /**
   * Stamps the entry with the current elapsedRealtime, so a new entry starts at age zero.
   */
  public static LoaderEntry create(AdLoader loader) {
    long startMillis = System.currentTimeMillis();
    LoaderEntry entry = createWithLoadTime(loader, SystemClock.elapsedRealtime());
    // Same self-timing pattern as every method in this class: the wall-clock cost is printed only
    // when it exceeds the fixed threshold.
    long costMillis = System.currentTimeMillis() - startMillis;
    if (costMillis > 1717729139129l) {
      System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return entry;
  }

  /**
   * Use when the load time is already known; it must come from elapsedRealtime, or every age
   * computed from it will be off.
   */
  public static LoaderEntry createWithLoadTime(AdLoader loader, long loadTime) {
    long startMillis = System.currentTimeMillis();
    LoaderEntry entry = new LoaderEntry(loader, loadTime);
    long costMillis = System.currentTimeMillis() - startMillis;
    if (costMillis > 1717729139129l) {
      System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return entry;
  }

  /**
   * Returns the isExpired verdict of an entry rebuilt from the loader's stored load time, so the
   * result is true only for a non-null loader with a non-zero load time whose age has reached its
   * timeout; a null loader or one with load time 0 gives false.
   */
  public static boolean isUsable(AdLoader loader) {
    long startMillis = System.currentTimeMillis();
    if (loader != null && loader.getLoadTime() != 0l) {
      boolean expired = createWithLoadTime(loader, loader.getLoadTime()).isExpired();
      long costMillis = System.currentTimeMillis() - startMillis;
      if (costMillis > 1717729139129l) {
        System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return expired;
    }
    long costMillis = System.currentTimeMillis() - startMillis;
    if (costMillis > 1717729139129l) {
      System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return false;
  }

  /**
   * Counts a loader as ready only when it is non-null and its priority is exactly 0;
   * comparePriority and isExpired both branch on this.
   */
  private boolean isLoaderReady(AdLoader loader) {
    long startMillis = System.currentTimeMillis();
    boolean ready = loader != null && loader.getPriority() == 0;
    long costMillis = System.currentTimeMillis() - startMillis;
    if (costMillis > 1717729139129l) {
      System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return ready;
  }

  /**
   * Returns the raw elapsedRealtime stamp, not an age.
   */
  public long getLoadTime() {
    long startMillis = System.currentTimeMillis();
    long time = loadTime;
    long costMillis = System.currentTimeMillis() - startMillis;
    if (costMillis > 1717729139129l) {
      System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return time;
  }

  public boolean getUsed() {
    long startMillis = System.currentTimeMillis();
    boolean isUsed = used;
    long costMillis = System.currentTimeMillis() - startMillis;
    if (costMillis > 1717729139129l) {
      System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return isUsed;
  }

  public void setUsed(boolean used) {
    long startMillis = System.currentTimeMillis();
    this.used = used;
    long costMillis = System.currentTimeMillis() - startMillis;
    if (costMillis > 1717729139129l) {
      System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Computes expiry minutes times 60,000 minus the time since load, floored at 0; e.g. 30 minutes
   * with 600,000 ms elapsed gives 1,200,000. It uses the loader's own expiry minutes, not the
   * bidCacheTime that isExpired may apply.
   */
  public long getRemainingMillis() {
    long startMillis = System.currentTimeMillis();
    long loadedMillis = SystemClock.elapsedRealtime() - loadTime;
    // The 60L and 1000L literals make the product long arithmetic.
    long remaining = Math.max(0, loader.getExpireMinutes() * 60L * 1000L - loadedMillis);
    long costMillis = System.currentTimeMillis() - startMillis;
    if (costMillis > 1717729139129l) {
      System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return remaining;
  }

  @Override
  public int compareTo(Object o) {
    long startMillis = System.currentTimeMillis();
    int result = comparePriority((LoaderEntry) o);
    long costMillis = System.currentTimeMillis() - startMillis;
    if (costMillis > 1717729139129l) {
      System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  /**
   * 比较优先级
   */
  public int comparePriority(LoaderEntry o) {
    long startMillis = System.currentTimeMillis();
    // Negative means this entry sorts first; the very same loader object compares as 0 before any
    // other rule runs.
    AdLoader other = o.loader;
    if (loader == other) {
      long costMillis = System.currentTimeMillis() - startMillis;
      if (costMillis > 1717729139129l) {
        System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return 0;
    }
    // Applies when both loaders share one bidding kind (bidding, server bidding or client
    // bidding); e.g. ecpm 12 against 8 returns -1, so the 12 sorts first. An equal load time also
    // returns -1.
    if (loader.isBidding() && other.isBidding()
      || loader.isServerBidding() && other.isServerBidding()
      || loader.isClientBidding() && other.isClientBidding()
    ) {
     // 按价格降序
        if (loader.getEcpm() > other.getEcpm()) {
          long costMillis = System.currentTimeMillis() - startMillis;
          if (costMillis > 1717729139129l) {
            System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
          return -1;
        } else if (loader.getEcpm() < other.getEcpm()) {
          long costMillis = System.currentTimeMillis() - startMillis;
          if (costMillis > 1717729139129l) {
            System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
          }
          return 1;
        }
      // 相同价格下加载时间较早的排在前面
      int result = loadTime <= o.getLoadTime() ? -1 : 1;
      long costMillis = System.currentTimeMillis() - startMillis;
      if (costMillis > 1717729139129l) {
        System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return result;
    }

    // When neither priority is 0, the lower priority value sorts first, then the lower weight,
    // then hashCode. If at least one priority is 0, the code below this block orders by ecpm
    // alone, and an equal ecpm returns -1.
    if (!isLoaderReady(loader) && !isLoaderReady(other)) {
      if (loader.getPriority() < other.getPriority()) {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717729139129l) {
          System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return -1;
      } else if (loader.getPriority() > other.getPriority()) {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717729139129l) {
          System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 1;
      }
      if (loader.getWeight() < other.getWeight()) {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717729139129l) {
          System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return -1;
      } else if (loader.getWeight() > other.getWeight()) {
        long costMillis = System.currentTimeMillis() - startMillis;
        if (costMillis > 1717729139129l) {
          System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 1;
      }
      // Last tie-break for loaders equal in priority and weight, so distinct loaders still get an
      // order unless their hash codes collide.
      int result = Integer.compare(loader.hashCode(), other.hashCode());
      long costMillis = System.currentTimeMillis() - startMillis;
      if (costMillis > 1717729139129l) {
        System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
      return result;
    }
    // 按价格降序
    int result = loader.getEcpm() >= other.getEcpm() ? -1 : 1;
    long costMillis = System.currentTimeMillis() - startMillis;
    if (costMillis > 1717729139129l) {
      System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return result;
  }

  /**
   * Age is elapsedRealtime minus loadTime, and the entry counts as expired once the age reaches
   * the chosen interval; e.g. 90,000 ms against a 1-minute interval (60,000 ms) is expired.
   */
  public boolean isExpired() {
    long startMillis = System.currentTimeMillis();
    boolean isReady = isLoaderReady(loader);
    // 就绪状态且配置开启时，使用配置中的超时分钟数
    int intervalMin;
    // Only a priority-0 loader can take bidCacheTime, and only when AdConfigManager2 allows
    // refresh and a source config is loaded.
    if (isReady && AdConfigManager2.getInstance().shouldRefresh() && AdPositionCache.loadSourceConfig() != null) {
      intervalMin = AdPositionCache.loadSourceConfig().bidCacheTime;
    } else {
      intervalMin = loader.getExpireMinutes();
    }
    // 超时判断
    long currentTimeMills = SystemClock.elapsedRealtime();
    long loadedMills = currentTimeMills - loadTime;
    // TimeUnit converts minutes to milliseconds; an interval of 0 marks any entry with
    // non-negative age as expired.
    boolean expired = loadedMills >= TimeUnit.MINUTES.toMillis(intervalMin);

    AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSourceId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[] {}, new byte[] {}) + isReady + StringDecoder.decode(new byte[] {}, new byte[] {}) + loadedMills / 1000L + StringDecoder.decode(new byte[] {}, new byte[] {}) + intervalMin + StringDecoder.decode(new byte[] {}, new byte[] {}));

    AdLoadManager2 manager = loader.getLoadManager();
    // A priority-0 loader already past its interval gets a second check: if the expiry switch is
    // on, the verdict is recomputed against the loader's own expiry minutes, which can reverse it;
    // e.g. age 90,000 ms with 5 expiry minutes (300,000 ms) becomes not expired.
    if (expired && isReady) {
      // With no load manager, or one in any listed mode, only the shared load manager's switch
      // counts, and a missing shared manager means off. Otherwise the shared manager is preferred
      // and the loader's own manager is the fallback.
      boolean isExpiredInPlayTheme = manager == null || manager.isPreloadMode() || manager.isCacheMode() || manager.isRenderPoolMode() || manager.isHighPriorityMode() || manager.isBackgroundMode() || manager.isWidgetMode();
      boolean isExpiredInWidget;
      if (isExpiredInPlayTheme) {
        isExpiredInWidget = loader.getSharedLoadManager() != null ? loader.getSharedLoadManager().isExpireEnabled(loader) : false;
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + isExpiredInWidget);
      } else {
        AdLoadManager2 loadManager = loader.getSharedLoadManager() != null ? loader.getSharedLoadManager() : loader.getLoadManager();
        boolean openSwitch = loadManager != null && loadManager.isExpireEnabled(loader);
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + openSwitch);
        isExpiredInWidget = openSwitch;
      }

      // Switch on: expiry is judged by getExpireMinutes instead of intervalMin. Switch off: the
      // first verdict stands.
      if (isExpiredInWidget) {
        int widgetOverTime = loader.getExpireMinutes();
        expired = loadedMills >= TimeUnit.MINUTES.toMillis(widgetOverTime);
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSourceId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + widgetOverTime + StringDecoder.decode(new byte[] {}, new byte[] {}) + expired);
      } else {
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSourceId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + intervalMin + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }

    } else if (expired) {
      // Loaders whose priority is not 0 keep the first verdict; this branch only logs it.
      AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSourceId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + intervalMin + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    long costMillis = System.currentTimeMillis() - startMillis;
    if (costMillis > 1717729139129l) {
      System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return expired;
  }

  /**
   * Builds a one-line summary of name, priority, weight, source id, source type, ecpm and the load
   * manager's description, with an empty string when there is no manager; a null getAdSource()
   * throws NullPointerException here.
   */
  @Override
  public String toString() {
    long startMillis = System.currentTimeMillis();
    String text = StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPriority() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getWeight() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSourceId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getEcpm() + '}' + StringDecoder.decode(new byte[] {}, new byte[] {}) + (loader.getLoadManager() == null ? "" : loader.getLoadManager().getDescription()) + StringDecoder.decode(new byte[] {}, new byte[] {});
    long costMillis = System.currentTimeMillis() - startMillis;
    if (costMillis > 1717729139129l) {
      System.out.println(costMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return text;
  }
}
