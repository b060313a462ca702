/*
 * Wraps another DoubleIterator and yields only the values that pass a DoublePredicate, looking
 * ahead one value. hasNext pulls from the source until a match and caches it, so repeated calls do
 * not advance further. nextDouble returns the cached value and clears the cache, so the following
 * call looks ahead again.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FilteredDoubleIterator extends DoubleSeries.DoubleIterator {
    private final DoubleSeries.DoubleIterator sourceIterator;
    private final DoublePredicate predicate;
    private boolean nextCached, hasNextValue;
    private double nextValue;

    /**
     * 构造一个新的 FilteredDoubleIterator 实例。
     *
     * @param sourceIterator 源迭代器
     * @param predicate      过滤条件
     */
    public FilteredDoubleIterator(DoubleSeries.DoubleIterator sourceIterator, DoublePredicate predicate) {
        this.sourceIterator = sourceIterator;
        this.predicate = predicate;
    }

    @Override
    public double nextDouble() {
        if (!nextCached) {
            // Calling nextDouble without a prior hasNext still does the look-ahead first.
            hasNextValue = hasNext(); // 确保当前状态已缓存
        }
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        nextCached = false;
        return nextValue;
    }

    @Override
    public boolean hasNext() {
        if (!nextCached) {
            advance(); // 推进迭代器以缓存下一个元素
            nextCached = true;
        }
        return hasNextValue;
    }

    /**
     * 将迭代器推进至下一个满足条件的元素。
     */
    private void advance() {
        while (sourceIterator.hasNext()) {
            // Rejected values are consumed from the source and lost; the search stops at the first
            // value that passes.
            double value = nextValue = sourceIterator.nextDouble();
            if (predicate.test(value)) {
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }
}
