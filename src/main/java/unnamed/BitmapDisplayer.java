/*
 * Load listener that shows each loaded bitmap by setting it straight on the target, whatever
 * source it was loaded from.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class BitmapDisplayer implements BitmapLoadListener {
    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageAware target, LoadedFrom loadedFrom) {
        target.setImageBitmap(bitmap);
    }
}
