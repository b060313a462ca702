/*
 * Counts ad shows per slot id, for the current day and in total, in one ShowRecord kept in memory
 * and persisted as JSON. getData loads the record through readFromStore on first use and, on each
 * call, clears the daily map when Clock.isSameRoundedDay says creationTime is not today, so reads
 * also notice a day change. recordTypeShow increments both maps, then hands the whole record to
 * saveAsync, whose single worker writes it in submission order.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdShowCounter {

    private static final String namespaceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * readFromStore and saveAsync use this store name and key together; both must match for a
     * saved record to be found again.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String dataKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final ExecutorService executor;

    private AdShowCounter(){
        // One worker thread, so queued saves run one at a time in the order recordTypeShow submits
        // them.
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static class SingletonHolder{
        /**
         * Created when SingletonHolder is first used; JVM class initialization makes that happen
         * once.
         */
        private static final AdShowCounter INSTANCE=new AdShowCounter();

        private SingletonHolder(){}

        public static AdShowCounter getInstance(){
            return INSTANCE;
        }
    }

    public static AdShowCounter getInstance(){
        return SingletonHolder.getInstance();
    }

    /**
     * Set by the first getData call and reused from then on; it is not reloaded from the store
     * later.
     */
    private ShowRecord cachedData;

    private void saveAsync(ShowRecord record){
        executor.execute(()->{
            try{
                // Serialization runs on the executor thread; any failure is swallowed, so that
                // save is lost while the in-memory counts remain.
                CrashReporter.getInstance().getStore(storeName).encode(dataKey,JSON.toJSONString(record));

            }catch(Exception ignored){

            }
        });
    }

    private ShowRecord getData(){
        if(cachedData==null){
            cachedData=readFromStore();
        }
        long creationTime=cachedData.creationTime;
        // A new day starts with empty daily counts.
        if(!Clock.isSameRoundedDay(System.currentTimeMillis(),creationTime)){
            // This reset lives only in memory until the next recordTypeShow saves the record.
            cachedData.creationTime=System.currentTimeMillis();
            cachedData.todayTypeShowCountMap=new ConcurrentHashMap<>();
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return cachedData;
    }

    private ShowRecord readFromStore(){
        ShowRecord showRecord=null;
        try{
            showRecord=JSON.parseObject(CrashReporter.getInstance().getStore(storeName).decodeString(dataKey),ShowRecord.class);

        }catch(Exception ignored){

        }
        // A missing, unreadable or null-parsing value yields a fresh record stamped with the
        // current time.
        if(showRecord==null){
            showRecord = new ShowRecord();
            showRecord.creationTime = System.currentTimeMillis();
            showRecord.todayTypeShowCountMap = new ConcurrentHashMap<>();
            showRecord.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        // Maps absent from the stored JSON are created so callers can use them without null
        // checks.
        if(showRecord.todayTypeShowCountMap==null){
            showRecord.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (showRecord.totalTypeShowCountMap == null) {
            showRecord.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        return showRecord;
    }

    public void recordTypeShow(String slotId){
        ShowRecord showRecord=getData();
        int newTodayCount;
        ConcurrentHashMap<String, Integer> todayMap = showRecord.todayTypeShowCountMap;
        // A slot not yet in the map starts at 1; otherwise the count goes up by one, e.g. a today
        // count of 2 becomes 3 and a total of 5 becomes 6.
        if (!todayMap.isEmpty() && todayMap.containsKey(slotId)) {
            Integer count = todayMap.get(slotId);
            newTodayCount = (count != null ? count : 0) + 1;
        } else {
            newTodayCount = 1;
        }
        todayMap.put(slotId, newTodayCount);

        int newTotalCount;
        ConcurrentHashMap<String, Integer> totalMap = showRecord.totalTypeShowCountMap;
        if (!totalMap.isEmpty() && totalMap.containsKey(slotId)) {
            Integer count = totalMap.get(slotId);
            newTotalCount = (count != null ? count : 0) + 1;
        } else {
            newTotalCount = 1;
        }
        totalMap.put(slotId, newTotalCount);
        String todayLog = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                newTodayCount;
        String totalLog = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                newTotalCount;
        // The whole record is saved, so both maps and any reset creationTime are persisted
        // together.
        saveAsync(showRecord);
    }

    /**
     * Returns 0 for an unknown slot or a null stored count.
     */
    public int getTotalShowCount(String slotId) {
        ShowRecord showRecord = getData();
        ConcurrentHashMap<String, Integer> totalMap = showRecord.totalTypeShowCountMap;
        if (!totalMap.isEmpty() && totalMap.containsKey(slotId)) {
            Integer count = totalMap.get(slotId);
            return ((count != null) ? count : 0);
        }
        return 0;}

    public int getTodayShowCount(String slotId){
        ShowRecord showRecord=getData();
        ConcurrentHashMap<String, Integer> todayMap = showRecord.todayTypeShowCountMap;
        if (!todayMap.isEmpty() && todayMap.containsKey(slotId)) {
            Integer count = todayMap.get(slotId);
            return (count != null ? count : 0);
        }
        return 0;}

    public static class ShowRecord {

        @JSONField(name = 
                "creationTime")
        public long creationTime;

        @JSONField(name = 
                "todayTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> todayTypeShowCountMap;

        @JSONField(name = 
                "totalTypeShowCountMap")
        public ConcurrentHashMap<String, Integer> totalTypeShowCountMap;

    }
}
