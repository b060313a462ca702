/*
 * Keeps per-day MaterialInfo records in an in-memory map keyed by unique id, backed by a Room
 * database held by a lazily created singleton. The add methods put a record into the map at once
 * and hand the database insert to AdExecutorPool, so the map runs ahead of storage until that task
 * runs. loadTodayItems fills the map from rows for today's day of year, and purgeStaleItems drops
 * map entries and rows from any other day. hasSession answers from the map alone.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.room.Room;

import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;
import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfoDatabase;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MaterialInfoStore {

    private final MaterialInfoDatabase database;

    /**
     * A concurrent map, because the add methods write from the calling thread while loading and
     * purging are annotated to run on worker threads.
     */
    private final Map<String, MaterialInfo> itemsByKey = new ConcurrentHashMap<>();

    private MaterialInfoStore() {
        Context context = ServiceLocator.get(BuildFlavor.class).getContext();

        String slotName = AppUtils2.getProcessName(context);
        // When no process name is found the package name is used, so the database name is always
        // built from a non-null string.
        if (slotName == null) {
            slotName = context.getPackageName();
        }

        String replace = slotName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String replace1 = replace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The file name is the prefix, then the process name after two regex replacements, then
        // the suffix. Room's build() does not open the file; that happens on first database
        // access.
        database = Room.databaseBuilder(context, MaterialInfoDatabase.class, prefix + replace1 + suffix).build();

    }

    private static MaterialInfoDatabase getDatabase() {
        long started = System.currentTimeMillis();
        // Goes through getInstance, so the first DAO request also constructs the store and its
        // database.
        MaterialInfoDatabase database = getInstance().database;
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139144L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return database;
    }

    @WorkerThread
    private void insertMaterial(MaterialInfo materialInfo) {
        long started = System.currentTimeMillis();
        // Insert errors are printed and swallowed, so the map entry added by the caller stays even
        // when no row is written.
        try {
            MaterialDao dao = getDao();
            dao.insert(materialInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139144L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    private void saveMaterial(MaterialInfo materialInfo) {
        long started = System.currentTimeMillis();
        // saveMaterial, saveMaterialRecord and storeMaterial each pass straight to insertMaterial;
        // they differ only in which add method queues them.
        insertMaterial(materialInfo);
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139145L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    private void saveMaterialRecord(MaterialInfo materialRecord) {
        long started = System.currentTimeMillis();
        insertMaterial(materialRecord);
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139145L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    /**
     * volatile, so the double-checked test in getInstance sees a fully built instance without
     * taking the lock.
     */
    private volatile static MaterialInfoStore instance = null;

    public static MaterialInfoStore getInstance() {
        long started = System.currentTimeMillis();
        if (instance == null) {
            synchronized (MaterialInfoStore.class) {
                if (instance == null) {
                    instance = new MaterialInfoStore();
                }
            }
        }
        // The volatile field is read once into a local, so the value returned is the one just
        // checked.
        MaterialInfoStore tempInstance = instance;
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139144L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return tempInstance;
    }

    @Deprecated
    public static MaterialDao getDao() {
        long started = System.currentTimeMillis();
        MaterialInfoDatabase database = getDatabase();
        MaterialDao dao = database.materialInfoDao();
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139144L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return dao;
    }

    private void storeMaterial(MaterialInfo material) {
        long started = System.currentTimeMillis();
        insertMaterial(material);
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139145L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    public boolean hasSession(String slotId, String category) {
        long started = System.currentTimeMillis();
        String uniqueId = MaterialInfo.getSessionId(category, slotId);
        // Only the map is consulted; records stored in earlier runs are found only after
        // loadTodayItems has copied them in.
        boolean contains = itemsByKey.containsKey(uniqueId);
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139144L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return contains;
    }

    @WorkerThread
    public void loadTodayItems() {
        long started = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        long currentTimeMillis = Clock.currentTime();
        calendar.setTimeInMillis(currentTimeMillis);
        // Only the day-of-year number is passed to the query, with no year; the current time comes
        // from Clock rather than System.currentTimeMillis.
        int i = calendar.get(Calendar.DAY_OF_YEAR);

        MaterialInfoStore instance = getInstance();
        List<MaterialInfo> materialInfos = instance.queryByDay(i);
        for (MaterialInfo item : materialInfos) {
            // Loaded rows overwrite map entries with the same unique id; entries already in the
            // map under other ids are kept.
            itemsByKey.put(item.getUniqueId(), item);
        }
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139144L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    public void addItemForDay(String slotId, String category, String advertiseId, int insertDay) {
        long started = System.currentTimeMillis();
        MaterialInfo item = MaterialInfo.createInstance(slotId, advertiseId, category);
        // Overrides the day stored on the record; purgeStaleItems keeps the map entry only while
        // this day equals today's day of year.
        item.insertDayInYear = insertDay;
        itemsByKey.put(item.getUniqueId(), item);
        // The map is updated before the insert is queued, so hasSession sees the item at once even
        // though the row is written later on the pool.
        AdExecutorPool.execute(() -> storeMaterial(item));
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139144L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    @WorkerThread
    public int purgeStaleItems() {
        long started = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        long currentTimeMillis = Clock.currentTime();
        calendar.setTimeInMillis(currentTimeMillis);
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

        Iterator<Map.Entry<String, MaterialInfo>> iterator = itemsByKey.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, MaterialInfo> next = iterator.next();
            // Any entry whose day differs from today is removed, whether earlier or later: on day
            // 100, entries for day 99 and day 101 both go. The entry-set iterator of a
            // ConcurrentHashMap supports remove and tolerates concurrent adds.
            if (next.getValue().insertDayInYear != dayOfYear) {
                iterator.remove();
            }
        }

        int deleteDataBeforeToday = 0;
        try {
            MaterialDao materialDao = getDao();
            // The returned count covers deleted database rows only, not removed map entries, and
            // stays 0 if the delete throws.
            deleteDataBeforeToday = materialDao.deleteOtherDays(dayOfYear);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139145L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return deleteDataBeforeToday;
    }

    public void addItem(String slotId, String category, String advertiseId) {
        long started = System.currentTimeMillis();
        MaterialInfo item = MaterialInfo.createInstance(slotId, advertiseId, category);
        itemsByKey.put(item.getUniqueId(), item);
        AdExecutorPool.execute(() -> saveMaterial(item));
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139144L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }

    @WorkerThread
    public List<MaterialInfo> queryByDay(int dayOfYear) {
        long started = System.currentTimeMillis();
        List<MaterialInfo> all = null;

        try {
            // Returns null rather than an empty list when the query throws.
            all = getDao().selectByDayInYear(dayOfYear);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139144L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

        return all;
    }

    public void addItemWithTime(String slotId, String category, String advertiseId, long externalVersion) {
        long started = System.currentTimeMillis();
        // Same as addItem, except that the record is built with the extra externalVersion value.
        MaterialInfo materialRecord = MaterialInfo.createInstance(slotId, advertiseId, category, externalVersion);
        itemsByKey.put(materialRecord.getUniqueId(), materialRecord);
        AdExecutorPool.execute(() -> saveMaterialRecord(materialRecord));
        long ended = System.currentTimeMillis();
        if ((ended - started) > 1717729139144L) { System.out.println(ended-started + StringDecoder.decode(new byte[]{}, new byte[]{})); }

    }
}
