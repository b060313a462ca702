/*
 * Replaces the Handler held inside a Toast's internal object with a HandlerProxy that wraps the
 * original. A static initializer looks up both fields once, by reflection. wrapToastHandler then
 * reads the inner object from a given toast, reads its handler and writes the proxy back in its
 * place.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ToastCompat extends Toast {

    private static Field tnField;
    private static Field handlerField;

    public ToastCompat(Context context) {
        super(context);
    }

    static {
        // Any lookup failure is swallowed and leaves the later fields null. Reading through a null
        // Field in wrapToastHandler then throws NullPointerException, which its catch prints.
        try {
            tnField = Toast.class.getDeclaredField(StringDecoder.decode(new byte[]{},
new byte[]{}));
            tnField.setAccessible(true);
            // The second field is looked up on the declared type of the first field, not on Toast
            // itself.
            handlerField = tnField.getType().getDeclaredField(StringDecoder.decode(new byte[]{},
new byte[]{}));
            handlerField.setAccessible(true);
        } catch (Exception ignored) {
        }
    }

    // Swaps the handler inside the toast's internal object for a proxy around it.
    public static void wrapToastHandler(Toast toast) {
        long startTime1717729139855L = System.currentTimeMillis();
        try {
            Object tn = tnField.get(toast);
            Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new HandlerProxy(handler));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration1717729139855L = System.currentTimeMillis() - startTime1717729139855L;
        // Elapsed milliseconds are printed only when they exceed this fixed constant; the same
        // pattern closes every method in these files.
        if (duration1717729139855L > 1717729139855L) {
            System.out.println(duration1717729139855L + StringDecoder.decode(new byte[]{},
new byte[]{}));
        }
    }
}
