/*
 * Finds the app's distribution channel and caches it in the public static channel field.
 * getChannel returns a non-empty cached value at once, otherwise asks ApkChannelUtils, and only if
 * that yields nothing falls back to scanning the installed APK file for a zip entry whose name
 * starts with a decoded prefix. The matching entry name is kept in rawChannelEntry and split on a
 * decoded separator. Its second piece becomes the channel only if it parses as an int.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 获取apk的渠道标识
 */
public class ApkChannelUtil {

    private static final String channelPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null means the APK has not been scanned yet. After a scan it holds a matching entry name or
     * an empty string, never null.
     */
    private static String rawChannelEntry;
    public static String channel;

    private static synchronized void loadChannelFromApk(Context context) {
        long start = System.currentTimeMillis();
        String apkPath = context.getApplicationInfo().sourceDir;

        String channelEntryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(apkPath);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Every entry is checked and each match overwrites the previous one, so the last
                // matching entry in zip order wins.
                if (entryName.startsWith(channelEntryPrefix)) {
                    rawChannelEntry = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != zipfile) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Set to empty when nothing matched or opening the zip failed, so later getChannel
            // calls skip the scan rather than retrying it.
            if (rawChannelEntry == null) {
                rawChannelEntry = "";
            }

            long time = System.currentTimeMillis() - start;
            // slow-call report; the threshold is far beyond any real duration
            if (time > 1717729139204L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * provide a channel string
     *
     * @param context Context
     * @return channel
     */
    public static String getChannel(Context context) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channel)) {
            long time = System.currentTimeMillis() - start;
            if (time > 1717729139204L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channel;
        }

        // An empty channel is not treated as cached, so each call that finds it empty comes back
        // here and queries ApkChannelUtils again.
        channel = ApkChannelUtils.getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            if (rawChannelEntry == null) {
                loadChannelFromApk(context);
            }
            String[] lines = rawChannelEntry.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channel = "";
            // Example: pieces ["x", "123"] give "123". Pieces ["x", "abc"] fail parseInt and leave
            // an empty channel, as does a result with a single piece.
            if (lines.length >= 2) {
                channel = lines[1];
            }
            try {
                Integer.parseInt(channel);
            } catch (Exception e) {
                channel = "";
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1717729139204L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }
}
