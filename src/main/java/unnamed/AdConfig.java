/*
 * Holds a large configuration record that is filled through the nested Builder and frozen into an
 * AdConfig by build(). For selected builder fields, a companion boolean records whether the setter
 * ran, and build() calls the matching static default method only when it did not. This means an
 * explicit zero, false or null still beats the default. The resolve methods look up a per-source
 * appId or appKey in the map returned by AdConfigHolder3 and use the stored field when no
 * non-empty value is found. Values without a field of their own are read as the first list entry
 * under a key in the headers map. A few members stay mutable after build, and the purchase service
 * is created on first request under the instance lock.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  SDK 配置，由 {@link Builder} 构建；部分字段未显式设置时，构建时回退到默认值。
 *
 *  各方法中的耗时判断阈值极大，实际不会输出。
 */
public class AdConfig {

    /**
     * These codes choose which field of an AdSourceIDConfig resolveValue reads: 0 reads appId, 1
     * reads appKey and 2 reads appSecret. Any other code except -1 matches no case, so the
     * looked-up value stays null and the fallback is returned.
     */
    public static final int TYPE_APP_ID = 0;
    public static final int TYPE_APP_KEY = 1;
    public static final int TYPE_APP_SECRET = 2;
    /**
     * This constant has the same value 1 as TYPE_APP_KEY. Passing it to resolveValue therefore
     * selects appKey. Because the values are equal, the two constants could not both appear as
     * case labels in one switch.
     */
    public static final int TYPE_KEY = 1;

