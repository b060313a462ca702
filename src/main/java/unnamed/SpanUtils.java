/*
 * Sets a span on a Spannable after removing any existing span of the same class with exactly the
 * same start, end and flags, so repeated calls don't stack duplicates.
 */
package unnamed;

import android.text.Spannable;

public final class SpanUtils {

  private SpanUtils() {}

  public static void setSpanUnique(
      Spannable spannable,
      Object span,
      int start,
      int end,
      int flags) {
    Object[] spans = spannable.getSpans(start, end, span.getClass());
    for (Object existingSpan : spans) {
      if (spannable.getSpanStart(existingSpan) == start
          && spannable.getSpanEnd(existingSpan) == end
          && spannable.getSpanFlags(existingSpan) == flags) {
        spannable.removeSpan(existingSpan);
      }
    }
    spannable.setSpan(span, start, end, flags);
  }

}
