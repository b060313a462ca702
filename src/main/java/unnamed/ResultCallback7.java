/*
 * Callback that receives one non-null load result once loading finishes.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback7 {

    void onResult(@NonNull LoadResult result);
}
