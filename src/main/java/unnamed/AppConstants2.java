/*
 * Holds shared constants: a debug flag fixed off, plus tag and name strings.
 */
package unnamed;

public final class AppConstants2 {

  public static final boolean DEBUG = false;

  public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
}
