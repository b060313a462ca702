/*
 * Splash-style native ad view that binds the title, body, icon, logo, action, close and background
 * views from bannerContainer. setNativeDate builds a 3-second ValueAnimator that drives the
 * circular close-progress view, and its end clicks the close button. showAdLayout reveals the ad
 * area and posts adjustBackgroundImage. That method shows the background only when the container
 * is taller than 16:9, then starts the countdown. The renderer from initListener fits the ad
 * bitmap and fills the background with a blurred, tinted copy, or hides it if blurring fails.
 * cancelAnimation stops the countdown for good.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends BaseNativeAdView {
    /**
     * Bound in setNativeDate from close_btn and null until then; the countdown clicks it
     * programmatically when it ends.
     */
    private View closeButton;
    /**
     * Ring view that receives the countdown value on every animation frame, from 0 up to 1.
     */
    private CircleProgressView2 closeProgress;
    /**
     * Full-size blurred copy of the ad image, hidden when the container is not taller than 16:9 or
     * when blurring fails.
     */
    private ImageView backgroundImage;
    /**
     * Created in setNativeDate, started in adjustBackgroundImage and set to null by
     * cancelAnimation, after which both of those steps skip it.
     */
    private ValueAnimator progressAnimator;

    public SplashAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    /**
     * Static read of the private field for the anonymous listeners in this class; it returns null
     * before setNativeDate has run.
     */
    public static CircleProgressView2 getCloseProgressFrom(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        CircleProgressView2 closeProgress = splashAdView.closeProgress;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeProgress;
    }


    /**
     * Used by the animator's end callback to click the close button; returns null until
     * setNativeDate binds the button.
     */
    public static View getCloseButtonFrom(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        View closeButton = splashAdView.closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }


    /**
     * Used by the image renderer in initListener; the renderer dereferences the result, so
     * setNativeDate must run first.
     */
    public static ImageView getBackgroundImageFrom(SplashAdView splashAdView) {
        long startTime = System.currentTimeMillis();
        ImageView backgroundImage = splashAdView.backgroundImage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return backgroundImage;
    }


    /**
     * Returns the button bound in setNativeDate, so a call made before that returns null.
     */
    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeView = closeButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }


    /**
     * Always returns null; the ad image goes through the renderer that initListener builds on
     * getBannerContainer.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * The click target is the whole ad-area layout, the same view that showAdLayout makes visible.
     */
    @NonNull
    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        View clickView = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }


    /**
     * Layout whose ids every getter here looks up through bannerContainer.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }


    public void showAdLayout() {
        long startTime = System.currentTimeMillis();
        ViewGroup adImageContainer = getBannerContainer();
        // The ad area is made visible before the post, so the layout pass that the posted task
        // waits for includes it.
        bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // wait for layout so the measured size is known
        adImageContainer.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                SplashAdView.this.adjustBackgroundImage();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139285L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView bodyView = bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyView;
    }


    /**
     * Returns the nested fl_ad_img view rather than the bannerContainer field itself; showAdLayout
     * posts its task on this child, and the renderer draws into it.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }


    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }


    public void adjustBackgroundImage() {
        long startTime = System.currentTimeMillis();
        if (bannerContainer != null) {
            // Height divided by width. A 1080x2340 container gives about 2.17, above 16:9
            // (1.7778), so the background is shown; 1080x1920 gives exactly 1.7778 and hides it. A
            // zero width gives Infinity, which shows the background, or NaN when both sides are
            // zero, which hides it.
            float measuredHeight = bannerContainer.getMeasuredHeight() * 1.0f / bannerContainer.getMeasuredWidth();
            // bannerContainer taller than 16:9
            if (measuredHeight > 1.7777778f) {
                ViewRemover.show(backgroundImage);
            } else {
                ViewRemover.hide(backgroundImage);
            }
        }
        // The countdown starts only after the posted layout step. If cancelAnimation ran first the
        // field is null, and nothing starts.
        if (progressAnimator != null) {
            progressAnimator.start();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void cancelAnimation() {
        long startTime = System.currentTimeMillis();
        if (progressAnimator != null) {
            // Listeners are removed before cancel, because cancel would otherwise fire
            // onAnimationEnd, and that clicks the close button.
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            progressAnimator = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public Bitmap blurBitmap(Context context, Bitmap originalBitmap) {
        long startTime = System.currentTimeMillis();
        Bitmap bitmap = null;
        RenderScript renderScript = null;
        try {
            // The output has the source's size in ARGB_8888, which matches the U8_4 element the
            // blur script is created with.
            bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            renderScript = RenderScript.create(context.getApplicationContext());
            Allocation input = Allocation.createFromBitmap(renderScript, originalBitmap);
            Allocation output = Allocation.createFromBitmap(renderScript, bitmap);
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // Radius is in pixels; ScriptIntrinsicBlur accepts values greater than 0 and up to 25.
            scriptIntrinsicBlur.setRadius(5f);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            output.copyTo(bitmap);
            // tint the blurred image
            Canvas canvas = new Canvas(bitmap);
            int color = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
            canvas.drawColor(color);
        } catch (Exception e) {
            return null;
        } finally {
            // The RenderScript context is destroyed on both the success path and the failure path.
            if (renderScript != null) {
                renderScript.destroy();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139285L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return bitmap;
    }


    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        TextView actionTextView = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionTextView;
    }


    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView logoView = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoView;
    }


    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }


    @Override
    public void initListener() {
        long startTime = System.currentTimeMillis();
        // The renderer works on the fl_ad_img container, and the override adds the blurred
        // background after the normal fit.
        BannerImageRenderer imageLoader = new BannerImageRenderer(getBannerContainer()) {
            @Override
            public void fitBitmapToContainer(Bitmap bitmap, ImageView imageView) {
                long startTime = System.currentTimeMillis();
                super.fitBitmapToContainer(bitmap, imageView);
                // Blurs the same bitmap that was just fitted. The success branch dereferences
                // backgroundImage, so images must arrive after setNativeDate binds it.
                Bitmap blurBitmap = SplashAdView.this.blurBitmap(imageView.getContext(), bitmap);
                if (blurBitmap != null) {
                    // CENTER_CROP fills the whole background view whatever the bitmap's aspect
                    // ratio.
                    getBackgroundImageFrom(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBackgroundImageFrom(SplashAdView.this).setImageBitmap(blurBitmap);
                } else {
                    ViewRemover.hide(getBackgroundImageFrom(SplashAdView.this));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139284L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        imageLoader.setImageStyle(1);
        setListener(imageLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void setNativeDate(final NativeAdData<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // Views are bound first because the animator listeners, getCloseView and the image
        // renderer all read these fields.
        closeProgress = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = bannerContainer.findViewById(R.id.close_btn);
        backgroundImage = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        // If the layout lacks the close-progress id, findViewById returns null and this line
        // throws a NullPointerException.
        Context context = closeProgress.getContext();
        float width = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        closeProgress.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        closeProgress.setProcessWidth(width);
        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Insets the close button on every side by half the progress stroke width, truncated
            // to an int; for example, a 7 px width gives 3 px margins.
            int hallfOfwidth = (int) (width / 2);
            ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            mLayoutParams.setMargins(hallfOfwidth, hallfOfwidth, hallfOfwidth, hallfOfwidth);
            // Setting the params again requests a new layout, so the changed margins take effect.
            closeButton.setLayoutParams(layoutParams);
        }
        // On each frame, the current value from 0 to 1 is passed to the progress view's
        // updateProcess.
        progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTime = System.currentTimeMillis();
                Float value = (Float) animation.getAnimatedValue();
                getCloseProgressFrom(SplashAdView.this).updateProcess(value);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139284L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139285L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startTime = System.currentTimeMillis();
                // countdown finished: close the splash
                getCloseButtonFrom(SplashAdView.this).performClick();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139285L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139285L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139285L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The countdown lasts 3000 ms; it is only built here, and starts when the posted
        // adjustBackgroundImage runs.
        progressAnimator.setDuration(TimeUnit.SECONDS.toMillis(3L));
        super.setNativeDate(nativeAd);
        // The progress view receives the animator here, and showAdLayout then posts the task that
        // starts it.
        closeProgress.setAnimator(progressAnimator);
        showAdLayout();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139285L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
