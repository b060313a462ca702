/*
 * Wraps a Baidu NativeResponse as a NativeAdData so shared ad code can read its title, icon,
 * images, description, brand and logo, and can register views for clicks and impressions. Most
 * getters read straight from the wrapped response held in the inherited adData field, while the
 * button text and the image list are derived here. registerView hands the views to the SDK with a
 * listener that turns its exposure and click callbacks into postAdShown and postAdClicked.
 * bindView falls back to registerView, passing the call-to-action view as a one-item list, when
 * its reflective lookup finds no method. All methods except the constructor also time themselves.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdData<NativeResponse> {

    /**
     * The response goes to the superclass and is read back as adData; the accessors below
     * dereference it directly, and only registerView checks it for null first.
     */
    public BaiduNativeAd(NativeResponse adData, AdListener2 adListener) {
        super(adData, adListener);
    }

    /**
     * Returns the wrapped response typed as Object; the exposure listener inside registerView
     * calls it with BaiduNativeAd.this and casts the result back to NativeResponse.
     */
    public static Object unwrapResponse(BaiduNativeAd ad) {
        long start = System.currentTimeMillis();
        Object response = ad.adData;
        // prints the elapsed time if the call took unusually long
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String title = adData.getTitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String iconUrl = adData.getIconUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public void refresh() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up, by reflection, a method declared on NativeAdData that takes a ViewGroup and a
     * List; if none exists, the stack trace is printed and method stays null. Only in that case is
     * a warning logged and callToAction wrapped in a new one-element list and passed to
     * registerView, so the container and that single view get registered with the SDK.
     */
    @Override
    public void bindView(@NonNull ViewGroup adView, @NonNull View callToAction) {
        long start = System.currentTimeMillis();
        Method method = null;
        try {
            method = NativeAdData.class.getDeclaredMethod(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                ViewGroup.class,
                List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (method == null) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> ctaViews = new ArrayList<>();
            ctaViews.add(callToAction);
            registerView(adView, ctaViews);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Registers the container and the clickable views with the Baidu SDK. Nothing is registered if
     * the response is null or the list is null or empty, and then no impression or click callbacks
     * will follow.
     */
    @Override
    public void registerView(@NonNull ViewGroup adView, @NonNull List<View> ctaViews) {
        long start = System.currentTimeMillis();
        if (adData != null && ctaViews != null && ctaViews.size() > 0) {
            View targetView = adView;
            if (adView == null) {
                // no container given: use the first view, or its parent
                View view2Guess = ctaViews.get(0);
                if (view2Guess instanceof ViewGroup) {
                    targetView = (ViewGroup) view2Guess;
                } else if (view2Guess.getParent() != null) {
                    targetView = (ViewGroup) view2Guess.getParent();
                } else {
                    targetView = null;
                }
            }
            // The anonymous listener below can only capture effectively final locals, and
            // targetView is reassigned above, so a final copy is taken.
            final View targetRealView = targetView;
            // The same ctaViews list is passed for both list arguments.
            adData.registerViewForInteraction(targetView, ctaViews, ctaViews,
                new NativeResponse.AdInteractionListener() {
                    // On exposure, records an impression on the same view that was registered,
                    // reaching the response through unwrapResponse, and then notifies listeners
                    // through postAdShown.
                    @Override
                    public void onADExposed() {
                        long start = System.currentTimeMillis();
                        AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ((NativeResponse) unwrapResponse(BaiduNativeAd.this)).recordImpression(targetRealView);
                        postAdShown();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717729139374L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Exposure failure, status changes and union clicks are only timed and produce
                    // no callback to the ad listener.
                    @Override
                    public void onADExposureFailed(int i) {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717729139374L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onADStatusChanged() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717729139374L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A click logs a warning and forwards to postAdClicked, the only route from
                    // this listener to the click callback.
                    @Override
                    public void onAdClick() {
                        long start = System.currentTimeMillis();
                        AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        postAdClicked();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717729139374L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long start = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717729139374L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read from the response on every call, with no caching; getButtonText relies on it to choose
     * its text.
     */
    @Override
    public boolean isDownloadAd() {
        long start = System.currentTimeMillis();
        // action type 2 marks a download ad
        boolean downloadAd = adData.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return downloadAd;
    }

    /**
     * Builds the label from StringDecoder alone, without consulting the response.
     */
    @Override
    public String getLabel() {
        long start = System.currentTimeMillis();
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * The logo is a resource bundled with this module and is the same for every ad, unlike the
     * per-ad URL from getBaiduLogoUrl.
     */
    @Override
    public int getLogoResId() {
        long start = System.currentTimeMillis();
        int logoResId = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoResId;
    }

    /**
     * Fills the inherited tags list once and returns that same list on later calls, so later
     * changes in the response are not seen. The main image wins: if getImageUrl is non-empty the
     * list holds only it, even when multiple pictures exist; otherwise it holds all multi-picture
     * URLs; with neither, an empty list is cached and returned. Example: a main image plus three
     * extra pictures gives a one-element list.
     */
    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        if (tags == null) {
            tags = new ArrayList<>();

            // 如果有主图，将其放入图片URL列表
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                tags.add(adData.getImageUrl());
            }

            // 如果有多张图片，将其放入图片URL列表
            else if (adData.getMultiPicUrls() != null &&
                     adData.getMultiPicUrls().size() > 0) {
                tags.addAll(adData.getMultiPicUrls());
            }
        }
        List<String> imageUrls = tags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String description = adData.getDesc();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getBrandName() {
        long start = System.currentTimeMillis();
        String brandName = adData.getBrandName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    /**
     * Returns null, so this wrapper supplies no media view.
     */
    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Chooses between the download and the detail string resource by isDownloadAd, then resolves
     * it through the resources of the context from AppCore.
     */
    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        int textResId = isDownloadAd() ? R.string.baidu_ad_btn_ad_download :
            R.string.baidu_ad_btn_ad_detail;
        String buttonText = AppCore.getContext()
            .getResources()
            .getString(textResId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public String getBaiduLogoUrl() {
        long start = System.currentTimeMillis();
        String baiduLogoUrl = adData.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }


}
