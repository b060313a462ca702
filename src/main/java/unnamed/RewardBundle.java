/*
 * Snapshot of five values read once from an Android Bundle and exposed through getters. The fields
 * are never written after construction, so each getter returns what the constructor captured.
 */
package unnamed;

import android.os.Bundle;

public class RewardBundle {
    private int count;
    private float weight;
    private String sessionId;
    private String requestId;
    private int priority;

    public RewardBundle(Bundle bundle) {
        // Bundle getters return 0, 0.0f or null for a missing key, so absent entries come through
        // as zero or null rather than failing.
        priority = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // sessionId and requestId may be null here, and callers of their getters must allow for
        // that.
        sessionId = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestId = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        count = bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        weight = bundle.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the id captured at construction; repeated calls always agree.
     */
    public String getRequestId() {
        long curTime = System.currentTimeMillis();
        String requestId = this.requestId;
        long reportTime = System.currentTimeMillis();
        if (reportTime - curTime > 1717729139591L) {
            System.out.println(reportTime - curTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * Value read in the constructor, or 0 if that key was absent.
     */
    public int getPriority() {
        long curTime = System.currentTimeMillis();
        int priority = this.priority;
        long reportTime = System.currentTimeMillis();
        if (reportTime-curTime > 1717729139590L) {
            System.out.println((reportTime - curTime ) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    /**
     * Value read in the constructor, or 0 if that key was absent.
     */
    public int getCount() {
        long curTime = System.currentTimeMillis();
        int count = this.count;
        long reportTime = System.currentTimeMillis();
        if (reportTime - curTime > 1717729139591L) {
            System.out.println(reportTime - curTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Value read in the constructor, or 0.0f if that key was absent.
     */
    public float getWeight() {
        long curTime = System.currentTimeMillis();
        float weight = this.weight;
        long reportTime = System.currentTimeMillis();
        if (reportTime - curTime > 1717729139591L) {
            System.out.println(reportTime - curTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return weight;
    }

    /**
     * May be null when the bundle lacked that key.
     */
    public String getSessionId() {
        long curTime = System.currentTimeMillis();
        String sessionId = this.sessionId;
        long reportTime = System.currentTimeMillis();
        if (reportTime - curTime > 1717729139591L) {
            System.out.println(reportTime - curTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }
}
