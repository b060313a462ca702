/*
 * Adapts one unified native ad's data to NativeAdData. Text, icon, image material, button text and
 * the app-ad flag come from that data. The label, brand and placement id come from the
 * constructor. registerView connects the ad's exposure, click and error events to the inherited
 * post methods, then binds the ad to the given container and click views.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通自渲染广告数据：素材取自 {@link NativeUnifiedADData}，视图须放在 {@link NativeAdContainer} 中注册，曝光与点击回调给监听
 */
public class NativeAdItem extends NativeAdData<NativeUnifiedADData> {
    private final VideoOption videoOption;
    private final String sourceName;
    private final String sourceType;
    private final String posId;

    public NativeAdItem(NativeUnifiedADData data, VideoOption videoOption, String sourceName, String sourceType,
                        String posId, AdListener2 listener) {
        super(data, listener);
        this.videoOption = videoOption;
        this.sourceName = sourceName;
        this.sourceType = sourceType;
        this.posId = posId;
    }

    /**
     * Same as the full constructor with no VideoOption, so getVideoOption returns null.
     */
    public NativeAdItem(NativeUnifiedADData data, String sourceName, String sourceType, String posId, AdListener2 listener) {
        this(data, null, sourceName, sourceType, posId, listener);
    }

    @Override
    public String getLabel() {
        // getLabel reports the source name and getBrandName the source type, both exactly as given
        // at construction.
        return sourceName;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built on the first call and reused afterwards, so later changes to the data are not
        // reflected. The image list wins over the single image URL, and with neither the list
        // stays empty.
        if (tags == null) {
            tags = new ArrayList<>();
            if (adData.getImgList() != null && !adData.getImgList().isEmpty()) {
                tags.addAll(adData.getImgList());
            } else if (!TextUtils.isEmpty(adData.getImgUrl())) {
                tags.add(adData.getImgUrl());
            }
        }
        return tags;
    }

    @Override
    public View getMediaView() {
        // No media view is supplied, and getLogoResId likewise returns 0.
        return null;
    }

    @Override
    public String getButtonText() {
        return adData.getButtonText();
    }

    @Override
    public boolean isDownloadAd() {
        return adData.isAppAd();
    }

    @Override
    public void refresh() {
        // refresh only resumes the underlying ad data.
        adData.resume();
    }

    @Override
    public String getBrandName() {
        return sourceType;
    }

    @Override
    public int getLogoResId() {
        return 0;
    }

    @Override
    public String getPlacementId() {
        return posId;
    }

    public VideoOption getVideoOption() {
        return videoOption;
    }

    @Override
    public void registerView(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        // Set before bindAdToView, so events raised once the view is bound reach this listener.
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                postAdShown();
            }

            @Override
            public void onADClicked() {
                postAdClicked();
            }

            @Override
            public void onADError(AdError error) {
                // Converted to AdError2 with the same code and message before posting.
                postEvent(new AdError2(error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADStatusChanged() {
            }
        });
        // A container that is not a NativeAdContainer is passed to bindAdToView as null.
        NativeAdContainer adContainer = container instanceof NativeAdContainer ? (NativeAdContainer) container : null;
        adData.bindAdToView(container.getContext(), adContainer, null, clickViews);
    }
}
