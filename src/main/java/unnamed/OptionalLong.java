/*
 * Immutable holder of a long that may be absent, built only through empty() or of().
 */
package unnamed;

import java.util.NoSuchElementException;

/** A long that may be absent. */
public final class OptionalLong {
    /**
     * Shared by every empty() call; its 0 is never seen, since getAsLong throws and orElse returns
     * the fallback.
     */
    private static final OptionalLong EMPTY = new OptionalLong(false, 0L);

    private final boolean present;
    private final long value;

    private OptionalLong(boolean present, long value) {
        this.present = present;
        this.value = value;
    }

    public static OptionalLong empty() {
        return EMPTY;
    }

    public static OptionalLong of(long value) {
        return new OptionalLong(true, value);
    }

    public boolean isPresent() {
        return present;
    }

    public long getAsLong() {
        if (!present) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public long orElse(long other) {
        return present ? value : other;
    }
}
