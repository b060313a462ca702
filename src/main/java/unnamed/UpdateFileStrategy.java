/*
 * CacheFactory that places update files in an "update" folder under external cache, or internal
 * cache when external cache is unavailable. Daemon and normal files differ only by name prefix.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class UpdateFileStrategy extends CacheFactory {

	private File getUpdateDir() {
		Context c = AppContextHolder2.getInstance().getContext();
		File dir = c.getExternalCacheDir();
		if (dir == null) {
			dir = c.getCacheDir();
		}
		return new File(dir, "update");
	}

	@Override
	public File getDaemonFile(CacheKey daemon) {
		File dir = getUpdateDir();
		// Runs on every call. It returns false when the folder already exists, and that result is
		// not checked.
		dir.mkdirs();
		return new File(dir, "update_daemon_" + daemon.getKey());
	}

	@Override
	public File getNormalFile(CacheKey download) {
		File dir = getUpdateDir();
		dir.mkdirs();
		return new File(dir, "update_normal_" + download.getKey());
	}
}
