/*
 * Holds a star rating that is either unrated or lies between 0 and maxStars, and round-trips
 * through a Bundle. toBundle writes the rating type tag and both fields under short base-36 keys.
 * The CREATOR's fromBundle checks the tag, fills in defaults for missing fields and picks the
 * constructor by whether the stored rating equals the unrated marker.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.base.Objects;

/** A rating of up to {@code maxStars} stars, or unrated. */
public final class StarRating extends Rating {
    /**
     * Field ids become bundle keys through keyForField, so they must stay distinct from
     * FIELD_RATING_TYPE, which Rating supplies and which shares the same key space.
     */
    private static final int FIELD_MAX_STARS = 1;
    private static final int FIELD_STAR_RATING = 2;
    /**
     * Used only when a bundle lacks the max-stars key.
     */
    private static final int MAX_STARS_DEFAULT = 5;

    public static final Bundleable.Creator<StarRating> CREATOR = StarRating::fromBundle;

    private final int maxStars;
    private final float starRating;

    /** An unrated instance out of {@code maxStars}. */
    public StarRating(@IntRange(from = 1) int maxStars) {
        Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        this.maxStars = maxStars;
        // Unrated is stored as Rating's NOT_RATED marker, not as a separate flag, and isRated
        // compares against it.
        starRating = NOT_RATED;
    }

    public StarRating(@IntRange(from = 1) int maxStars, @FloatRange(from = 0.0) float starRating) {
        Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        // Both ends are inclusive: with maxStars 5, the ratings 0 and 5.0 pass and 5.5 throws. A
        // NaN rating fails both comparisons and is rejected.
        Assertions.checkArgument(starRating >= 0.0f && starRating <= maxStars, "starRating is out of range [0, maxStars]");
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    @Override
    public boolean isRated() {
        return starRating != NOT_RATED;
    }

    public int getMaxStars() {
        return maxStars;
    }

    public float getStarRating() {
        return starRating;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The float is compared with ==, so ratings must match exactly, and maxStars counts too: 3
        // stars out of 5 is not equal to 3 stars out of 10.
        return o instanceof StarRating && maxStars == ((StarRating) o).maxStars && starRating == ((StarRating) o).starRating;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(maxStars, starRating);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyForField(FIELD_RATING_TYPE), RATING_TYPE_STAR);
        bundle.putInt(keyForField(FIELD_MAX_STARS), maxStars);
        bundle.putFloat(keyForField(FIELD_STAR_RATING), starRating);
        return bundle;
    }

    private static StarRating fromBundle(Bundle bundle) {
        // Throws IllegalArgumentException when the tag is missing, so the read yields
        // RATING_UNSET, or when the tag names another rating type.
        Assertions.checkArgument(bundle.getInt(keyForField(FIELD_RATING_TYPE), RATING_UNSET) == RATING_TYPE_STAR);
        int maxStars = bundle.getInt(keyForField(FIELD_MAX_STARS), MAX_STARS_DEFAULT);
        float starRating = bundle.getFloat(keyForField(FIELD_STAR_RATING), NOT_RATED);
        // Sending the marker to the one-argument constructor keeps it out of the two-argument
        // constructor's range check; a stored rating outside [0, maxStars] still throws.
        return starRating == NOT_RATED ? new StarRating(maxStars) : new StarRating(maxStars, starRating);
    }

    private static String keyForField(int field) {
        // Radix 36 turns field 1 into "1" and field 2 into "2"; an id of 10 would become "a".
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
