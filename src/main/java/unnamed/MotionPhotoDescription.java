package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.util.List;

/** Stores the description of a motion photo. */
public final class MotionPhotoDescription {

  /** Describes an item in a motion photo. */
  public static final class MotionPhotoItem {

    /** The MIME type of the media. */
    public final String mimeType;

    /** The semantic label. */
    public final String semantic;

    /** The length of the section in bytes. */
    public final long length;

    /** The padding in bytes. */
    public final long padding;

    /**
     * @param mimeType See {@link #mimeType}.
     * @param semantic see {@link #semantic}.
     * @param length See {@link #length}.
     * @param padding See {@link #padding}.
     */
    public MotionPhotoItem(String mimeType, String semantic, long length, long padding) {
      this.mimeType = mimeType;
      this.semantic = semantic;
      this.length = length;
      this.padding = padding;
    }
  }

  /** The presentation timestamp of the motion photo in microseconds. */
  public final long presentationTimeUs;

  /** List of media items in the motion photo. */
  public final List<MotionPhotoItem> items;

  /**
   * @param presentationTimeUs See {@link #presentationTimeUs}.
   * @param items See {@link #items}.
   */
  public MotionPhotoDescription(long presentationTimeUs, List<MotionPhotoItem> items) {
    this.presentationTimeUs = presentationTimeUs;
    this.items = items;
  }

  /**
   * Create motion photo metadata based on the description and total length of the motion photo.
   *
   * @param photoLength The length of the motion photo in bytes.
   * @return The constructed motion photo metadata, or null if the metadata should not be attached.
   */
  @Nullable
  public MotionPhotoMetadata createMetadata(long photoLength) {
    if (items.size() < 2) {
      return null;
    }

    long photoPosition = -1;
    long photoSize = -1;
    long motionStreamPosition = -1;
    long motionStreamSize = -1;
    boolean foundVideo = false;
    // Iterate in reverse order to accumulate the position from the back.
    for (int i = items.size() - 1; i >= 0; i--) {
      MotionPhotoItem item = items.get(i);
      foundVideo |= "video/mp4".equals(item.mimeType);

      // Update photo position in file.
      long startPosition;
      long endPosition;
      if (i == 0) {
        // First item is always photo.
        startPosition = 0;
        endPosition = photoLength - item.padding;
      } else {
        endPosition = photoLength;
        startPosition = endPosition - item.length;
      }
      photoLength = startPosition;

      // First video item from the back is the motion stream.
      if (foundVideo && startPosition != endPosition) {
        motionStreamPosition = startPosition;
        motionStreamSize = endPosition - startPosition;
        foundVideo = false;
      }

      // First item is always photo.
      if (i == 0) {
        photoPosition = startPosition;
        photoSize = endPosition - startPosition;
      }
    }

    if (motionStreamPosition == -1
        || motionStreamSize == -1
        || photoPosition == -1
        || photoSize == -1) {
      return null;
    }

    return new MotionPhotoMetadata(
        photoPosition, photoSize, presentationTimeUs, motionStreamPosition, motionStreamSize);
  }
}
