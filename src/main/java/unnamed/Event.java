package unnamed;

/**
 * Something that happened, as event filters see it.
 */
public interface Event {
}