    /**
     * This is the default for level and returns 1. build() reaches it through defaultLevel() only
     * when setLevel was never called. Because getPublishState returns the level, an unconfigured
     * config reports 1 there.
     */
    private static int computeLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Creates a new empty HashMap on every call. Each config built without setHeaders therefore
     * owns its own mutable map instead of sharing one. With that empty map, getSetting yields null
     * for every key, getIntSetting yields 0 and the boolean settings read false.
     */
    private static Map<String, List<String>> computeHeaders() {
        long currentTimeMillis = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * The default for logConfigs is null rather than an empty array. Any code that iterates
     * getLogConfigs() on a config built without setLogConfigs must handle null first.
     */
    private static LogConfigE[] computeLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The default for preloadEnabled is false, which is the same value a Java boolean field would
     * have. The separate preloadEnabledSet flag therefore only matters if this default is changed.
     */
    private static boolean computePreloadEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The default for onlyWifi is false, matching the Java field default. The builder still tracks
     * onlyWifiSet, so a future change to this default applies only to builders that never called
     * setOnlyWifi.
     */
    private static boolean computeOnlyWifi() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The default for maxRetry is -1, not 0. This is why the builder tracks maxRetrySet. With no
     * setter call, build() stores -1. After setMaxRetry(0), the flag is true and build() stores 0.
     */
    private static int computeMaxRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * The default for cacheEnabled is false. build() uses it only when setCacheEnabled was never
     * called.
     */
    private static boolean computeCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The default for fullScreen is false. build() uses it only when setFullScreen was never
     * called.
     */
    private static boolean computeFullScreen() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The default for fastMode is false. build() uses it only when setFastMode was never called.
     */
    private static boolean computeFastMode() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The default flavor is produced by StringDecoder on each call, so every build without
     * setFlavor decodes it again instead of reusing a cached string.
     */
    private static String computeFlavor() {
        long currentTimeMillis = System.currentTimeMillis();
        String flavor = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flavor;
    }

    /**
     * The default for pageSize is 0. Because the pageSizeSet flag exists, an explicit
     * setPageSize(0) and the default both end up as 0 but are reached by different branches in
     * build().
     */
    private static int computePageSize() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * The default for multiProcess is false. build() uses it only when setMultiProcess was never
     * called.
     */
    private static boolean computeMultiProcess() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The default for allowDebugLog is false. build() uses it only when setAllowDebugLog was never
     * called.
     */
    private static boolean computeAllowDebugLog() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The default for the deprecated forceUpdate flag is false. The setter still records
     * forceUpdateSet, so the flag keeps working through build() and toBuilder().
     */
    private static boolean computeForceUpdate() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The default for lazyInit is false. isDeferredInit reports this value unless setLazyInit is
     * called on the built config.
     */
    private static boolean computeLazyInit() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * This default returns true, unlike most boolean defaults here. A builder that never calls
     * setRememberLogin yields rememberLogin true. Calling setRememberLogin(false) is the only way
     * to get false.
     */
    private static boolean computeRememberLogin() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The default bundleId comes from StringDecoder on each call. It is used only when setBundleId
     * was never called; setBundleId(null) keeps null instead.
     */
    private static String computeBundleId() {
        long currentTimeMillis = System.currentTimeMillis();
        String bundleId = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundleId;
    }

    /**
     * The default for pollInterval is 0. build() uses it only when setPollInterval was never
     * called.
     */
    private static int computePollInterval() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * This default returns true, so autoInit is on unless setAutoInit(false) is called.
     * isPositionMappingEnabled reports this same value.
     */
    private static boolean computeAutoInit() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * This holds the level resolved by build(). It is 1 when the builder never set it, and
     * getPublishState returns it as well.
     */
    private int level;
    /**
     * The raw debug flag has no default logic and is false unless set. isDebugMode, isTestMode,
     * isShowToast and setChannelId all return it.
     */
    private boolean debug;
    /**
     * The fields from here on mirror the Builder fields one to one. The constructor copies each
     * argument without validation, so null strings and null collections are stored as given.
     */
    private String appName;
    private String appVersion;
    private String packageName;
    /**
     * This value is passed as the fallback in resolveChannel, so getChannel() returns it only when
     * the source map has no non-empty appId for the looked-up name.
     */
    private String channel;
    /**
     * This is the fallback for resolveAppId. getAppId() and getSecondaryConfig() prefer an appId
     * found in the source map over this stored value.
     */
    private String appId;
    private String appSecret;
    private String accountKey;
    private String appToken;
    private String userAgent;
    private String deviceId;
    private String region;
    private String language;
    private String timeZone;
    private int timeoutMs;
    private int retryCount;
    private String cacheDir;
    private String logDir;
    /**
     * This supplies the user token when no userId has been recorded. getUserToken calls job.get()
     * only while userId is null.
     */
    private AppCore.Job job;
    private String sessionId;
    private String authToken;
    private String refreshToken;
    private String serviceUrl;
    private String uploadUrl;
    private String logUrl;
    private String statUrl;
    private String configUrl;
    private String reportUrl;
    private String pushToken;
    private String fallbackUrl;
    private boolean autoInit;
    private String bundleId;
    private String flavor;
    /**
     * The list reference is stored as passed to the builder. A caller that later mutates that list
     * changes what getAllowedHosts() returns.
     */
    private List<String> allowedHosts;
    private boolean crashReport;
    private boolean splashEnabled;
    private String tagPrefix;
    private String buildType;
    private String proxyHost;
    private String proxyUser;
    private String cacheKey;
    private String cachePath;
    private String appSignature;
    private String apiBase;
    private boolean verifyChain;
    private boolean allowDebugLog;
    /**
     * This flag is deprecated but still fully wired: it has a builder flag, a default, a getter
     * and a toBuilder copy.
     */
    @Deprecated
    private boolean forceUpdate;
    private String extra;
    private String mirrorUrl;
    private String fileName;
    private String trackingId;
    /**
     * This is the fallback for resolveSecurityKey, which looks up appKey rather than appId.
     * getAppKey() and getTertiaryConfig() return that result.
     */
    private String securityKey;
    private boolean skipSplash;
    private boolean multiProcess;
    private int maxRetry;
    private boolean preloadEnabled;
    private boolean cacheEnabled;
    private String eventPrefix;
    private boolean fullScreen;
    /**
     * These are Class objects rather than instances; this class only stores and returns them.
     */
    private Class<? extends ReportSink> reportSink;
    private Class<? extends Task> taskClass;
    private ResultCallback6 callback;
    private AdCallback adCallback;
    private Class<? extends Activity> activityClass;
    /**
     * Both getLoaderConfig and getResultInterceptor return this same reference.
     */
    private AdLoaderConfig loaderConfig;
    private String reportTag;
    private String signKey;
    private boolean onlyWifi;
    /**
     * This is null unless setLogConfigs was called, because the default is null. The array is
     * stored by reference.
     */
    private LogConfigE[] logConfigs;
    private boolean strictMode;
    private int pollInterval;
    private List<String> hostWhitelist;
    private int pageSize;
    private ParamSigner paramSigner;
    private boolean rememberLogin;
    private boolean lazyInit;
    private boolean fastMode;
    /**
     * Besides HTTP-style headers, this map serves as the key-value table for getSetting,
     * getIntSetting and getAppIds. getHeader dereferences it without a null check, so it must be
     * non-null for that call.
     */
    private Map<String, List<String>> headers;

    /**
     * The arguments are positional and build() is the only caller shown. Many neighbouring
     * parameters share the type String or boolean, so swapping two arguments in build() still
     * compiles but silently moves values into the wrong fields. Keep the argument list and this
     * list in the same order.
     */
    public AdConfig(int level, boolean debug, String appName, String appVersion, String packageName, String channel, String appId,
                    String appSecret, String accountKey, String appToken, String userAgent, String deviceId,
                    String region, String language, String timeZone, int timeoutMs, int retryCount, String cacheDir, String logDir,
                    AppCore.Job job, String sessionId, String authToken, String refreshToken, String serviceUrl,
                    String uploadUrl, String logUrl, String statUrl, String configUrl, String reportUrl, String pushToken,
                    String fallbackUrl, boolean autoInit, String bundleId, String flavor, List<String> allowedHosts,
                    boolean crashReport, boolean splashEnabled,
                    String tagPrefix, String buildType, String proxyHost, String proxyUser, String cacheKey, String cachePath,
                    String appSignature, String apiBase, boolean verifyChain, boolean allowDebugLog, boolean forceUpdate, String extra,
                    String mirrorUrl, String fileName, String trackingId, String securityKey, boolean skipSplash, boolean multiProcess,
                    int maxRetry, boolean preloadEnabled, boolean cacheEnabled, String eventPrefix, boolean fullScreen,
                    Class<? extends ReportSink> reportSink, Class<? extends Task> taskClass, ResultCallback6 callback,
                    AdCallback adCallback, Class<? extends Activity> activityClass, AdLoaderConfig loaderConfig,
                    String reportTag, String signKey, boolean onlyWifi, LogConfigE[] logConfigs, boolean strictMode,
                    int pollInterval, List<String> hostWhitelist, int pageSize, ParamSigner paramSigner,
                    boolean rememberLogin, boolean lazyInit, boolean fastMode, Map<String, List<String>> headers) {
        this.level = level;
        this.debug = debug;
        this.appName = appName;
        this.appVersion = appVersion;
        this.packageName = packageName;
        this.channel = channel;
        this.appId = appId;
        this.appSecret = appSecret;
        this.accountKey = accountKey;
        this.appToken = appToken;
        this.userAgent = userAgent;
        this.deviceId = deviceId;
        this.region = region;
        this.language = language;
        this.timeZone = timeZone;
        this.timeoutMs = timeoutMs;
        this.retryCount = retryCount;
        this.cacheDir = cacheDir;
        this.logDir = logDir;
        this.job = job;
        this.sessionId = sessionId;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.serviceUrl = serviceUrl;
        this.uploadUrl = uploadUrl;
        this.logUrl = logUrl;
        this.statUrl = statUrl;
        this.configUrl = configUrl;
        this.reportUrl = reportUrl;
        this.pushToken = pushToken;
        this.fallbackUrl = fallbackUrl;
        this.autoInit = autoInit;
        this.bundleId = bundleId;
        this.flavor = flavor;
        this.allowedHosts = allowedHosts;
        this.crashReport = crashReport;
        this.splashEnabled = splashEnabled;
        this.tagPrefix = tagPrefix;
        this.buildType = buildType;
        this.proxyHost = proxyHost;
        this.proxyUser = proxyUser;
        this.cacheKey = cacheKey;
        this.cachePath = cachePath;
        this.appSignature = appSignature;
        this.apiBase = apiBase;
        this.verifyChain = verifyChain;
        this.allowDebugLog = allowDebugLog;
        this.forceUpdate = forceUpdate;
        this.extra = extra;
        this.mirrorUrl = mirrorUrl;
        this.fileName = fileName;
        this.trackingId = trackingId;
        this.securityKey = securityKey;
        this.skipSplash = skipSplash;
        this.multiProcess = multiProcess;
        this.maxRetry = maxRetry;
        this.preloadEnabled = preloadEnabled;
        this.cacheEnabled = cacheEnabled;
        this.eventPrefix = eventPrefix;
        this.fullScreen = fullScreen;
        this.reportSink = reportSink;
        this.taskClass = taskClass;
        this.callback = callback;
        this.adCallback = adCallback;
        this.activityClass = activityClass;
        this.loaderConfig = loaderConfig;
        this.reportTag = reportTag;
        this.signKey = signKey;
        this.onlyWifi = onlyWifi;
        this.logConfigs = logConfigs;
        this.strictMode = strictMode;
        this.pollInterval = pollInterval;
        this.hostWhitelist = hostWhitelist;
        this.pageSize = pageSize;
        this.paramSigner = paramSigner;
        this.rememberLogin = rememberLogin;
        this.lazyInit = lazyInit;
        this.fastMode = fastMode;
        this.headers = headers;
    }

    /**
     * A mutable collector whose setters all return this for chaining; the last call for a field
     * wins. Fields paired with a Set flag get their default in build() when the flag is false. All
     * other fields pass their Java defaults (null, false or 0) straight through.
     */
    public static class Builder {
        private int level;
        /**
         * This flag separates "never set" from "set to 0". Without it, build() could not tell
         * setLevel(0) apart from an untouched builder, whose level defaults to 1.
         */
        private boolean levelSet;
        private boolean debug;
        private String appName;
        private String appVersion;
        private String packageName;
        private String channel;
        private String appId;
        private String appSecret;
        private String accountKey;
        private String appToken;
        private String userAgent;
        private String deviceId;
        private String region;
        private String language;
        private String timeZone;
        private int timeoutMs;
        private int retryCount;
        private String cacheDir;
        private String logDir;
        private AppCore.Job job;
        private String sessionId;
        private String authToken;
        private String refreshToken;
        private String serviceUrl;
        private String uploadUrl;
        private String logUrl;
        private String statUrl;
        private String configUrl;
        private String reportUrl;
        private String pushToken;
        private String fallbackUrl;
        /**
         * This flag pair lets build() tell an untouched autoInit apart from setAutoInit(false). An
         * untouched builder gets the default of true.
         */
        private boolean autoInit;
        private boolean autoInitSet;
        /**
         * Once setBundleId runs, this flag is true even for null. setBundleId(null) therefore
         * stores null instead of the decoded default.
         */
        private String bundleId;
        private boolean bundleIdSet;
        private String flavor;
        private boolean flavorSet;
        private List<String> allowedHosts;
        private boolean crashReport;
        private boolean splashEnabled;
        private String tagPrefix;
        private String buildType;
        private String proxyHost;
        private String proxyUser;
        private String cacheKey;
        private String cachePath;
        private String appSignature;
        private String apiBase;
        private boolean verifyChain;
        private boolean allowDebugLog;
        private boolean allowDebugLogSet;
        private boolean forceUpdate;
        private boolean forceUpdateSet;
        private String extra;
        private String mirrorUrl;
        private String fileName;
        private String trackingId;
        private String securityKey;
        private boolean skipSplash;
        private boolean multiProcess;
        private boolean multiProcessSet;
        /**
         * The maxRetry default is -1. A plain int field could not distinguish an untouched builder
         * from setMaxRetry(0), so this flag records the call.
         */
        private int maxRetry;
        private boolean maxRetrySet;
        private boolean preloadEnabled;
        private boolean preloadEnabledSet;
        private boolean cacheEnabled;
        private boolean cacheEnabledSet;
        private String eventPrefix;
        private boolean fullScreen;
        private boolean fullScreenSet;
        private Class<? extends ReportSink> reportSink;
        private Class<? extends Task> taskClass;
        private ResultCallback6 callback;
        private AdCallback adCallback;
        private Class<? extends Activity> activityClass;
        private AdLoaderConfig loaderConfig;
        private String reportTag;
        private String signKey;
        private boolean onlyWifi;
        private boolean onlyWifiSet;
        /**
         * Flagged like the other defaulted fields. Since the default is null, setLogConfigs(null)
         * and an untouched builder give the same result.
         */
        private LogConfigE[] logConfigs;
        private boolean logConfigsSet;
        private boolean strictMode;
        private int pollInterval;
        private boolean pollIntervalSet;
        private List<String> hostWhitelist;
        private int pageSize;
        private boolean pageSizeSet;
        private ParamSigner paramSigner;
        private boolean rememberLogin;
        private boolean rememberLoginSet;
        private boolean lazyInit;
        private boolean lazyInitSet;
        private boolean fastMode;
        private boolean fastModeSet;
        /**
         * After setHeaders runs, headersSet is true and build() passes the given map, even if it
         * is null, instead of creating a new empty HashMap.
         */
        private Map<String, List<String>> headers;
        private boolean headersSet;

        /**
         * Records the value and marks levelSet, so build() keeps this level instead of calling
         * defaultLevel(). Returning this allows chained calls, as toBuilder does.
         */
        public Builder setLevel(int level) {
            long currentTimeMillis = System.currentTimeMillis();
            this.level = level;
            levelSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * There is no Set flag for debug. An untouched builder passes false to the constructor and
         * no default method is consulted.
         */
        public Builder setDebug(boolean debug) {
            long currentTimeMillis = System.currentTimeMillis();
            this.debug = debug;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppName(String appName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appName = appName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appVersion = appVersion;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPackageName(String packageName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setChannel(String channel) {
            long currentTimeMillis = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The value stored here only becomes getAppId() when the source lookup in resolveValue
         * finds nothing non-empty. It is the fallback, not the primary source.
         */
        public Builder setAppId(String appId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appId = appId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This value is stored and returned by getAppSecret() directly. No resolve method passes
         * it as a fallback.
         */
        public Builder setAppSecret(String appSecret) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appSecret = appSecret;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAccountKey(String accountKey) {
            long currentTimeMillis = System.currentTimeMillis();
            this.accountKey = accountKey;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppToken(String appToken) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appToken = appToken;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            long currentTimeMillis = System.currentTimeMillis();
            this.userAgent = userAgent;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.deviceId = deviceId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRegion(String region) {
            long currentTimeMillis = System.currentTimeMillis();
            this.region = region;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLanguage(String language) {
            long currentTimeMillis = System.currentTimeMillis();
            this.language = language;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTimeZone(String timeZone) {
            long currentTimeMillis = System.currentTimeMillis();
            this.timeZone = timeZone;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTimeoutMs(int timeoutMs) {
            long currentTimeMillis = System.currentTimeMillis();
            this.timeoutMs = timeoutMs;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            long currentTimeMillis = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheDir(String cacheDir) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheDir = cacheDir;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLogDir(String logDir) {
            long currentTimeMillis = System.currentTimeMillis();
            this.logDir = logDir;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The job is kept by reference. getUserToken calls its get() each time no userId is
         * recorded.
         */
        public Builder setJob(AppCore.Job job) {
            long currentTimeMillis = System.currentTimeMillis();
            this.job = job;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSessionId(String sessionId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.sessionId = sessionId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAuthToken(String authToken) {
            long currentTimeMillis = System.currentTimeMillis();
            this.authToken = authToken;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRefreshToken(String refreshToken) {
            long currentTimeMillis = System.currentTimeMillis();
            this.refreshToken = refreshToken;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setServiceUrl(String serviceUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.serviceUrl = serviceUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUploadUrl(String uploadUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.uploadUrl = uploadUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLogUrl(String logUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.logUrl = logUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setStatUrl(String statUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.statUrl = statUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setConfigUrl(String configUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.configUrl = configUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setReportUrl(String reportUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.reportUrl = reportUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPushToken(String pushToken) {
            long currentTimeMillis = System.currentTimeMillis();
            this.pushToken = pushToken;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFallbackUrl(String fallbackUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.fallbackUrl = fallbackUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets autoInitSet, so setAutoInit(false) overrides the default of true.
         */
        public Builder setAutoInit(boolean autoInit) {
            long currentTimeMillis = System.currentTimeMillis();
            this.autoInit = autoInit;
            autoInitSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets bundleIdSet even for null, so build() keeps the given value and skips
         * defaultBundleId().
         */
        public Builder setBundleId(String bundleId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.bundleId = bundleId;
            bundleIdSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets flavorSet, so build() keeps the given value, including null, and skips
         * defaultFlavor().
         */
        public Builder setFlavor(String flavor) {
            long currentTimeMillis = System.currentTimeMillis();
            this.flavor = flavor;
            flavorSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the list reference without copying, so the built config and the caller share the
         * same list object.
         */
        public Builder setAllowedHosts(List<String> allowedHosts) {
            long currentTimeMillis = System.currentTimeMillis();
            this.allowedHosts = allowedHosts;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCrashReport(boolean crashReport) {
            long currentTimeMillis = System.currentTimeMillis();
            this.crashReport = crashReport;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSplashEnabled(boolean splashEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.splashEnabled = splashEnabled;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTagPrefix(String tagPrefix) {
            long currentTimeMillis = System.currentTimeMillis();
            this.tagPrefix = tagPrefix;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setBuildType(String buildType) {
            long currentTimeMillis = System.currentTimeMillis();
            this.buildType = buildType;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setProxyHost(String proxyHost) {
            long currentTimeMillis = System.currentTimeMillis();
            this.proxyHost = proxyHost;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setProxyUser(String proxyUser) {
            long currentTimeMillis = System.currentTimeMillis();
            this.proxyUser = proxyUser;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheKey = cacheKey;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCachePath(String cachePath) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cachePath = cachePath;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAppSignature(String appSignature) {
            long currentTimeMillis = System.currentTimeMillis();
            this.appSignature = appSignature;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setApiBase(String apiBase) {
            long currentTimeMillis = System.currentTimeMillis();
            this.apiBase = apiBase;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setVerifyChain(boolean verifyChain) {
            long currentTimeMillis = System.currentTimeMillis();
            this.verifyChain = verifyChain;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets allowDebugLogSet, so build() keeps this value instead of calling
         * defaultAllowDebugLog().
         */
        public Builder setAllowDebugLog(boolean allowDebugLog) {
            long currentTimeMillis = System.currentTimeMillis();
            this.allowDebugLog = allowDebugLog;
            allowDebugLogSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Still records forceUpdateSet. toBuilder calls this method, so a copied config keeps its
         * forceUpdate value rather than the default.
         */
        @Deprecated
        public Builder setForceUpdate(boolean forceUpdate) {
            long currentTimeMillis = System.currentTimeMillis();
            this.forceUpdate = forceUpdate;
            forceUpdateSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setExtra(String extra) {
            long currentTimeMillis = System.currentTimeMillis();
            this.extra = extra;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setMirrorUrl(String mirrorUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            this.mirrorUrl = mirrorUrl;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setFileName(String fileName) {
            long currentTimeMillis = System.currentTimeMillis();
            this.fileName = fileName;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTrackingId(String trackingId) {
            long currentTimeMillis = System.currentTimeMillis();
            this.trackingId = trackingId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSecurityKey(String securityKey) {
            long currentTimeMillis = System.currentTimeMillis();
            this.securityKey = securityKey;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSkipSplash(boolean skipSplash) {
            long currentTimeMillis = System.currentTimeMillis();
            this.skipSplash = skipSplash;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets multiProcessSet, so build() keeps this value and skips defaultMultiProcess().
         */
        public Builder setMultiProcess(boolean multiProcess) {
            long currentTimeMillis = System.currentTimeMillis();
            this.multiProcess = multiProcess;
            multiProcessSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets maxRetrySet. For example, setMaxRetry(3) yields 3 and setMaxRetry(0) yields 0,
         * while an untouched builder yields -1.
         */
        public Builder setMaxRetry(int maxRetry) {
            long currentTimeMillis = System.currentTimeMillis();
            this.maxRetry = maxRetry;
            maxRetrySet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets preloadEnabledSet, so build() keeps this value and skips defaultPreloadEnabled().
         */
        public Builder setPreloadEnabled(boolean preloadEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.preloadEnabled = preloadEnabled;
            preloadEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets cacheEnabledSet, so build() keeps this value and skips defaultCacheEnabled().
         */
        public Builder setCacheEnabled(boolean cacheEnabled) {
            long currentTimeMillis = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            cacheEnabledSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setEventPrefix(String eventPrefix) {
            long currentTimeMillis = System.currentTimeMillis();
            this.eventPrefix = eventPrefix;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets fullScreenSet, so build() keeps this value and skips defaultFullScreen().
         */
        public Builder setFullScreen(boolean fullScreen) {
            long currentTimeMillis = System.currentTimeMillis();
            this.fullScreen = fullScreen;
            fullScreenSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setReportSink(Class<? extends ReportSink> reportSink) {
            long currentTimeMillis = System.currentTimeMillis();
            this.reportSink = reportSink;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTaskClass(Class<? extends Task> taskClass) {
            long currentTimeMillis = System.currentTimeMillis();
            this.taskClass = taskClass;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The callback is stored by reference. The built config also has its own setCallback, so
         * it can be replaced after build.
         */
        public Builder setCallback(ResultCallback6 callback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.callback = callback;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setAdCallback(AdCallback adCallback) {
            long currentTimeMillis = System.currentTimeMillis();
            this.adCallback = adCallback;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setActivityClass(Class<? extends Activity> activityClass) {
            long currentTimeMillis = System.currentTimeMillis();
            this.activityClass = activityClass;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLoaderConfig(AdLoaderConfig loaderConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            this.loaderConfig = loaderConfig;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setReportTag(String reportTag) {
            long currentTimeMillis = System.currentTimeMillis();
            this.reportTag = reportTag;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSignKey(String signKey) {
            long currentTimeMillis = System.currentTimeMillis();
            this.signKey = signKey;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets onlyWifiSet, so build() keeps this value and skips defaultOnlyWifi().
         */
        public Builder setOnlyWifi(boolean onlyWifi) {
            long currentTimeMillis = System.currentTimeMillis();
            this.onlyWifi = onlyWifi;
            onlyWifiSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the array reference and sets logConfigsSet. Later writes into the caller's array
         * show through getLogConfigs().
         */
        public Builder setLogConfigs(LogConfigE[] logConfigs) {
            long currentTimeMillis = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setStrictMode(boolean strictMode) {
            long currentTimeMillis = System.currentTimeMillis();
            this.strictMode = strictMode;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets pollIntervalSet, so build() keeps this value and skips defaultPollInterval().
         */
        public Builder setPollInterval(int pollInterval) {
            long currentTimeMillis = System.currentTimeMillis();
            this.pollInterval = pollInterval;
            pollIntervalSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setHostWhitelist(List<String> hostWhitelist) {
            long currentTimeMillis = System.currentTimeMillis();
            this.hostWhitelist = hostWhitelist;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets pageSizeSet, so build() keeps this value and skips defaultPageSize().
         */
        public Builder setPageSize(int pageSize) {
            long currentTimeMillis = System.currentTimeMillis();
            this.pageSize = pageSize;
            pageSizeSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setParamSigner(ParamSigner paramSigner) {
            long currentTimeMillis = System.currentTimeMillis();
            this.paramSigner = paramSigner;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets rememberLoginSet. This is the only way to get rememberLogin false, because the
         * default is true.
         */
        public Builder setRememberLogin(boolean rememberLogin) {
            long currentTimeMillis = System.currentTimeMillis();
            this.rememberLogin = rememberLogin;
            rememberLoginSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets lazyInitSet, so build() keeps this value and skips defaultLazyInit().
         */
        public Builder setLazyInit(boolean lazyInit) {
            long currentTimeMillis = System.currentTimeMillis();
            this.lazyInit = lazyInit;
            lazyInitSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets fastModeSet, so build() keeps this value and skips defaultFastMode().
         */
        public Builder setFastMode(boolean fastMode) {
            long currentTimeMillis = System.currentTimeMillis();
            this.fastMode = fastMode;
            fastModeSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Sets headersSet even for null. A config built after setHeaders(null) has null headers:
         * getSetting then returns null safely, but getHeader dereferences the map directly.
         */
        public Builder setHeaders(Map<String, List<String>> headers) {
            long currentTimeMillis = System.currentTimeMillis();
            this.headers = headers;
            headersSet = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Resolves each flagged field first, then passes everything to the constructor in
         * declaration order. Each call produces a new AdConfig but shares collection and callback
         * references with the builder. Calling build() twice without setHeaders gives two configs
         * with two separate empty maps.
         */
        public AdConfig build() {
            long currentTimeMillis = System.currentTimeMillis();
            // Each line chooses between the builder value and the static default. For example, a
            // builder with only setLevel(5) called yields level 5 with autoInit true, while an
            // untouched builder yields level 1.
            int resolvedLevel = !levelSet ? AdConfig.defaultLevel() : level;
            boolean resolvedAutoInit = !autoInitSet ? AdConfig.defaultAutoInit() : autoInit;
            String resolvedBundleId = !bundleIdSet ? AdConfig.defaultBundleId() : bundleId;
            String resolvedFlavor = !flavorSet ? AdConfig.defaultFlavor() : flavor;
            boolean resolvedAllowDebugLog = !allowDebugLogSet ? AdConfig.defaultAllowDebugLog() : allowDebugLog;
            boolean resolvedForceUpdate = !forceUpdateSet ? AdConfig.defaultForceUpdate() : forceUpdate;
            boolean resolvedMultiProcess = !multiProcessSet ? AdConfig.defaultMultiProcess() : multiProcess;
            int resolvedMaxRetry = !maxRetrySet ? AdConfig.defaultMaxRetry() : maxRetry;
            boolean resolvedPreloadEnabled = !preloadEnabledSet ? AdConfig.defaultPreloadEnabled() : preloadEnabled;
            boolean resolvedCacheEnabled = !cacheEnabledSet ? AdConfig.defaultCacheEnabled() : cacheEnabled;
            boolean resolvedFullScreen = !fullScreenSet ? AdConfig.defaultFullScreen() : fullScreen;
            boolean resolvedOnlyWifi = !onlyWifiSet ? AdConfig.defaultOnlyWifi() : onlyWifi;
            // The default for logConfigs is null, so this resolves to null unless setLogConfigs
            // ran.
            LogConfigE[] resolvedLogConfigs = !logConfigsSet ? AdConfig.defaultLogConfigs() : logConfigs;
            int resolvedPollInterval = !pollIntervalSet ? AdConfig.defaultPollInterval() : pollInterval;
            int resolvedPageSize = !pageSizeSet ? AdConfig.defaultPageSize() : pageSize;
            boolean resolvedRememberLogin = !rememberLoginSet ? AdConfig.defaultRememberLogin() : rememberLogin;
            boolean resolvedLazyInit = !lazyInitSet ? AdConfig.defaultLazyInit() : lazyInit;
            boolean resolvedFastMode = !fastModeSet ? AdConfig.defaultFastMode() : fastMode;
            // defaultHeaders() returns a raw Map, so this assignment and the constructor argument
            // are unchecked. No compile-time check ensures the values are lists of strings.
            Map resolvedHeaders = !headersSet ? AdConfig.defaultHeaders() : headers;

            // The positional order must match the constructor exactly. Wherever a resolved local
            // exists, it replaces the raw field, and mixing up the two would bypass the defaults.
            AdConfig config = new AdConfig(
                    resolvedLevel, debug, appName, appVersion, packageName, channel, appId,
                    appSecret, accountKey, appToken, userAgent, deviceId,
                    region, language, timeZone, timeoutMs, retryCount, cacheDir, logDir,
                    job, sessionId, authToken, refreshToken, serviceUrl,
                    uploadUrl, logUrl, statUrl, configUrl, reportUrl, pushToken,
                    fallbackUrl, resolvedAutoInit, resolvedBundleId, resolvedFlavor, allowedHosts,
                    crashReport, splashEnabled,
                    tagPrefix, buildType, proxyHost, proxyUser, cacheKey, cachePath,
                    appSignature, apiBase, verifyChain, resolvedAllowDebugLog, resolvedForceUpdate, extra,
                    mirrorUrl, fileName, trackingId, securityKey, skipSplash, resolvedMultiProcess,
                    resolvedMaxRetry, resolvedPreloadEnabled, resolvedCacheEnabled, eventPrefix, resolvedFullScreen,
                    reportSink, taskClass, callback,
                    adCallback, activityClass, loaderConfig,
                    reportTag, signKey, resolvedOnlyWifi, resolvedLogConfigs, strictMode,
                    resolvedPollInterval, hostWhitelist, resolvedPageSize, paramSigner,
                    resolvedRememberLogin, resolvedLazyInit, resolvedFastMode, resolvedHeaders
            );
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        /**
         * This describes the builder, not the built config. It prints the raw builder fields, so a
         * flagged field that was never set shows its Java default: an untouched builder prints
         * level 0 although build() would produce 1.
         */
        @Override
        public String toString() {
            long currentTimeMillis = System.currentTimeMillis();
            // The separator pieces come from StringDecoder. logConfigs goes through
            // Arrays.deepToString, which prints null as "null" and shows array contents instead of
            // an identity hash.
            String text = StringDecoder.decode(new byte[]{}, new byte[]{}) + level
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + debug
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSecret
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + accountKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appToken
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + region
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + language
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeZone
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDir
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logDir
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + job
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshToken
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + serviceUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + uploadUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + logUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + statUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pushToken
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoInit
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bundleId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + flavor
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowedHosts
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + crashReport
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyHost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyUser
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachePath
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appSignature
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + apiBase
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + verifyChain
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowDebugLog
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + forceUpdate
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mirrorUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + securityKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + skipSplash
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + multiProcess
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetry
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preloadEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullScreen
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportSink
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + taskClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + callback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adCallback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderConfig
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + signKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + onlyWifi
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + strictMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollInterval
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + hostWhitelist
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSize
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramSigner
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + rememberLogin
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lazyInit
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fastMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + headers
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139177L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }

    /**
     * Returns an empty builder with every Set flag false, so build() applies every default.
     */
    public static Builder newBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Runs every setter with the current field values, which marks every Set flag true. A rebuilt
     * config therefore copies values instead of re-applying defaults. The copy shares lists, maps,
     * arrays and callbacks with this instance. It does not carry over userId, active,
     * logoutListener or functionBuy.
     */
    public AdConfig.Builder toBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        // Values changed after build through setUserAgent, setDeviceId, setCallback, setAdCallback
        // or setLazyInit are what get copied here, not the original builder values.
        Builder builder = new Builder()
                .setLevel(level)
                .setDebug(debug)
                .setAppName(appName)
                .setAppVersion(appVersion)
                .setPackageName(packageName)
                .setChannel(channel)
                .setAppId(appId)
                .setAppSecret(appSecret)
                .setAccountKey(accountKey)
                .setAppToken(appToken)
                .setUserAgent(userAgent)
                .setDeviceId(deviceId)
                .setRegion(region)
                .setLanguage(language)
                .setTimeZone(timeZone)
                .setTimeoutMs(timeoutMs)
                .setRetryCount(retryCount)
                .setCacheDir(cacheDir)
                .setLogDir(logDir)
                .setJob(job)
                .setSessionId(sessionId)
                .setAuthToken(authToken)
                .setRefreshToken(refreshToken)
                .setServiceUrl(serviceUrl)
                .setUploadUrl(uploadUrl)
                .setLogUrl(logUrl)
                .setStatUrl(statUrl)
                .setConfigUrl(configUrl)
                .setReportUrl(reportUrl)
                .setPushToken(pushToken)
                .setFallbackUrl(fallbackUrl)
                .setAutoInit(autoInit)
                .setBundleId(bundleId)
                .setFlavor(flavor)
                .setAllowedHosts(allowedHosts)
                .setCrashReport(crashReport)
                .setSplashEnabled(splashEnabled)
                .setTagPrefix(tagPrefix)
                .setBuildType(buildType)
                .setProxyHost(proxyHost)
                .setProxyUser(proxyUser)
                .setCacheKey(cacheKey)
                .setCachePath(cachePath)
                .setAppSignature(appSignature)
                .setApiBase(apiBase)
                .setVerifyChain(verifyChain)
                .setAllowDebugLog(allowDebugLog)
                .setForceUpdate(forceUpdate)
                .setExtra(extra)
                .setMirrorUrl(mirrorUrl)
                .setFileName(fileName)
                .setTrackingId(trackingId)
                .setSecurityKey(securityKey)
                .setSkipSplash(skipSplash)
                .setMultiProcess(multiProcess)
                .setMaxRetry(maxRetry)
                .setPreloadEnabled(preloadEnabled)
                .setCacheEnabled(cacheEnabled)
                .setEventPrefix(eventPrefix)
                .setFullScreen(fullScreen)
                .setReportSink(reportSink)
                .setTaskClass(taskClass)
                .setCallback(callback)
                .setAdCallback(adCallback)
                .setActivityClass(activityClass)
                .setLoaderConfig(loaderConfig)
                .setReportTag(reportTag)
                .setSignKey(signKey)
                .setOnlyWifi(onlyWifi)
                .setLogConfigs(logConfigs)
                .setStrictMode(strictMode)
                .setPollInterval(pollInterval)
                .setHostWhitelist(hostWhitelist)
                .setPageSize(pageSize)
                .setParamSigner(paramSigner)
                .setRememberLogin(rememberLogin)
                .setLazyInit(lazyInit)
                .setFastMode(fastMode)
                .setHeaders(headers);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Returns the resolved level: the builder value if setLevel ran, otherwise 1. getPublishState
     * returns this too.
     */
    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int level = this.level;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    public boolean isDebug() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean debug = this.debug;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debug;
    }

    public String getAppName() {
        long currentTimeMillis = System.currentTimeMillis();
        String appName = this.appName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Returns the stored field as is. Unlike the resolve methods, it does not consult the source
     * map.
     */
    public String getAppSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        String appSecret = this.appSecret;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSecret;
    }

    /**
     * Returns the stored accountKey. getValue() returns the same value.
     */
    public String getAccountKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String accountKey = this.accountKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accountKey;
    }

    public String getAppToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String appToken = this.appToken;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appToken;
    }

    public String getUserAgent() {
        long currentTimeMillis = System.currentTimeMillis();
        String userAgent = this.userAgent;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    /**
     * This setter mutates the built config, so every holder of this instance sees the new value,
     * and toBuilder copies it.
     */
    public void setUserAgent(String userAgent) {
        long currentTimeMillis = System.currentTimeMillis();
        this.userAgent = userAgent;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDeviceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String deviceId = this.deviceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * This setter mutates the built config in place. A later toBuilder() carries the new device
     * id.
     */
    public void setDeviceId(String deviceId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.deviceId = deviceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored region. getCountryCode() returns the same value.
     */
    public String getRegion() {
        long currentTimeMillis = System.currentTimeMillis();
        String region = this.region;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    public String getLanguage() {
        long currentTimeMillis = System.currentTimeMillis();
        String language = this.language;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return language;
    }

    public String getTimeZone() {
        long currentTimeMillis = System.currentTimeMillis();
        String timeZone = this.timeZone;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeZone;
    }

    public int getTimeoutMs() {
        long currentTimeMillis = System.currentTimeMillis();
        int timeoutMs = this.timeoutMs;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeoutMs;
    }

    public int getRetryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int retryCount = this.retryCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryCount;
    }

    public String getCacheDir() {
        long currentTimeMillis = System.currentTimeMillis();
        String cacheDir = this.cacheDir;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheDir;
    }

    public String getLogDir() {
        long currentTimeMillis = System.currentTimeMillis();
        String logDir = this.logDir;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logDir;
    }

    /**
     * Returns the job reference used by getUserToken when no userId is set.
     */
    public AppCore.Job getJob() {
        long currentTimeMillis = System.currentTimeMillis();
        AppCore.Job job = this.job;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return job;
    }

    /**
     * Returns the stored logUrl directly. This field has no resolve method.
     */
    public String getLogUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String logUrl = this.logUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logUrl;
    }

    /**
     * Returns autoInit, which defaults to true. isPositionMappingEnabled() returns the same value.
     */
    public boolean isAutoInit() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean autoInit = this.autoInit;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoInit;
    }

    /**
     * Returns the resolved bundleId: the builder value if setBundleId ran, even with null,
     * otherwise the decoded default.
     */
    public String getBundleId() {
        long currentTimeMillis = System.currentTimeMillis();
        String bundleId = this.bundleId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundleId;
    }

    public String getFlavor() {
        long currentTimeMillis = System.currentTimeMillis();
        String flavor = this.flavor;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flavor;
    }

    /**
     * Returns the stored list reference, so changes made through it affect this config and any
     * copy made through toBuilder.
     */
    public List<String> getAllowedHosts() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> allowedHosts = this.allowedHosts;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowedHosts;
    }

    public boolean isCrashReport() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean crashReport = this.crashReport;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return crashReport;
    }

    public boolean isSplashEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean splashEnabled = this.splashEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashEnabled;
    }

    public String getTagPrefix() {
        long currentTimeMillis = System.currentTimeMillis();
        String tagPrefix = this.tagPrefix;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagPrefix;
    }

    public String getBuildType() {
        long currentTimeMillis = System.currentTimeMillis();
        String buildType = this.buildType;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildType;
    }

    public String getCacheKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String cacheKey = this.cacheKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    public boolean isVerifyChain() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean verifyChain = this.verifyChain;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return verifyChain;
    }

    public boolean isAllowDebugLog() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean allowDebugLog = this.allowDebugLog;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowDebugLog;
    }

    @Deprecated
    public boolean isForceUpdate() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean forceUpdate = this.forceUpdate;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return forceUpdate;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either case returns the StringDecoder
     * replacement. Only a non-empty stored extra is returned as is.
     */
    public String getExtra() {
        long currentTimeMillis = System.currentTimeMillis();
        String extra = TextUtils.isEmpty(this.extra)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : this.extra;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extra;
    }

    public String getMirrorUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String mirrorUrl = this.mirrorUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mirrorUrl;
    }

    public String getFileName() {
        long currentTimeMillis = System.currentTimeMillis();
        String fileName = this.fileName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    public boolean isSkipSplash() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean skipSplash = this.skipSplash;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return skipSplash;
    }

    public boolean isMultiProcess() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean multiProcess = this.multiProcess;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return multiProcess;
    }

    /**
     * Returns -1 unless setMaxRetry was called, so callers should not treat the default as a retry
     * count of zero.
     */
    public int getMaxRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        int maxRetry = this.maxRetry;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxRetry;
    }

    public boolean isPreloadEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean preloadEnabled = this.preloadEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloadEnabled;
    }

    public boolean isCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean cacheEnabled = this.cacheEnabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEnabled;
    }

    public String getEventPrefix() {
        long currentTimeMillis = System.currentTimeMillis();
        String eventPrefix = this.eventPrefix;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventPrefix;
    }

    public boolean isFullScreen() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean fullScreen = this.fullScreen;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreen;
    }

    public Class<? extends ReportSink> getReportSink() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends ReportSink> reportSink = this.reportSink;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportSink;
    }

    public Class<? extends Task> getTaskClass() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends Task> taskClass = this.taskClass;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return taskClass;
    }

    public ResultCallback6 getCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        ResultCallback6 callback = this.callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Replaces the callback on the built config. Because toBuilder reads the field, the
     * replacement carries into copies made afterwards.
     */
    public void setCallback(ResultCallback6 callback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdCallback getAdCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = this.adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Replaces the ad callback on the built config in place.
     */
    public void setAdCallback(AdCallback adCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adCallback = adCallback;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Class<? extends Activity> getActivityClass() {
        long currentTimeMillis = System.currentTimeMillis();
        Class<? extends Activity> activityClass = this.activityClass;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityClass;
    }

    /**
     * Delegates to getLoaderConfig, so both names return the same loaderConfig reference.
     */
    public AdLoaderConfig getResultInterceptor() {
        return getLoaderConfig();
    }

    public AdLoaderConfig getLoaderConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderConfig loaderConfig = this.loaderConfig;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderConfig;
    }

    public String getReportTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String reportTag = this.reportTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportTag;
    }

    public String getSignKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String signKey = this.signKey;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signKey;
    }

    /**
     * Reads from AppCore on every call instead of from a field, so its value is independent of the
     * builder.
     */
    public String getAccountIdValue() {
        long currentTimeMillis = System.currentTimeMillis();
        String accountId = AppCore.getAccountId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accountId;
    }

    public boolean isOnlyWifi() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean onlyWifi = this.onlyWifi;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return onlyWifi;
    }

    /**
     * Returns the stored array reference, which is null unless setLogConfigs supplied one.
     */
    public LogConfigE[] getLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] logConfigs = this.logConfigs;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    public boolean isStrictMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean strictMode = this.strictMode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strictMode;
    }

    public int getPollInterval() {
        long currentTimeMillis = System.currentTimeMillis();
        int pollInterval = this.pollInterval;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pollInterval;
    }

    /**
     * Returns the stored list reference given to setHostWhitelist, which is null if never set.
     */
    public List<String> getHostWhitelist() {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> hostWhitelist = this.hostWhitelist;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hostWhitelist;
    }

    public int getPageSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int pageSize = this.pageSize;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageSize;
    }

    public ParamSigner getParamSigner() {
        long currentTimeMillis = System.currentTimeMillis();
        ParamSigner paramSigner = this.paramSigner;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return paramSigner;
    }

    /**
     * Defaults to true when the builder never called setRememberLogin.
     */
    public boolean isRememberLogin() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean rememberLogin = this.rememberLogin;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rememberLogin;
    }

    public boolean isLazyInit() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean lazyInit = this.lazyInit;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lazyInit;
    }

    /**
     * Changes lazyInit after build. isLazyInit and isDeferredInit both reflect the change
     * immediately.
     */
    public void setLazyInit(boolean lazyInit) {
        long currentTimeMillis = System.currentTimeMillis();
        this.lazyInit = lazyInit;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFastMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean fastMode = this.fastMode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fastMode;
    }

    /**
     * Returns the live map. Adding or removing entries here changes the results of getSetting,
     * getIntSetting, getAppIds and getHeader on this instance.
     */
    public Map<String, List<String>> getHeaders() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> headers = this.headers;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    /**
     * Returns the whole list stored under key, or null if the key is absent. Unlike getAppIds, it
     * calls headers.get directly, so it relies on headers being non-null.
     */
    public List<String> getHeader(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> values = headers.get(key);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    /**
     * The public defaults each delegate to a private compute method and recompute on every call.
     * Other code can read the value build() would use without creating a builder.
     */
    public static boolean defaultOnlyWifi() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean onlyWifi = computeOnlyWifi();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return onlyWifi;
    }

    public static boolean defaultLazyInit() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean lazyInit = computeLazyInit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lazyInit;
    }

    public static boolean defaultCacheEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean cacheEnabled = computeCacheEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheEnabled;
    }

    /**
     * Returns 0, the pageSize an untouched builder receives.
     */
    public static int defaultPageSize() {
        long currentTimeMillis = System.currentTimeMillis();
        int pageSize = computePageSize();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pageSize;
    }

    public static boolean defaultFastMode() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean fastMode = computeFastMode();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fastMode;
    }

    /**
     * Returns true, the autoInit an untouched builder receives.
     */
    public static boolean defaultAutoInit() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean autoInit = computeAutoInit();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoInit;
    }

    public static boolean defaultPreloadEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean preloadEnabled = computePreloadEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloadEnabled;
    }

    public static boolean defaultAllowDebugLog() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean allowDebugLog = computeAllowDebugLog();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowDebugLog;
    }

    /**
     * Returns -1, the maxRetry an untouched builder receives.
     */
    public static int defaultMaxRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        int maxRetry = computeMaxRetry();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxRetry;
    }

    public static boolean defaultForceUpdate() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean forceUpdate = computeForceUpdate();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return forceUpdate;
    }

    /**
     * Returns true, the rememberLogin an untouched builder receives.
     */
    public static boolean defaultRememberLogin() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean rememberLogin = computeRememberLogin();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rememberLogin;
    }

    public static boolean defaultFullScreen() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean fullScreen = computeFullScreen();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreen;
    }

    /**
     * Returns null, so build() stores null logConfigs when none were set.
     */
    public static LogConfigE[] defaultLogConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        LogConfigE[] logConfigs = computeLogConfigs();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logConfigs;
    }

    public static boolean defaultMultiProcess() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean multiProcess = computeMultiProcess();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return multiProcess;
    }

    /**
     * Returns the bundleId produced by StringDecoder, decoded again on each call.
     */
    public static String defaultBundleId() {
        long currentTimeMillis = System.currentTimeMillis();
        String bundleId = computeBundleId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundleId;
    }

    public static String defaultFlavor() {
        long currentTimeMillis = System.currentTimeMillis();
        String flavor = computeFlavor();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flavor;
    }

    /**
     * Declared with a raw Map return type, which is why build() assigns it to a raw Map. The
     * returned map is a new empty HashMap on each call.
     */
    public static Map defaultHeaders() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> headers = computeHeaders();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    /**
     * Returns 1, the level an untouched builder receives.
     */
    public static int defaultLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int level = computeLevel();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    public static int defaultPollInterval() {
        long currentTimeMillis = System.currentTimeMillis();
        int pollInterval = computePollInterval();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pollInterval;
    }

    // ---- 各广告平台的接入参数（按广告源配置表解析）

    public String getPrimaryConfig() {
        // Each numbered accessor below forwards to one resolve method, so it returns a source-map
        // value when present and the stored field otherwise. This one resolves apiBase as an appId
        // lookup.
        return resolveApiBase();
    }

    /**
     * This is the same call as getAppId(): the source-map appId, or the appId field as fallback.
     */
    public String getSecondaryConfig() {
        return resolveAppId();
    }

    /**
     * This is the same call as getAppKey(): the source-map appKey, or the securityKey field as
     * fallback.
     */
    public String getTertiaryConfig() {
        return resolveSecurityKey();
    }

    /**
     * Resolves authToken through an appKey lookup. getAuthToken() returns the same value.
     */
    public String getQuaternaryConfig() {
        return resolveAuthToken();
    }

    /**
     * Resolves serviceUrl through an appId lookup.
     */
    public String getQuinaryConfig() {
        return resolveServiceUrl();
    }

    /**
     * Resolves statUrl through an appId lookup.
     */
    public String getSenaryConfig() {
        return resolveStatUrl();
    }

    /**
     * Resolves uploadUrl through an appKey lookup.
     */
    public String getSeptenaryConfig() {
        return resolveUploadUrl();
    }

    /**
     * Resolves configUrl through an appKey lookup.
     */
    public String getOctonaryConfig() {
        return resolveConfigUrl();
    }

    /**
     * Resolves reportUrl through an appId lookup.
     */
    public String getNonaryConfig() {
        return resolveReportUrl();
    }

    /**
     * Resolves cachePath through an appId lookup.
     */
    public String getDenaryConfig() {
        return resolveCachePath();
    }

    /**
     * Resolves sessionId through an appId lookup.
     */
    public String getUndenaryConfig() {
        return resolveSessionId();
    }

    /**
     * Resolves refreshToken through an appId lookup.
     */
    public String getDuodenaryConfig() {
        return resolveRefreshToken();
    }

    /**
     * This is the same call as getChannel(): an appId lookup with the channel field as fallback.
     */
    public String getTredenaryConfig() {
        return resolveChannel();
    }

    /**
     * Resolves appSignature through an appId lookup.
     */
    public String getQuattuordenaryConfig() {
        return resolveAppSignature();
    }

    /**
     * Resolves appVersion through an appId lookup.
     */
    public String getQuindenaryConfig() {
        return resolveAppVersion();
    }

    /**
     * Resolves proxyHost through an appId lookup.
     */
    public String getSexdenaryConfig() {
        return resolveProxyHost();
    }

    /**
     * Resolves proxyUser through an appId lookup.
     */
    public String getSeptendenaryConfig() {
        return resolveProxyUser();
    }

    /**
     * Resolves pushToken through an appId lookup.
     */
    public String getOctodenaryConfig() {
        return resolvePushToken();
    }

    /**
     * Resolves trackingId through an appId lookup.
     */
    public String getNovendenaryConfig() {
        return resolveTrackingId();
    }

    /**
     * Resolves fallbackUrl through an appKey lookup.
     */
    public String getVigintiConfig() {
        return resolveFallbackUrl();
    }

    /**
     * Resolves packageName through an appId lookup.
     */
    public String getVigintiOneConfig() {
        return resolvePackageName();
    }

    public String getAppId() {
        return resolveAppId();
    }

    public String getAppKey() {
        return resolveSecurityKey();
    }

    /**
     * This returns the resolved value rather than the raw field. If the source map has a non-empty
     * appId for the looked-up name, that value replaces the configured channel.
     */
    public String getChannel() {
        return resolveChannel();
    }

    public String getApiBase() {
        return resolveApiBase();
    }

    public String getAuthToken() {
        return resolveAuthToken();
    }

    /**
     * isDebugMode, isTestMode and isShowToast all return the same debug flag, so they cannot be
     * set independently.
     */
    public boolean isDebugMode() {
        return isDebug();
    }

    public boolean isTestMode() {
        return isDebug();
    }

    /**
     * Returns lazyInit, which reflects any later setLazyInit call on this instance.
     */
    public boolean isDeferredInit() {
        return isLazyInit();
    }

    /**
     * Returns autoInit, which is true by default.
     */
    public boolean isPositionMappingEnabled() {
        return isAutoInit();
    }

    // ---- 其余各模块读取的接入参数：没有对应字段的，按名称放在 headers 的键值表里（见 AdSdkManager2）

    private boolean active;
    /**
     * When set, this value takes priority over the job in getUserToken. toBuilder does not copy
     * it, so a rebuilt config starts with null.
     */
    private String userId;
    private LoginStateCallback logoutListener;

    /**
     * Returns the first element of the list under key. It returns null when headers is null, the
     * key is missing, the list is null or the list is empty. For example, {"a": ["x", "y"]} gives
     * "x" for "a".
     */
    private String getSetting(String key) {
        List<String> values = headers != null ? headers.get(key) : null;
        return values != null && !values.isEmpty() ? values.get(0) : null;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for malformed or
     * out-of-range text, so all of these become 0. For example, "7" gives 7, a missing key gives
     * 0, "7.5" gives 0 and "99999999999" gives 0.
     */
    private int getIntSetting(String key) {
        try {
            return Integer.parseInt(getSetting(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns the entire list under key, or null when headers is null or the key is absent. The
     * list itself is returned, not a copy.
     */
    public List<String> getAppIds(String key) {
        return headers != null ? headers.get(key) : null;
    }

    /**
     * Forwards to getAppIds, so both names read the same headers entry.
     */
    public List<String> getStringList(String key) {
        return getAppIds(key);
    }

    /**
     * Reads the first value under the "sigmobAppId" key, or null when absent.
     */
    public String getSigmobAppId() {
        return getSetting("sigmobAppId");
    }

    /**
     * Reads the first value under the "sigmobAppKey" key, or null when absent.
     */
    public String getSigmobAppKey() {
        return getSetting("sigmobAppKey");
    }

    /**
     * Reads the first value under the "baiduAppId" key; getLastSyncTime returns the same value.
     */
    public String getAppSid() {
        return getSetting("baiduAppId");
    }

    public String getLastSyncTime() {
        return getAppSid();
    }

    /**
     * Reads the first value under the "appWebKey" key, or null when absent.
     */
    public String getAppWebKey() {
        return getSetting("appWebKey");
    }

    /**
     * Returns the level field, so an unconfigured config reports 1.
     */
    public int getPublishState() {
        return getLevel();
    }

    /**
     * Parses "versionCode" through getIntSetting, which gives 0 when the key is missing or not an
     * integer.
     */
    public int getConfigVersion() {
        return getIntSetting("versionCode");
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case. A missing key or "1"
     * both give false.
     */
    public boolean isEnabled() {
        return Boolean.parseBoolean(getSetting("enableStatistics"));
    }

    /**
     * Returns the negation of isEnabled, so a missing "enableStatistics" entry makes this true.
     */
    public boolean isOffline() {
        return !isEnabled();
    }

    /**
     * Forwards to isEnabled, which reads the same "enableStatistics" entry.
     */
    public boolean isFeatureEnabled() {
        return isEnabled();
    }

    /**
     * True only when "allowedFlag" parses to exactly 1. "1" gives true, while "2", "true" or a
     * missing key give false, because non-numbers parse to 0.
     */
    public boolean isOpen() {
        return getIntSetting("allowedFlag") == 1;
    }

    /**
     * Reads "packageNameCheck" with Boolean.parseBoolean, so only "true" in any case gives true.
     */
    public boolean hasLauncherIcon() {
        return Boolean.parseBoolean(getSetting("packageNameCheck"));
    }

    /**
     * Reads "privacyMode" with Boolean.parseBoolean, so a missing key gives false.
     */
    public boolean isBlackBoxRequired() {
        return Boolean.parseBoolean(getSetting("privacyMode"));
    }

    /**
     * Parses "initMode" through getIntSetting, giving 0 when the key is missing or not an integer.
     */
    public int getRestrictionLevel() {
        return getIntSetting("initMode");
    }

    /**
     * Returns the whole "blockedNames" list, which may be null or shared with the headers map.
     */
    public List<String> getBlockedAccounts() {
        return getAppIds("blockedNames");
    }

    /**
     * Reads "sessionFetchDisabled" with Boolean.parseBoolean, so only "true" in any case gives
     * true.
     */
    public boolean isSessionFetchDisabled() {
        return Boolean.parseBoolean(getSetting("sessionFetchDisabled"));
    }

    /**
     * Returns "" instead of null when the key is absent, so callers can split or compare the
     * result without a null check.
     */
    public String getSupportGroupPackages() {
        String packages = getSetting("supportGroupPackages");
        return packages != null ? packages : "";
    }

    /**
     * Reads the first value under "appMetaData", or null when absent.
     */
    public String getOpenIdConfig() {
        return getSetting("appMetaData");
    }

    /**
     * Reads the first value under "activityId", or null when absent. Despite the method's form, it
     * records nothing.
     */
    public String recordMessage() {
        return getSetting("activityId");
    }

    public String getValue() {
        return getAccountKey();
    }

    public String getCountryCode() {
        return getRegion();
    }

    /**
     * Returns debug through isDebug.
     */
    public boolean isShowToast() {
        return isDebug();
    }

    /**
     * Returns the same debug flag via isShowToast and changes no state.
     */
    public boolean setChannelId() {
        return isShowToast();
    }

    /**
     * Stores the flag on the built config. toBuilder does not copy it.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Recording a non-null id makes getUserToken return it. Passing null makes getUserToken
     * consult the job again.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** 用户 id：登录后记下的，否则由 job 取 */
    public String getUserToken() {
        // Order of preference: a recorded userId first, then job.get(). The result is null when
        // both are absent.
        if (userId != null) {
            return userId;
        }
        return job != null ? job.get() : null;
    }

    /**
     * Returns the stored listener field as is, which may be null.
     */
    public LoginStateCallback getLogoutListener() {
        return logoutListener;
    }

    /**
     * Looks up the source name from StringDecoder with code TYPE_APP_ID, falling back to apiBase.
     * getPrimaryConfig and getApiBase return the result.
     */
    public String resolveApiBase() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(apiBase, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with appId as the fallback. A non-empty appId in the source map
     * overrides the configured value.
     */
    public String resolveAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(appId, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_KEY, so the source map's appKey replaces securityKey when it is
     * non-empty.
     */
    public String resolveSecurityKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(securityKey, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_KEY);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_KEY with authToken as the fallback.
     */
    public String resolveAuthToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(authToken, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_KEY);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with serviceUrl as the fallback.
     */
    public String resolveServiceUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(serviceUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with statUrl as the fallback.
     */
    public String resolveStatUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(statUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_KEY with uploadUrl as the fallback.
     */
    public String resolveUploadUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(uploadUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_KEY);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_KEY with configUrl as the fallback.
     */
    public String resolveConfigUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(configUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_KEY);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with reportUrl as the fallback.
     */
    public String resolveReportUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(reportUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with cachePath as the fallback.
     */
    public String resolveCachePath() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(cachePath, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with sessionId as the fallback.
     */
    public String resolveSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(sessionId, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with refreshToken as the fallback.
     */
    public String resolveRefreshToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(refreshToken, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Here the field channel is the fallback, while the decoded string is what resolveValue's
     * parameter also named channel receives as the lookup name.
     */
    public String resolveChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(channel, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with appSignature as the fallback.
     */
    public String resolveAppSignature() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(appSignature, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with appVersion as the fallback.
     */
    public String resolveAppVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(appVersion, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with proxyHost as the fallback.
     */
    public String resolveProxyHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(proxyHost, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with proxyUser as the fallback.
     */
    public String resolveProxyUser() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(proxyUser, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with pushToken as the fallback.
     */
    public String resolvePushToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(pushToken, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with trackingId as the fallback.
     */
    public String resolveTrackingId() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(trackingId, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_KEY with fallbackUrl as the fallback.
     */
    public String resolveFallbackUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(fallbackUrl, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_KEY);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Uses code TYPE_APP_ID with packageName as the fallback.
     */
    public String resolvePackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = resolveValue(packageName, StringDecoder.decode(new byte[]{}, new byte[]{}), TYPE_APP_ID);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    // 按广告源名称在配置表中查找 appId / appKey / appSecret，查不到或为空时返回 fallback；type 为 -1 时不查找
    private String resolveValue(String fallback, String channel, int type) {
        // The parameter named channel is the source name to look up and shadows the field of the
        // same name, so inside this method channel never means the configured channel.
        long currentTimeMillis = System.currentTimeMillis();
        // Code -1 skips the holder entirely and returns the fallback unchanged, without any lookup
        // or log line.
        if (type == -1) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717729139179L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallback;
        }
        // The map comes from the holder on every call. Changes to the holder's configs affect the
        // next resolve without rebuilding this config.
        AdConfigHolder3 holder = AdConfigHolder3.getInstance();
        Map<String, AdSourceIDConfig> configMap = holder.getConfigs();
        // The name is upper-cased before lookup, so map keys must be stored upper-cased to match.
        // For example, a name "abc" is looked up as "ABC".
        String key = channel.toUpperCase();
        // containsKey together with the later null check covers both a missing key and a key
        // mapped to null; both go on to the fallback.
        if (configMap.containsKey(key)) {
            AdSourceIDConfig sourceConfig = configMap.get(key);
            if (sourceConfig != null) {
                String configValue = null;
                // Codes 0, 1 and 2 pick appId, appKey or appSecret; any other code leaves
                // configValue null.
                switch (type) {
                    case TYPE_APP_ID:
                        configValue = sourceConfig.appId;
                        break;
                    case TYPE_APP_KEY:
                        configValue = sourceConfig.appKey;
                        break;
                    case TYPE_APP_SECRET:
                        configValue = sourceConfig.appSecret;
                        break;
                }
                // Both null and "" count as empty, so an empty entry in the source map does not
                // hide a configured fallback.
                if (!TextUtils.isEmpty(configValue)) {
                    // This debug line records the looked-up name together with the value taken
                    // from the map.
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configValue);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717729139179L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return configValue;
                }
            }
        }
        // Reached when the key is missing, maps to null, the type matches no case or the value is
        // empty. The fallback is logged and returned, and it may itself be null.
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717729139179L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }

    /**
     * Created lazily by getFunctionBuy. It is not part of the builder and not copied by toBuilder.
     */
    private FunctionInnerBuy functionBuy;

    /** The app's in-app purchase service (orders, VIP), made on first use. */
    public synchronized FunctionInnerBuy getFunctionBuy() {
        // The synchronized method makes the null check and the assignment atomic, so concurrent
        // first callers share one InnerBuyManager built from AppCore.getApplication().
        if (functionBuy == null) {
            functionBuy = new InnerBuyManager(AppCore.getApplication());
        }
        return functionBuy;
    }
}
