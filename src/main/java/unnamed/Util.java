/*
 * Empty GWT-compatible class; its private constructor prevents any instantiation.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public class Util {
    private Util() {
    }
}
