package unnamed;

/**
 * Tests an int; it has one method, so a lambda or method reference can serve as one.
 */
public interface ValuePredicate {
    boolean test(int value);
}
