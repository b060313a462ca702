package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
/**
 * Offload control entry points. Both methods do nothing.
 */
public final class OffloadControl {

    /**
     * Does nothing.
     *
     * @param enabled Whether offload scheduling is enabled.
     */
    public static void setOffloadSchedulingEnabled(ExoPlayer.AudioOffloadListener player, boolean enabled) {}

    /**
     * Does nothing.
     *
     * @param sleeping Whether the player should sleep for offload.
     */
    public static void setSleepingForOffload(ExoPlayer.AudioOffloadListener player,
                                           boolean sleeping) {}
}
