/*
 * Turns a file name and target path into an int id. resolveConflict ignores its id and delegates
 * to resolveNames, which MD5-hashes a formatted string and returns the hashCode of that digest
 * string, so different inputs can collide.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
public class CacheKeyHasher implements FileDownloadPathUtil.ConflictResolver {

    @Override
    public int resolveConflict(int id, String filename, String targetFilepath, boolean targetFilepathIsDirectory) {
        return resolveNames(filename, targetFilepath, targetFilepathIsDirectory);
    }

    @Override
    public int resolveNames(String filename, String targetFilepath, boolean targetFilepathIsDirectory) {
        if (targetFilepathIsDirectory) {
            return FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%s@dir", filename, targetFilepath)).hashCode();
        } else {
            return FileDownloadUtils.md5(FileDownloadUtils.formatString("", filename, targetFilepath)).hashCode();
        }
    }
}
