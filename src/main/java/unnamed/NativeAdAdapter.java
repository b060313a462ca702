/*
 * Adapts a NativeAd, which the superclass holds as adData, to the NativeAdData API. The getters
 * read the title, description, icon, images, source, style and extra info from the ad, and fill
 * gaps with fallbacks. registerView gives the click views to the ad together with a listener. That
 * listener turns the ad's callbacks into the superclass's postAdClicked, postAdShown and postEvent
 * calls, AdEventDispatcher events, and calls on the stored AdListener2. bindView calls
 * registerView with a one-view list only when a reflective method lookup on NativeAdData fails,
 * and callbacks can only arrive after registerView has attached the listener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NativeAdAdapter extends NativeAdData<NativeAd> {
    /**
     * May be null. It is read only when a download-type ad is clicked, to fetch the session record
     * for the pending-app entry.
     */
    private final AdLoader adLoader;

    /**
     * The ad and callback go to the superclass, which exposes them here as adData and adCallback.
     */
    public NativeAdAdapter(NativeAd ad, AdListener2 adCallback, AdLoader adLoader) {
        super(ad, adCallback);
        this.adLoader = adLoader;
    }

    /**
     * This getter and the five below it all return the same field, adapter.adCallback. So a null
     * check through one getter followed by a call through another acts on the same listener.
     */
    public static AdListener2 getVideoListener(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return listener;
    }

    public static AdListener2 getSkipVideoListener(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return listener;
    }

    public static AdListener2 getAdCloseListener(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return listener;
    }

    public static AdListener2 getSkipListener(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return listener;
    }

    public static AdListener2 getCloseListener(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return listener;
    }

    public static AdListener2 getVideoCompleteListener(NativeAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return listener;
    }

    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // The ad object supplies the view itself; nothing is built or cached here.
        View adView = adData.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return adView;
    }

    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();
        // The brand name is the ad's source value, passed through unchanged.
        String brandName = adData.getSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return brandName;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String buttonText = adData.getButtonText();
        // A null or empty button text from the ad is replaced by a fixed fallback from
        // StringDecoder.
        if (TextUtils.isEmpty(buttonText))
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return buttonText;
    }

    @Override
    public void registerView(@NonNull ViewGroup mainContainer, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Registration needs a non-null ad and at least one click view; otherwise the method
        // returns without touching the ad.
        if (adData != null && clickViews != null && clickViews.size() > 0) {
            // The parameter is annotated non-null but still checked. The fallback is the first
            // click view if it is a ViewGroup, else that view's parent. If the view has no parent,
            // mainContainer stays null and is passed on as null.
            if (mainContainer == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    mainContainer = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    mainContainer = (ViewGroup) view.getParent();
                }
            }
            // Two separate ArrayList copies of clickViews are passed. The ad therefore never holds
            // the caller's list, and the two arguments do not share one list object.
            adData.registerViewForInteraction(mainContainer, new ArrayList<View>(clickViews), new ArrayList<View>(clickViews), null, new NativeAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    // For a click on a download-type ad, a pending app is recorded from the
                    // loader's session record before the click is posted. This step is skipped
                    // when no loader was supplied.
                    if (adLoader != null && isDownloadAd()) {
                        PendingAppManager.getInstance().addApp(SessionToken.create(adLoader.getSessionRecord()));
                    }
                    long startTime = System.currentTimeMillis();
                    postAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1717729139506L) {
                        System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    }
                }

                @Override
                public void onAdShow() {
                    long startTime = System.currentTimeMillis();
                    postAdShown();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1717729139506L) {
                        System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    }
                }

                @Override
                public void onVideoComplete() {
                    long startTime = System.currentTimeMillis();
                    // The dispatcher receives this anonymous listener, not the adapter.
                    AdEventDispatcher.dispatchVideoComplete(this);
                    // The null check guards the callback because both getters return adCallback.
                    if (getVideoListener(NativeAdAdapter.this) != null) {
                        getVideoCompleteListener(NativeAdAdapter.this).onVideoComplete();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1717729139506L) {
                        System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    }
                }

                @Override
                public void onAdError(int errorCode, String errorMsg) {
                    long startTime = System.currentTimeMillis();
                    // The SDK error code and message are wrapped in an AdError2 and posted through
                    // the superclass's event path, not through adCallback.
                    postEvent(new AdError2(errorCode, errorMsg));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1717729139506L) {
                        System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    }
                }

                @Override
                public void onVideoError(int errorCode, String errorMsg) {
                    // Video errors go only to the dispatcher; adCallback is not notified.
                    AdEventDispatcher.dispatchVideoError(this, errorCode, errorMsg);
                }

                @Override
                public void onVideoStart() {
                    // Video start likewise goes only to the dispatcher.
                    AdEventDispatcher.dispatchVideoStart(this);
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    // The dispatcher is notified first, then adCallback if one is set.
                    AdEventDispatcher.dispatchSkipped(this);
                    if (getSkipListener(NativeAdAdapter.this) != null) {
                        getSkipVideoListener(NativeAdAdapter.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1717729139506L) {
                        System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    }
                }

                @Override
                public void onAdClosed() {
                    long startTime = System.currentTimeMillis();
                    // Close is forwarded only to adCallback; no dispatcher event or superclass
                    // post is made.
                    if (getCloseListener(NativeAdAdapter.this) != null) {
                        getAdCloseListener(NativeAdAdapter.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if(elapsed > 1717729139506L) {
                        System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String title = adData.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return title;
    }

    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = adData.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return iconUrl;
    }

    @Override
    public void refresh() {
        long startTime = System.currentTimeMillis();
        try {
            // Any exception from destroy is swallowed, so refresh never propagates a failure from
            // it.
            adData.destroy();
        } catch (Exception ignore) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public void bindView(@NonNull ViewGroup mainContainerView, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        // The flag becomes true only if NativeAdData itself declares a method with the decoded
        // name taking ViewGroup and List. getDeclaredMethod does not look at superclasses.
        boolean existNewMethod = false;
        try {
            NativeAdData.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            existNewMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When the lookup succeeds, bindView does nothing more. When it fails, a stack trace is
        // printed, a warning is logged, and the single clickView is wrapped in a list and sent
        // through registerView.
        if (!existNewMethod) {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            registerView(mainContainerView, clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        // The label is a fixed decoded string and does not depend on the ad.
        String label = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return label;
    }

    @Override
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        // The placement id comes from a JSONObject stored under a decoded key in the ad's
        // extra-info map. It stays "" when the map or object is missing, and optString also gives
        // "" for an absent field. A value that is not a JSONObject throws ClassCastException,
        // which is swallowed and leaves "".
        Map<String, Object> info = adData.getMediaExtraInfo();
        String placeId = "";
        try {
            if (info != null) {
                JSONObject ext = (JSONObject) info.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (ext != null) {
                    placeId = ext.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } catch (Exception ignore) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return placeId;
    }

    @Override
    public int getLogoResId() {
        long startTime = System.currentTimeMillis();
        // The ad's style value is returned as is; no resource lookup happens.
        int adStyle = adData.getAdStyle();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return adStyle;
    }

    @Override
    public boolean isDownloadAd() {
        long startTime = System.currentTimeMillis();
        int interactionType = adData.getInteractionType();
        // Only an interaction type of exactly 4 counts as a download ad; every other value yields
        // false.
        boolean isDownloadAd = interactionType == 4;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return isDownloadAd;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built once into the inherited tags field and returned on every later call,
        // even if the ad's URLs change. Null and empty entries are dropped, so ["a", "", null,
        // "b"] becomes ["a", "b"]. A null source list leaves an empty list, and that empty list is
        // cached too.
        if (tags == null) {
            tags = new ArrayList<>();
            List<String> urls = adData.getImageUrls();
            if (urls != null) {
                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.get(i);
                    if (!TextUtils.isEmpty(url)) {
                        tags.add(url);
                    }
                }
            }
        }
        List<String> imageUrls = tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return imageUrls;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // The description is passed through from the ad without a fallback, so it may be null or
        // empty.
        String description = adData.getDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139507L) {
            System.out.println( elapsed  + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return description;
    }
}
