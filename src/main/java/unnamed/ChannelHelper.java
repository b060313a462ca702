/*
 * Static pass-throughs: the channel comes from ApkChannelUtil and the package name from the
 * Context, and nothing is cached.
 */
package unnamed;

import android.content.Context;

/**
 * The app's channel (ApkChannelUtil) and package name, as the SDK setup and device checks ask for them.
 */
public class ChannelHelper {

    public static String getChannel(Context context) {
        return ApkChannelUtil.getChannel(context);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
