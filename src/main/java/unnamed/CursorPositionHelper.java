/*
 * Navigation helpers for an ExoPlayer DownloadCursor, each built from getPosition, getCount and
 * moveToPosition. The checks treat -1 as before the first row and count as after the last.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadCursor;

public final class CursorPositionHelper {
    /**
     * Relative moves step the current position by one. The result is whatever moveToPosition
     * returns for that target.
     */
    public static boolean moveToPrevious(DownloadCursor cursor) {
        return cursor.moveToPosition(cursor.getPosition() - 1);
    }

    public static boolean moveToNext(DownloadCursor cursor) {
        return cursor.moveToPosition(cursor.getPosition() + 1);
    }

    /**
     * An empty cursor counts as both before-first and after-last, whatever its position.
     */
    public static boolean isBeforeFirst(DownloadCursor cursor) {
        if (cursor.getCount() == 0) {
            return true;
        }
        return cursor.getPosition() == -1;
    }

    public static boolean isLast(DownloadCursor cursor) {
        int count = cursor.getCount();
        // With count 3, position 2 gives true. With count 0 the position test would match -1, so
        // the count check forces false.
        return cursor.getPosition() == count + -1 && count != 0;
    }

    public static boolean isAfterLast(DownloadCursor cursor) {
        if (cursor.getCount() == 0) {
            return true;
        }
        return cursor.getPosition() == cursor.getCount();
    }

    public static boolean moveToLast(DownloadCursor cursor) {
        // On an empty cursor this asks for position -1.
        return cursor.moveToPosition(cursor.getCount() - 1);
    }

    public static boolean isFirst(DownloadCursor cursor) {
        return cursor.getPosition() == 0 && cursor.getCount() != 0;
    }

    public static boolean moveToFirst(DownloadCursor cursor) {
        return cursor.moveToPosition(0);
    }
}
