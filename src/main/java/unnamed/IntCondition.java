/*
 * Test on a single int; Util.negate wraps a test and inverts every answer it gives.
 */
package unnamed;

public interface IntCondition {
    boolean test(int value);

    class Util {
        private Util() {
        }

        public static IntCondition negate(final IntCondition predicate) {
            return new IntCondition() {
                @Override
                public boolean test(int value) {
                    return !predicate.test(value);
                }
            };
        }
    }
}
