/*
 * Turns a DoubleSupplier into an endless double iterator: hasNext always returns true and each
 * nextDouble pulls a new value from the supplier.
 */
package unnamed;

public class DoubleIteratorAdapter2 extends DoubleSeries.DoubleIterator {

  private final DoubleSupplier source;

  public DoubleIteratorAdapter2(DoubleSupplier source) {
    this.source = source;
  }

  @Override
  public double nextDouble() {
    return source.getAsDouble();
  }

  @Override
  public boolean hasNext() {
    return true;
  }
}
