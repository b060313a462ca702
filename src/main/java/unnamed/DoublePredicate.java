/*
 * A test on a double, with a helper that inverts any such test.
 */
package unnamed;

public interface DoublePredicate {
    boolean test(double value);

    class Utils {
        private Utils() {
        }

        public static DoublePredicate negated(final DoublePredicate predicate) {
            return new DoublePredicate() {
                @Override
                public boolean test(double value) {
                    // The wrapped predicate runs on every call, so the negation always follows it
                    // exactly.
                    return !predicate.test(value);
                }
            };
        }
    }
}
