/*
 * Contract for a long accumulator: add a delta, increment, or read the total.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface LongCounter {
  void add(long x);

  void increment();

  long sum();
}
