/*
 * Specialises TaggedValue2 for ListElement values, passing level and pool straight to the
 * superclass constructors.
 */
package unnamed;

public class SimpleIndexedList extends TaggedValue2<ListElement> {
    public static final int DEFAULT_INDEX = 0;

    public SimpleIndexedList() {
    }

    public SimpleIndexedList(int level) {
        super(level);
    }

    public SimpleIndexedList(int level, ListElement pool) {
        super(level, pool);
    }
}
