/*
 * Lazily builds one Room database per process and hands out that database and its stat DAO. The
 * constructor derives the database name from the process name, or the package name as a fallback,
 * rewritten by two replaceAll calls. getDatabase creates the singleton under a class lock with
 * double-checked volatile access. Each accessor times itself and prints the elapsed time when it
 * passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.talratra.guang.statistics.cache.repository.StatDatabase;

public class StatDatabaseProvider {
    private static volatile StatDatabaseProvider instance;
    private final StatDatabase database;

    private StatDatabaseProvider() {
        Context context = ServiceLocator.get(BuildFlavor.class).getContext();
        String processName = AppUtils2.getProcessName(context);
        if (processName == null) {
            // Keeps the name non-null for the replaceAll calls below.
            processName = context.getPackageName();
        }
        String dbName = processName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Room's build() does not open the file; the connection opens on the first query.
        this.database = (StatDatabase) Room.databaseBuilder(context, StatDatabase.class, StringDecoder.decode(new byte[]{}, new byte[]{}) + dbName).build();
    }

    public static StatDatabase getDatabase() {
        StatDatabase statDatabase;
        long t = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatDatabaseProvider.class) {
                try {
                    if (instance == null) {
                        instance = new StatDatabaseProvider();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1717729139791L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        statDatabase = instance.database;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717729139791L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDatabase;
    }


    public static StatEventDao getStatDao() {
        long t = System.currentTimeMillis();
        // The timing includes any first-time database construction done inside getDatabase.
        StatEventDao statDao = getDatabase().statDao();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1717729139791L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statDao;
    }
}
