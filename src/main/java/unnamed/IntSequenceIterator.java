/*
 * An endless int iterator. nextInt returns the current value and then advances it through
 * generator, and hasNext is always true. Example: starting at 1 with a doubling generator yields
 * 1, 2, 4.
 */
package unnamed;

public class IntSequenceIterator extends DoubleSeries.BaseIterator {
    private final IndexMapper generator;
    private int current;

    public IntSequenceIterator(int initial, IndexMapper generator) {
        this.generator = generator;
        this.current = initial;
    }

    @Override
    public int nextInt() {
        int index = current;
        current = generator.applyAsInt(current);
        return index;
    }

    @Override
    public boolean hasNext() {
        return true;
    }
}
