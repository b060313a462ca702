/*
 * Static entry point that passes a byte value and key to one shared StringCipher to decrypt.
 */
package unnamed;

public final class StringDecoder {

  private static final StringCipher instance = new StringCipher();

  public static String decode(byte[] value, byte[] key) {
    return instance.decrypt(value, key);
  }
}
