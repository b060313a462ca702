package unnamed;

public final class CursorPositionHelper {
    public static boolean moveToPrevious(RecordCursor cursor) {
        return cursor.moveToPosition(cursor.getPosition() - 1);
    }

    public static boolean moveToNext(RecordCursor cursor) {
        return cursor.moveToPosition(cursor.getPosition() + 1);
    }

    public static boolean isBeforeFirst(RecordCursor cursor) {
        if (cursor.getCount() == 0) {
            return true;
        }
        return cursor.getPosition() == -1;
    }

    public static boolean isLast(RecordCursor cursor) {
        int count = cursor.getCount();
        return cursor.getPosition() == count + -1 && count != 0;
    }

    public static boolean isAfterLast(RecordCursor cursor) {
        if (cursor.getCount() == 0) {
            return true;
        }
        return cursor.getPosition() == cursor.getCount();
    }

    public static boolean moveToLast(RecordCursor cursor) {
        return cursor.moveToPosition(cursor.getCount() - 1);
    }

    public static boolean isFirst(RecordCursor cursor) {
        return cursor.getPosition() == 0 && cursor.getCount() != 0;
    }

    public static boolean moveToFirst(RecordCursor cursor) {
        return cursor.moveToPosition(0);
    }
}
