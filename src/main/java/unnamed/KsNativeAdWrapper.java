/*
 * Adapts a Kuaishou native ad to the NativeAdData contract. The getters read the SDK object's app
 * name, description, icon, images, action text, source and video view. registerView hands click
 * views to the SDK and turns its click and show callbacks into postAdClicked and postAdShown.
 * bindView is a single-view entry point that falls back to registerView when a reflective method
 * lookup fails. Each method except the constructor wraps its work in the same timing block: it
 * reads System.currentTimeMillis before and after, and prints the elapsed milliseconds only when
 * they exceed a fixed constant.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdWrapper extends NativeAdData<KsNativeAd> {
    public KsNativeAdWrapper(KsNativeAd ad, final AdListener2 listener) {
        super(ad, listener);
    }

    @Override
    public String getTitle() {
        long nstime = System.currentTimeMillis();
        String ret = adData.getAppName();
        // Elapsed time is a wall-clock millisecond difference. The print runs only when it is
        // greater than the constant; otherwise the method just returns the SDK value.
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public String getDescription() {
        long nstime = System.currentTimeMillis();
        String ret = adData.getAdDescription();
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public String getIconUrl() {
        long nstime = System.currentTimeMillis();
        String ret = adData.getAppIconUrl();
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public List<String> getImageUrls() {
        long nstime = System.currentTimeMillis();
        // Image URLs are built once and kept in the inherited tags field, so later calls return
        // the same list without asking the SDK again. A null image list from the SDK leaves the
        // list empty rather than null.
        if (tags == null) {
            tags = new ArrayList<>();
            List<KsImage> images = adData.getImageList();
            if (images != null) {
                for (KsImage image : images) {
                    tags.add(image.getImageUrl());
                }
            }
        }
        List<String> ret = tags;
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public String getButtonText() {
        long nstime = System.currentTimeMillis();
        String result = adData.getActionDescription();
        // A null or empty action text from the SDK is replaced by a fixed decoded default.
        if (TextUtils.isEmpty(result)) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean isDownloadAd() {
        long nstime = System.currentTimeMillis();
        // True only when the SDK's interaction type equals 1; every other type counts as not a
        // download ad.
        boolean ret = (adData.getInteractionType() == 1);
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public String getLabel() {
        long nstime = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public int getLogoResId() {
        long nstime = System.currentTimeMillis();
        // The logo is a fixed drawable from this ad-source module, not a value taken from the SDK
        // object.
        int ret = R.drawable.ygsdk_kuaishou_ad_tag;
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public View getMediaView() {
        long nstime = System.currentTimeMillis();
        // A fresh play config with sound disabled is built on each call. It is passed with the
        // application context, so every video view is requested with sound off.
        KSAdVideoPlayConfigImpl configImpl = new KSAdVideoPlayConfigImpl();
        configImpl.setVideoSoundEnable(false);
        View ret = adData.getVideoView(AppCore.getApplication(), configImpl);
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public void refresh() {
        // There is nothing to refresh here; only the timing block runs.
        long nstime = System.currentTimeMillis();
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getBrandName() {
        long nstime = System.currentTimeMillis();
        String ret = adData.getAdSource();
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public KsNativeAd getAd() {
        long nstime = System.currentTimeMillis();
        KsNativeAd ret = adData;
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    @Override
    public void registerView(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long nstime = System.currentTimeMillis();
        // Registration is skipped entirely when there is no ad or no click view, so the SDK never
        // receives an empty click list.
        if (adData != null && clickViews != null && clickViews.size() > 0) {
            // A null container is handled despite the annotation. The first click view is used if
            // it is itself a ViewGroup, else its parent; with neither, the SDK receives null.
            if (container == null) {
                View v = clickViews.get(0);
                if (v instanceof ViewGroup) {
                    container = (ViewGroup) v;
                } else if (v.getParent() != null) {
                    container = (ViewGroup) v.getParent();
                } else {
                    container = null;
                }
            }
            // The SDK reports interaction through this listener. Only click and show events are
            // forwarded, to the base class's postAdClicked and postAdShown.
            adData.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ad) {
                    long nstime = System.currentTimeMillis();
                    postAdClicked();
                    long time = System.currentTimeMillis() - nstime;
                    if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdShow(KsNativeAd ad) {
                    long nstime = System.currentTimeMillis();
                    postAdShown();
                    long time = System.currentTimeMillis() - nstime;
                    if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Download tip dialog events are received but not acted on.
                @Override
                public void onDownloadTipsDialogShow() {
                    long nstime = System.currentTimeMillis();
                    long time = System.currentTimeMillis() - nstime;
                    if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long nstime = System.currentTimeMillis();
                    long time = System.currentTimeMillis() - nstime;
                    if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
                    long nstime = System.currentTimeMillis();
                    long time = System.currentTimeMillis() - nstime;
                    if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The click listener is not used and false is returned.
                    return false;
                }
            });
        }
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void bindView(@NonNull ViewGroup container, @NonNull View clickView) {
        long nstime = System.currentTimeMillis();
        // bindView registers the view itself only when the reflective lookup fails. If
        // NativeAdData declares the decoded method taking a ViewGroup and a List, nothing is
        // registered here.
        boolean hasSuchMethod = false;
        try {
            // getDeclaredMethod searches only methods declared directly on NativeAdData, not
            // inherited ones. A miss throws NoSuchMethodException, whose stack trace is printed,
            // and the flag stays false.
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasSuchMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // As a fallback, the code logs a warning and wraps the single click view in a list.
        // registerView then applies its usual checks and container fallback.
        if (!hasSuchMethod) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerView(container, clickViews);
        }
        long time = System.currentTimeMillis() - nstime;
        if(time > 1717729139737L) System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
