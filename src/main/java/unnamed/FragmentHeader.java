/*
 * Immutable value holder: the constructor stores the four ints as given, with no range checks, and
 * callers read the public final fields directly.
 */
package unnamed;

/** The default sample values of an MP4 track fragment (FragmentSampleData.header): description index, duration, size, flags. */
public final class FragmentHeader {
  public final int sampleDescriptionIndex;
  public final int duration;
  public final int size;
  public final int flags;

  public FragmentHeader(int sampleDescriptionIndex, int duration, int size, int flags) {
    this.sampleDescriptionIndex = sampleDescriptionIndex;
    this.duration = duration;
    this.size = size;
    this.flags = flags;
  }
}
