package unnamed;

/**
 * Iterator that produces a sequence by repeatedly applying a transformation
 * to the previous value.
 */
public class UnaryIterator<T> extends BaseIterator<T> {
	private final ValueTransformer<T> transformer;

	private T current;

	public UnaryIterator(final T passiveArgument, final ValueTransformer<T> transformer) {
		this.transformer = transformer;
		this.current = passiveArgument;
	}

	@Override
	public T nextIteration() {
		final T nextValue = current;
		current = transformer.apply(current);
		return nextValue;
	}

	@Override
	public boolean hasNext() {
		return true;
	}
}
