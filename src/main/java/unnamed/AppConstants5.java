/*
 * Groups a debug flag, a channel number and three strings decoded once at class initialization.
 */
package unnamed;

/**
 * 应用常量定义
 */
public final class AppConstants5 {

    /**
     * Being a compile-time constant, this value is inlined into every reader.
     */
    public static final boolean DEBUG = false;

    public static final int CHANNEL_CODE = 30164;

    public static final String STAT_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STAT_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CACHE_DIR_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
