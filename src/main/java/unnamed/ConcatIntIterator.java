/*
 * Chains two int iterators into one sequence: every value of the first, then every value of the
 * second. The switch happens only inside hasNext, so callers must call hasNext before each
 * nextInt.
 */
package unnamed;

import unnamed.DoubleSeries.BaseIterator;

public class ConcatIntIterator extends BaseIterator {
  private final BaseIterator firstIterator;
  private final BaseIterator secondIterator;
  private boolean firstActive;

  public ConcatIntIterator(BaseIterator iterator1, BaseIterator iterator2) {
    firstIterator = iterator1;
    secondIterator = iterator2;
    firstActive = true;
  }

  /**
   * @see DoubleSeries.BaseIterator#nextInt()
   */
  @Override
  public int nextInt() {
    if (firstActive) {
      return firstIterator.nextInt();
    }
    return secondIterator.nextInt();
  }

  /**
   * @see DoubleSeries.BaseIterator#hasNext()
   */
  @Override
  public boolean hasNext() {
    if (firstActive) {
      if (firstIterator.hasNext()) {
        return true;
      } else {
        // Once the first iterator runs dry it is never asked again, even if it would later report
        // more values.
        firstActive = false;
      }
    }
    return secondIterator.hasNext();
  }
}
