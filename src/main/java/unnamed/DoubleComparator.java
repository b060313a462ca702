/*
 * Compares two doubles for descending order, with compareDoubles delegating to compare2.
 */
package unnamed;

public class DoubleComparator {

    public int compareDoubles(double a, double b) {
        return compare2(a, b);
    }

    /**
     * 降序排列方法
     */
    public int compare2(double a, double b) {
        long started = System.currentTimeMillis();
        // Returns -1 when a is larger, so larger values sort first: compare2(3.0, 1.0) is -1 and
        // compare2(1.0, 3.0) is 1. If either value is NaN, both tests fail and the result is 1.
        if (a == b) {
            long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729138911L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

            return 0;
        } else if (a > b) {
            long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729138911L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

            return -1;
        } else
        {
            long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729138911L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

            return 1;
        }
    }
}
