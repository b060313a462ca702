/*
 * Shows an AdDialog on a fully started Robolectric activity and checks that it becomes the latest
 * dialog, that its own FrameLayout sits directly in the window's content frame, and that dismiss
 * stops it showing.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomLayoutDialogTest {
    @Test
    public void adDialogShowsItsLayout() {
        // setup() takes the activity through create, start and resume, so the dialog has a live
        // window to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdDialog dialog = new AdDialog(activity);

        dialog.show();

        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.getContentView() instanceof FrameLayout);
        // Child 0 of android.R.id.content is the view the window displays, so this ties
        // getContentView to what is actually on screen.
        assertSame(dialog.getContentView(), ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
