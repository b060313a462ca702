/*
 * An event filter that hands each event to a caller-supplied predicate; a null predicate rejects
 * every event.
 */
package unnamed;

public class CallbackFilter extends EventFilter {

    public interface Matcher2 {

        boolean test(Event event);
    }

    private final Matcher2 predicate;

    public CallbackFilter(Matcher2 predicate) {
        this.predicate = predicate;
    }

    @Override
    public boolean accept(Event event) {
        return predicate != null && predicate.test(event);
    }
}
