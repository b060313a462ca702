/*
 * Shows images with rounded corners and an elliptical dark vignette toward the edges, made by
 * drawing a radial gradient over the rounded drawable's bitmap shader.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class ShadowBitmapDisplayer extends RoundedBitmapDisplayer {
    public ShadowBitmapDisplayer(int roundCorners, int roundBorder) {
        super(roundCorners, roundBorder);
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (!(imageAware instanceof ImageViewAware)) {
            // Any other kind of ImageAware is rejected with an IllegalArgumentException.
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        // The inherited margin is passed as the drawable's bottomPadding argument.
        imageAware.setImageDrawable(new ShadowDrawable(bitmap, cornerRadius, margin));
    }

    public static class ShadowDrawable extends RoundedDrawable {
        public ShadowDrawable(Bitmap bitmap, int roundCorners, int bottomPadding) {
            super(bitmap, roundCorners, bottomPadding);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            // The superclass runs first so mRect and bitmapShader reflect the new bounds before
            // the gradient is built from them.
            super.onBoundsChange(bounds);
            // After the 0.7 vertical scale, the centre lands on the rect centre; for a 200×100
            // rect the ellipse has radii 130 and 91. The gradient is clear out to 70% of the
            // radius, then darkens to 2130706432 (0x7F000000, about half-alpha black).
            RadialGradient radialGradient = new RadialGradient(mRect.centerX(), mRect.centerY() * 1.0f / 0.7f, 1.3f * mRect.centerX(), new int[]{0, 0, 2130706432}, new float[]{0.0f, 0.7f, 1.0f}, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(1.0f, 0.7f);
            radialGradient.setLocalMatrix(matrix);
            // SRC_OVER draws the gradient on top of the bitmap, and a new shader is built on each
            // bounds change.
            paint.setShader(new ComposeShader(bitmapShader, radialGradient, PorterDuff.Mode.SRC_OVER));
        }
    }
}
