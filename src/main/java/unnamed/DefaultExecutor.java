/*
 * Convenience constructors for an event executor that always uses the default dispatch strategy.
 * They differ only in the name, which falls back to "default", and the exception callback, which
 * falls back to the base class's default.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.util.concurrent.Executor;

@Beta
public class DefaultExecutor extends EventExecutorBase {
    public DefaultExecutor(String name, Executor executor) {
        super(name, executor, DispatchStrategies.defaultStrategy(),
                EventExecutorBase.DefaultExceptionCallback.INSTANCE);
    }

    public DefaultExecutor(Executor executor, ExceptionCallback listener) {
        super("default", executor, DispatchStrategies.defaultStrategy(),
                listener);
    }

    public DefaultExecutor(Executor executor) {
        super("default", executor, DispatchStrategies.defaultStrategy(),
                EventExecutorBase.DefaultExceptionCallback.INSTANCE);
    }
}
