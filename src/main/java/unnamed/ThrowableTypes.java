/*
 * Checks whether a throwable is of a given type; Class.isInstance returns false for a null
 * throwable.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible(emulated = true)
public final class ThrowableTypes {
  private ThrowableTypes() {}

  public static boolean isInstanceOf(@NullableDecl Throwable throwable, Class<? extends Throwable> type) {
    return type.isInstance(throwable);
  }
}
