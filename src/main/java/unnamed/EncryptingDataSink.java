package unnamed;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.util.Util;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

import javax.crypto.Cipher;

/** A {@link DataSink} that encrypts data and writes it to another DataSink. */
public final class EncryptingDataSink implements DataSink {
  private final DataSink wrappedSink;
  private final byte[] secretKey;
  @Nullable private final byte[] scratch;
  @Nullable private AesCtrCipher cipher;

  /**
   * Create a new {@code EncryptingDataSink} by specifying the secret key used for the cipher.
   *
   * @param secretKey The secret key for the cipher.
   * @param wrappedDataSink The sink to wrap around.
   */
  public EncryptingDataSink(byte[] secretKey, DataSink wrappedDataSink) {
    this(secretKey, wrappedDataSink, /* scratch= */ null);
  }

  /**
   * Create a new {@code EncryptingDataSink} with a scratch buffer located externally, by specifying
   * the secret key used for the cipher and a buffer.
   *
   * @param secretKey The secret key for the cipher.
   * @param wrappedSink The sink to wrap around.
   * @param scratch The scratch buffer for encryption, or {@code null} to encrypt in place.
   */
  public EncryptingDataSink(byte[] secretKey, DataSink wrappedSink, @Nullable byte[] scratch) {
    this.wrappedSink = wrappedSink;
    this.secretKey = secretKey;
    this.scratch = scratch;
  }

  @Override
  public void open(DataSpec dataSpec) throws IOException {
    wrappedSink.open(dataSpec);
    long nonce = StreamIdUtil.streamIdOf(dataSpec.key);
    cipher =
        new AesCtrCipher(Cipher.ENCRYPT_MODE, secretKey, nonce, dataSpec.uriPositionOffset + dataSpec.position);
  }

  @Override
  public void write(byte[] buffer, int offset, int length) throws IOException {
    byte[] scratch = this.scratch;
    if (scratch == null) {
      Util.castNonNull(cipher).processInPlace(buffer, offset, length);
      wrappedSink.write(buffer, offset, length);
    } else {
      // Process the buffer in chunks.
      for (int i = 0; i < length; i += scratch.length) {
        int toProcessLength = Math.min(length - i, scratch.length);
        Util.castNonNull(cipher).process(buffer, offset + i, toProcessLength, scratch, 0);
        wrappedSink.write(scratch, 0, toProcessLength);
      }
    }
  }

  @Override
  public void close() throws IOException {
    cipher = null;
    wrappedSink.close();
  }
}
