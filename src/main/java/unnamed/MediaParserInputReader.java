/*
 * Adapts a DataReader to MediaParser's seekable input. read forwards to the DataReader and
 * advances the tracked position. A seek request is only recorded, for the caller to collect with
 * consumeSeekPosition and act on. open must come before any read.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.upstream.DataReader;

import android.annotation.SuppressLint;
import android.media.MediaParser;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.io.IOException;

@SuppressLint("Override")
@RequiresApi(30)
public final class MediaParserInputReader implements MediaParser.SeekableInputReader {
    @Nullable
    private DataReader dataReader;
    private long length;
    private long position;
    private long seekPosition;

    @Override // android.media.MediaParser.SeekableInputReader
    public long getLength() {
        return this.length;
    }

    @Override // android.media.MediaParser.SeekableInputReader
    public long getPosition() {
        return this.position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long consumeSeekPosition() {
        long pendingSeekPosition = this.seekPosition;
        // -1 marks no pending seek. For example, after seekToPosition(4096) the first call returns
        // 4096 and the next returns -1.
        this.seekPosition = -1L;
        return pendingSeekPosition;
    }

    public void open(DataReader dataReader, long length) {
        // open leaves position untouched, so the caller sets it through setPosition.
        this.dataReader = dataReader;
        this.length = length;
        this.seekPosition = -1L;
    }

    @Override // android.media.MediaParser.SeekableInputReader
    public int read(byte[] bytes, int offset, int readLength) throws IOException {
        int read = Util.castNonNull(this.dataReader).read(bytes, offset, readLength);
        this.position += read;
        return read;
    }

    @Override // android.media.MediaParser.SeekableInputReader
    public void seekToPosition(long position) {
        this.seekPosition = position;
    }
}
