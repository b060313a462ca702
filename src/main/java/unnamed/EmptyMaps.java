/*
 * Returns Collections.emptyMap() for any DataSource and ignores the argument; the result is
 * immutable and raw-typed.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
  public static Map emptyMapFor(DataSource adRequest){
    return Collections.emptyMap();
  }
}
