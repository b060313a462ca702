package unnamed;

import java.util.Comparator;

/**
 * Compares items by price and prints the elapsed time of slow comparisons.
 */
public class TimingComparator extends DoubleComparator implements Comparator {
    public int compareItems(AdSnapshot right, AdSnapshot left) {
        long l01123 = System.currentTimeMillis();
        double rightVal = right.price;
        double leftVal = left.price;
        if (right == left) {
            long l02 = System.currentTimeMillis();
            long l23 = l02 - l01123;
            if (l23 > 1717729138912L){
                System.out.println(l23 + StringDecoder.decode(new byte[]{
                }, new byte[]{
                }));
            }
            return 0;
        }
        int res = compare2(rightVal, leftVal);
        long l02 = System.currentTimeMillis();
        long l23 = l02 - l01123;
        if (l23 > 1717729138912L){
            System.out.println(l23 + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return res;
    }

    @Override
    public int compare(Object object1, Object object2) {
        long l01 = System.currentTimeMillis();
        int res = compareItems((AdSnapshot) object1, (AdSnapshot) object2);
        long l02 = System.currentTimeMillis();
        long l23 = l02 - l01;
        if (l23 > 1717729138912L){
            System.out.println(l23 + StringDecoder.decode(new byte[]{
            }, new byte[]{
            }));
        }
        return res;
    }
}
