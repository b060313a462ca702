/*
 * Static guards that throw NullPointerException, IllegalArgumentException, IllegalStateException
 * or IndexOutOfBoundsException when a condition fails. Otherwise they return quietly or return the
 * checked reference. The check, require and non-null aliases all end in the same few methods.
 */
package unnamed;

import com.google.common.base.Strings;

/**
 * Guava-style precondition checks. ArgumentChecks, NullChecks and Preconditions named the same checks:
 * their callers use this class.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * The message is turned into text with String.valueOf only on failure, so a null message gives
     * the text "null".
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static <T> T checkNonNull(T reference) {
        return checkNotNull(reference);
    }

    public static <T> T requireNonNull(T reference) {
        return checkNotNull(reference);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Strings.lenientFormat fills each %s in order, so "size %s" with 3 gives "size 3"; extra
     * arguments are appended in square brackets instead of causing an error.
     */
    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(template, args));
        }
    }

    public static void requireArgument(boolean expression, Object errorMessage) {
        checkArgument(expression, errorMessage);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(template, args));
        }
    }

    public static void requireState(boolean expression) {
        checkState(expression);
    }

    /** A change that had to happen (an element added or removed) did not. */
    public static void checkChanged(boolean changed) {
        // Delegates to checkState, so a collection that did not change shows up as an
        // IllegalStateException.
        checkState(changed);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Accepts 0 <= start <= end <= size; for example, start 2, end 5 and size 5 pass, while
        // end 6 throws.
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(
                    Strings.lenientFormat("start %s, end %s, size %s", start, end, size));
        }
    }

    public static int compareInt(int x, int y) {
        // Returns -1, 0 or 1; for example, (3, 7) gives -1.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    public static int compareLong(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }

    public static int hashCodeOf(double value) {
        // Folds the high 32 bits into the low 32, the same value Double.hashCode gives; 0.0 and
        // -0.0 hash differently because their bits differ.
        long bits = Double.doubleToLongBits(value);
        return (int) (bits ^ (bits >>> 32));
    }
}
