/*
 * Orders ad loaders by price so they can be sorted or kept in a priority structure. The raw
 * compare entry point casts both arguments to AdLoader and hands them to compareLoaders. That
 * method turns each loader into a price and lets the inherited compareDoubles decide the order.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DoubleComparator implements Comparator {
    public int compareLoaders(AdLoader left, AdLoader right) {
        long startTime = System.currentTimeMillis();
        // A null loader is priced at -1.0, so null against a loader priced 2.5 compares -1.0 with
        // 2.5 and is never dereferenced.
        double leftPrice = left != null ? left.getPrice() : -1.0d;
        double rightPrice = right != null ? right.getPrice() : -1.0d;
        // The same reference, including two nulls, returns 0 before any price comparison.
        if (left == right) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729138911L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int engrossCompare = compareDoubles(leftPrice, rightPrice);
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1717729138911L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return engrossCompare;
    }

    @Override // java.util.Comparator
    public int compare(Object obj1, Object obj2) {
        long startTime = System.currentTimeMillis();
        // Arguments that are not AdLoader instances throw ClassCastException here.
        int num = compareLoaders((AdLoader) obj1, (AdLoader) obj2);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729138911L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return num;
    }
}
