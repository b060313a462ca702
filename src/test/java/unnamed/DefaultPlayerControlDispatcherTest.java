/*
 * Checks that DefaultPlayerControlDispatcher turns dispatchPrepare and dispatchPlay into exactly
 * one call of prepare or play on the player. The player is a dynamic proxy of the Player interface
 * that logs each method name it receives.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DefaultPlayerControlDispatcherTest {

    /** A player that records the names of the methods called on it. */
    private static Player recordingPlayer(List<String> calls) {
        return (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class<?>[]{Player.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    // Returning null works for void methods such as prepare and play. A dispatcher
                    // that called a method with a primitive return type would make the proxy
                    // throw, failing the test.
                    return null;
                });
    }

    @Test
    public void prepareAsksThePlayerToPrepare() {
        List<String> calls = new ArrayList<>();
        Player player = recordingPlayer(calls);
        new DefaultPlayerControlDispatcher().dispatchPrepare(player);
        assertEquals(Collections.singletonList("prepare"), calls);
    }

    @Test
    public void playAsksThePlayerToPlay() {
        List<String> calls = new ArrayList<>();
        Player player = recordingPlayer(calls);
        new DefaultPlayerControlDispatcher().dispatchPlay(player);
        assertEquals(Collections.singletonList("play"), calls);
    }
}
