/*
 * Supplies the app's fixed configuration through the AppConfigSource interface, with no logic
 * beyond one fallback rule. Most string values come from StringDecoder.decode calls on inline byte
 * arrays, and the numeric values come from shared constants or literals. The channel id and SDK
 * platform id are read from static fields each time they are asked for. The only state is the
 * Application passed to the constructor. The option getters return empty strings, except
 * getOption10, getOption34 and getOption42, which return null.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppInfoProvider implements AppConfigSource {
    /**
     * Set once by the constructor and read only by getApplication; no other method here uses it.
     */
    private Application application;

    public AppInfoProvider(Application application) {
        this.application = application;
    }

    @Override
    public String getAppKey() {
        // Each call builds new arrays and decodes them again, so nothing is cached and repeated
        // calls repeat the work.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getVersionCode() {
        // Comes from Constants.defaultCodeValue, not from BuildConstants.versionCode, so changing
        // one does not change the other.
        return Constants.defaultCodeValue;
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSecureKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAdUnitId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getProductId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getBuildType() {
        // Returns the shared Constants.batchSizeLimit value, so editing that constant also changes
        // the build type reported here.
        return Constants.batchSizeLimit;
    }

    @Override
    public String getRegion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getServerHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFallbackString() {
        // Decodes once only to test it with TextUtils.isEmpty, which treats null and length zero
        // alike; in that case getDefaultString is used instead. Otherwise a second decode produces
        // the returned value.
        if (TextUtils.isEmpty(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return getDefaultString();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getChannelId() {
        // Reads the static field at call time, so any later assignment to AppConstants4.channelId
        // shows up in the next result.
        return AppConstants4.channelId;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public int getSdkPlatformId() {
        // Dereferences SdkInfo.platform on every call, so that field must be set before this runs.
        return SdkInfo.platform.platformId;
    }

    @Override
    public String getMetaDataInApp() {
        // The decoded string is the key of a meta-data entry in the application element of the
        // manifest; MetaDataUtils looks it up there.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getBalanceKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUserKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLoginKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPolicyKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getOption1() {
        // Like most option getters, returns an empty string rather than null, so callers can use
        // the result without a null check.
        return "";
    }

    @Override
    public String getOption2() {
        return "";
    }

    @Override
    public String getOption3() {
        return "";
    }

    @Override
    public String getOption4() {
        return "";
    }

    @Override
    public String getOption5() {
        return "";
    }

    @Override
    public String getOption6() {
        return "";
    }

    @Override
    public String getOption7() {
        return "";
    }

    @Override
    public String getOption8() {
        return "";
    }

    @Override
    public int getMaxRetryCount() {
        // Fixed at 100 and not read from any other source.
        return 100;
    }

    @Override
    public String getOption9() {
        return "";
    }

    @Override
    public String getOption10() {
        // Unlike its neighbours this returns null, so any caller must check for null before using
        // it.
        return null;
    }

    @Override
    public String getOption11() {
        return "";
    }

    @Override
    public String getOption12() {
        return "";
    }

    @Override
    public String getOption13() {
        return "";
    }

    @Override
    public String getOption14() {
        return "";
    }

    @Override
    public String getOption15() {
        return "";
    }

    @Override
    public String getOption16() {
        return "";
    }

    @Override
    public String getOption17() {
        return "";
    }

    @Override
    public String getOption18() {
        return "";
    }

    @Override
    public String getOption19() {
        return "";
    }

    @Override
    public String getOption20() {
        return "";
    }

    @Override
    public String getOption21() {
        return "";
    }

    @Override
    public String getOption22() {
        return "";
    }

    @Override
    public String getOption23() {
        return "";
    }

    @Override
    public String getOption24() {
        return "";
    }

    @Override
    public String getOption25() {
        return "";
    }

    @Override
    public long getTimeoutMillis() {
        // 600000 ms is 10 minutes.
        return 600000L;
    }

    @Override
    public String getOption26() {
        return "";
    }

    @Override
    public String getOption27() {
        return "";
    }

    @Override
    public String getOption28() {
        return "";
    }

    @Override
    public String getOption29() {
        return "";
    }

    @Override
    public String getOption30() {
        return "";
    }

    @Override
    public String getOption31() {
        return "";
    }

    @Override
    public String getOption32() {
        return "";
    }

    @Override
    public String getOption33() {
        return "";
    }

    @Override
    public Float getOption34() {
        // A boxed null; a caller that assigns it to a float unboxes it and gets a
        // NullPointerException.
        return null;
    }

    @Override
    public String getOption35() {
        return "";
    }

    @Override
    public String getOption36() {
        return "";
    }

    @Override
    public String getOption37() {
        return "";
    }

    @Override
    public String getOption38() {
        return "";
    }

    @Override
    public String getOption39() {
        return "";
    }

    @Override
    public String getOption40() {
        return "";
    }

    @Override
    public String getOption41() {
        return "";
    }

    @Override
    public String getOption42() {
        // Returns null, like getOption10, not an empty string.
        return null;
    }

    @Override
    public String getOption43() {
        return "";
    }

    @Override
    public String getOption44() {
        return "";
    }

    @Override
    public String getOption45() {
        return "";
    }
}
