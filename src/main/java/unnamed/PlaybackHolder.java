/*
 * Declares a playback interface on top of the ExoPlayer Player contract, adding control over
 * renderers, seek tolerance, media sources and listeners. Nested component interfaces for device,
 * text, metadata, audio and video output are fetched through nullable getters. The deprecated
 * nested Builder collects the parts a player needs, fills defaults for anything it is not given,
 * and creates a single PlayerImpl from them. Every Builder setter refuses to run once build has
 * been called, so configuration must be finished first, and build itself may run only once.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.LivePlaybackSpeedControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;
import com.google.android.exoplayer2.video.VideoSize;

import android.content.Context;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.DefaultLivePlaybackSpeedControl;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.List;

public interface PlaybackHolder extends Player {
    /**
     * Interface constant, so implicitly public static final; the Builder uses it as the default
     * release timeout, not as the default for setTimeoutMs.
     */
    long DEFAULT_TIMEOUT_MS = 500;
    /**
     * Mutable, single-use configuration object whose fields hold what build passes to PlayerImpl;
     * once the built flag is true, every setter and any second build throw IllegalStateException
     * through Assertions.checkState.
     */
    @Deprecated
    final class Builder {
        /**
         * False unless setPauseAtEndOfMediaItems changes it; neither constructor assigns it.
         */
        private boolean pauseAtEndOfMediaItemsFlag;
        /**
         * Fixed at construction; there is no setter, and the array is held as it was given.
         */
        private final Renderer[] renderers;
        /**
         * No default is created, so build passes null unless setAnalyticsCollector was called.
         */
        @Nullable
        private AnalyticsCollector analyticsCollector;
        private BandwidthMeter bandwidthMeter;
        private Clock clock;
        /**
         * Once true it is never reset, so a builder cannot be reused.
         */
        private boolean built;
        private Looper looper;
        private LivePlaybackSpeedControl livePlaybackSpeedControl;
        private LoadControl loadControl;
        private SeekTolerance seekParameters;
        private MediaSourceFactory mediaSourceFactory;
        private long releaseTimeoutMs;
        /**
         * Left at zero by the constructors; build forwards it only when it is positive.
         */
        private long timeoutMs;
        private TrackSelector trackSelector;
        private boolean useLazyPreparation;
        /**
         * Convenience form that supplies a default track selector, media source factory and load
         * control built from the context, plus the shared bandwidth meter singleton for that
         * context.
         */
        public Builder(Context context, Renderer... renderers) {
            this(
                    renderers,
                    new DefaultTrackSelector(context),
                    new DefaultMediaSourceFactory(context),
                    new DefaultLoadControl(),
                    DefaultBandwidthMeter.getSingletonInstance(context));
        }
        /** Sets the release timeout in milliseconds. */
        public Builder setReleaseTimeout(long releaseTimeoutMs) {
            // Stored as given with no range check; the default comes from DEFAULT_TIMEOUT_MS.
            Assertions.checkState(!this.built);
            this.releaseTimeoutMs = releaseTimeoutMs;
            return this;
        }
        public Builder setLooper(Looper looper) {
            Assertions.checkState(!this.built);
            // Replaces the looper taken from the calling thread in the constructor; build hands it
            // to PlayerImpl unchanged.
            this.looper = looper;
            return this;
        }
        public Builder(
                Renderer[] renderers,
                TrackSelector trackSelector,
                MediaSourceFactory mediaSourceFactory,
                LoadControl loadControl,
                BandwidthMeter bandwidthMeter) {
            // At least one renderer is required; an empty array fails with
            // IllegalArgumentException from Assertions.checkArgument before any field is set.
            Assertions.checkArgument(renderers.length > 0);
            this.renderers = renderers;
            this.trackSelector = trackSelector;
            this.mediaSourceFactory = mediaSourceFactory;
            this.loadControl = loadControl;
            this.bandwidthMeter = bandwidthMeter;
            // Captured when the builder is created, so the looper of the thread that constructs
            // the builder, or the main looper if that thread has none, becomes the default even if
            // build runs on another thread.
            this.looper = Util.getCurrentOrMainLooper();
            // Remaining defaults: lazy preparation on, the default seek tolerance, a freshly built
            // default live speed control and the default clock.
            this.useLazyPreparation = true;
            this.seekParameters = SeekTolerance.DEFAULT_SEEK;
            this.livePlaybackSpeedControl = new DefaultLivePlaybackSpeedControl.Builder().build();
            this.clock = Clock.DEFAULT;
            this.releaseTimeoutMs = DEFAULT_TIMEOUT_MS;
        }
        /** Sets the {@link LoadControl} that will be used to create the player. */
        public Builder setLoadControl(LoadControl loadControl) {
            Assertions.checkState(!this.built);
            this.loadControl = loadControl;
            return this;
        }
        /** Sets the {@link MediaSourceFactory} that will be used to create the player. */
        public Builder setMediaSourceFactory(MediaSourceFactory mediaSourceFactory) {
            Assertions.checkState(!this.built);
            this.mediaSourceFactory = mediaSourceFactory;
            return this;
        }
        public Builder setTimeoutMs(long timeoutMs) {
            Assertions.checkState(!this.built);
            // Any value is accepted here; build later ignores zero or negative values.
            this.timeoutMs = timeoutMs;
            return this;
        }
        /** Sets the {@link BandwidthMeter} that will be used to create the player. */
        public Builder setBandwidthMeter(BandwidthMeter bandwidthMeter) {
            Assertions.checkState(!this.built);
            this.bandwidthMeter = bandwidthMeter;
            return this;
        }
        /**
         * Sets whether media sources should use lazy preparation.
         *
         * @param useLazyPreparation Whether media sources should use lazy preparation.
         * @return This builder.
         */
        public Builder setUseLazyPreparationEnabled(boolean useLazyPreparation) {
            Assertions.checkState(!this.built);
            // Defaults to true from the constructor.
            this.useLazyPreparation = useLazyPreparation;
            return this;
        }

        /**
         * Sets the {@link SeekTolerance} that will be passed to the player.
         */
        public Builder setSeekParametersValue(SeekTolerance seekParameters) {
            Assertions.checkState(!this.built);
            // Replaces the SeekTolerance.DEFAULT_SEEK set by the constructor.
            this.seekParameters = seekParameters;
            return this;
        }

        /**
         * Builds a {@link PlaybackHolder} instance. Must not be called more than once.
         */
        public PlaybackHolder build() {
            // Checked and set before construction, which makes a second call throw even when the
            // first one failed inside PlayerImpl.
            Assertions.checkState(!this.built);
            this.built = true;
            // Besides the configured fields, PlayerImpl receives the fixed values 5000 and 15000,
            // a null argument and an empty Player.Commands set, none of which the builder lets
            // callers change.
            PlayerImpl exoPlayer =
                    new PlayerImpl(
                            this.renderers,
                            this.trackSelector,
                            this.mediaSourceFactory,
                            this.loadControl,
                            this.bandwidthMeter,
                            this.analyticsCollector,
                            this.useLazyPreparation,
                            this.seekParameters,
                            5000L,
                            15000L,
                            this.livePlaybackSpeedControl,
                            this.releaseTimeoutMs,
                            this.pauseAtEndOfMediaItemsFlag,
                            this.clock,
                            this.looper,
                            null,
                            Player.Commands.EMPTY);
            long timeout = timeoutMs;
            // Applied after construction and only when positive: never calling setTimeoutMs, or
            // calling setTimeoutMs(0), leaves whatever PlayerImpl uses by itself, while
            // setTimeoutMs(2000) passes 2000 on.
            if (timeout > 0) {
                exoPlayer.setTimeoutMs(timeout);
            }
            // Returned as the PlaybackHolder interface, so callers do not see the PlayerImpl type.
            return exoPlayer;
        }

        /**
         * Sets the {@link LivePlaybackSpeedControl} that will be passed to the player.
         *
         * @param livePlaybackSpeedControl A {@link LivePlaybackSpeedControl}.
         */
        public Builder setLivePlaybackSpeedControl(LivePlaybackSpeedControl livePlaybackSpeedControl) {
            Assertions.checkState(!this.built);
            this.livePlaybackSpeedControl = livePlaybackSpeedControl;
            return this;
        }

        /**
         * Sets the {@link AnalyticsCollector} that will be passed to the player.
         */
        public Builder setAnalyticsCollector(AnalyticsCollector analyticsCollector) {
            Assertions.checkState(!this.built);
            this.analyticsCollector = analyticsCollector;
            return this;
        }
        /**
         * Sets the {@link Clock} that will be used by the player.
         * Only for testing.
         */
        @VisibleForTesting
        public Builder setClock(Clock clock) {
            // Replaces Clock.DEFAULT; marked visible for testing so that tests can control time.
            Assertions.checkState(!this.built);
            this.clock = clock;
            return this;
        }
        public Builder setTrackSelector(TrackSelector trackSelector) {
            Assertions.checkState(!this.built);
            // Replaces the track selector given to the constructor; the Context constructor's
            // default is a DefaultTrackSelector.
            this.trackSelector = trackSelector;
            return this;
        }
        public Builder setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems) {
            Assertions.checkState(!this.built);
            // This is the only builder method that changes the false default before build.
            this.pauseAtEndOfMediaItemsFlag = pauseAtEndOfMediaItems;
            return this;
        }
    }
    boolean isPreparing();
    /**
     * Both error getters are declared: getPlayerError overrides the Player method with the same
     * PlaybackException return type, while getExoPlaybackException returns the
     * ExoPlaybackException subtype.
     */
    ExoPlaybackException getExoPlaybackException();
    @Override
    PlaybackException getPlayerError();
    boolean isReleased();
    /**
     * Nullable, like the other component getters below, so callers must check for null before
     * using the returned component.
     */
    @Nullable
    DeviceListener getDeviceListener();

    /** Returns the component of this player for metadata output, or null. */
    @Nullable
    MetadataListener getMetadataComponent();
    Clock getClock();
    PlayerMessage createPlayerMessage(PlayerMessage.Target2 target);
    /**
     * Returns the number of renderers.
     *
     * @return The number of renderers.
     */
    int getRendererCount();
    int getRendererType(int index);
    /**
     * Pairs with setSeekParameters, whose argument is nullable; the Builder supplies
     * SeekTolerance.DEFAULT_SEEK as the starting value.
     */
    SeekTolerance getSeekParameters();
    void setSeekParameters(@Nullable SeekTolerance seekParameters);

    void setForegroundMode(boolean foregroundMode);
    Looper getPlaybackLooper();
    void addPlaybackListener(PlayStateListener listener);

    void removePlaybackListener(PlayStateListener listener);
    void setPauseAtEndOfMediaItemsEnabled(boolean pauseAtEndOfMediaItems);
    @Nullable
    VideoComponent getVideoComponent();
    /** Returns the component of this player for text output, or null. */
    @Nullable
    TextComponent getTextComponent();
    /** Returns the component of this player for audio output, or null. */
    @Nullable
    AudioComponent getAudioComponent();
    @Nullable
    TrackSelector getTrackSelector();
    void setUseLazyPreparation(boolean useLazyPreparation);
    void setShuffleOrder(ShuffleOrder shuffleOrder);
    @Deprecated
    void retry();
    @Deprecated
    void setMediaItemWithReset(MediaSource mediaSource, boolean resetPosition, boolean resetState);
    @Deprecated
    void setMediaItemOnly(MediaSource mediaSource);
    /**
     * The MediaSource overloads differ only in what their parameters allow: a single source or a
     * list, an optional reset flag, a start index, or a start position in milliseconds.
     */
    void setMediaItemResetPosition(MediaSource mediaSource, boolean resetPosition);
    void setMediaItemsReset(List<MediaSource> mediaSources, boolean resetPosition);
    void setMediaItemList(List<MediaSource> mediaSources);
    void setMediaItemWithStartPosition(MediaSource mediaSource, long startPositionMs);
    void setMediaItemsAtIndex(
            List<MediaSource> mediaSources, int startIndex, long startPositionMs);
    void prependMediaItem(MediaSource mediaSource);
    void appendMediaItems(List<MediaSource> mediaSources);
    void addMediaItemAt(int index, MediaSource mediaSource);
    void insertMediaItems(int index, List<MediaSource> mediaSources);
    void addMediaSource(MediaSource mediaSource);

    /**
     * Named DeviceListener, although its methods read and change device information, volume and
     * mute state rather than receive events; its two deprecated methods take the top-level
     * unnamed.DeviceListener type, not this nested one.
     */
    interface DeviceListener {

        @Deprecated
        void addDeviceListener(unnamed.DeviceListener listener);
        @Deprecated
        void removeDeviceListener(unnamed.DeviceListener listener);

        /** Returns the device information. */
        DeviceInfo getDeviceInfo();
        void prepareDevice();
        void reset();
        /** Returns the volume of the device. */
        int getDeviceVolume();
        /** Returns whether the device is muted or not. */
        boolean isDeviceMuted();
        void setDeviceVolume(int volume);
        void setDeviceMuted(boolean muted);
    }

    /**
     * Two callbacks, one for skip silence and one for repeat; the repeat callback takes a boolean,
     * not a repeat mode constant.
     */
    interface PlayStateListener {
        void onSkipSilenceChanged(boolean skipSilenceEnabled);
        void onRepeatChanged(boolean repeatMode);
    }
    /**
     * The text component of a {@link PlaybackHolder}.
     */
    interface TextComponent {

        @Deprecated
        void addTextOutput(CueListener listener);
        @Deprecated
        void removeTextOutput(CueListener listener);
        /**
         * Returns Cue objects from ExoPlayer's text package; listeners are registered through the
         * deprecated CueListener methods.
         */
        List<Cue> getCurrentCues();

    }
    /**
     * Registers ExoPlayer MetadataOutput instances directly; both methods are deprecated and there
     * is no getter.
     */
    interface MetadataListener {
        @Deprecated
        void addMetadataOutput(MetadataOutput output);
        @Deprecated
        void removeMetadataOutput(MetadataOutput output);
    }

    /**
     * The audio component of a {@link PlaybackHolder}.
     */
    interface AudioComponent {
        /**
         * Audio session, attributes, volume, aux effect and skip silence each have a setter and,
         * except for the aux effect, which has a clear method instead, a getter.
         */
        void setAudioSessionId(int audioSessionId);
        int getAudioSessionId();
        PlaybackAudioAttributes getAudioAttributes();
        /**
         * Attributes are set together with the flag for handling audio focus; there is no separate
         * audio focus setter.
         */
        void setAudioAttributesWithFocus(PlaybackAudioAttributes audioAttributes,
                                boolean handleAudioFocus);
        void setAudioVolume(float volume);
        float getVolume();
        void setAuxEffectInfo(SendEffect auxEffectInfo);
        void clearAuxEffectInfo();
        void setSkipSilenceEnabled(boolean skipSilenceEnabled);
        boolean isSkipSilenceEnabled();

        @Deprecated
        void addAudioListener(LegacyPlayerListener listener);
        @Deprecated
        void removeAudioListener(LegacyPlayerListener listener);
    }

    /**
     * The video component of a {@link PlaybackHolder}.
     */
    interface VideoComponent {

        /**
         * Returns the {@link VideoSize} of the current video.
         */
        VideoSize getVideoSize();

        /**
         * Each surface kind has a set method and a matching clear method that take a nullable
         * argument; clearVideoSurfaces takes none.
         */
        void clearVideoSurface(@Nullable Surface surface);

        void clearVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder);

        void clearVideoSurfaceView(@Nullable SurfaceView surfaceView);

        void clearVideoTextureView(@Nullable TextureView textureView);

        void clearVideoSurfaces();

        void setVideoSurface(@Nullable Surface surface);

        void setVideoSurfaceHolder(@Nullable SurfaceHolder surfaceHolder);

        void setVideoSurfaceView(@Nullable SurfaceView surfaceView);

        void setVideoTextureView(@Nullable TextureView textureView);

        /**
         * Sets the video scaling mode.
         */
        void setVideoScalingMode(int videoScalingMode);

        /**
         * Returns the video scaling mode.
         */
        int getVideoScalingMode();


        /**
         * Frame metadata listeners use ExoPlayer's VideoFrameMetadataListener, size listeners use
         * SensorListener, and the deprecated video listener methods take Player.Listener.
         */
        void addVideoFrameMetadataListener(VideoFrameMetadataListener listener);
        void removeVideoFrameMetadataListener(VideoFrameMetadataListener listener);

        @Deprecated
        void addVideoListener(Player.Listener listener);
        @Deprecated
        void removeVideoListener(Player.Listener listener);
        void addVideoSizeListener(SensorListener listener);
        void removeVideoSizeListener(SensorListener listener);
    }
}
