/*
 * Declares an empty public class in the unnamed package, with no members.
 */
package unnamed;

public class EmptyHttpStub {
}
