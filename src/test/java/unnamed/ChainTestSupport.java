/*
 * Shared fixtures for the chain tests: a listener that records error codes and lifecycle events, a
 * SessionConfig filled the way the tests need, and two kinds of ConfigurableAdLoader built from a
 * PositionConfigItem that holds only an ad id and an eCPM. Each session gets its own
 * AdLoadManager2 as listener, plus a fresh AdSlotState3 and RefCounter, so two sessions share no
 * state.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Builds the session a chain is made from, as AdLoaderFactory5 does, and records what it reports. */
final class ChainTestSupport {
    private ChainTestSupport() {
    }

    /**
     * Only onEventStart, onAdLoaded, onAdFailed and onAdShowed record anything; the other
     * callbacks are ignored, so a test can compare exact lists.
     */
    static final class RecordingListener implements AdListener {
        /**
         * Codes taken from each AdError2 passed to onEventStart, in the order they arrive.
         */
        final List<Integer> errorCodes = new ArrayList<>();
        final List<String> events = new ArrayList<>();

        @Override public void onEventStart(AdError2 error) { errorCodes.add(error.getCode()); }
        @Override public void onEventEnd(AdError2 error) { }
        @Override public void onEventData(AdError3 error) { }
        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String msg) { events.add("failed"); }
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdShowFailed() { }
        @Override public void onAdClicked() { }
        @Override public void onAdClosing() { }
        @Override public void onAdClosed() { }
        @Override public void onVideoStart() { }
        @Override public void onVideoComplete() { }
        @Override public void onAdRewarded() { }
        @Override public void onSkippedVideo() { }
    }

    static SessionConfig session(RecordingListener listener, int loadMode) {
        // Every call builds a new AdLoadManager2 on the Robolectric application with the text
        // "1001", the same value set as summary below.
        AdLoadManager2 manager = new AdLoadManager2(RuntimeEnvironment.getApplication(), new TextWrapper("1001"));
        SessionConfig config = new SessionConfig();
        config.setListener(manager);
        // The loadMode argument is stored through setTimeout; ChainAdLoaderTest passes 0.
        config.setTimeout(loadMode);
        config.setSummary("1001");
        config.setAddress("request-1");
        // The recording listener becomes the delegate; the tests read the chain's reports from it.
        config.setDelegate(listener);
        config.setContext(RuntimeEnvironment.getApplication());
        config.setHandler(new AdSlotState3());
        config.setLabel("stg");
        config.setMode("slot-1");
        config.setPriority(1);
        config.setCounter(new SessionConfig.RefCounter());
        return config;
    }

    /** A loader whose network answers at once with an ad, and tells when it is shown. */
    static final class FilledLoader extends ConfigurableAdLoader {
        FilledLoader(PositionConfigBean.PositionConfigItem item) {
            // Passes null as the second and fourth constructor arguments, a fresh slot state, and
            // the same "1001" text as the session.
            super(RuntimeEnvironment.getApplication(), null, item, null, new AdSlotState3(), "1001");
        }

        @Override
        public void loadAd() {
            // Reports a fill at once through adListener, with no network request.
            adListener.onAdLoaded();
        }

        @Override
        public void showAd(Activity activity) {
            // Reports the show at once; ChainAdLoaderTest checks isShown after this.
            adListener.onAdShowed();
        }
    }

    static FilledLoader filledLoader(String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setThirdEcpm(ecpm);
        return new FilledLoader(item);
    }

    static ConfigurableAdLoader loader(String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setThirdEcpm(ecpm);
        // Unlike filledLoader, this returns the base ConfigurableAdLoader with no overrides, so
        // loading and showing are whatever that class does.
        return new ConfigurableAdLoader(RuntimeEnvironment.getApplication(), null, item, null, new AdSlotState3(), "1001");
    }
}
