/*
 * Yields only the ints from a source iterator that the predicate accepts, looking one element
 * ahead: hasNext pulls source values until one passes and caches it, and nextInt returns it and
 * clears the cache.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * 只返回源迭代器中满足条件的元素
 */
public class FilteringIterator6 extends DoubleSeries.BaseIterator {
  private final DoubleSeries.BaseIterator source;
  private final IndexPredicate predicate;
  /**
   * Holds the look-ahead value, which is meaningful only while nextReady is true.
   */
  private int nextValue;
  private boolean nextReady;
  /**
   * True once advance has run for the pending value, so repeated hasNext calls consume no further
   * source elements.
   */
  private boolean fetched;

  public FilteringIterator6(DoubleSeries.BaseIterator source, IndexPredicate predicate) {
    this.source = source;
    this.predicate = predicate;
  }

  private void advance() {
    while (source.hasNext()) {
      nextValue = source.nextInt();
      if (predicate.test(nextValue)) {
        nextReady = true;
        return;
      }
    }
    nextReady = false;
  }

  @Override
  public int nextInt() {
    if (!fetched) {
      nextReady = hasNext();
    }
    if (!nextReady) throw new NoSuchElementException();
    fetched = false;
    return nextValue;
  }

  @Override
  public boolean hasNext() {
    if (!fetched) {
      advance();
      fetched = true;
    }
    return nextReady;
  }
}
