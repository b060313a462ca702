/*
 * Holds app-wide static values that are filled in when the class is initialized. These are key
 * strings produced by StringDecoder.decode, two build values copied from BuildConfig, a few fixed
 * numbers, and a long run of settings, each read from AppConfig3.getInstance().getConfigData().
 * The decoded and config-read fields are not compile-time constants, so the first read of any of
 * them runs the whole static initializer in declaration order, and AppConfig3's config data must
 * already be usable at that moment. Every field is final, so each keeps the value seen at that
 * single initialization for the life of the class.
 */
package unnamed;

public class AppConstants4 {

    /**
     * Each key string is computed by a decode call at class initialization rather than written as
     * a literal, so callers read it through the class instead of getting an inlined copy. That
     * read is what starts the initialization, including every AppConfig3 call further down.
     */
    public static final String keySign = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyAppId = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyAppSecret = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyChannel = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyPackage = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyVersion = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyPlatform = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyDevice = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keySdk = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * These use the same decode-at-load pattern as the keys above, so their values exist only once
     * the class has initialized.
     */
    public static final String identityPrefix = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String umengDeviceType = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String channelId = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String appParam = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String DIR_NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String unknownString = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String unknownValue = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String FILTER_CLASS_KEYWORD = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String FILTER_HELPER_CLASS = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Copied from the generated BuildConfig, so they follow the build that produced the app.
     */
    public static final String appVersion = BuildConfig.VERSION_NAME;
    public static final String buildVariant = BuildConfig.BUILD_TYPE;
    /**
     * Plain int literals make these two compile-time constants. javac inlines them at each use, so
     * reading them neither initializes this class nor touches AppConfig3.
     */
    public static final int defaultValue = 0;
    public static final int defaultInt = 0;
    // Idle time in the background after which the app goes back to its start page.
    public static final long DEFAULT_IDLE_RESET_INTERVAL = 30 * 60 * 1000L;

