/*
 * An immutable thumbs rating held as two booleans, with a separate flag for unrated. toBundle and
 * fromBundle round-trip it through base-36 keys, and a stored type tag of 3 guards against reading
 * some other rating's bundle.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.Bundleable;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A rating expressed as "thumbs up" or "thumbs down".
 */
public final class ThumbsRating extends Rating {
    private static final int FIELD_RATING_TYPE = 3;
    private static final int FIELD_RATED = 1;
    private static final int FIELD_THUMBS_UP = 2;
    public static final Bundleable.Creator<ThumbsRating> CREATOR = bundle -> ThumbsRating.fromBundle(bundle);

    private final boolean isRated;
    private final boolean isThumbsUp;

    /**
     * Creates a new unrated thumbs-rating.
     */
    public ThumbsRating() {
        isRated = false;
        isThumbsUp = false;
    }

    /**
     * Creates a new thumbs-rating.
     *
     * @param isThumbsUp True for "thumbs up", false for "thumbs down".
     */
    public ThumbsRating(boolean isThumbsUp) {
        isRated = true;
        this.isThumbsUp = isThumbsUp;
    }

    @Override
    public boolean isRated() {
        return isRated;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof ThumbsRating)) {
            return false;
        }
        ThumbsRating other = (ThumbsRating) o;
        // Both unrated constructors leave isThumbsUp false, so all unrated instances compare equal
        // and hash alike.
        return isThumbsUp == other.isThumbsUp && isRated == other.isRated;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(isRated, isThumbsUp);
    }

    /**
     * Returns whether it is a "thumbs up" rating.
     */
    public boolean isThumbsUp() {
        return isThumbsUp;
    }

    // Bundleable implementation.
    private static String keyForField(int field) {
        // Base 36 turns small field numbers into short keys: 0, 1 and 2 become "0", "1" and "2".
        return Integer.toString(field, 36);
    }

    static private ThumbsRating fromBundle(Bundle bundle) {
        // A missing type gives -1, and any value other than 3 makes checkArgument throw
        // IllegalArgumentException.
        Assertions.checkArgument(bundle.getInt(keyForField(0), -1) == FIELD_RATING_TYPE);
        boolean thumbsUpSet = bundle.getBoolean(keyForField(FIELD_RATED), false);
        // When the rated flag is missing or false, the stored thumbs value is ignored and an
        // unrated instance is returned.
        if (thumbsUpSet) {
            return new ThumbsRating(bundle.getBoolean(
                    keyForField(FIELD_THUMBS_UP), false));
        } else {
            return new ThumbsRating();
        }
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyForField(0), FIELD_RATING_TYPE);
        bundle.putBoolean(keyForField(FIELD_RATED), isRated);
        // isThumbsUp is written even for unrated instances, where it is always false.
        bundle.putBoolean(keyForField(FIELD_THUMBS_UP), isThumbsUp);
        return bundle;
    }
}
