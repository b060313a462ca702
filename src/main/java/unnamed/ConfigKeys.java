/*
 * Defines string keys that are computed at class-initialization time by passing two byte arrays to
 * StringDecoder.decode, grouped into a top-level set, an event set and a status set. Because each
 * value comes from a method call rather than a literal, none of these fields is a compile-time
 * constant, so they cannot serve as switch case labels or annotation values.
 */
package unnamed;

public interface ConfigKeys {
    /**
     * Both top-level keys are decoded once, when ConfigKeys itself is first initialized; later
     * reads return the stored strings.
     */
    String primaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    String secondaryKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * This nested interface is initialized separately from ConfigKeys, so the first read of any of
     * its fields runs all 27 decode calls at once, and none of them runs before that.
     */
    interface EventKeys {
        String eventKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventKey27 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holds a single key; like EventKeys, it is decoded only when one of its fields is first read.
     */
    interface StatusKeys {
        String statusKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
