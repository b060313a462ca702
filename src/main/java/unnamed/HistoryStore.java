/*
 * Keeps a list of AdInfo2 records as one JSON string in an MMKV store, with the newest record
 * first. addItemAsync hands each item to BackgroundExecutor. That task loads the current list,
 * puts the item at index 0 and writes the whole list back. The store id and key are decoded once,
 * in the static initializer.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {

    private static final String mmkvId ;

    private static final String listKey ;

    private HistoryStore() {
        String id = StringDecoder.decode(new byte[]{}, new byte[]{});
        MmkvProvider.getMmkv(id);
    }

    public static HistoryStore getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * Holder idiom: the instance is created when InstanceHolder is first loaded, which the JVM
     * does once and thread-safely.
     */
    public static class InstanceHolder {
        private static final HistoryStore instance = new HistoryStore();

        private InstanceHolder() {}

        public static HistoryStore getInstance() {
            return instance;
        }
    }

    public void addItemAsync(AdInfo2 info){
        BackgroundExecutor.getInstance().execute(new HisRunable(info));
    }


    static class HisRunable implements Runnable {
        private AdInfo2 item;

        public HisRunable(AdInfo2 item) {
            this.item = item;
        }

        @Override
        public void run() {
            List<AdInfo2> list = loadItems();
            // loadItems returns null for a missing store, an empty string or a parse failure, so
            // each of those cases starts a fresh list.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(0, item);
            saveItems(list);
        }
    }

    private static List<AdInfo2> loadItems() {
        MMKV sp = MmkvProvider.getMmkv(mmkvId);
        if (sp != null) {
            try {
                String json = sp.decodeString(listKey, "");
                if (!TextUtils.isEmpty(json)) {
                    List<AdInfo2> list = JSON.parseArray(json, AdInfo2.class);
                    return list;
                }
            } catch (Exception e) {
                // 解析失败时视为无记录
            }
        }
        return null;
    }


    private static void saveItems(List<AdInfo2> items) {
        MMKV sp = MmkvProvider.getMmkv(mmkvId);
        // With no MMKV instance, the list is not written and the new item is dropped.
        if (sp == null) return;
        String json = JSON.toJSONString(items);
        sp.encode(listKey, json);
    }

    static {
        mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});
        listKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
