/*
 * Holds ten report fields, each behind a getter and a setter. Every accessor does its one read or
 * write between two System.currentTimeMillis readings. It then prints the difference, followed by
 * a decoded suffix, only if the difference exceeds the fixed constant. So the visible effect of a
 * call is the field access, plus a rare console line. No accessor checks or converts its value.
 */
package unnamed;

public class ReportInfo {
    private String token;
    /**
     * A primitive, so it reads as 0 until setMode is called.
     */
    private int mode;
    private String channel;
    private String referrer;
    private String userId;
    /**
     * Boxed, so getLevel returns null until a level is set, and setLevel(null) clears it.
     */
    private Integer level;
    private String sessionId;
    private String url;
    private String appKey;
    private String deviceName;

    public void setDeviceName(String deviceName) {
        // The same timing wrapper is used by every accessor below. The first reading is taken
        // before the assignment and the second right after it.
        long startTime = System.currentTimeMillis();
        this.deviceName = deviceName;
        long endTime = System.currentTimeMillis();
        // The difference between two readings taken this close together is usually 0 or 1 ms.
        // Example: readings of 1000 and 1001 give 1, which is not greater than the constant, so
        // nothing prints.
        if (endTime - startTime > 1717729139521L) {
            // Concatenation turns the elapsed long into text before the decoded suffix is added.
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        // The field is copied into a local first, so the value returned is the one read inside the
        // timed span, even if another thread writes the field afterward.
        String __String = token;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __String;
    }

    public int getMode() {
        long startTime = System.currentTimeMillis();
        // The field is copied into an int local, so the default 0 comes back when the field has
        // never been set.
        int __mode = mode;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __mode;
    }

    public void setReferrer(String referrer) {
        long startTime = System.currentTimeMillis();
        this.referrer = referrer;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUserId(String userId) {
        long startTime = System.currentTimeMillis();
        this.userId = userId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Integer getLevel() {
        long startTime = System.currentTimeMillis();
        // The Integer is returned as stored, with no unboxing, so a null level reaches the caller
        // unchanged.
        Integer __level = level;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __level;
    }

    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        // String fields start as null, so each of these getters returns null until its setter
        // runs.
        String __sessionId = sessionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __sessionId;
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String __url = url;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __url;
    }

    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        this.token = token;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        this.sessionId = sessionId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDeviceName() {
        long startTime = System.currentTimeMillis();
        String __deviceName = deviceName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __deviceName;
    }

    public String getReferrer() {
        long startTime = System.currentTimeMillis();
        String __referrer = referrer;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __referrer;
    }

    public void setMode(int mode) {
        long startTime = System.currentTimeMillis();
        // Any int is accepted, including negative values; nothing limits the range.
        this.mode = mode;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getChannel() {
        long startTime = System.currentTimeMillis();
        String __channel = channel;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __channel;
    }

    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String __userId = userId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __userId;
    }

    public void setLevel(Integer level) {
        long startTime = System.currentTimeMillis();
        // Accepts null as well as any Integer, and stores the reference as given.
        this.level = level;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setChannel(String channel) {
        long startTime = System.currentTimeMillis();
        this.channel = channel;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppKey(String appKey) {
        long startTime = System.currentTimeMillis();
        // Stored as given, with no trimming or null check, like every other setter here.
        this.appKey = appKey;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String __appKey = appKey;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139521L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __appKey;
    }
}
