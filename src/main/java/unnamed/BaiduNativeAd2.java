/*
 * Adapts a Baidu NativeResponse to NativeAdData, reading title, description, icon, images and
 * action type from the wrapped response. The media view is built lazily from the stored context
 * and cached. registerView attaches the SDK interaction listener and turns its click and exposure
 * callbacks into postAdClicked and postAdShown. bindView is a single-view entry that reaches
 * registerView only when a reflective method lookup fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAdData<NativeResponse> {
    private Context context;
    private XNativeView nativeView;
    public BaiduNativeAd2(Context context, NativeResponse nativeResponse, AdListener2 listener){
        super(nativeResponse, listener);
        this.setContext(context);
    }

    @Override
    public String getLabel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public List<String> getImageUrls() {
        // The list is built on the first call and cached in tags. A main image URL wins, and the
        // multi-picture list is used only when no main image is set. Later calls return the cached
        // list.
        if (tags == null){
            tags = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                tags.add(adData.getImageUrl());
            }else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                tags.addAll(adData.getMultiPicUrls());
            }
        }
        return tags;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View getMediaView() {
        // Without a context no XNativeView can be built, so null is returned after a warning.
        if (context == null) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // Built, bound and rendered once; later calls return the cached view and skip these steps.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(adData);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getBrandName() {
        return adData.getBrandName();
    }

    @Override
    public String getButtonText() {
        return AppCore.getApplication().getResources().getString(isDownloadAd() ?
                R.string.baidu_ad_btn_ad_download
                : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public boolean isDownloadAd() {
        // getButtonText uses this to choose between the download and detail labels.
        return adData.getAdActionType() == 2;
    }

    @Override
    public String getBaiduLogoUrl() {
        return adData.getBaiduLogoUrl();
    }

    @Override
    public void refresh() {
    }

    @Override
    public void registerView(@NonNull ViewGroup adView, @NonNull List<View> clickViewList) {
        // Nothing is registered when there is no response or no click view, since the fallback
        // below reads the first click view.
        if (adData != null && clickViewList !=null && clickViewList.size() >0) {

            ViewGroup currAdView = adView;
            if(currAdView == null){
                // Fall back to the first click view, or its parent, as the ad container
                View adSubView = clickViewList.get(0);
                if(adSubView instanceof ViewGroup){
                    currAdView = (ViewGroup)adSubView;
                }else if(adSubView.getParent() != null){
                    currAdView = (ViewGroup)adSubView.getParent();
                }
            }
            // Captured as final so the anonymous listener can pass the chosen container to
            // recordImpression.
            final View impressionView = currAdView;
            // The click list is passed for both list parameters.
            adData.registerViewForInteraction(currAdView, clickViewList, clickViewList, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    postAdClicked();
                }

                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onADExposed() {
                    AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the container before the shown event is
                    // posted.
                    adData.recordImpression(impressionView);
                    postAdShown();
                }

                @Override
                public void onADStatusChanged() {

                }

                @Override
                public void onADExposureFailed(int i) {

                }

            });
        }

    }

    /**
     * Static accessor that hands the wrapped response to code outside the instance.
     */
    public static Object getResponse(BaiduNativeAd2 baiduNativeAd2) {
        return baiduNativeAd2.adData;
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void bindView(@NonNull ViewGroup adView, @NonNull View clickSubView) {
        boolean hasMethod = false;

        try {
            // Looks up by reflection a method declared on NativeAdData itself that takes a
            // ViewGroup and a List; a NoSuchMethodException leaves hasMethod false.
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when the lookup failed is the single click view wrapped in a list and passed to
        // registerView; otherwise bindView does nothing.
        if (!hasMethod) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final List<View> clickViewList = new ArrayList<>();
            clickViewList.add(clickSubView);
            this.registerView(adView, clickViewList);
        }
    }
}
