/*
 * Writes a file at arbitrary offsets. A RandomAccessFile handles seeking and resizing, while a
 * buffered stream over the same file descriptor carries the bytes; the nested factory creates one
 * writer per path.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomFileWriter implements SeekableWriter {

  public static class Factory implements FileDownloadPathUtil.FileCreator {
    @Override
    public boolean isReady() {
      return true;
    }

    @Override
    public SeekableWriter createFile(File path) throws IOException {
      return new RandomFileWriter(path);
    }
  }

  private final RandomAccessFile file;
  private final FileDescriptor fileDescriptor;
  /**
   * The stream shares the file's position, so buffered bytes land wherever the file pointer is
   * when they are flushed. Flush before seek to keep writes at their intended offset.
   */
  private final BufferedOutputStream output;

  public RandomFileWriter(File path) throws IOException {
    this.file = new RandomAccessFile(path, "");
    this.fileDescriptor = file.getFD();
    this.output = new BufferedOutputStream(new FileOutputStream(file.getFD()));
  }

  @Override
  public void seek(long p) throws IOException {
    file.seek(p);
  }

  @Override
    public void setLength(long offset) throws IOException {
    file.setLength(offset);
  }

  @Override
    public void write(byte[] buf, int from, int length) throws IOException {
    output.write(buf, from, length);
  }

  @Override
    public void flush() throws IOException {
    // Pushes buffered bytes to the descriptor, then sync forces them to the storage device.
    output.flush();
    fileDescriptor.sync();
  }

  @Override
  public void close() throws IOException {
    // The stream is closed first so pending buffer contents are written before the file closes.
    output.close();
    file.close();
  }
}
