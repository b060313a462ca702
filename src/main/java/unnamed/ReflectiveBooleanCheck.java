/*
 * Returns a boolean read by reflection: a static no-argument method of a class named by a decoded
 * string supplies an instance, and a no-argument method on that instance supplies the value. Any
 * failure, null or non-Boolean result gives false.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public class ReflectiveBooleanCheck {

    public static boolean isEnabled() {
        try {
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method instanceGetter = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (instanceGetter == null) {
                return false;
            }

            // Invoked with a null receiver, so this method must be static; otherwise it throws
            // into the catch.
            Object instance = instanceGetter.invoke(null);
            if (instance == null) {
                return false;
            }

            Method booleanGetter = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (booleanGetter == null) {
                return false;
            }
            Object result = booleanGetter.invoke(instance);

            if (result instanceof Boolean) {
                return (Boolean) result;
            }

            return false;
        } catch (Throwable e) {
            // Prints the stack trace only when DeviceInfo4.getSoundState() is true.
            if (DeviceInfo4.getSoundState()) {
                e.printStackTrace();
            }
        }
        
        return false;
    }
}
