package unnamed;

import com.google.android.exoplayer2.Format;

/** Converts a {@link Format} to a string. */
public interface FormatLabeler {

  /**
   * Returns a string describing the specified format.
   *
   * @param format The {@link Format}.
   * @return The formatted string.
   */
  String describe(Format format);
}
