/*
 * Output stream contract whose default flushAndSync just calls flush, so implementers supply only
 * flush and it serves both.
 */
package unnamed;

import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;

import java.io.IOException;

/** The served FileDownloadOutputStream, whose flushAndSync is flush here. */
public interface SeekableWriter extends FileDownloadOutputStream {
    void flush() throws IOException;

    @Override
    default void flushAndSync() throws IOException {
        flush();
    }
}
