/*
 * Immutable heart rating kept as two booleans, rated and isHeart, and round-tripped through a
 * Bundle. toBundle writes the rating type and both flags under base-36 keys, and CREATOR rebuilds
 * an instance through fromBundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Objects;

/** A rating with a heart: unrated, or hearted or not. */
public final class HeartRating extends Rating {
    private static final int FIELD_RATED = 1;
    private static final int FIELD_IS_HEART = 2;

    public static final Bundleable.Creator<HeartRating> CREATOR = HeartRating::fromBundle;

    private final boolean rated;
    private final boolean isHeart;

    /** An unrated instance. */
    public HeartRating() {
        rated = false;
        isHeart = false;
    }

    public HeartRating(boolean isHeart) {
        rated = true;
        this.isHeart = isHeart;
    }

    @Override
    public boolean isRated() {
        return rated;
    }

    public boolean isHeart() {
        return isHeart;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // All unrated instances are equal, since the no-arg constructor always sets isHeart to
        // false.
        return o instanceof HeartRating && rated == ((HeartRating) o).rated && isHeart == ((HeartRating) o).isHeart;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(rated, isHeart);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyForField(FIELD_RATING_TYPE), RATING_TYPE_HEART);
        bundle.putBoolean(keyForField(FIELD_RATED), rated);
        bundle.putBoolean(keyForField(FIELD_IS_HEART), isHeart);
        return bundle;
    }

    private static HeartRating fromBundle(Bundle bundle) {
        // A bundle of another rating type fails this check; when the type key is absent,
        // RATING_UNSET is compared instead.
        Assertions.checkArgument(bundle.getInt(keyForField(FIELD_RATING_TYPE), RATING_UNSET) == RATING_TYPE_HEART);
        // A missing rated flag reads as false and yields an unrated instance, ignoring any heart
        // flag.
        return bundle.getBoolean(keyForField(FIELD_RATED), false)
                ? new HeartRating(bundle.getBoolean(keyForField(FIELD_IS_HEART), false))
                : new HeartRating();
    }

    private static String keyForField(int field) {
        // Base 36 keeps keys short: field 1 becomes "1" and field 2 becomes "2".
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
