/*
 * Callback receiving a loaded bitmap, the image target it was loaded for, and where it came from.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public interface BitmapLoadListener {
  void onBitmapLoaded(Bitmap bitmap, ImageAware adPool, LoadedFrom loadedFrom);
}
