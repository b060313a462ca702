/*
 * Holds a numeric threshold level that starts at 100. The constructor may lower it to a value from
 * 2 to 7 by matching a decoded string against a series of decoded constants. isAtLeast compares a
 * caller's threshold against that level.
 */
package unnamed;

public class ThrottleConfig {
    private final boolean enabled;
    private int level;
    private final int maxLevel;
    private final boolean verbose;

    public ThrottleConfig() {
        this.maxLevel = 100;
        this.level = 100;
        this.verbose = false;
        this.enabled = true;
        parseLevel();
    }

    private synchronized void parseLevel() {
        String levelStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null string or one that matches no constant leaves the level at 100. When several
        // constants match, the first match in the chain wins.
        if (levelStr != null) {
            if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 7;
            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 6;
            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 5;
            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 4;
            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 3;
            } else if (levelStr.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 2;
            }
        }
    }

    public final boolean isEnabled() {
        // Returns a constant and does not read the enabled field.
        return true;
    }

    public final boolean isDebug() {
        // Returns a constant and does not read the verbose field.
        return false;
    }

    public final boolean isAtLeast(int threshold) {
        // With level 5, isAtLeast(6) is true and isAtLeast(4) is false. At the default level of
        // 100, only thresholds of 100 or more pass.
        return threshold >= this.level;
    }
}
