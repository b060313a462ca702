package unnamed;

public class AppConstants4 {

    public static final String keySign = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyAppId = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyAppSecret = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyChannel = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyPackage = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyVersion = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyPlatform = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keyDevice = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String keySdk = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static final int port = AppConfig3.getInstance().getConfig().getPort();
    public static final String host = AppConfig3.getInstance().getConfig().getHost();
    public static final String scheme = AppConfig3.getInstance().getConfig().getScheme();
    public static final String path = AppConfig3.getInstance().getConfig().getPath();
    public static final String apiKey = AppConfig3.getInstance().getConfig().getApiKey();
    public static final String secret = AppConfig3.getInstance().getConfig().getSecret();
    public static final String token = AppConfig3.getInstance().getConfig().getToken();
    public static final String timeout = AppConfig3.getInstance().getConfig().getTimeout();
    public static final String retryLimit = AppConfig3.getInstance().getConfig().getRetryLimit();
    public static final String cacheDir = AppConfig3.getInstance().getConfig().getCacheDir();
    public static final String logTag = AppConfig3.getInstance().getConfig().getLogTag();
    public static final String userAgent = AppConfig3.getInstance().getConfig().getUserAgent();
    public static final String language = AppConfig3.getInstance().getConfig().getLanguage();
    public static final String region = AppConfig3.getInstance().getConfig().getRegion();
    public static final String channel = AppConfig3.getInstance().getConfig().getChannel();
    public static final String brand = AppConfig3.getInstance().getConfig().getBrand();
    public static final String model = AppConfig3.getInstance().getConfig().getModel();
    public static final String osVersion = AppConfig3.getInstance().getConfig().getOsVersion();
    public static final String appName = AppConfig3.getInstance().getConfig().getAppName();
    public static final String appIcon = AppConfig3.getInstance().getConfig().getAppIcon();
    public static final String appLabel = AppConfig3.getInstance().getConfig().getAppLabel();
    public static final String buildNumber = AppConfig3.getInstance().getConfig().getBuildNumber();
    public static final String debugMode = AppConfig3.getInstance().getConfig().isDebugMode();
    public static final String loginUrl = AppConfig3.getInstance().getConfig().getLoginUrl();
    public static final String logoutUrl = AppConfig3.getInstance().getConfig().getLogoutUrl();
    public static final String sdkKey = AppConfig3.getInstance().getConfig().getSdkKey();
    public static final String tokenKey = AppConfig3.getInstance().getConfig().getTokenKey();
    public static final long sessionTimeout = AppConfig3.getInstance().getConfig().getSessionTimeout();
    public static final String uid = AppConfig3.getInstance().getConfig().getUid();
    public static final String deviceToken = AppConfig3.getInstance().getConfig().getDeviceToken();
    public static final String pushToken = AppConfig3.getInstance().getConfig().getPushToken();
    public static final String imei = AppConfig3.getInstance().getConfig().getImei();
    public static final String oaid = AppConfig3.getInstance().getConfig().getOaid();
    public static final String androidId = AppConfig3.getInstance().getConfig().getAndroidId();
    public static final String mac = AppConfig3.getInstance().getConfig().getMac();
    public static final int screenWidth = AppConfig3.getInstance().getConfig().getScreenWidth();
    public static final String screenHeight = AppConfig3.getInstance().getConfig().getScreenHeight();
    public static final String density = AppConfig3.getInstance().getConfig().getDensity();
    public static final String network = AppConfig3.getInstance().getConfig().getNetwork();
    public static final String carrier = AppConfig3.getInstance().getConfig().getCarrier();
    public static final String ipAddress = AppConfig3.getInstance().getConfig().getIpAddress();
    public static final String userId = AppConfig3.getInstance().getConfig().getUserId();
    public static final String sessionId = AppConfig3.getInstance().getConfig().getSessionId();
    public static final String requestId = AppConfig3.getInstance().getConfig().getRequestId();
    public static final String nonce = AppConfig3.getInstance().getConfig().getNonce();
    public static final String timestamp = AppConfig3.getInstance().getConfig().getTimestamp();
    public static final String signature = AppConfig3.getInstance().getConfig().getSignature();
    public static final String lang = AppConfig3.getInstance().getConfig().getLang();
    public static final String countryCode = AppConfig3.getInstance().getConfig().getCountryCode();
    public static final String timeZone = AppConfig3.getInstance().getConfig().getTimeZone();
    public static final String gaid = AppConfig3.getInstance().getConfig().getGaid();
    public static final String cdnUrl = AppConfig3.getInstance().getConfig().getCdnUrl();
    public static final String assetUrl = AppConfig3.getInstance().getConfig().getAssetUrl();
    public static final String apiVersion = AppConfig3.getInstance().getConfig().getApiVersion();
    public static final String appFlavor = AppConfig3.getInstance().getConfig().getAppFlavor();
    public static final String buildType = AppConfig3.getInstance().getConfig().getBuildType();
    public static final String environment = AppConfig3.getInstance().getConfig().getEnvironment();
    public static final String serverRegion = AppConfig3.getInstance().getConfig().getServerRegion();
    public static final String storageDir = AppConfig3.getInstance().getConfig().getStorageDir();
    public static final int maxCacheSize = AppConfig3.getInstance().getConfig().getMaxCacheSize();
    public static final String proxyHost = AppConfig3.getInstance().getConfig().getProxyHost();
    public static final String proxyUser = AppConfig3.getInstance().getConfig().getProxyUser();

    public static class ConfigKeys {
        public static final String tokenName = AppConfig3.getInstance().getConfig().getTokenName();
        public static final int tokenTtl = AppConfig3.getInstance().getConfig().getTokenTtl();
    }
}
