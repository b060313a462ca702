/*
 * Assembles route and web address strings and starts in-app navigations. Most builders read
 * DeviceInfoUtils.getCachedOaid for DeviceInfo4's context on each call. They append one of the
 * static path fields and sometimes caller arguments, run the joined text through URLEncoder, and
 * put a separately decoded prefix in front, so the caller's values end up percent-encoded inside
 * one piece. A few methods return the joined text unencoded, some add a second encoded copy after
 * it, and the navigate and notify methods hand their result to ARouter or RouteNavigator instead
 * of returning it. Every text piece comes from StringDecoder.decode, either once at class load
 * into the static fields or afresh in each call.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RouteUrls {
    /**
     * Each static field is decoded once when the class initializes, in declaration order; the
     * public ones are reachable from other classes as well.
     */
    public static final String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statusPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String configPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String deviceQueryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefixPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String payloadPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sortPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String appendPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String orderPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String searchPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pagePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String detailPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String listPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String actionPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String formatPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String filterPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cookiePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String timestampPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keywordPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String flagPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ticketPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String countPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String idPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String typePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String codePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String langPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String errorPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String modePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String regionPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cachePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionTagPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tracePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String hashPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String appIdPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String buildPrefixedUrl() {
        // The one-argument URLEncoder.encode uses the platform default charset, turns spaces into
        // plus signs, and turns reserved characters such as '/' and '?' into %XX escapes, so the
        // appended path cannot split the prefix apart; the prefix itself is kept exactly as
        // decoded.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + signPath);
    }

    public static String buildIndexedUrl(int i) {
        // i is appended as decimal text inside the encoded part, so 12 adds "12" and -3 adds "-3",
        // with '-' left unescaped by URLEncoder.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + countPath + i);
    }

    public static String buildSuffixedUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + actionPath);
    }

    public static String buildDefaultUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + channelPath);
    }

    public static String buildVersionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + pagePath);
    }

    public static String buildOrderUrl() {
        // AppConstants4.appParam is read at call time and joined after sortPath before the single
        // encoding pass.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + sortPath + AppConstants4.appParam);
    }

    public static String buildAppendUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + filterPath);
    }

    public static String buildFormattedUrl(String value) {
        String encoded;
        // TextUtils.isEmpty treats null and "" alike, so both leave out the decoded separator and
        // the value and keep only the cached value plus langPath; buildDefaultFormattedUrl relies
        // on this by passing null.
        if (TextUtils.isEmpty(value)) {
            encoded = URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + langPath);
        } else {
            encoded = URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + langPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        // Whatever placeholder the decoded pattern holds receives the already encoded text, not
        // the raw value.
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
        // The redirect part encodes the formatted text a second time, so escapes from the first
        // pass grow: a space in value becomes '+' in encoded and then %2B here, and a '/' becomes
        // %2F and then %252F.
        String redirect = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(formatted);
        return formatted + redirect;
    }

    public static String buildLoginUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + tokenPath);
    }

    public static String buildEncodedUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encoded = null;
        try {
            // Here the charset is named through a decoded string; if the platform rejects that
            // name, the stack trace is printed and encoded stays null, which string concatenation
            // then writes as the text null after the prefix.
            encoded = URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + payloadPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return prefix + encoded;
    }

    public static String buildSessionUrl() {
        // Returns the joined text with no prefix and no encoding; buildHashUrl wraps this same
        // text in encoded form.
        return DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + userPath;
    }

    public static String buildTagUrl() {
        // The cached device value is not used; the encoded part is AppConstants4.appParam between
        // two decoded pieces, read at call time.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants4.appParam + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void navigateWithInts(int first, int second) {
        // Builds an ARouter postcard for the decoded path, attaches first and second as int extras
        // under two decoded keys, and starts it with navigation().
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), first).withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), second).navigation();
    }

    public static String buildRegionUrl(int i) {
        // A decoded separator sits between prefixPath and i, and all three are inside the encoded
        // part.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + prefixPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
    }

    public static String buildSortUrl() {
        // The path is decoded in each call rather than taken from a static field.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildConditionalUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Both branches share the prefix and differ only in which decoded text is encoded, chosen
        // by DeviceInfoUtils.isOaidMissing(); nothing from the cached value enters the result.
        if (DeviceInfoUtils.isOaidMissing()) {
            return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefix + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildSearchUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String target = DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + cachePath;
        // The result is prefix plus encoded target, then a decoded joiner and the whole prefix
        // plus target encoded once more; the prefix stays raw in the first half but is escaped in
        // the second, so a '?' or '=' in it would show there as %3F or %3D.
        String redirect = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + target);
        return prefix + URLEncoder.encode(target) + redirect;
    }

    public static String buildUserUrl(String value, int i) {
        // value is appended raw between the prefix and two decoded pieces, and a null value
        // becomes the text null; only the cached value, configPath and i pass through URLEncoder,
        // so characters such as '&' or '#' in value reach the result unchanged.
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + configPath + i)).toString();
    }

    public static String buildTimestampUrl(String first, String second, long number) {
        // The decoded pattern's placeholders take, in this order, the cached value, appIdPath,
        // first, second and number boxed as a Long, and a pattern that asks for more than these
        // five throws MissingFormatArgumentException. Uri.encode then escapes a space as %20
        // rather than '+', so "a b" becomes "a%20b".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()), appIdPath, first, second, Long.valueOf(number)));
    }

    public static String buildChannelUrl() {
        // Chooses between two decoded strings by comparing the cached value with a third; equals
        // is called on the returned value, so that value must not be null, and none of it is
        // copied into the result.
        return DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildListUrl(String value) {
        // value follows a decoded separator inside the encoded part; string concatenation writes a
        // null value as the text null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + keywordPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }

    public static void notifyDefault() {
        // Passes the unencoded cached value plus a decoded path to
        // RouteNavigator.navigateWithParams with null as the second argument; notifyFallback and
        // notifyLogout have the same shape with their own decoded paths.
        RouteNavigator.navigateWithParams(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildModeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + loginPath);
    }

    public static String buildActionUrl(String value) {
        // Starts with the same encoded text as buildSuffixedUrl, then appends a decoded separator
        // and value, so a value of "x y" ends up as "x+y".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + actionPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }

    public static String buildCacheUrl(int i) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // i joins the target through a decoded separator before both encodings, so with i = 5 the
        // digit 5 appears both in the first encoded part and in the redirect copy.
        String target = DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + deviceQueryPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
        String redirect = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + target);
        return prefix + URLEncoder.encode(target) + redirect;
    }

    public static String buildTypeUrl(double d) {
        // d becomes text through Double.toString, so 3 appears as 3.0 and 0.0001 as 1.0E-4, and
        // neither contains characters that URLEncoder escapes.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + reportPath + d);
    }

    public static String buildVersionTagUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + searchPath);
    }

    public static void notifyFallback() {
        RouteNavigator.navigateWithParams(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildFlagUrl(int i, boolean flag) {
        // flag is written as 1 or 0, while buildCompositeUrl and buildRangeUrl write theirs as
        // true or false; i and the flag each follow a decoded separator.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + flagPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (flag ? 1 : 0));
    }

    public static String selectEnvironmentUrl() {
        // Returns one of two decoded strings as they are, without encoding, chosen by
        // DeviceInfoUtils.isOaidMissing().
        if (DeviceInfoUtils.isOaidMissing()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String buildAppIdUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + ticketPath);
    }

    public static String buildErrorUrl(int i) {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Built step for step the same way as buildCacheUrl, from deviceQueryPath and i.
        String target = DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + deviceQueryPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
        String redirect = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + target);
        return prefix + URLEncoder.encode(target) + redirect;
    }

    public static String buildCodeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + modePath);
    }

    public static String buildKeywordUrl(String value) {
        // Like buildSessionUrl, the result has no prefix and no encoding; value is joined directly
        // after hashPath.
        return DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + hashPath + value;
    }

    public static String buildDefaultFormattedUrl() {
        // Passing null takes the empty branch of buildFormattedUrl, so no separator or value is
        // added.
        return buildFormattedUrl(null);
    }

    public static void navigateWithArgs(String value) {
        // Three boolean extras with the fixed values true, false and true, plus value as a string
        // extra, go onto one postcard under decoded keys before navigation() starts it.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), value).navigation();
    }

    public static void notifyLogout() {
        RouteNavigator.navigateWithParams(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String buildFilterUrl(String first, String second) {
        // second is placed before first in the encoded part, the reverse of the parameter order,
        // and each follows a decoded separator.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + versionTagPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}) + first);
    }

    public static String buildSignUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + tracePath);
    }

    public static String buildLangUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + detailPath);
    }

    public static String logAndBuildReportUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String target = DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + statusPath;
        // Logs at error level, under a tag decoded here rather than logTag, a decoded message
        // followed by the same prefix and encoded target that is returned; the target is encoded
        // once for the log and again for the return value.
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + prefix + URLEncoder.encode(target));
        return prefix + URLEncoder.encode(target);
    }

    public static String buildStatusPathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + cookiePath);
    }

    public static String buildIdUrl(String value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + idPath + value);
    }

    public static String buildCompositeUrl(String value, int first, int second, boolean flag) {
        // The inner StringBuffer joins the cached value, appendPath, value, first, second and
        // flag, each after a decoded separator, and the whole is encoded once; the ints are
        // written as decimal text such as 7 or -2, and flag as true or false.
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext())).append(appendPath).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(first).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(second).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(flag).toString())).toString();
    }

    public static String buildPayloadUrl(String value) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + typePath + value);
    }

    public static boolean containsError(String value) {
        // Tests for errorPath as a plain, case-sensitive substring; value must not be null,
        // because contains is called on it.
        return value.contains(errorPath);
    }

    public static String buildRangeUrl(String value, double first, double second, boolean flag) {
        // Same layout as buildCompositeUrl but with doubles: StringBuffer.append(double) uses
        // Double.toString, so 2 appears as 2.0 and 1.5 as 1.5.
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(new StringBuffer(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext())).append(appendPath).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(value).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(first).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(second).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(flag).toString())).toString();
    }

    public static String buildHashUrl() {
        // Encodes the full text that buildSessionUrl returns, so this result follows any change to
        // that method.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(buildSessionUrl());
    }

    public static String buildTicketUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + timestampPath);
    }

    public static String buildErrorPathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + errorPath);
    }

    public static String buildTokenUrl() {
        // Same construction and the same tokenPath as buildLoginUrl; only the prefix decoded in
        // each call can differ.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + tokenPath);
    }

    public static String buildPageUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + listPath);
    }

    public static String buildPayloadPathUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + orderPath);
    }

    public static String buildDetailUrl() {
        // Encodes keywordPath alone, without the separator and value that buildListUrl adds.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + keywordPath);
    }

    public static String buildTraceUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + formatPath);
    }

    public static String buildDeviceQueryUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + versionPath);
    }

    public static String buildCookieUrl() {
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String target = DeviceInfoUtils.getCachedOaid(DeviceInfo4.getContext()) + regionPath;
        String redirect = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(prefix + target);
        // Same two-part layout as buildSearchUrl, with regionPath as the target's path.
        return prefix + URLEncoder.encode(target) + redirect;
    }
}
