/*
 * Groups this app's versions of the FileDownloader plug-in interfaces. Each nested hook interface
 * extends one FileDownloadHelper interface and adds abstract methods under its own names. Default
 * methods implement the library's method by forwarding to those, so an implementation writes only
 * the app-named methods yet can be registered wherever the library expects the hook. Provider
 * alone extends nothing and just returns a database.
 */
package unnamed;

import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.File;
import java.io.IOException;

/**
 * The pluggable pieces of the download layer, each one the served FileDownloadHelper hook under the names
 * this app calls.
 */
public final class FileDownloadPathUtil {

    private FileDownloadPathUtil() {
    }

    /** Makes the download database. */
    public interface Provider {
        FileDownloadDatabase get();
    }

    /** Opens a connection for a URL (FileDownloadHelper.ConnectionCreator). */
    public interface StreamOpener extends FileDownloadHelper.ConnectionCreator {
        HttpConnection openStream(String url) throws IOException;

        @Override
        default HttpConnection create(String url) throws IOException {
            // openStream's HttpConnection is returned as the library's connection type, so it has
            // to be one.
            return openStream(url);
        }
    }

    /** Gives a download its id (FileDownloadHelper.IdGenerator). */
    public interface ConflictResolver extends FileDownloadHelper.IdGenerator {
        int resolveConflict(int id, String filename, String targetFilepath, boolean targetFilepathIsDirectory);

        int resolveNames(String filename, String targetFilepath, boolean targetFilepathIsDirectory);

        @Override
        default int transOldId(int oldId, String url, String path, boolean pathAsDirectory) {
            // The library's url arrives in resolveConflict's filename slot and path in
            // targetFilepath, so implementations must read arguments by position.
            return resolveConflict(oldId, url, path, pathAsDirectory);
        }

        @Override
        default int generateId(String url, String path, boolean pathAsDirectory) {
            // resolveNames likewise receives url as filename and path as targetFilepath.
            return resolveNames(url, path, pathAsDirectory);
        }
    }

    /** Picks the connection count for a download (FileDownloadHelper.ConnectionCountAdapter). */
    public interface PathChecker extends FileDownloadHelper.ConnectionCountAdapter {
        int checkPath(int downloadId, String path, String uri, long totalBytes);

        @Override
        default int determineConnectionCount(int downloadId, String url, String path, long totalLength) {
            // The order changes here: the library passes url before path, but checkPath takes path
            // before uri, so the two are swapped on the way through.
            return checkPath(downloadId, path, url, totalLength);
        }
    }

    /** Opens the output file (FileDownloadHelper.OutputStreamCreator). */
    public interface FileCreator extends FileDownloadHelper.OutputStreamCreator {
        boolean isReady();

        SeekableWriter createFile(File path) throws IOException;

        @Override
        default FileDownloadOutputStream create(File file) throws IOException {
            // createFile's SeekableWriter is returned as the library's output stream type.
            return createFile(file);
        }

        @Override
        default boolean supportSeek() {
            // supportSeek answers with whatever isReady returns.
            return isReady();
        }
    }
}
