/*
 * Holder for the Format read from an Ogg stream's headers; it stays null until set.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

/** What an Ogg stream's header packets give (PacketStreamReader.readHeaders): the track's format. */
public final class SetupData {
  public Format format;
}
