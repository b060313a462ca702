package unnamed;

public class CacheKeyHasher implements FileDownloadPathUtil.ConflictResolver {

    @Override
    public int resolveConflict(int id, String filename, String targetFilepath, boolean targetFilepathIsDirectory) {
        return resolveNames(filename, targetFilepath, targetFilepathIsDirectory);
    }

    @Override
    public int resolveNames(String filename, String targetFilepath, boolean targetFilepathIsDirectory) {
        if (targetFilepathIsDirectory) {
            return StorageUtil.digest(StorageUtil.formatString("%sp%s@dir", filename, targetFilepath)).hashCode();
        } else {
            return StorageUtil.digest(StorageUtil.formatString("", filename, targetFilepath)).hashCode();
        }
    }
}
