/*
 * Checks under Robolectric that DeviceInfo3.applyStatusBarHeight writes a view's layout height
 * even when its status bar height lookup yields nothing, so the height ends at 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfo3Test {

    /** The dimension lookup fails here, so the view gets no height rather than -1 (match-parent). */
    @Test
    public void aFailedLookupLeavesTheViewAtZeroHeight() {
        Application app = RuntimeEnvironment.getApplication();
        View top = new View(app);
        // The starting height of 10 means a 0 afterwards can only come from applyStatusBarHeight
        // writing the height.
        top.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));

        DeviceInfo3.applyStatusBarHeight(app, top);

        assertEquals(0, top.getLayoutParams().height);
    }
}
