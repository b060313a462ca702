/*
 * Adapts KsAdSDK to the AdRequest2 ad-source contract. init reads the app id, key and web key from
 * AdConfig. If the config has no id, it falls back to the first id listed for this source, and if
 * there is still none it logs an error and stops. Otherwise it configures the SDK, starts it and
 * reports success through initSucceed(). The custom controller passed to the SDK refuses
 * installed-package, phone-state and OAID access. It still answers requests for the IMEI, an id
 * and the OAID from this app's own helpers. The other overrides declare no caching, report which
 * ad types are video, and forward the personalisation switch to the SDK.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手广告源
 *
 */
public class KuaishouAdSource extends AdRequest2 {
    //快手不能开启缓存

    @Override
    public boolean canCache(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139738L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns false for every adType; the argument is not consulted.
        return false;
    }

    @Override
    public String getSourceType() {
        long startTime = System.currentTimeMillis();
        // The source type is decoded on each call rather than kept in a field.
        String sourceType = StringDecoder.decode(new byte[]{},
            new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139738L)
            System.out.println(elapsed
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sourceType;
    }


    @Override
    public void init(Context context, AdConfig adConfig) {
        long startTime = System.currentTimeMillis();
        // This decoded key selects which id list getAppIds returns for the fallback below.
        String source = StringDecoder.decode(new byte[]{},
            new byte[]{});

        String id = adConfig.getAppId();
        String key = adConfig.getAppKey();
        String key1 = adConfig.getAppWebKey();
        // The list is consulted only when the configured id is null or empty. If the list is null
        // or empty, id stays empty and the next check ends init.
        if (TextUtils.isEmpty(id)) {
            List<String> ids = adConfig.getAppIds(source);
            if (ids != null && ids.size() > 0) {
                id = ids.get(0);
            }
        }
        // Without an app id, an error is logged and the method returns early. Neither
        // KsAdSDK.init, KsAdSDK.start nor initSucceed() is reached.
        if (TextUtils.isEmpty(id)) {
            AppLogger2.error(null, StringDecoder.decode(new byte[]{},
                new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139738L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A null key or web key becomes an empty string before it reaches the builder. App name
        // and debug flag come straight from AdConfig, and notifications are switched on.
        KsAdSDK.init(context, new SdkConfig.Builder().appId(id).appName(adConfig.getAppName()).showNotification(true)
            .debug(adConfig.isDebug()).appKey(key == null ? "" : key).appWebKey(key1 == null ? "" : key1).customController(new KsCustomController() {
                // Each can... permission check below returns a fixed false. The getters still
                // supply values drawn from DeviceInfo5 and AppCore.
                @Override
                public boolean canReadInstalledPackages() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139738L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }

                @Override
                public boolean canUsePhoneState() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139738L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }

                @Override
                public String getImei() {
                    long startTime = System.currentTimeMillis();
                    // Uses the Context passed to init, which this anonymous controller captures.
                    String imei = DeviceInfo5.getImei(context);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139738L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return imei;
                }

                @Override
                public String getAndroidId() {
                    long startTime = System.currentTimeMillis();
                    // The SDK's Android id request is answered with DeviceInfo5.getCustomId.
                    String androidId = DeviceInfo5.getCustomId(context);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139738L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return androidId;
                }

                @Override
                public boolean canUseOaid() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139738L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }

                @Override
                public String getOaid() {
                    long startTime = System.currentTimeMillis();
                    // The value is read from AppCore's data store on each request, separately from
                    // the false that canUseOaid returns.
                    String oaid = AppCore.getDataStore().getOaid();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139738L)
                        System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return oaid;
                }
            }).build());
        // start() runs only after init() has been given the built config. initSucceed() is reached
        // only if both calls return without throwing.
        KsAdSDK.start();
        initSucceed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139738L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    @Override
    public boolean isVideoAd(int adType) {
        long startTime = System.currentTimeMillis();
        // Only ad types 1 and 2 count as video; every other value, including 0 and negatives, does
        // not.
        boolean bl = adType == 1 || adType == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139738L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bl;
    }

    @Override
    public void personalEnable(boolean enable) {
        long startTime = System.currentTimeMillis();
        // The base class handles the flag first, then the same value is applied to KsAdSDK's
        // personal recommendation setting.
        super.personalEnable(enable);
        KsAdSDK.setPersonalRecommend(enable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139738L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
