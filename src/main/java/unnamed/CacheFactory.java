/*
 * resolve picks one of two file hooks depending on whether the install controller has started, and
 * records the chosen file's absolute path on the CacheKey. Subclasses override createCacheFile and
 * createTempFile, which return null here.
 */
package unnamed;

import java.io.File;

/** Chooses the file an update downloads to: the daemon's own file while the update daemon runs. */
public abstract class CacheFactory {

    public File getNormalFile(CacheKey update) {
        return createCacheFile(update);
    }

    public File getDaemonFile(CacheKey update) {
        return createTempFile(update);
    }

    public File createCacheFile(CacheKey update) {
        return null;
    }

    public File createTempFile(CacheKey update) {
        return null;
    }

    public final File resolve(CacheKey update, InstallController controller) {
        File file = controller.isStarted() ? getDaemonFile(update) : getNormalFile(update);
        update.setFilePath(file.getAbsolutePath());
        return file;
    }
}
