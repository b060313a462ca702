/*
 * Drives AdLoader2 with a primary and a backup ad id, then fires each ad's load result by hand to
 * see which events reach the load listener. The listener records only loaded, fallback and
 * finished events, in order, so the final list shows exactly what the loader reported.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoader2Test {

    /** The primary ad loads and is reported; the backup then fails: the load is reported once. */
    @Test
    public void aBackupFailingAfterThePrimaryLoadedReportsNoSecondLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        AdLoader2 loader = new AdLoader2();
        loader.setLoadListener(new AdLoader2.AdLoadListener() {
            @Override public void onAdResult(boolean success) { }
            @Override public void onAdSkipped() { }
            @Override public void onAdClosed() { }
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFallback() { events.add("fallback"); }
            @Override public void onAdFinished() { events.add("finished"); }
        });
        loader.loadAd(activity, "primary", "backup", new FrameLayout(activity));
        // The two ad components are private fields of the loader, read by reflection so their
        // controllers can be called directly.
        AdComponent primary = ReflectionHelpers.getField(loader, "primaryAd");
        AdComponent backup = ReflectionHelpers.getField(loader, "backupAd");

        // the ads' own callbacks, as their sources answer
        primary.getDelegate().getAdController().onAdLoaded();
        // The backup fails only after the primary has loaded, so the expected list holds a single
        // loaded event and no fallback or finished.
        backup.getDelegate().getAdController().onAdFailed("no fill");

        assertEquals(Collections.singletonList("loaded"), events);
    }
}
