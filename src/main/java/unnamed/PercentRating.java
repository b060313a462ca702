/*
 * Holds one float percentage, using -1 to mean unrated. toBundle writes a marker int of 1 under
 * key "0" and the float under key "1". CREATOR reads them back through fromBundle2 and picks the
 * unrated or the checked constructor.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.Bundleable;

import android.os.Bundle;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

/** A rating expressed as a percentage. */
public final class PercentRating extends Rating {

  private static final int FIELD_IS_SET = 1;
  private static final int FIELD_PERCENT = 1;

  public static final Bundleable.Creator<PercentRating> CREATOR =
      PercentRating::fromBundle2;

  private final float percent;

  /** Creates an unrated rating. */
  public PercentRating() {
    // -1 is the unrated sentinel; the checked constructor rejects it, so only this constructor
    // produces it.
    percent = -1.0F;
  }

  /**
   * Creates a rating expressed as a percentage.
   *
   * @param percent The percentage in the range [0, 100].
   */
  public PercentRating(@FloatRange(from = 0, to = 100) float percent) {
    Assertions.checkArgument(
        percent >= 0 && percent <= 100, "percent must be in the range of [0, 100]");
    this.percent = percent;
  }

  private static String keyForField(int field) {
    // Encodes the field number in base 36, so 0 becomes "0" and 1 becomes "1".
    return Integer.toString(field, Character.MAX_RADIX);
  }

  private static PercentRating fromBundle2(Bundle bundle) {
    // Fails unless key "0" holds 1; a missing key reads as -1 and fails too.
    Assertions.checkArgument(bundle.getInt(keyForField(0), -1) == 1);
    float percent = bundle.getFloat(keyForField(FIELD_PERCENT), -1.0F);
    // A missing percent also reads as -1, which gives an unrated rating rather than an error.
    return percent == -1.0F ? new PercentRating() : new PercentRating(percent);
  }

  @Override
  public boolean isRated() {
    return percent != -1.0F;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // Compares the raw floats, so two unrated instances are equal, as are two ratings of 50.0.
    return (other instanceof PercentRating) &&
        percent == ((PercentRating) other).percent;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(percent);
  }

  /** Returns the percentage in the range of [0, 100] or -1 if unrated. */
  public float getPercent() {
    return percent;
  }

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(keyForField(0), 1);
    bundle.putFloat(keyForField(FIELD_PERCENT), percent);
    return bundle;
  }
}
