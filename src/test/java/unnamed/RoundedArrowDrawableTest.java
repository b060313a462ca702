/*
 * Checks, through Robolectric's shadow canvas, that RoundedArrowDrawable draws exactly one path in
 * the colour set on it, and that this path spans the whole drawable bounds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class RoundedArrowDrawableTest {
    @Test
    public void drawsArrowFillingItsBoundsWithItsPaint() {
        RoundedArrowDrawable drawable = new RoundedArrowDrawable();
        drawable.setColor(0xff112233);
        // The bounds match the 225 by 150 bitmap, so the computed path bounds can be compared with
        // the full canvas rectangle.
        drawable.setBounds(0, 0, 225, 150);
        Canvas canvas = new Canvas(Bitmap.createBitmap(225, 150, Bitmap.Config.ARGB_8888));

        drawable.draw(canvas);

        ShadowCanvas shadow = shadowOf(canvas);
        // The shadow records every drawPath call. A count of 1 means the arrow is a single path,
        // not several shapes.
        assertEquals(1, shadow.getPathPaintHistoryCount());
        assertEquals(0xff112233, shadow.getDrawnPathPaint(0).getColor());
        RectF arrow = new RectF();
        shadow.getDrawnPath(0).computeBounds(arrow, true);
        assertEquals(new RectF(0, 0, 225, 150), arrow);
    }
}
