/*
 * Finds or creates MediaStore rows in the Downloads and Images collections, matching each row by
 * the caller's filename. Every method uses the application's ContentResolver, taken from
 * AppContextHolder. A lookup queries a collection with a decoded selection, reads column 0 of the
 * first row as the row ID, and appends it to that collection's URI. The getOrInsert methods insert
 * a new row only when that lookup finds nothing. deleteDownload looks the row up through
 * findDownload before deleting it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

/**
 * MediaStore.Downloads exists only from API 29, so callers on older devices must check the SDK
 * level before calling any method here.
 */
@RequiresApi(Build.VERSION_CODES.Q)
public class MediaStoreHelper {

    /**
     * These base URIs are shared by all methods, and each returned URI is one of them with a row
     * ID appended.
     */
    private static final Uri downloadsUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    // MediaStore.Downloads

    public static Uri getOrInsertDownload(String filename, String title, String mimeType, String path) {
        ContentResolver resolver = AppContextHolder.getApplication().getContentResolver();

        // The filename is the only selection argument, so the query matches rows by that single
        // value.
        Cursor cursor = resolver.query(
                downloadsUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{filename},
                null
        );

        Uri foundUri = null;

        // Only the first matching row is used, so any duplicates are ignored. A null cursor is
        // treated the same as no match.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            foundUri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + foundUri;
        }

        // The cursor is closed whether or not a row was found, and before any insert is attempted.
        if (cursor != null) cursor.close();

        // An existing row is returned as it is; the title, MIME type and path passed in are not
        // written to it.
        if (foundUri != null) return foundUri;

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filename);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);

        // The insert's result is returned directly, so a rejected insert gives the caller null.
        return resolver.insert(downloadsUri, values);

    }

    /**
     * Runs the same query as getOrInsertDownload but never inserts. It returns null when nothing
     * matches or when the cursor is null.
     */
    public static Uri findDownload(String filename) {
        ContentResolver resolver = AppContextHolder.getApplication().getContentResolver();

        Cursor cursor = resolver.query(
                downloadsUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{filename},
                null
        );

        Uri foundUri = null;

        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            foundUri = ContentUris.withAppendedId(downloadsUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + foundUri;
        }

        if (cursor != null) cursor.close();

        return foundUri;

    }

    public static void deleteDownload(String filename) {
        ContentResolver resolver = AppContextHolder.getApplication().getContentResolver();

        // The row to delete is looked up first, so only the first match is removed and the call
        // does nothing when no row is found.
        Uri uri = findDownload(filename);

        if (uri != null) {
            resolver.delete(uri, null, null);
        }

    }

    // MediaStore.Images

    public static Uri getOrInsertImage(String filename, String mimeType, String path) {
        // Works like getOrInsertDownload but against the Images collection, and it stores no
        // title.
        ContentResolver resolver = AppContextHolder.getApplication().getContentResolver();

        Cursor cursor = resolver.query(
                imagesUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{filename},
                null
        );

        Uri foundUri = null;

        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            foundUri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + foundUri;
        }

        if (cursor != null) cursor.close();

        if (foundUri != null) return foundUri;

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filename);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        // Unlike the other three values, this key and its value are fixed and do not come from the
        // caller.
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        return resolver.insert(imagesUri, values);

    }

    /**
     * Returns the first Images row matching the filename, or null when nothing matches or the
     * cursor is null.
     */
    public static Uri findImage(String filename) {
        ContentResolver resolver = AppContextHolder.getApplication().getContentResolver();

        Cursor cursor = resolver.query(
                imagesUri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{filename},
                null
        );

        Uri foundUri = null;

        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            foundUri = ContentUris.withAppendedId(imagesUri, id);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + foundUri;
        }

        if (cursor != null) cursor.close();

        return foundUri;

    }

}
