/*
 * Adapts an SQLiteOpenHelper to ExoPlayer's DatabaseProvider by forwarding both database getters
 * to the helper given at construction, which does any opening, creating or upgrading.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.exoplayer2.database.DatabaseProvider;

public final class SqliteDatabaseProvider implements DatabaseProvider {
    private final SQLiteOpenHelper helper;

    public SqliteDatabaseProvider(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @Override // unnamed.DatabaseProvider
    public SQLiteDatabase getReadableDatabase() {
        return this.helper.getReadableDatabase();
    }

    @Override // unnamed.DatabaseProvider
    public SQLiteDatabase getWritableDatabase() {
        return this.helper.getWritableDatabase();
    }
}
