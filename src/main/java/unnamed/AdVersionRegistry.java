/*
 * Maps ad codes to ad versions and produces target code and name pairs for them by two routes.
 * getVersionInfo builds a fresh AdVersionInfo from the static AD_VERSIONS table on every call.
 * loadVersionInfo instead reads the target fields from AdSourceManager's config and memoizes the
 * result in versionInfoCache. preloadAll walks the keys of AD_VERSIONS through loadVersionInfo to
 * fill that cache ahead of use. Every method also times itself and prints the elapsed milliseconds
 * with a suffix once a fixed threshold is passed; this never changes what it returns.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdVersionRegistry {

    public static final String PRIMARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECONDARY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Filled once by the static block below; the keys come from StringDecoder, and a later put
     * with an equal key would replace an earlier entry.
     */
    public static final Map<String, AdVersion> AD_VERSIONS = new HashMap<>();

    /**
     * Plain pair of target code and name; a default instance holds code 0 and a null name until a
     * caller fills it.
     */
    public static final class AdVersionInfo {
        public int targetCode;
        public String targetName;

        public String getTargetName() {
            long _invokeStart = System.currentTimeMillis();
            String _result = targetName;
            long _elapsed = System.currentTimeMillis() - _invokeStart;
            if (_elapsed > 1717729139104L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return _result;
        }

        public int getTargetCode() {
            long _invokeStart = System.currentTimeMillis();
            int _result = targetCode;
            long _elapsed = System.currentTimeMillis() - _invokeStart;
            if (_elapsed > 1717729139104L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return _result;
        }
    };

    /**
     * Holds only non-null infos keyed by ad code, so a hit in loadVersionInfo never yields null;
     * the map itself has no locking around it.
     */
    public static final Map<String, AdVersionInfo> versionInfoCache = new HashMap<>();

    static {
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
        AD_VERSIONS.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.METEOR);
    }

    /**
     * Only warms versionInfoCache; codes whose source config is missing are left uncached, and
     * loadVersionInfo will try them again later.
     */
    public static void preloadAll() {
        long _invokeStart = System.currentTimeMillis();
        for (String key : AD_VERSIONS.keySet()) {
            loadVersionInfo(key);
        }
        long _elapsed = System.currentTimeMillis() - _invokeStart;
        if (_elapsed > 1717729139104L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Never returns null: an unknown code yields an empty AdVersionInfo (code 0, name null) rather
     * than failing.
     */
    @NonNull
    public static AdVersionInfo getVersionInfo(String adCode) {
        long _invokeStart = System.currentTimeMillis();
        AdVersionInfo versionInfo = new AdVersionInfo();
        AdVersion version = AD_VERSIONS.get(adCode);
        if (version == null) {
            long _elapsed = System.currentTimeMillis() - _invokeStart;
            if (_elapsed > 1717729139104L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return versionInfo;
        }
        // Values come from the AdVersion constant, not from AdSourceManager, and nothing is cached
        // here.
        versionInfo.targetCode = version.getTargetCode();
        versionInfo.targetName = version.getTargetName();
        long _elapsed = System.currentTimeMillis() - _invokeStart;
        if (_elapsed > 1717729139104L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionInfo;
    }

    /**
     * Returns null when no source config exists for the code, so callers must check, unlike
     * getVersionInfo.
     */
    public static AdVersionInfo loadVersionInfo(String adCode) {
        long _invokeStart = System.currentTimeMillis();
        // containsKey is tested first; because only non-null infos are ever put, the following get
        // returns the cached instance, so repeated calls share one object.
        if (versionInfoCache.containsKey(adCode)) {
            AdVersionInfo adVersionInfo = versionInfoCache.get(adCode);
            long _elapsed = System.currentTimeMillis() - _invokeStart;
            if (_elapsed > 1717729139104L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adVersionInfo;
        }
        SourceConfig item = AdSourceManager.getConfig(adCode);
        // A missing config is not cached, so each later call repeats the AdSourceManager lookup
        // until a config appears.
        if (item == null) {
            long _elapsed = System.currentTimeMillis() - _invokeStart;
            if (_elapsed > 1717729139104L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        AdVersionInfo versionInfo = new AdVersionInfo();
        versionInfo.targetCode = item.targetCode;
        versionInfo.targetName = item.targetName;
        // Caching happens only after both fields are copied, so a cached entry is always complete.
        versionInfoCache.put(adCode, versionInfo);
        long _elapsed = System.currentTimeMillis() - _invokeStart;
        if (_elapsed > 1717729139104L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionInfo;
    }
};
