/*
 * Returns the value bytes read as UTF-8 text and ignores the key.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** Gives a hidden string's bytes back as text; it decodes nothing. */
public final class StringCipher {

  public String decrypt(byte[] value, byte[] key) {
    return new String(value, StandardCharsets.UTF_8);
  }
}
