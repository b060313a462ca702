/*
 * Wraps Android activity launches so that a failure becomes a false return instead of an
 * exception. Each method that starts an activity does so inside a try block that prints the stack
 * trace and returns false. openDeepLink and openSchemeUri first reject a null context or an empty
 * string. They then build an intent from a decoded action and the parsed Uri. openAppStore falls
 * back to openSchemeUri when its first intent cannot start.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentLauncher {

    /**
     * Any Exception, such as no matching activity or a null context, is caught and printed, and
     * the caller gets false.
     */
    public static boolean startActivityForResultSafely(Activity context, Intent intent, int requestCode) {
        try {
            context.startActivityForResult(intent, requestCode);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * URL-encodes value using a decoded charset name, then formats it together with extra and the
     * five flags. Any exception from encoding or formatting, including a null value, is swallowed.
     */
    public static void reportFormattedUrl(String value, String extra, boolean first, boolean second, boolean third, boolean fourth, boolean fifth) {
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            String.format(format, URLEncoder.encode(value, StringDecoder.decode(new byte[]{}, new byte[]{})), extra, Boolean.valueOf(first), Boolean.valueOf(second), Boolean.valueOf(third), Boolean.valueOf(fourth), Boolean.valueOf(fifth));
        } catch (Exception ignored) {
        }
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean openDeepLink(Context context, String link) {
        if (context != null && !TextUtils.isEmpty(link)) {
            Uri uri = Uri.parse(link);
            if (uri != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when context is not
                // an Activity.
                intent.setFlags(268435456);
                return startActivitySafely(context, intent);
            }
        }
        return false;
    }

    public static void warmUp() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void cleanUp() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static boolean launchPackage(Context context, String packageName) {
        try {
            // getLaunchIntentForPackage returns null for a package with no launch activity.
            // startActivity then throws, which lands in the catch and yields false.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean openSchemeUri(Context context, String value) {
        if (context != null && !TextUtils.isEmpty(value)) {
            // The value is appended to a decoded prefix before parsing, so callers pass only the
            // tail of the URI.
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(268435456);
            return startActivitySafely(context, intent);
        }
        return false;
    }

    public static void openAppStore(Context context) {
        String uriString = StringDecoder.decode(new byte[]{}, new byte[]{});
        // If the first intent fails to start, falls back to openSchemeUri with a decoded value;
        // the fallback's result is ignored.
        if (!startActivitySafely(context, new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(uriString)))) {
            openSchemeUri(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
