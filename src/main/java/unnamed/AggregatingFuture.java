/*
 * A Guava AbstractFuture that completes from a set of input futures. A subclass builds an
 * AggregationState over the inputs and passes it to initState. The state adds a listener to each
 * input, counts the inputs down in a shared AtomicInteger, and at zero calls onAllCompleted, where
 * the subclass can call setResult. When all must succeed, each input is handled as it finishes, so
 * a failure or cancellation ends the aggregate early; otherwise values are gathered in one pass
 * after every input is done. afterDone cancels the inputs if the aggregate was cancelled and then
 * drops the state.
 */
package unnamed;

import com.google.common.collect.ImmutableCollection;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/** A future whose value is made from the values of several input futures once they are all done. */
public abstract class AggregatingFuture<I, O> extends AbstractFuture<O> {
    /**
     * Null until initState, and cleared again in afterDone so that a finished future holds no
     * inputs.
     */
    private AggregationState state;

    /**
     * Call once, after the state is built; with no inputs the aggregate reaches onAllCompleted
     * inside this call.
     */
    public final void initState(AggregationState state) {
        this.state = state;
        state.init();
    }

    public final boolean setResult(O value) {
        return set(value);
    }

    @Override
    protected final void afterDone() {
        super.afterDone();
        AggregationState localState = state;
        if (localState != null) {
            state = null;
            ImmutableCollection<? extends ListenableFuture<? extends I>> futures = localState.futures;
            // Inputs are cancelled with the same interrupt flag the aggregate itself was cancelled
            // with.
            boolean wasInterrupted = wasInterrupted();
            if (isCancelled() && futures != null) {
                for (ListenableFuture<?> future : futures) {
                    future.cancel(wasInterrupted);
                }
            }
            localState.releaseResources();
        }
    }

    public abstract class AggregationState {
        private ImmutableCollection<? extends ListenableFuture<? extends I>> futures;
        private final boolean allMustSucceed;
        private final boolean collectsValues;
        private final AtomicInteger remaining;

        public AggregationState(ImmutableCollection<? extends ListenableFuture<? extends I>> futures,
                boolean allMustSucceed, boolean collectsValues) {
            this.futures = Checks.checkNotNull(futures);
            this.allMustSucceed = allMustSucceed;
            this.collectsValues = collectsValues;
            // Starts at the input count. Each listener's finally block decrements it exactly once,
            // so a handler that throws cannot stall completion.
            this.remaining = new AtomicInteger(futures.size());
        }

        private void init() {
            if (futures.isEmpty()) {
                onAllCompleted();
                return;
            }
            int i = 0;
            for (final ListenableFuture<? extends I> future : futures) {
                // The index is the input's position in the collection's iteration order and is
                // passed to collectValue so results can be placed by position; for example, the
                // third future gets 2.
                final int index = i++;
                future.addListener(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (allMustSucceed) {
                                handleOneInputDone(index, future);
                            }
                        } finally {
                            decrementCountAndMaybeComplete();
                        }
                    }
                }, MoreExecutors.directExecutor());
            }
        }

        /**
         * A cancelled input cancels the aggregate only when all must succeed. A failure's cause is
         * unwrapped from ExecutionException and passed to handleException. A successful value
         * reaches collectValue only when values are being collected.
         */
        private void handleOneInputDone(int index, Future<? extends I> future) {
            try {
                if (future.isCancelled()) {
                    if (allMustSucceed) {
                        cancel(false);
                    }
                } else {
                    I result = Futures.getDone(future);
                    if (collectsValues) {
                        collectValue(allMustSucceed, index, result);
                    }
                }
            } catch (ExecutionException e) {
                handleException(e.getCause());
            } catch (Throwable t) {
                handleException(t);
            }
        }

        /**
         * When not every input must succeed, failures are dropped here, and the outcome is left to
         * onAllCompleted.
         */
        private void handleException(Throwable throwable) {
            if (allMustSucceed) {
                setException(throwable);
            }
        }

        private void decrementCountAndMaybeComplete() {
            int newRemaining = remaining.decrementAndGet();
            Checks.checkState(newRemaining >= 0, "Less than 0 remaining futures");
            if (newRemaining == 0) {
                // In the lenient mode this is the only pass over the inputs, and it is skipped if
                // the state was already released. Example: three inputs, one failed; when the
                // count reaches zero all three are visited, the failure is ignored and two values
                // are collected.
                if (collectsValues && !allMustSucceed && futures != null) {
                    int i = 0;
                    for (ListenableFuture<? extends I> future : futures) {
                        handleOneInputDone(i++, future);
                    }
                }
                onAllCompleted();
            }
        }

        public void releaseResources() {
            futures = null;
        }

        /**
         * ok receives the state's allMustSucceed flag.
         */
        public abstract void collectValue(boolean ok, int index, I value);

        /**
         * Runs once, when the count reaches zero, or straight from initState when there are no
         * inputs.
         */
        public abstract void onAllCompleted();
    }
}
