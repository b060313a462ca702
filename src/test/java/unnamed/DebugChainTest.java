/*
 * Drives the debug chain end to end. Registering the InformationDisplay debug model and refreshing
 * the manager leaves an alert menu listing one group. Clicking that group opens an
 * ExpandItemDialog whose item list starts with the package line.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;

import com.syvetor.main.debug.InformationDisplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DebugChainTest {

    /** The debug menu lists its groups; picking one lists the group's items. */
    @Test
    public void menuOpensAGroupWithItsItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The alert dialog read next is whatever this chain left as the latest one, so the test
        // relies on refresh showing it before returning.
        DebugChainFactory.getAdManager(activity.getApplication())
                .addModel(InformationDisplay.createDebugModel(activity))
                .refresh();

        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListView groups = menu.getListView();
        assertEquals(1, groups.getCount());
        // A null view, position 0 and id 0 fire the click listener for the single group; the group
        // dialog may be posted, so the main looper is idled before it is read.
        groups.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();

        Dialog group = ShadowDialog.getLatestDialog();
        assertTrue(group instanceof ExpandItemDialog);
        ViewGroup content = group.findViewById(android.R.id.content);
        // The item list is the first child of the dialog's content frame, and its adapter's first
        // item is the package-name line.
        ListView items = (ListView) content.getChildAt(0);
        assertEquals("Package: " + activity.getPackageName(), items.getAdapter().getItem(0));
    }
}
