/*
 * Wraps an array as a fixed-size List view via Arrays.asList.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Array operation tool
 */
public class ArrayUtil {
    public static <T> List<T> toList(T[] ts){
        return Arrays.asList(ts);
    }

}
