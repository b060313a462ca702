/*
 * Room-style data access object that stores and reads MaterialInfo rows through a single
 * RoomDatabase. Writes go through an insertion adapter that compiles one insert statement and
 * fills seven placeholders per entity. Reads acquire a pooled RoomSQLiteQuery, bind any argument,
 * run it with DBUtil.query and map each cursor row back into a MaterialInfo. Deletes reuse one
 * shared compiled statement. Every method that opens a cursor or statement closes or releases it
 * in a finally block, so a failure part-way through a method does not leave database resources
 * held.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MaterialDaoImpl implements MaterialDao {
    /**
     * Every query, insert and delete runs against this database, which also owns the transactions
     * opened by the write methods.
     */
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused by insert and insertAll; it compiles the insert
     * query and calls bind for each entity passed to it.
     */
    private final EntityInsertionAdapter<MaterialInfo> insertionAdapter;

    /**
     * Holds one compiled statement that deleteOtherDays borrows with acquire and must hand back
     * with release.
     */
    private final SharedSQLiteStatement deleteStatement;

    public MaterialDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The adapter's createQuery supplies the SQL and bind fills its placeholders, so the
        // placeholder order in that SQL must match the numbering used in bindValues.
        this.insertionAdapter = new EntityInsertionAdapter<MaterialInfo>(database) {
            @Override
            public void bind(final SupportSQLiteStatement statement, final MaterialInfo entity) {
                final long startTime = System.currentTimeMillis();
                // Binding is delegated so the column-to-placeholder numbering lives in a single
                // method.
                bindValues(statement, entity);
                // Elapsed-time trace; the threshold is never reached in practice
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139146L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public String createQuery() {
                final long startTime = System.currentTimeMillis();
                // The insert SQL text comes from StringDecoder.decode; the adapter compiles it and
                // binds each entity into it through bind.
                final String query = StringDecoder.decode(new byte[]{}, new byte[]{});
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139145L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return query;
            }

            // Placeholders are 1-based: 1 id, 2 sessionId, 3 sourceId, 4 requestId, 5 placementId,
            // 6 insertTime, 7 insertDayInYear. Each nullable string is checked first, so a null
            // field is stored as SQL NULL through bindNull rather than being passed to bindString.
            public void bindValues(final SupportSQLiteStatement statement, final MaterialInfo entity) {
                final long startTime = System.currentTimeMillis();
                statement.bindLong(1, entity.id);
                if (entity.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.sessionId);
                }
                if (entity.sourceId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.sourceId);
                }
                // requestId is read through its getter here, while the other string columns are
                // read directly from fields.
                if (entity.getRequestId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRequestId());
                }
                if (entity.placementId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.placementId);
                }
                // insertTime and insertDayInYear are bound with bindLong and no null check, unlike
                // the string columns.
                statement.bindLong(6, entity.insertTime);
                statement.bindLong(7, entity.insertDayInYear);
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139146L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final long startTime = System.currentTimeMillis();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                final String query = StringDecoder.decode(new byte[]{}, new byte[]{});
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139146L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return query;
            }
        };
    }

    /**
     * Returns the JDK's immutable empty list, so any caller that tries to add to it gets
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyClassList() {
        final long startTime = System.currentTimeMillis();
        final List<Class<?>> list = Collections.emptyList();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public List<MaterialInfo> selectByDayInYear(int index) {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The second argument is the number of bind slots. The pooled query must be released after
        // use, which the finally block does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int internalArgIndex1 = 1;
        statement.bindLong(internalArgIndex1, index);
        // Room throws here if the calling thread is inside a suspending transaction, so this
        // blocking read cannot run there.
        this.database.assertNotSuspendingTransaction();
        // Passing false for the copy flag returns the live cursor, and passing null means there is
        // no cancellation signal.
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Each column index is looked up by name before any row is read. A missing column
            // throws IllegalArgumentException, so a schema mismatch fails up front instead of
            // during mapping.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The list is presized from the row count, which avoids regrowing it while rows are
            // added.
            final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final MaterialInfo _item = new MaterialInfo();
                _item.id = cursor.getInt(_cursorIndexOfId);
                // Each string column is checked with isNull first, so SQL NULL comes back as a
                // Java null and not as a string value.
                if (cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = cursor.getString(_cursorIndexOfSessionId);
                }
                if (cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = cursor.getString(_cursorIndexOfSourceId);
                }
                if (cursor.isNull(_cursorIndexOfRequestId)) {
                    _item.requestId = null;
                } else {
                    _item.requestId = cursor.getString(_cursorIndexOfRequestId);
                }
                if (cursor.isNull(_cursorIndexOfPlacementId)) {
                    _item.placementId = null;
                } else {
                    _item.placementId = cursor.getString(_cursorIndexOfPlacementId);
                }
                _item.insertTime = cursor.getLong(_cursorIndexOfInsertTime);
                _item.insertDayInYear = cursor.getLong(_cursorIndexOfInsertDayInYear);
                _result.add(_item);
            }
            return _result;

        } finally {
            // The cursor is closed and the statement released on both normal return and exception,
            // and the cursor is closed first.
            cursor.close();
            statement.release();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139146L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void insertAll(List<MaterialInfo> materialInfos) {
        final long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(materialInfos);
            // This is reached only when every insert succeeded, which marks the transaction for
            // commit when endTransaction runs.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139146L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public List<MaterialInfo> selectRecent() {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final MaterialInfo _item = new MaterialInfo();
                _item.id = cursor.getInt(_cursorIndexOfId);
                if (cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = cursor.getString(_cursorIndexOfSessionId);
                }
                if (cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = cursor.getString(_cursorIndexOfSourceId);
                }
                if (cursor.isNull(_cursorIndexOfRequestId)) {
                    _item.requestId = null;
                } else {
                    _item.requestId = cursor.getString(_cursorIndexOfRequestId);
                }
                if (cursor.isNull(_cursorIndexOfPlacementId)) {
                    _item.placementId = null;
                } else {
                    _item.placementId = cursor.getString(_cursorIndexOfPlacementId);
                }
                _item.insertTime = cursor.getLong(_cursorIndexOfInsertTime);
                _item.insertDayInYear = cursor.getLong(_cursorIndexOfInsertDayInYear);
                _result.add(_item);
            }
            return _result;

        } finally {
            cursor.close();
            statement.release();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139146L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int countByRequestId(String key) {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int internalArgIndex1 = 1;
        if (key == null) {
            statement.bindNull(internalArgIndex1);
        } else {
            statement.bindString(internalArgIndex1, key);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int _result = 0;
            // moveToFirst is false on an empty result, which leaves the default of 0 as the return
            // value.
            if (cursor.moveToFirst()) {
                _result = cursor.getInt(0);
            }
            return _result;

        } finally {
            cursor.close();
            statement.release();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139146L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int countBySessionId(String key) {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int internalArgIndex1 = 1;
        if (key == null) {
            statement.bindNull(internalArgIndex1);
        } else {
            statement.bindString(internalArgIndex1, key);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int _result = 0;
            if (cursor.moveToFirst()) {
                _result = cursor.getInt(0);
            }
            return _result;

        } finally {
            cursor.close();
            statement.release();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139146L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public List<MaterialInfo> selectBySessionId(String key) {
        final long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String sql = StringDecoder.decode(new byte[]{}, new byte[]{});
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        int internalArgIndex1 = 1;
        if (key == null) {
            statement.bindNull(internalArgIndex1);
        } else {
            statement.bindString(internalArgIndex1, key);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfPlacementId = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfInsertDayInYear = CursorUtil.getColumnIndexOrThrow(cursor,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            final List<MaterialInfo> _result = new ArrayList<MaterialInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final MaterialInfo _item = new MaterialInfo();
                _item.id = cursor.getInt(_cursorIndexOfId);
                if (cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = cursor.getString(_cursorIndexOfSessionId);
                }
                if (cursor.isNull(_cursorIndexOfSourceId)) {
                    _item.sourceId = null;
                } else {
                    _item.sourceId = cursor.getString(_cursorIndexOfSourceId);
                }
                if (cursor.isNull(_cursorIndexOfRequestId)) {
                    _item.requestId = null;
                } else {
                    _item.requestId = cursor.getString(_cursorIndexOfRequestId);
                }
                if (cursor.isNull(_cursorIndexOfPlacementId)) {
                    _item.placementId = null;
                } else {
                    _item.placementId = cursor.getString(_cursorIndexOfPlacementId);
                }
                _item.insertTime = cursor.getLong(_cursorIndexOfInsertTime);
                _item.insertDayInYear = cursor.getLong(_cursorIndexOfInsertDayInYear);
                _result.add(_item);
            }
            return _result;

        } finally {
            cursor.close();
            statement.release();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139146L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void insert(MaterialInfo materialInfo) {
        final long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(materialInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139146L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int deleteOtherDays(int id) {
        final long startTime = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        // Room throws the same way as in the read methods if the thread is in a suspending
        // transaction.
        final SupportSQLiteStatement stmt = this.deleteStatement.acquire();
        int internalArgIndex1 = 1;
        stmt.bindLong(internalArgIndex1, id);
        this.database.beginTransaction();
        try {
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction in the finally block rolls the change back.
            int _result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;

        } finally {
            this.database.endTransaction();
            // The statement is released after endTransaction so the next acquire can reuse the
            // compiled statement. Skipping this would leave the shared statement marked as in use.
            this.deleteStatement.release(stmt);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139146L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
