/*
 * Static helpers for conditionally suffixing a string and for loading a drawable whose bounds
 * match its intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResourceUtils {
    public static String appendSuffixIfNeeded(String res) {
        // Appends only when the first decoded text occurs and neither of the next two does; any
        // other input returns unchanged.
        if (res.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!res.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !res.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                res += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        return res;
    }

    public static Drawable loadDrawableWithBounds(Context context, int id) {
        Drawable drawable = context.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
