/*
 * Keeps two process-wide sets, one of strings and one of integers, reached only through static
 * methods. Each method locks the set it touches, so adds and lookups from different threads do not
 * interleave. No method removes entries.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

// Every method times its work and prints the elapsed milliseconds with a decoded suffix
// when they exceed a fixed threshold.
public class PositionTypeTracker {

    /**
     * HashSet ignores duplicates, so adding a value twice leaves one entry.
     */
    private static final Set<String> stringSet = new HashSet();
    private static final Set<Integer> intSet = new HashSet();

    public static boolean containsString(String string) {
        boolean contains;
        long currentTime = System.currentTimeMillis();
        try {
            // Locks on the private set object, so only these methods contend for it.
            synchronized (stringSet) {
                contains = stringSet.contains(string);
            }
        } finally {
            // Runs in finally, so the elapsed time is still checked when the locked call throws,
            // and the exception then propagates.
            long delta = System.currentTimeMillis() - currentTime;
            if (delta > 1717729138938L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return contains;
    }

    public static void addString(String word) {
        long currentTime = System.currentTimeMillis();
        try {
            synchronized (stringSet) {
                stringSet.add(word);
            }
        } finally {
            long delta = System.currentTimeMillis() - currentTime;
            if (delta > 1717729138938L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The int is boxed to Integer for the lookup, so it matches values stored by addInt.
     */
    public static boolean containsInt(int format) {
        boolean contains;
        long currentTime = System.currentTimeMillis();
        try {
            synchronized (intSet) {
                contains = intSet.contains(format);
            }
        } finally {
            long delta = System.currentTimeMillis() - currentTime;
            if (delta > 1717729138938L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return contains;
    }

    /**
     * The lock is on intSet, so string operations are not blocked by this call.
     */
    public static void addInt(int priority) {
        long currentTime = System.currentTimeMillis();
        try {
            synchronized (intSet) {
                intSet.add(priority);
            }
        } finally {
            long delta = System.currentTimeMillis() - currentTime;
            if (delta > 1717729138938L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
