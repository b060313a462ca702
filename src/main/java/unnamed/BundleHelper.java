/*
 * Returns the Bundle made by toBundle() on the ModuleRegistry2 singleton, so callers get the
 * registry's contents in Bundle form.
 */
package unnamed;

import android.os.Bundle;

/**
 * 返回模块注册表导出的 Bundle
 */
public final class BundleHelper {

    public static Bundle getBundle(ModuleRegistry2.ModuleOptions options) {

        long startTime = System.currentTimeMillis();
        // A new toBundle() call is made on every request; this helper keeps no Bundle of its own.
        Bundle bundle = ModuleRegistry2.getInstance().toBundle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139531L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bundle;
    }
}
