/*
 * Abstract hook that starts a download of a request into a temporary directory path.
 */
package unnamed;

import android.content.Context;

public abstract class DownloadLauncher {
     public abstract void launch(Context context,String tempDirPath,CacheKey request);
}