    /**
     * From here on, each field makes its own getInstance().getConfigData() call, in order, and
     * keeps the result; later changes to the config are not seen here. If one of these calls
     * throws, the first use of the class fails with ExceptionInInitializerError, and every later
     * use fails with NoClassDefFoundError.
     */
    public static final int port = AppConfig3.getInstance().getConfigData().getPort();
    public static final String host = AppConfig3.getInstance().getConfigData().getHost();
    public static final String scheme = AppConfig3.getInstance().getConfigData().getScheme();
    public static final String path = AppConfig3.getInstance().getConfigData().getPath();
    public static final String apiKey = AppConfig3.getInstance().getConfigData().getApiKey();
    public static final String secret = AppConfig3.getInstance().getConfigData().getSecret();
    public static final String token = AppConfig3.getInstance().getConfigData().getToken();
    public static final String timeout = AppConfig3.getInstance().getConfigData().getTimeout();
    public static final String retryLimit = AppConfig3.getInstance().getConfigData().getRetryLimit();
    public static final String cacheDir = AppConfig3.getInstance().getConfigData().getCacheDir();
    public static final String logTag = AppConfig3.getInstance().getConfigData().getLogTag();
    public static final String userAgent = AppConfig3.getInstance().getConfigData().getUserAgent();
    public static final String language = AppConfig3.getInstance().getConfigData().getLanguage();
    public static final String region = AppConfig3.getInstance().getConfigData().getRegion();
    public static final String channel = AppConfig3.getInstance().getConfigData().getChannel();
    public static final String brand = AppConfig3.getInstance().getConfigData().getBrand();
    public static final String model = AppConfig3.getInstance().getConfigData().getModel();
    public static final String osVersion = AppConfig3.getInstance().getConfigData().getOsVersion();
    public static final String appName = AppConfig3.getInstance().getConfigData().getAppName();
    public static final String appIcon = AppConfig3.getInstance().getConfigData().getAppIcon();
    public static final String appLabel = AppConfig3.getInstance().getConfigData().getAppLabel();
    public static final String buildNumber = AppConfig3.getInstance().getConfigData().getBuildNumber();
    public static final String debugMode = AppConfig3.getInstance().getConfigData().isDebugMode();
    public static final String loginUrl = AppConfig3.getInstance().getConfigData().getLoginUrl();
    public static final String logoutUrl = AppConfig3.getInstance().getConfigData().getLogoutUrl();
    public static final String sdkKey = AppConfig3.getInstance().getConfigData().getSdkKey();
    public static final String tokenKey = AppConfig3.getInstance().getConfigData().getTokenKey();
    /**
     * port, sessionTimeout, screenWidth and maxCacheSize keep numeric types; every other
     * config-read field in this class is a String.
     */
    public static final long sessionTimeout = AppConfig3.getInstance().getConfigData().getSessionTimeout();
    public static final String uid = AppConfig3.getInstance().getConfigData().getUid();
    public static final String deviceToken = AppConfig3.getInstance().getConfigData().getDeviceToken();
    public static final String pushToken = AppConfig3.getInstance().getConfigData().getPushToken();
    public static final String imei = AppConfig3.getInstance().getConfigData().getImei();
    public static final String oaid = AppConfig3.getInstance().getConfigData().getOaid();
    public static final String androidId = AppConfig3.getInstance().getConfigData().getAndroidId();
    public static final String mac = AppConfig3.getInstance().getConfigData().getMac();
    public static final int screenWidth = AppConfig3.getInstance().getConfigData().getScreenWidth();
    public static final String screenHeight = AppConfig3.getInstance().getConfigData().getScreenHeight();
    public static final String density = AppConfig3.getInstance().getConfigData().getDensity();
    public static final String network = AppConfig3.getInstance().getConfigData().getNetwork();
    public static final String carrier = AppConfig3.getInstance().getConfigData().getCarrier();
    public static final String ipAddress = AppConfig3.getInstance().getConfigData().getIpAddress();
    public static final String userId = AppConfig3.getInstance().getConfigData().getUserId();
    public static final String sessionId = AppConfig3.getInstance().getConfigData().getSessionId();
    public static final String requestId = AppConfig3.getInstance().getConfigData().getRequestId();
    public static final String nonce = AppConfig3.getInstance().getConfigData().getNonce();
    public static final String timestamp = AppConfig3.getInstance().getConfigData().getTimestamp();
    public static final String signature = AppConfig3.getInstance().getConfigData().getSignature();
    public static final String lang = AppConfig3.getInstance().getConfigData().getLang();
    public static final String countryCode = AppConfig3.getInstance().getConfigData().getCountryCode();
    public static final String timeZone = AppConfig3.getInstance().getConfigData().getTimeZone();
    public static final String gaid = AppConfig3.getInstance().getConfigData().getGaid();
    public static final String cdnUrl = AppConfig3.getInstance().getConfigData().getCdnUrl();
    public static final String assetUrl = AppConfig3.getInstance().getConfigData().getAssetUrl();
    public static final String apiVersion = AppConfig3.getInstance().getConfigData().getApiVersion();
    public static final String appFlavor = AppConfig3.getInstance().getConfigData().getAppFlavor();
    /**
     * String.valueOf turns whatever getBuildType() returns into text so that it fits the String
     * field.
     */
    public static final String buildType = String.valueOf(AppConfig3.getInstance().getConfigData().getBuildType());
    public static final String environment = AppConfig3.getInstance().getConfigData().getEnvironment();
    public static final String serverRegion = AppConfig3.getInstance().getConfigData().getServerRegion();
    public static final String storageDir = AppConfig3.getInstance().getConfigData().getStorageDir();
    public static final int maxCacheSize = AppConfig3.getInstance().getConfigData().getMaxCacheSize();
    public static final String proxyHost = AppConfig3.getInstance().getConfigData().getProxyHost();
    public static final String proxyUser = AppConfig3.getInstance().getConfigData().getProxyUser();

    /**
     * This nested class has its own initializer, which runs on the first use of ConfigKeys and not
     * together with AppConstants4. Its two config reads therefore happen at that later moment and
     * may see different data.
     */
    public static class ConfigKeys {
        public static final String tokenName = AppConfig3.getInstance().getConfigData().getTokenName();
        public static final int tokenTtl = AppConfig3.getInstance().getConfigData().getTokenTtl();
    }
}
