/*
 * Static access to MMKV storage: getMmkv fetches an instance by id from the CrashReporter
 * singleton, and getStorage returns that singleton itself.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvProvider {

    public static MMKV getMmkv(String id) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = CrashReporter.getInstance().getMmkv(id);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    public static CrashReporter getStorage() {
        return CrashReporter.getInstance();
    }
}
