package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.Bundleable;

import android.os.Bundle;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

/**
 * Immutable container for media playback speed and pitch parameters.
 */
public final class ContainerView implements Bundleable {
    
    // ==================== PUBLIC FIELDS ====================
    
    /**
     * Speed multiplier for playback.
     * Values > 1.0 speed up playback (e.g., 2.0 = 2x speed).
     * Values < 1.0 slow down playback (e.g., 0.5 = half speed).
     * Must be positive.
     */
    public final float speed;
    
    /**
     * Pitch factor for playback.
     * Must be positive.
     */
    public final float pitch;
    
    /** Default playback parameters (normal speed and pitch). */
    public static final ContainerView DEFAULT = new ContainerView(1f);
    
    // ==================== CONSTRUCTORS ====================
    
    /**
     * Creates playback parameters with the specified speed and a pitch of 1.
     *
     * @param speed The speed (multiplier) for media playback. Must be &gt; 0.
     */
    public ContainerView(float speed) {
        this(speed, 1f);
    }
    
    /**
     * Creates playback parameters with individual speed and pitch.
     *
     * @param speed The speed factor. Must be &gt; 0.
     * @param pitch The pitch factor. Must be &gt; 0.
     */
    public ContainerView(float speed, float pitch) {
        // Validate: speed must be positive
        Assertions.checkArgument(speed > 0);
        // Validate: pitch must be positive
        Assertions.checkArgument(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        scaledSpeed = Math.round(speed * 1000f);
    }
    
    // ==================== DERIVED VALUES ====================
    
    /** Scaled speed used internally for time conversions (millisecond precision). */
    private final int scaledSpeed;
    
    // ==================== OBJECT OVERRIDES ====================
    
    @Override
    public boolean equals(@Nullable Object obj) {
        // Standard hashCode-equals contract
        if (this == obj) {
            return true;
        }
        if (obj == null || ContainerView.class != obj.getClass()) {
            return false;
        }
        ContainerView other = (ContainerView) obj;
        return speed == other.speed && pitch == other.pitch;
    }
    
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        return result;
    }
    
    // ==================== UTILITY METHODS ====================
    
    /**
     * Returns a copy of these playback parameters with the speed replaced by {@code
     * speed}.
     *
     * @param speed The new speed for the copy.
     * @return A new instance with the given {@code speed}.
     */
    @CheckResult
    public ContainerView withSpeed(float speed) {
        return new ContainerView(speed, pitch);
    }
    
    /**
     * Scales the given real time duration by speed.
     *
     * @param timeMs A time in milliseconds.
     * @return The {@code timeMs} duration scaled by the speed of these parameters, in
     *     microseconds.
     */
    public long getSpeedAdjustedTimeMs(long timeMs) {
        return timeMs * scaledSpeed;
    }
    
    // ==================== BUNDLEABLE IMPLEMENTATION ====================
    
    private static final int FIELD_SPEED = 0;
    private static final int FIELD_PITCH = 1;
    
    public static final Creator<ContainerView> CREATOR =
        bundle -> {
            // Deserialize from bundle with defaults
            float playbackSpeed = bundle.getFloat(fieldToKey(FIELD_SPEED), DEFAULT.speed);
            float playbackPitch = bundle.getFloat(fieldToKey(FIELD_PITCH), DEFAULT.pitch);
            return new ContainerView(playbackSpeed, playbackPitch);
        };
    
    @Override
    public Bundle toBundle() {
        // Serialize to bundle
        Bundle bundle = new Bundle();
        bundle.putFloat(fieldToKey(FIELD_SPEED), speed);
        bundle.putFloat(fieldToKey(FIELD_PITCH), pitch);
        return bundle;
    }
    
    /** Converts a field id to a key for bundle compatibility. */
    private static String fieldToKey(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
    
    @Override
    public String toString() {
        return Util.formatInvariant("PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
    }
}
