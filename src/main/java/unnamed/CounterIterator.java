package unnamed;

public class CounterIterator extends IntIterators.BaseIterator {
    private final IntSource source;

    public CounterIterator(IntSource source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public int nextInt() {
        return source.next();
    }
}
