/*
 * Loads and shows a Sigmob interstitial ad for one ad slot and passes the SDK's callbacks on to
 * the slot's listener. onFinished builds a request from the placement id, creates one callback
 * object, attaches it and starts loading, using the bid id when bidding. showAd later displays the
 * ad only if the SDK reports it ready, attaching the same callbacks again. destroy releases the
 * SDK ad and drops the callbacks, so showAd can only display something between onFinished and
 * destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

@SuppressWarnings("all")
public class WindInterstitialAdapter extends AbstractSigmobBidAdapter {

    /**
     * Null until onFinished runs, which is why showAd and destroy both check it first.
     */
    private WindInterstitialAd interstitialAd;
    /**
     * Kept in a field so showAd can attach the same callbacks again before showing; destroy sets
     * it to null.
     */
    private WindInterstitialAdListener adListener;

    public WindInterstitialAdapter(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem item, AdListener2 baseAdListener, AdSlotState3 adSlotState, String hashKey) {
        super(context, adRequest, item, baseAdListener, adSlotState, hashKey);
    }

    @Override
    public void onFinished() {
        WindInterstitialAdRequest request = new WindInterstitialAdRequest(context, getPlacementId(), null);
        // Each callback logs a message tagged with positionId, then forwards to listener only when
        // it is non-null.
        adListener = new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != listener) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {
                AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
                // Runs before the message is built and before onLoadFailed, so that order is kept
                // on every load error.
                beforeLoadFailed();
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // With a null error the message stays the default text; otherwise it is the error
                // code, a separator, then the error's string form.
                if (null != windAdError) {
                    msg = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                onLoadFailed(msg);
            }

            @Override
            public void onInterstitialAdPlayStart(String placementId) {
                AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != listener) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onInterstitialAdPlayEnd(String placementId) {
                AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != listener) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onInterstitialAdPlayError(WindAdError windAdError, String s1) {
                // Play errors go through onPlayFailed and, unlike load errors, skip
                // beforeLoadFailed.
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (null != windAdError) {
                    msg = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                onPlayFailed(msg);
            }

            @Override
            public void onInterstitialAdClicked(String placementId) {
                AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != listener) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdClosed(String placementId) {
                AppLogger2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != listener) {
                    // A close is reported as two events, always in this order: onAdClosing, then
                    // onAdClosed.
                    listener.onAdClosing();
                    listener.onAdClosed();
                }
            }
        };

        this.interstitialAd = new WindInterstitialAd(request);
        interstitialAd.setWindInterstitialAdListener(adListener);
        // The bid id is used only when bidding and non-empty; a bidding slot with an empty bid id
        // falls back to a plain load.
        if (isBidding() && !TextUtils.isEmpty(bidId)) {
            interstitialAd.loadAd(bidId);
        } else {
            interstitialAd.loadAd();
        }
    }

    @Override
    public void showAd(Activity activity) {
        try {
            // If the ad was never created or is not ready, nothing is shown and no failure is
            // reported.
            if (null != interstitialAd && interstitialAd.isReady()) {
                interstitialAd.setWindInterstitialAdListener(adListener);
                interstitialAd.show(new HashMap<String, String>());
            }
        } catch (Exception e) {
            // Any exception thrown while showing is reported as a play failure, carrying the
            // exception's message, which may be null.
            onPlayFailed(e.getMessage());
        }
    }

    @Override
    public void destroy() {
        // The parent is torn down first; the interstitialAd field itself is left set after its
        // destroy call.
        super.destroy();
        if (null != interstitialAd) {
            interstitialAd.destroy();
        }
        adListener = null;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // No ad details are exposed for this source.
        return null;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // This adapter reports itself under the FULL_VIDEO source type.
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isValid() {
        // Always reports valid whatever the load state; readiness is checked only in showAd.
        return true;
    }
}
