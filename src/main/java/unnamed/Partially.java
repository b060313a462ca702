/*
 * Holder for a GwtIncompatible annotation that is kept in class files but not at runtime. It marks
 * types, methods, constructors or fields and requires a value string.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks members that are only partly available on some platforms. */
public final class Partially {
    private Partially() {
    }

    @Retention(RetentionPolicy.CLASS)
    @Target({ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD})
    @Documented
    public @interface GwtIncompatible {
        String value();
    }
}
