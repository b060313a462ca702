/*
 * Wraps an AdLoader so that sorted collections order loaders by AdLoaderComparator, then by
 * priority, then by identity hash.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 排序集合里的加载器：价格高的在前，同价按优先级，再按先后
 */
public class SortedLoader implements Comparable<SortedLoader> {
    private static final AdLoaderComparator PRICE_ORDER = new AdLoaderComparator();
    public final AdLoader loader;

    public SortedLoader(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(SortedLoader other) {
        // Wrappers around the same loader compare equal, so a sorted set keeps only one of them.
        if (other == this || other.loader == loader) {
            return 0;
        }
        int result = PRICE_ORDER.compare(loader, other.loader);
        if (result == 0) {
            // The arguments are reversed so that the higher priority sorts first.
            result = Integer.compare(other.loader.getPriority(), loader.getPriority());
        }
        if (result == 0) {
            // The last tie-break uses identity hashes, which gives an arbitrary but stable order
            // within one run.
            result = Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
        }
        return result;
    }
}
