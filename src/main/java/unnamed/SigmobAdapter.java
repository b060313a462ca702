/*
 * Adapts the Sigmob WindAds SDK to the `AdRequest2` flow. `init` resolves an app id and key, first
 * from dedicated config getters and otherwise from a header list. With both present it starts the
 * shared SDK and then reports success through `initSucceed`. The SDK is given a controller that
 * refuses phone-state and app-list access but supplies an IMEI and an OAID from other helpers.
 * `getAppId` and `getAppKey` return whatever `init` last stored, so they return null if `init` has
 * not yet assigned them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;

import java.util.List;

public class SigmobAdapter extends AdRequest2 {
    public static final String SOURCE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written only by `init`. Both stay null until `init` runs.
     */
    private String appId;
    private String appKey;

    public String getAppId() {
        long tkG = System.currentTimeMillis();
        String r = appId;
        long tkG1 = System.currentTimeMillis();
        long tkV = tkG1 - tkG;
        if (tkV > 1717729139768L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public boolean canCache(int adType) {
        long tkG = System.currentTimeMillis();
        long tkG1 = System.currentTimeMillis();
        long tkV = tkG1 - tkG;
        if (tkV > 1717729139768L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public String getSourceType() {
        long tkG = System.currentTimeMillis();
        String r = StringDecoder.decode(new byte[]{}, new byte[]{});
        long tkG1 = System.currentTimeMillis();
        long tkV = tkG1 - tkG;
        if (tkV > 1717729139768L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public void init(Context context, AdConfig adConfig) {
        long tkG = System.currentTimeMillis();
        // Header key used to look up the fallback id/key list.
        String KEY_APPIDS = StringDecoder.decode(new byte[]{}, new byte[]{});
        appId = adConfig.getSigmobAppId();
        appKey = adConfig.getSigmobAppKey();
        // Fall back to the id/key pair stored in the config list
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            List<String> appIds = adConfig.getHeader(KEY_APPIDS);
            // Needs at least two entries: index 0 becomes the id and index 1 the key. A one-entry
            // or null list leaves the earlier empty values in place, which then fail the next
            // check.
            if (appIds != null && appIds.size() > 1) {
                appId = appIds.get(0);
                appKey = appIds.get(1);
            }
        }

        // Checked again after the fallback, because either source may still leave one value empty.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long tkG1 = System.currentTimeMillis();
            long tkV = tkG1 - tkG;
            if (tkV > 1717729139768L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // `sharedAds` returns the SDK's single shared instance, so every adapter instance starts
        // the same object.
        WindAds ads = WindAds.sharedAds();
        WindAdOptions sigMobAdOption = new WindAdOptions(appId, appKey);
        // The anonymous controller captures the `context` argument of `init` for the IMEI lookup.
        sigMobAdOption.setCustomController(new WindCustomController() {

            @Override
            public boolean isCanUsePhoneState() {
                long tkG = System.currentTimeMillis();
                long tkG1 = System.currentTimeMillis();
                long tkV = tkG1 - tkG;
                if (tkV > 1717729139768L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            @Override
            public String getDevImei() {
                long tkG = System.currentTimeMillis();
                long tkG1 = System.currentTimeMillis();
                long tkV = tkG1 - tkG;
                if (tkV > 1717729139768L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Supplies the IMEI through `DeviceInfo5` using the captured `context`.
                return DeviceInfo5.getImei(context);
            }

            @Override
            public String getDevOaid() {
                long tkG = System.currentTimeMillis();
                long tkG1 = System.currentTimeMillis();
                long tkV = tkG1 - tkG;
                if (tkV > 1717729139768L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Supplies the OAID held in the shared `AppCore` data store.
                return AppCore.getDataStore().getOaid();
            }

            @Override
            public boolean isCanUseAppList() {
                long tkG = System.currentTimeMillis();
                long tkG1 = System.currentTimeMillis();
                long tkV = tkG1 - tkG;
                if (tkV > 1717729139768L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        });

        // `startWithOptions` runs before `initSucceed`, so success is reported only after the SDK
        // has been started with these options.
        ads.startWithOptions(context, sigMobAdOption);
        initSucceed();
        // Logs the source type together with the resolved app id and key.
        AppLogger2.info(null, getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey);
        long tkG1 = System.currentTimeMillis();
        long tkV = tkG1 - tkG;
        if (tkV > 1717729139768L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isVideoAd(int adType) {
        long tkG = System.currentTimeMillis();
        // True only for ad type codes 2 and 3. For example, code 1 returns false.
        boolean r = adType == 2 || adType == 3;
        long tkG1 = System.currentTimeMillis();
        long tkV = tkG1 - tkG;
        if (tkV > 1717729139768L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    public String getAppKey() {
        long tkG = System.currentTimeMillis();
        String r = appKey;
        long tkG1 = System.currentTimeMillis();
        long tkV = tkG1 - tkG;
        if (tkV > 1717729139768L) System.out.println(tkV + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }
}
