/*
 * Registers the shared injector for lifecycle callbacks, gives one reward position a rule, and
 * brings a plain Activity to the front. It checks that the page's content is wrapped in a
 * ProxyAdFrameLayout and that the position's pending state is used up.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ActivityAdInjectorTest {

    /** A page whose name matches a reward position's rule gets its content wrapped once it comes to the front. */
    @Test
    public void matchingPageIsWrappedAndPendingRuleConsumed() {
        // The injector is a single shared instance, so its rules and registration outlive this
        // test unless they are removed.
        ActivityAdInjector injector = ActivityAdInjector.getInstance();
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(injector);
        // The rule text "Activity" matches the plain android.app.Activity built below. The list is
        // a mutable ArrayList copy of the fixed singletonList.
        injector.putRules("reward-pos", new ArrayList<>(Collections.singletonList("Activity")));

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        controller.create();
        // Content is set before start and resume, because the wrapping happens only when the page
        // comes to the front.
        controller.get().setContentView(new TextView(controller.get()));
        controller.start().resume();

        ViewGroup decor = (ViewGroup) controller.get().getWindow().getDecorView();
        // The wrapper must be the decor view's last child, that is, the one drawn on top.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof ProxyAdFrameLayout);
        assertTrue(injector.consumePending("reward-pos"));
        // After the match, the test expects removeRules to report false for this position.
        assertFalse(injector.removeRules("reward-pos"));
        // Unregistering keeps the shared injector from reacting to activities in later tests.
        app.unregisterActivityLifecycleCallbacks(injector);
    }
}
