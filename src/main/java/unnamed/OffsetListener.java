/*
 * Callback that takes an integer offset, plus three priority constants ranked from low 1 to high
 * 3.
 */
package unnamed;

public interface OffsetListener {
    void applyOffset(int offset);

    int PRIORITY_HIGH = 3;
    int PRIORITY_MEDIUM = 2;
    int PRIORITY_LOW = 1;
}
