/*
 * Wraps another iterator and stops after a fixed number of values: each nextInt call is counted,
 * and hasNext turns false at the limit or when the wrapped iterator ends.
 */
package unnamed;

/**
 * 限制迭代器迭代次数
 */
public class LimitedIterator extends DoubleSeries.BaseIterator {
  private final DoubleSeries.BaseIterator it_;
  private final long limit_;
  private long count_;

  public LimitedIterator(DoubleSeries.BaseIterator it, long limit) {
    it_ = it;
    limit_ = limit;
    count_ = 0;
  }

  @Override public boolean hasNext() {
    return count_ < limit_ && it_.hasNext();
  }

  @Override public int nextInt() {
    count_++;
    return it_.nextInt();
  }
}
