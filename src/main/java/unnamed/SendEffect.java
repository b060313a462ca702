/*
 * Immutable value pairing an effect id with a send level, where equality and hashing both use the
 * two fields.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Represents information for an effect.
 */
public final class SendEffect {

  public static final int DEFAULT_TYPE = 0;

  public final int effectId;
  public final float sendLevel;

  public SendEffect(int effectId, float sendLevel) {
    this.effectId = effectId;
    this.sendLevel = sendLevel;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    SendEffect that = (SendEffect) o;
    // Float.compare is used instead of ==, so NaN levels equal each other and 0.0f differs from
    // -0.0f, which matches the floatToIntBits used in hashCode.
    return effectId == that.effectId && Float.compare(that.sendLevel, sendLevel) == 0;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + effectId;
    result = 31 * result + Float.floatToIntBits(sendLevel);
    return result;
  }
}
