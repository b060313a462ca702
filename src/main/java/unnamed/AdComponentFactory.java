/*
 * Static entry points that pass setup and lookup to the shared ModuleRegistry instance and hand
 * out fresh builders for configuration, request parameters, callbacks and config items.
 */
package unnamed;

import android.content.Context;

public class AdComponentFactory {

    /**
     * Returns the registry's initializer, typed as AdLoadProvider; nothing is built here.
     */
    public static AdLoadProvider getAdConfig() {
        return ModuleRegistry.getInstance().getInitializer();
    }


    /**
     * Each call creates a new builder, so no builder state is shared between callers.
     */
    public static AdConfig5.Builder createCallback() {
        return new AdConfig5.Builder();
    }

    /**
     * Context, configuration and callback go straight to the registry's init without any null
     * checks here.
     */
    public static void initAds(Context context, AdConfig5 configuration, ProgressListener callback) {
        ModuleRegistry.getInstance().init(context, configuration, callback);
    }

    public static AdRequestParams.AdRequestParamsBuilder createLoader() {
        return new AdRequestParams.AdRequestParamsBuilder();
    }

    public static AdLoadListener.AdCallbackImpl createTracker() {
        return new AdLoadListener.AdCallbackImpl();
    }

    public static AdConfigItem.DefaultConfigBuilder createPresenter() {
        return new AdConfigItem.DefaultConfigBuilder();
    }

}
