/*
 * Mutable pair of an int index and a String label; the no-arg constructor leaves the label null
 * and the index 0.
 */
package unnamed;

public class IndexedLabel {
    private String label;
    private int index;

    public IndexedLabel() {
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        // Joins two decoded literal pieces with the index and label, then closes with a quote and
        // a brace.
        return StringDecoder.decode(new byte[0], new byte[0]) +
                index +
                StringDecoder.decode(new byte[0], new byte[0]) +
                label +
                '\'' +
                '}';
    }

    public IndexedLabel(int index, String label) {
        this.label = label;
        this.index = index;
    }
}
