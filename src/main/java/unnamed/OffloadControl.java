package unnamed;

/**
 * Offload control entry points. Both methods do nothing.
 */
public final class OffloadControl {

    /**
     * Does nothing.
     *
     * @param enabled Whether offload scheduling is enabled.
     */
    public static void setOffloadSchedulingEnabled(PlayerModule.PlayerInstance player, boolean enabled) {}

    /**
     * Does nothing.
     *
     * @param sleeping Whether the player should sleep for offload.
     */
    public static void setSleepingForOffload(PlayerModule.PlayerInstance player,
                                           boolean sleeping) {}
}
