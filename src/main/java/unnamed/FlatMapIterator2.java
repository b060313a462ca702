package unnamed;

import java.util.NoSuchElementException;

public class FlatMapIterator2 extends unnamed.IntIterator {
    private final unnamed.IntIterator sourceIterator;
    private final Mapper<? extends IntSource> mapper;

    private IntSource currentCloseable;
    private unnamed.IntIterator innerIterator;

    public FlatMapIterator2(unnamed.IntIterator sourceIterator, Mapper<? extends IntSource> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public int nextInt() {
        if (innerIterator == null) throw new NoSuchElementException();
        return innerIterator.nextInt();
    }

    @Override
    public boolean hasNext() {
        if (innerIterator != null && innerIterator.hasNext()) return true;
        while (sourceIterator.hasNext()) {
            if (currentCloseable != null) {
                currentCloseable.close();
                currentCloseable = null;
            }
            int newElement = sourceIterator.nextInt();
            IntSource newCloseable = mapper.apply(newElement);
            if (newCloseable == null) {
                continue;
            }
            currentCloseable = newCloseable;
            if (newCloseable.iterator().hasNext()) {
                innerIterator = newCloseable.iterator();
                return true;
            }
        }
        if (currentCloseable != null) {
            currentCloseable.close();
            currentCloseable = null;
        }
        return false;
    }
}
