package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class BitmapDisplayer implements BitmapLoadListener {
    @Override
    public void onBitmapLoaded(Bitmap bitmap, AdPool target, LoadedFrom loadedFrom) {
        target.setImageBitmap(bitmap);
    }
}
