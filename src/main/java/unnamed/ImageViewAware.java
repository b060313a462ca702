/*
 * Adapts an ImageView to Universal Image Loader's ViewAware so the loader can read its size and
 * scale type and fill it with images. When the base class reports a width or height of 0 or less,
 * the value falls back to the ImageView's private max-width or max-height field, read by
 * reflection and yielding 0 when that fails or holds no usable value. Drawables are set directly
 * and an AnimationDrawable is started right after; bitmaps are set with no extra step.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ViewAware;

import java.lang.reflect.Field;

/**
 * Wrapper for {@link ImageView}.
 */
public class ImageViewAware extends ViewAware {

    /**
     * Constructor
     *
     * @param imageView {@link ImageView} to work with
     */
    public ImageViewAware(ImageView imageView) {
        super(imageView);
    }

    /**
     * Constructor
     *
     * @param imageView           {@link ImageView} to work with
     * @param checkActualViewSize passed on to the base wrapper
     */
    public ImageViewAware(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    @Override
    public void setImageDrawableInto(Drawable drawable, View targetView) {
        ((ImageView) targetView).setImageDrawable(drawable);
        // An AnimationDrawable stays on its first frame until start() is called, so it is started
        // after being attached.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public int getHeight() {
        int height = super.getHeight();
        // For a height of 0 or less, fall back to the view's mMaxHeight; if viewRef no longer
        // holds the view, the base value is returned unchanged.
        if (height <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                height = readImageViewDimension(imageView, "mMaxHeight");
            }
        }
        return height;
    }

    @Override
    public ViewScaleType getScaleType() {
        // Reads the scale type from the live view; once the view is gone it defers to the base
        // implementation.
        ImageView imageView = (ImageView) viewRef.get();
        if (imageView != null) {
            return ViewScaleType.fromImageView(imageView);
        }
        return super.getScaleType();
    }

    @Override
    public int getWidth() {
        int width = super.getWidth();
        // Same fallback as getHeight, using mMaxWidth.
        if (width <= 0) {
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView != null) {
                width = readImageViewDimension(imageView, "mMaxWidth");
            }
        }
        return width;
    }

    @Override
    public void setImageBitmapInto(Bitmap bitmap, View targetView) {
        ((ImageView) targetView).setImageBitmap(bitmap);
    }

    /**
     * 通过反射读取 ImageView 的尺寸字段
     * @param instance ImageView
     * @param fieldName 字段名
     * @return 字段值，无效时为 0
     */
    private static int readImageViewDimension(Object instance, String fieldName) {
        int dimension = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            // The cast assumes an int field; a missing field, denied access or a wrong type lands
            // in the catch, is logged and leaves 0.
            int fieldValue = (Integer) field.get(instance);
            // Only a value above 0 and below Integer.MAX_VALUE is accepted; anything else returns
            // 0, so the caller keeps its non-positive size.
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                dimension = fieldValue;
            }
        } catch (Exception e) {
            AdLog.error(e);
        }
        return dimension;
    }
}
