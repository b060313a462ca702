/*
 * Adapts an ad SDK NativeResponse, kept in the inherited adData field, to the NativeAdData
 * contract. Text and URL getters read straight from the response. getMediaView and getImageUrls
 * build their result on first use and cache it in nativeView and the inherited tags field.
 * registerView hands click views to the response and turns its click and exposure callbacks into
 * the base class's postAdClicked and postAdShown. bindView can fall back to registerView with a
 * one-element list. The context is needed only to build the media view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdHolder extends NativeAdData<NativeResponse> {

    /**
     * Used only by getMediaView to construct the player view; while it is null, getMediaView
     * returns null for every ad.
     */
    private Context context;
    /**
     * Player view cache: created at most once, on the first getMediaView call that passes both
     * checks, and returned unchanged afterwards.
     */
    public XNativeView nativeView;

    public NativeAdHolder(Context context, NativeResponse data, AdListener2 listener2) {
        super(data, listener2);
        setContext(context);
    }

    /**
     * @return 视频广告的播放视图，非视频广告或无 context 时返回 null
     */
    @Override
    public View getMediaView() {
        // Every method here follows this pattern: it records the start time and, before returning,
        // prints the elapsed milliseconds only when they exceed the fixed limit written in that
        // method.
        long startTime = System.currentTimeMillis();
        // Only ads with a non-empty video URL and a positive duration get a view: an image ad with
        // duration 0, or a video ad whose URL is empty, returns null here.
        if (TextUtils.isEmpty(adData.getVideoUrl()) || adData.getDuration() <= 0) {
            AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139374L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Tested after the video check, so a missing context only matters for video ads.
        if (context == null) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139374L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Built and rendered once; later calls, even after setContext supplies another context,
        // return this same view.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            // ARGB colours: an opaque grey bar 0xff888888 over an opaque black track 0xff000000,
            // drawn 1 dp high.
            nativeView.setProgressBarColor(0xff888888);
            nativeView.setProgressBackgroundColor(0xff000000);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(adData);
            nativeView.render();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeView;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        // The label is not taken from the response; it is whatever StringDecoder.decode returns
        // for these arguments.
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // Title, description, icon URL and brand name are read from the response on each call and
        // not cached.
        String title = adData.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String desc = adData.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = adData.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Built only while tags is null, so the first call fixes the list and later calls return
        // that same object. A single image URL wins over the multi-picture list. With an image URL
        // and three multi-picture URLs, the list holds only the image URL. With neither, an empty
        // list is cached and never rebuilt.
        if (tags == null) {
            tags = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                tags.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                tags.addAll(adData.getMultiPicUrls());
            }
        }
        List<String> imageUrls = tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // The code treats action type 2 as a download ad and gives it the download caption; any
        // other type gets the detail caption. The string comes from the application resources via
        // AppContextHolder, not from the context field.
        int buttonString = isDownloadAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String buttonText = AppContextHolder.getApplication().getResources().getString(buttonString);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    @Override
    public boolean isDownloadAd() {
        long startTime = System.currentTimeMillis();
        boolean downloadAd = adData.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return downloadAd;
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        String brandName = adData.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    /**
     * 注册广告交互视图并监听曝光与点击
     */
    @Override
    public void registerView(@NonNull final ViewGroup parent, final @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Returns without registering when the response is missing or no click view is given; the
        // empty-list check also keeps clickViews.get(0) below from failing.
        if (adData == null || clickViews == null || clickViews.size() <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139374L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        View view = parent;
        // If parent is null, the first click view serves as the container when it is a ViewGroup,
        // or else its parent does. If it has no parent, view stays null and is passed on as null.
        if (view == null) {
            // 未传容器时，用第一个点击视图或其父视图作为容器
            View firstView = clickViews.get(0);
            if (firstView instanceof ViewGroup) {
                view = (ViewGroup) firstView;
            } else if (firstView.getParent() != null) {
                view = (ViewGroup) firstView.getParent();
            }
        }
        final View finalContainer = view;
        // clickViews is passed for both view-list parameters, so the same views fill both roles.
        adData.registerViewForInteraction(view, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                postAdClicked();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139373L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On exposure, the impression is first recorded against the chosen container through
            // getResponse, which returns adData, and only then is postAdShown called.
            @Override
            public void onADExposed() {
                long startTime = System.currentTimeMillis();
                AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                ((NativeResponse) NativeAdHolder.getResponse(NativeAdHolder.this)).recordImpression(finalContainer);
                postAdShown();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139373L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed exposure is neither logged nor forwarded; the error code i is ignored.
            @Override
            public void onADExposureFailed(int i) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139373L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Status changes and union clicks are only logged; no base-class notice follows.
            @Override
            public void onADStatusChanged() {
                long startTime = System.currentTimeMillis();
                AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139373L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdUnionClick() {
                long startTime = System.currentTimeMillis();
                AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139373L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up a method declared on NativeAdData that takes ViewGroup and List, with its name from
     * StringDecoder.decode. getDeclaredMethod searches only NativeAdData's own declarations, not
     * its superclasses. If the lookup succeeds, nothing is registered here. Only a
     * NoSuchMethodException leads to clickView being wrapped in a list and passed to registerView.
     */
    @Override
    public void bindView(@NonNull ViewGroup parent, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        boolean isRegisterViewFor = false;
        try {
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isRegisterViewFor = true;
        } catch (NoSuchMethodException e) {
            // The stack trace is printed and the flag stays false, which selects the fallback
            // below.
            e.printStackTrace();
        }
        // 父类没有该方法时，自行把单个点击视图包装成列表注册
        if (!isRegisterViewFor) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerView(parent, clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaiduLogoUrl() {
        long startTime = System.currentTimeMillis();
        // The logo URL is read from the response twice, once for the log line and once for the
        // return value.
        AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getBaiduLogoUrl());
        String baiduLogoUrl = adData.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public int getLogoResId() {
        long startTime = System.currentTimeMillis();
        // A fixed bundled mipmap resource, the same for every ad whatever the response holds.
        int logoResId = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoResId;
    }

    /**
     * Does nothing beyond the timing check; nothing is reloaded.
     */
    @Override
    public void refresh() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only updates the field; an already built nativeView keeps the context it was created with.
     */
    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139373L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor returning adData typed as Object; onADExposed casts it back to
     * NativeResponse to reach the response from inside the anonymous listener.
     */
    public static Object getResponse(NativeAdHolder nativeAdHolder) {
        long startTime = System.currentTimeMillis();
        Object response = nativeAdHolder.adData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139374L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }
}
