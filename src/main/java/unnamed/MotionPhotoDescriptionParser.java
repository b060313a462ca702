/*
 * Pull-parses an XMP string once. From every Description element it collects whether it marks a
 * motion photo, the presentation timestamp and any legacy video offset, and from every Item
 * element with a Mime it collects a container item. The result is null unless some Description set
 * the flag and at least one item exists. A legacy offset with no Items yields a JPEG primary plus
 * an MP4 item.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the MotionPhotoDescription from a motion photo's XMP: the Camera:MotionPhoto (or legacy
 * GCamera:MicroVideo) flag, its presentation time and the Container:Directory items.
 */
public final class MotionPhotoDescriptionParser {
  private MotionPhotoDescriptionParser() {}

  /** Returns the description, or null when the XMP is no motion photo's or cannot be read. */
  @Nullable
  public static MotionPhotoDescription parse(String xmpString) throws IOException {
    try {
      XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
      xpp.setInput(new StringReader(xmpString));
      boolean motionPhoto = false;
      long presentationTimeUs = C.TIME_UNSET;
      long legacyVideoOffset = C.LENGTH_UNSET;
      List<MotionPhotoDescription.MotionPhotoItem> items = new ArrayList<>();
      // The first next() moves past START_DOCUMENT, and the loop then visits every event until
      // END_DOCUMENT; an IOException from reading propagates to the caller.
      for (xpp.next(); xpp.getEventType() != XmlPullParser.END_DOCUMENT; xpp.next()) {
        if (XmlPullUtils.isStartTagIgnoringPrefix(xpp, "Description")) {
          // OR-assigned, so one flagged Description is enough even when a later one lacks the
          // flag.
          motionPhoto |= "1".equals(XmlPullUtils.getAttributeValue(xpp, "Camera:MotionPhoto"))
              || "1".equals(XmlPullUtils.getAttributeValue(xpp, "GCamera:MicroVideo"));
          String time = XmlPullUtils.getAttributeValue(xpp, "Camera:MotionPhotoPresentationTimestampUs");
          if (time == null) {
            time = XmlPullUtils.getAttributeValue(xpp, "GCamera:MicroVideoPresentationTimestampUs");
          }
          if (time != null) {
            // A later Description's timestamp overrides an earlier one; if none has one, it stays
            // C.TIME_UNSET.
            presentationTimeUs = Long.parseLong(time);
          }
          String offset = XmlPullUtils.getAttributeValue(xpp, "GCamera:MicroVideoOffset");
          if (offset != null) {
            legacyVideoOffset = Long.parseLong(offset);
          }
        } else if (XmlPullUtils.isStartTagIgnoringPrefix(xpp, "Item")) {
          String mime = XmlPullUtils.getAttributeValueIgnoringPrefix(xpp, "Mime");
          if (mime != null) {
            String semantic = XmlPullUtils.getAttributeValueIgnoringPrefix(xpp, "Semantic");
            String length = XmlPullUtils.getAttributeValueIgnoringPrefix(xpp, "Length");
            String padding = XmlPullUtils.getAttributeValueIgnoringPrefix(xpp, "Padding");
            // A missing Semantic becomes the empty string, and a missing Length or Padding becomes
            // zero.
            items.add(new MotionPhotoDescription.MotionPhotoItem(mime, semantic == null ? "" : semantic,
                length == null ? 0 : Long.parseLong(length), padding == null ? 0 : Long.parseLong(padding)));
          }
        }
      }
      if (!motionPhoto) {
        return null;
      }
      // Used only when no Item was found: offset 1000 gives a primary JPEG with length and padding
      // 0, plus an MP4 MotionPhoto item of length 1000.
      if (items.isEmpty() && legacyVideoOffset != C.LENGTH_UNSET) {
        items.add(new MotionPhotoDescription.MotionPhotoItem("image/jpeg", "Primary", 0, 0));
        items.add(new MotionPhotoDescription.MotionPhotoItem("video/mp4", "MotionPhoto", legacyVideoOffset, 0));
      }
      return items.isEmpty() ? null : new MotionPhotoDescription(presentationTimeUs, items);
    } catch (XmlPullParserException | NumberFormatException e) {
      return null;
    }
  }
}
