/*
 * Null-tolerant helpers: hashCode combines any number of values through Arrays.hashCode, and equal
 * treats two nulls as equal and otherwise calls equals on the first argument.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public final class Objects extends BaseGwtMarker {
  private Objects() {}

  public static int hashCode(@NullableDecl Object... objects) {
    // A null array gives 0, and element order changes the result.
    return Arrays.hashCode(objects);
  }

  public static boolean equal(@NullableDecl Object a, @NullableDecl Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
