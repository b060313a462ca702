/*
 * Growable list of primitive longs backed by an array that doubles when full; values can only be
 * appended and read.
 */
package unnamed;

import java.util.Arrays;

/** A growable, int indexed collection of longs. */
public final class LongArrayList {

  private static final int DEFAULT_CAPACITY = 32;

  private long[] values;
  private int size;

  public LongArrayList() {
    this(DEFAULT_CAPACITY);
  }

  public LongArrayList(int initialCapacity) {
    this.values = new long[initialCapacity];
  }

  public long get(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(
          "Invalid index " + index + ", size is " + size);
    }
    return values[index];
  }

  public long[] toArray() {
    return Arrays.copyOf(values, size);
  }

  public void add(long value) {
    if (size == values.length) {
      // Math.max(1, …) lets a list created with capacity 0 grow to 1. From the default of 32 it
      // grows to 64, then to 128.
      values = Arrays.copyOf(values, Math.max(1, size * 2));
    }
    values[size++] = value;
  }

  public int size() {
    return size;
  }
}
