/*
 * Adapts an ExoPlayer to PlaybackHolder. The public constructor maps the builder's arguments onto
 * ExoPlayer.Builder and builds the player. ForwardingPlayer handles the plain Player calls on it,
 * and the extra methods below call it directly. On the way in, this package's media sources are
 * cast, seek tolerances are copied into SeekParameters, playback listeners are wrapped and
 * remembered for removal, and player messages are rebuilt as ExoPlayer messages when sent.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ForwardingPlayer;
import com.google.android.exoplayer2.LivePlaybackSpeedControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The player that PlaybackHolder.Builder builds: an ExoPlayer built from the builder's renderers and
 * components, with PlaybackHolder's own members handed on to it. Media sources handed in must also be
 * ExoPlayer media sources. Audio, video, text, metadata and device components are not offered (null).
 */
public final class PlayerImpl extends ForwardingPlayer implements PlaybackHolder {
    /**
     * The same instance that ForwardingPlayer forwards to, so both routes act on one player.
     */
    private final ExoPlayer player;
    /**
     * The clock given to the builder, kept to return from getClock and to hand to new messages.
     */
    private final Clock clock;
    /**
     * Maps each caller's listener to the adapter registered on the player, so
     * removePlaybackListener can unregister that same object.
     */
    private final Map<PlayStateListener, ExoPlayer.AudioOffloadListener> playStateListeners = new ConcurrentHashMap<>();
    /**
     * Set only by release and never cleared.
     */
    private boolean released;

