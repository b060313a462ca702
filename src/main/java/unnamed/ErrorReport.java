/*
 * An immutable holder of a bus name, passed to exception callbacks together with the thrown error.
 */
package unnamed;

/** Where a subscriber's exception came from: the bus it was posted on. */
public final class ErrorReport {
    public final String identifier;

    public ErrorReport(String identifier) {
        this.identifier = identifier;
    }
}
