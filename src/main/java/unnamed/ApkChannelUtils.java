/*
 * Finds the installed APK file of the running app and reads channel data out of it, returning null
 * or a caller-given default when nothing can be read. Every public method first resolves the APK
 * path through getSourceDir. It then hands a File for that path to ApkChannelParser, asking either
 * for a key/value map or for a ChannelInfo.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkChannelUtils {
    private ApkChannelUtils() {

    }

    /**
     * 获取APK路径
     */
    @Nullable
    private static String getSourceDir(@NonNull Context context) {
        String sourceDir = null;
        // Any Throwable raised while reading the application info is swallowed, so callers see a
        // null path instead of an exception.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            } else {
                sourceDir = applicationInfo.sourceDir;
            }
        } catch (Throwable throwable) {

        }
        return sourceDir;
    }

    /**
     * 获取渠道信息;没有返回默认value值
     * @param context           context
     */
    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        // When the path is empty or the parser finds nothing, the default is returned; otherwise
        // the ChannelInfo key is returned, which may itself be null.
        ChannelInfo channelInfo = readChannelInfo(context);
        if (channelInfo == null) {
            return defaultChannel;
        }
        return channelInfo.getKey();
    }

    @Nullable
    public static String getMetaValue(@NonNull Context context, @NonNull String key) {
        Map<String, String> stringStringMap = readChannelMap(context);
        if (stringStringMap == null) {
            return null;
        }
        // A key absent from the map yields null, the same result as an unreadable APK.
        return stringStringMap.get(key);
    }

    /**
     * 读取渠道信息map
     * @param context context
     */
    @Nullable
    public static Map<String, String> readChannelMap(@NonNull Context context) {
        String sourceDir = getSourceDir(context);
        // TextUtils.isEmpty covers both a null and an empty path, so no File is ever built from
        // either.
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }
        return ApkChannelParser.readKeyValues(new File(sourceDir));
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        return getChannelOrDefault(context, null);
    }

    /**
     * 读取渠道信息
     * @param context                   context
     */
    @Nullable
    public static ChannelInfo readChannelInfo(@NonNull Context context) {
        String sourceDir = getSourceDir(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        }
        ChannelInfo channelInfo = ApkChannelParser.readChannelInfo(new File(sourceDir));
        return channelInfo;
    }

}
