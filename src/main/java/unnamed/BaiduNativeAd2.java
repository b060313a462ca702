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
    public String getSourceName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public List<String> getImageUrls() {
        if (imageUrls == null){
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(response.getImageUrl())) {
                imageUrls.add(response.getImageUrl());
            }else if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(response.getMultiPicUrls());
            }
        }
        return imageUrls;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public View getView() {
        if (context == null) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(response);
            nativeView.render();
        }
        return nativeView;
    }

    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    @Override
    public String getDescription() {
        return response.getDesc();
    }

    @Override
    public String getTitle() {
        return response.getTitle();
    }

    @Override
    public String getBrandName() {
        return response.getBrandName();
    }

    @Override
    public String getButtonText() {
        return AppCore.getApplication().getResources().getString(isDownloadAd() ?
                R.string.baidu_ad_btn_ad_download
                : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public boolean isDownloadAd() {
        return response.getAdActionType() == 2;
    }

    @Override
    public String getBaiduLogoUrl() {
        return response.getBaiduLogoUrl();
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void registerClickViews(@NonNull ViewGroup adView, @NonNull List<View> clickViewList) {
        if (response != null && clickViewList !=null && clickViewList.size() >0) {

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
            final View impressionView = currAdView;
            response.registerViewForInteraction(currAdView, clickViewList, clickViewList, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdClick() {
                    AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyClick();
                }

                @Override
                public void onAdUnionClick() {

                }

                @Override
                public void onADExposed() {
                    AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    response.recordImpression(impressionView);
                    notifyExposed();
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

    public static Object getResponse(BaiduNativeAd2 baiduNativeAd2) {
        return baiduNativeAd2.response;
    }

    @Override
    public int getLogoResId() {
        return R.mipmap.ygsdk_baidu_ad_logo;
    }

    @Override
    public void registerSingleView(@NonNull ViewGroup adView, @NonNull View clickSubView) {
        boolean hasMethod = false;

        try {
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasMethod) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final List<View> clickViewList = new ArrayList<>();
            clickViewList.add(clickSubView);
            this.registerClickViews(adView, clickViewList);
        }
    }
}
