/*
 * Maps a download's total byte count to a size class from 1 to 5, using upper limits of 1, 5, 50
 * and 100 MiB. The download id, path and uri are ignored.
 */
package unnamed;

public class FileSizeBucketer implements FileDownloadPathUtil.PathChecker {
    private static final long SIZE_1_MB = 1024 * 1024;
    private static final long SIZE_5_MB = 5 * SIZE_1_MB;
    private static final long SIZE_50_MB = 50 * SIZE_1_MB;
    private static final long SIZE_100_MB = 100 * SIZE_1_MB;

    @Override
    public int checkPath(int downloadId, String path, String uri, long totalBytes) {
        // Each limit is exclusive. Exactly 1 MiB (1048576 bytes) falls to class 2, and zero or
        // negative sizes give class 1.
        if (totalBytes < SIZE_1_MB) {
            return 1;
        }
        if (totalBytes < SIZE_5_MB) {
            return 2;
        }
        if (totalBytes < SIZE_50_MB) {
            return 3;
        }
        if (totalBytes < SIZE_100_MB) {
            return 4;
        }
        return 5;
    }
}
