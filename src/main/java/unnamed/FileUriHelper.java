/*
 * Sets a file as an intent's data together with its MIME type, choosing the uri scheme by the
 * running API level. On N and later the receiver also gets temporary read access to the content
 * uri, plus write access when writeAble is true; older releases get a plain file uri and no grant
 * flags.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Puts a file on an intent: a FileProvider content uri (with read, and if asked write, grant) from
 * Android N on, a file uri before.
 */
public class FileUriHelper {

    public static void attachFileUri(Context context, Intent intent, String type, File file, boolean writeAble) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name with a decoded suffix appended; it has to match a
            // FileProvider declared for this app, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
    }
}
