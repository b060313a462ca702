package unnamed;

public class TimestampIterator extends DoubleSeries.LongCursor {
  private final IndexedIterators.IndexedLongIterator source;
  private final IndexedLongConverter converter;

  public TimestampIterator(
      IndexedIterators.IndexedLongIterator source,
      IndexedLongConverter converter) {
    this.source = source;
    this.converter = converter;
  }

  @Override
  public long nextLong() {
    return converter.convert(source.getIndex(), source.next());
  }

  @Override
  public boolean hasNext() {
    return source.hasNext();
  }
}
