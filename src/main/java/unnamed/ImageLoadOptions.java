/*
 * Captures, at construction, what is needed to load one image: the URI, memory-cache key, target
 * AdRequestor, view scale type, downloader and values read from Universal Image Loader's
 * DisplayImageOptions. Decoding options are copied field by field into a fresh
 * BitmapFactory.Options, so later changes to the options object's decoding settings do not reach
 * this one, and fields tied to newer API levels are copied only on devices that have them. All
 * fields are final and read through plain getters.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class ImageLoadOptions {
    private final String imageUri;
    private final String memoryCacheKey;
    private final String extraForDownloader;
    private final AdRequestor imageAware;
    private final ImageScaleType imageScaleType;
    private final BitmapFactory.Options decodingOptions;
    private final ViewScaleType viewScaleType;
    private final ImageDownloader downloader;
    private final Object extra;
    private final boolean shouldCache;

    /**
     * options and options.getDecodingOptions() must be non-null, since their getters and fields
     * are read directly. extra and shouldCache come from options, not from the parameters: extra
     * takes getExtraForDownloader() and shouldCache takes isConsiderExifParams().
     */
    public ImageLoadOptions(String imageUri, String memoryCacheKey, String extraForDownloader, AdRequestor imageAware, ViewScaleType viewScaleType, ImageDownloader downloader, DisplayImageOptions options) {
        this.imageUri = imageUri;
        this.memoryCacheKey = memoryCacheKey;
        this.extraForDownloader = extraForDownloader;
        this.imageAware = imageAware;
        this.imageScaleType = options.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extra = options.getExtraForDownloader();
        this.shouldCache = options.isConsiderExifParams();
        // A new Options instance rather than the one held by options, so this object owns its
        // decoding settings.
        this.decodingOptions = new BitmapFactory.Options();
        this.copyOptions(options.getDecodingOptions(), this.decodingOptions);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    private void copyPreferQualityOverSpeed(BitmapFactory.Options srcOptions, BitmapFactory.Options targetOptions) {
        targetOptions.inPreferQualityOverSpeed = srcOptions.inPreferQualityOverSpeed;
    }

    /**
     * Shallow copy: inTempStorage is an array reference and ends up shared with the source rather
     * than duplicated.
     */
    private void copyOptions(BitmapFactory.Options srcOptions, BitmapFactory.Options targetOptions) {
        targetOptions.inDensity = srcOptions.inDensity;
        targetOptions.inDither = srcOptions.inDither;
        targetOptions.inInputShareable = srcOptions.inInputShareable;
        targetOptions.inJustDecodeBounds = srcOptions.inJustDecodeBounds;
        targetOptions.inPreferredConfig = srcOptions.inPreferredConfig;
        targetOptions.inPurgeable = srcOptions.inPurgeable;
        targetOptions.inSampleSize = srcOptions.inSampleSize;
        targetOptions.inScaled = srcOptions.inScaled;
        targetOptions.inScreenDensity = srcOptions.inScreenDensity;
        targetOptions.inTargetDensity = srcOptions.inTargetDensity;
        targetOptions.inTempStorage = srcOptions.inTempStorage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            this.copyPreferQualityOverSpeed(srcOptions, targetOptions);
        }

        // HONEYCOMB is API 11; below it inBitmap and inMutable are skipped and the target keeps
        // the defaults of a new Options, null and false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.copyBitmapOptionsApi11(srcOptions, targetOptions);
        }

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void copyBitmapOptionsApi11(BitmapFactory.Options srcOptions, BitmapFactory.Options targetOptions) {
        // inBitmap is copied by reference, so both options objects point at the same reusable
        // bitmap.
        targetOptions.inBitmap = srcOptions.inBitmap;
        targetOptions.inMutable = srcOptions.inMutable;
    }

    public AdRequestor getImageAware() {
        return this.imageAware;
    }

    public ImageScaleType getImageScaleType() {
        return this.imageScaleType;
    }

    public String getUri() {
        return this.imageUri;
    }

    public String getMemoryCacheKey() {
        return this.memoryCacheKey;
    }

    public BitmapFactory.Options getDecodingOptions() {
        return this.decodingOptions;
    }

    public ViewScaleType getViewScaleType() {
        return this.viewScaleType;
    }

    /**
     * Returns the DisplayImageOptions' extra-for-downloader object; getExtraForDownloader() below
     * instead returns the constructor's string argument.
     */
    public Object getExtra() {
        return this.extra;
    }

    public ImageDownloader getDownloader() {
        return this.downloader;
    }

    /**
     * Reflects isConsiderExifParams() from the source options, not a separate cache setting.
     */
    public boolean shouldCache() {
        return this.shouldCache;
    }

    public String getExtraForDownloader() {
        return this.extraForDownloader;
    }
}
