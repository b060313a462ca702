package unnamed;

import java.util.NoSuchElementException;

/**
 * An iterator that maps the elements of the source iterator to DoubleSequence, and concatenates the
 * obtained iterators.
 */
public class FlatMapDoubleIterator extends DoubleSeries.DoubleIterator {

  private final DoubleSeries.DoubleIterator sourceIterator;
  private final DoubleFunction<? extends DoubleSequence> function;
  private DoubleSequence current;
  private DoubleSeries.DoubleIterator currentIterator;

  /**
   * Creates a new instance.
   *
   * @param sourceIterator the source iterator
   * @param function mapping from double values to DoubleSequence
   */
  public FlatMapDoubleIterator(
      final DoubleSeries.DoubleIterator sourceIterator,
      final DoubleFunction<? extends DoubleSequence> function) {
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
      final DoubleSequence newStream = function.apply(nextElem);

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
