/*
 * Holds one event bus's setup: a name, the executor subscribers run on, a dispatch strategy and an
 * exception callback, all fixed at construction. DefaultExceptionCallback is the stock callback.
 * It logs a subscriber's exception under a logger named after the bus.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/** An event bus: its name, the executor its subscribers run on, how events are dispatched, who hears errors. */
public class EventExecutorBase {
    private final String identifier;
    private final Executor executor;
    private final DispatchStrategies dispatcher;
    private final ExceptionCallback exceptionHandler;

    public EventExecutorBase(String identifier, Executor executor, DispatchStrategies dispatcher,
            ExceptionCallback exceptionHandler) {
        // Every argument is null-checked up front and stored in a final field, so a bus never
        // holds a missing part.
        this.identifier = Checks.checkNotNull(identifier);
        this.executor = Checks.checkNotNull(executor);
        this.dispatcher = Checks.checkNotNull(dispatcher);
        this.exceptionHandler = Checks.checkNotNull(exceptionHandler);
    }

    @Override
    public String toString() {
        // For a bus named orders this prints EventExecutorBase{orders}, or the subclass's simple
        // name in place of EventExecutorBase.
        return getClass().getSimpleName() + "{" + identifier + "}";
    }

    /** Logs what a subscriber threw. */
    public static final class DefaultExceptionCallback implements ExceptionCallback {
        public static final DefaultExceptionCallback INSTANCE = new DefaultExceptionCallback();

        @Override
        public void onUncaughtException(Throwable throwable, ErrorReport errorReport) {
            // The logger name joins this class's name and the bus name, for example
            // unnamed.EventExecutorBase.orders, so each bus's errors can be filtered separately;
            // they are logged at SEVERE.
            Logger.getLogger(EventExecutorBase.class.getName() + "." + errorReport.identifier)
                    .log(Level.SEVERE, "Exception thrown by subscriber", throwable);
        }
    }
}
