/*
 * Base type for ratings that can be rebuilt from a Bundle: CREATOR reads the integer type code
 * stored under the key for FIELD_RATING_TYPE and hands the Bundle to the matching subclass
 * creator. The four RATING_TYPE codes map one-to-one to heart, percentage, star and thumbs
 * ratings, and any other code, including a missing one, ends in an exception.
 */
package unnamed;

import com.google.android.exoplayer2.Bundleable;

import android.os.Bundle;

public abstract class Rating implements Bundleable {


    public static final int FIELD_RATING_TYPE = 0;

    public static final int RATING_TYPE_HEART = 0;

    public static final int RATING_TYPE_PERCENTAGE = 1;

    public static final int RATING_TYPE_STAR = 2;

    public static final int RATING_TYPE_THUMB = 3;
    public static final float NOT_RATED = -1.0f;

    public static final int RATING_UNSET = -1;

    public static final Creator<Rating> CREATOR = bundle -> fromBundle(bundle);



    public abstract boolean isRated();

    private static Rating fromBundle(Bundle b) {
        // A Bundle without the type key yields RATING_UNSET (-1), which falls to the default case
        // and throws.
        int ratingType = b.getInt(keyForField(FIELD_RATING_TYPE), RATING_UNSET);
        switch (ratingType) {
            case RATING_TYPE_HEART:
                return HeartRating.CREATOR.fromBundle(b);
            case RATING_TYPE_PERCENTAGE:
                return PercentRating.CREATOR.fromBundle(b);
            case RATING_TYPE_STAR:
                return StarRating.CREATOR.fromBundle(b);
            case RATING_TYPE_THUMB:
                return ThumbsRating.CREATOR.fromBundle(b);
            default:
                throw new IllegalArgumentException("Encountered unknown rating type: " + ratingType);
        }
    }

    private static String keyForField(int field) {
        // Keys are the field number in base 36, so field 0 becomes "0" and field 10 would become
        // "a".
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
