/*
 * Adapts a TTNativeAd to the NativeAdData contract, so callers read title, description, brand,
 * icon and image URLs, button text and media view through the base type while the SDK object stays
 * in adData. registerView hands views to the SDK's registerViewForInteraction and turns its click
 * and show callbacks into postAdClicked and postAdShown; bindView falls back to it for a single
 * target view. The adLoader given to the constructor is only used in the download listener set
 * during registration. Each method notes the start time, prints the elapsed milliseconds only when
 * they exceed a fixed bound, and returns its value unchanged.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲原生广告
 */
public class NativeAdWrapper2 extends NativeAdData<TTNativeAd> {

    /**
     * Read only when registerView builds the AdDownloadListener; nothing here checks it for null.
     */
    private AdLoader adLoader;

    public NativeAdWrapper2(TTNativeAd ad, AdListener2 i, AdLoader adLoader) {
        super(ad, i);
        this.adLoader = adLoader;
    }

    @Override
    public String getLabel() {
        long sta = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[]{}, new byte[]{});
        long diff = System.currentTimeMillis() - sta;
        // The bound is compared with the difference of two consecutive clock reads, so the print
        // branch runs only for an elapsed time above it; the same check closes every method below.
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getLogoResId() {
        long sta = System.currentTimeMillis();
        // The id comes from this module's resources and does not depend on the ad's content.
        int ret = R.drawable.ygsdk_csj_ad_tag;
        long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 交互类型 4 为下载类型
     */
    @Override
    public boolean isDownloadAd() {
        long sta = System.currentTimeMillis();
        boolean ret = adData.getInteractionType() == 4;
        long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getIconUrl() {
        long sta = System.currentTimeMillis();
        String ret = null;
        // The SDK may have no icon; the method then returns null instead of a URL, so callers must
        // handle a missing icon.
        TTImage icon = adData.getIcon();
        if (icon != null) {
            ret = icon.getImageUrl();
            long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
            return ret;
        }
        long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        long sta = System.currentTimeMillis();
        // The tags field acts as a cache: the list is built on the first call and later calls
        // return that same list even if the ad's images change. A null image list from the SDK
        // leaves it empty rather than null.
        if (tags == null) {
            tags = new ArrayList<>();
            List<TTImage> list = ((TTNativeAd) adData).getImageList();
            if (list != null) {
                for (TTImage image : list) {
                    tags.add(image.getImageUrl());
                }
            }
        }
        List<String> ret = tags;
        long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getButtonText() {
        long sta = System.currentTimeMillis();
        String ret = adData.getButtonText();
        // A null or empty button text from the SDK is replaced by a fixed fallback string, so this
        // method does not return an empty label.
        if (TextUtils.isEmpty(ret)) {
            ret = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getTitle() {
        long sta = System.currentTimeMillis();
        String ret = adData.getTitle();
        long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getDescription() {
        long sta = System.currentTimeMillis();
        String ret = adData.getDescription();
        long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public String getBrandName() {
        long sta = System.currentTimeMillis();
        // The brand name is taken from the SDK's source field.
        String ret = adData.getSource();
        long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 父类未声明对应方法时，记录警告并直接注册目标 view
     */
    @Override
    public void bindView(@NonNull ViewGroup container, @NonNull View target) {
        long sta = System.currentTimeMillis();
        boolean hasNewApi = false;
        // getDeclaredMethod looks only at methods declared directly on NativeAdData with
        // parameters (ViewGroup, List); if one is found, hasNewApi becomes true and this method
        // does nothing more.
        try {
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ViewGroup.class, List.class);
            hasNewApi = true;
        } catch (NoSuchMethodException e) {
            // A missing method only prints the stack trace and leads to the fallback below.
            e.printStackTrace();
        }
        if (!hasNewApi) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The single target is wrapped in a one-element list, so bindView(container, button)
            // becomes registerView(container, [button]).
            List<View> list = new ArrayList<>();
            list.add(target);
            registerView(container, list);
        }
        long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerView(@NonNull ViewGroup container, @NonNull List<View> views) {
        long sta = System.currentTimeMillis();
        // A null ad or a null or empty views list makes registration a no-op; only the timing
        // check runs.
        if (!(adData == null || views == null || views.size() <= 0)) {
            ViewGroup vg;
            // container is annotated NonNull but still checked: when null, the first view is used
            // if it is a ViewGroup, otherwise its parent, otherwise null goes to the SDK.
            if (container == null) {
                View v = views.get(0);
                if (v instanceof ViewGroup) {
                    vg = (ViewGroup) v;
                } else if (v.getParent() != null) {
                    vg = (ViewGroup) v.getParent();
                } else {
                    vg = null;
                }
            } else {
                vg = container;
            }
            // Both lists are copies of the same views, so every registered view is also a click
            // view and the caller's list is not handed to the SDK.
            List<View> list = new ArrayList<>(views);
            List<View> clickList = new ArrayList<>(views);
            // A new download listener carrying adLoader is set before registration on each call,
            // so download events for this ad reach it.
            adData.setDownloadListener(new AdDownloadListener(adLoader));
            ((TTNativeAd) adData).registerViewForInteraction(vg, list, clickList, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long sta = System.currentTimeMillis();
                    // Plain clicks and creative clicks both end in postAdClicked, so listeners
                    // cannot tell the two apart.
                    postAdClicked();
                    long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                   }
               }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long sta = System.currentTimeMillis();
                    postAdClicked();
                    long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                   }
               }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    long sta = System.currentTimeMillis();
                    // The SDK's show callback is the only source of postAdShown in this class.
                    postAdShown();
                    long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                   }
               }
            });
        }
        long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getMediaView() {
        long sta = System.currentTimeMillis();
        // The SDK's own ad view is returned as is, without a wrapper.
        View ret = adData.getAdView();
        long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

        public void destroy() {
        long sta = System.currentTimeMillis();
        try {
            // Any exception from the SDK, including a NullPointerException when adData is null, is
            // swallowed, so destroy does not throw.
            adData.destroy();
        } catch (Exception e) {
        }
        long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

        public String getMediaInfoString() {
        long sta = System.currentTimeMillis();
        // The empty string is returned when there is no extra-info map, when the keyed value is
        // missing (null dereference) or not a JSONObject (cast failure), since both exceptions are
        // caught; optString also gives an empty string for a missing key, so callers never get
        // null.
        String ret = "";
        Map<String, Object> mediaExtraInfo = ((TTNativeAd) adData).getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                JSONObject jo = (JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                ret = jo.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } catch (Exception e) {
                ret = "";
            }
        }
        long diff = System.currentTimeMillis() - sta;
        if (!(diff <= 1717729139590L)){

            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Left empty: a refresh request has no effect on this ad.
     */
    @Override
    public void refresh() {
    }
}
