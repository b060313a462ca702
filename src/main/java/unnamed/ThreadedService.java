package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.AbstractService;
import com.google.common.util.concurrent.Service;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Base class for services that do not need a thread while "running" but may need one during startup
 * and shutdown. Subclasses implement {@link #startUp} and {@link #shutDown}, which are executed in
 * an {@code Executor} provided by the {@link #executor()} method.
 */
@Beta
@GwtIncompatible
public abstract class ThreadedService implements Service {
    private final ValueSupplier<String> threadNameSupplier = new ThreadNameSupplier();
    private final Service delegate = new ServiceDelegate();

    public ThreadedService() {
    }

    /**
     * Returns an executor that runs each task on a new thread named after this service and its
     * current state.
     */
    public Executor executor() {
        return new Executor() {
            @Override
            public void execute(Runnable runnable) {
                ExecutorUtils.newThread(threadNameSupplier.get(), runnable).start();
            }
        };
    }

    /**
     * Runs in the {@link #executor()} when this service starts; on success the service is marked
     * as started.
     */
    public abstract void startUp() throws Exception;

    /**
     * Runs in the {@link #executor()} when this service stops; on success the service is marked
     * as stopped.
     */
    public abstract void shutDown() throws Exception;

    /**
     * Returns the name of this service, used in its thread names and {@link #toString()}.
     */
        public String serviceName() {
            return getClass().getSimpleName();
        }

    @Override
    public final Throwable failureCause() {
        return delegate.failureCause();
    }

    @Override
    public final void awaitRunning() {
        delegate.awaitRunning();
    }

    @Override
    @CanIgnoreReturnValue
    public final Service startAsync() {
        delegate.startAsync();
        return this;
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
    public final void addListener(Service.Listener listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public final boolean isRunning() {
        return delegate.isRunning();
    }

    @Override
    public final Service.State state() {
        return delegate.state();
    }

    @Override
    public final void awaitTerminated(long timeout, TimeUnit unit) throws TimeoutException {
        delegate.awaitTerminated(timeout, unit);
    }

    @Override
    @CanIgnoreReturnValue
    public final Service stopAsync() {
        delegate.stopAsync();
        return this;
    }

    @Override
    public String toString() {
        return serviceName() + " [" + state() + "]";
    }

    public final class ServiceDelegate extends AbstractService {
        private ServiceDelegate() {
        }

        @Override
        public final void doStop() {
            ExecutorUtils.namedExecutor(executor(), threadNameSupplier).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        shutDown();
                        notifyStopped();
                    } catch (Throwable t) {
                        notifyFailed(t);
                    }
                }
            });

        }

        @Override
        public final void doStart() {
            ExecutorUtils.namedExecutor(executor(), threadNameSupplier).execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        startUp();
                        notifyStarted();
                    } catch (Throwable t) {
                        notifyFailed(t);
                    }
                }
            });
        }

        @Override
        public String toString() {
            return ThreadedService.this.toString();
        }
    }

    /**
     * Supplies the thread name: the service name followed by its current state.
     */
    public final class ThreadNameSupplier implements ValueSupplier<String> {
        private ThreadNameSupplier() {
        }

        @Override
        public String get() {
            return serviceName() + " " + state();
        }
    }
}
