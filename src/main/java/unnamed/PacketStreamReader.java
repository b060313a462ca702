/*
 * Keeps the state that an Ogg packet reader shares with its subclass: the setup parsed from the
 * header packets and the granule position reached so far. Subclasses parse the packets; reset and
 * onSeek only adjust this state.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/** Base of an Ogg stream's packet reader (VorbisReader): reads the header packets into a SetupData, then the granules of the audio packets. */
public abstract class PacketStreamReader {
  protected SetupData setupData = new SetupData();
  protected long currentGranule;

  /** Resets the reader, and its header state too when {@code headerData} is set. */
  public void reset(boolean headerData) {
    // reset(false) keeps the parsed headers, so reading can resume without parsing them again;
    // reset(true) makes them be read again.
    if (headerData) {
      setupData = new SetupData();
    }
    currentGranule = 0;
  }

  /** Called after a seek to the page whose first packet starts at {@code currentGranule}. */
  public void onSeek(long currentGranule) {
    this.currentGranule = currentGranule;
  }

  /** The number of samples (granules) of the audio packet, or -1 for a non-audio packet. */
  public abstract long getPacketGranule(ParsableByteArray packet);

  /** Reads a header packet into {@code setupData}; returns false when the headers were all read before this packet. */
  public abstract boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) throws IOException;
}
