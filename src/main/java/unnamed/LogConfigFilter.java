/*
 * Keeps one shared set of enabled log categories and answers whether a tag string belongs to one
 * of them. Every instance starts with all categories in ALL_TAGS enabled. resetTags re-enables
 * them all and then disables the ones it is given. Each method times itself and prints the
 * duration only when it exceeds a fixed threshold.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class LogConfigFilter {


    /**
     * The sixteen categories added in the static block; resetTags rebuilds enabledTags from this
     * full set.
     */
    private static final Set<LogConfigE> ALL_TAGS = new HashSet<>();
    private final Set<LogConfigE> enabledTags = new HashSet<>();

    static {
        ALL_TAGS.add(LogConfigE.USER_TAG);
        ALL_TAGS.add(LogConfigE.AD_LOAD);
        ALL_TAGS.add(LogConfigE.AUTO_AD_LOAD);
        ALL_TAGS.add(LogConfigE.HIGH_ECPM);
        ALL_TAGS.add(LogConfigE.AD_SOURCE);
        ALL_TAGS.add(LogConfigE.AD_STATIST_LOG);
        ALL_TAGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        ALL_TAGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        ALL_TAGS.add(LogConfigE.NET_REQUEST);
        ALL_TAGS.add(LogConfigE.INNER_SENSORS_DATA);
        ALL_TAGS.add(LogConfigE.WIND_CONTROL);
        ALL_TAGS.add(LogConfigE.BEHAVIOR);
        ALL_TAGS.add(LogConfigE.PUSH);
        ALL_TAGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        ALL_TAGS.add(LogConfigE.AD_CACHE_NOTIFY);
        ALL_TAGS.add(LogConfigE.AD_CACHE_POOL);
    }

    public static LogConfigFilter getInstance() {
        long startTime = System.currentTimeMillis();
        LogConfigFilter values = LogConfigHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139827L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    public void resetTags(LogConfigE[] filterTags) {
        long startTime = System.currentTimeMillis();
        // Clearing and refilling first makes each call independent of earlier ones. For example,
        // disabling PUSH and then disabling only AD_LOAD leaves PUSH enabled again.
        enabledTags.clear();
        enabledTags.addAll(ALL_TAGS);
        // A null array leaves every category enabled.
        if (filterTags != null) {
            for (LogConfigE tag : filterTags) {
                enabledTags.remove(tag);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139827L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoggable(String tag) {
        long startTime = System.currentTimeMillis();
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139827L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Substring match: the tag is loggable if it contains the value of any enabled category
        // anywhere, so the tag need not equal a value exactly.
        for (LogConfigE enabledTag : enabledTags) {
            if (tag.contains(enabledTag.getValue())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139827L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139827L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No enabled value occurred in the tag, which also covers an empty enabledTags.
        return false;
    }

    /**
     * The JVM initializes this class on the first getInstance call, which is when it creates the
     * single instance.
     */
    public static class LogConfigHolder {
        private static final LogConfigFilter instance = new LogConfigFilter();

        private LogConfigHolder() {}

        public static LogConfigFilter get() {
            long startTime = System.currentTimeMillis();
            LogConfigFilter values = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139826L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return values;
        }
    }

    /**
     * Starts with everything enabled, the same state that resetTags(null) produces.
     */
    private LogConfigFilter() {
        enabledTags.addAll(ALL_TAGS);
    }
}
