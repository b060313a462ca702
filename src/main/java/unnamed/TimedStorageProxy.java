package unnamed;

import java.util.List;

public class TimedStorageProxy {
    
    public static int timedQuery(String str1, String str2, String str3, boolean isActiveAd, boolean defaultCache) {
        long startTime = System.currentTimeMillis();
        int adCacheConfig = CacheStore.getInstance().query(str1, str2, str3, isActiveAd, defaultCache);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139068L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCacheConfig;
    }

    
    public static void timedUpdate(String str1, String str2, String str3) {
        long startTime = System.currentTimeMillis();
        CacheStore.getInstance().update(str1, str2, str3);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139068L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void timedInsert(String str1, String str2, String str3, int i, String str4) {
        long startTime = System.currentTimeMillis();
        CacheStore.getInstance().insert(str1, str2, str3, i, str4);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139068L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    
    public static void timedBatchInsert(int i, int i2, int i3, List<String> list) {
        long startTime = System.currentTimeMillis();
        CacheStore.getInstance().batchInsert(i, i2, i3, list);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1717729139068L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
}
