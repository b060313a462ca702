/*
 * Keeps one Inventory in memory, loaded lazily from an MMKV store as fastjson text and written
 * back on AdExecutorPool. All reads go through getCachedItems. saveItemAsync edits the cached
 * object in place under the class lock and then persists it. refreshItem calls saveItemAsync only
 * when a rack with the same code already exists.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * 自动策略表（{@link Inventory}）的内存缓存，落盘到 MMKV
 */
public class MmkvItemCache {
    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ITEMS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile Inventory cachedItems;

    private MmkvItemCache() {
    }

    public static synchronized Inventory getCachedItems() {
        if (cachedItems == null) {
            // While nothing is stored or parsing fails, cachedItems stays null and the store is
            // read again on the next call.
            try {
                String json = MmkvProvider.getMmkv(STORE_NAME).decodeString(ITEMS_KEY, null);
                if (json != null) {
                    cachedItems = JSON.parseObject(json, Inventory.class);
                }
            } catch (Exception e) {
                AppLogger2.error(null, String.valueOf(e));
            }
        }
        return cachedItems;
    }

    public static boolean hasStoredItems() {
        Inventory items = getCachedItems();
        // True only when primary racks exist and are not empty; the call may load them from disk
        // first.
        return items != null && items.getPrimaryRacks() != null && !items.getPrimaryRacks().isEmpty();
    }

    public static void cacheItemsAsync(Inventory items) {
        synchronized (MmkvItemCache.class) {
            cachedItems = items;
        }
        // The write runs later on the executor, and the JSON is built from whatever the shared
        // cached object holds when the task runs.
        AdExecutorPool.execute(() -> {
            try {
                MmkvProvider.getMmkv(STORE_NAME).encode(ITEMS_KEY, JSON.toJSONString(items));
            } catch (Exception e) {
                AppLogger2.error(null, String.valueOf(e));
            }
        });
    }

    /** 加入或替换同一 code 的策略 */
    public static void saveItemAsync(Inventory.Rack item) {
        if (item == null) {
            return;
        }
        Inventory items;
        synchronized (MmkvItemCache.class) {
            items = getCachedItems();
            if (items == null) {
                items = new Inventory();
            }
            if (items.getPrimaryRacks() == null) {
                items.setPrimaryRacks(new ArrayList<>());
            }
            // Racks with a null code are never removed, and an item with a null code matches
            // nothing, so it is appended. Codes [a, b] plus a new b give [a, new b], with the new
            // b last.
            items.getPrimaryRacks().removeIf(rack -> rack.getCode() != null && rack.getCode().equals(item.getCode()));
            items.getPrimaryRacks().add(item);
        }
        cacheItemsAsync(items);
    }

    /** 只替换已有的同一 code 的策略 */
    public static void refreshItem(Inventory.Rack item) {
        Inventory items = getCachedItems();
        if (item == null || items == null || items.getPrimaryRacks() == null) {
            return;
        }
        boolean found = false;
        // Read outside the lock. A matching code is required, so an item with a null code is never
        // saved here.
        for (Inventory.Rack rack : items.getPrimaryRacks()) {
            if (rack.getCode() != null && rack.getCode().equals(item.getCode())) {
                found = true;
                break;
            }
        }
        if (found) {
            saveItemAsync(item);
        }
    }
}
