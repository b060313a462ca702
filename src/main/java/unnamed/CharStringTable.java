package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.Collections;
import java.util.Map;

/**
 * CharString 表，简单的字符到字符串映射表。
 */
@Beta
@GwtCompatible
public final class CharStringTable {
  private static final char[][] EMPTY = new char[0][0];

  private final char[][] table;

  private CharStringTable(char[][] table) {
    this.table = table;
  }

  /**
   * 返回供封装类使用的 char[][] 表。当 map 为空时返回 {@code char[0][0]}。
   * 在其他情况下，返回表的大小等于 map 键中的最大 char 值加 1。表中未设置任何键的位置以 null 填充。
   */
  @VisibleForTesting
  public static char[][] buildTable(Map<Character, String> map) {
    Checks.checkNotNull(map);
    if (map.isEmpty()) {
      return EMPTY;
    }

    char[][] table = new char[Collections.max(map.keySet()) + 1][];
    for (char c : map.keySet()) {
      table[c] = map.get(c).toCharArray();
    }

    return table;
  }

  /**
   * 通过 map 创建 char 到 String 的表。
   */
  public static CharStringTable fromMap(Map<Character, String> map) {
    return new CharStringTable(buildTable(map));
  }

  public char[][] getTable() {
    return table;
  }
}
