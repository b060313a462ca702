/*
 * Wraps a SessionRecord with a session id and a creation time; instances come only from create,
 * which refuses records without a category.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Token of an ad session: the record it was made from, its session id and
 * the time it was created.
 */
public class SessionToken {

    /**
     * The record this token was created from.
     */
    public final SessionRecord source;


    /**
     * Session id of the SessionToken.
     */
    private final String sessionId;

    /**
     * The timestamp when the token is created.
     */
    private final long createdAt;


    private SessionToken(SessionRecord source, long createdAt) {
        this.createdAt = createdAt;
        // The session id is taken from the record's category, so getSessionId returns that
        // category string rather than a separate id.
        this.sessionId = source.getCategory();
        this.source = source;
    }

    public static SessionToken create(SessionRecord matchedServeRule) {
        long started = System.currentTimeMillis();
        
        // Returns null for a null record or an empty category, so every token created has a
        // non-empty session id, and callers must handle a null result.
        if (matchedServeRule == null) {
            long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139067L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

            return null;
        }

        if (TextUtils.isEmpty(matchedServeRule.getCategory())) {
            long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139067L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

            return null;
        }

        // createdAt is the wall-clock time at creation, so getCreatedAt can be compared with
        // System.currentTimeMillis to age the token.
        SessionToken returnToken = new SessionToken(matchedServeRule, System.currentTimeMillis());
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139067L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return returnToken;
    }

    public long getCreatedAt() {
        long started = System.currentTimeMillis();
        long returnlong = createdAt;
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139067L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return returnlong;
    }

    public String getSessionId() {
        long started = System.currentTimeMillis();
        String returnString = sessionId;
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139067L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return returnString;
    }
}
