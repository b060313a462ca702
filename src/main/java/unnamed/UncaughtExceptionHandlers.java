/*
 * Provides a thread uncaught-exception handler that logs the failure and ends the process with
 * status 1, falling back to standard error when the logger itself fails.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

@GwtIncompatible
public final class UncaughtExceptionHandlers {
    private UncaughtExceptionHandlers() {
    }

    public static Thread.UncaughtExceptionHandler exitOnUncaught() {
        // Binds the handler to the running process's Runtime, so installing it makes any uncaught
        // exception on that thread stop the whole process.
        return new ExitOnUncaughtHandler(Runtime.getRuntime());
    }

    @VisibleForTesting
    public static final class ExitOnUncaughtHandler implements Thread.UncaughtExceptionHandler {
        private static final Logger LOGGER = Logger.getLogger(ExitOnUncaughtHandler.class.getName());
        private final Runtime runtime;

        /**
         * Taking the Runtime as a parameter lets the exit call be directed to another instance.
         */
        public ExitOnUncaughtHandler(Runtime runtime) {
            this.runtime = runtime;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            try {
                LOGGER.log(Level.SEVERE, String.format(Locale.ROOT, "Caught an exception in %s.  Shutting down.", thread), throwable);
            } catch (Throwable loggingError) {
                // If the logger throws, the messages of both the original error and the logging
                // error go to standard error before the process exits.
                try {
                    System.err.println(throwable.getMessage());
                    System.err.println(loggingError.getMessage());
                } catch (Throwable printError) {
                    // Exits first so the process still stops; the rethrow runs only if exit
                    // returns.
                    runtime.exit(1);
                    throw printError;
                }
            }
            runtime.exit(1);
        }
    }
}
