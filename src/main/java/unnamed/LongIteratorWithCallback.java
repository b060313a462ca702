package unnamed;

public class LongIteratorWithCallback extends PrimitiveIterator.OfLong {
  private final PrimitiveIterator.OfLong source;
  private final LongCallback callback;

  public LongIteratorWithCallback(PrimitiveIterator.OfLong source, LongCallback callback) {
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
