/*
 * Holds an immutable set of four audio attribute ints made through a Builder, and converts it
 * either to the platform AudioAttributes or to a Bundle and back. toBundle writes every field
 * under a short key. CREATOR rebuilds an instance from such a Bundle and falls back to the Builder
 * defaults for any missing key. equals and hashCode use only the four ints, so the cached platform
 * object never affects equality.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Bundleable;

import android.media.AudioAttributes;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class PlaybackAudioAttributes implements Bundleable {

    /**
     * Uses the Builder defaults: content type 0, flags 0, usage 1 and capture policy 1.
     */
    public static final PlaybackAudioAttributes DEFAULT = new Builder().build();

    public static final class Builder {

        private int builderContentType;
        private int builderFlags;
        private int builderUsage;
        private int builderAllowedCapturePolicy;

        /**
         * These values also stand when CREATOR finds no key for a field.
         */
        public Builder() {
            builderContentType = 0;
            builderFlags = 0;
            builderUsage = 1;
            builderAllowedCapturePolicy = 1;
        }

        public Builder setAllowedCapturePolicy(int allowedCapturePolicy) {
            builderAllowedCapturePolicy = allowedCapturePolicy;
            return this;
        }

        public Builder setFlags(int flags) {
            builderFlags = flags;
            return this;
        }

        /**
         * Each call makes a new instance, so later setter calls on the Builder leave instances
         * already built unchanged.
         */
        public PlaybackAudioAttributes build() {
            return new PlaybackAudioAttributes(builderContentType, builderFlags, builderUsage,
                    builderAllowedCapturePolicy);
        }

        public Builder setContentType(int contentType) {
            builderContentType = contentType;
            return this;
        }

        public Builder setUsage(int usage) {
            builderUsage = usage;
            return this;
        }
    }

    public final int contentType;

    public final int flags;

    public final int usage;

    public final int allowedCapturePolicy;

    /**
     * These indexes fix the Bundle keys; renumbering one stops older Bundles from restoring that
     * field.
     */
    private static final int FIELD_CONTENT_TYPE = 0;
    private static final int FIELD_FLAGS = 1;
    private static final int FIELD_USAGE = 2;
    private static final int FIELD_ALLOWED_CAPTURE_POLICY = 3;

    /**
     * Only keys found in the Bundle override the defaults, so an empty Bundle yields an instance
     * equal to DEFAULT.
     */
    public static final Creator<PlaybackAudioAttributes> CREATOR =
            bundle -> {
                Builder builder = new Builder();
                if (bundle.containsKey(keyForField(FIELD_CONTENT_TYPE))) {
                    builder.setContentType(bundle.getInt(keyForField(FIELD_CONTENT_TYPE)));
                }
                if (bundle.containsKey(keyForField(FIELD_FLAGS))) {
                    builder.setFlags(bundle.getInt(keyForField(FIELD_FLAGS)));
                }
                if (bundle.containsKey(keyForField(FIELD_USAGE))) {
                    builder.setUsage(bundle.getInt(keyForField(FIELD_USAGE)));
                }
                if (bundle.containsKey(keyForField(FIELD_ALLOWED_CAPTURE_POLICY))) {
                    builder.setAllowedCapturePolicy(bundle.getInt(keyForField(
                            FIELD_ALLOWED_CAPTURE_POLICY)));
                }
                return builder.build();
            };

    /**
     * Writes the index in base 36: fields 0 to 3 give keys "0" to "3", and a field 10 would give
     * "a".
     */
    private static String keyForField(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackAudioAttributes.class != obj.getClass()) {
            return false;
        }
        PlaybackAudioAttributes other = (PlaybackAudioAttributes) obj;
        return contentType == other.contentType
                && flags == other.flags
                && usage == other.usage
                && allowedCapturePolicy == other.allowedCapturePolicy;
    }

    @Override
    public int hashCode() {
        // For DEFAULT: 17*31+0=527, 527*31+0=16337, 16337*31+1=506448, 506448*31+1=15699889.
        int result = 17;
        result = 31 * result + contentType;
        result = 31 * result + flags;
        result = 31 * result + usage;
        result = 31 * result + allowedCapturePolicy;
        return result;
    }

    /**
     * Set lazily by getAudioAttributes and left out of equals and hashCode.
     */
    @RequiresApi(21)
    @Nullable
    private AudioAttributes cachedAudioAttributes;

    @RequiresApi(21)
    public AudioAttributes getAudioAttributes() {
        // The first call builds and stores the object, and later calls return that same object;
        // this holds because the fields it is built from are final.
        if (cachedAudioAttributes == null) {
            AudioAttributes.Builder builder =
                    new AudioAttributes.Builder()
                            .setContentType(contentType)
                            .setFlags(flags)
                            .setUsage(usage);
            // The capture policy is applied only on API 29 and above; below that,
            // allowedCapturePolicy is ignored.
            if (Util.SDK_INT >= 29) {
                 builder.setAllowedCapturePolicy(allowedCapturePolicy);
            }
            cachedAudioAttributes = builder.build();
        }
        return cachedAudioAttributes;
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyForField(FIELD_CONTENT_TYPE), contentType);
        bundle.putInt(keyForField(FIELD_FLAGS), flags);
        bundle.putInt(keyForField(FIELD_USAGE), usage);
        // Every field is written, defaults included, so CREATOR restores each one exactly.
        bundle.putInt(keyForField(FIELD_ALLOWED_CAPTURE_POLICY), allowedCapturePolicy);
        return bundle;
    }

    private PlaybackAudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
    }
}
