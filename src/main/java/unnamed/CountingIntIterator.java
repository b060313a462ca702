package unnamed;

/** Hands each value from the source to the counter before returning it. */
public class CountingIntIterator extends DoubleSeries.BaseIterator {

    private final DoubleSeries.BaseIterator source;
    private final ProgressCallback2 counter;

    public CountingIntIterator(DoubleSeries.BaseIterator source, ProgressCallback2 counter) {
        super();
        this.source = source;
        this.counter = counter;
    }

    @Override
    public int nextInt() {
        int v = source.nextInt();
        counter.accept(v);
        return v;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
