/*
 * Reads the app's version name from the package manager and derives major, minor and patch numbers
 * by splitting it on a decoded separator and parsing the parts. Each value is cached in a static
 * field after its first successful read, so later calls skip the lookup and parsing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Helper class to retrieve application version information
 */
public class VersionInfo {

    private static String versionNameCache = null;

    private static String fullVersionCache = null;

    /**
     * -1 marks a number not yet parsed; it stays -1 when the version name has too few parts, so
     * the parse is retried on every call.
     */
    private static int majorVersionCache = -1;

    private static int minorVersionCache = -1;

    private static int patchVersionCache = -1;

    private static int getMinorVersion(Context context) {
        if (minorVersionCache == -1) {
            // For a name splitting into parts 2, 5 and 1, this yields 5; parseInt throws
            // NumberFormatException if the part is not an integer.
            String[] splitVersion = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (splitVersion.length >= 2) {
                minorVersionCache = Integer.parseInt(splitVersion[1]);
            }
        }
        return minorVersionCache;
    }

    public static int getPatchVersion(Context context) {
        if (patchVersionCache == -1) {
            String[] splitVersion = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (splitVersion.length >= 3) {
                patchVersionCache = Integer.parseInt(splitVersion[2]);
            }
        }
        return patchVersionCache;
    }

    public static String getFullVersion(Context context) {
        if (fullVersionCache == null || fullVersionCache.equals("")) {
            // Joins major and minor with the separator and leaves out the patch number; an empty
            // cached value is rebuilt.
            fullVersionCache = getMajorVersion(context) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getMinorVersion(context);
        }
        return fullVersionCache;
    }

    private static int getMajorVersion(Context context) {
        if (majorVersionCache == -1) {
            String[] splitVersion = getVersionName(context).split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (splitVersion.length != 0) {
                majorVersionCache = Integer.parseInt(splitVersion[0]);
            }
        }
        return majorVersionCache;
    }

    /**
     * Method which returns the version name of the application
     * @param context the context of the application
     * @return version name, or an empty string if it could not be read
     */
    public static String getVersionName(Context context) {
        if (versionNameCache == null) {
            PackageManager manager = context.getPackageManager();
            PackageInfo info;
            try {
                info = manager.getPackageInfo(context.getPackageName(), 0);
                versionNameCache = info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A failed lookup leaves the cache null, so the next call queries the package manager
        // again.
        return null == versionNameCache ? ("") : versionNameCache;
    }
}
