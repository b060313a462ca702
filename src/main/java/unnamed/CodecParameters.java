/*
 * Reads a profile and level from two header bytes and formats them into a codecs string. Only
 * profiles 4, 5, 7, 8 and 9 are accepted; any other profile makes parse return null.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;

public final class CodecParameters {

  public final int profile;
  public final int level;
  public final String codecs;

  private CodecParameters(int profile, int level, String codecs) {
    this.profile = profile;
    this.level = level;
    this.codecs = codecs;
  }

  @Nullable
  public static CodecParameters parse(ParsableByteArray data) {
    data.skipBytes(2);

    int profilesByte = data.readUnsignedByte();
    // The profile is the top seven bits of the byte; for example, 0x11 >> 1 gives 8.
    int profile = profilesByte >> 1;
    int levelByte = data.readUnsignedByte();
    // level: lowest bit of the first byte above the top five bits of the second byte
    int level = (profilesByte & 0x1) << 5 | (levelByte >> 3 & 0x1f);

    String prefix;
    switch (profile) {
      case 4:
      case 5:
      case 7:
        prefix = "";
        break;
      case 8:
        prefix = "";
        break;
      case 9:
        prefix = "";
        break;
      default:
        return null;
    }

    // Levels below 10 are padded to two digits, so profile 5 with level 6 gives prefix + ".05.06".
    String codecs = prefix + ".0" + profile + (level < 10 ? ".0" : ".") + level;
    return new CodecParameters(profile, level, codecs);
  }
}
