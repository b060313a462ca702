/*
 * Joins AppContextProvider and Displayable; defaultText is implicitly static final and is assigned
 * once.
 */
package unnamed;

public interface Summarized
extends AppContextProvider, Displayable
{
	public String defaultText =
			StringDecoder.decode (new byte[] {}, new byte[] {});
}
