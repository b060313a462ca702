/*
 * Turns an AdBase load into a DramaItem whose view and lifecycle are handled by a ViewController
 * delegate. loadAd starts the base load and passes its success, ready and fail callbacks on to the
 * caller; on ready, it first builds the delegate through AdViewFactory2 with a provider that
 * exposes the callback, config, stats and load check. Until then, createView returns null and
 * destroy, pause and resume do nothing. setDimensions feeds the base-class prices that getEcpm
 * reads, and show does no work.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

public class InterstitialAdLoader2 extends AdBase<SplashInteractionListener, DramaItem> implements DramaItem {
    /**
     * Assigned by setDelegate from onReady; it is null before an ad is ready, and each method that
     * uses it checks for null.
     */
    private ViewController delegate;

    /**
     * Stores ad as the loader's delegate and returns the same object unchanged; passing null
     * clears the delegate.
     */
    public static ViewController setDelegate(InterstitialAdLoader2 loader, ViewController ad) {
        long startTime = System.currentTimeMillis();
        loader.delegate = ad;
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139529L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * The first argument goes to setFloorPrice and the second to setPrice; getEcpm reads the price
     * back through getPrice.
     */
    @Override
    public void setDimensions(double minWidth, double minHeight) {
        long startTime = System.currentTimeMillis();
        this.setFloorPrice(minWidth);
        this.setPrice(minHeight);
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139529L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no ad has become ready.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.destroy();
        }
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139529L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The eCPM is the base-class price, not a separately kept value.
     */
    @Override
    public double getEcpm() {
        long startTime = System.currentTimeMillis();
        double ecpm = getPrice();
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139529L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm;
    }

    /**
     * The extra info is whatever the base class serialises in toJson.
     */
    @Override
    public JSONObject getExtraInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = toJson();
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139529L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Registers the interaction listener with the base class; bindAdRequest also routes through
     * this method.
     */
    public void bindAdItem(SplashInteractionListener loader) {
        long startTime = System.currentTimeMillis();
        setListener(loader);
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139529L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View createView(Context context, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        View ad ;
        // Returns null until onReady has stored a delegate; the context passes through
        // AppHelper2.getSafeContext before it reaches the delegate.
        if (this.delegate != null) {
            ad=this.delegate.createView(AppHelper2.getSafeContext(context), container);
        }else {
            ad=null;
        }
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139529L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * No activity class is provided; callers always get null.
     */
    @Override
    public Class<?> getAdActivityClass() {
        long startTime = System.currentTimeMillis();
        Class<?> activityClass=null;
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139529L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return activityClass;
    }

    /**
     * adCallback may be null, and each relayed event is then skipped. It is a raw DramaSource that
     * receives the DramaItem produced by the base load.
     */
    public void loadAd(final Context context, final AdConfigItem adConfigItem, final DramaSource adCallback  ) {
        long startTime = System.currentTimeMillis();
        // The base load drives the three callbacks below; only onReady does more than forward.
        load(context, adConfigItem,new DramaSource<DramaItem>(){

            // Success is forwarded unchanged.
            @Override
            public void onSuccess(DramaItem iAd) {
                long startTime = System.currentTimeMillis();
                if (adCallback != null) {
                    adCallback.onSuccess(iAd);
                }
                long endTime = System.currentTimeMillis();
                long duration = 0 + endTime - startTime;
                if (duration > 1717729139529L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The factory runs before the caller is notified, so a caller reacting to onReady can
            // already call createView and get a view.
            @Override
            public void onReady(final DramaItem iAd) {
                long startTime = System.currentTimeMillis();
                // Build the view controller for this ad and keep it as the delegate
                InterstitialAdLoader2.setDelegate(InterstitialAdLoader2.this, AdViewFactory2.createAdView(5, new AdProvider() {
                    // adEventCallback is read when this getter runs, not when the provider is
                    // built.
                    @Override
                    public AdCallback5 getPrimaryConfig() {
                        long startTime = System.currentTimeMillis();
                        AdCallback5 callback= adEventCallback;
                        long endTime = System.currentTimeMillis();
                        long duration = 0 + endTime - startTime;
                        if (duration > 1717729139529L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return callback;
                    }

                    // Validity is the result of tryStartLoad, called again on every query.
                    @Override
                    public boolean isValid() {
                        long startTime = System.currentTimeMillis();
                        boolean valid=tryStartLoad();
                        long endTime = System.currentTimeMillis();
                        long duration = 0 + endTime - startTime;
                        if (duration > 1717729139529L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return valid;
                    }

                    // Returns the adConfigItem that loadAd received, captured as a final
                    // parameter.
                    @Override
                    public AdConfigItem getSecondaryConfig() {
                        long startTime = System.currentTimeMillis();
                        AdConfigItem config=adConfigItem;
                        long endTime = System.currentTimeMillis();
                        long duration = 0 + endTime - startTime;
                        if (duration > 1717729139529L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return config;
                    }

                    // adData is read each time the tracker is requested.
                    @Override
                    public AdStats getTracker() {
                        long startTime = System.currentTimeMillis();
                        AdStats stats=adData;
                        long endTime = System.currentTimeMillis();
                        long duration = 0 + endTime - startTime;
                        if (duration > 1717729139529L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return stats;
                    }
                }));
                if (adCallback != null) {
                    adCallback.onReady(iAd);
                }
                long endTime = System.currentTimeMillis();
                long duration = 0 + endTime - startTime;
                if (duration > 1717729139529L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            // The failure code and message are forwarded unchanged; the delegate is not touched,
            // so any earlier controller stays in place.
            @Override
            public void onFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                if (adCallback != null) {
                    adCallback.onFail(i, s);
                }
                long endTime = System.currentTimeMillis();
                long duration = 0 + endTime - startTime;
                if (duration > 1717729139529L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139529L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only SplashInteractionListener handles work here; any other ModuleHandle throws
     * ClassCastException at the cast.
     */
    @Override
    public void bindAdRequest(ModuleHandle i) {
        long startTime = System.currentTimeMillis();
        bindAdItem((SplashInteractionListener) i);
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139529L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pause and resume go to the delegate and are ignored before an ad is ready.
     */
    @Override
    public void pause() {
        long startTime = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.pause();
        }
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139529L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long startTime = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.resume();
        }
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139529L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing with the activity; within this class, the only way to get a view is createView.
     */
    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = 0 + endTime - startTime;
        if (duration > 1717729139529L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
