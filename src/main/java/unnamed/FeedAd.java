/*
 * A loaded feed ad taking an EventTracker3 listener, with pause, resume and destroy lifecycle
 * calls.
 */
package unnamed;

/** The own source's feed ad once loaded (AdServiceImpl.loadFeed), as FeedAdLoader holds it. */
public interface FeedAd extends Consumer2<EventTracker3> {
    void destroy();

    void pause();

    void resume();
}
