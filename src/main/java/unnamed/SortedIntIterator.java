package unnamed;

import java.util.Arrays;

/**
 * Iterates over the values of a supplied source in sorted order. On the first computation the
 * source is copied into an array and sorted; iteration is done on the sorted result.
 */
public class SortedIntIterator extends PrimitiveIterators.IntIterator {
  private final DoubleSeries.BaseIterator source;
  private int[] values;
  private int position;

  public SortedIntIterator(DoubleSeries.BaseIterator source) {
    this.source = source;
    position = 0;
  }

  @Override
  public void computeNext() {
    if (!computed) {
      values = IntArrays.toArray(source);
      Arrays.sort(values);
    }
    if ((hasNextValue = position < values.length)) {
      nextValue = values[position++];
    }
  }
}
