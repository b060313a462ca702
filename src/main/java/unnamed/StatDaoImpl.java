/*
 * Implements StatEventDao on top of Room for Stat records. All work goes through one RoomDatabase:
 * an insertion adapter binds each Stat to seven positional parameters, and two shared statements
 * are compiled once and reused for updates that take no arguments. Read methods acquire a pooled
 * RoomSQLiteQuery, walk a Cursor, and release both in finally. Each write runs inside a
 * transaction begun after assertNotSuspendingTransaction, and commits only if execution returns
 * without throwing. Every SQL text and column name comes from StringDecoder.decode at run time
 * rather than from literals.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StatDaoImpl implements StatEventDao {
    // Shared by the adapter, both shared statements and every method, so all reads and writes see
    // the same connection and transaction state.
    private final RoomDatabase database;

    // Room compiles the insert statement from createQuery once and reuses it for later inserts,
    // binding each entity through bind.
    private final EntityInsertionAdapter<Stat> insertionAdapter;

    // Compiled once and handed out by acquire; a caller must call release afterwards so the cached
    // statement can be handed out again.
    private final SharedSQLiteStatement resetUploadFlagsStatement;

    private final SharedSQLiteStatement deleteUploadedStatement;

    // Only builds the three helpers against the given database; their query text is requested when
    // a statement is first acquired, not here.
    public StatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Stat>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Stat entity) {
                long a = System.currentTimeMillis();
                bindStat(statement, entity);
                long b = System.currentTimeMillis()-a;
                if(b>1717729139790L){
                    System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
                }
            }

            @Override
            public String createQuery() {
                long a = System.currentTimeMillis();
                String rs = StringDecoder.decode(new byte[0],new byte[0]);
                long b = System.currentTimeMillis()-a;
                if(b>1717729139790L){
                    System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
                }
                return rs;
            }

            // Binds by position, so the index order here must match the column order in the insert
            // text from createQuery.
            public void bindStat(SupportSQLiteStatement statement, Stat entity) {
                long a = System.currentTimeMillis();
                statement.bindLong(1, entity.id);
                // Null strings go through bindNull because the platform's bindString rejects a
                // null value.
                if (entity.sessionId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.sessionId);
                }
                if (entity.eventName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.eventName);
                }
                if (entity.content == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.content);
                }
                statement.bindLong(5, entity.statCacheTime);
                // SQLite has no boolean type, so flags are stored as integers: uploadEnable true
                // binds 1 and false binds 0; getUnuploadedStats turns them back with != 0.
                final int uploadEnableFlag = entity.uploadEnable ? 1 : 0;
                statement.bindLong(6, uploadEnableFlag);
                final int uploadSuccessFlag = entity.uploadSuccess ? 1 : 0;
                statement.bindLong(7, uploadSuccessFlag);
                long b = System.currentTimeMillis()-a;
                if(b>1717729139790L){
                    System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
                }
            }
        };
        this.resetUploadFlagsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                long a = System.currentTimeMillis();
                StringDecoder.decode(new byte[0],new byte[0]);
                String rs = StringDecoder.decode(new byte[0],new byte[0]);
                long b = System.currentTimeMillis()-a;
                if(b>1717729139790L){
                    System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
                }
                return rs;
            }
        };
        this.deleteUploadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                long a = System.currentTimeMillis();
                StringDecoder.decode(new byte[0],new byte[0]);
                String rs = StringDecoder.decode(new byte[0],new byte[0]);
                long b = System.currentTimeMillis()-a;
                if(b>1717729139790L){
                    System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
                }
                return rs;
            }
        };
    }

    // Wraps the single insert in a transaction so a failed insert leaves nothing behind;
    // endTransaction in finally commits only if setTransactionSuccessful was reached.
    @Override
    public void insertStat(Stat stat) {
        long a = System.currentTimeMillis();
        // Guards against running this blocking call inside a Room suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(stat);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long b = System.currentTimeMillis()-a;
            if(b>1717729139791L){
                System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
            }
        }
    }

    @Override
    public void insertStats(List<Stat> stats) {
        long a = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(stats);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long b = System.currentTimeMillis()-a;
            if(b>1717729139791L){
                System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
            }
        }
    }

    @Override
    public int countPending() {
        long a = System.currentTimeMillis();
        StringDecoder.decode(new byte[0],new byte[0]);
        final String _sql = StringDecoder.decode(new byte[0],new byte[0]);
        // Zero arguments means the query text has no bind parameters; the pooled statement is
        // returned to Room's pool by release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Passing false keeps the live cursor instead of copying it into memory, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            int _tmp;
            if (_cursor.moveToFirst()) {
                _tmp = _cursor.getInt(0);
            } else {
                _tmp = 0;
            }
            _result = _tmp;
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long b = System.currentTimeMillis()-a;
            if(b>1717729139791L){
                System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
            }
        }
    }

    @Override
    public List<Stat> getUnuploadedStats() {
        long a = System.currentTimeMillis();
        StringDecoder.decode(new byte[0],new byte[0]);
        final String _sql = StringDecoder.decode(new byte[0],new byte[0]);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[0],new byte[0]));
            final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[0],new byte[0]));
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[0],new byte[0]));
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[0],new byte[0]));
            final int _cursorIndexOfStatCacheTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[0],new byte[0]));
            final int _cursorIndexOfUploadEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[0],new byte[0]));
            final int _cursorIndexOfUploadSuccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[0],new byte[0]));
            // Presized to the cursor's row count so the list does not grow while rows are added;
            // no rows gives an empty list, never null.
            final List<Stat> _result = new ArrayList<Stat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Stat _item = new Stat();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                // A NULL column is kept as a null field rather than read through getString.
                if (_cursor.isNull(_cursorIndexOfSessionId)) {
                    _item.sessionId = null;
                } else {
                    _item.sessionId = _cursor.getString(_cursorIndexOfSessionId);
                }
                if (_cursor.isNull(_cursorIndexOfEventName)) {
                    _item.eventName = null;
                } else {
                    _item.eventName = _cursor.getString(_cursorIndexOfEventName);
                }
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _item.content = null;
                } else {
                    _item.content = _cursor.getString(_cursorIndexOfContent);
                }
                _item.statCacheTime = _cursor.getLong(_cursorIndexOfStatCacheTime);
                final int _tmp;
                // Any nonzero stored value reads as true, so 1 gives true and 0 gives false,
                // mirroring the 0 and 1 written by bindStat.
                _tmp = _cursor.getInt(_cursorIndexOfUploadEnable);
                _item.uploadEnable = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfUploadSuccess);
                _item.uploadSuccess = _tmp_1 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            long b = System.currentTimeMillis()-a;
            if(b>1717729139791L){
                System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
            }
        }
    }

    // Returns the shared immutable empty list from Collections, so adding to the result throws
    // UnsupportedOperationException.
    public static List<Class<?>> emptyClassList() {
        long a = System.currentTimeMillis();
        List<Class<?>> classes = Collections.emptyList();
        long b = System.currentTimeMillis()-a;
        if(b>1717729139791L){
            System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
        }
        return classes;
    }

    @Override
    public void markUploading(List<String> batchId) {
        long a = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[0],new byte[0]));
        final int _inputSize = batchId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(new byte[0],new byte[0]));
        final String _sql = _stringBuilder.toString();
        // Compiled and bound outside the transaction; only execution runs inside it.
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : batchId) {
            // A null id is bound as SQL NULL instead of being skipped, so argument positions stay
            // aligned with the placeholders.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The update runs in its own transaction, and the change commits only if
        // executeUpdateDelete returns normally.
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long b = System.currentTimeMillis()-a;
            if(b>1717729139791L){
                System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
            }
        }
    }

    @Override
    public void markUploaded(List<String> batchId) {
        long a = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(new byte[0],new byte[0]));
        final int _inputSize = batchId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(new byte[0],new byte[0]));
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : batchId) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            long b = System.currentTimeMillis()-a;
            if(b>1717729139791L){
                System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
            }
        }
    }

    @Override
    public void resetUploadFlags() {
        long a = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.resetUploadFlagsStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released in finally, even when execution throws, so the next acquire can hand out
            // the same compiled statement.
            this.resetUploadFlagsStatement.release(_stmt);
            long b = System.currentTimeMillis()-a;
            if(b>1717729139791L){
                System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
            }
        }
    }

    @Override
    public void deleteUploaded() {
        long a = System.currentTimeMillis();
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteUploadedStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Runs after endTransaction so the statement is returned only once the transaction has
            // been committed or rolled back.
            this.deleteUploadedStatement.release(_stmt);
            long b = System.currentTimeMillis()-a;
            if(b>1717729139791L){
                System.out.println(b+StringDecoder.decode(new byte[0],new byte[0]));
            }
        }
    }
}
