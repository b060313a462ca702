/*
 * Models a bid request as nested public-field beans that fastjson maps to and from JSON through
 * the @JSONField names, so each wire key, such as "imp", "cur" or "w", can differ from its Java
 * field name. The top-level object links one App, one Device, a list of Imp slots, optional
 * currencies and a request-level extension. No type here validates or computes anything, and
 * Device.os is the only field that gets a value at construction. @Nullable marks the members that
 * may be left unset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequestBean {

    /**
     * BidRequest 请求ID
     */
    @JSONField(name = "id")
    public String id;

    /**
     * App 对象，包含媒体的基本信息
     */
    @JSONField(name = "app")
    public App app;

    /**
     * Device 对象，设备的详细信息
     */
    @JSONField(name = "device")
    public Device device;

    /**
     * 广告视图对象数组
     */
    @JSONField(name = "imp")
    public List<Imp> imps;

    /**
     * 币种列表
     */
    @Nullable
    @JSONField(name = "cur")
    public List<String> currencies;

    /**
     * 扩展字段 BidRequest ext
     */
    @JSONField(name = "ext")
    public BidRequestExt ext;

    /**
     * Media description; name is the only member here marked nullable.
     */
    public static class App {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "bundle")
        public String bundle;
        @Nullable
        @JSONField(name = "name")
        public String name;
    }

    /**
     * Device descriptor; width, height and connectionType are primitive ints, so unlike the object
     * fields they can never be null and read 0 when not set.
     */
    public static class Device {
        @Nullable
        @JSONField(name = "language")
        public String language;
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "os")
        @Nullable
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});
        @Nullable
        @JSONField(name = "devicetype")
        public String deviceType;
        @Nullable
        @JSONField(name = "osv")
        public String osVersion;
        @JSONField(name = "ua")
        public String userAgent;
        @JSONField(name = "ip")
        public String ip;
        @JSONField(name = "ipv6")
        public String ipv6;
        @Nullable
        @JSONField(name = "geo")
        public Geo geo;
        @JSONField(name = "ifa")
        public String ifa;
        @JSONField(name = "imei")
        public String imei;
        @Nullable
        @JSONField(name = "make")
        public String make;
        @Nullable
        @JSONField(name = "model")
        public String model;
        @JSONField(name = "w")
        public int width;
        @JSONField(name = "h")
        public int height;
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "ext")
        public DeviceExt ext;

        /**
         * Coordinates are held as strings, not numbers, so callers format them before assigning.
         */
        public static class Geo {
            @JSONField(name = "lat")
            public String lat;
            /**
             * The wire key is "long", a Java keyword, so the field is named lon instead.
             */
            @JSONField(name = "long")
            public String lon;
            @JSONField(name = "country")
            public String country;
        }

        public static class DeviceExt {
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "android_id")
            public String androidId;
            @Nullable
            @JSONField(name = "time_zone")
            public String timeZone;
        }
    }

    /**
     * One entry of the imps list; tagId and the optional Video block describe the slot.
     */
    public static class Imp {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "tagid")
        public String tagId;
        @Nullable
        @JSONField(name = "video")
        public Video video;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        public static class Video {
            @JSONField(name = "w")
            public int width;
            @JSONField(name = "h")
            public int height;
            /**
             * Boxed Integer so an unset duration stays null instead of becoming 0.
             */
            @Nullable
            @JSONField(name = "maxduration")
            public Integer maxDuration;
            @Nullable
            @JSONField(name = "minduration")
            public Integer minDuration;
        }
    }

    /**
     * Request-level extension; the Boolean flags are boxed so an unknown state can stay null
     * rather than defaulting to false.
     */
    public static class BidRequestExt {
        @JSONField(name = "buyer_id")
        public String buyerId;
        @Nullable
        @JSONField(name = "sdk_info")
        public String sdkInfo;
        @Nullable
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;
        @Nullable
        @JSONField(name = "opensdk_ver")
        public String openSdkVersion;
        @Nullable
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;

        @Nullable
        @JSONField(name = "support_h265")
        public Boolean supportH265;
    }
}
