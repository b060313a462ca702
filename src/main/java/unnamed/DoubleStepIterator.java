/*
 * Endless iterator over doubles: each nextDouble returns the stored value and then replaces it
 * with stepper applied to it, giving first, f(first), f(f(first)) and so on; hasNext is always
 * true.
 */
package unnamed;

public class DoubleStepIterator extends DoubleSeries.DoubleIterator {

  private final DoubleMapper3 stepper;
  private double current;

  /**
   * 创建一个 DoubleStepIterator。
   *
   * @param first   迭代的第一个元素
   * @param stepper 根据前一个元素计算下一个元素的函数
   */
  public DoubleStepIterator(double first, DoubleMapper3 stepper) {
    this.stepper = stepper;
    this.current = first;
  }

  @Override
  public double nextDouble() {
    final double temp = current;
    current = stepper.applyAsDouble(current);
    return temp;
  }

  @Override
  public boolean hasNext() {
    return true;
  }
}
