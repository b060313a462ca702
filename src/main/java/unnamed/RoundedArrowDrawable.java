/*
 * Draws a downward-pointing arrow that fills the drawable bounds, using the inherited paint. The
 * tip sits at the bottom centre, the head edges run to the left and right midpoints, and a tail
 * runs up to the top edge. The outline is rebuilt only when the bounds size differs from the size
 * cached at the last build; otherwise the cached path is drawn again.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class RoundedArrowDrawable extends ColoredDrawable {

  // Bounds the cached path was built for
  private int cachedWidth = 0;
  private int cachedHeight = 0;

  // Path used for drawing the arrow
  private Path arrowPath = new Path();

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();
    int boundsWidth = bounds.width();
    int boundsHeight = bounds.height();
    // Because the cache starts at zero, 0×0 bounds never trigger a build and draw the empty path.
    if (cachedWidth != boundsWidth || cachedHeight != boundsHeight) {
      // The tail is 30/225 of the width with integer division: width 225 gives 30, width 100 gives
      // 13.
      int arrowTailWidth = (30 * boundsWidth) / 225;
      arrowPath.reset();
      // Offsets of the 45-degree arrow-head edges
      float tailOffsetX = (float) (arrowTailWidth * Math.sin(Math.PI / 4));
      // For a tail width of 30 these are about 21.2 (t·sin45°) and 42.4 (t/sin45°); with height
      // 225 the tail sides meet the head at y = 225 − 42.4 − 15 ≈ 167.6.
      float tailOffsetY = (float) (arrowTailWidth / Math.sin(Math.PI / 4));
      // Build the arrow outline
      arrowPath.moveTo(boundsWidth / 2, boundsHeight);
      arrowPath.lineTo(0, boundsHeight / 2);
      arrowPath.lineTo(tailOffsetX, boundsHeight / 2 - tailOffsetX);
      arrowPath.lineTo(
          boundsWidth / 2 - arrowTailWidth / 2,
          boundsHeight - tailOffsetY - arrowTailWidth / 2);
      arrowPath.lineTo(boundsWidth / 2 - arrowTailWidth / 2, 0);
      arrowPath.lineTo(boundsWidth / 2 + arrowTailWidth / 2, 0);
      arrowPath.lineTo(
          boundsWidth / 2 + arrowTailWidth / 2,
          boundsHeight - tailOffsetY - arrowTailWidth / 2);
      arrowPath.lineTo(boundsWidth - tailOffsetX, boundsHeight / 2 - tailOffsetX);
      arrowPath.lineTo(boundsWidth, boundsHeight / 2);
      arrowPath.close();
      // Update the cached bounds
      cachedWidth = boundsWidth;
      cachedHeight = boundsHeight;
    }
    // Draw the arrow
    canvas.drawPath(arrowPath, paint);
  }
}
