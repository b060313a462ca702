/*
 * Wraps a long cursor so each value read through nextLong goes to the callback before it is
 * returned; hasNext is forwarded unchanged, so the callback sees only consumed values, in read
 * order.
 */
package unnamed;

public class LongIteratorWithCallback extends DoubleSeries.LongCursor {
  private final DoubleSeries.LongCursor source;
  private final LongCallback callback;

  public LongIteratorWithCallback(DoubleSeries.LongCursor source, LongCallback callback) {
    this.source = source;
    this.callback = callback;
  }

  @Override
  public long nextLong() {
    long value = source.nextLong();
    callback.accept(value);
    return value;
  }

  @Override
  public boolean hasNext() {
    return source.hasNext();
  }
}
