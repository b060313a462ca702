/*
 * Wraps a DoubleSeries.DoubleIterator so that each value returned by nextDouble is first passed to
 * a ProgressCallback, while hasNext simply forwards to the wrapped iterator.
 */
package unnamed;

public class ObservingDoubleIterator
    extends DoubleSeries.DoubleIterator
{
  private final DoubleSeries.DoubleIterator source;
  private final ProgressCallback observer;

  public ObservingDoubleIterator(DoubleSeries.DoubleIterator iterator, ProgressCallback callback)
  {
    this.source = iterator;
    this.observer = callback;
  }

  @Override
  public double nextDouble()
  {
    double value = this.source.nextDouble();
    this.observer.onProgress(value);
    return value;
  }

  @Override
  public boolean hasNext()
  {
    return this.source.hasNext();
  }
}
