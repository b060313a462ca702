/*
 * Subclasses define matches. precompute turns any matcher into a BitSet-backed one by testing
 * every char once, and FastMatcher subclasses skip that step.
 */
package unnamed;

import java.util.BitSet;

/** Decides for each char whether it matches. */
public abstract class CharMatcher {
    public abstract boolean matches(char c);

    /** A matcher with the same answers that looks them up in a table. */
    public CharMatcher precompute() {
        BitSet table = new BitSet();
        setBits(table);
        return BitSetCharMatcher.create(table, toString());
    }

    public void setBits(BitSet table) {
        // Tests all 65536 char values, from Character.MAX_VALUE down to 0; the counter is an int
        // so the loop can end at -1, which a char cannot hold.
        for (int c = Character.MAX_VALUE; c >= Character.MIN_VALUE; c--) {
            if (matches((char) c)) {
                table.set(c);
            }
        }
    }

    /** A matcher that is already as fast as it gets: precompute() returns it as it is. */
    public abstract static class FastMatcher extends CharMatcher {
        private final String description;

        public FastMatcher(String description) {
            // The description must be non-null because toString returns it.
            this.description = Checks.checkNotNull(description);
        }

        @Override
        public final CharMatcher precompute() {
            return this;
        }

        @Override
        public String toString() {
            return description;
        }
    }
}
