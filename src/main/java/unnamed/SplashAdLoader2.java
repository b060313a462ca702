/*
 * Wraps an ad on top of AdBase, tracking events through an EventTracker3 and exposing itself as an
 * AdInstance. loadAd runs the inherited load and relays its callbacks to the caller's listener;
 * when loading completes, it builds the ViewController that createView, pause, resume and destroy
 * later delegate to. Until then adView is null, so those calls do nothing and createView returns
 * null. Pricing comes from setBidPrices, whose price is reported as the eCPM.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public class SplashAdLoader2 extends AdBase<EventTracker3, AdInstance> implements AdInstance {

    private ViewController adView;

    @Override
    public void setBidPrices(double floorPrice, double price) {
        setFloorPrice(floorPrice);
        setPrice(price);
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public double getEcpm() {
        return getPrice();
    }

    @Override
    public JSONObject getExtraInfo() {
        return toJson();
    }

    public void requestAd(EventTracker3 ad) {
        // Only registers the tracker as listener; no request is issued here.
        setListener(ad);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        return adView != null ? adView.createView(AppHelper2.getSafeContext(context),parent) : null;
    }

    @Override
    public Class<?> getAdActivityClass() {
        return null;
    }

    public void loadAd(final Context context, final AdConfigItem adConfig, final AdFullScreenListener listener) {
        load(context, adConfig, new AdFullScreenListener() {
            @Override
            public void onSuccess(AdInstance handle) {
                dispatchSuccess((AdInstance) handle);
            }

            public void dispatchSuccess(AdInstance instance) {
                if (listener != null) {
                    listener.onSuccess(instance);
                }
            }

            @Override
            public void onLoaded(AdInstance handle) {
                dispatchLoaded((AdInstance) handle);
            }

            public void dispatchLoaded(AdInstance instance) {
                // The view is built before the caller's onLoaded fires, so a listener may call
                // createView from that callback and get a view.
                adView = AdViewFactory2.createAdView(1, new AdProvider() {
                    @Override
                    public AdCallback5 getPrimaryConfig() {
                        return adEventCallback;
                    }

                    @Override
                    public boolean isValid() {
                        // Each validity check calls tryStartLoad and returns its result.
                        return tryStartLoad();
                    }

                    @Override
                    public AdConfigItem getSecondaryConfig() {
                        return adConfig;
                    }

                    @Override
                    public AdStats getTracker() {
                        return adData;
                    }
                });
                if (listener != null) {
                    listener.onLoaded(instance);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                if (null != listener) {
                    listener.onFail(errorCode, msg);
                }
            }
        });
    }

    @Override
    public void show(Activity activity) {

    }

    public void requestAd(ModuleHandle t) {
        // The cast throws ClassCastException if t is not an EventTracker3.
        requestAd((EventTracker3)t);
    }

    @Override
    public void pause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void resume() {
        if (adView != null) {
            adView.resume();
        }
    }
}
