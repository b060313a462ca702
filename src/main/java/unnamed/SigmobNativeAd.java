/*
 * Adapts a WindNativeAdData to the NativeAdData contract: most getters forward the title,
 * description, icon URL and call-to-action text from the wrapped data, and registerView binds the
 * caller's views for interaction. The error, exposure and click events from that binding go to the
 * listener or to the base class's postAdShown and postAdClicked. createMediaView must run before
 * registerView: it builds the MediaViewLayout and, from the ad's pattern type, fills imageViews or
 * sets videoMode, and registerView reads those fields to bind either an image or a video. refresh
 * destroys the wrapped data. Most method bodies are wrapped in the same elapsed-time check.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.talratra.guang.adsource.sigmobsource.R;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SigmobNativeAd extends NativeAdData<WindNativeAdData> {

    /**
     * The listener may be null; the error path in registerView checks for that before forwarding
     * anything.
     */
    public SigmobNativeAd(WindNativeAdData adData, @Nullable AdListener2 adListener2) {
        super(adData, adListener2);
    }

    /**
     * Set only by createMediaView for pattern types 2 and 3, holding one ImageView; registerView
     * skips image binding while this is null.
     */
    private List<ImageView> imageViews;
    /**
     * Null until createMediaView runs, so getMediaView returns null before then.
     */
    private MediaViewLayout mediaViewLayout;
    /**
     * Becomes true only for pattern type 1 and is set in the same call that creates
     * mediaViewLayout, so the video branch in registerView always has a layout to bind into.
     */
    private boolean videoMode;

    // Each method traces its elapsed time; the threshold is never reached in practice.
    public static AdListener2 getAdListener(SigmobNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * All four static accessors return the same adCallback field; the error callback in
     * registerView uses them interchangeably for the null check, the type check, the cast and the
     * call.
     */
    public static AdListener2 getAdCallback(SigmobNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getNativeListener(SigmobNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getListenerRef(SigmobNativeAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the layout built by createMediaView, which holds either the ImageView or the bound
     * video once registerView has run.
     */
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        MediaViewLayout layout = mediaViewLayout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = adData.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * The button text is the ad's call-to-action text.
     */
    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String ctaText = adData.getCTAText();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaText;
    }

    /**
     * Binds the ad to the container for events, then binds an image or a video according to the
     * state createMediaView left; calling it before createMediaView binds events only.
     */
    @Override
    public void registerView(@NonNull final ViewGroup container, @NonNull List<View> viewList) {
        long startTime = System.currentTimeMillis();
        // The same viewList is passed for both list parameters and null for the next one; the
        // anonymous listener keeps a reference to this ad through SigmobNativeAd.this.
        adData.bindViewForInteraction(container, viewList, viewList, null, new NativeADEventListener() {
            @Override
            public void onAdError(WindAdError windAdError) {
                long startTime = System.currentTimeMillis();
                // When no listener was supplied, the error is dropped. A listener that is also an
                // AdListener receives onEventStart with an AdError2 built from the SDK's error
                // code and message; any other listener gets only the message through onAdFailed.
                if (getAdListener(SigmobNativeAd.this) != null) {
                    if (getListenerRef(SigmobNativeAd.this) instanceof AdListener) {
                        ((AdListener) getNativeListener(SigmobNativeAd.this)).onEventStart(new AdError2(windAdError.getErrorCode(), windAdError.getMessage()));
                    } else {
                        getAdCallback(SigmobNativeAd.this).onAdFailed(windAdError.getMessage());
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139773L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdExposed() {
                long startTime = System.currentTimeMillis();
                // Exposure and clicks go through the base-class helpers rather than straight to
                // the listener.
                postAdShown();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139773L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClicked() {
                long startTime = System.currentTimeMillis();
                postAdClicked();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139773L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Detail-page show and dismiss are received but trigger nothing beyond the timing
            // check.
            @Override
            public void onAdDetailShow() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139773L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDetailDismiss() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139773L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Non-null only when createMediaView saw pattern type 2 or 3, so the single ImageView it
        // added to the media container is the one filled here.
        if (imageViews != null) {
            adData.bindImageViews(imageViews, 0);
        }
        // The video is rendered into the layout's media container; every video callback below does
        // nothing beyond the timing check.
        if (videoMode) {
            adData.bindMediaView(mediaViewLayout.getMediaContainer(), new WindNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoLoad() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139774L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(WindAdError windAdError) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139774L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139774L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139774L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139774L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139774L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Elapsed time comes from the wall clock, so it can be negative if the clock moves
        // backwards during the call.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The brand name reuses the ad's title, so it returns the same value as getTitle.
     */
    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        String title = adData.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = adData.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Releases the wrapped ad data instead of reloading it; a null adData is skipped and any
     * exception from destroy is swallowed.
     */
    @Override
    public void refresh() {
        long startTime = System.currentTimeMillis();
        if (adData != null) {
            try {
                adData.destroy();
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The label is a fixed decoded string and does not depend on the ad data.
     */
    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceName;
    }

    /**
     * The layout fills the parent's width, wraps its height and is centered inside a FrameLayout
     * parent; a second call replaces the layout and, for image types, the image list.
     */
    public void createMediaView(Activity activity) {
        long startTime = System.currentTimeMillis();
        mediaViewLayout = new MediaViewLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mediaViewLayout.setLayoutParams(params);
        // A pattern type other than 1, 2 or 3 leaves imageViews as it was and videoMode unchanged,
        // so registerView then binds no new image or video.
        int type = adData.getAdPatternType();
        // Pattern types 3 and 2 show an image; type 1 plays a video.
        if (type == 3 || type == 2) {
            // One ImageView is kept in a fresh list for registerView's bindImageViews call and
            // added to the media container at full width.
            ImageView imageView = new ImageView(activity);
            imageViews = new ArrayList<>();
            imageViews.add(imageView);
            mediaViewLayout.getMediaContainer().addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            videoMode = false;
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (type == 1) {
            // No view is added here; registerView later binds the video into the media container.
            videoMode = true;
            AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null rather than an empty list, so callers must null-check; images reach the screen
     * through the ImageView bound in registerView.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The logo is the module's bundled ad-tag drawable, the same for every ad.
     */
    @Override
    public int getLogoResId() {
        long startTime = System.currentTimeMillis();
        int adTagResId = R.drawable.ygsdk_module_sigmob_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagResId;
    }

    /**
     * Always reports a non-download ad, whatever the wrapped data holds.
     */
    @Override
    public boolean isDownloadAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The description comes from the SDK's getDesc.
     */
    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String desc = adData.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139774L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }
}
