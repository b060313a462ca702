/*
 * Describes one parameter of an Invokable by its position, type and annotations. Only the type has
 * a getter, and toString renders type plus "arg" plus position; for example, position 2 gives
 * "<type> arg2".
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.reflect.TypeToken;
import java.lang.annotation.Annotation;

/** One parameter of an Invokable: its position, type and annotations. */
public final class InvokableParameter {
    private final Invokable<?, ?> declaration;
    private final int position;
    private final TypeToken<?> type;
    private final ImmutableList<Annotation> annotations;

    public InvokableParameter(Invokable<?, ?> declaration, int position, TypeToken<?> type, Annotation[] annotations) {
        this.declaration = declaration;
        this.position = position;
        this.type = type;
        // The array is copied into an ImmutableList, so later changes to the caller's array do not
        // show through; a null element makes copyOf throw.
        this.annotations = ImmutableList.copyOf(annotations);
    }

    public TypeToken<?> getType() {
        return type;
    }

    @Override
    public String toString() {
        return type + " arg" + position;
    }
}
