/*
 * Holds shared string constants and the app's storage directory paths. StorageRoot builds a chain
 * of paths at class initialization: a base directory under the external storage root, then cache,
 * package and files directories under that base, joined with pathSeparator. updateStorageRoot
 * rebuilds the whole chain under the app's documents directory when all-files access is missing on
 * API 30 and above. Code that reads the paths before that call, or keeps copies of them, still
 * sees the old root. The nested key interfaces only hold constants computed once when each
 * interface is first initialized.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface StoragePaths {

    /**
     * Interface fields are implicitly public, static and final, so each value is computed once,
     * when the interface is initialized, and cannot be reassigned.
     */
    String constant1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant4 = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Separator placed between path parts
    String pathSeparator = ConstantsHolder.SEPARATOR;

    /**
     * The static fields are initialized in textual order and each builds on the one above it.
     * Moving a line above its source would concatenate a null, giving a path that contains the
     * text "null".
     */
    class StorageRoot {
        public static String rootDir = Environment.getExternalStorageDirectory().getPath();
        public static String appBaseDir = rootDir + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String cacheDir = appBaseDir + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Unlike its siblings, this path puts the package name and the suffix together with no
         * separator between them.
         */
        public static String packageDir = appBaseDir + pathSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String filesDir = appBaseDir + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * All three checks must hold for the paths to change: the app targets SDK 30 or higher,
         * the device runs API 30 or higher, and the app is not an external storage manager.
         * Otherwise the fields keep their initial values, so calling the method again on the same
         * device has no further effect.
         */
        @TargetApi(Build.VERSION_CODES.R)
        public static void updateStorageRoot(Context context) {
            long startTime = System.currentTimeMillis();

            // Without all-files access on API 30+, paths are rebuilt under the documents directory
            if (context.getApplicationInfo().targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                // The four derived paths were joined into plain strings at initialization and do
                // not follow rootDir. Each one must be rebuilt here, in the same order as the
                // initial values, or it would keep pointing under the old root.
                rootDir = FileUtils2.getExternalFilesDirOrDefault(context, Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                appBaseDir = rootDir + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
                cacheDir = appBaseDir + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
                packageDir = appBaseDir + pathSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                filesDir = appBaseDir + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139817L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Like the outer interface's fields, these are implicit constants. Reading any of them
     * initializes only this nested interface, not StorageRoot.
     */
    interface ShortStringKeys {
        String shortKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String shortKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String shortKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String shortKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String shortKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String shortKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String shortKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String shortKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String shortKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String shortKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String shortKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String shortKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Same pattern as ShortStringKeys: each key is computed once on first use of this interface
     * and is shared read-only.
     */
    interface StringKeys {
        String key01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key28 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
