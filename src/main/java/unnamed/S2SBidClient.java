/*
 * Builds and sends a server-to-server bid request for one placement and hands the parsed reply to
 * a callback. requestBid assembles a single-impression S2SRequest from app metadata and device
 * details. It serializes the request with fastjson into an org.json JSONObject and posts it
 * through JsonApiRequest to a URL produced by DeviceInfoHelper.buildSignature. A successful
 * response is parsed into S2SResultResponse for onSuccess, and a request error goes to onFail with
 * its message. One shared instance, created lazily through InstanceHolder on the application
 * context, serves all callers.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SRequest;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class S2SBidClient extends BaseAdSource2 {

    /**
     * Holder idiom: the JVM initializes this class, and so creates the instance, on first use of
     * getInstance. Class-initialization locking makes that creation thread-safe.
     */
    public static class InstanceHolder {
        private static final S2SBidClient instance = new S2SBidClient();

        private InstanceHolder() {
        }

        public static S2SBidClient getInstance() {
            long currentTime = System.currentTimeMillis();
            S2SBidClient holderInstance = instance;
            long elapsed = System.currentTimeMillis() - currentTime;
            if (elapsed > 1717729139774L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holderInstance;
        }
    }

    @Override
    public String getBaseUrl() {
        long currentTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null; requestBid posts to its own signed URL rather than a base URL.
        return null;
    }

    /**
     * Tries three sources in order and stops at the first non-empty name: AppUtils, then the label
     * from ApplicationInfo, then AppUtils2. The last result is returned even if it is still empty.
     */
    private String getAppName(Context context) {
        long currentTime = System.currentTimeMillis();
        String appName = AppUtils.getAppName();
        if (TextUtils.isEmpty(appName)) {
            appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        if (TextUtils.isEmpty(appName)) {
            appName = AppUtils2.getAppName(context, context.getPackageName());
        }
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Private, so instances come only from InstanceHolder. AppCore.getApplication() must already
     * return the application when the holder first loads.
     */
    private S2SBidClient() {
        super(AppCore.getApplication());
    }

    public static S2SBidClient getInstance() {
        long currentTime = System.currentTimeMillis();
        S2SBidClient instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns right after queuing the request, and bidCallback fires later from the request
     * listeners. If building the JSON params throws JSONException, the exception is swallowed and
     * neither onSuccess nor onFail is called.
     */
    public final void requestBid(String appId, String placementId, String sdkToken, final ResultCallback3<S2SResultResponse> bidCallback) {
        long currentTime = System.currentTimeMillis();
        S2SRequest s2SRequest = new S2SRequest();
        // Exactly one impression is sent, carrying placementId plus decoded display-manager,
        // version and floor-currency strings.
        S2SRequest.Imp imp = new S2SRequest.Imp();
        imp.placementid = placementId;
        imp.displaymanager = StringDecoder.decode(new byte[]{}, new byte[]{});
        imp.displaymanagerver = StringDecoder.decode(new byte[]{}, new byte[]{});
        imp.bidfloorcur = StringDecoder.decode(new byte[]{}, new byte[]{});
        List<S2SRequest.Imp> arrayList = new ArrayList<>();
        arrayList.add(imp);
        s2SRequest.imp = arrayList;
        S2SRequest.App app = new S2SRequest.App();
        app.id = appId;
        app.ver = AppUtils.getAppVersionName();
        app.bundle = AppUtils.getAppPackageName();
        app.orientation = 1;
        app.name = getAppName(this.context);
        s2SRequest.app = app;
        S2SRequest.Device device = new S2SRequest.Device();
        device.ua = DeviceInfo5.getWebUserAgent();
        device.devicetype = 1;
        device.brand = Build.BRAND;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osv = Build.VERSION.RELEASE;
        // h uses the full screen height but w uses the app-area width. screenheight and
        // scrennwidth below both use full-screen values.
        device.h = ScreenUtils.getScreenHeight();
        device.w = ScreenUtils.getAppScreenWidth();
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        String simOperatorByMnc = PhoneUtils.getSimOperatorByMnc();
        int operatorIndex = -1;
        // Matches the SIM operator name in two steps: the hash picks a candidate and equals
        // confirms it. An unlisted name, or a different name with the same hash, leaves
        // operatorIndex at -1.
        switch (simOperatorByMnc.hashCode()) {
            case 618558396:
                if (simOperatorByMnc.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    operatorIndex = 2;
                    break;
                }
                break;
            case 618596989:
                if (simOperatorByMnc.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    operatorIndex = 0;
                    break;
                }
                break;
            case 618663094:
                if (simOperatorByMnc.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    operatorIndex = 1;
                    break;
                }
                break;
        }
        // Index -1 matches no case, so mccmnc keeps whatever value S2SRequest.Device gives it by
        // default.
        switch (operatorIndex) {
            case 0:
                device.mccmnc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                device.mccmnc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                device.mccmnc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // Maps the network type to a numeric code: ethernet is 101, Wi-Fi is 100, 2G to 4G are 2
        // to 4, and every other type, such as unknown or no network, is 0.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectiontype = 101;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectiontype = 100;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectiontype = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectiontype = 3;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectiontype = 4;
        } else {
            device.connectiontype = 0;
        }
        // Each identifier is sent both raw and as the digest Md5Util produces from it.
        device.imei = DeviceInfo5.getImei(AppCore.getApplication());
        device.imeimd5 = Md5Util.md5(device.imei);
        device.oaid = AppCore.getDataStore().getOaid();
        device.oaidmd5 = Md5Util.md5(device.oaid);
        device.dpid = DeviceInfo5.getCustomId(AppCore.getApplication());
        device.dpidmd5 = Md5Util.md5(device.dpid);
        device.screenheight = ScreenUtils.getScreenHeight();
        device.scrennwidth = ScreenUtils.getScreenWidth();
        s2SRequest.device = device;
        s2SRequest.sdkToken = sdkToken;
        // The target URL comes from the state code and two decoded parts, not from getBaseUrl.
        String url = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getStateCode(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The JSONObject constructor reparses the fastjson text and throws the JSONException
            // caught below if the text is not a valid object.
            JSONObject params = new JSONObject(JSON.toJSONString(s2SRequest));
            JsonApiRequest.newBuilder(this.context)
                    .setUrl(url)
            .setParams(params)
            .setRetryCount(1).setSuccessListener(response -> {
                long currentTime1 = System.currentTimeMillis();
                // Parses the raw response text into S2SResultResponse; an exception thrown by that
                // parse is not caught inside this listener.
                bidCallback.onSuccess(JSON.parseObject(response.toString(), S2SResultResponse.class));
                long elapsed1 = System.currentTimeMillis() - currentTime1;
                if (elapsed1 > 1717729139775L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(error -> {
                long currentTime12 = System.currentTimeMillis();
                // Only the error's message reaches the callback, and getMessage can be null.
                bidCallback.onFail(error.getMessage());
                long elapsed12 = System.currentTimeMillis() - currentTime12;
                if (elapsed12 > 1717729139775L) {
                    System.out.println(elapsed12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).build().sendRequest();
        } catch (JSONException ignored) {
        }
        long elapsed = System.currentTimeMillis() - currentTime;
        if (elapsed > 1717729139775L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
