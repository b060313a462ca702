/*
 * Drives a FrameSequencer over a real FrameLayout and checks three things: its timer attaches the
 * stage chosen from AdStats, a click on that stage reaches the BubbleListener as onProgress with
 * View.NO_ID, and ticks posted by hand detach and reattach stages. The sequencer's work lands on
 * the main looper, so the test idles it after every start or post.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FrameSequencerTest {
    @Test
    public void stagesFollowTheSecondsAndClicksReachTheListener() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        AdStats stats = new AdStats();
        stats.setPageSize(2);
        stats.setRank(5);
        List<Integer> attached = new ArrayList<>();
        List<Integer> progress = new ArrayList<>();
        FrameSequencer sequencer = new FrameSequencer(container, stats, new BubbleListener() {
            @Override
            public void onProgress(int type) {
                progress.add(type);
            }

            @Override
            public void onStageAttached(int type) {
                attached.add(type);
            }
        });

        sequencer.start(false);
        // Polls up to 40 times, 50 ms apart (about two seconds), and idles the main looper each
        // round so posted work runs; it stops as soon as a stage is attached.
        for (int i = 0; i < 40 && attached.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The timer is stopped so that only the ticks posted below move the stages.
        sequencer.stopTimer();
        assertEquals(Arrays.asList(2), attached);
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList(View.NO_ID), progress);

        // A tick at 2000 leaves no child, and one at 3000 attaches stage 3; both use the same
        // second argument of 100000.
        sequencer.postTick(2000, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, container.getChildCount());
        sequencer.postTick(3000, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2, 3), attached);
        assertEquals(1, container.getChildCount());
    }
}
