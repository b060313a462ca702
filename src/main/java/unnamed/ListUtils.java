package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Utility methods related to List instances.
 */
public final class ListUtils {

  /** Returns an empty immutable list. */
  public static List emptyList(AdOverlayProvider provider) {
    return ImmutableList.of();
  }
}
