/*
 * Wraps an AdLoader so a list of them can be sorted by the loader's priority, highest first;
 * compareTo casts its argument and delegates to compareLoaders.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SortableAdLoader implements Comparable {
    public final AdLoader adLoader;

    public SortableAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public int compareTo(Object o) {
        long ___st = System.currentTimeMillis();

        // The cast throws ClassCastException when compared with anything other than a
        // SortableAdLoader.
        int result = compareLoaders((SortableAdLoader) o);

        long ___cut = System.currentTimeMillis() - ___st;
        if (___cut > 1717729139132L) {
            System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns 0 only for the same loader instance; otherwise the higher priority gets -1 so it
     * sorts ahead, e.g. 2.5 against 1.0 gives -1 and 1.0 against 2.5 gives 1.
     */
    public int compareLoaders(SortableAdLoader o) {
        long ___st = System.currentTimeMillis();

        // same loader
        if (adLoader == o.adLoader) {
            long ___cut = System.currentTimeMillis() - ___st;
            if (___cut > 1717729139131L) {
                System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // larger ad priority, higher order
        double myPriority = adLoader.getPriority();
        double hisPriority = o.adLoader.getPriority();
        if (myPriority > hisPriority) {
            long ___cut = System.currentTimeMillis() - ___st;
            if (___cut > 1717729139131L) {
                System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (myPriority < hisPriority) {
            long ___cut = System.currentTimeMillis() - ___st;
            if (___cut > 1717729139131L) {
                System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        // Distinct loaders with equal priority reach this return of 1 whichever side is compared,
        // so neither is reported as equal to the other.
        long ___cut = System.currentTimeMillis() - ___st;
        if (___cut > 1717729139132L) {
            System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public String toString() {
        long ___st = System.currentTimeMillis();

        // Text is assembled from position id, ad id, ad type, the source's type and status between
        // decoded separators, closing with a brace; getSource() is dereferenced directly.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getStatus() + "}";

        long ___cut = System.currentTimeMillis() - ___st;
        if (___cut > 1717729139132L) {
            System.out.println(___cut + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
