/*
 * Works only for a direct subclass that fixes T, as in new TypeCapture<List<String>>() {}, which
 * yields List<String>.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Reads the type argument a subclass gives its superclass. */
public abstract class TypeCapture<T> {
    public final Type capture() {
        Type superclass = getClass().getGenericSuperclass();
        // A raw subclass, or one whose direct superclass is not parameterized, fails here.
        Checks.checkArgument(superclass instanceof ParameterizedType, "%s isn't parameterized", superclass);
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
