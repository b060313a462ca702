/*
 * Robolectric tests that each check one playback helper on its own: AES-CTR decryption from a
 * mid-stream offset, DRM durations read from a session's key status, random index permutations,
 * period-index shifting in a concatenated timeline, rating and playback-speed round trips through
 * bundles, the previous-item dispatch and a fixed track selection. Collaborators the code under
 * test needs are built with java.lang.reflect.Proxy or anonymous subclasses, so no test touches a
 * real player, DRM session or media source. The tests share no state and can run in any order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.Pair;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.source.TrackGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

/** Jobs 11-15: AES-CTR data, DRM durations, index permutations, track selection, playback parameters. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlaybackTest {

    @Test
    public void aesCtrDecryptsFromAnOffset() {
        byte[] key = "0123456789abcdef".getBytes();
        byte[] plain = new byte[100];
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) i;
        }
        byte[] encrypted = plain.clone();
        // Encrypts the whole 100-byte buffer as one keystream starting at offset 0, so each
        // ciphertext byte depends on its 16-byte counter block and its place inside that block.
        new AesCtrCipher(Cipher.ENCRYPT_MODE, key, 42L, 0).processInPlace(encrypted, 0, encrypted.length);
        byte[] tail = new byte[63];
        // A second cipher built with offset 37 must start partway through the keystream, because
        // 37 is two full blocks plus 5 bytes. Only the last 63 bytes (37 + 63 = 100) are
        // decrypted, into the start of tail.
        new AesCtrCipher(Cipher.DECRYPT_MODE, key, 42L, 37).process(encrypted, 37, 63, tail, 0);
        // The expected plaintext is the same 63-byte slice of the original, bytes 37 through 99.
        byte[] expected = new byte[63];
        System.arraycopy(plain, 37, expected, 0, 63);
        assertArrayEquals(expected, tail);
    }

    /**
     * queryKeyStatus returns the given map, which may be null, and every other method returns
     * null. The code under test must therefore not call a method with a primitive return type,
     * because the proxy would throw when unboxing that null.
     */
    private static DrmSession sessionWithKeyStatus(Map<String, String> keyStatus) {
        return (DrmSession) Proxy.newProxyInstance(DrmSession.class.getClassLoader(), new Class<?>[]{DrmSession.class},
                (proxy, method, args) -> "queryKeyStatus".equals(method.getName()) ? keyStatus : null);
    }

    @Test
    public void drmDurationsComeFromTheKeyStatus() {
        Map<String, String> keyStatus = new HashMap<>();
        keyStatus.put(DrmDurationUtils.LICENSE_DURATION_KEY, "100");
        keyStatus.put(DrmDurationUtils.PLAYBACK_DURATION_KEY, "50");
        // The pair comes back with the license duration first and the playback duration second,
        // each parsed from its string value.
        Pair<Long, Long> durations = DrmDurationUtils.getRemainingDurations(sessionWithKeyStatus(keyStatus));
        assertEquals(100L, (long) durations.first);
        assertEquals(50L, (long) durations.second);

        // The next proxy sees this change because both proxies close over the same map. A value
        // that is not a number turns that duration into Long.MIN_VALUE + 1, the value ExoPlayer's
        // C.TIME_UNSET holds.
        keyStatus.put(DrmDurationUtils.PLAYBACK_DURATION_KEY, "soon");
        assertEquals(-9223372036854775807L, (long) DrmDurationUtils.getRemainingDurations(sessionWithKeyStatus(keyStatus)).second);
        // With no key status at all, the whole result is null rather than a pair of unset values.
        assertNull(DrmDurationUtils.getRemainingDurations(sessionWithKeyStatus(null)));
    }

    @Test
    public void randomPermutationVisitsEachIndexOnce() {
        // Five indices and a fixed seed, so the shuffled order is the same on every run.
        IndexPermutation permutation = new IndexPermutation.RandomPermutation(5, 1234L);
        Set<Integer> seen = new HashSet<>();
        // Walks the order from getFirst through getNext until the -1 end marker. The loop ending
        // proves the walk has no cycle, and five distinct entries prove no index repeats.
        for (int i = permutation.getFirst(); i != -1; i = permutation.getNext(i)) {
            seen.add(i);
        }
        assertEquals(5, seen.size());
        // Stepping back from the first index also reaches the -1 end marker.
        assertEquals(-1, permutation.getPrevious(permutation.getFirst()));
    }

    @Test
    public void concatenatedWindowsShiftTheirPeriodIndices() {
        Timeline child = new SinglePeriodTimeline(1_000_000, true, false, false, null, com.google.android.exoplayer2.MediaItem.EMPTY);
        // Child i maps one to one onto window i and period i, and every child is the same
        // one-period timeline. Window 1 therefore belongs to child 1, whose first period index is
        // 1.
        ConcatenatedTimeline timeline = new ConcatenatedTimeline(false, new IndexPermutation.IdentityPermutation(2)) {
            @Override public int getWindowCount() { return 2; }
            @Override public int getPeriodCount() { return 2; }
            @Override public int getChildIndexByWindowIndex(int windowIndex) { return windowIndex; }
            @Override public int getChildIndexByPeriodIndex(int periodIndex) { return periodIndex; }
            @Override public int getFirstWindowIndexByChildIndex(int childIndex) { return childIndex; }
            @Override public int getFirstPeriodIndexByChildIndex(int childIndex) { return childIndex; }
            @Override public Timeline getTimelineByChildIndex(int childIndex) { return child; }
            @Override public int getChildIndexByChildUid(Object childUid) { return (Integer) childUid; }
            @Override public Object getChildUidByChildIndex(int childIndex) { return childIndex; }
        };
        // Window 1 is the child's window 0 with its period indices shifted by the child's first
        // period index: 0 + 1 gives 1 for both the first and the last period index. The offset
        // into the first period stays 0.
        Timeline.Window window = timeline.getWindow(1, new Timeline.Window());
        assertEquals(1, window.firstPeriodIndex);
        assertEquals(1, window.lastPeriodIndex);
        assertEquals(0, window.positionInFirstPeriodUs);
    }

    @Test
    public void ratingsComeBackFromTheirBundles() {
        // Each rating read back through Rating.CREATOR must equal the original of its own subtype,
        // so both the class and the field values have to survive the bundle.
        assertEquals(new PercentRating(40f), Rating.CREATOR.fromBundle(new PercentRating(40f).toBundle()));
        assertEquals(new StarRating(5, 3f), Rating.CREATOR.fromBundle(new StarRating(5, 3f).toBundle()));
        assertEquals(new HeartRating(true), Rating.CREATOR.fromBundle(new HeartRating(true).toBundle()));
    }

    @Test
    public void controlDispatcherSeeksToThePreviousItem() {
        List<String> calls = new ArrayList<>();
        // Records every Player call by name. Boolean methods get FALSE because a null boolean
        // would make the proxy throw. Other primitive returns still get null, so dispatchPrevious
        // must not call those methods.
        Player player = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[]{Player.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        new DefaultPlayerControlDispatcher().dispatchPrevious(player);
        // Exactly one call is expected: dispatchPrevious forwards to seekToPrevious and queries
        // nothing else on the player.
        assertEquals(java.util.Collections.singletonList("seekToPrevious"), calls);
    }

    @Test
    public void fixedTrackSelectionSelectsItsTrack() {
        Format low = new Format.Builder().setId("low").setPeakBitrate(100).build();
        Format high = new Format.Builder().setId("high").setPeakBitrate(200).build();
        // Index 1 in a group of low then high picks high.
        FixedTrackSelection selection = new FixedTrackSelection(new TrackGroup(low, high), 1);
        assertEquals(1, selection.getSelectedIndexInTrackGroup());
        // assertSame requires the group's own Format instance, not an equal copy.
        assertSame(high, selection.getSelectedFormat());
    }

    @Test
    public void playbackSpeedScalesTimeAndSurvivesABundle() {
        ContainerView parameters = new ContainerView(2f);
        // At speed 2, 1000 becomes 2_000_000: the input is doubled and then multiplied by 1000.
        assertEquals(2_000_000, parameters.getSpeedAdjustedTimeMs(1000));
        // After a Bundle round trip, the restored object must scale time the same way and be equal
        // to the original.
        ContainerView restored = ContainerView.CREATOR.fromBundle(parameters.toBundle());
        assertEquals(2_000_000, restored.getSpeedAdjustedTimeMs(1000));
        assertEquals(parameters, restored);
    }
}
