/*
 * Checks that setViewHeightToStatusBar sets a view's layout height to the status bar height that
 * getStatusBarHeight reads from the resources.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtils2Test {

    @Test
    public void placeholderTakesTheStatusBarHeight() {
        Application app = RuntimeEnvironment.getApplication();
        View top = new View(app);
        // The height starts at 0, so the assertion can pass only if the helper wrote a new height.
        top.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        StatusBarUtils2.setViewHeightToStatusBar(app, top);

        int height = StatusBarUtils2.getStatusBarHeight(app.getResources());
        // A positive height rules out both values being 0 and matching by chance.
        assertTrue(height > 0);
        assertEquals(height, top.getLayoutParams().height);
    }
}