    public PlayerImpl(Renderer[] renderers, TrackSelector trackSelector, MediaSourceFactory mediaSourceFactory,
                      LoadControl loadControl, BandwidthMeter bandwidthMeter, @Nullable AnalyticsCollector analyticsCollector,
                      boolean useLazyPreparation, SeekTolerance seekParameters, long seekBackIncrementMs,
                      long seekForwardIncrementMs, LivePlaybackSpeedControl livePlaybackSpeedControl, long releaseTimeoutMs,
                      boolean pauseAtEndOfMediaItems, Clock clock, Looper applicationLooper,
                      @Nullable Player wrappingPlayer, Player.Commands additionalPermanentAvailableCommands) {
        // The renderers factory ignores its arguments and always returns the builder's one array;
        // when no analytics collector is given, a default one on the same clock is made.
        this(new ExoPlayer.Builder(AppHelper2.getSafeContext(null),
                (handler, video, audio, text, metadata) -> renderers, mediaSourceFactory, trackSelector, loadControl,
                bandwidthMeter, analyticsCollector != null ? analyticsCollector : new DefaultAnalyticsCollector(clock))
                .setUseLazyPreparation(useLazyPreparation)
                .setSeekParameters(toSeekParameters(seekParameters))
                .setSeekBackIncrementMs(seekBackIncrementMs)
                .setSeekForwardIncrementMs(seekForwardIncrementMs)
                .setLivePlaybackSpeedControl(livePlaybackSpeedControl)
                .setReleaseTimeoutMs(releaseTimeoutMs)
                .setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems)
                .setClock(clock)
                .setLooper(applicationLooper)
                .build(), clock);
    }

    /**
     * Lets the public constructor build the player first and hand the same instance to super.
     */
    private PlayerImpl(ExoPlayer player, Clock clock) {
        super(player);
        this.player = player;
        this.clock = clock;
    }

    /**
     * Null stands for SeekParameters.DEFAULT; otherwise the before and after tolerances, in
     * microseconds, are copied.
     */
    private static SeekParameters toSeekParameters(@Nullable SeekTolerance tolerance) {
        return tolerance == null ? SeekParameters.DEFAULT
                : new SeekParameters(tolerance.toleranceBeforeUs, tolerance.toleranceAfterUs);
    }

    /**
     * A source that is not an ExoPlayer MediaSource fails here with ClassCastException, before the
     * player is touched.
     */
    private static com.google.android.exoplayer2.source.MediaSource exo(MediaSource mediaSource) {
        return (com.google.android.exoplayer2.source.MediaSource) mediaSource;
    }

    /**
     * Converts the whole list first, in order, so one bad element leaves the player unchanged.
     */
    private static List<com.google.android.exoplayer2.source.MediaSource> exo(List<MediaSource> mediaSources) {
        List<com.google.android.exoplayer2.source.MediaSource> list = new ArrayList<>();
        for (MediaSource mediaSource : mediaSources) {
            list.add(exo(mediaSource));
        }
        return list;
    }

    /** ExoPlayer takes the foreground-mode timeout only from its builder; a built player keeps its own. */
    public void setTimeoutMs(long timeoutMs) {
    }

    @Override
    public void release() {
        // Set first, so isReleased turns true even if release throws.
        released = true;
        player.release();
    }

    @Override
    public boolean isPreparing() {
        // Reports the buffering state, so it is also true while rebuffering mid-playback, not only
        // before playback first starts.
        return player.getPlaybackState() == STATE_BUFFERING;
    }

    @Override
    public ExoPlaybackException getExoPlaybackException() {
        return player.getPlayerError();
    }

    @Override
    public ExoPlaybackException getPlayerError() {
        return player.getPlayerError();
    }

    @Override
    public boolean isReleased() {
        return released;
    }

    @Nullable
    @Override
    public DeviceListener getDeviceListener() {
        return null;
    }

    @Nullable
    @Override
    public MetadataListener getMetadataComponent() {
        return null;
    }

    @Override
    public Clock getClock() {
        return clock;
    }

    @Override
    public PlayerMessage createPlayerMessage(PlayerMessage.Target2 target) {
        // The returned message's sender runs at send time. It builds an ExoPlayer message whose
        // handler calls the target and marks the message processed, and it copies the type,
        // payload, looper and delete-after-delivery flag. The timeline and item index are taken
        // when the message is created, not when it is sent.
        return new PlayerMessage(message -> {
            com.google.android.exoplayer2.PlayerMessage exoMessage = player.createMessage((type, payload) -> {
                message.getTarget().handleMessage(type, payload);
                message.markAsProcessed(true);
            }).setType(message.getType()).setPayload(message.getPayload()).setLooper(message.getLooper())
                    .setDeleteAfterDelivery(message.getDeleteAfterDelivery());
            // C.TIME_UNSET leaves the ExoPlayer message without a position, so it is delivered
            // right away; any other position delivers it at that point of the given window.
            if (message.getPositionMs() != com.google.android.exoplayer2.C.TIME_UNSET) {
                exoMessage.setPosition(message.getWindowIndex(), message.getPositionMs());
            }
            exoMessage.send();
        }, target, player.getCurrentTimeline(), player.getCurrentMediaItemIndex(), clock, player.getApplicationLooper());
    }

    @Override
    public int getRendererCount() {
        return player.getRendererCount();
    }

    @Override
    public int getRendererType(int index) {
        return player.getRendererType(index);
    }

    @Override
    public SeekTolerance getSeekParameters() {
        // Copies the player's current tolerances into a new SeekTolerance on every call.
        SeekParameters seekParameters = player.getSeekParameters();
        return new SeekTolerance(seekParameters.toleranceBeforeUs, seekParameters.toleranceAfterUs);
    }

    @Override
    public void setSeekParameters(@Nullable SeekTolerance seekParameters) {
        player.setSeekParameters(toSeekParameters(seekParameters));
    }

    @Override
    public void setForegroundMode(boolean foregroundMode) {
        player.setForegroundMode(foregroundMode);
    }

    @Override
    public Looper getPlaybackLooper() {
        // The player's internal playback thread, which is distinct from the application looper
        // passed to new messages.
        return player.getPlaybackLooper();
    }

    @Override
    public void addPlaybackListener(PlayStateListener listener) {
        // Each add makes a fresh adapter, registers it on the player and stores it under the
        // caller's listener.
        ExoPlayer.AudioOffloadListener offloadListener = new ExoPlayer.AudioOffloadListener() {
            @Override
            public void onExperimentalOffloadSchedulingEnabledChanged(boolean offloadSchedulingEnabled) {
                listener.onSkipSilenceChanged(offloadSchedulingEnabled);
            }

            @Override
            public void onExperimentalSleepingForOffloadChanged(boolean sleepingForOffload) {
                listener.onRepeatChanged(sleepingForOffload);
            }
        };
        playStateListeners.put(listener, offloadListener);
        player.addAudioOffloadListener(offloadListener);
    }

    @Override
    public void removePlaybackListener(PlayStateListener listener) {
        // Removing an unknown listener finds no adapter and does nothing.
        ExoPlayer.AudioOffloadListener offloadListener = playStateListeners.remove(listener);
        if (offloadListener != null) {
            player.removeAudioOffloadListener(offloadListener);
        }
    }

    @Override
    public void setPauseAtEndOfMediaItemsEnabled(boolean pauseAtEndOfMediaItems) {
        player.setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems);
    }

    @Nullable
    @Override
    public VideoComponent getVideoComponent() {
        return null;
    }

    @Nullable
    @Override
    public TextComponent getTextComponent() {
        return null;
    }

    @Nullable
    @Override
    public AudioComponent getAudioComponent() {
        return null;
    }

    @Nullable
    @Override
    public TrackSelector getTrackSelector() {
        return player.getTrackSelector();
    }

    /** ExoPlayer takes lazy preparation only from its builder (the builder's value stands). */
    @Override
    public void setUseLazyPreparation(boolean useLazyPreparation) {
    }

    @Override
    public void setShuffleOrder(ShuffleOrder shuffleOrder) {
        player.setShuffleOrder(shuffleOrder);
    }

    @Override
    public void retry() {
        // Preparing again is how ExoPlayer retries after a playback error.
        player.prepare();
    }

    @Override
    public void setMediaItemWithReset(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        // Sets the source and prepares at once; resetPosition is passed on.
        player.setMediaSource(exo(mediaSource), resetPosition);
        player.prepare();
    }

    @Override
    public void setMediaItemOnly(MediaSource mediaSource) {
        // The one-argument setMediaSource resets to the default position, and then the player
        // prepares.
        player.setMediaSource(exo(mediaSource));
        player.prepare();
    }

    @Override
    public void setMediaItemResetPosition(MediaSource mediaSource, boolean resetPosition) {
        // Unlike the two methods above, this does not prepare.
        player.setMediaSource(exo(mediaSource), resetPosition);
    }

    @Override
    public void setMediaItemsReset(List<MediaSource> mediaSources, boolean resetPosition) {
        player.setMediaSources(exo(mediaSources), resetPosition);
    }

    @Override
    public void setMediaItemList(List<MediaSource> mediaSources) {
        // Replaces the playlist and resets to the default position.
        player.setMediaSources(exo(mediaSources));
    }

    @Override
    public void setMediaItemWithStartPosition(MediaSource mediaSource, long startPositionMs) {
        // Starts the single item at startPositionMs.
        player.setMediaSource(exo(mediaSource), startPositionMs);
    }

    @Override
    public void setMediaItemsAtIndex(List<MediaSource> mediaSources, int startIndex, long startPositionMs) {
        // startIndex picks the item in the new list, and startPositionMs the position within it.
        player.setMediaSources(exo(mediaSources), startIndex, startPositionMs);
    }

    @Override
    public void prependMediaItem(MediaSource mediaSource) {
        // Index 0 puts the source before every existing item.
        player.addMediaSource(0, exo(mediaSource));
    }

    @Override
    public void appendMediaItems(List<MediaSource> mediaSources) {
        // Appended after the existing items, in list order.
        player.addMediaSources(exo(mediaSources));
    }

    @Override
    public void addMediaItemAt(int index, MediaSource mediaSource) {
        player.addMediaSource(index, exo(mediaSource));
    }

    @Override
    public void insertMediaItems(int index, List<MediaSource> mediaSources) {
        // Inserted starting at index, keeping the list order.
        player.addMediaSources(index, exo(mediaSources));
    }

    @Override
    public void addMediaSource(MediaSource mediaSource) {
        // Appended at the end of the playlist.
        player.addMediaSource(exo(mediaSource));
    }
}
