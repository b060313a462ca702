/*
 * Holds app-wide settings and identifiers: a set of load-state codes, a logging flag, product,
 * version and channel strings, per-network app IDs and keys, and a version code taken from
 * BuildInfo. Each string constant is decoded once when the class initialises, so every reader sees
 * the same value afterward.
 */
package unnamed;

public class AppConstants {

    /**
     * The codes are not consecutive: idle is 0 and the others are 5, 6 and 7, so code that indexes
     * arrays or loops by state must not assume a 0..3 range.
     */
    public interface LoadState {

        int STATE_IDLE = 0;

        int STATE_LOADING = 5;

        int STATE_ERROR = 6;

        int STATE_READY = 7;
    }

    /**
     * A constant fixed at true, so any check against it always passes and logging guarded by it is
     * always on.
     */
    public static final boolean ENABLE_LOG = true;

    public static final String PRODUCT_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String WX_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String WX_APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CSJ_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String GDT_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String KUAISHOU_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String BAIDU_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SIGMOB_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SIGMOB_APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MOBVISTA_APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String MOBVISTA_APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String TUIA_APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String EXTRA_CONFIG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Mirrors BuildInfo.VERSION_CODE so callers can read every identifier from this one class.
     */
    public static final int VERSION_CODE = BuildInfo.VERSION_CODE;
}
