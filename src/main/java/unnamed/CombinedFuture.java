package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Aggregate future that collects the values of its input futures and combines
 * them into a single result once all of them are done.
 *
 * @param <V> value returned by each input future
 * @param <C> combined result of this future
 */
@GwtCompatible(emulated = true)
public abstract class CombinedFuture<V, C> extends AggregatingFuture<V, C> {

	/**
	 * Holds the values of the input futures until all of them are done.
	 */
	public abstract class FutureCombiner extends AggregatingFuture<V, C>.AggregationState {
		private List<Optional<V>> pendingValues;

		public FutureCombiner(ImmutableCollection<? extends ListenableFuture<? extends V>> futures, boolean allMustSucceed) {
			super(futures, allMustSucceed, true);
			pendingValues = futures.isEmpty() ? ImmutableList.of() : Lists.newArrayListWithCapacity(futures.size());
			// One slot per input future, filled in as each one completes
			for (int i = 0; i < futures.size(); i++) {
				pendingValues.add(null);
			}
		}

		@Override
		public final void collectValue(boolean ok, int index, @NullableDecl V value) {
			List<Optional<V>> pendingValues = this.pendingValues;
			if (pendingValues != null) {
				pendingValues.set(index, Optional.fromNullable(value));
			} else {
				Checks.requireArgument(ok || CombinedFuture.this.isCancelled(),
						"Future was done before all dependencies completed");
			}
		}

		@Override
		public final void onAllCompleted() {
			List<Optional<V>> localValues = pendingValues;
			if (localValues != null) {
				C result = combine(localValues);
				CombinedFuture.this.setResult(result);
			} else {
				Checks.requireState(CombinedFuture.this.isDone());
			}
		}

		/**
		 * Combines the results of the futures.
		 */
		public abstract C combine(List<Optional<V>> values);

		@Override
		public void releaseResources() {
			super.releaseResources();
			this.pendingValues = null;
		}
	}

    /** Aggregates the values of the input futures into a List. */
    public static final class ListCombinedFuture<V> extends
            CombinedFuture<V, List<V>> {

        public ListCombinedFuture(
                ImmutableCollection<? extends ListenableFuture<? extends V>> futures,
                boolean allMustSucceed) {
            initState(new ListCombinerImpl(futures, allMustSucceed));
        }

        public final class ListCombinerImpl extends CombinedFuture<V, List<V>>.FutureCombiner {

            public ListCombinerImpl(
                    ImmutableCollection<? extends ListenableFuture<? extends V>>
                            futures,
                    boolean allMustSucceed) {
                super(futures, allMustSucceed);
            }

            @Override
            public List<V> combine(List<Optional<V>> values) {
                List<V> result =
                        Lists.newArrayListWithCapacity(values.size());
                for (Optional<V> element : values) {
                    result.add(element != null ? element.orNull() : null);
                }
                return Collections.unmodifiableList(result);
            }
        }
    }
}
