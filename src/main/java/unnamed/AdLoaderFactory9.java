/*
 * Single-method contract that builds a non-null DataSink from an Android Context and a LoadResult.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdLoaderFactory9 {

    @NonNull
    DataSink create(@NonNull Context context, @NonNull LoadResult result);
}
