package unnamed;

import java.util.NoSuchElementException;

/**
 * An iterator that maps the elements of the source iterator to Subseries, and concatenates the
 * obtained iterators.
 */
public class FlatMapDoubleIterator extends PrimitiveIterators.DoubleIterator {

  private final PrimitiveIterators.DoubleIterator sourceIterator;
  private final DoubleFunction<? extends Subseries> function;
  private Subseries current;
  private PrimitiveIterators.DoubleIterator currentIterator;

  /**
   * Creates a new instance.
   *
   * @param sourceIterator the source iterator
   * @param function mapping from double values to Subseries
   */
  public FlatMapDoubleIterator(
      final PrimitiveIterators.DoubleIterator sourceIterator,
      final DoubleFunction<? extends Subseries> function) {
    this.sourceIterator = sourceIterator;
    this.function = function;
  }

  @Override
  public double nextDouble() {
    if (currentIterator == null) {
      throw new NoSuchElementException();
    }

    return currentIterator.nextDouble();
  }

  @Override
  public boolean hasNext() {
    if (currentIterator != null && currentIterator.hasNext()) {
      return true;
    }

    while (sourceIterator.hasNext()) {
      if (current != null) {
        current.close();
        current = null;
      }

      final double nextElem = sourceIterator.nextDouble();
      final Subseries newStream = function.apply(nextElem);

      if (newStream == null) {
        // skip this
        continue;
      }

      current = newStream;
      if (newStream.iterator().hasNext()) {
        currentIterator = newStream.iterator();
        return true;
      }
    }

    if (current != null) {
      current.close();
      current = null;
    }

    return false;
  }

}
