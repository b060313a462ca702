package unnamed;

/** A draw (full-screen vertical video) ad of the own source, once loaded. */
public interface DrawAd extends Consumer2<EventTracker3> {
}
