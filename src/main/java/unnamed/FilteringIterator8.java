/*
 * Passes through a source iterator's elements, dropping the leading run the filter accepts;
 * skipping happens only while isInit is false.
 */
package unnamed;

import java.util.Iterator;

/**
 * 封装了另一个 {@link Iterator}，跳过开头满足条件的元素。
 */
public class FilteringIterator8<T> extends AbstractIterator<T> {

  private final Iterator<? extends T> source;
  private final Predicate<? super T> filter;

  public FilteringIterator8(Iterator<? extends T> source, Predicate<? super T> filter) {

    this.source = source;
    this.filter = filter;

  }

  @Override
  public void computeNext() {

    if (!this.isInit) {

      while (hasNext = source.hasNext()) {

        next = source.next();

        if (!filter.test(next)) {
          return;

        }
      }
    }
    // Reached on a first pass only when every element matched, leaving hasNext false.
    hasNext = hasNext && source.hasNext();
    if (!hasNext) {
      return;

    }
    next = source.next();
  }
}
