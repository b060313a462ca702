/*
 * An abstract predicate over events; subclasses return true to let an event pass.
 */
package unnamed;

/**
 * Decides whether an event passes.
 */
public abstract class EventFilter {
    public abstract boolean accept(Event event);
}
