package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class SdkInfoImpl extends AbstractSdkBase implements ConfigProvider {

    @Override
    public boolean isAdEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = AdSdkManager.isEnabled();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    @Override
    public boolean isNetworkAvailable() {
        long start = System.currentTimeMillis();
        boolean agree = AdSwitchManager.getInstance().isAgreed();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return agree;
    }

    @Override
    public boolean isPrivacyAccepted() {
        long start = System.currentTimeMillis();
        boolean agree = AdSdkManager.isAgreed();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return agree;
    }

    @Override
    public void cacheJsonConfig(JSONObject json) {
        long start = System.currentTimeMillis();
        ConfigEntry entry = new ConfigEntry();
        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eventId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        entry.key = type;
        entry.value = eventId;
        entry.extra = adId;
        AdEventReporter.reportObject(entry);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getStoredValue() {
        long start = System.currentTimeMillis();
        String val = AdSdkManager.getDataStore().getStoredValue();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    @Override
    public java.util.List<String> getEventList() {
        long start = System.currentTimeMillis();
        AdConfig config = NetworkType.loadSourceConfigWithLog();
        List<String> list = null;
        if (config == null) {
            Logger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            list = config.filterEventList;
            Logger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinList(list));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }

    @Override
    public void logEvent(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        AdEventReporter.forwardEvent(event, params);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getRegion() {
        long start = System.currentTimeMillis();
        String r = AdSdkManager.getConfig().getRegion();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    @Override
    public boolean isInitialized() {
        long start = System.currentTimeMillis();
        boolean ok = AdSdkManager.isAvailable();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ok;
    }

    @Override
    public boolean isActivated() {
        long start = System.currentTimeMillis();
        AdConfig config = NetworkType.loadSourceConfig();
        if (config == null) {
            Logger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String status = config.uploadMarkStatus == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        }
        boolean activated = config != null && config.uploadMarkStatus == 1;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return activated;
    }

    @Override
    public String getAuthToken() {
        long start = System.currentTimeMillis();
        String token = null;
        if (AdSdkManager.getConfig() != null) {
            token = AdSdkManager.getConfig().getAuthToken();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    @Override
    public String getUserToken() {
        long start = System.currentTimeMillis();
        String token = null;
        if (AdSdkManager.getConfig() != null) {
            token = AdSdkManager.getConfig().getUserToken();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return token;
    }

    @Override
    public JSONObject getJsonConfig() {
        long start = System.currentTimeMillis();
        JSONObject config = AdSdkManager.buildUserJson();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    @Override
    public String getSessionId() {
        long start = System.currentTimeMillis();
        String id = AdSdkManager.getSessionId();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    @Override
    public String getAppVersion() {
        long start = System.currentTimeMillis();
        String version = AdSdkManager.getDataStore().getAppVersion();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return version;
    }

    @Override
    public boolean isFeatureEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = AdSdkManager.getConfig().isFeatureEnabled();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enabled;
    }

    @Override
    public boolean isDebug() {
        long start = System.currentTimeMillis();
        boolean debug = AdSdkManager.isDebug();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return debug;
    }

    @Override
    public String getDeviceId() {
        long start = System.currentTimeMillis();
        String id = AdSdkManager.getDeviceToken(AdSdkManager.getApplication());
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    @Override
    public int getSDKVersionCode() {
        long start = System.currentTimeMillis();
        int code = 30164;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    @Override
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int status = AdSdkManager.getStatus();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return status;
    }

    @Override
    public String getChannelName() {
        long start = System.currentTimeMillis();
        String channel = AdSdkManager.getChannel();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return channel;
    }

    @Override
    public String getDeviceModel() {
        long start = System.currentTimeMillis();
        String id = AdSdkManager.getChannelId();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    @Override
    public String getEmptyValue() {
        long start = System.currentTimeMillis();
        String val = "";
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return val;
    }

    @Override
    public int getConfigVersion() {
        long start = System.currentTimeMillis();
        int version = AdSdkManager.getConfig().getConfigVersion();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return version;
    }

    private String joinList(java.util.List<?> list) {
        long start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                sb.append(item).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getConfigString() {
        long start = System.currentTimeMillis();
        String config = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return config;
    }

    @Override
    public boolean isManagerNull() {
        long start = System.currentTimeMillis();
        boolean isNull = AdSdkManager.getConfig() == null;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isNull;
    }

    @Override
    public void initApplication(Application app) {
        long start = System.currentTimeMillis();
        super.initApplication(app);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void saveAppInfo(Context context, String token) {
        long start = System.currentTimeMillis();
        ReportSender.dispatchMessage(context, token);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getServerUrl() {
        long start = System.currentTimeMillis();
        String id = AdSdkManager.getAccountId();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    @Override
    public String getAccountName() {
        long start = System.currentTimeMillis();
        String account = AdSdkManager.getDataStore().getAccountName();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return account;
    }

    @Override
    public String getCountryCode() {
        long start = System.currentTimeMillis();
        String code = AdSdkManager.getConfig().getCountryCode();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    @Override
    public Class<? extends BaseAdActivity> getActivityClass() {
        long start = System.currentTimeMillis();
        Class<? extends BaseAdActivity> clazz = AdSdkManager.getConfig().getActivityClass();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139256L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return clazz;
    }

    @Override
    public int getAppVersionCode() {
        long start = System.currentTimeMillis();
        Context ctx = AdSdkManager.getApplication();
        // In debug builds a positive override value takes precedence over the installed version code
        if (isDebug()) {
            String level = DebugSettings.getDebugLevel();
            if (level != null && Integer.parseInt(level) > 0) {
                int code = Integer.parseInt(level);
                long end = System.currentTimeMillis();
                if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return code;
            }
        }
        int code = NetworkChecker.getVersionCode(ctx, ctx.getPackageName());
        long end = System.currentTimeMillis();
        if (end - start > 1717729139257L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }
}
