package unnamed;

import android.graphics.Color;

import androidx.annotation.ColorInt;

public class ColorUtils {

  /**
   * Blend {@code color1} and {@code color2} using the given ratio.
   *
   * @param ratio of which to blend. 0.0 will return {@code color1}, 0.5 will give an even blend,
   *     1.0 will return {@code color2}.
   */
  public static int blendColors(@ColorInt int color1, @ColorInt int color2, float ratio) {
    final float clampedRatio = CommonUtils.clampFloat(ratio, 0f, 1f);
    int alpha1 = Color.alpha(color1);
    int a = (int) ((Color.alpha(color2) - alpha1) * clampedRatio) + alpha1;
    int red1 = Color.red(color1);
    int r = (int) ((Color.red(color2) - red1) * clampedRatio) + red1;
    int green1 = Color.green(color1);
    int g = (int) ((Color.green(color2) - green1) * clampedRatio) + green1;
    int blue1 = Color.blue(color1);
    int b = (int) ((Color.blue(color2) - blue1) * clampedRatio) + blue1;

    return Color.argb(a, r, g, b);
  }

  /** Converts an Android ARGB int to a hex string. */
    public static String toHexString(@ColorInt int color) {
      return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), color);
  }

  /** Replaces the alpha of {@code color} with {@code alphaFactor} times full opacity. */
  public static int withAlpha(@ColorInt int color, float alphaFactor) {
    return withAlphaFactor(color, alphaFactor, true);
  }

    public static int withAlphaFactor(@ColorInt int color, float alphaFactor,
                                      boolean ignoreOriginAlpha) {
        int originalAlpha = (color >> 24) & 0xFF;
        int alpha = (int) (alphaFactor * (ignoreOriginAlpha ? 0xFF : originalAlpha));
        int ret = color & 0x00FFFFFF | (alpha << 24);

        return ret;
    }
}
