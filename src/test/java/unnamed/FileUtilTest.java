/*
 * Checks that FileUtil.saveImageToGallery, asked for JPEG, writes into the media store entry it
 * inserts exactly the bytes Bitmap.compress gives for JPEG at quality 100. A media content
 * provider is registered whose insert returns the collection URI ending in 7, and writes to that
 * same URI are routed into a byte buffer. This lets the saved output be compared byte for byte.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Test
    public void galleryImageIsWrittenInTheRequestedFormat() {
        Application app = RuntimeEnvironment.getApplication();
        // The hidden permission and column names are blank here: the test declares and grants the blank permission,
        // and a media provider that takes the blank columns stands in for the phone's.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).requestedPermissions = new String[]{""};
        shadowOf(app).grantPermissions("");
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            @Override public String getType(Uri uri) { return null; }
            // Every insert answers with the collection URI plus /7, which must match the URI the
            // output stream is registered under below, or nothing is captured.
            @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "7"); }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Only writes opened on EXTERNAL_CONTENT_URI/7 land in saved; a write to any other URI
        // would leave it empty and fail the comparison.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), saved);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        FileUtil.saveImageToGallery(app, bitmap, true, "photo", Bitmap.CompressFormat.JPEG);

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The same 4x4 bitmap is compressed at quality 100 for the expected bytes, so the arrays
        // are equal only if saveImageToGallery also used JPEG at that quality.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        assertArrayEquals(jpeg.toByteArray(), saved.toByteArray());
    }
}
