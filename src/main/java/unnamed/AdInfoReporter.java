/*
 * Each setter only writes one debug line under a decoded tag: put appends the value right after
 * the key, and the keys share one decoded prefix told apart by an appended ordinal from 1 to 17.
 */
package unnamed;

/**
 * 上报刚加载的平台广告的素材信息（应用名、包名、描述、价格……）
 */
public class AdInfoReporter {
    private AdInfoReporter() {
    }

    private static void put(String key, Object value) {
        // No separator is added, so a key ending in 1 followed by value 23 reads as ...123 in the
        // log.
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), key + value);
    }

    public static void setName(String name) {
        // Ordinals 1 to 4 cover name, package name, description and corporation, in that order.
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 1, name);
    }

    public static void setPackageName(String packageName) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 2, packageName);
    }

    public static void setDescription(String description) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 3, description);
    }

    public static void setCorporation(String corporation) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 4, corporation);
    }

    public static void setFirstOption(String value) {
        // The five option setters take ordinals 5 to 9 in order; the reward extra follows with 10.
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 5, value);
    }

    public static void setSecondOption(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 6, value);
    }

    public static void setThirdOption(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 7, value);
    }

    public static void setFourthOption(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 8, value);
    }

    public static void setFifthOption(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 9, value);
    }

    public static void setRewardExtra(String value) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 10, value);
    }

    public static void recordBidPrice(double price) {
        // The double is boxed and printed by string concatenation, so 12.5 becomes "12.5".
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 11, price);
    }

    public static void reportAppName(String appName) {
        // The report methods continue from 12 through 17 in declaration order.
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 12, appName);
    }

    public static void reportCreativeTitle(String title) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 13, title);
    }

    public static void reportDesc(String desc) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 14, desc);
    }

    public static void reportPrivacyTemplate(String template) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 15, template);
    }

    public static void reportProductId(String productId) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 16, productId);
    }

    public static void reportSdkVersion(String sdkVersion) {
        put(StringDecoder.decode(new byte[]{}, new byte[]{}) + 17, sdkVersion);
    }
}
