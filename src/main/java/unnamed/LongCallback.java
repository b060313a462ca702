/*
 * Callback that receives a long value, with static helpers that combine callbacks in sequence or
 * with error fallback.
 */
package unnamed;

public interface LongCallback {
    class LongCallbacks {
        private LongCallbacks() {
        }

        public static LongCallback ignoreErrors(final ErrorConsumer<Throwable> errorConsumer) {
            return fallbackOnError(errorConsumer, null);
        }

        /**
         * Runs first and then second with the same value; if first throws, second is not called.
         */
        public static LongCallback chain(final LongCallback first, final LongCallback second) {
            return new LongCallback() {
                @Override
                public void accept(long time) {
                    first.accept(time);
                    second.accept(time);
                }
            };
        }

        /**
         * Any Throwable from first is caught; second then gets the same value, or the error is
         * dropped when second is null, which is how ignoreErrors behaves.
         */
        public static LongCallback fallbackOnError(final ErrorConsumer<Throwable> first, final LongCallback second) {
            return new LongCallback() {
                @Override
                public void accept(long time) {
                    try {
                        first.accept(time);
                    } catch (Throwable t) {
                        if (second != null) {
                            second.accept(time);
                        }
                    }
                }
            };
        }
    }

    void accept(long time);
}
