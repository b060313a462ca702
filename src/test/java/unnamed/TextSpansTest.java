/*
 * Checks that TextSpans.wrapTextToWidth finishes and puts each character on its own line when a
 * single character is wider than the target width.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextSpansTest {

    @Test
    public void aCharacterWiderThanTheViewTakesALineOfItsOwn() throws Exception {
        TextView textView = new TextView(RuntimeEnvironment.getApplication());
        textView.setTextScaleX(5f); // the test host measures each character as 1 times the scale
        // Runs on a daemon thread with a five-second join, so a wrap that never ends fails the
        // test instead of hanging it.
        Thread wrap = new Thread(() -> TextSpans.wrapTextToWidth(textView, "ab", 3));
        wrap.setDaemon(true);
        wrap.start();
        wrap.join(5_000);
        assertFalse("wrapping never ends", wrap.isAlive());
        // Each character measures 5, more than the width 3, so "ab" becomes "a\nb".
        assertEquals("a\nb", textView.getText().toString());
    }
}
