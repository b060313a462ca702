package unnamed;

import com.google.android.exoplayer2.util.Util;

/** Utility constants and methods for working with WAVE files. */
public final class WaveFormats {

  private WaveFormats() {}

  public static final int WAVE_FORMAT_MULAW = 7;
  public static final int WAVE_FORMAT_ALAW = 6;
  public static final int WAVE_FORMAT_IMA_ADPCM = 17;
  public static final int FOURCC_WAVE = 1463899717;
  public static final int FOURCC_DATA = 1684108385;
  public static final int FOURCC_RIFF = 1380533830;
  public static final int WAVE_FORMAT_FLOAT = 3;
  public static final int FOURCC_FMT = 1718449184;
  public static final int WAVE_FORMAT_PCM = 1;
  public static final int WAVE_FORMAT_EXTENSIBLE = 0xFFFE;

  /**
   * Maps a WAVE format tag and sample size to a PCM encoding value, or 0 if the format is not
   * supported.
   *
   * @param formatTag WAVE format tag
   * @param bitsPerSample number of bits per sample
   * @return the PCM encoding value, or 0 for unsupported formats
   */
  public static int encodingFromWaveType(int formatTag, int bitsPerSample) {
    switch (formatTag) {
      case WAVE_FORMAT_PCM:
      case WAVE_FORMAT_EXTENSIBLE:
        return Util.getPcmEncoding(bitsPerSample);
      case WAVE_FORMAT_FLOAT:
        return bitsPerSample == 32 ? 4 : 0;
      case WAVE_FORMAT_MULAW:
      case WAVE_FORMAT_ALAW:
      case WAVE_FORMAT_IMA_ADPCM:
      default:
        return 0;
    }
  }

  /**
   * Returns the WAVE format tag for the given {@code pcmEncoding}.
   *
   * @param pcmEncoding PCM encoding value
   * @throws IllegalArgumentException if the encoding has no WAVE format tag
   */
  public static int pcmEncodingToType(int pcmEncoding) {
    switch (pcmEncoding) {
      case 3:
      case 2:
      case 536870912:
      case 805306368:
        return WAVE_FORMAT_PCM;
      case 4:
        return WAVE_FORMAT_FLOAT;
    }
    throw new IllegalArgumentException();
  }
}
