/*
 * Builds a server-to-server bid request that describes this app, the device and one video
 * impression, sends it by one of two transports, and passes the bid response to a caller's
 * ResultCallback3. requestBid is the entry point. When AdConfigManager2 reports enabled, the JSON
 * path fills a BidRequestBean, posts it with Volley and converts the JSON reply field by field
 * into a GDTS2SBiddingBean.Resp. Otherwise the protobuf path builds a GDTS2SBiddingBean.Req and
 * sends it through ProtobufRequest, whose success listener already receives a Resp. Both paths
 * share the installed-package check and the reflective SDK version lookup. The class is a
 * singleton reached through getInstance and built on first use with the application context.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NetworkUtils.NetworkType;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GdtBidRequester extends BaseAdSource2 {

    /**
     * Package name checked by isWxInstalled. It is decoded once during class initialisation, so
     * every call reuses the same string.
     */
    private static final String wxPackageName =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    /**
     * Name of the static field that getSdkVersion reads by reflection from the class named below.
     */
    private static final String sdkVersionFieldName =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    /**
     * Fully qualified class name that getSdkVersion loads with Class.forName. If the class is
     * absent at runtime, the lookup yields an empty string instead of failing.
     */
    private static final String sdkVersionClassName =
            StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});

    /**
     * Returns the value of a static String field on a class that may or may not be present, so
     * this class runs either way. It returns "" when the class or field is missing, the value is
     * null, or the value is not a String. The result feeds setOpensdkVer and sdk.openSdkVersion.
     */
    public static String getSdkVersion() {
        // Start time for the elapsed-time check. A message is printed only when the elapsed
        // milliseconds exceed the fixed constant, and the check never changes the returned value;
        // the same pattern recurs in every method below.
        long startTime = System.currentTimeMillis();
        try {
            Class<?> versionClass =
                    Class.forName(sdkVersionClassName);
            Field versionField =
                    versionClass.getDeclaredField(sdkVersionFieldName);
            // The field may be non-public. Without this call, get would throw
            // IllegalAccessException, and the catch below would turn that into "".
            versionField.setAccessible(true);
            // The field is static, so the object argument to get is ignored; passing the Class
            // object behaves the same as passing null.
            Object value =
                    versionField.get(versionClass);
            // A null value becomes "" because generated protobuf setters such as setOpensdkVer
            // throw NullPointerException on null strings.
            if (value == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139651L) {
                    System.out.println(
                            elapsed + StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}));
                }
                return "";
            }
            // A non-String value makes this cast throw ClassCastException, which the catch below
            // turns into "".
            String version = (String) value;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139651L) {
                System.out.println(
                        elapsed + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
            }
            return version;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139651L) {
                System.out.println(
                        elapsed + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
            }
            return "";
        }
    }

    /**
     * Initialisation-on-demand holder. The JVM creates instance once, and thread-safely, the first
     * time this class is initialised, which happens on the first getInstance call.
     */
    public static class InstanceHolder {
        private static final GdtBidRequester instance =
                new GdtBidRequester();

        private InstanceHolder() {}

        /**
         * Hands out the single instance. Reading a static final field needs no locking after class
         * initialisation.
         */
        public static GdtBidRequester getInstance() {
            long startTime = System.currentTimeMillis();
            GdtBidRequester result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139650L) {
                System.out.println(
                        elapsed + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
            }
            return result;
        }
    }

    /**
     * Public singleton accessor that delegates to the holder, so the first call here is what
     * constructs the requester.
     */
    public static GdtBidRequester getInstance() {
        long startTime = System.currentTimeMillis();
        GdtBidRequester result = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139651L) {
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
        return result;
    }

    /**
     * Private so the holder is the only creator. The application context goes to BaseAdSource2,
     * and sendBidRequest later uses the inherited context field.
     */
    private GdtBidRequester() {
        super(AppCore.getApplication());
    }

    /**
     * Returns null. Both send paths in this class set a full URL on their own request instead of
     * building on a base URL.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139651L) {
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
        return null;
    }

    /**
     * Protobuf transport. swallowID becomes the app id; userId becomes the impression tag id and
     * the key for the SDK info; Qqid becomes the buyer id. Every possibly-null string goes through
     * TokenEncoder.nullToEmpty first, because protobuf builders reject null strings.
     */
    private void sendBidRequest (
            String swallowID,
            String userId,
            String Qqid,
            ResultCallback3<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // Maps the network type to an integer connection type. Ethernet gives 1, Wi-Fi 2, 2G 4, 3G
        // 5 and 4G 6. Every other type, such as 5G, unknown or no network, keeps the default 0,
        // and 3 is never produced. For example, a phone on Wi-Fi sends 2.
        NetworkType networkType = NetworkUtils.getNetworkType();
        int connectionType = 0;
        if (networkType == NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        }else if (networkType == NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkType.NETWORK_4G) {
            connectionType = 6;
        }

        // Request-level extension. It holds the buyer id, whether the package checked by
        // isWxInstalled is present, the reflective SDK version, and the GDT SDK info string
        // obtained for userId.
        GDTS2SBiddingBean.Ext ext =
                GDTS2SBiddingBean.Ext.newBuilder().setBuyerId(
                        TokenEncoder.nullToEmpty(Qqid)).setWxInstalled(
                        isWxInstalled()).setOpensdkVer(getSdkVersion()).setSdkInfo(
                        GDTAdSdk.getGDTAdManger().getSDKInfo(
                                userId)).build();

        // Identifies the app by the caller's swallowID plus this app's package name and display
        // name.
        GDTS2SBiddingBean.App app =
                GDTS2SBiddingBean.App.newBuilder().setId(
                        TokenEncoder.nullToEmpty(
                                swallowID)).setBundle(
                        TokenEncoder.nullToEmpty(
                                AppUtils.getAppPackageName())).setName(
                        TokenEncoder.nullToEmpty(
                                AppUtils.getAppName())).build();

        // A single impression. Its currency code is a fixed decoded string, its tag id is userId,
        // and its video slot is sized to the app screen height and width.
        GDTS2SBiddingBean.Imp imp =
                GDTS2SBiddingBean.Imp.newBuilder()
                        .setBidfloorcur(
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}))
                        .setTagid(
                                TokenEncoder.nullToEmpty(
                                        userId))
                        .setVideo(
                                GDTS2SBiddingBean.Video.newBuilder()
                                        .setH(
                                                ScreenUtils.getAppScreenHeight())
                                        .setW(
                                                ScreenUtils.getAppScreenWidth())
                                        .build())
                        .build();

        // Device block. It carries the web user agent, the full screen height, the app screen
        // width, and the connection type mapped above. ifa carries the IMEI as is; the JSON path
        // sends its MD5 instead. Make, model and OS version come from Build; OS name, device type,
        // language and country are fixed decoded strings. The nested extension carries the stored
        // OAID and the Android ID.
        GDTS2SBiddingBean.Device device =
                GDTS2SBiddingBean.Device.newBuilder().setUa(
                        TokenEncoder.nullToEmpty(
                                DeviceInfo5.getWebUserAgent())).setH(
                        ScreenUtils.getScreenHeight()).setW(
                        ScreenUtils.getAppScreenWidth()).setConnectiontype(
                        connectionType).setIfa(
                        TokenEncoder.nullToEmpty(
                                DeviceInfo5.getImei(
                                        AppCore.getApplication()))).setMake(
                        TokenEncoder.nullToEmpty(
                                Build.MANUFACTURER)).setModel(
                        TokenEncoder.nullToEmpty(
                                Build.MODEL)).setOsv(
                        TokenEncoder.nullToEmpty(
                                Build.VERSION.RELEASE)).setOs(
                        StringDecoder.decode(
                                new byte[] {},
                                new byte[] {})).setDevicetype(
                        StringDecoder.decode(
                                new byte[] {},
                                new byte[] {})).setLanguage(
                        StringDecoder.decode(
                                new byte[] {},
                                new byte[] {})).setGeo(
                        GDTS2SBiddingBean.Geo.newBuilder().setCountry(
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {})).build()).setExt(
                        GDTS2SBiddingBean.DeviceExt.newBuilder()
                                .setOaid(
                                        TokenEncoder.nullToEmpty(
                                                AppCore.getDataStore().getOaid()))
                                .setAndroidId(
                                        TokenEncoder.nullToEmpty(
                                                DeviceInfo5.getAndroidId(
                                                        AppCore.getApplication())))
                                .build())
                        .build();

        // Passes Resp's default instance as the response message type and attaches the assembled
        // Req. The URL is whatever DeviceInfoHelper.buildSignature returns for the current state
        // code and two fixed strings.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.newBuilder(
                    context,
                    GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder().setExt(ext).setApp(app).addImp(imp).setDevice(device).build())
                .setUrl(
                        DeviceInfoHelper.buildSignature(
                                DeviceInfoHelper.getStateCode(),
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}),
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {})))
                .setMethod(1)
                .setSuccessListener(resp -> {
                    // Formats the response with JsonFormat only when AppLogger2 is enabled, so the
                    // cost of printing the whole message is skipped otherwise.
                    long callbackStartTime = System.currentTimeMillis();
                    if (AppLogger2.isEnabled()) {
                        AppLogger2.info(
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}),
                                StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}) + new JsonFormat().printToString(
                                        resp));
                    }
                    // The caller receives the parsed Resp unchanged; this path has no
                    // field-by-field conversion.
                    callback.onSuccess(resp);
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1717729139651L) {
                        System.out.println(
                                callbackElapsed + StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}));
                    }
                }).setErrorListener(e -> {
                    long callbackStartTime = System.currentTimeMillis();
                    // Only the failure's message is forwarded, and that message can be null.
                    callback.onFail(e.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1717729139651L) {
                        System.out.println(
                                callbackElapsed + StringDecoder.decode(
                                        new byte[] {},
                                        new byte[] {}));
                    }
                }).build();

        // Sends the request. The result reaches the caller only through the two listeners attached
        // above.
        request.sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139651L) {
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
    }

    /**
     * Reports whether the fixed package in wxPackageName is installed. Both request paths put this
     * flag into their extension block.
     */
    public static boolean isWxInstalled() {
        long startTime = System.currentTimeMillis();
        boolean installed = isPackageInstalled(wxPackageName);
        long elapsed =
                System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139651L) {
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
        return installed;
    }

    /**
     * Returns false for a null or empty name without touching the PackageManager. Otherwise it
     * returns true only if a PackageInfo lookup succeeds.
     */
    public static boolean isPackageInstalled(String packageName) {
        long startTime =
                System.currentTimeMillis();
        if (TextUtils.isEmpty(packageName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139651L) {
                System.out.println(
                        elapsed + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
            }
            return false;
        }

        try {
            // A package that is not installed makes getPackageInfo throw NameNotFoundException.
            // That exception, and any other, goes to the catch below and yields false.
            PackageInfo packageInfo = AppCore.getApplication().getPackageManager().getPackageInfo(packageName, 256);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139651L) {
                System.out.println(
                        elapsed + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
            }
            // Any PackageInfo that comes back counts as installed; the flags value does not change
            // that outcome.
            return packageInfo != null;
        } catch (Throwable e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139651L) {
                System.out.println(
                        elapsed + StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
            }
            return false;
        }
    }

    /**
     * JSON transport. requestBid passes swallowID as appId, userId as tagId, Qqid as buyerId and
     * openplatformid as ip. Unlike the protobuf path, values are not converted from null to empty,
     * and fastjson by default leaves null fields out of the serialised JSON.
     */
    private void requestBidViaServer(
            String appId,
            String tagId,
            String buyerId,
            String ip,
            ResultCallback3<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        BidRequestBean bidRequest = new BidRequestBean();
        // Both the request id and the impression id come from EventReporter.getSessionId.
        bidRequest.id = EventReporter.getSessionId();

        BidRequestBean.Imp imp = new BidRequestBean.Imp();
        imp.id = EventReporter.getSessionId();
        imp.bidFloorCurrency = StringDecoder.decode(
                new byte[] {},
                new byte[] {});

        BidRequestBean.Imp.Video video = new BidRequestBean.Imp.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;

        // The request holds exactly one impression, mirroring the single addImp in the protobuf
        // path.
        imp.tagId = tagId;
        List<BidRequestBean.Imp> imps = new ArrayList<>();
        imps.add(imp);
        bidRequest.imps = imps;

        BidRequestBean.App app = new BidRequestBean.App();
        app.id = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.name = AppUtils.getAppName();
        bidRequest.app = app;

        BidRequestBean.Device device = new BidRequestBean.Device();
        device.userAgent = DeviceInfo5.getWebUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Same connection-type mapping as sendBidRequest, with an explicit 0 in the else branch.
        // For example, 4G gives 6 and 5G gives 0.
        NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        }else if (networkType == NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        device.imei = DeviceInfo5.getImei(AppCore.getApplication());
        // ifa is the MD5 of the IMEI here, while sendBidRequest sends the IMEI itself in ifa. The
        // raw IMEI also goes out in its own imei field.
        device.ifa = Md5Util.md5(device.imei);
        // The IP is whatever string the caller passed as openplatformid through requestBid.
        device.ip = ip;

        BidRequestBean.Device.Geo geo = new BidRequestBean.Device.Geo();
        geo.country = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        device.language = StringDecoder.decode(
                new byte[] {},
                new byte[] {});

        BidRequestBean.Device.DeviceExt ext = new BidRequestBean.Device.DeviceExt();
        ext.oaid = AppCore.getDataStore().getOaid();
        ext.androidId = DeviceInfo5.getAndroidId(AppCore.getApplication());
        device.ext = ext;

        bidRequest.device = device;

        // Mirrors the protobuf Ext block. sdkInfo is keyed by tagId, which is the same userId that
        // sendBidRequest uses, so both paths request SDK info with the same key.
        BidRequestBean.BidRequestExt sdk = new BidRequestBean.BidRequestExt();
        sdk.buyerId = buyerId;
        sdk.wxInstalled = isWxInstalled();
        sdk.openSdkVersion = getSdkVersion();
        sdk.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(tagId);
        bidRequest.ext = sdk;

        // This path posts to a fixed decoded URL, unlike the protobuf path, which builds its URL
        // through DeviceInfoHelper.buildSignature.
        String requestUrl = StringDecoder.decode(
                new byte[] {},
                new byte[] {});
        try {
            // fastjson serialises the bean, and the text is re-parsed into an org.json JSONObject,
            // which is the body type that Volley's JsonObjectRequest accepts. A JSONException here
            // skips the send and goes to the outer catch.
            JSONObject requestObject = new JSONObject(JSON.toJSONString(bidRequest));
            // Logs the URL and request body, framed by two verbose marker lines.
            AppLogger2.verbose(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}), StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));
            AppLogger2.info(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}), StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + requestUrl);
            AppLogger2.info(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}), StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}) + requestObject.toString());
            AppLogger2.verbose(StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}), StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}));

            // Method 1 is Volley's Request.Method.POST, so requestObject is sent as the JSON body.
            JsonObjectRequest request = new JsonObjectRequest(
                    1,
                    requestUrl,
                    requestObject,
                    (JSONObject responseObject) -> {
                        // Runs on a successful HTTP reply. It logs the reply and then converts it
                        // into a Resp, so callers get the same type from both transports.
                        long callbackStartTime = System.currentTimeMillis();
                        AppLogger2.verbose(StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}), StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
                        AppLogger2.info(StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}), StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}) + requestUrl);
                        AppLogger2.info(StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}), StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}) + responseObject.toString());
                        AppLogger2.verbose(StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}), StringDecoder.decode(
                                new byte[] {},
                                new byte[] {}));
                        try {
                            // Copies the top-level response fields by key. optString supplies ""
                            // for a missing key, so an absent id or token gives an empty field
                            // rather than an error.
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(
                                            responseObject.optString(
                                                    StringDecoder.decode(
                                                            new byte[] {},
                                                            new byte[] {}),
                                                    ""))
                                    .setBidid(
                                            responseObject.optString(
                                                    StringDecoder.decode(
                                                            new byte[] {},
                                                            new byte[] {}),
                                                    ""))
                                    .setCur(
                                            responseObject.optString(
                                                    StringDecoder.decode(
                                                            new byte[] {},
                                                            new byte[] {}),
                                                    ""))
                                    .setToken(
                                            responseObject.optString(
                                                    StringDecoder.decode(
                                                            new byte[] {},
                                                            new byte[] {}),
                                                    ""))
                                    .setNbr(
                                            responseObject.optString(
                                                    StringDecoder.decode(
                                                            new byte[] {},
                                                            new byte[] {}),
                                                    ""));
                            // A missing or empty seat-bid array leaves the Resp with no seat bids,
                            // and onSuccess is still called.
                            JSONArray seatBidArray = responseObject.optJSONArray(
                                    StringDecoder.decode(
                                            new byte[] {},
                                            new byte[] {}));
                            if (seatBidArray != null && seatBidArray.length() > 0) {
                                for (int i = 0; i < seatBidArray.length(); i++) {
                                    // optJSONObject returns null for entries that are not objects,
                                    // so those entries are skipped instead of failing the whole
                                    // reply.
                                    JSONObject seatBidObject = seatBidArray.optJSONObject(i);
                                    if (seatBidObject != null) {
                                        GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                                .setSeat(
                                                        seatBidObject.optString(
                                                                StringDecoder.decode(
                                                                        new byte[] {},
                                                                        new byte[] {}),
                                                                ""));
                                        // Bids for this seat. A seat whose bid array is missing or
                                        // empty is still added, with no bids.
                                        JSONArray bidArray = seatBidObject.optJSONArray(
                                                StringDecoder.decode(
                                                        new byte[] {},
                                                        new byte[] {}));
                                        if (bidArray != null && bidArray.length() > 0) {
                                            for (int j = 0; j < bidArray.length(); j++) {
                                                JSONObject bidObject = bidArray.optJSONObject(j);
                                                if (bidObject != null) {
                                                    // The price is read as a string, with a decoded
                                                    // default, and parsed with Double.parseDouble. A
                                                    // value like "1.5" gives 1.5, but a non-numeric
                                                    // price throws NumberFormatException, and the catch
                                                    // below then fails the entire response. When height
                                                    // or width is missing, the bid falls back to the
                                                    // screen height and app width that were sent in the
                                                    // request.
                                                    GDTS2SBiddingBean.Bid bid = GDTS2SBiddingBean.Bid.newBuilder()
                                                            .setPrice(
                                                                    Double.parseDouble(
                                                                            bidObject.optString(
                                                                                    StringDecoder.decode(
                                                                                            new byte[] {},
                                                                                            new byte[] {}),
                                                                                    StringDecoder.decode(
                                                                                            new byte[] {},
                                                                                            new byte[] {}))))
                                                            .setLurl(
                                                                    bidObject.optString(
                                                                            StringDecoder.decode(
                                                                                    new byte[] {},
                                                                                    new byte[] {}),
                                                                            ""))
                                                            .setNurl(
                                                                    bidObject.optString(
                                                                            StringDecoder.decode(
                                                                                    new byte[] {},
                                                                                    new byte[] {}),
                                                                            ""))
                                                            .setId(
                                                                    bidObject.optString(
                                                                            StringDecoder.decode(
                                                                                    new byte[] {},
                                                                                    new byte[] {}),
                                                                            ""))
                                                            .setImpid(
                                                                    bidObject.optString(
                                                                            StringDecoder.decode(
                                                                                    new byte[] {},
                                                                                    new byte[] {}),
                                                                            ""))
                                                            .setCid(
                                                                    bidObject.optString(
                                                                            StringDecoder.decode(
                                                                                    new byte[] {},
                                                                                    new byte[] {}),
                                                                            ""))
                                                            .setCrid(
                                                                    bidObject.optString(
                                                                            StringDecoder.decode(
                                                                                    new byte[] {},
                                                                                    new byte[] {}),
                                                                            ""))
                                                            .setBundle(
                                                                    bidObject.optString(
                                                                            StringDecoder.decode(
                                                                                    new byte[] {},
                                                                                    new byte[] {}),
                                                                            ""))
                                                            .setH(
                                                                    bidObject.optInt(
                                                                            StringDecoder.decode(
                                                                                    new byte[] {},
                                                                                    new byte[] {}),
                                                                            bidRequest.device.height))
                                                            .setW(
                                                                    bidObject.optInt(
                                                                            StringDecoder.decode(
                                                                                    new byte[] {},
                                                                                    new byte[] {}),
                                                                            bidRequest.device.width))
                                                            .build();
                                                    // Bids are appended in the order the array lists
                                                    // them.
                                                    seatBidBuilder.addBid(bid);
                                                }
                                            }
                                        }
                                        // Each non-null seat object produces one SeatBid, even
                                        // when it holds no bids.
                                        builder.addSeatbid(seatBidBuilder.build());
                                    }
                                }
                            }
                            // onSuccess is reached only after every seat and bid converts without
                            // an exception.
                            callback.onSuccess(builder.build());
                        } catch (Exception e) {
                            // Any exception during conversion, including a bad price, is reported
                            // as a failure with that exception's message.
                            callback.onFail(e.getMessage());
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                        if (callbackElapsed > 1717729139651L) {
                            System.out.println(
                                    callbackElapsed + StringDecoder.decode(
                                            new byte[] {},
                                            new byte[] {}));
                        }
                    }, (VolleyError error) -> {
                // Runs when Volley reports an HTTP or network failure.
                long callbackStartTime = System.currentTimeMillis();
                // Starts from a fixed decoded message and uses the error's own message when an
                // error object is present. That message can still be null.
                String errorMessage = StringDecoder.decode(
                        new byte[] {},
                        new byte[] {});
                if (error != null) {
                    errorMessage = error.getMessage();
                }
                AppLogger2.verbose(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}), StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                AppLogger2.info(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}), StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) + requestUrl);
                AppLogger2.info(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}), StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}) + errorMessage);
                AppLogger2.verbose(StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}), StringDecoder.decode(
                        new byte[] {},
                        new byte[] {}));
                // The failure is forwarded after the URL and message have been logged.
                callback.onFail(errorMessage);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1717729139651L) {
                    System.out.println(
                            callbackElapsed + StringDecoder.decode(
                                    new byte[] {},
                                    new byte[] {}));
                }
            });
            // Volley sends the request on its own threads, so this method returns before any
            // listener runs.
            HttpClientProvider.getSharedQueue(AppCore.getApplication()).add(request);
        } catch (Exception e) {
            // A failure while building the JSON body or enqueueing the request is reported here,
            // synchronously, before the method returns.
            callback.onFail(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139651L) {
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
    }

    /**
     * Public entry point. The AdConfigManager2 flag picks the JSON transport when enabled and the
     * protobuf transport otherwise. openplatformid is used only by the JSON path, where it fills
     * the device IP. The protobuf path has no use for it.
     */
    public void requestBid(
            String swallowID,
            String userId,
            String Qqid,
            String openplatformid,
            ResultCallback3<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        if (AdConfigManager2.getInstance().isEnabled()) {
            // Argument order matters here: swallowID, userId, Qqid and openplatformid map to
            // appId, tagId, buyerId and ip.
            requestBidViaServer(swallowID, userId, Qqid, openplatformid, callback);
        } else {
            // The protobuf path takes only the first three identifiers and the callback.
            sendBidRequest(swallowID, userId, Qqid, callback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139651L) {
            System.out.println(
                    elapsed + StringDecoder.decode(
                            new byte[] {},
                            new byte[] {}));
        }
    }
}
