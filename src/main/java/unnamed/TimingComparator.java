/*
 * Orders AdSnapshot objects by their price field, timing each comparison and printing the elapsed
 * milliseconds with a decoded suffix when the time passes a fixed threshold. compare casts both
 * arguments and calls compareItems, which hands the price comparison to the inherited compare2.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares items by price and prints the elapsed time of slow comparisons.
 */
public class TimingComparator extends DoubleComparator implements Comparator {
    public int compareItems(AdSnapshot right, AdSnapshot left) {
        long startTime = System.currentTimeMillis();
        double rightVal = right.price;
        double leftVal = left.price;
        // The same instance compares equal without calling compare2.
        if (right == left) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1717729138912L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return 0;
        }
        // The sign comes from compare2 applied to right's price first, then left's.
        int res = compare2(rightVal, leftVal);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729138912L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return res;
    }

    /**
     * This is a raw Comparator, so arguments that are not AdSnapshot fail with ClassCastException
     * at the cast.
     */
    @Override
    public int compare(Object object1, Object object2) {
        long startTime = System.currentTimeMillis();
        int res = compareItems((AdSnapshot) object1, (AdSnapshot) object2);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717729138912L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return res;
    }
}
