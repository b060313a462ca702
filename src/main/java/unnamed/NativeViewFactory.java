/*
 * Declares how a non-null Cacheable view is built from a context and a load result.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface NativeViewFactory {
    @NonNull
    Cacheable createView(@NonNull Context context, @NonNull LoadResult loadResult);
}
