package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.AbstractService;
import com.google.common.util.concurrent.Service;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base class for services that do their work once on a dedicated thread: {@link #startUp()}, then
 * {@link #run2()} while the service is running, then {@link #shutDown()}.
 */
@Beta
@GwtIncompatible
public abstract class AbstractThreadService implements Service {
    private static final Logger logger = Logger.getLogger(AbstractThreadService.class.getName());

    public static Logger getLogger() {
        return logger;
    }
    private final Service delegate = new AbstractService() {
        @Override
        public void doStop() {
            triggerShutdown();
        }

        @Override
        public final void doStart() {
            Executor executor = ExecutorUtils.namedExecutor(createExecutor(), new ValueSupplier<String>() {
                @Override
                public String get(){
                    return serviceName();
                }
            });
            executor.execute(new Runnable() {



                @Override
                public void run() {
                    try {
                        startUp();
                        notifyStarted();
                        if (isRunning()) {
                            try {
                                AbstractThreadService.this.run2();
                            } catch (Throwable t) {
                                try {
                                    shutDown();
                                } catch (Exception ignored) {
                                    logger
                                            .log(
                                                    Level.WARNING,
                                                    "Error while attempting to shut down the service after failure.",
                                                    ignored);
                                }
                                notifyFailed(t);
                                return;
                            }
                        }
                        shutDown();
                        notifyStopped();
                    } catch (Throwable t) {
                        notifyFailed(t);
                    }
                }
            });
        }

        @Override
        public String toString() {
            return AbstractThreadService.this.toString();
        }
    };

    /**
     * Returns the {@link Executor} that runs each task on a new thread named after the service.
     */
    public Executor createExecutor() {
        return new Executor() {
            @Override
            public void execute(Runnable runnable) {
                ExecutorUtils.newThread(serviceName(), runnable).start();
            }
        };
    }

    /** Called when the service is asked to stop. By default this method does nothing. */
    public void triggerShutdown() {}

    /**
     * Start the service.
     *
     * <p>By default this method does nothing.
     */
    public void startUp() throws Exception {}

    /**
     * Stop the service. Called on the service thread after the work has ended.
     *
     * <p>By default this method does nothing.
     */
    public void shutDown() throws Exception {}

    /** Service implementation. */
    @Override
    public final boolean isRunning() {
        return delegate.isRunning();
    }

    @Override
    public final State state() {
        return delegate.state();
    }

    @Override
    public final void addListener(Listener listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final Throwable failureCause() {
        return delegate.failureCause();
    }

    @CanIgnoreReturnValue
    @Override
    public final Service startAsync() {
        delegate.startAsync();
        return this;
    }

    @CanIgnoreReturnValue
    @Override
    public final Service stopAsync() {
        delegate.stopAsync();
        return this;
    }

    @Override
    public final void awaitRunning() {
        delegate.awaitRunning();
    }

    @Override
    public final void awaitRunning(long timeout, TimeUnit unit) throws TimeoutException {
        delegate.awaitRunning(timeout, unit);
    }

    @Override
    public final void awaitTerminated() {
        delegate.awaitTerminated();
    }

    @Override
    public final void awaitTerminated(long timeout, TimeUnit unit) throws TimeoutException {
        delegate.awaitTerminated(timeout, unit);
    }

    public String serviceName() {
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return serviceName() + " [" + state() + "]";
    }

    /** The service's work; runs on the service thread while the service is running. */
    public abstract void run2() throws Exception;
}
