package unnamed;

public interface ProgressCallback {
    /**
     * Called when progress is reported back.
     *
     * @param progress the reported progress
     */
    void onProgress(double progress);

    /**
     * Convenience methods for creating a {@link ProgressCallback}.
     */
    class ProgressListeners {

        private ProgressListeners() {
        }

        /**
         * Create a {@link ProgressCallback} from an {@link ErrorConsumer}.
         *
         * @param error the error consumer
         * @return a ProgressCallback
         */
        public static ProgressCallback fromErrorConsumer(final ErrorConsumer<Throwable> error) {
            return onErrorFallback(error, null);
        }

        /**
         * Chain two ProgressListeners.
         *
         * @param progressListener1 progress listener 1
         * @param progressListener2 progress listener 2
         * @return progress listener
         */
        public static ProgressCallback chain(final ProgressCallback progressListener1,
                                             final ProgressCallback progressListener2) {
            return new ProgressCallback() {
                @Override
                public void onProgress(double progress) {
                    progressListener1.onProgress(progress);
                    progressListener2.onProgress(progress);
                }
            };
        }

        /**
         * Create a ProgressListener that falls back to a second ProgressListener if an error is received.
         *
         * @param consumer        the primary consumer
         * @param progressListener the second ProgressListener
         * @return a ProgressListener
         */
        public static ProgressCallback onErrorFallback(final ErrorConsumer<Throwable> consumer,
                                                       final ProgressCallback progressListener) {
            return new ProgressCallback() {
                @Override
                public void onProgress(double progress) {
                    try {
                        consumer.accept(progress);
                    } catch (Throwable t) {
                        if (progressListener != null) {
                            progressListener.onProgress(progress);
                        }
                    }
                }
            };
        }
    }
}
