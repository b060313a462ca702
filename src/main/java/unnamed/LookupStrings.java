/*
 * Holds one string constant, computed by StringDecoder.decode when Defaults is initialized.
 */
package unnamed;

public interface LookupStrings {

  public interface Defaults {
    public static final String value = StringDecoder.decode(new byte[]{}, new byte[]{});
  }
}
