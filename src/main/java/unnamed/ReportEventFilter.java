/*
 * Decides whether a named event with JSON data is blocked, acting as one link in a JsonFilter
 * chain. Three decoded event names each get their own rule. Every other event is blocked when its
 * name appears in the blocked list from BuildFlavor. An event this filter lets through goes to the
 * next filter, if there is one.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ReportEventFilter implements JsonFilter {
    private final JsonFilter nextFilter;

    public ReportEventFilter(JsonFilter nextFilter) {
        this.nextFilter = nextFilter;
    }

    @Override
    public boolean shouldBlock(String eventName, JSONObject eventData) {
        boolean need2Block;
        long start = System.currentTimeMillis();
        List<String> blockedEvents = ServiceLocator.get(BuildFlavor.class).getBlockedEvents();
        // optInt gives 0 for a missing field, so a missing code counts as zero, and a missing flag
        // likewise reads as false.
        int code = eventData.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        boolean zeroCodeUnflagged = code == 0 && !eventData.optBoolean(
            StringDecoder.decode(new byte[] {}, new byte[] {})
        );
        // A null or empty list means no event counts as listed.
        boolean isListed = blockedEvents != null && blockedEvents.size() > 0 && blockedEvents.contains(eventName);
        // A missing status field reads as 0, which is not 200, so a listed event without a status
        // counts as bad.
        boolean isListedWithBadStatus = isListed
                && eventData.optInt(StringDecoder.decode(new byte[] {}, new byte[] {})) != 200;
        boolean isListCheckedEvent = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(eventName);
        boolean isCodeCheckedEvent = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(eventName);
        boolean isStatusCheckedEvent = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(eventName);
        // The code rule ignores the blocked list entirely. The status rule needs both a listed
        // name and a non-200 status.
        if (isListCheckedEvent || isCodeCheckedEvent || isStatusCheckedEvent) {
            // each special event has its own blocking condition
            need2Block = (isCodeCheckedEvent && zeroCodeUnflagged)
                    || (isStatusCheckedEvent && isListedWithBadStatus)
                    || (isListCheckedEvent && isListed);
        } else {
            need2Block = isListed;
        }
        // The next filter is asked only when this one does not block, so a block here ends the
        // chain.
        if (!need2Block) {
            JsonFilter jsonFilter = this.nextFilter;
            need2Block = jsonFilter != null && jsonFilter.shouldBlock(eventName, eventData);
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139793L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return need2Block;
    }
}
