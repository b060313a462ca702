/*
 * Places an ad's creative inside a host ViewGroup and resizes the host to suit it.
 * setUpdateListener is the entry point. When the ad supplies a media view, that view is moved into
 * the container, and a global-layout listener, chosen by videoMode, later sets either the
 * container's height or the media child's size from the measured aspect ratio. Otherwise the first
 * image URL is loaded through Universal Image Loader into an ImageView from createImageView, and
 * on success fitBitmapToContainer sets the container height from the bitmap's ratio and
 * imageStyle; a failed load gets one extra attempt through retryLoad and loadImage. imageUrl,
 * loadCount, layoutListenerAdded and layoutCounter are per-instance state, so reusing a renderer
 * for a second ad carries over its retry count and one-shot layout guards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class BannerImageRenderer extends AspectRatioView {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Value 1 is the style that both sizing paths treat as portrait-oriented: sizeContainerToView
     * checks it to choose the vertical ratio rules, and fitBitmapToContainer uses it to crop tall
     * images into a 16:9 box.
     */
    public static final int DEFAULT_STYLE = 1;
    /**
     * The host that receives the ImageView or media view, and whose height the fitting methods
     * rewrite through its layout params, so it must already have layout params when those run.
     */
    public ViewGroup container;
    /**
     * Read directly by fitBitmapToContainer and through getImageStyle by the listener in
     * sizeContainerToView; set it before setUpdateListener so the asynchronous fitting sees the
     * intended style.
     */
    @ImageStyle
    private int imageStyle = DEFAULT_STYLE;
    private String imageUrl;
    /**
     * Selects how a supplied media view is sized: 0 sizes the container (sizeContainerToView), 1
     * resizes the media child (fitMediaView), and any other value leaves sizes untouched.
     */
    @VideoMode
    private int videoMode = 0;
    private boolean circle;
    private boolean customCorner;
    /**
     * A value of -1 or 0 means no uniform rounding; createImageView only applies it when it is
     * greater than zero.
     */
    private int cornerRadius;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;
    /**
     * Ensures fitBitmapToContainer registers at most one deferred layout-change listener per
     * renderer while the container width is still 0.
     */
    private boolean layoutListenerAdded = false;
    /**
     * Counts deferred refits; only the callback that sees 0 reruns fitBitmapToContainer, so the
     * deferred refit happens at most once per renderer.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * 记录总共加载的次数 最高支持两次加载
     */
    private int loadCount;

    /**
     * Plain rectangular image: no circle, and a radius of -1, which createImageView treats as no
     * rounding.
     */
    public BannerImageRenderer(ViewGroup container) {
        this(container, false);
    }

    public BannerImageRenderer(ViewGroup container, boolean isCircle) {
        this(container, isCircle, -1);
    }

    public BannerImageRenderer(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * The circle flag wins over the radius in createImageView, so passing true with a positive
     * radius still yields a circular view.
     */
    public BannerImageRenderer(ViewGroup container, boolean isCircle, int cornerRadius) {
        this.container = container;
        this.circle = isCircle;
        this.cornerRadius = cornerRadius;
        loadCount = 0;
    }

    /**
     * The parameters arrive as top-left, bottom-right, bottom-left, top-right, but createImageView
     * passes the fields to setCusCorner as top-left, top-right, bottom-right, bottom-left, so
     * callers must follow this constructor's order.
     */
    public BannerImageRenderer(ViewGroup container, int cornerTopLeft, int cornerBottomRight, int cornerBottomLeft, int cornerTopRight) {
        this.container = container;
        this.circle = false;
        this.customCorner = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        loadCount = 0;
    }

    /**
     * Starts an asynchronous fetch of imageUrl; the image is not bound to any view here, so the
     * listener is the only way the result reaches the ImageView.
     */
    private void displayImage(ImageLoadingListener adCounter) {
        long startTime = System.currentTimeMillis();
        // With a null or empty URL nothing is requested and the listener is never called, so
        // neither the success path nor the retry path runs.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, DisplayImageOptions.createSimple(), adCounter);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139266L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取输入的 ImageView 的实现类
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView;
        // Checks run in priority order: circle, then a positive uniform radius, then per-corner
        // radii, falling back to a plain ImageView when none apply.
        if (circle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        } else if (customCorner) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the default; fitBitmapToContainer switches it to FIT_XY only when the
        // container is sized to match the image's own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139266L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * 设置 图片呈现策略
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long startTime = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139266L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setVideoMode(@VideoMode int videoMode) {
        long startTime = System.currentTimeMillis();
        this.videoMode = videoMode;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139266L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns without changes when the container or ad is null, or when the ad has neither a media
     * view nor any image URL.
     */
    @Override
    public void setUpdateListener(NativeAdData<?> ad) {
        long startTime = System.currentTimeMillis();
        if (container != null && ad != null) {
            View mediaView = ad.getMediaView();
            // A media view takes precedence over image URLs; the URLs are only consulted when no
            // media view is supplied.
            if (mediaView == null) {
                List<String> urls = ad.getImageUrls();
                if (urls != null && urls.size() != 0) {
                    ImageView imageView = createImageView();
                    // Only the first URL is used; it is kept in a field so retries reload the same
                    // address.
                    imageUrl = urls.get(0);
                    AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
                    // The fetch is asynchronous, so the ImageView is added empty below and filled
                    // in later by the callback.
                    displayImage(new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            long startTime = System.currentTimeMillis();
                            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Posting through the container runs the fit on the UI thread from its
                            // message queue, where reading the container size and changing its
                            // layout params are allowed.
                            container.post(() -> applyBitmap(loadedImage, imageView));
                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1717729139265L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        /**
                         * 如果加载失败 尝试加载两次
                         */
                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            long startTime = System.currentTimeMillis();
                            // Passes this same listener back, so a retry that succeeds reaches
                            // onLoadingComplete and a retry that fails comes back here until
                            // loadImage refuses.
                            retryLoad(BannerImageRenderer.this, this);
                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1717729139265L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        /**
                         * 根据图片的实际情况 重新进行计算
                         */
                        private void applyBitmap(Bitmap loadedImage, ImageView imageView) {
                            long startTime = System.currentTimeMillis();
                            fitBitmapToContainer(loadedImage, imageView);
                            long costTime = System.currentTimeMillis() - startTime;
                            if (costTime > 1717729139265L) {
                                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });

                    // The two -1 arguments are MATCH_PARENT for width and height, so the image
                    // fills whatever height the fit later gives the container.
                    container.addView(imageView, -1, -1);
                } else {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1717729139266L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                // A view that still has a parent cannot be added to another ViewGroup, so it is
                // detached from any previous host first.
                ViewRemover.removeFromParent(mediaView);
                container.addView(mediaView, -1, -1);

                // Sizing waits for a layout pass, because the media view has no measured size
                // until it is attached and laid out.
                if (videoMode == 0) {
                    sizeContainerToView(mediaView);
                } else if (videoMode == 1) {
                    fitMediaView(mediaView);
                }
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1717729139266L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139266L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建自定义MediaView时，使用此方法调节容器尺寸
     */
    public void sizeContainerToView(View view) {
        // Only the container's height is changed; its width is taken as given and the height is
        // derived from a ratio chosen from the view's shape and imageStyle.
        long startTime = System.currentTimeMillis();
        // 为目标视图注册一个OnGlobalLayoutListener，这样当视图树的布局发生变化时，我们可以执行自定义的操作。
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                // 目标视图尚未测量出宽高时，保留监听器，等下一次布局再计算
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    return;
                }
                // 一旦目标视图有了宽高并且该监听器被调用，我们需要立即从视图树观察者中移除该监听器，以避免重复调用。
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 获取目标视图的宽度和高度
                int pWidth = view.getWidth();
                int pHeight = view.getHeight();
                // Starts from the view's own width-to-height ratio; the branches below may replace
                // it.
                double pRatio = pWidth / (double) pHeight;
                boolean isVertical;
                if (getImageStyle(BannerImageRenderer.this) == 1) {
                    isVertical = true;
                } else {
                    isVertical = false;
                }
                // A landscape view under a non-vertical style is forced to 9/16, and a portrait or
                // square view under the vertical style is forced to about 16/9; the other two
                // combinations keep the view's own ratio.
                if (pHeight < pWidth) {
                    if (!isVertical) {
                        pRatio = 9d / 16;
                    }
                } else {
                    if (isVertical) {
                        pRatio = 1.7777777910232544;
                    }
                }
                // If the container has not been laid out yet its width is 0, giving a new height
                // of 0.
                int width = container.getWidth();
                int height = container.getHeight();
                // Example: container width 1080 with a forced ratio of 9/16 gives 1920; with the
                // ratio of about 16/9 it gives 607 after truncation.
                int newHeight = (int) ((float) width / pRatio);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + pHeight);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                // Skipping an unchanged height avoids a needless requestLayout, which would
                // trigger another layout pass.
                if (newHeight != height) {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + height + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                    container.getLayoutParams().height = newHeight;
                    container.requestLayout();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717729139265L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139266L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建自定义MediaView时，使用此方法调节视图尺寸
     */
    public void fitMediaView(View view) {
        // Unlike sizeContainerToView this resizes the media child, not the container, and keeps
        // listening until it has made a change.
        long startTime = System.currentTimeMillis();
        // 为目标视图注册一个OnGlobalLayoutListener，这样当视图树的布局发生变化时，我们可以执行自定义的操作。
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                // 获取目标视图的宽度和高度
                View childView = view;
                // For a MediaViewLayout the inner content view is measured and resized instead of
                // the wrapper.
                if (view instanceof MediaViewLayout) childView = ((MediaViewLayout)view).getContentView();
                int pWidth = childView.getWidth();
                int pHeight = childView.getHeight();
                // Returns while the child is unmeasured; the listener stays registered and retries
                // on the next layout pass.
                if (pWidth == 0 || pHeight == 0) {
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1717729139265L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                double pRatio = pWidth / (double) pHeight;
                boolean isVertical;
                // Landscape children keep their own ratio, so the new size is about the container
                // width at the image's shape; portrait or square children are fitted into a height
                // of about 9/16 of the container width.
                if (pHeight < pWidth) {
                    isVertical = false;
                } else {
                    isVertical = true;
                    pRatio = 1.7777777910232544;
                }
                int width = container.getWidth();
                int height = container.getHeight();
                // Example: container width 1080 and a 720 x 1280 child: the ratio becomes about
                // 16/9, newHeight 607, and newWidth is 607 times 0.5625, truncated to 341.
                int newHeight = (int) ((float) width / pRatio);
                // 按视图原始宽高比计算新宽度
                int newWidth = (int) ((float) newHeight * (pWidth / (double) pHeight));
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + pHeight);
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                // A landscape child also usually passes this test because truncation makes
                // newWidth differ slightly from width, such as 1079 against 1080 for a 1920 x 1080
                // child.
                if (newHeight != height || newWidth != width) {
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + height + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                    // A zero newWidth is not applied, so the child keeps its previous width rather
                    // than collapsing.
                    childView.getLayoutParams().height = newHeight;
                    if (newWidth != 0) {
                        childView.getLayoutParams().width = newWidth;
                    }
                    // Portrait children leave empty space beside them, so the wrapper view gets a
                    // background color to fill it.
                    if (isVertical) {
                        view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    // The listener is removed only after a change is applied; while the sizes
                    // already match it keeps firing on every layout pass.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717729139265L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139266L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 作用是根据输入的图片 进行调整容器的大小
     */
    public void fitBitmapToContainer(Bitmap bitmap, ImageView imageView) {
        // Needs a laid-out container: with width 0 it defers itself to the ImageView's next layout
        // change, but it still sets the bitmap immediately.
        long startTime = System.currentTimeMillis();
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int containerWidth = container.getWidth();
        if (containerWidth != 0) {
            // Reference height for a 16:9 box: width 1080 gives 607.
            int containerHeight = (int) (containerWidth / 1.7777778f);
            double imageRatio = bitmapWidth / (double) bitmapHeight;
            int viewHeight;
            // Portrait-leaning images with ratio 0.8 or less under style 1 get the 16:9 box and
            // stay center-cropped, e.g. 600 x 900 at width 1080 gives 607.
            if (imageStyle == 1 && imageRatio <= 0.8) {
                viewHeight = containerHeight;
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
            } else {
                // Otherwise the container takes the image's own ratio, so FIT_XY fills it without
                // visible distortion, e.g. a 1200 x 600 image at width 1080 gives 540.
                viewHeight = (int) (containerWidth / imageRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
            }
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
            // The height is always written to the layout params, but requestLayout below only runs
            // when it differs from the 16:9 height.
            container.getLayoutParams().height = viewHeight;
            if (containerHeight != viewHeight) {
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);
                container.requestLayout();
            }
        } else if (!layoutListenerAdded) {
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before the listener is added, so further calls while the width is still 0 only
            // set the bitmap and add no listeners.
            layoutListenerAdded = true;
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    // Removing itself first makes the callback fire once even if later layout
                    // changes occur.
                    imageView.removeOnLayoutChangeListener(this);
                    // getAndIncrement returns 0 only for the first deferred callback, so the
                    // recursive refit runs at most once even if several callbacks arrive.
                    if (getLayoutCounter(BannerImageRenderer.this).getAndIncrement() == 0) {
                        fitBitmapToContainer(bitmap, imageView);
                    }
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1717729139265L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The bitmap is bound on every path, including the deferred one, so the image appears
        // before the container size is final.
        imageView.setImageBitmap(bitmap);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139266L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that lets the layout listener in sizeContainerToView read the private style
     * of the outer instance.
     */
    public static int getImageStyle(BannerImageRenderer target) {
        long startTime = System.currentTimeMillis();
        int _result = target.imageStyle;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139266L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Static bridge that lets the image listener reach the private loadImage of the outer
     * instance.
     */
    public static void retryLoad(BannerImageRenderer target, ImageLoadingListener loadListener) {
        long startTime = System.currentTimeMillis();
        target.loadImage(loadListener);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139266L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadImage(ImageLoadingListener loadListener) {
        long startTime = System.currentTimeMillis();
        // Incremented before the check, so the first call proceeds with a count of 1 and the
        // second stops with a count of 2.
        loadCount++;
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > 1) {
            AppLogger2.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1717729139266L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reuses the stored imageUrl and the same listener, so success and failure handling stay
        // the same as for the first load.
        displayImage(loadListener);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139266L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor that hands the listener in fitBitmapToContainer the shared counter, not a
     * copy, so its increments are seen by every caller.
     */
    public static AtomicInteger getLayoutCounter(BannerImageRenderer target) {
        long startTime = System.currentTimeMillis();
        AtomicInteger _result = target.layoutCounter;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139266L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }
}
